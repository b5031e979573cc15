/*
 * Keeps one lazily created Logger, made under LOCK so concurrent callers create it only once, and
 * builds tags as WM- plus the name cut to twenty characters.
 */
package unnamed;

public final class Logger {
    private static final int MAX_TAG_LENGTH = 20;
    public static final Object LOCK = new Object();
    public static volatile Logger instance;
    
    public static void getInstance() {
        synchronized(LOCK) {
            if (instance == null) {
                instance = new Logger();
            }
        }
    }

    public static String tagWithPrefix(String tag) {
        // A capacity of 23 fits the three-character prefix plus the longest name that is kept.
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        if (tag.length() >= MAX_TAG_LENGTH) {
            builder.append(tag.substring(0, MAX_TAG_LENGTH));
        } else {
            builder.append(tag);
        }

        return builder.toString();
    }
}
