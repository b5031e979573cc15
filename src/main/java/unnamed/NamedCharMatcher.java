/*
 * Char matcher whose toString returns the fixed description passed to its constructor.
 */
package unnamed;

class NamedCharMatcher extends CharMatcherBase
{

    private final String description;

    public NamedCharMatcher(String s)
    {
        super(null);
        description = s;
    }

    @Override
    public final String toString()
    {
        return description;
    }
}
