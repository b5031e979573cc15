package unnamed;

public final class ColonCharMatcher extends CharMatcherBase
{

    public final char separator = ':';

    public ColonCharMatcher()
    {
        super(null);
    }

    @Override
    public final String toString()
    {
        char ac[] = new char[6];
        ac[0] = '\\';
        ac[1] = 'u';
        int i = separator;
        char c = '\u0005';
        while (c >= '\002') 
        {
            ac[c] = "0123456789ABCDEF".charAt(i & 0xf);
            i >>= 4;
            c--;
        }
        return (new StringBuilder("CharMatcher.is('")).append(String.copyValueOf(ac)).append("')").toString();
    }
}
