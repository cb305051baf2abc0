package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server: file uploads. The OSS config points uploads at the
 * stand-in (endPoint = its own URL); an object PUT there is stored and served back at the same
 * path, so the URL the app keeps for it is a URL on the stand-in.
 */
final class Files {

    static final String BUCKET = "animal-app";

    private Files() {
    }

    static void register() {
        Backend.handle("GET", "common/oss/config", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("endPoint", Backend.url().substring(0, Backend.url().length() - 1));
            config.put("bucketName", BUCKET);
            config.put("directory", "app/" + user.get("id") + "/");
            config.put("accessKeyId", "stand-in-key");
            config.put("accessKeySecret", "stand-in-secret");
            config.put("securityToken", "stand-in-token");
            config.put("userId", user.get("id"));
            return config;
        });
    }

    /** PUT of an object: stored under its path; answers the CRC64 the OSS client checks. */
    static Object put(Req req) {
        byte[] bytes = req.bytes();
        Backend.store().putFile(req.rawPath(), bytes);
        // In this stub the ETag is the hex of Arrays.hashCode of the bytes, unlike OSS, where the
        // ETag of an object stored by a simple PUT is the MD5 of its content in hex.
        return Reply.raw(new byte[0], null)
                .header("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"")
                .header("x-oss-request-id", String.valueOf(System.nanoTime()))
                .header("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(bytes)));
    }

    /** GET of a stored object. */
    static Object get(Req req) {
        return Reply.raw(Backend.store().file(req.rawPath()), "application/octet-stream");
    }

    /** CRC-64/XZ (ECMA-182 polynomial, reflected), as OSS computes it. */
    static long crc64(byte[] bytes) {
        long crc = -1L;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }
}
