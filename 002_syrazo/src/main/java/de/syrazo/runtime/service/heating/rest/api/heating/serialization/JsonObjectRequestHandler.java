/*
 * Handles a request body already parsed into a JSON object and returns the HTTP response.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.serialization;

import com.google.gson.JsonObject;

import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import javax.annotation.Nonnull;

public interface JsonObjectRequestHandler {
  @Nonnull
  IOLITEHTTPResponse handleRequest(@Nonnull final JsonObject jsonRequest);
}
