package de.syrazo.runtime.service.hcc.settings;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.Setting;
import de.syrazo.models.settings.util.SettingsModelUtility;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.service.update.SYRAZOUpdateServiceAccess;
import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateObserver;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observes SYRAZOUpdate occurrences
 * <p>
 * Unregisters itself as observer of update service access on the {@link SYRAZOUpdateServiceAccess} as soon as dispose is called.
 */
public class HCCSettingsUpdateObserver implements UpdateObserver {

	private static final Logger LOGGER = LoggerFactory.getLogger(HCCSettingsUpdateObserver.class);

	private Update update;

	private final SYRAZOUpdateServiceAccess updateServiceAccess;

	private final Setting<String> updateSetting;

	private final Operation updateOperation;

	private final SYRAZORuntime runtimeContext;

	/**
	 * Constructor
	 * 
	 * @param runtime
	 *            Runtime context
	 * @param updateSetting
	 *            Setting which holds the update version
	 * @param updateOperation
	 *            Operation for updating Runtime
	 * @throws ServiceAccessNotFoundException
	 *             If the {@link SYRAZOUpdateServiceAccess} cannot be found via {@link SYRAZORuntime#getServiceAccess(java.lang.Class)}
	 */
	public HCCSettingsUpdateObserver(final SYRAZORuntime runtime, final Setting<String> updateSetting, final Operation updateOperation) throws ServiceAccessNotFoundException {

		this.runtimeContext = Validate.notNull(runtime, "runtime must not be null");
		this.updateSetting = Validate.notNull(updateSetting, "updateSetting must not be null");
		this.updateOperation = Validate.notNull(updateOperation, "updateOperation must not be null");

		this.updateServiceAccess = this.runtimeContext.getServiceAccess(SYRAZOUpdateServiceAccess.class);
		// Registration happens last, so a getServiceAccess failure leaves nothing registered and
		// no callback can reach a half-built observer.
		this.updateServiceAccess.registerUpdateObserver(this);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Updates the general setting and the value of the update operation.
	 */
	@Override
	public void onNewUpdateAvailable(final Update newUpdate) {

		Validate.notNull(newUpdate, "newUpdate must be not null");

		LOGGER.debug("SYRAZO update available : {}", newUpdate.getId());

		// The update is stored before the operation and the setting change, so anything reacting
		// to either already sees it through getUpdate.
		setUpdate(newUpdate);
		// The operation is added on every announcement; addUpdateOperation skips it once present,
		// so repeated announcements add no duplicates.
		this.addUpdateOperation();
		// An id that is null or empty shows as "-" in the setting.
		this.updateSetting.setValue(getSYRAZOUpdateVersion(newUpdate));
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Does nothing yet!
	 */
	@Override
	public void onFailedUpdate(final Update failedUpdate) {
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Does nothing yet!
	 */
	@Override
	public void onSuccessfulUpdate(final Update successfulUpdate) {
	}

	/**
	 * Returns the available update (null if no update is available).
	 * <p>
	 * Access is synchronized so that the returned update may be changed while the observed or updated routines set a new update.
	 * 
	 * @return an {@link Update} instance or null
	 */
	synchronized Update getUpdate() {
		return this.update;
	}

	/**
	 * Sets the current update or null (no update).
	 * <p>
	 * Access is synchronized so that the returned update may be changed while the observed or updated routines set a new update.
	 * 
	 * @param firmwareUpdate
	 *            to set
	 */
	private synchronized void setUpdate(final Update firmwareUpdate) {
		update = firmwareUpdate;
	}

	/**
	 * Performs the removal of the observer on the service access.
	 */
	protected void dispose() {

		// When the service access is already disposed, the observer is not removed here.
		if (!this.updateServiceAccess.isDisposed()) {
			this.updateServiceAccess.removeUpdateObserver(HCCSettingsUpdateObserver.this);
		} // else observer has already been removed; thus do nothing
	}

	/**
	 * Executes the installation of the available update is any.
	 * <p>
	 * Trigger update execution can lead to a SYRAZO Runtime restart!
	 * 
	 * @return a {@link OperationResult} Operation result; null is never returned
	 */
	protected OperationResult operationUpdate() {

		LOGGER.debug("Called update installation.");

		// Nothing is scheduled without an update; an error result is returned and no exception is
		// thrown.
		if (getUpdate() == null) {

			LOGGER.error("No update set.");

			return SettingsModelUtility.error("No update available.", null);
		}

		try {

			// update even may not finish if it leads to a perform SYRAZO Runtime shutdown
			this.runtimeContext.getScheduler().execute(new Runnable() {

				@Override
				public void run() {

					try {
						LOGGER.debug("About to call update install().");

						// The update is read again when the task runs, so a newer update set in
						// the meantime is the one installed.
						getUpdate().install();
					}
					catch (Exception e) {

						// Install failures are only logged; the caller has already been given
						// success.
						LOGGER.error("Caught exception while installing update : {}", e.getMessage(), e);
					}
				}
			});
		}
		catch (Exception ex) { // ensure that no exception is propagated

			LOGGER.error("Could not execute runnable on scheduler due to: {}", ex.getMessage(), ex);

			return SettingsModelUtility.error("Could not install update du to an internal error.", null);
		}

		return SettingsModelUtility.success();
	}

	/**
	 * Returns the SYRAZO update version string form the passed {@link Update} instance or "-" if not such information is available.
	 * 
	 * @param update
	 *            instance from which the version should be returned; must not be null
	 * @return a String the SYRAZO update version string or "-" if unknown
	 */
	private static String getSYRAZOUpdateVersion(final Update update) {

		Validate.notNull(update, "update must be not null");

		// For example, an id of "" or null gives "-", while "1.2" is returned unchanged.
		return update.getId() != null && update.getId().length() != 0 ? update.getId() : "-";
	}

	/**
	 * Adds the configured operation if not it has not been added yet.
	 */
	private void addUpdateOperation() {

		// The operation is added to the list its own model returns, so the change is visible
		// wherever that model is used.
		List<Operation> topLevelOperations = this.updateOperation.getModel().getOperations();

		if (!topLevelOperations.contains(this.updateOperation)) {

			topLevelOperations.add(this.updateOperation);
		} // else operation has already been added

	}
}
