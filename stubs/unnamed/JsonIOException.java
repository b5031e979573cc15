// Stand-in for Gson's JsonIOException: an I/O failure while writing JSON, unchecked.
package unnamed;

public final class JsonIOException extends RuntimeException {
  public JsonIOException(Throwable cause) {
    super(cause);
  }
}
