// Stand-in for protobuf-lite's DefaultInstanceBasedParser: parses wire bytes into a new instance of one message.
package unnamed;

public final class DefaultProtoParser implements ProtoParser {
  private final ProtoMessage defaultInstance;

  public DefaultProtoParser(ProtoMessage defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  @Override
  public ProtoMessage parsePartialFrom(byte[] data, int offset, int length) throws ProtoParseException {
    ProtoMessage message = (ProtoMessage) defaultInstance.dynamicMethod(4);
    message.mergeFrom(data, new int[] {offset}, offset + length);
    message.makeImmutable();
    return message;
  }
}
