/*
 * Decodes a byte array into text by reading a series of 4-bit mode values and passing each segment
 * to a decoder that appends characters to one shared StringBuilder. Between segments, the loop in
 * a() carries three values through an int array (FNC1 flag, symbol sequence, parity data) and
 * holds the current ECI character set, which only the byte decoder uses. Numeric and alphanumeric
 * segments map values through the 45-character table. Kanji and hanzi segments rebuild two-byte
 * codes and decode them as SJIS or GB2312. Byte segments are also collected raw. Any malformed
 * field ends decoding with the exception from a.a().
 */
package com.huawei.hms.scankit.p;

import com.huawei.hms.scankit.aiscan.common.B;
import com.huawei.hms.scankit.aiscan.common.a;
import com.huawei.hms.scankit.aiscan.common.c_2;
import com.huawei.hms.scankit.aiscan.common.d;
import com.huawei.hms.scankit.aiscan.common.e;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class nc {

    /**
     * The index of a character is its code: 0–9 give the digits, 10–35 give the letters A–Z, and
     * 36–44 give the nine symbols, 45 entries in all.
     */
    private static final char[] ALPHANUMERIC_TABLE = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:"
        .toCharArray();

    /**
     * Walks the segments until a terminator, then packs the text, raw byte segments,
     * error-correction level and structured-append values into the result; any
     * IllegalArgumentException from a step is turned into a.a().
     */
    static e a(byte[] rawBytes, zc version, qc ecLevel, Map<d, ?> hints)
        throws a {
        cb bits = new cb(rawBytes);
        StringBuilder result = new StringBuilder(50);
        List<byte[]> byteSegments = new ArrayList<>(1);
        // These stay -1 in the result unless a STRUCTURED_APPEND segment sets them.
        int symbolSequence = -1;
        int parityData = -1;

        try {
            boolean fc1InEffect = false;
            c_2 currentCharacterSetECI = null;
            wc mode;
            do {
                // When bits.a() is below 4, no mode value is read and the segment is treated as
                // TERMINATOR, which ends the loop.
                if (bits.a() < 4) {
                    mode = wc.TERMINATOR;
                } else {
                    mode = wc.a(bits.a(4));
                }
                // FNC1 flag, symbol sequence and parity data are passed in and read back from the segment decoder
                int[] modeFlag = new int[] {fc1InEffect ? 1 : 0, symbolSequence, parityData};

                if (mode == wc.ECI) {
                    // The declared character set applies to later byte segments.
                    currentCharacterSetECI = c_2.a(parseEci(bits));
                    // An ECI value that c_2.a maps to null aborts decoding; it does not fall back
                    // to guessing the encoding.
                    if (currentCharacterSetECI == null) {
                        throw a.a();
                    }
                } else {
                    decodeSegment(mode, bits, result, version, modeFlag, currentCharacterSetECI, byteSegments,
                        hints);
                }
                // Copying the flags back after every segment keeps FNC1 on for later alphanumeric
                // segments: once modeFlag[0] is 1, it is fed back in as 1 on each later pass, and
                // nothing resets it.
                fc1InEffect = (modeFlag[0] == 1);
                symbolSequence = modeFlag[1];
                parityData = modeFlag[2];

            } while (mode != wc.TERMINATOR);
        } catch (IllegalArgumentException ignored) {
            throw a.a();
        }

        // An empty byte-segment list and a null ecLevel are both stored as null.
        e finalResult = new e(rawBytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments,
            ecLevel == null ? null : ecLevel.toString(), symbolSequence, parityData);
        return finalResult;
    }

    private static void decodeKanjiSegment(cb bits, StringBuilder result, int count)
        throws a {

        // Each character takes 13 bits, so 3 characters need 39; checking the whole count up front
        // keeps the loop from starting a read it cannot finish.
        if (count * 13 > bits.a()) {
            throw a.a();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        final int MIN_BYTES_LEN = 2;
        final int MIN_SHIFT_NUM = 0x8;
        while (count > 0) {
            int twoBytes = bits.a(13);
            // Example: 193 gives 193 / 0xC0 = 1 and 193 % 0xC0 = 1, so 0x0101; that is below
            // 0x1F00, so adding 0x8140 gives 0x8241, stored as bytes 0x82 and 0x41.
            int assembledTwoBytes = (twoBytes / 0xC0 << MIN_SHIFT_NUM) | (twoBytes % 0xC0);
            if (assembledTwoBytes < 0x1F00) {
                assembledTwoBytes += 0x8140;
            } else {
                assembledTwoBytes += 0xC140;
            }
            try {
                // If either util.b.a check fails, an ArrayIndexOutOfBoundsException is thrown and
                // rethrown unchanged; it is not converted to a.a() here or by the
                // IllegalArgumentException catch in a().
                if (com.huawei.hms.scankit.util.b.a(buffer, offset) && com.huawei.hms.scankit.util.b
                    .a(buffer, offset + 1)) {
                    buffer[offset] = (byte) (assembledTwoBytes >> 8);
                    buffer[offset + 1] = (byte) assembledTwoBytes;
                } else {
                    throw new ArrayIndexOutOfBoundsException();
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                throw e;
            }
            offset += MIN_BYTES_LEN;
            count--;
        }

        try {
            // All characters are decoded in one call after the loop, so nothing from this segment
            // reaches the result if any earlier step threw.
            result.append(new String(buffer, "SJIS"));
        } catch (UnsupportedEncodingException uee) {
            throw a.a();
        }
    }

    private static void decodeNumericSegment(cb bits, StringBuilder result, int count)
        throws a {

        final int DECODE_COUNT = 3;
        final int BINARY_ADDENDUM = 10;
        final int DECIMAL_BASE = 10;
        final int BINARY_DECODED_VAL = 7;
        final int BINARY_DECODED_MODVAL = 100;
        final int BINARY_COUNTSUBVAL = 2;
        final int BINARY_SINGLEDIGIT = 4;
        final int COMPARE_VAL_REFERENCE = 1000;

        // Full groups of three digits take 10 bits each; a leftover pair takes 7 bits and a single
        // digit takes 4. Example: a count of 5 reads one 10-bit group and then one 7-bit group.
        while (count >= DECODE_COUNT) {
            if (bits.a() < BINARY_ADDENDUM) {
                throw a.a();
            }
            int threeDigitsBits = bits.a(BINARY_ADDENDUM);
            // Ten bits can hold up to 1023, but only 0–999 form three digits; for example, 123
            // appends '1', '2', '3'.
            if (threeDigitsBits >= COMPARE_VAL_REFERENCE) {
                throw a.a();
            }
            // getAlphanumericChar serves for digits because table indices 0–9 hold '0'–'9'.
            result.append(getAlphanumericChar(threeDigitsBits / 100));
            result.append(getAlphanumericChar(threeDigitsBits / DECIMAL_BASE % DECIMAL_BASE));
            result.append(getAlphanumericChar(threeDigitsBits % DECIMAL_BASE));
            count -= 3;
        }
        if (count == BINARY_COUNTSUBVAL) {
            if (bits.a() < BINARY_DECODED_VAL) {
                throw a.a();
            }
            int twoDigitsBits = bits.a(BINARY_DECODED_VAL);
            // Seven bits reach 127, so 100–127 are rejected; in the same way, a 4-bit single digit
            // of 10–15 is rejected below.
            if (twoDigitsBits >= BINARY_DECODED_MODVAL) {
                throw a.a();
            }
            result.append(getAlphanumericChar(twoDigitsBits / 10));
            result.append(getAlphanumericChar(twoDigitsBits % DECIMAL_BASE));
        } else if (count == 1) {
            if (bits.a() < BINARY_SINGLEDIGIT) {
                throw a.a();
            }
            int digitBits = bits.a(BINARY_SINGLEDIGIT);
            if (digitBits >= DECIMAL_BASE) {
                throw a.a();
            }
            result.append(getAlphanumericChar(digitBits));
        }
    }

    private static void decodeSegment(wc mode, cb bits, StringBuilder result, zc version, int[] modeFlag,
                                     c_2 currentCharacterSetECI,
                                     List<byte[]> byteSegments,
                                     Map<d, ?> hints) throws a {

        // The mode-only cases (terminator, both FNC1 positions, structured append) write their
        // state into modeFlag and read no character count; the character modes read a count first
        // and then decode.
        switch (mode) {
            case TERMINATOR:
                break;
            case FNC1_FIRST_POSITION:
            case FNC1_SECOND_POSITION:
                // Both FNC1 positions set the same flag; the flag only changes how '%' is handled
                // in alphanumeric segments.
                modeFlag[0] = 1;
                break;
            case STRUCTURED_APPEND:
                // This single check covers both 8-bit reads below.
                if (bits.a() < 16) {
                    throw a.a();
                }
                // sequence number and parity is added later to the result metadata
                // Read next 8 bits (symbol sequence #) and 8 bits (parity data), then continue
                modeFlag[1] = bits.a(8);
                modeFlag[2] = bits.a(8);
                break;
            case ECI:
                // Count doesn't apply to ECI
                int value = parseEci(bits);
                if (c_2.a(value) == null) {
                    throw a.a();
                }
                break;
            case HANZI:
                int subset = bits.a(4);
                // The count length comes from mode.a(version), as in the default case; only subset
                // value 1 is decoded into the result.
                int countHanzi = bits.a(mode.a(version));
                if (subset == 1) {
                    decodeHanziSegment(bits, result, countHanzi);
                }
                break;
            default:
                // Read the character count; its bit length depends on the mode and version
                int count = bits.a(mode.a(version));
                switch (mode) {
                    case NUMERIC:
                        decodeNumericSegment(bits, result, count);
                        break;
                    case ALPHANUMERIC:
                        decodeAlphanumericSegment(bits, result, count, modeFlag[0] == 1);
                        break;
                    case BYTE:
                        decodeByteSegment(bits, result, count, currentCharacterSetECI, byteSegments, hints);
                        break;
                    case KANJI:
                        decodeKanjiSegment(bits, result, count);
                        break;
                    default:
                        // Any other mode value that reaches here ends decoding with a.a().
                        throw a.a();
                }
                break;
        }

    }

    /**
     * Example: 97 gives 97 / 0x60 = 1 and 97 % 0x60 = 1, so 0x0101. That is below 0xA00, so adding
     * 0xA1A1 gives 0xA2A2.
     */
    private static void decodeHanziSegment(cb bits, StringBuilder result, int count) throws a {
        // Don't crash trying to read more bits than we have available.

        if (count * 13 > bits.a()) {
            throw a.a();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        final int SHIFT_BITS = 0x8;
        final int HANZI_ENCODE_DIVISOR = 0x60;
        final int HANZI_ENCODE13_BITMASK = 0xFF; // mask with one byte
        final int HANZI_CURBYTE_MAX = 0xA00;
        final int BYTES_LEN = 2;
        final int HANZI_ENCODE_UPPER = 0xa1a1;
        final int HANZI_ENCODE_LOWER = 0xa6a1;

        while (count > 0) {
            // Each 13 bits encodes a 2-byte character
            int twoBytes = bits.a(13);
            // Example for the upper branch: 960 gives 960 / 0x60 = 10 and 960 % 0x60 = 0, so
            // 0x0A00; that is not below 0xA00, so adding 0xA6A1 gives 0xB0A1.
            int assembledTwoBytes = ((twoBytes / HANZI_ENCODE_DIVISOR) << SHIFT_BITS) | (twoBytes % HANZI_ENCODE_DIVISOR);
            // Values at or above 0xA00 take the 0xA6A1 offset.
            if (assembledTwoBytes < HANZI_CURBYTE_MAX) {
                assembledTwoBytes += HANZI_ENCODE_UPPER;
            } else {
                assembledTwoBytes += HANZI_ENCODE_LOWER;
            }
            try {
                if (com.huawei.hms.scankit.util.b.a(buffer, offset) && com.huawei.hms.scankit.util.b
                    .a(buffer, offset + 1)) {
                    // Each slot keeps only one byte of the assembled value: the high byte first,
                    // then the low byte.
                    buffer[offset] = (byte) ((assembledTwoBytes >> 8) & HANZI_ENCODE13_BITMASK);
                    buffer[offset + 1] = (byte) (assembledTwoBytes & HANZI_ENCODE13_BITMASK);
                } else {
                    throw new ArrayIndexOutOfBoundsException();
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                throw e;
            }
            offset += BYTES_LEN;
            count--;
        }

        try {
            result.append(new String(buffer, "GB2312"));
        } catch (UnsupportedEncodingException uee) {
            throw a.a();
        }
    }

    private static void decodeByteSegment(cb bits, StringBuilder result, int count, c_2 currentCharacterSetECI,
                                          Collection<byte[]> byteSegments,
                                          Map<d, ?> hints) throws a {

        final int BYTE_ENCODE8_BITMASKLEN = 8;
        // Don't crash trying to read more bits than we have available.
        if (count * BYTE_ENCODE8_BITMASKLEN > bits.a()) {
            throw a.a();
        }

        // All bytes are read before an encoding is chosen, so B.a can inspect the whole segment
        // when no ECI is active.
        byte[] readBytes = new byte[count];
        for (int i = 0; i < count; i++) {
            readBytes[i] = (byte) bits.a(BYTE_ENCODE8_BITMASKLEN);
        }
        String encoding;
        if (currentCharacterSetECI == null) {
            // No ECI designator given: guess the encoding from the bytes and the hints
            encoding = B.a(readBytes, hints);
        } else {
            // The ECI's name() serves as the Java charset name; if the platform does not support
            // it, the UnsupportedEncodingException becomes a.a().
            encoding = currentCharacterSetECI.name();
        }
        try {
            result.append(new String(readBytes, encoding));
        } catch (UnsupportedEncodingException uee) {
            throw a.a();
        }
        // The raw bytes are added only after their text is appended, so byteSegments never holds a
        // segment whose text failed to decode.
        byteSegments.add(readBytes);
    }

    private static char getAlphanumericChar(int code) throws a {
        // Codes 45 and above have no character; this check matters because 11-bit pairs reach 2047
        // and 6-bit singles reach 63.
        if (code >= ALPHANUMERIC_TABLE.length) {
            throw a.a();
        }
        return ALPHANUMERIC_TABLE[code];
    }

    private static void decodeAlphanumericSegment(cb bits,
                                                 StringBuilder result,
                                                 int count,
                                                 boolean fc1InEffect) throws a {
        final int TWO_BYTES_ENCODE11_BITLEN = 11;
        final int TWO_BYTES_ENCODE11_DELIMITER = 45;
        final int SINGLEBYTE_ENCODE6_BITLEN = 6;
        // Read two characters at a time
        int start = result.length();
        while (count > 1) {
            if (bits.a() < TWO_BYTES_ENCODE11_BITLEN) {
                throw a.a();
            }
            // Each pair is stored as first * 45 + second; for example, 779 gives 779 / 45 = 17
            // ('H') and 779 % 45 = 14 ('E').
            int nextTwoCharsBits = bits.a(TWO_BYTES_ENCODE11_BITLEN);
            result.append(getAlphanumericChar(nextTwoCharsBits / TWO_BYTES_ENCODE11_DELIMITER));
            result.append(getAlphanumericChar(nextTwoCharsBits % TWO_BYTES_ENCODE11_DELIMITER));
            count -= 2;
        }
        if (count == 1) {
            // special case: one character left
            if (bits.a() < SINGLEBYTE_ENCODE6_BITLEN) {
                throw a.a();
            }
            result.append(getAlphanumericChar(bits.a(SINGLEBYTE_ENCODE6_BITLEN)));
        }
        if (fc1InEffect) {
            // We need to massage the result a bit if in an FNC1 mode:
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    // After the second '%' is deleted, the loop moves past the kept one, so "A%%B"
                    // becomes "A%B" while "A%B" becomes "A", 0x1D, "B".
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        // %% is rendered as %
                        result.deleteCharAt(i + 1);
                    } else {
                        // In alpha mode, % should be converted to FNC1 separator 0x1D
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    private static int parseEci(cb bits) throws a {
        // The ECI designator is one, two or three bytes long
        final int ECI_SINGLEBYTE_BOUNDARY = 0x80;
        final int ECI_SINGLEBYTE_BITMASK = 0xC0;
        final int ECI_TWOBYTES_BITMASK = 0xE0;
        final int ECI_ENCODE_BITLEN = 8;

        final int ECISB_ENCODE_BITMASK = 0x3F;
        final int ECISB_ENCODE_SHIFT = 8;
        final int ECITB_ENCODE_BITMASK = 0x1F;
        final int ECITB_ENCODE_SHIFT = 16;

        // The top bits of the first byte set the length: 0xxxxxxx means one byte, 10xxxxxx two and
        // 110xxxxx three; a first byte starting with 111 is rejected.
        int firstByte = bits.a(ECI_ENCODE_BITLEN);
        if ((firstByte & ECI_SINGLEBYTE_BOUNDARY) == 0) {
            // just one byte
            return firstByte & 0x7F;
        }
        if ((firstByte & ECI_SINGLEBYTE_BITMASK) == 0x80) {
            // two bytes
            int secondByte = bits.a(ECI_ENCODE_BITLEN);
            // Example: 0x81 followed by 0x02 gives (0x01 << 8) | 0x02 = 258.
            return ((firstByte & ECISB_ENCODE_BITMASK) << ECISB_ENCODE_SHIFT) | secondByte;
        }
        if ((firstByte & ECI_TWOBYTES_BITMASK) == 0xC0) {
            // three bytes
            int secondThirdByte = bits.a(16);
            // The low five bits of the first byte become bits 16–20, above the 16 bits read next.
            return ((firstByte & ECITB_ENCODE_BITMASK) << ECITB_ENCODE_SHIFT) | secondThirdByte;
        }
        throw a.a();

    }
}
