/*
 * Protobuf-lite message with no fields. dynamicMethod supplies its default instance, builder,
 * parser and message info.
 */
package unnamed;

public final class EmptyProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final EmptyProto defaultInstance;
  private static volatile Parser parser;

  private EmptyProto() {
    ProtobufList emptyList = ProtobufList.EMPTY;
  }

  /**
   * Subtracts one from method and branches on the result. A value of 0 gives the byte 1, 2 gives
   * message info with no object array, 3 a fresh instance, 4 a builder, 5 the shared default and 6
   * the parser; 1 and unknown values throw.
   */
  @Override
  protected final Object dynamicMethod(int method) {
    int i = method - 1;
    if (i != 0) {
      if (i != 2) {
        if (i != 3) {
          if (i != 4) {
            if (i != 5) {
              if (i != 6) {
                throw null;
              }
              // Reads the volatile field once, then checks it again under the class lock so that
              // concurrent first calls still create a single parser.
              Parser parser = EmptyProto.parser;
              if (parser == null) {
                synchronized (EmptyProto.class) {
                  parser = EmptyProto.parser;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser(defaultInstance);
                    EmptyProto.parser = parser;
                  }
                }
              }
              return parser;
            }
            return defaultInstance;
          }
          return new ProtoBuilder<>(defaultInstance);
        }
        return new EmptyProto();
      }
      EmptyProto messageDefaultInstance = defaultInstance;
      return new RawMessageInfo(
          messageDefaultInstance,
          "",
          null);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    // Registers the default instance during class initialization so it exists before any
    // dynamicMethod call.
    EmptyProto emptyProto = new EmptyProto();
    defaultInstance = emptyProto;
    GeneratedMessageLite.registerDefaultInstance(
        EmptyProto.class, emptyProto);
  }
}
