package unnamed;

public final class EmptyProto extends ProtoMessage implements ProtoMessageOrBuilder {
  public static final EmptyProto defaultInstance;
  private static volatile ProtoParser parser;

  private EmptyProto() {
    ProtoList emptyList = ProtoList.EMPTY;
  }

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
              ProtoParser parser = EmptyProto.parser;
              if (parser == null) {
                synchronized (EmptyProto.class) {
                  parser = EmptyProto.parser;
                  if (parser == null) {
                    parser = new DefaultProtoParser(defaultInstance);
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
      return new ProtoMessageInfo(
          messageDefaultInstance,
          "",
          null);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    EmptyProto emptyProto = new EmptyProto();
    defaultInstance = emptyProto;
    ProtoMessage.registerDefaultInstance(
        EmptyProto.class, emptyProto);
  }
}
