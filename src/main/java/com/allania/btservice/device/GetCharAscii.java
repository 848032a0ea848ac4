/*
 * Converts hex text to bytes, two characters per byte, and folds a byte array into an int read
 * least-significant byte first.
 */
package com.allania.btservice.device;

public class GetCharAscii {
    public static byte[] hexStringToBytes(String str) {
        if (str == null || str.equals("")) {
            return null;
        }
        if (str.length() % 2 != 0) {
            return null;
        }
        String upperCase = str.toUpperCase();
        byte[] bytes = new byte[(upperCase.length() / 2)];
        char[] charArray = upperCase.toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            int index = i * 2;
            // The high nibble is shifted left four and ORed with the low nibble. For example, "1a"
            // upper-cases to "1A", giving 1<<4 | 10 = 26.
            bytes[i] = (byte) ("0123456789ABCDEF".indexOf(charArray[index + 1]) | (((byte) "0123456789ABCDEF".indexOf(charArray[index])) << 4));
        }
        return bytes;
    }

    public static int bytesToIntLittleEndian(byte[] bytes) {
        int result = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Byte i lands at bit 8*i, so {0x01, 0x02} gives 1 + 512 = 513.
            result += (bytes[i] & 255) << (i * 8);
        }
        return result;
    }
}
