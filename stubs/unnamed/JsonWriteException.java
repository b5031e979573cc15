// Stand-in for Gson's JsonIOException: an I/O failure while writing JSON, unchecked.
package unnamed;

public final class JsonWriteException extends RuntimeException {
  public JsonWriteException(Throwable cause) {
    super(cause);
  }
}
