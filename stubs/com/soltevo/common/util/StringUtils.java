/*
 * Replacement for the maker's common utility library, which no registry serves.
 */
package com.soltevo.common.util;

/**
 * Text helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @param text a text, or null
     * @return true when the text is null or has no characters
     */
    public static boolean isEmpty(String text) {
        return null == text || 0 == text.length();
    }
}
