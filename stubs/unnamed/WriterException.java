// Stand-in for ZXing's WriterException: the contents could not be encoded.
package unnamed;

public final class WriterException extends Exception {
  public WriterException(Throwable cause) {
    super(cause);
  }
}
