// Stand-in for Gson's TypeAdapterFactory: gives the adapter for the types it handles, else null.
package unnamed;

public interface TypeAdapterFactory {
  JsonAdapter create(JsonSettings gson, TypeToken type);
}
