/*
 * Holds one shared Gson configured for pretty-printed output; the private constructor throws, so
 * this holder is never instantiated.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonSingleton {

  public static final Gson INSTANCE = new GsonBuilder().setPrettyPrinting().create();

  private GsonSingleton() {
    throw new UnsupportedOperationException("GsonSingleton is a utility class.");
  }

}
