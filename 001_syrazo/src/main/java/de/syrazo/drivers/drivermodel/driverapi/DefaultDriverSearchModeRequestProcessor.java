/*
 * Lets a driver register at most one search-mode callback and mirrors the search state into the
 * driver model through the consumer given at construction. A callback is added through the
 * SearchModeManagement view, which sets the model to STOPPED and returns a Disposeable. Disposing
 * it stops the callback, drops it and sets the model to NOT_SUPPORTED. startSearch and stopSearch
 * need a registered callback; they update the model first, then forward to the callback. Every
 * method that touches the callback synchronizes on this instance.
 */
package de.syrazo.drivers.drivermodel.driverapi;

import de.syrazo.drivers.api.searchmode.SearchModeAlreadyAddedException;
import de.syrazo.drivers.api.searchmode.SearchModeCallback;
import de.syrazo.drivers.api.searchmode.SearchModeCallbackNullException;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.api.searchmode.SearchModeManagementException;
import de.syrazo.drivers.drivermodel.DriverSearchModeRequestProcessor;
import de.syrazo.drivers.drivermodel.SearchMode;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DefaultDriverSearchModeRequestProcessor implements DriverSearchModeRequestProcessor {

	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultDriverSearchModeRequestProcessor.class);

	private final Consumer<SearchMode> driver;

	/**
	 * The registered callback, or null while no search mode is offered; read and written only
	 * inside synchronized methods.
	 */
	private SearchModeCallback searchModeCallback;

	/**
	 * @param driverModelElement sets the search mode of the driver in the driver model
	 */
	public DefaultDriverSearchModeRequestProcessor(final Consumer<SearchMode> driverModelElement) {
		if (driverModelElement == null) {
			throw new IllegalArgumentException("'driverModelElement' argument must not be null");
		}
		this.driver = driverModelElement;
	}

	@Override
	public SearchModeManagement getSearchModeManagement() {
		// Each call returns a new view whose only operation forwards to addSearchMode on this
		// processor.
		return new SearchModeManagement() {

			@Override
			public Disposeable addSearchMode(final SearchModeCallback callback) throws SearchModeManagementException {
				return DefaultDriverSearchModeRequestProcessor.this.addSearchMode(callback);
			}
		};
	}

	@Override
	public synchronized void startSearch() {
		if (this.searchModeCallback == null) {
			throw new IllegalStateException("Search mode not available");
		}
		// The model is updated before the callback runs, so if the callback throws, the model
		// already reads STARTED.
		this.driver.accept(SearchMode.STARTED);
		this.searchModeCallback.startSearch();
	}

	@Override
	public synchronized void stopSearch() {
		if (this.searchModeCallback == null) {
			throw new IllegalStateException("Search mode not available");
		}
		this.driver.accept(SearchMode.STOPPED);
		this.searchModeCallback.stopSearch();
	}

	/**
	 * Only one callback at a time: a second one is refused until the Disposeable of the first has
	 * been disposed.
	 */
	synchronized Disposeable addSearchMode(final SearchModeCallback callback) throws SearchModeManagementException {
		if (callback == null) {
			throw new SearchModeCallbackNullException();
		}
		if (this.searchModeCallback != null) {
			throw new SearchModeAlreadyAddedException();
		}

		this.searchModeCallback = callback;
		// A newly registered search mode starts out stopped in the model.
		this.driver.accept(SearchMode.STOPPED);

		return new AbstractDisposeable() {

			@Override
			protected void disposeHook() {
				DefaultDriverSearchModeRequestProcessor.this.disposeSearchCallback();
			}

		};
	}

	synchronized void disposeSearchCallback() {
		// With no callback registered, for example when it was already released, the call only
		// logs a warning.
		if (this.searchModeCallback == null) {
			LOGGER.warn("Got dispose call for search mode although no search mode is active. Call will be ignored");
			return;
		}
		try {
			// An exception from stopping is logged and swallowed, so the callback is still
			// released and the model still reaches NOT_SUPPORTED.
			this.searchModeCallback.stopSearch();
		} catch (final Exception e) {
			LOGGER.warn("Ignoring unexpected exception after attempt to stop search mode", e);
		}
		this.searchModeCallback = null;
		this.driver.accept(SearchMode.NOT_SUPPORTED);
	}

}
