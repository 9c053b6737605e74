package com.samsung.nlepd.bert;

/**
 * Classifies single UTF-16 chars by Java Character type. Each half of a surrogate pair is checked
 * on its own, so neither half counts as control, punctuation or whitespace.
 */
final class CharChecker {

    /**
     * Constructor for CHarChecker class.
     *
     */
    private CharChecker() {
    }

    /**
     * Checks if a character is a control character.
     *
     * @param c The input character.
     * @return True if the character is control character.
     */
    public static boolean isControl(char c) {
        // Tab, newline and carriage return are of CONTROL type but are Java whitespace. Returning
        // false keeps them so cleanText turns them into spaces.
        if (Character.isWhitespace(c))
            return false;
        int type = Character.getType(c);
        return (type == Character.CONTROL || type == Character.FORMAT);
    }

    /**
     * Checks whether c is a punctuation character.
     *
     * @param c The input character.
     * @return True if punctuation symbol
     */
    public static boolean isPunctuation(char c) {
        int type = Character.getType(c);
        // Symbols such as "$" or "+" are not in these categories, so they stay inside words.
        return (type == Character.CONNECTOR_PUNCTUATION
                || type == Character.DASH_PUNCTUATION
                || type == Character.START_PUNCTUATION
                || type == Character.END_PUNCTUATION
                || type == Character.INITIAL_QUOTE_PUNCTUATION
                || type == Character.FINAL_QUOTE_PUNCTUATION
                || type == Character.OTHER_PUNCTUATION);
    }

    /**
     * Checks whether the character is a whitespace character.
     *
     * @param c The input character.
     * @return True if the character is whitespace character.
     */
    public static boolean isWhitespace(char c) {
        // Character.isWhitespace excludes no-break spaces such as U+00A0. The SPACE_SEPARATOR
        // check below accepts them.
        if (Character.isWhitespace(c))
            return true;
        int type = Character.getType(c);
        return type == Character.SPACE_SEPARATOR || type == Character.LINE_SEPARATOR || type == Character.PARAGRAPH_SEPARATOR;
    }

    /**
     * Checks whether the character is a zero or the replacement character.
     *
     * @param c. The input character.
     * @return True if the character is not acceptable.
     */
    public static boolean isInvalid(char c) {
        // 0xfffd is the Unicode replacement character.
        return c == 0 || c == 0xfffd;
    }
}
