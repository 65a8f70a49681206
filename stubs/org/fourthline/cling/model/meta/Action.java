/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.meta;

import java.util.ArrayList;
import java.util.List;

/** An action of a service with its arguments. */
public class Action<S extends Service> {

    private final String name;
    private final ActionArgument<S>[] arguments;
    private S service;

    @SuppressWarnings("unchecked")
    public Action(String name, List<ActionArgument<S>> arguments) {
        this.name = name;
        this.arguments = arguments.toArray(new ActionArgument[0]);
        for (ActionArgument<S> argument : this.arguments) {
            argument.setAction(this);
        }
    }

    public String getName() {
        return name;
    }

    public ActionArgument<S>[] getArguments() {
        return arguments.clone();
    }

    public ActionArgument<S>[] getInputArguments() {
        return filter(ActionArgument.Direction.IN);
    }

    public ActionArgument<S>[] getOutputArguments() {
        return filter(ActionArgument.Direction.OUT);
    }

    public ActionArgument<S> getInputArgument(String argumentName) {
        return find(argumentName, ActionArgument.Direction.IN);
    }

    public ActionArgument<S> getOutputArgument(String argumentName) {
        return find(argumentName, ActionArgument.Direction.OUT);
    }

    public S getService() {
        return service;
    }

    void setService(S owner) {
        this.service = owner;
    }

    @SuppressWarnings("unchecked")
    private ActionArgument<S>[] filter(ActionArgument.Direction direction) {
        final List<ActionArgument<S>> result = new ArrayList<>();
        for (ActionArgument<S> argument : arguments) {
            if (argument.getDirection() == direction) {
                result.add(argument);
            }
        }
        return result.toArray(new ActionArgument[0]);
    }

    /**
     * Matches the exact argument name only, while Cling's lookup also accepts an argument's alias,
     * which this stub does not model.
     */
    private ActionArgument<S> find(String argumentName, ActionArgument.Direction direction) {
        for (ActionArgument<S> argument : arguments) {
            if (argument.getDirection() == direction && argument.getName().equals(argumentName)) {
                return argument;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "Action(" + name + ")";
    }
}
