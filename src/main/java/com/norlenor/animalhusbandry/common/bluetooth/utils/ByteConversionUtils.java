/*
 * Stateless static helpers for reader frames. They provide two hex formatters, an XOR check over
 * all but the last byte, and a decoder that turns 6 tag bytes into a 15-digit label number.
 */
package com.norlenor.animalhusbandry.common.bluetooth.utils;

/**
 * 蓝牙数据帧的字节转换与校验
 */
public class ByteConversionUtils {

    /**
     * 字节转十六进制字符串（大写、无分隔）
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes == null) {
            return builder.toString();
        }
        for (byte b : bytes) {
            // Masking with 0xff stops sign extension. For example, (byte) 0x9A is -102, and -102 &
            // 0xff is 154, which prints as 9A.
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * 字节转十六进制字符串（大写、空格分隔，用于日志）
     */
    public static String bytesToHexStringTwo(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes == null) {
            return builder.toString();
        }
        for (byte b : bytes) {
            // A space goes before every byte except the first, so {0x01, (byte) 0xAB} gives "01
            // AB" with no trailing space.
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * 帧校验：除末字节外各字节的异或，以十六进制字符串返回
     */
    public static String checkData(byte[] frame) {
        int check = 0;
        // Stops before the last byte, which holds the check itself. For {0x12, 0x34, x}, 0x12 ^
        // 0x34 = 0x26, so the result is "26", which callers compare with the hex of x. A one-byte
        // frame skips the loop and gives "00". A null frame throws NullPointerException.
        for (int i = 0; i < frame.length - 1; i++) {
            check ^= frame[i] & 0xff;
        }
        return bytesToHexString(new byte[]{(byte) check});
    }

    /**
     * 6 字节标签数据转耳标号：前 10 位为国家代码（3 位），后 38 位为编号（12 位）；全 0 视为无效返回空串
     */
    public static String getHexStringToString(byte[] data) {
        long value = 0;
        for (byte b : data) {
            // Builds a big-endian number, where 6 bytes fill 48 bits. Input longer than 8 bytes
            // would shift its earliest bytes out of the long.
            value = (value << 8) | (b & 0xff);
        }
        if (value == 0) {
            return "";
        }
        // For bytes 00 40 00 00 00 05, the value is 2^38 + 5, so country is 1 and number is 5,
        // formatted as 001000000000005. country can reach 1023, which %03d prints as four digits.
        // number tops out at 274877906943, which fits the 12-digit field.
        long country = value >>> 38;
        long number = value & ((1L << 38) - 1);
        return String.format("%03d%012d", country, number);
    }
}
