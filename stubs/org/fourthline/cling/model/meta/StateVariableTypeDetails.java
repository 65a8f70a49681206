/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.Datatype;

/** The data type of a state variable. */
public class StateVariableTypeDetails {

    private final Datatype<?> datatype;

    public StateVariableTypeDetails(Datatype<?> datatype) {
        this.datatype = datatype;
    }

    public Datatype<?> getDatatype() {
        return datatype;
    }
}
