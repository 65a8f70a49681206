/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.state;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.meta.StateVariable;

/** The value of a state variable, as an event reported it. */
public class StateVariableValue<S extends Service> {

    private final StateVariable<S> stateVariable;
    private final Object value;

    /**
     * The value is stored unchecked; Cling validates it against the datatype.
     */
    public StateVariableValue(StateVariable<S> stateVariable, Object value) {
        this.stateVariable = stateVariable;
        this.value = value;
    }

    public StateVariable<S> getStateVariable() {
        return stateVariable;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return stateVariable.getName() + "=" + value;
    }
}
