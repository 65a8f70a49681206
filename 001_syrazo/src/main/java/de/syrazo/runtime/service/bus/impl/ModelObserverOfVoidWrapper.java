package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ModelObserver;

import org.apache.commons.lang3.Validate;

/**
 * A class for all observers subscribing to a void-like event.
 */
final class ModelObserverOfVoidWrapper extends ModelObserverWrapper {
	
	/** The model observer. */
	private final ModelObserver modelObserver;

	/**
	 * Holds no model connection; events reach it only through notify calls from elsewhere, so it
	 * has nothing to detach.
	 */
	ModelObserverOfVoidWrapper(final JXPathBusEngine jxPathBusEngine,
			final ModelObserver observer, final long updateInterval) {
		super(jxPathBusEngine, updateInterval);
		this.modelObserver = Validate.notNull(observer,
				"observer must not be null");
	}

	/**
	 * Method to get the model observer which is observing the model.
	 * 
	 * @see ModelObserverOfVoidWrapper#modelObserver
	 */
	@Override
	public ModelObserver getModelObserver() {
		return this.modelObserver;
	}

	/**
	 * Method to dispose called only by the close() method. This method is
	 * supposed to be overridden to disconnect the model observer wrapper from
	 * the model.
	 */
	@Override
	void disposeHook() {

	}
}
