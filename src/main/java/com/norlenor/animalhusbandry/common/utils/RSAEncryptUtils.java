/*
 * Encrypts a string with a built-in server public key and returns the result as single-line
 * Base64.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密工具类：手机号、密码等敏感字段用服务端公钥加密后再上传
 */
public class RSAEncryptUtils {

    //服务端公钥（X.509，Base64）
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDzOdXEA4ksUAseUzKDBOuzfaYE87mtkI7SlDEqlMb19rOVSVANGRMPWmPyQlutAtr2zf35Ibw3PShNWjYK+vp9nzQpnuMz2oKomXuwifAzBYXAENwxfLmiv2WoICUMCim8bvIVYxaKevuRTX9evGfMdY1dnO75uUxmTkaug84PtwIDAQAB";

    /**
     * PKCS#1 v1.5 padding adds random bytes, so the same input gives a different output each time;
     * input longer than the key size minus 11 bytes fails.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * RSA公钥加密，返回Base64字符串；空内容原样返回
     */
    public static String rsaEncryptCode(String content) {
        // Null and empty input are returned unchanged, so null stays null.
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            // The key is decoded and parsed again on every call.
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Encoding as UTF-8 means each Chinese character takes 3 bytes of the size limit.
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            ZhoLogUtils.e("RSA加密失败 " + e);
            // Any failure, including input that is too long, gives an empty string, which callers
            // can tell apart from a null input.
            return "";
        }
    }
}
