/*
 * Wraps an observer that watches nothing. No adapter is attached, so the observer receives events
 * only if notify is called on this wrapper directly.
 */
package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ModelObserver;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;

final class ModelObserverOfVoidWrapper extends ModelObserverWrapper {

	@Nonnull
	private final ModelObserver modelObserver;

	ModelObserverOfVoidWrapper(
		@Nonnull ScheduledExecutorService threadPool,
		@Nonnull ModelObserver observer,
		long updateInterval) {
		super(threadPool, updateInterval);
		this.modelObserver = Objects.requireNonNull(observer, "observer must not be null");
	}

	@Override
	@Nonnull
	public ModelObserver getModelObserver() {
		return modelObserver;
	}

	/**
	 * Unlike the other wrappers, this one does not call unsubscribed on the observer.
	 */
	@Override
	void disposeHook() {
		// nothing to do here
	}

}
