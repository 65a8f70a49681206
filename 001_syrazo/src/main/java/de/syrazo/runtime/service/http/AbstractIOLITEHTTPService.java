package de.syrazo.runtime.service.http;

import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;

/**
 * Abstract implementation for {@link IOLITEHTTPService}.
 */
public abstract class AbstractIOLITEHTTPService extends AbstractSYRAZORuntimeService<IOLITEHTTPServiceAccess> implements IOLITEHTTPService {
	
	/**
	 * Constructs a new instance of <code>AbstractIOLITEHTTPService</code> with its identifier and proper {@link IOLITEHTTPServiceAccess} class.
	 */
	protected AbstractIOLITEHTTPService() {
		
		// Binds this service to its fixed identifier and to IOLITEHTTPServiceAccess as its access
		// type.
		super(IOLITEHTTPService.IDENTIFIER, IOLITEHTTPServiceAccess.class);
	}
}
