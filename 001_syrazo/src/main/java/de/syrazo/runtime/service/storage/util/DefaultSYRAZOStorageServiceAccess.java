package de.syrazo.runtime.service.storage.util;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.time.series.TimeSeriesStorage;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A plain holder that hands back the three storages it was given; disposing it does not dispose or
 * close any of them.
 */
public final class DefaultSYRAZOStorageServiceAccess extends AbstractDisposeable implements SYRAZOStorageServiceAccess {
	/**
	 * The global {@link Storage} instance to be returned by {@link #getGlobalStorage()} on later calls.
	 * 
	 */
	@Nonnull
	private final Storage global;
	
	/**
	 * The local {@link Storage} instance to be returned by {@link #getLocalStorage()} on later calls.
	 * 
	 */
	@Nonnull
	private final Storage local;
	
	/**
	 * The {@link TimeSeriesStorage} to be returned by {@link #getTimeSeriesStorage()} on later calls.
	 * 
	 */
	@Nonnull
	private final TimeSeriesStorage seriesStorage;
	
	/**
	 * Default constructor that creates a new instance and stores the given instances internally to be served back later
	 * on.
	 * 
	 * @param localStorage
	 *            The {@link Storage} to be returned by {@link #getLocalStorage()} on later calls
	 * @param globalStorage
	 *            The {@link Storage} to be returned by {@link #getGlobalStorage()} on later calls
	 * @param timeSeriesStorage
	 *            The {@link TimeSeriesStorage} to be returned by {@link #getTimeSeriesStorage()} on later calls
	 */
	public DefaultSYRAZOStorageServiceAccess(@Nonnull final Storage localStorage, @Nonnull final Storage globalStorage,
												@Nonnull final TimeSeriesStorage timeSeriesStorage) {
		local = Validate.notNull(localStorage, "'localStorage' must not be null");
		global = Validate.notNull(globalStorage, "'globalStorage' must not be null");
		seriesStorage = Validate.notNull(timeSeriesStorage, "'timeSeriesStorage' must not be null");
	}

	/**
	 * Empty on purpose: this class does not own the storages it holds, so disposing it leaves them
	 * open.
	 */
	@Override
	protected void disposeHook() {

	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public Storage getGlobalStorage() {
		return global;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public Storage getLocalStorage() {
		return local;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public TimeSeriesStorage getTimeSeriesStorage() {
		return seriesStorage;
	}
}
