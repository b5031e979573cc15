// Stand-in for Gson's JsonNull: the JSON null of a tree.
package unnamed;

public final class JsonNull extends JsonElement {
  public static final JsonNull INSTANCE = new JsonNull();

  private JsonNull() {
    super(null);
  }
}
