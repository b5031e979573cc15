package unnamed;

public final class DiagnosticResultProto extends cil implements cji {
  public static final DiagnosticResultProto defaultInstance;
  private static volatile cjn parser;
  public String name_ = "";
  public String description_ = "";
  public String status_ = "";
  public String message_ = "";
  public int score_;
  public int level_;

  private DiagnosticResultProto() {}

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
              cjn parser = DiagnosticResultProto.parser;
              if (parser == null) {
                synchronized (DiagnosticResultProto.class) {
                  parser = DiagnosticResultProto.parser;
                  if (parser == null) {
                    parser = new chh(defaultInstance);
                    DiagnosticResultProto.parser = parser;
                  }
                }
              }
              return parser;
            }
            return defaultInstance;
          }
          return new cii<>(defaultInstance);
        }
        return new DiagnosticResultProto();
      }
      Object[] objects = new Object[]{"", "", "", "", "", ""};
      DiagnosticResultProto messageDefaultInstance = defaultInstance;
      return new cjr(
          messageDefaultInstance,
          "",
          objects);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    DiagnosticResultProto diagnosticResultProto = new DiagnosticResultProto();
    defaultInstance = diagnosticResultProto;
    cil.r(
        DiagnosticResultProto.class, diagnosticResultProto);
  }
}
