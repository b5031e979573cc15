/*
 * Defines a protobuf-lite message with no declared fields. It registers a default instance when
 * the class loads and answers the runtime's requests through dynamicMethod.
 */
package unnamed;

public final class CheckListProto extends GeneratedMessageLite
    implements MessageLiteOrBuilder
{

    /**
     * PARSER is volatile, so a parser published by one thread is fully visible to threads that
     * read it outside the lock.
     */
    private static volatile Parser PARSER;
    public static final CheckListProto DEFAULT_INSTANCE = new CheckListProto();

    static
    {
        GeneratedMessageLite.registerDefaultInstance(CheckListProto.class, DEFAULT_INSTANCE);
    }

    private CheckListProto()
    {
    }

    @Override
    protected final Object dynamicMethod(int i)
    {
        // The code is shifted down by one: 1 returns the byte 1, 3 message info, 4 a new empty
        // message, 5 a builder on the default instance, 6 the default instance and 7 the shared
        // parser. Code 2 and any unlisted code throw a NullPointerException.
        switch (i - 1)
        {
        case 0:
            return (byte)1;

        case 2:
            return new RawMessageInfo(DEFAULT_INSTANCE, "", null);

        case 3:
            return new CheckListProto();

        case 4:
            return new ProtoBuilder<>(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
        {
            // Lazily create the parser with double-checked locking.
            Parser parser = PARSER;
            if (parser == null)
            {
                synchronized (CheckListProto.class)
                {
                    Parser parser1 = PARSER;
                    if (parser1 == null)
                    {
                        parser1 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser1;
                    }
                    return parser1;
                }
            }
            return parser;
        }

        default:
            throw null;
        }
    }
}
