/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.meta;

import java.util.List;

import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;

/**
 * A service of a device: its type, identifier, actions and state variables.
 *
 * @param <D> the device type
 * @param <S> the concrete service type
 */
public abstract class Service<D, S extends Service<D, S>> {

    private final ServiceType serviceType;
    private final ServiceId serviceId;
    private final Action<S>[] actions;
    private final StateVariable<S>[] stateVariables;
    private D device;

    @SuppressWarnings("unchecked")
    protected Service(ServiceType serviceType, ServiceId serviceId, List<Action<S>> actions, List<StateVariable<S>> stateVariables) {
        this.serviceType = serviceType;
        this.serviceId = serviceId;
        this.actions = actions.toArray(new Action[0]);
        this.stateVariables = stateVariables.toArray(new StateVariable[0]);
        for (Action<S> action : this.actions) {
            action.setService((S) this);
        }
        for (StateVariable<S> variable : this.stateVariables) {
            variable.setService((S) this);
        }
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public ServiceId getServiceId() {
        return serviceId;
    }

    public Action<S>[] getActions() {
        return actions.clone();
    }

    public Action<S> getAction(String name) {
        for (Action<S> action : actions) {
            if (action.getName().equals(name)) {
                return action;
            }
        }
        return null;
    }

    public StateVariable<S>[] getStateVariables() {
        return stateVariables.clone();
    }

    public StateVariable<S> getStateVariable(String name) {
        for (StateVariable<S> variable : stateVariables) {
            if (variable.getName().equals(name)) {
                return variable;
            }
        }
        return null;
    }

    public D getDevice() {
        return device;
    }

    /**
     * A second call replaces the owner here; Cling throws IllegalStateException once it is set.
     */
    void setDevice(D owner) {
        this.device = owner;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + serviceId + ", " + serviceType + ")";
    }
}
