/*
 * Protobuf-lite message with two string fields, label and text. One default instance is created
 * and registered at class load. dynamicMethod answers the runtime's requests by numeric code.
 */
package unnamed;

public final class TriageCodeSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final TriageCodeSettings defaultInstance;
  private static volatile Parser parser;
  public String label;
  public String text;

  static {
    defaultInstance = new TriageCodeSettings();
    GeneratedMessageLite.registerDefaultInstance(TriageCodeSettings.class, TriageCodeSettings.defaultInstance);
  }

  private TriageCodeSettings() {
    this.text = "";
    this.label = "";
  }

  @Override
  protected final Object dynamicMethod(int i) {
    // Codes are shifted by one. 1 returns the byte 1, 3 message info, 4 a new instance, 5 a
    // builder over the default instance, 6 the default instance and 7 the parser. Any other code
    // throws NullPointerException.
    switch (i - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        return new RawMessageInfo(TriageCodeSettings.defaultInstance, "", new Object[] { "", "" });
      }
      case 3: {
        return new TriageCodeSettings();
      }
      case 4: {
        return new ProtoBuilder((GeneratedMessageLite) TriageCodeSettings.defaultInstance);
      }
      case 5: {
        return TriageCodeSettings.defaultInstance;
      }
      case 6: {
        Parser appEngineContext = TriageCodeSettings.parser;
        // Double-checked locking on the volatile field means the parser is created only once, even
        // when threads race.
        if (appEngineContext == null) {
          synchronized (TriageCodeSettings.class) {
            appEngineContext = TriageCodeSettings.parser;
            if (appEngineContext == null) {
              appEngineContext = new DefaultInstanceBasedParser(TriageCodeSettings.defaultInstance);
              TriageCodeSettings.parser = appEngineContext;
            }
          }
        }
        return appEngineContext;
      }
      default: {
        throw null;
      }
    }
  }
}
