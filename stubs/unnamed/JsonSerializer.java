// Stand-in for Gson's JsonSerializer: turns a value of one type into a JSON tree.
package unnamed;

import java.lang.reflect.Type;

public interface JsonSerializer {
  ConfigValue serialize(Object src, Type typeOfSrc, JsonSettings context);
}
