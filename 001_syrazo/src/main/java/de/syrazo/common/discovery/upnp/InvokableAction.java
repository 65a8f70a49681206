package de.syrazo.common.discovery.upnp;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A UPnP action configured fluently through parameter assignment and then invoked.
 */
public interface InvokableAction {
	
	public @Nonnull String getName();
	
	/**
	 * Selects the parameter with the given name, to be assigned a value fluently, e.g.
	 * action.withParameter("foo").assignedTo(anObject).withParameter("bar").assignedTo(otherObject).invoke();
	 * 
	 * @param name Name of the parameter to be set.
	 * @return Intermediate to assign the value of the parameter.
	 */
	public @Nonnull InvokableActionIntermediate withParameter(@Nonnull String name);
	
	public @Nonnull Set<String> getParameters();
	public @Nonnull Set<String> getOutputs();
	
	/**
	 * Invokes the configured action.
	 */
	public void invoke();
	
	/**
	 * Invokes the configured action and reports the result to the given callback.
	 */
	public void invoke(@Nonnull Callback callback);
	
	/**
	 * Receives the outcome of an asynchronous invoke: an error code with description, or the
	 * result.
	 */
	public static interface Callback {
		void onFailure(int errorCode, @Nonnull String errorDescription);
		void onSuccess(@Nonnull ActionResult result);
	}
	
	/**
	 * Typed access to an action's output variables; a missing variable or wrong type raises a
	 * checked exception.
	 */
	public static interface ActionResult {
		int getInteger(@Nonnull String variable) throws NoSuchValueException, InvalidParameterException;
		double getDouble(@Nonnull String variable) throws NoSuchValueException, InvalidParameterException;
		boolean getBoolean(@Nonnull String variable) throws NoSuchValueException, InvalidParameterException;
		@Nonnull String getString(@Nonnull String variable) throws NoSuchValueException, InvalidParameterException;
	}
	
	/**
	 * Returned by withParameter; the value must be assigned before the action can be configured
	 * further.
	 */
	public static interface InvokableActionIntermediate {
		/**
		 * 
		 * @param value Value to be set for the parameter to the matching variable type.
		 * @return The action for further configuration or invocation.
		 * @throws InvalidParameterException If the value is not valid for the parameter.
		 */
		@Nonnull InvokableAction assignedTo(@Nullable Object value) throws InvalidParameterException;
	}
}
