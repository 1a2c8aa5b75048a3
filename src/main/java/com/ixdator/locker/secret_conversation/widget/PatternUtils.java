/*
 * Hashes a Cell list into a fixed-length hex string, so the same cells in the same order always
 * give the same string.
 */
package com.ixdator.locker.secret_conversation.widget;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class PatternUtils {

    private PatternUtils() {}

    /**
     * SHA-1 of the cells' indices (row * 3 + column, one byte each), as lower-case hex.
     */
    public static String hashPattern(List pattern) {
        byte[] indices = new byte[pattern.size()];
        for (int i = 0; i < indices.length; i++)
            indices[i] = (byte) ((Cell) pattern.get(i)).getIndex();
        try {
            StringBuilder hex = new StringBuilder();
            // %02x keeps leading zeros, so the 20-byte digest always becomes 40 characters.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(indices))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-1, so this path is not expected; the
            // checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
