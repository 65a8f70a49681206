/*
 * Contract for evaluating queries, subscriptions and actions on a raw model value, given the
 * EClass that describes that value. ImmutableModel calls it with the value's own eClass(), and
 * AbstractSYRAZOBusEngine adds null checks before delegating to subclass hooks.
 */
package de.syrazo.runtime.service.bus;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.models.common.exception.ExecuteException;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.common.exception.SubscribeException;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

public interface SYRAZOBusEngine {

    /**
     * The parameter named type carries the query string; ImmutableModel passes its query argument
     * here.
     */
    Object queryValue(Object value, EClass metamodel, String type) throws QueryException;

    List<Object> queryValues(Object value, EClass metamodel, String type) throws QueryException;

    Model.SubscribeDisposeable subscribe(Object value, EClass metamodel, String query, String subscriptionID, ModelObserver modelObserver, long minimumUpdateInterval) throws SubscribeException;

    Object execute(Object value, EClass metamodel, String type, String operation, ActionParameter... arguments) throws ExecuteException;

}
