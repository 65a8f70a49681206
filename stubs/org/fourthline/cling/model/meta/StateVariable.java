/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.meta;

/** A state variable of a service. */
public class StateVariable<S extends Service> {

    private final String name;
    private final StateVariableTypeDetails typeDetails;
    private final StateVariableEventDetails eventDetails;
    private S service;

    public StateVariable(String name, StateVariableTypeDetails typeDetails, StateVariableEventDetails eventDetails) {
        this.name = name;
        this.typeDetails = typeDetails;
        this.eventDetails = eventDetails;
    }

    public String getName() {
        return name;
    }

    public StateVariableTypeDetails getTypeDetails() {
        return typeDetails;
    }

    public StateVariableEventDetails getEventDetails() {
        return eventDetails;
    }

    public S getService() {
        return service;
    }

    /**
     * A second call replaces the owner here; Cling throws IllegalStateException once it is set.
     */
    void setService(S owner) {
        this.service = owner;
    }

    @Override
    public String toString() {
        return "StateVariable(" + name + ", " + (typeDetails == null ? null : typeDetails.getDatatype()) + ")";
    }
}
