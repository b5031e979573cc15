// Stand-in for ZXing's WriterException: the contents could not be encoded.
package unnamed;

public final class EncodeException extends Exception {
  public EncodeException(Throwable cause) {
    super(cause);
  }
}
