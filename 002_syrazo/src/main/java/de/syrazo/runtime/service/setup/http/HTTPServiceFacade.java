/*
 * Contract for running an HTTP service and serving handlers at URLs. handle(url) returns a
 * builder, the builder's with(handler) registers that handler, and the returned handle's remove()
 * withdraws it again. start takes a root path, stop ends serving, and session tokens are issued
 * per consumer entity.
 */
package de.syrazo.runtime.service.setup.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;

import javax.annotation.Nonnull;

public interface HTTPServiceFacade {
	
	public interface Builder {
		
		@Nonnull
		URLHandle with(@Nonnull IOLITEHTTPRequestHandler requestHandler) throws IOLITEHTTPServiceException;
		
	}
	
	public interface URLHandle {
		
		void remove();
		
	}
	
	@Nonnull
	Builder handle(@Nonnull String targetURL);
	
	void start(@Nonnull String rootPath) throws IOLITEHTTPServiceException;
	
	void stop();
	
	@Nonnull
	String generateSessionToken(@Nonnull EntityIdentifier consumerEntityID) throws SessionTokenGenerationException;
	
}
