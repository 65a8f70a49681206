package de.syrazo.app.api.rule.controller;

import de.syrazo.app.api.rule.ActionCallback;
import de.syrazo.app.api.rule.ActionFailedException;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Adapter for the client view onto the action callback, hiding much of the 
 * implementation details related to the runtime's representation of actions 
 * from the App.
 */
final class ActionCallbackAdapter implements Runnable {

	
	/* ******************************************************************** */
	/* ATTRIBUTES */
	/* ******************************************************************** */
	/** 
	 * Logging facility.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ActionCallbackAdapter.class);
	
	/** 
	 * The callback to adapt to the runnable representation.
	 */
	@Nonnull
	private final ActionCallback adaptee;
	
	/** 
	 * The action identifier for which this adapter is specific.
	 */
	@Nonnull
	private final String actionIdentifier;

	
	/* ******************************************************************** */
	/* CONSTRUCTION */
	/* ******************************************************************** */
	/** 
	 * Creation constructor.
	 * 
	 * @param callbackToAdapt The callback that should be adapted by this adapter.
	 * @param actionId The identifier of the corresponding action.
	 */
	ActionCallbackAdapter(@Nonnull ActionCallback callbackToAdapt, 
			@Nonnull String actionId) {
		// Both fields are checked at construction so run never hits a null callback or identifier.
		adaptee = Objects.requireNonNull(callbackToAdapt, "'callbackToAdapt' must not be null"); 
		actionIdentifier = Objects.requireNonNull(actionId, "'actionId' must not be null");
	}
	
	
	/* ******************************************************************** */
	/* INTERACTION HANDLER */
	/* ******************************************************************** */
	@Override
	public void run() {
		try {
			// The identifier is fixed when the adapter is created, so later identifier changes on
			// a builder do not affect this adapter.
			adaptee.execute(actionIdentifier);
			LOGGER.trace("Successfully executed action callback '{}'", actionIdentifier);
		} catch (ActionFailedException e) {
			// The failure is logged and swallowed, so the runnable's caller never sees it; only
			// the message is logged, not the stack trace.
			LOGGER.error("Failed to execute action's '{}' callback, execution error: '{}'", 
					actionIdentifier, e.getMessage());
		}
	}
	
	
	@Override
	public String toString() {
		return String.format("%s[actionIdentifier='%s',adaptee='%s']", 
				getClass().getSimpleName(), actionIdentifier, adaptee);
	}
}
