// Stand-in for protobuf-lite's InvalidProtocolBufferException: bytes that are not a valid message.
package unnamed;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
  public InvalidProtocolBufferException(String message) {
    super(message);
  }
}
