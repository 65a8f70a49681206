/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.action;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.ActionArgument;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.Datatype;
import org.fourthline.cling.model.types.InvalidValueException;

/** One call of an action: the input values set before it runs and the output values it returned. */
public class ActionInvocation<S extends Service> {

    private final Action<S> action;
    private final Map<String, ActionArgumentValue<S>> input = new LinkedHashMap<>();
    private final Map<String, ActionArgumentValue<S>> output = new LinkedHashMap<>();

    public ActionInvocation(Action<S> action) {
        this.action = action;
    }

    public Action<S> getAction() {
        return action;
    }

    /**
     * Sets an input argument; a string is converted by the argument's data type, other values must be of that type or
     * are converted from their string form.
     *
     * @throws InvalidValueException if the action has no such input argument or the value does not fit its type
     */
    public synchronized void setInput(String argumentName, Object value) throws InvalidValueException {
        final ActionArgument<S> argument = action.getInputArgument(argumentName);
        if (argument == null) {
            throw new InvalidValueException(String.format("Action '%s' has no input argument '%s'", action.getName(), argumentName));
        }
        input.put(argumentName, new ActionArgumentValue<>(argument, convert(argument.getDatatype(), value)));
    }

    public synchronized ActionArgumentValue<S> getInput(String argumentName) {
        return input.get(argumentName);
    }

    /** Sets an output argument from its string form, as the service returned it. */
    public synchronized void setOutput(String argumentName, String value) throws InvalidValueException {
        final ActionArgument<S> argument = action.getOutputArgument(argumentName);
        if (argument == null) {
            throw new InvalidValueException(String.format("Action '%s' has no output argument '%s'", action.getName(), argumentName));
        }
        output.put(argumentName, new ActionArgumentValue<>(argument, argument.getDatatype().valueOf(value)));
    }

    public synchronized ActionArgumentValue<S> getOutput(String argumentName) {
        return output.get(argumentName);
    }

    /** Clears the outputs of an earlier run. */
    public synchronized void clearOutput() {
        output.clear();
    }

    private static Object convert(Datatype<?> datatype, Object value) throws InvalidValueException {
        if (value == null || datatype.isHandlingJavaType(value.getClass())) {
            return value;
        }
        return datatype.valueOf(value.toString());
    }

    @Override
    public synchronized String toString() {
        return "ActionInvocation(" + action.getName() + ", input=" + input.values() + ")";
    }
}
