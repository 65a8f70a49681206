package de.syrazo.models.common.modelcomponent;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.exception.ExecuteException;

import java.util.List;

/**
 * A representation of the model object '<em><b>Single Value Query</b></em>'.
 */
public interface SingleValueQuery extends QueryValue {

    /**
     * Runs the named action against the query this component was started with; needs the component
     * to be started.
     */
    Object executeAction(String actionName, List<ActionParameter> actionParameters) throws ExecuteException;

} // SingleValueQuery
