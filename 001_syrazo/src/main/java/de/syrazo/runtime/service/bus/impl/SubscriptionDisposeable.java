/*
 * Disposing a subscription closes its observer wrapper, which detaches the wrapper's model
 * adapters and tells the observer it was unsubscribed; a failure during that close is logged and
 * rethrown as an IllegalStateException.
 */
package de.syrazo.runtime.service.bus.impl;

import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.text.MessageFormat;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class SubscriptionDisposeable extends AbstractDisposeable {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(SubscriptionDisposeable.class);
	private final ModelObserverWrapper wrapper;
	private boolean closed = false;

	SubscriptionDisposeable(final ModelObserverWrapper observerWrapper) {
		this.wrapper = Validate.notNull(observerWrapper,
				"observerWrapper must not be null");
	}

	/**
	 * Disposes the resource represented by this instance by removing the
	 * connection between the bus engine and model.
	 */
	@Override
	protected void disposeHook() {
		// The flag makes repeated disposal a no-op, so this hook closes the wrapper at most once
		// even if it runs again.
		if (this.closed) {
			return;
		}
		this.closed = true;

		try {
			this.wrapper.close();
		} catch (Exception e) {
			LOGGER.error("Failed to close ModelObserver wrapper due to an unexpected exception: {}",
					e.getMessage(), e);
			// The original exception is kept as the cause so its stack trace is not lost.
			throw new IllegalStateException(MessageFormat.format(
					"Failed to close ModelObserver wrapper due to an unexpected exception: {0}",
					e.getMessage()), e);
		}
	}

}
