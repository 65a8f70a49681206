package de.syrazo.runtime.service.data.analytics.access;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.api.analytics.UrlPattern;
import de.syrazo.common.identifier.EntityIdentifier;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Publishes data providers over REST. Each call returns a handle for the exposed provider.
 */
public interface DataProviderServer {

  /**
   * Exposes the given {@link DataProvider} to a REST server using the given {@link EntityIdentifier} as alias.
   * @param aProvider the {@link DataProvider}.
   * @param anIdentifier the {@link EntityIdentifier}.
   * @return the {@link RESTHandle}
   * @throws IOException In case an I/O error occurred.
   */
  @Nonnull
  RESTHandle expose(final @Nonnull DataProvider aProvider, final @Nonnull EntityIdentifier anIdentifier) throws IOException;


  /**
   * Exposes the given {@link DataProvider} to a REST server using the given {@link EntityIdentifier} as alias and only serving HTTP requests matching the given {@link UrlPattern}.
   * @param aProvider the {@link DataProvider}.
   * @param anIdentifier the {@link EntityIdentifier}.
   * @param aPattern the {@link UrlPattern}.
   * @return the {@link RESTHandle}
   * @throws IOException In case an I/O error occurred.
   */
  @Nonnull
  RESTHandle expose(final @Nonnull DataProvider aProvider, final @Nonnull EntityIdentifier anIdentifier, final @Nonnull UrlPattern aPattern) throws IOException;


}
