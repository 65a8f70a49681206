/*
 * Adapts a ModelObserverWrapper to the disposable abstraction. Disposing it closes the wrapper,
 * and later calls do nothing. A failing close is logged and rethrown as IllegalStateException.
 */
package de.syrazo.runtime.service.bus.impl;

import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.text.MessageFormat;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class SubscriptionDisposeable extends AbstractDisposeable {

	private static final Logger LOGGER = LoggerFactory.getLogger(SubscriptionDisposeable.class);

	private final ModelObserverWrapper wrapper;

	private boolean closed = false;

	SubscriptionDisposeable(ModelObserverWrapper observerWrapper) {
		this.wrapper = Objects.requireNonNull(observerWrapper, "observerWrapper must not be null");
	}

	@Override
	protected void disposeHook() {
		if (closed) {
			return;
		}
		// The flag is set before closing, so a close that throws is not retried.
		closed = true;
		try {
			wrapper.close();
		} catch (Exception e) {
			LOGGER.error("Failed to close ModelObserver wrapper due to an unexpected exception: {}", e.getMessage(), e);
			throw new IllegalStateException(MessageFormat.format("Failed to close ModelObserver wrapper due to an unexpected exception: {0}", e.getMessage()), e);
		}
	}

}
