package de.syrazo.app.api.storage;

import de.syrazo.api.eobject.IOLITEAPIEObject;
import de.syrazo.app.api.storage.impl.StorageAPIImplFactory;

import org.eclipse.emf.ecore.EObject;

/**
 * The StorageAPI provides methods to persist data of an app instance.
 */
public interface StorageAPI extends StorageAPIRequestProcessor, IOLITEAPIEObject, EObject {

	/**
	 *
	 * @noextend This class is not intended to be subclassed by clients.
	 */
	public final static class Factory {
		
		/**
		 * Wraps the given request processor as a StorageAPI; construction is left entirely to
		 * StorageAPIImplFactory.
		 */
		public static StorageAPI create(StorageAPIRequestProcessor storageAPIRequestProcessor) {
			return StorageAPIImplFactory.create(storageAPIRequestProcessor);
		}
	}
}
