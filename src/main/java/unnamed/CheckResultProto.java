/*
 * Defines a protobuf-lite message that holds public flags_ and payload_ fields. It registers a
 * default instance when the class loads and answers the runtime's requests through dynamicMethod.
 */
package unnamed;

public final class CheckResultProto extends GeneratedMessageLite
    implements MessageLiteOrBuilder
{

    private static volatile Parser PARSER;
    public static final CheckResultProto DEFAULT_INSTANCE = new CheckResultProto();
    /**
     * On the default instance flags_ is 0 and payload_ is null until something assigns them.
     */
    public int flags_;
    public ProtoPayload payload_;

    static
    {
        GeneratedMessageLite.registerDefaultInstance(CheckResultProto.class, DEFAULT_INSTANCE);
    }

    private CheckResultProto()
    {
    }

    @Override
    protected final Object dynamicMethod(int i)
    {
        // The code is shifted down by one: 1 returns the byte 1, 3 message info built from the
        // default instance with a two-entry object array, 4 a new message, 5 a builder, 6 the
        // default instance and 7 the lazily built parser. Code 2 and any other code throw a
        // NullPointerException.
        switch (i - 1)
        {
        case 0:
            return (byte)1;

        case 2:
        {
            Object[] aobj = {"", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", aobj);
        }

        case 3:
            return new CheckResultProto();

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
                synchronized (CheckResultProto.class)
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
