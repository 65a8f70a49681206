/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.ActionArgument;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.Datatype;

/** The value of an action argument, of the argument's data type. */
public class ActionArgumentValue<S extends Service> {

    private final ActionArgument<S> argument;
    private final Object value;

    /**
     * This stub stores any value unchecked, while Cling's constructor validates it and throws
     * InvalidValueException.
     */
    public ActionArgumentValue(ActionArgument<S> argument, Object value) {
        this.argument = argument;
        this.value = value;
    }

    public ActionArgument<S> getArgument() {
        return argument;
    }

    public Datatype<?> getDatatype() {
        return argument.getDatatype();
    }

    public Object getValue() {
        return value;
    }

    /** The value in the string form of its data type. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public String toWireString() {
        try {
            return ((Datatype) getDatatype()).getString(value);
        } catch (org.fourthline.cling.model.types.InvalidValueException e) {
            return String.valueOf(value);
        }
    }

    @Override
    public String toString() {
        return argument.getName() + "=" + value;
    }
}
