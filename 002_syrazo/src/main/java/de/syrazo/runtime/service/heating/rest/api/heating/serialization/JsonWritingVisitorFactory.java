/*
 * Creates a heating-component visitor bound to a given JsonWriter, letting callers choose which
 * visitor writes into it.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.serialization;

import com.google.gson.stream.JsonWriter;

import de.syrazo.runtime.service.heating.rest.api.heating.HeatingComponentVisitor;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface JsonWritingVisitorFactory {
  @Nonnull
  HeatingComponentVisitor create(@Nonnull final JsonWriter writer);
}
