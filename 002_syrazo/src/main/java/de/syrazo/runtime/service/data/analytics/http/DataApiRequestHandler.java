/*
 * Implements the HTTP request handler callbacks for handling a request and for being removed, with
 * no processing of either.
 */
package de.syrazo.runtime.service.data.analytics.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import javax.annotation.Nonnull;

public class DataApiRequestHandler implements IOLITEHTTPRequestHandler
{

  @Nonnull
  @Override
  public IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath)
  {

    return null;
  }

  /**
   * Receives the mapping and the caller when the handler is removed; nothing is held that would
   * need releasing.
   */
  @Override
  public void handlerRemoved(@Nonnull String mapping, EntityIdentifier callerEntityID)
  {

  }
}
