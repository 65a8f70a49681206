/*
 * Adapts a UPnP action callback so that a successful result goes to a supplied Consumer, while a
 * failure is only logged as a warning and never reaches that consumer.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.upnp.InvokableAction.ActionResult;
import de.syrazo.common.discovery.upnp.InvokableAction.Callback;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SuccessCallback implements Callback {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SuccessCallback.class);
	
	@Nonnull
	private final Consumer<ActionResult> successConsumer;
	
	/**
	 * Rejects a null consumer at construction by throwing, so onSuccess can call it without a
	 * further check.
	 */
	SuccessCallback(@Nonnull final Consumer<ActionResult> callback) {
		super();
		
		this.successConsumer = Validate.notNull(callback, "'callback' must not be null");
	}

	@Override
	public final void onFailure(final int statusCode, @Nonnull final String message) {
		Validate.notNull(statusCode, "'statusCode' must not be null");
		Validate.notNull(message,    "'message' must not be null");
		
		// Failure handling stops here: the consumer is not invoked, so a failed action yields no
		// result to the caller.
		LOGGER.warn("Action failed with code '{}': {}" , statusCode, message);
	}

	@Override
	public final void onSuccess(@Nonnull final ActionResult result) {
		Validate.notNull(result, "'result' must not be null");
		
		this.successConsumer.accept(result);
	}
	
	@Override
	public final String toString() {
		return String.format("%s{successConsumer=%s}", this.getClass().getSimpleName(), this.successConsumer);
	}
}
