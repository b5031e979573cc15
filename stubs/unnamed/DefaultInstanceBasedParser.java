// Stand-in for protobuf-lite's DefaultInstanceBasedParser: parses wire bytes into a new instance of one message.
package unnamed;

public final class DefaultInstanceBasedParser implements Parser {
  private final GeneratedMessageLite defaultInstance;

  public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  @Override
  public GeneratedMessageLite parsePartialFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferException {
    GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dynamicMethod(4);
    message.mergeFrom(data, new int[] {offset}, offset + length);
    message.makeImmutable();
    return message;
  }
}
