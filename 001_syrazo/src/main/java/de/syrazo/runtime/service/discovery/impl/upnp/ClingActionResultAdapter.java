/*
 * Reads named output values from a Cling ActionInvocation after it has run and converts them to
 * Java types. Each getter first resolves the output through getActionArgumentValue, which throws
 * NoSuchValueException when the name is absent, and then converts the value. The boolean getter
 * checks the Cling datatype before casting. The integer and double getters parse the value's text
 * form. The string getter maps a null value to an empty string.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.upnp.InvalidParameterException;
import de.syrazo.common.discovery.upnp.InvokableAction;
import de.syrazo.common.discovery.upnp.NoSuchValueException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.action.ActionArgumentValue;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.Datatype;

class ClingActionResultAdapter implements InvokableAction.ActionResult {

	@Nonnull
	private static final String ERROR_MSG_PARAM_NAME_NULL = "name must not be null";
	@Nonnull
	private static final String ERROR_MSG_TYPE_NULL = "type must not be null";
	@Nonnull
	private static final String ERROR_MSG_OUTPUT_NULL = "Output value must not be null";
	/**
	 * The only state; all reads go to this invocation's outputs.
	 */
	@Nonnull
	private final ActionInvocation<?> actionInvocation;


	/**
	 * Creates a new adapter, which offers access to the results of a cling action
	 * execution via the {@link InvokableAction.ActionResult} interface.
	 *
	 * @param invocation Holds the action's execution result
	 */
	ClingActionResultAdapter(@Nonnull final ActionInvocation<?> invocation) {
		actionInvocation = Validate.notNull(invocation, "invocation must not be null");
	}

	@Override
	public final boolean getBoolean(@Nonnull final String name) throws NoSuchValueException, InvalidParameterException {
		Validate.notNull(name, ERROR_MSG_PARAM_NAME_NULL);

		final ActionArgumentValue<?> output = getActionArgumentValue(name);

		final Datatype<?> type = output.getDatatype();
		Validate.notNull(type, ERROR_MSG_TYPE_NULL);
		// The datatype is checked first, so a non-boolean output raises InvalidParameterException
		// rather than failing on the cast below.
		if (!type.isHandlingJavaType(boolean.class)) {
			throw new InvalidParameterException(String.format("Parameter '%s' not of boolean type: %s", name, type.getDisplayString()));
		}

		// Validate.notNull throws NullPointerException when the output holds no value; otherwise
		// the Boolean is unboxed.
		return (boolean) Validate.notNull(output.getValue(), ERROR_MSG_OUTPUT_NULL);
	}

	@Nonnull
	private ActionArgumentValue<?> getActionArgumentValue(@Nonnull final String name) throws NoSuchValueException {
		// Cling returns null for an unknown output name; that case is turned into the checked
		// NoSuchValueException.
		final ActionArgumentValue<?> output = actionInvocation.getOutput(name);

		if (output == null) {
			throw new NoSuchValueException(String.format("Result contains no parameter '%s'.", name));
		}
		return output;
	}

	@Override
	public final int getInteger(@Nonnull final String name) throws InvalidParameterException, NoSuchValueException {
		Validate.notNull(name, ERROR_MSG_PARAM_NAME_NULL);
		final ActionArgumentValue<?> output = getActionArgumentValue(name);
		try {
			// Any datatype whose string form is a decimal integer works. For example, "42" gives
			// 42, while "4.2" or "abc" raise NumberFormatException, which is rethrown as
			// InvalidParameterException.
			return Integer.parseInt(output.getValue().toString());
		} catch (final NumberFormatException e) {
			throw new InvalidParameterException(e.getMessage(), e);
		}
	}

	@Override
	public final double getDouble(@Nonnull final String name) throws NoSuchValueException, InvalidParameterException {
		Validate.notNull(name, ERROR_MSG_PARAM_NAME_NULL);
		final ActionArgumentValue<?> output = getActionArgumentValue(name);
		try {
			// Parsing goes through the text form, so "4.2" gives 4.2 and "1e3" gives 1000.0; text
			// that cannot be parsed is rethrown as InvalidParameterException.
			return Double.parseDouble(output.getValue().toString());
		} catch (final NumberFormatException e) {
			throw new InvalidParameterException(e.getMessage(), e);
		}
	}

	@Override
	@Nonnull
	public final String getString(@Nonnull final String name) throws NoSuchValueException {
		Validate.notNull(name, ERROR_MSG_PARAM_NAME_NULL);
		final ActionArgumentValue<?> output = getActionArgumentValue(name);
		final Object value = output.getValue();
		// A null value becomes "", keeping the @Nonnull promise.
		return value == null ? "" : value.toString();
	}

	@Override
	public final String toString() {
		return String.format("%s{actionInvocation=%s}", getClass().getSimpleName(), actionInvocation);
	}

}
