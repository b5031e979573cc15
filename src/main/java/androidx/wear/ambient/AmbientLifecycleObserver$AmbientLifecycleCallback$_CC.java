// Stand-in for Guava's checkEntryNotNull and Strings.lenientFormat, merged under this name.
package androidx.wear.ambient;

/** Checks and message formatting for the app's precondition helpers. */
public final class AmbientLifecycleObserver$AmbientLifecycleCallback$_CC {

    /** Throws NullPointerException when the key or the value of a map entry is null. */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Puts the arguments in place of the template's "%s" in order; arguments left over are added
     * in square brackets. Example: l("%s of %s", 1) gives "1 of %s", l("size", 3) gives "size [3]".
     */
    public static String lenientFormat(String template, Object... args) {
        template = String.valueOf(template);
        if (args == null) {
            args = new Object[] {"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder).append(toText(args[i++]));
            start = placeholder + 2;
        }
        builder.append(template, start, template.length());
        if (i < args.length) {
            builder.append(" [").append(toText(args[i++]));
            while (i < args.length) {
                builder.append(", ").append(toText(args[i++]));
            }
            builder.append(']');
        }
        return builder.toString();
    }

    private static String toText(Object arg) {
        try {
            return String.valueOf(arg);
        } catch (RuntimeException e) {
            return "<" + arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg))
                    + " threw " + e.getClass().getName() + ">";
        }
    }
}
