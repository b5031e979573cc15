package com.google.android.apps.diagnosticstool.triagecode.builder;

import unnamed.TypeAdapter;
import unnamed.Gson;
import unnamed.TriageCodesModel;
import unnamed.TriageCodesModelAdapter;
import unnamed.TypeAdapterFactory;
import unnamed.TypeToken;

/**
 * Gives the JSON adapter of the AutoValue triage-code model to the mapper that holds this factory.
 */
public final class AutoValueGson_AutoValueGsonTypeAdapterFactory implements TypeAdapterFactory {
  @Override
  public TypeAdapter create(Gson gson, TypeToken type) {
    return TriageCodesModel.class.isAssignableFrom(type.rawType) ? new TriageCodesModelAdapter(gson) : null;
  }
}
