/*
 * Represents the one empty optional value: a single shared instance that equals only itself,
 * yields null from orNull, hashes to a fixed constant and prints as Optional.absent().
 */
package unnamed;

public final class AbsentOptional extends BaseOptional
{

    private static final long serialVersionUID = 0L;
    public static final AbsentOptional INSTANCE = new AbsentOptional();

    private AbsentOptional()
    {
    }

    /**
     * Deserialization swaps in the shared instance, so the identity check in equals still holds
     * for deserialized copies.
     */
    private Object readResolve()
    {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object obj)
    {
        return obj == this;
    }

    @Override
    public final Object orNull()
    {
        return null;
    }

    @Override
    public final int hashCode()
    {
        return 0x79a31aac;
    }

    @Override
    public final String toString()
    {
        return "Optional.absent()";
    }

}
