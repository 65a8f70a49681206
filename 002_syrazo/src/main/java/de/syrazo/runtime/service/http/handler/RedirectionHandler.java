package de.syrazo.runtime.service.http.handler;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Instances of this class can be used to create responses which will always return a redirection to the client. The
 * client will be redirected to the URL provided at construction time.
 */
public class RedirectionHandler implements IOLITEHTTPRequestHandler {
  @Nonnull
  private final String redirectionURL;

  /**
   * A null URL fails at construction rather than later when a request is handled.
   */
  public RedirectionHandler(@Nonnull String url) {
    redirectionURL = Objects.requireNonNull(url, "'url' must not be null");
  }

  @Override
  @Nonnull
  public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
    // Request, caller and sub path are ignored. Every request gets a 302 to the same URL.
    return new Redirect302Response(redirectionURL);
  }

  /**
   * The handler holds no per-mapping state, so removal needs no cleanup.
   */
  @Override
  public final void handlerRemoved(@Nonnull String mapping, EntityIdentifier callerEntityID) {
    // Do nothing.
  }

  @Override
  public final String toString() {
    return String.format("%s{redirectionURL=%s}", getClass().getSimpleName(), redirectionURL);
  }
}
