/*
 * Publishes an install-update operation and an update-number setting that track the update
 * service. UpdateServiceAdapter calls updateAvailable or updateNotAvailable, which set the
 * setting's value and add the operation to, or remove it from, the shared operations list.
 * Executing that operation fetches the adapter's current update task and schedules it on the given
 * scheduler two seconds later. Disposing this object disposes the adapter.
 */
package de.syrazo.runtime.service.hcc.settings.model.system;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.Setting;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.util.SettingsModelUtility;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationExecutor;
import de.syrazo.runtime.service.hcc.settings.model.operation.list.OperationsList;
import de.syrazo.runtime.service.hcc.settings.update.UpdateManager;
import de.syrazo.runtime.service.hcc.settings.update.UpdateServiceAdapter;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;
import de.syrazo.runtime.service.update.SYRAZOUpdateServiceAccess;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class InstallUpdateManager extends AbstractDisposeable implements OperationExecutor {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(InstallUpdateManager.class);
	@Nonnull
	private static final String UPDATE_CONFIRMATION_NLS_KEY = "UpdateInstallConfirm";
	@Nonnull
	private static final String UPDATE_NUMBER_MODEL_ID = "syrazo.update.number";
	@Nonnull
	private static final String UPDATE_NUMBER_NLS_KEY = "SYRAZOUpdateNumber";
	/**
	 * Value shown in the update-number setting while no update is known; it is set at construction
	 * and again by updateNotAvailable.
	 */
	@Nonnull
	private static final String NO_VALUE_UPDATE = "-";

	@Nonnull
	private final UpdateManager updateManager;
	@Nonnull
	private final OperationsList operations;
	/**
	 * The single Operation instance this executor answers to; execute matches it by reference, not
	 * by id.
	 */
	@Nonnull
	private final Operation installUpdate;
	@Nonnull
	private final Setting<String> updateVersion;
	@Nonnull
	private final Scheduler scheduler;

	public InstallUpdateManager(@Nonnull OperationsList operationsList, @Nonnull Setting<String> updateVersionSetting,
	        @Nonnull SYRAZOUpdateServiceAccess updateService, @Nonnull Scheduler updateTaskScheduler) {
		super();
		operations = Validate.notNull(operationsList, "'operationsList' must not be null");
		updateVersion = Validate.notNull(updateVersionSetting, "'updateVersionSetting' must not be null");
		// The update service is only checked here and handed to the adapter below; it is not kept
		// in a field.
		Validate.notNull(updateService, "'updateService' must not be null");
		scheduler = Validate.notNull(updateTaskScheduler, "'updateTaskScheduler' must not be null");

		updateVersion.setId(UPDATE_NUMBER_MODEL_ID);
		// Starts at "-" until the adapter reports an update.
		updateVersion.setValue(NO_VALUE_UPDATE);
		updateVersion.setFriendlyName(UPDATE_NUMBER_NLS_KEY);

		installUpdate = Validate.notNull(SettingsFactory.eINSTANCE.createOperation(), "'SettingsFactory.createOperation()' returned null");
		installUpdate.setId(SystemOperations.INSTALL_UPDATE.getModelID());
		installUpdate.setConfirmationDialogueMessage(UPDATE_CONFIRMATION_NLS_KEY);
		installUpdate.setFriendlyName(SystemOperations.INSTALL_UPDATE.getNlsKey());
		// Created last, after installUpdate and updateVersion are set, because both callbacks use
		// those fields.
		updateManager = new UpdateServiceAdapter(updateService, this::updateAvailable, this::updateNotAvailable);
	}

	@Override
	@Nonnull
	public Optional<OperationResult> execute(@Nonnull Operation operation, @Nonnull List<?> parameters) {
		// Reference comparison: another Operation object carrying the same id does not match and
		// gets an empty result.
		if (operation != installUpdate) {
			return Optional.empty();
		}
		Optional<Runnable> updateTask = updateManager.getUpdateTask();
		// With no task, for example when the update went away after the operation was listed, the
		// caller gets an INVALID_PARAMETERS error result rather than an exception.
		if (!updateTask.isPresent()) {
			LOGGER.warn("No update available");
			return OperationErrorUtility.createOptional(UserManagementException.NlsKey.INVALID_PARAMETERS);
		}
		// Success is returned as soon as the task is queued two seconds ahead; it says nothing
		// about whether the installation later works.
		scheduler.schedule(updateTask.get(), 2, TimeUnit.SECONDS);
		LOGGER.debug("Scheduled update installation task");
		return Optional.of(SettingsModelUtility.success());
	}

	@Override
	protected void disposeHook() {
		updateManager.dispose();
	}

	private void updateAvailable(@Nonnull String updateIdentifier) {
		Validate.notNull(updateIdentifier, "'updateIdentifier' must not be null");
		// The value is set before the operation is added, so the setting already names the update
		// by the time the operation is listed.
		updateVersion.setValue(updateIdentifier);
		operations.add(installUpdate);
	}

	private void updateNotAvailable() {
		updateVersion.setValue(NO_VALUE_UPDATE);
		// Reverse of updateAvailable: the setting goes back to "-" and the operation is withdrawn.
		operations.remove(installUpdate);
	}

}
