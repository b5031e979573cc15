// Stand-in for Gson's JsonNull: the JSON null of a tree.
package unnamed;

public final class JsonNullValue extends ConfigValue {
  public static final JsonNullValue INSTANCE = new JsonNullValue();

  private JsonNullValue() {
    super(null);
  }
}
