// Stand-in for protobuf-lite's UninitializedMessageException: a message is missing required fields.
package unnamed;

public final class UninitializedMessageException extends RuntimeException {
  public UninitializedMessageException() {
    super("Message was missing required fields.");
  }

  public InvalidProtocolBufferException asParseException() {
    return new InvalidProtocolBufferException(getMessage());
  }
}
