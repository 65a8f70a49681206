/*
 * Wraps one Cling ActionInvocation as an InvokableAction, so callers can read the action's name
 * and argument names, assign inputs through withParameter(...).assignedTo(...), and then hand the
 * invocation to the ControlPoint with invoke. The adapter and every intermediate it creates hold
 * the same ActionInvocation, so each assigned value is written into that invocation and is still
 * there for later invoke calls. Inputs must therefore be assigned before invoke. When Cling
 * rejects a value during setInput, the caller gets an InvalidParameterException.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.upnp.InvalidParameterException;
import de.syrazo.common.discovery.upnp.InvokableAction;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.ActionArgument;
import org.fourthline.cling.model.types.InvalidValueException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances are created with a fresh ActionInvocation, and all input state for the call lives in
 * that invocation.
 */
class ClingActionAdapter implements InvokableAction {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ClingActionAdapter.class);

	@Nonnull
	private final ControlPoint controlPoint;
	@Nonnull
	private final ActionInvocation<?> upnpAction;
	@Nonnull
	private final Action<?> correspondingAction;

	/**
	 * Creates a new adapter providing access to an action via {@link InvokableAction}.
	 *
	 * @param point  used to hand the new action to cling for execution
	 * @param action Cling's action representation that shall be wrapped
	 */
	ClingActionAdapter(@Nonnull final ControlPoint point, final ActionInvocation<?> action) {
		controlPoint = Validate.notNull(point, "point must not be null");
		upnpAction = Validate.notNull(action, "action must not be null");
		// The action metadata is fetched once here and checked for null, so the getters below can
		// use it without checking again.
		correspondingAction = Validate.notNull(upnpAction.getAction(), "ActionInvocation's action must not be null");
	}

	@Override
	@Nonnull
	public final String getName() {
		final String actionName = correspondingAction.getName();
		// A missing name is turned into an empty string, so the @Nonnull contract holds.
		return actionName == null ? "" : actionName;
	}

	@Override
	@Nonnull
	public final InvokableActionIntermediate withParameter(@Nonnull final String name) {
		// Values are not checked against the argument's declared type here; that happens later
		// inside setInput, when assignedTo is called.
		Validate.notNull(name, "name must not be null");
		// Note: we assume, that the users assigns correct values.
		// If this is not the case, an Exception is thrown.
		return new ActionIntermediate(upnpAction, this, name);
	}

	@Override
	@Nonnull
	public final Set<String> getParameters() {
		// A null or empty argument array gives the shared immutable empty set, so callers must not
		// try to add to the result.
		final ActionArgument<?>[] inputArguments = correspondingAction.getInputArguments();
		if (inputArguments == null || inputArguments.length == 0) {
			return Collections.emptySet();
		}

		// Argument names go into a HashSet, which drops declaration order and merges repeated
		// names. For example, arguments "InstanceID" and "Speed" give a two-element set with no
		// defined order.
		final Set<String> argumentNames = new HashSet<>(inputArguments.length);

		for (final ActionArgument<?> argument : inputArguments) {
			argumentNames.add(argument.getName());
		}

		return argumentNames;
	}

	@Override
	@Nonnull
	public final Set<String> getOutputs() {
		// Same collection logic as getParameters, applied to the output arguments.
		final ActionArgument<?>[] outputArguments = correspondingAction.getOutputArguments();
		if (outputArguments == null || outputArguments.length == 0) {
			return Collections.emptySet();
		}

		final Set<String> argumentNames = new HashSet<>(outputArguments.length);

		for (final ActionArgument<?> argument : outputArguments) {
			argumentNames.add(argument.getName());
		}

		return argumentNames;
	}

	@Override
	public final void invoke(@Nonnull final Callback callback) {
		Validate.notNull(callback, "delegate must not be null");
		LOGGER.debug("Executing action '{}'. Results will passed to delegate '{}'.", upnpAction, callback);
		// The ControlPoint runs the invocation and reports results or errors to the callback.
		controlPoint.execute(upnpAction, callback);
	}

	@Override
	public final void invoke() {
		LOGGER.debug("Executing action '{}'. Results will be discarded.", upnpAction);
		// The ControlPoint runs the invocation without a callback, so its outputs go nowhere.
		controlPoint.execute(upnpAction);
	}

	@Override
	public final String toString() {
		return String.format("%s{controlPoint=%s, upnpAction=%s}", getClass().getSimpleName(), controlPoint, upnpAction);
	}

	/**
	 * Simple {@link InvokableActionIntermediate} implementation
	 */
	private static final class ActionIntermediate implements InvokableActionIntermediate {
		/**
		 * The owning adapter, returned from assignedTo so calls can be chained.
		 */
		@Nonnull
		private final InvokableAction action;
		@Nonnull
		private final String parameterName;
		@Nonnull
		private final ActionInvocation<?> invocation;

		private ActionIntermediate(@Nonnull final ActionInvocation<?> actionInvocation,
		                           @Nonnull final InvokableAction invokableAction, @Nonnull final String parameter) {
			action = invokableAction;
			parameterName = parameter;
			invocation = actionInvocation;
		}

		@Override
		@Nonnull
		public InvokableAction assignedTo(@Nullable final Object value) throws InvalidParameterException {
			try {
				// This writes into the invocation shared with the adapter, so the value stays in
				// place until it is overwritten or until invoke is called. A null value is passed
				// straight through to Cling.
				invocation.setInput(parameterName, value);
				LOGGER.trace("Parameter '{}' assigned to '{}'.", parameterName, value);
			} catch (final InvalidValueException ignored) {
				// The message carries the parameter name and the rejected value; the Cling
				// exception is not attached as the cause.
				throw new InvalidParameterException(String.format("Invalid value for parameter '%s': %s ", parameterName, value));
			}
			// Returning the adapter lets callers chain another withParameter or finish with
			// invoke.
			return action;
		}
	}
}
