package de.syrazo.runtime.service.storage.util;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.time.series.TimeSeriesStorage;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Default implementation of the {@link SYRAZOStorageServiceAccess} interface.
 */
public final class DefaultSYRAZOStorageServiceAccess extends AbstractDisposeable implements SYRAZOStorageServiceAccess {

	/**
	 * Interface for a handler for backing-up SYRAZO configurations.
	 */
	public interface BackupHandler {

		/**
		 * Backups the configuration.
		 * @return Backup of the configuration.
		 * @throws IOException Thrown, if the configuration cannot be backed up.
		 */
		@Nonnull
		public ConfigurationBackup backupConfiguration() throws IOException;

		/**
		 * Restores the configuration from the given backup.
		 * @param configurationBackup Backup to restore. Must not be {@code null}.
		 * @throws IOException Thrown, if the configuration cannot be restored.
		 */
		public void restoreConfiguration(@Nonnull ConfigurationBackup configurationBackup) throws IOException;

	}

	/**
	 * Handler for backing-up SYRAZO configurations.
	 */
	@Nonnull
	private final BackupHandler backupHandler;

	/**
	 * Global access storage.
	 */
	@Nonnull
	private final Storage global;

	/**
	 * Local component storage.
	 */
	@Nonnull
	private final Storage local;

	/**
	 * Time series storage.
	 */
	@Nonnull
	private final TimeSeriesStorage seriesStorage;

	/**
	 * Creates a new storage service access.
	 * 
	 * @param localStorage Local component storage
	 * @param globalStorage Global access storage.
	 * @param timeSeriesStorage Time series storage
	 * @param handler	Handler for backing-up SYRAZO configurations. Cannot be {@code null}.
	 */
	public DefaultSYRAZOStorageServiceAccess(@Nonnull final Storage localStorage, @Nonnull final Storage globalStorage,
			@Nonnull final TimeSeriesStorage timeSeriesStorage, @Nonnull final BackupHandler handler) {
		// All four collaborators are required; a null one fails here instead of on first use.
		this.local = Validate.notNull(localStorage, "'localStorage' must not be null");
		this.global = Validate.notNull(globalStorage, "'globalStorage' must not be null");
		this.seriesStorage = Validate.notNull(timeSeriesStorage, "'timeSeriesStorage' must not be null");
		this.backupHandler = Validate.notNull(handler, "'handler' must not be null");
	}

	@Nonnull
	@Override
	public Storage getGlobalStorage() {
		return this.global;
	}

	@Nonnull
	@Override
	public Storage getLocalStorage() {
		return this.local;
	}

	@Nonnull
	@Override
	public TimeSeriesStorage getTimeSeriesStorage() {
		return this.seriesStorage;
	}

	@Nonnull
	@Override
	public ConfigurationBackup backupConfiguration() throws IOException {
		// Delegates unchanged; any IOException from the handler reaches the caller.
		return this.backupHandler.backupConfiguration();
	}

	@Override
	public void restoreConfiguration(@Nonnull final ConfigurationBackup configurationBackup) throws IOException {
		// Checked here so a null backup fails before the handler is called.
		Validate.notNull(configurationBackup, "'configurationBackup' must not be null");

		this.backupHandler.restoreConfiguration(configurationBackup);
	}

	@Override
	protected void disposeHook() {
		// Nothing to do here.
	}

}
