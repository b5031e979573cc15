package unnamed;

public final class EmptyProto extends cil implements cji {
  public static final EmptyProto defaultInstance;
  private static volatile cjn parser;

  private EmptyProto() {
    cjq emptyList = cjq.a;
  }

  @Override
  protected final Object a(int method) {
    int i = method - 1;
    if (i != 0) {
      if (i != 2) {
        if (i != 3) {
          if (i != 4) {
            if (i != 5) {
              if (i != 6) {
                throw null;
              }
              cjn parser = EmptyProto.parser;
              if (parser == null) {
                synchronized (EmptyProto.class) {
                  parser = EmptyProto.parser;
                  if (parser == null) {
                    parser = new chh(defaultInstance);
                    EmptyProto.parser = parser;
                  }
                }
              }
              return parser;
            }
            return defaultInstance;
          }
          return new cii<>(defaultInstance);
        }
        return new EmptyProto();
      }
      EmptyProto messageDefaultInstance = defaultInstance;
      return new cjr(
          messageDefaultInstance,
          "",
          null);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    EmptyProto emptyProto = new EmptyProto();
    defaultInstance = emptyProto;
    cil.r(
        EmptyProto.class, emptyProto);
  }
}
