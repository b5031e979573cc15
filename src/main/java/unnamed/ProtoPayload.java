package unnamed;

/**
 * Message type of CheckResultProto.payload_. Its generated class is missing and nothing reads or sets the payload, so
 * it declares no fields.
 */
public final class ProtoPayload extends ProtoMessage implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();

  static {
    ProtoMessage.registerDefaultInstance(ProtoPayload.class, DEFAULT_INSTANCE);
  }

  private ProtoPayload() {}

  @Override
  protected final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new ProtoPayload();
      case 4:
        return new ProtoBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        synchronized (ProtoPayload.class) {
          if (parser == null) {
            parser = new DefaultProtoParser(DEFAULT_INSTANCE);
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }
}
