/*
 * Exposes per-app key/value storage as the StorageAPI and keeps it in a single XML resource. On
 * start, startHook gets the local storage from the runtime. It then either creates Storage.xml
 * holding an empty AppStorage, or unmarshals the existing file with JAXB. getAPI returns a
 * StorageAPIRequestProcessorWrapper around an AppStorageRequestProcessor that works on the shared
 * appStorage field. Each write through the wrapper checks access, applies the change and rewrites
 * the whole XML while holding the controller's monitor; reads only check access before delegating.
 * The storage, resource and appStorage fields are set in startHook and must be set before save is
 * called.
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
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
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

/**
 * Controller that owns one app instance's storage state; its constructor is package-private, so
 * instances are created from within this package.
 */
public final class StorageAPIController extends AbstractIOLITEAPIController<StorageAPI> {

	/**
	 * This class wraps the {@link StorageAPIRequestProcessor} instance to
	 * prevent access at the wrong moments in the app lifecycle.
	 * 
	 */
	private final static class StorageAPIRequestProcessorWrapper extends
			AbstractIOLITEAPI implements StorageAPIRequestProcessor {

		/**
		 * In getAPI this is an AppStorageRequestProcessor over the controller's appStorage, so
		 * every change lands in that shared object.
		 */
		private final StorageAPIRequestProcessor processor;
		/**
		 * Supplies the access checks, the monitor that serializes writes, and save, which persists
		 * the data after each change.
		 */
		private final StorageAPIController controller;

		/**
		 * Both arguments are required; a null is rejected here with IllegalArgumentException
		 * instead of surfacing on the first delegated call.
		 */
		StorageAPIRequestProcessorWrapper(
				final StorageAPIRequestProcessor storageAPIRequestProcessor,
				final StorageAPIController storageAPIController) {
			if (storageAPIRequestProcessor == null)
				throw new IllegalArgumentException(
						"storageAPIRequestProcessor argument must not be null");
			if (storageAPIController == null)
				throw new IllegalArgumentException(
						"storageAPIController argument must not be null");

			this.processor = storageAPIRequestProcessor;
			this.controller = storageAPIController;
		}

		/* Binary values */

		@Override
		public void saveBoolean(final String key, final boolean value)
				throws StorageAPIException {
			// The access check comes before the synchronized block, so permission and lifecycle
			// state are checked before any data is changed.
			this.controller.assertWrite();
			// The change and the write happen under the controller's lock, so no other thread can
			// change the data while the snapshot is marshalled.
			synchronized (this.controller) {
				this.processor.saveBoolean(key, value);
				// save rewrites the entire storage, not just this key, so each write costs a full
				// marshal of all maps; the monitor is reentrant, so save's own synchronization on
				// the controller does not block here.
				this.controller.save();
			}
		}

		/**
		 * Reads hold the controller's monitor only during assertRead; the lookup itself runs
		 * outside it.
		 */
		@Override
		public boolean loadBoolean(final String key) throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.loadBoolean(key);
		}

		/* Numerical values */

