/*
 * Shared single instance of a named matcher printing CharMatcher.none().
 */
package unnamed;

public final class NoneCharMatcher extends NamedCharMatcher
{

    public static final CharMatcherBase INSTANCE = new NoneCharMatcher();

    private NoneCharMatcher()
    {
        super("CharMatcher.none()");
    }

}
