/*
 * Exposes an app instance's key-value storage as an API whose data lives in memory as one
 * AppStorage and is persisted as XML in a single resource of the local storage service. startHook
 * must run first: it obtains the storage service, then either loads that XML resource or creates
 * it and saves a new AppStorage into it. getAPI wraps a processor over the shared AppStorage in
 * StorageAPIRequestProcessorWrapper, which checks access on every call and, after each mutating
 * call, writes the whole AppStorage back through save while holding the controller's lock. The
 * storage, resource and appStorage fields are the state all these paths share.
 */
package de.syrazo.app.api.storage.controller;

import de.syrazo.api.AbstractIOLITEAPI;
import de.syrazo.app.api.storage.InternalStorageException;
import de.syrazo.app.api.storage.KeyAlreadyExistsException;
import de.syrazo.app.api.storage.StorageAPI;
import de.syrazo.app.api.storage.StorageAPIException;
import de.syrazo.app.api.storage.StorageAPIRequestProcessor;
import de.syrazo.app.api.storage.StorageDataCorruptedException;
import de.syrazo.app.api.storage.controller.impl.AppStorage;
import de.syrazo.app.api.storage.controller.impl.AppStorageRequestProcessor;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.xml.bind.DataBindingException;
import javax.xml.bind.JAXB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StorageAPIController extends AbstractIOLITEAPIController<StorageAPI> {

	/**
	 * Puts an access check in front of every delegated call. Mutating calls hold the controller's
	 * monitor across the check, the processor call and save, so no other write can change the data
	 * between one write and its persistence; the nested calls to the synchronized assertWrite and
	 * save re-enter that same monitor, which Java allows. Read calls take the lock only inside
	 * assertRead, not around the processor call.
	 */
	private static final class StorageAPIRequestProcessorWrapper extends AbstractIOLITEAPI implements StorageAPIRequestProcessor {

		private final StorageAPIRequestProcessor processor;
		private final StorageAPIController controller;

		/**
		 * Both references are required; a null either one fails here instead of on the first API
		 * call.
		 */
		StorageAPIRequestProcessorWrapper(StorageAPIRequestProcessor storageAPIRequestProcessor, StorageAPIController storageAPIController) {
			if (storageAPIRequestProcessor == null) {
				throw new IllegalArgumentException("storageAPIRequestProcessor argument must not be null");
			}
			if (storageAPIController == null) {
				throw new IllegalArgumentException("storageAPIController argument must not be null");
			}
			processor = storageAPIRequestProcessor;
			controller = storageAPIController;
		}

		/**
		 * Every write follows this order: check write access, apply the change through the
		 * processor, then rewrite the whole storage resource. If the processor throws, save is
		 * skipped; if save throws, the processor call has already returned normally, so the caller
		 * gets an exception after the change went through the processor.
		 */
		@Override
		public void addDoubleToList(String key, double value, int index) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.addDoubleToList(key, value, index);
				controller.save();
			}
		}

		@Override
		public void addIntToList(String key, int value, int index) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.addIntToList(key, value, index);
				controller.save();
			}
		}

		@Override
		public void addStringToList(String key, String value, int index) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.addStringToList(key, value, index);
				controller.save();
			}
		}

		@Override
		public void appendDoubleToList(String key, double value) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.appendDoubleToList(key, value);
				controller.save();
			}
		}

		@Override
		public void appendIntToList(String key, int value) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.appendIntToList(key, value);
				controller.save();
			}
		}

		@Override
		public void appendStringToList(String key, String value) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.appendStringToList(key, value);
				controller.save();
			}
		}

		@Override
		public void clear() throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.clear();
				controller.save();
			}
		}

		@Override
		public void delete(String key) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.delete(key);
				controller.save();
			}
		}

		/**
		 * Every read follows this pattern: check read access, then return the processor's result
		 * without saving. The monitor is released once assertRead returns, so a read can run while
		 * another thread's write holds the controller's lock.
		 */
		@Override
		public List<String> getBooleanKeys() throws StorageAPIException {
			controller.assertRead();
			return processor.getBooleanKeys();
		}

		@Override
		public List<String> getDoubleKeys() throws StorageAPIException {
			controller.assertRead();
			return processor.getDoubleKeys();
		}

		@Override
		public List<String> getDoubleListKeys() throws StorageAPIException {
			controller.assertRead();
			return processor.getDoubleListKeys();
		}

		@Override
		public List<String> getIntKeys() throws StorageAPIException {
			controller.assertRead();
			return processor.getIntKeys();
		}

		@Override
		public List<String> getIntListKeys() throws StorageAPIException {
			controller.assertRead();
			return processor.getIntListKeys();
		}

		@Override
		public int getListLength(String key) throws StorageAPIException {
			controller.assertRead();
			return processor.getListLength(key);
		}

		@Override
		public List<String> getStringKeys() throws StorageAPIException {
			controller.assertRead();
			return processor.getStringKeys();
		}

		@Override
		public List<String> getStringListKeys() throws StorageAPIException {
			controller.assertRead();
			return processor.getStringListKeys();
		}

		@Override
		public boolean loadBoolean(String key) throws StorageAPIException {
			controller.assertRead();
			return processor.loadBoolean(key);
		}

		@Override
		public double loadDouble(String key) throws StorageAPIException {
			controller.assertRead();
			return processor.loadDouble(key);
		}

		@Override
		public List<Double> loadDoubleList(String key) throws StorageAPIException {
			controller.assertRead();
			return processor.loadDoubleList(key);
		}

		@Override
		public int loadInt(String key) throws StorageAPIException {
			controller.assertRead();
			return processor.loadInt(key);
		}

		@Override
		public List<Integer> loadIntList(String key) throws StorageAPIException {
			controller.assertRead();
			return processor.loadIntList(key);
		}

		@Override
		public String loadString(String key) throws StorageAPIException {
			controller.assertRead();
			return processor.loadString(key);
		}

		@Override
		public List<String> loadStringList(String key) throws StorageAPIException {
			controller.assertRead();
			return processor.loadStringList(key);
		}

		@Override
		public void removeFromList(String key, int index) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.removeFromList(key, index);
				controller.save();
			}
		}

		@Override
		public void saveBoolean(String key, boolean value) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.saveBoolean(key, value);
				controller.save();
			}
		}

		@Override
		public void saveDouble(String key, double value) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.saveDouble(key, value);
				controller.save();
			}
		}

		@Override
		public void saveDoubleList(String key, List<Double> value) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.saveDoubleList(key, value);
				controller.save();
			}
		}

		@Override
		public void saveInt(String key, int value) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.saveInt(key, value);
				controller.save();
			}
		}

		@Override
		public void saveIntList(String key, List<Integer> value) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.saveIntList(key, value);
				controller.save();
			}
		}

		@Override
		public void saveString(String key, String value) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.saveString(key, value);
				controller.save();
			}
		}

		@Override
		public void saveStringList(String key, List<String> value) throws StorageAPIException {
			synchronized (controller) {
				controller.assertWrite();
				processor.saveStringList(key, value);
				controller.save();
			}
		}

	}

	private static final Logger LOGGER = LoggerFactory.getLogger(StorageAPIController.class);

	/**
	 * Name of the single resource directly under the local storage root that holds the XML of the
	 * whole AppStorage.
	 */
	private static final String RESOURCE_NAME = "Storage.xml";

	/**
	 * Serializes the entire AppStorage as XML with JAXB into an output stream opened on the
	 * resource. Binding failures become StorageDataCorruptedException and storage service failures
	 * become InternalStorageException; only a message travels with the new exception, while the
	 * original is logged here with its stack trace.
	 */
	private static void saveAppStorage(SYRAZOStorageServiceAccess.Storage storage, SYRAZOStorageServiceAccess.IndividualResource resource, AppStorage appStorage) throws StorageDataCorruptedException, InternalStorageException {
		if (storage == null) {
			throw new IllegalArgumentException("storage argument must not be null");
		}
		if (resource == null) {
			throw new IllegalArgumentException("resource argument must not be null");
		}
		if (appStorage == null) {
			throw new IllegalArgumentException("appStorage argument must not be null");
		}
		OutputStream out = null;
		try {
			out = storage.openOutputStream(resource);
			JAXB.marshal(appStorage, out);
		} catch (DataBindingException e) {
			LOGGER.error("Failed to load save storage data due to an unexpected error: {}", e.getMessage(), e);
			throw new StorageDataCorruptedException("Failed to save storage data due to an unexpected error");
		} catch (SYRAZOStorageServiceException e) {
			LOGGER.error("Failed to save storage data due to an error in the SYRAZO Storage Service: {}", e.getMessage(), e);
			throw new InternalStorageException("Failed to save storage data due to an error in the SYRAZO Storage Service");
		} finally {
			// The stream is closed even when marshalling fails; a close failure is only logged, so
			// after a successful marshal the save still counts as successful.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					LOGGER.error(e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Shared state assigned only in startHook and read by getAPI and save; each stays null until
	 * startHook assigns it.
	 */
	private AppStorage appStorage;
	private SYRAZOStorageServiceAccess.IndividualResource resource;
	private SYRAZOStorageServiceAccess.Storage storage;

	StorageAPIController(AppInstanceIdentifier appInstanceIdentifier) {
		super(appInstanceIdentifier, StorageAPI.class);
	}

	/**
	 * Builds a new processor and wrapper on each call, all over the same appStorage instance and
	 * synchronizing on this controller. A KeyAlreadyExistsException raised while building the API
	 * is logged and rethrown unchecked as IllegalStateException.
	 */
	@Override
	public StorageAPI getAPI() {
		try {
			return StorageAPI.Factory.create(new StorageAPIRequestProcessorWrapper(new AppStorageRequestProcessor(appStorage), this));
		} catch (KeyAlreadyExistsException e) {
			LOGGER.error("Failed to create Storage API due to a problem with the App storage: {}", e.getMessage(), e);
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Object getAPIObjectForBus() throws IOLITEAPIController.APIShouldNotBePublishedException {
		// Each request for the bus object builds a fresh API instance through getAPI.
		return getAPI();
	}

	@Override
	public boolean shouldBePublishedOnBus() {
		return true;
	}

	@Override
	protected void cleanUpHook() {
		LOGGER.debug("cleaned");
	}

	@Override
	protected void initializeHook() {
		LOGGER.debug("initialized");
	}

	/**
	 * Resolves the storage service, then loads or creates the XML resource; each failure handled
	 * here is rethrown as StartFailedException, which aborts the start.
	 */
	@Override
	protected void startHook(SYRAZORuntime context) {
		if (context == null) {
			throw new IllegalArgumentException("Argument context must not be null");
		}
		LOGGER.debug("starting");
		SYRAZOStorageServiceAccess storageAccess;
		try {
			storageAccess = context.getServiceAccess(SYRAZOStorageServiceAccess.class);
		} catch (ServiceAccessNotFoundException e) {
			throw new StartFailedException("Missing access to storage service");
		}
		// The outer catch covers storage service errors from getLocalStorage, getRoot and
		// createIndividualResource; errors from opening the input stream are caught by the inner
		// handler with their own message.
		try {
			storage = storageAccess.getLocalStorage();
			resource = storage.getRoot().getIndividualResource(RESOURCE_NAME);
			// No resource yet: create it, start from a new AppStorage and save at once so the
			// resource holds valid XML for the next start; save also runs the write check, and any
			// StorageAPIException aborts the start.
			if (resource == null) {
				LOGGER.debug("App storage resource not found, initializing one");
				resource = storage.createIndividualResource(RESOURCE_NAME, storage.getRoot());
				appStorage = new AppStorage();
				try {
					save();
				} catch (StorageAPIException e) {
					throw new StartFailedException(e.getMessage(), e);
				}
			} else {
				// Otherwise JAXB reads the whole data set back into a new AppStorage; a binding
				// failure surfaces as DataBindingException and aborts the start.
				InputStream in = null;
				try {
					in = storage.openInputStream(resource);
					appStorage = JAXB.unmarshal(in, AppStorage.class);
				} catch (DataBindingException e) {
					LOGGER.error("Failed to load storage XML due to an unexpected error: {}", e.getMessage(), e);
					throw new StartFailedException("Failed to load storage XML due to an unexpected error");
				} catch (SYRAZOStorageServiceException e) {
					LOGGER.error("Failed to load storage data due to an error in the SYRAZO Storage Service: {}", e.getMessage(), e);
					throw new StartFailedException("Failed to load storage data due to an error in the SYRAZO Storage Service");
				} finally {
					// Closing happens on every path out of the load; a close failure is only
					// logged and does not undo a successful load.
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							LOGGER.error(e.getMessage(), e);
						}
					}
				}
			}
		} catch (SYRAZOStorageServiceException e) {
			throw new StartFailedException(e.getMessage(), e);
		}
		LOGGER.debug("started");
	}

	@Override
	protected void stopHook() {
		LOGGER.debug("stopped");
	}

	/**
	 * Read and write checks share one base-class check, with the flag selecting write access; both
	 * synchronize on the controller, the same monitor the wrapper's writes hold.
	 */
	synchronized void assertRead() {
		assertLifecycleStateAndPermission(false);
	}

	synchronized void assertWrite() {
		assertLifecycleStateAndPermission(true);
	}

	/**
	 * Checks write access again before writing; synchronized so concurrent writes cannot
	 * interleave their marshal calls.
	 */
	synchronized void save() throws StorageAPIException {
		// startHook calls save without a prior assertWrite, so on that path this is the only write
		// check.
		assertLifecycleStateAndPermission(true);
		// The whole AppStorage is written, not just the changed key, so each write costs a full
		// XML serialization of all stored data.
		saveAppStorage(storage, resource, appStorage);
	}

}
