/*
 * Empty base char matcher; the byte-array constructor ignores its argument.
 */
package unnamed;

public class CharMatcherBase
    implements CharPredicate
{

    protected CharMatcherBase()
    {
    }

    public CharMatcherBase(byte abyte0[])
    {
        this();
    }
}
