/*
 * The single access object handed to components by the started remote access service. Disposing it
 * only writes a debug log line and releases nothing else.
 */
package de.syrazo.runtime.service.remoteaccess.impl;

import de.syrazo.runtime.service.remoteaccess.SYRAZORemoteAccessServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RemoteAccessServiceAccess extends AbstractDisposeable implements SYRAZORemoteAccessServiceAccess {

	private final static Logger LOGGER = LoggerFactory.getLogger(RemoteAccessServiceAccess.class);
	
	@Override
	protected final void disposeHook() {
		LOGGER.debug("RemoteAccessServiceAccess disposeHook called.");		
	}
	

}