		@Override
		public void saveInt(final String key, final int value)
				throws StorageAPIException {
			// Same order as saveBoolean: check, then change and persist together under the
			// controller's monitor.
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.saveInt(key, value);
				this.controller.save();
			}
		}

		@Override
		public int loadInt(final String key) throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.loadInt(key);
		}

		@Override
		public void saveDouble(final String key, final double value)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.saveDouble(key, value);
				this.controller.save();
			}
		}

		@Override
		public double loadDouble(final String key) throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.loadDouble(key);
		}

		/* String values */

		@Override
		public void saveString(final String key, final String value)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.saveString(key, value);
				this.controller.save();
			}
		}

		@Override
		public String loadString(final String key) throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.loadString(key);
		}

		/* Int list operations */

		@Override
		public void saveIntList(final String key, final List<Integer> value)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.saveIntList(key, value);
				this.controller.save();
			}
		}

		@Override
		public List<Integer> loadIntList(final String key)
				throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.loadIntList(key);
		}

		@Override
		public void appendIntToList(final String key, final int value)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				// The list change and the rewrite of the file happen together under the lock, like
				// every other write.
				this.processor.appendIntToList(key, value);
				this.controller.save();
			}
		}

		@Override
		public void addIntToList(final String key, final int value, final int index)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				// index is passed on unchanged; how out-of-range positions are handled is up to
				// the processor.
				this.processor.addIntToList(key, value, index);
				this.controller.save();
			}
		}

		/* Double list operations */

		@Override
		public void saveDoubleList(final String key, final List<Double> value)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.saveDoubleList(key, value);
				this.controller.save();
			}
		}

		@Override
		public List<Double> loadDoubleList(final String key)
				throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.loadDoubleList(key);
		}

		@Override
		public void appendDoubleToList(final String key, final double value)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.appendDoubleToList(key, value);
				this.controller.save();
			}
		}

		@Override
		public void addDoubleToList(final String key, final double value, final int index)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.addDoubleToList(key, value, index);
				this.controller.save();
			}
		}

		/* String list operations */

		@Override
		public void saveStringList(final String key, final List<String> value)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.saveStringList(key, value);
				this.controller.save();
			}
		}

		@Override
		public List<String> loadStringList(final String key)
				throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.loadStringList(key);
		}

		@Override
		public void appendStringToList(final String key, final String value)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.appendStringToList(key, value);
				this.controller.save();
			}
		}

		@Override
		public void addStringToList(final String key, final String value, final int index)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.addStringToList(key, value, index);
				this.controller.save();
			}
		}

		/* Delete operations */

		@Override
		public void delete(final String key) throws StorageAPIException {
			// Deleting counts as a write, so it needs write access and triggers a full save.
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.delete(key);
				this.controller.save();
			}
		}

		@Override
		public int getListLength(final String key) throws StorageAPIException {
			// Getting a length is a read, so only read access is checked and nothing is saved.
			this.controller.assertRead();
			return this.processor.getListLength(key);
		}

		@Override
		public void removeFromList(final String key, final int index)
				throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				this.processor.removeFromList(key, index);
				this.controller.save();
			}
		}

		@Override
		public void clear() throws StorageAPIException {
			this.controller.assertWrite();
			synchronized (this.controller) {
				// The processor clears the data and save then runs, so the persisted file reflects
				// the cleared state.
				this.processor.clear();
				this.controller.save();
			}
		}

		@Override
		public List<String> getBooleanKeys() throws StorageAPIException {
			// Key listings are reads and need only read access.
			this.controller.assertRead();
			return this.processor.getBooleanKeys();
		}

		@Override
		public List<String> getIntKeys() throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.getIntKeys();
		}

		@Override
		public List<String> getDoubleKeys() throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.getDoubleKeys();
		}

		@Override
		public List<String> getStringKeys() throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.getStringKeys();
		}

		@Override
		public List<String> getIntListKeys() throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.getIntListKeys();
		}

		@Override
		public List<String> getDoubleListKeys() throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.getDoubleListKeys();
		}

		@Override
		public List<String> getStringListKeys() throws StorageAPIException {
			this.controller.assertRead();
			return this.processor.getStringListKeys();
		}
	}

	private static final Logger LOGGER = LoggerFactory
			.getLogger(StorageAPIController.class);

	/**
	 * Name of the single XML resource, in the local storage root, that holds all of this app
	 * instance's stored values.
	 */
	private static final String RESOURCE_NAME = "Storage.xml";

	/**
	 * In-memory copy of all stored values; set in startHook, either freshly created or
	 * unmarshalled from RESOURCE_NAME, and changed through the processors that getAPI builds.
	 */
	private AppStorage appStorage;
	/**
	 * Handle to the Storage.xml resource; found or created in startHook and written by save.
	 */
	private SYRAZOStorageServiceAccess.IndividualResource resource;
	/**
	 * Local storage obtained in startHook, used to open the resource's input and output streams.
	 */
	private SYRAZOStorageServiceAccess.Storage storage;

	/**
	 * Registers this controller for StorageAPI with the given app instance identifier through the
	 * base class.
	 */
	StorageAPIController(final AppInstanceIdentifier appInstanceIdentifier) {
		super(appInstanceIdentifier, StorageAPI.class);
	}

	/**
	 * This should be used by the storage API wrapper to assert write access and
	 * correct lifecycle state.
	 */
	synchronized void assertWrite() {
		// true requests the write check; assertRead passes false for the read check.
		assertLifecycleStateAndPermission(true);
	}

	/**
	 * This should be used by the storage API wrapper to assert read access and
	 * correct lifecycle state.
	 */
	synchronized void assertRead() {
		assertLifecycleStateAndPermission(false);
	}

	@Override
	public StorageAPI getAPI() {
		// Each call builds a new wrapper and processor over the same appStorage, so all returned
		// APIs share one data set and one lock. A KeyAlreadyExistsException is logged and rethrown
		// as IllegalStateException, since getAPI declares no checked exceptions.
		try {
			return StorageAPI.Factory
					.create(new StorageAPIRequestProcessorWrapper(
							new AppStorageRequestProcessor(appStorage), this));
		} catch (final KeyAlreadyExistsException e) {
			LOGGER.error("Failed to create Storage API due to a problem with the App storage: {}",
					e.getMessage(), e);
			throw new IllegalStateException(e);
		}
	}

	/**
	 * This method asserts that the caller has write access to the API.
	 * Therefore, it is for internal use only. The method marshals the
	 * internal storage data and writes it to the storage resource.
	 * 
	 * @throws StorageAPIException in case of internal errors.
	 */
	synchronized void save() throws StorageAPIException {
		// Checks write access again even when the wrapper has already done so; startHook also goes
		// through this path to write the initial file.
		assertLifecycleStateAndPermission(true);
		// Uses the current fields, so storage, resource and appStorage must already be set; if any
		// is null, saveAppStorage throws IllegalArgumentException.
		saveAppStorage(this.storage, this.resource, this.appStorage);
	}

	/**
	 * Marshals the internal storage data to a stream.
	 * 
	 * @param storage the SYRAZO Storage used to access the local storage.
	 * @param resource the resource for the internal storage.
	 * @param appStorage the internal storage data, e.g. the contents.
	 * @throws StorageDataCorruptedException in case of an error with the XML data.
	 * @throws InternalStorageException in case of an error in the SYRAZO Storage Service.
	 */
	private static void saveAppStorage(final SYRAZOStorageServiceAccess.Storage storage,
			final SYRAZOStorageServiceAccess.IndividualResource resource, final AppStorage appStorage)
			throws StorageDataCorruptedException, InternalStorageException {
		if (storage == null)
			throw new IllegalArgumentException(
					"storage argument must not be null");
		if (resource == null)
			throw new IllegalArgumentException(
					"resource argument must not be null");
		if (appStorage == null)
			throw new IllegalArgumentException(
					"appStorage argument must not be null");

		OutputStream out = null;
		try {
			out = storage.openOutputStream(resource, false);
			// JAXB.marshal writes the whole appStorage object graph as one app-storage XML
			// document to the opened stream.
			JAXB.marshal(appStorage, out);
		} catch (final DataBindingException e) {
			LOGGER.error("Failed to load save storage data due to an unexpected error: {}",
					e.getMessage(), e);
			throw new StorageDataCorruptedException(
					"Failed to save storage data due to an unexpected error");
		} catch (final SYRAZOStorageServiceException e) {
			LOGGER.error("Failed to save storage data due to an error in the SYRAZO Storage Service: {}",
					e.getMessage(), e);
			throw new InternalStorageException(
					"Failed to save storage data due to an error in the SYRAZO Storage Service");
		} finally {
			// out stays null if opening failed, so only a stream that was opened is closed. A
			// failure on close is logged and does not replace an exception already on its way out.
			if (out != null) {
				try {
					out.close();
				} catch (final IOException e) {
					LOGGER.error(e.getMessage(), e);
				}
			}
		}
	}

	@Override
	protected void initializeHook() throws InitializeFailedException {
		LOGGER.debug("initialized");
	}

	@Override
	protected void startHook(final SYRAZORuntime context)
			throws StartFailedException {
		if (context == null)
			throw new IllegalArgumentException("Argument context must not be null");
		LOGGER.debug("starting");
		
		final SYRAZOStorageServiceAccess storageAccess;
		try {
			// Without storage service access the app instance cannot start, so this becomes a
			// StartFailedException.
			storageAccess = context.getServiceAccess(SYRAZOStorageServiceAccess.class);
		} catch (ServiceAccessNotFoundException e) {
			throw new StartFailedException("Missing access to storage service");
		}
		try {
			/**
			 * We need to create our XML file on first start, and need to load
			 * it from file on any subsequent starts.
			 * This might fail in case the storage service is not available,
			 * which will cause the start of the app instance driven by this
			 * controller to fail.
			 */
			storage = storageAccess.getLocalStorage();
			// getIndividualResource returning null is treated as the case where no Storage.xml
			// exists yet.
			resource = storage.getRoot().getIndividualResource(RESOURCE_NAME);
			if (resource == null) {
				LOGGER.debug("App storage resource not found, initializing one");
				// The resource is created first so that save has a target; appStorage is then a
				// new AppStorage whose maps are all still null.
				resource = storage.createIndividualResource(RESOURCE_NAME,
						storage.getRoot());
				appStorage = new AppStorage();
				try {
					// save writes the empty storage at once; its StorageAPIException becomes a
					// StartFailedException carrying the message and the cause.
					save();
				} catch (final StorageAPIException e) {
					throw new StartFailedException(e.getMessage(), e);
				}
			} else {
				InputStream in = null;
				try {
					in = storage.openInputStream(resource);
					// Replaces appStorage with the file's content; malformed XML surfaces as
					// DataBindingException and fails the start.
					appStorage = JAXB.unmarshal(in, AppStorage.class);
				} catch (final DataBindingException e) {
					LOGGER.error("Failed to load storage XML due to an unexpected error: {}",
							e.getMessage(), e);
					throw new StartFailedException(
							"Failed to load storage XML due to an unexpected error");
				} catch (final SYRAZOStorageServiceException e) {
					LOGGER.error("Failed to load storage data due to an error in the SYRAZO Storage Service: {}",
							e.getMessage(), e);
					throw new StartFailedException(
							"Failed to load storage data due to an error in the SYRAZO Storage Service");
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (final IOException e) {
							LOGGER.error(e.getMessage(), e);
						}
					}
				}
			}
		} catch (final SYRAZOStorageServiceException e) {
			// Service errors from getLocalStorage, getIndividualResource or
			// createIndividualResource end the start here, with the message and cause kept.
			throw new StartFailedException(e.getMessage(), e);
		}

		LOGGER.debug("started");
	}

	@Override
	protected void stopHook() throws StopFailedException {
		// Nothing is flushed on stop, because each write through the wrapper has already saved the
		// full storage.
		LOGGER.debug("stopped");
	}

	@Override
	protected void cleanUpHook() throws CleanUpFailedException {
		/* TODO Clean up persistent state? */
		LOGGER.debug("cleaned");
	}

	@Override
	public Object getAPIObjectForBus() throws IOLITEAPIController.APIShouldNotBePublishedException {
		// Publishes a freshly wrapped StorageAPI from getAPI, so bus callers go through the same
		// access checks and saving.
		return getAPI();
	}

	@Override
	public boolean shouldBePublishedOnBus() {
		// Always true, so this controller's API is offered on the bus.
		return true;
	}

}
