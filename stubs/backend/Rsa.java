package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Stand-in for the app's backend server: the private key matching the public key in
 * common.utils.RSAEncryptUtils, to read the fields the app sends encrypted (phone, password).
 */
public final class Rsa {

    private static final String PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAPM51cQDiSxQCx5TMoME67N9pgTzua2QjtKUMSqUxvX2s5VJUA0ZEw9aY/JCW60C2vbN/fkhvDc9KE1aNgr6+n2fNCme4zPagqiZe7CJ8DMFhcAQ3DF8uaK/ZaggJQwKKbxu8hVjFop6+5FNf168Z8x1jV2c7vm5TGZORq6Dzg+3AgMBAAECgYEAv7thpYjcA1B900PmV53zZ6Su0MyIHCgOTjV/pH9vb8kvu4j1T73qZnnsu7ZPqkzL6y5q/I75XdoaARAR9gnulrsUwgDKOtHpoE5SLRQSh5A/Y9fD7r2MvWqMHkQZQth8jwixZPWBRkDauTaiPtC+tNkWRn6L/vJX4z9tEU3Y+LECQQD63Zs+dSUsoArpvY2bsZXwt/3AC48lG91bqLYmJAMks0wLTKHptDCmioT3uF8rOiYzTWg2jvriTD6NqdnZ0cslAkEA+DQzY9P9ULGjB09mEEoScDvlEPtqY8TsRbYaV10ttyI4qnH/QiGvhBoF6owxE053IpHw4GlN009LETGk7h6GqwJBAMKvMEdsSgkzusRi4n6tdpt1bmuXjONTmJoFeDZpRDc7Hgy20AC6YfcdEMvePZ0iZ3rw26tbksAEQ5dU9UfhVDECQQC/t6KSU6bxc6TX+q59mpmPc9RGP803714JotXJ8cFkGdznW1KuBFMMmQVE3LDzlsJTQ6Np1C03MaJsT4p0G8QtAkBQeS/XlyjS0oiC+yJBxX5KlVgL2EQu+59sEzb7xtfksrxWoPk87XKKo9GTmhGkKKJL9obn9UlPAvnYq8hCs8ZA";

    private Rsa() {
    }

    /** Decrypts a Base64 RSA field; a value that is not one (a plain phone number) comes back as it is. */
    public static String plain(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }
}
