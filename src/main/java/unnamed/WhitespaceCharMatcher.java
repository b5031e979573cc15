/*
 * Provides a shared instance, created in the static block, of a named matcher printing
 * CharMatcher.whitespace().
 */
package unnamed;

public final class WhitespaceCharMatcher extends NamedCharMatcher
{

    public static final CharMatcherBase INSTANCE;

    static 
    {
        Integer.numberOfLeadingZeros(31);
        INSTANCE = new WhitespaceCharMatcher();
    }

    public WhitespaceCharMatcher()
    {
        super("CharMatcher.whitespace()");
    }

}
