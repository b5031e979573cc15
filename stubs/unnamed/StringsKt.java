// Stand-in for Kotlin's kotlin.text.StringsKt (prependIndent, trim).
package unnamed;

public final class StringsKt {
    /** Kotlin's Char.isWhitespace. */
    static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** prependIndent("    "): each line gets the indent; a blank line becomes the longer of itself and the indent. */
    public static String prependIndent(String text) {
        ObjectFunction indent = new StatementRunner(17, (char[][]) null);
        StringBuilder result = new StringBuilder();
        String[] lines = text.split("\r\n|\n|\r", -1);
        for (int i = 0; i < lines.length; i++) {
            result.append(i == 0 ? "" : "\n").append(indent.invoke(lines[i]));
        }
        return result.toString();
    }

    /** trim: the text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
