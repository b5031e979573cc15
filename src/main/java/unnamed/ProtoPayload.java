/*
 * A field-less protobuf-lite message. The static block registers the default instance, and
 * dynamicMethod answers the runtime's requests for that instance, a builder, a parser and the
 * message info.
 */
package unnamed;

/**
 * Message type of CheckResultProto.payload_. Its generated class is missing and nothing reads or sets the payload, so
 * it declares no fields.
 */
public final class ProtoPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static volatile Parser parser;
  public static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();

  static {
    GeneratedMessageLite.registerDefaultInstance(ProtoPayload.class, DEFAULT_INSTANCE);
  }

  private ProtoPayload() {}

  @Override
  protected final Object dynamicMethod(int method) {
    // Method values are offset by one. Case 0 reports the message as initialized (1), and any
    // unlisted value throws.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new ProtoPayload();
      case 4:
        return new ProtoBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is created at most once, under the class lock, and then shared by every
        // caller.
        synchronized (ProtoPayload.class) {
          if (parser == null) {
            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }
}
