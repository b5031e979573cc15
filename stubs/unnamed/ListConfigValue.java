// Stand-in for Gson's JsonArray: the elements of a JSON array.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListConfigValue extends ConfigValue {
  public final List<ConfigValue> elements = new ArrayList<>();

  public ListConfigValue() {
    super(null);
  }

  @Override
  public Iterable getValues() {
    return elements;
  }
}
