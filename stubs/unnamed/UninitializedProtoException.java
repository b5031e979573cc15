// Stand-in for protobuf-lite's UninitializedMessageException: a message is missing required fields.
package unnamed;

public final class UninitializedProtoException extends RuntimeException {
  public UninitializedProtoException() {
    super("Message was missing required fields.");
  }

  public ProtoParseException asParseException() {
    return new ProtoParseException(getMessage());
  }
}
