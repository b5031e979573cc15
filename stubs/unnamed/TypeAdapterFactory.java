// Stand-in for Gson's TypeAdapterFactory: gives the adapter for the types it handles, else null.
package unnamed;

public interface TypeAdapterFactory {
  TypeAdapter create(Gson gson, TypeToken type);
}
