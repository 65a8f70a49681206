/*
 * Declares the HTTP facade contract: start with a base URL, then for each URL get a Builder,
 * choose public or per-user access, and register a handler with with. The returned URLHandle
 * withdraws that registration through remove.
 */
package de.syrazo.runtime.service.data.analytics.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;

import javax.annotation.Nonnull;

public interface HTTPServiceFacade extends AutoCloseable
{
  void start(@Nonnull String baseURL) throws IOLITEHTTPServiceException;

  Builder handle(@Nonnull String url);

  interface URLHandle
  {
    void remove();
  }

  /**
   * Access settings must be chosen before with, since with performs the registration.
   */
  interface Builder
  {
    @Nonnull
    URLHandle with(@Nonnull IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException;

    @Nonnull
    Builder restrictedFor(@Nonnull EntityIdentifier allowedUser);

    @Nonnull
    Builder forPublicAccess();
  }
}
