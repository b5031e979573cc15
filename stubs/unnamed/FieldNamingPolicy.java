// Stand-in for Gson's FieldNamingPolicy: how field names become JSON names.
package unnamed;

public enum FieldNamingPolicy {
  /** A field's JSON name is its Java name. */
  IDENTITY
}
