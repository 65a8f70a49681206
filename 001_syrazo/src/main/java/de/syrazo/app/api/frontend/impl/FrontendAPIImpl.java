/*
 * Adapts a request processor to the EMF model object for the frontend API: each public operation
 * checks its arguments for null and then forwards to the processor set through setProcessor. The
 * processor is the only collaborator and must be set before any operation. Until then, and again
 * after dispose clears it, every forwarded call fails with IllegalStateException. eInvoke routes
 * reflective EMF operation calls by number to the same public methods, so both paths share the
 * same checks.
 */
package de.syrazo.app.api.frontend.impl;

import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.FrontendAPIException;
import de.syrazo.app.api.frontend.FrontendAPIRequestProcessor;
import de.syrazo.app.api.frontend.metadata.FrontendPackage;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>API</b></em>'.
 */
public class FrontendAPIImpl extends ConcurrentEObjectImpl implements FrontendAPI {

	/**
	 * Request processor for this <code>FrontendAPI</code> implementation.
	 */
	private FrontendAPIRequestProcessor processor;

	protected FrontendAPIImpl() {
		super();
	}

	/**
	 * Set to true only by dispose and never reset; it is read and written only inside the
	 * synchronized dispose and isDisposed.
	 */
	private boolean disposed = false;

	/**
	 * Sets the request processor for this <code>FrontendAPI</code> implementation.
	 * 
	 * @param newProcessor the new request processor instance
	 */
	void setProcessor(FrontendAPIRequestProcessor newProcessor) {
		// A null argument fails with NullPointerException from Validate, so this method cannot
		// clear the processor; clearing happens only in dispose.
		Validate.notNull(newProcessor, "newProcessor must be not null");
		this.processor = newProcessor;
	}

	/**
	 * Returns the current request processor.
	 * 
	 * If there is no processor set, this method will throw an exception.
	 * 
	 * @return the current request processor, never <code>null</code>
	 * @throws IllegalStateException if this API has not been initialized with a processor
	 */
	private FrontendAPIRequestProcessor assertProcessor() {
		// Reads the field once into a local so that the null check and the returned value refer to
		// the same reference, even if dispose clears the field in between.
		FrontendAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("API uninitialized. Use setProcessor(..) to set a processor first.");
		}
		return processorReference;
	}

	@Override
	protected EClass eStaticClass() {
		return FrontendPackage.Literals.FRONTEND_API;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerDefaultRequestHandler(IOLITEHTTPRequestHandler requestHandler) throws FrontendAPIException {
		// Arguments are validated before the processor lookup, so a null handler raises
		// NullPointerException even on an uninitialized or disposed API.
		Validate.notNull(requestHandler, "requestHandler must be not null");
		assertProcessor().registerDefaultRequestHandler(requestHandler);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String registerRequestHandler(String path, IOLITEHTTPRequestHandler requestHandler)
			throws FrontendAPIException {
		Validate.notNull(path, "path must be not null");
		Validate.notNull(requestHandler, "requestHandler must be not null");
		return assertProcessor().registerRequestHandler(path, requestHandler);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getBaseURI() {
		return assertProcessor().getBaseURI();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String registerPublicRequestHandler(
			String path, IOLITEHTTPRequestHandler requestHandler
	) throws FrontendAPIException {
		Validate.notNull(path, "path must be not null");
		Validate.notNull(requestHandler, "requestHandler must be not null");
		return assertProcessor().registerPublicRequestHandler(path, requestHandler);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String registerPublicClasspathStaticResource(String path, String resourceName)
			throws FrontendAPIException {
		Validate.notNull(path, "path must be not null");
		Validate.notNull(resourceName, "resourceName must be not null");
		return assertProcessor().registerPublicClasspathStaticResource(path, resourceName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String registerClasspathStaticResource(String path, String resourceName) throws FrontendAPIException {
		Validate.notNull(path, "path must be not null");
		Validate.notNull(resourceName, "resourceName must be not null");
		return assertProcessor().registerClasspathStaticResource(path, resourceName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unregister(String path) throws FrontendAPIException {
		Validate.notNull(path, "path must be not null");
		assertProcessor().unregister(path);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unregisterAll() throws FrontendAPIException {
		assertProcessor().unregisterAll();
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		// Operation numbers map to 0 registerDefaultRequestHandler, 1 registerRequestHandler, 2
		// registerClasspathStaticResource, 3 unregister, 4 unregisterAll, 5 getBaseURI, 6
		// registerPublicRequestHandler and 7 registerPublicClasspathStaticResource; any other
		// number goes to the superclass. Arguments are taken by position and cast, so a wrong type
		// or a short list surfaces as a wrapped exception.
		switch (operationID) {
			case 0:
				try {
					// Void operations report null as their reflective result.
					registerDefaultRequestHandler((IOLITEHTTPRequestHandler) arguments.get(0));
					return null;
				} catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 1:
				try {
					return registerRequestHandler((String) arguments.get(0), (IOLITEHTTPRequestHandler) arguments.get(1));
				} catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 2:
				try {
					return registerClasspathStaticResource((String) arguments.get(0), (String) arguments.get(1));
				} catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 3:
				try {
					unregister((String) arguments.get(0));
					return null;
				} catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 4:
				try {
					unregisterAll();
					return null;
				} catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 5:
				// Unlike the other cases this call is not wrapped, so an IllegalStateException
				// from a missing processor reaches the caller directly instead of as an
				// InvocationTargetException.
				return getBaseURI();
			case 6:
				try {
					return registerPublicRequestHandler((String) arguments.get(0), (IOLITEHTTPRequestHandler) arguments.get(1));
				} catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 7:
				try {
					return registerPublicClasspathStaticResource((String) arguments.get(0), (String) arguments.get(1));
				} catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public final synchronized void dispose() {
		// A second dispose returns early and leaves the state as the first call set it.
		if (disposed) {
			return;
		}
		// Dropping the processor makes every later forwarded call fail in assertProcessor.
		this.processor = null;
		disposed = true;
	}

	@Override
	public final synchronized boolean isDisposed() {
		return disposed;
	}
} //FrontendAPIImpl
