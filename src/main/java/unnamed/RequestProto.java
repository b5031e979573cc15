package unnamed;

public final class RequestProto extends ProtoMessage
    implements ProtoMessageOrBuilder
{

    private static volatile ProtoParser PARSER;
    public static final RequestProto DEFAULT_INSTANCE = new RequestProto();

    static
    {
        ProtoMessage.registerDefaultInstance(RequestProto.class, DEFAULT_INSTANCE);
    }

    private RequestProto()
    {
    }

    @Override
    protected final Object dynamicMethod(int i)
    {
        switch (i - 1)
        {
        case 0:
            return (byte)1;

        case 2:
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", null);

        case 3:
            return new RequestProto();

        case 4:
            return new ProtoBuilder<>(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
        {
            // Lazily create the parser with double-checked locking.
            ProtoParser parser = PARSER;
            if (parser == null)
            {
                synchronized (RequestProto.class)
                {
                    ProtoParser parser1 = PARSER;
                    if (parser1 == null)
                    {
                        parser1 = new DefaultProtoParser(DEFAULT_INSTANCE);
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
