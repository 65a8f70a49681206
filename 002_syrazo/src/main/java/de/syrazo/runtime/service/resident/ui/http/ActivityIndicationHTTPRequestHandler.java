/*
 * Answers every request on the "indicateActivity" path with an empty 200 OK, whatever the method,
 * caller or sub-path, so a client can call it to signal activity; CommonRequestHandlerController
 * registers it while started.
 */
package de.syrazo.runtime.service.resident.ui.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Minimal HTTP request handler used to indicate activity in resident UI; always answers with OK.
 */
public class ActivityIndicationHTTPRequestHandler implements IOLITEHTTPRequestHandler
{
	/**
	 * Mapping under which CommonRequestHandlerController registers this handler through
	 * HTTPServiceFacade.
	 */
	public static final String CONTEXT_PATH = "indicateActivity";

	@Override
	@Nonnull
	public IOLITEHTTPResponse handleRequest(@Nonnull final IOLITEHTTPRequest req,
	                                        @Nonnull final EntityIdentifier callerEntityID,
	                                        @Nullable final String subPath)
	{
		return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.OK);
	}

	/**
	 * Nothing is held per mapping, so there is nothing to release.
	 */
	@Override
	public void handlerRemoved(@Nonnull final String mapping,
	                           @Nonnull final EntityIdentifier entityIdentifier)
	{
		// Just to implement the handlerRemoved method
	}
}
