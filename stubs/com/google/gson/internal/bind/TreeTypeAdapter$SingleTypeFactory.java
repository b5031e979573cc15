// Stand-in for Gson's TreeTypeAdapter.SingleTypeFactory: writes values of one type through the JsonSerializer registered for it.
package com.google.gson.internal.bind;

import java.io.IOException;

import unnamed.JsonElement;
import unnamed.TypeAdapter;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.JsonSerializer;
import unnamed.Gson;
import unnamed.TypeAdapterFactory;
import unnamed.TypeToken;

public final class TreeTypeAdapter$SingleTypeFactory implements TypeAdapterFactory {
  private final JsonSerializer serializer;
  private final TypeToken exactType;
  private final boolean matchRawType;

  public TreeTypeAdapter$SingleTypeFactory(Object typeAdapter, TypeToken exactType, boolean matchRawType) {
    this.serializer = (JsonSerializer) typeAdapter;
    this.exactType = exactType;
    this.matchRawType = matchRawType;
  }

  @Override
  public TypeAdapter create(Gson gson, TypeToken type) {
    boolean matches = exactType.type.equals(type.type) || (matchRawType && exactType.type == type.rawType);
    if (!matches) {
      return null;
    }
    return new TypeAdapter() {
      @Override
      public void write(JsonOutput out, Object value) throws IOException {
        JsonElement tree = value == null ? null : serializer.serialize(value, type.type, gson);
        gson.getAdapter(JsonElement.class).write(out, tree);
      }

      @Override
      public Object read(JsonInput in) {
        // Gson's TreeTypeAdapter hands reading to the next adapter for the type when no
        // deserializer is registered; this stub throws instead.
        throw new UnsupportedOperationException("Only a serializer is registered for " + type.type);
      }
    };
  }
}
