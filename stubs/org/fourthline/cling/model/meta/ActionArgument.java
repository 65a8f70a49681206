/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.Datatype;

/** An input or output argument of an action; its data type is the one of its related state variable. */
public class ActionArgument<S extends Service> {

    public enum Direction {
        IN, OUT
    }

    private final String name;
    private final String relatedStateVariableName;
    private final Direction direction;
    private Action<S> action;

    public ActionArgument(String name, String relatedStateVariableName, Direction direction) {
        this.name = name;
        this.relatedStateVariableName = relatedStateVariableName;
        this.direction = direction;
    }

    public String getName() {
        return name;
    }

    public String getRelatedStateVariableName() {
        return relatedStateVariableName;
    }

    public Direction getDirection() {
        return direction;
    }

    public Action<S> getAction() {
        return action;
    }

    void setAction(Action<S> owner) {
        this.action = owner;
    }

    /** The data type of the related state variable; the string type if the service does not name one. */
    public Datatype<?> getDatatype() {
        final Service<?, ?> service = action == null ? null : action.getService();
        final StateVariable<?> variable = service == null || relatedStateVariableName == null ? null
                : service.getStateVariable(relatedStateVariableName);
        if (variable == null || variable.getTypeDetails() == null || variable.getTypeDetails().getDatatype() == null) {
            return Datatype.Builtin.STRING.getDatatype();
        }
        return variable.getTypeDetails().getDatatype();
    }

    @Override
    public String toString() {
        return "ActionArgument(" + direction + " " + name + ")";
    }
}
