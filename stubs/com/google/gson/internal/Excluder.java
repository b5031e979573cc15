// Stand-in for Gson's Excluder: which fields reflective (de)serialization leaves out.
package com.google.gson.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class Excluder {
  public static final Excluder DEFAULT = new Excluder();

  /** Static, transient and compiler-made fields are left out, as by Gson's default. */
  public boolean excludes(Field field) {
    return (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic();
  }
}
