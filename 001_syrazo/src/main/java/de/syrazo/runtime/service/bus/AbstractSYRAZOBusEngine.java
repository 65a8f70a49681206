/*
 * Implements the bus engine contract as a template: each public method is final, rejects null
 * arguments with IllegalArgumentException, and only then hands off to a matching protected hook
 * that subclasses implement. Subclasses therefore receive a non-null model, metamodel and query,
 * plus a non-null subscription ID, observer or action where those apply, without checking them
 * again. The hook's result and its checked exceptions pass through unchanged.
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

public abstract class AbstractSYRAZOBusEngine implements SYRAZOBusEngine {

    /**
     * The checks run in the order model, query, metamodel, so when several arguments are null the
     * message names the first one, e.g. a null model and a null query report the model.
     */
    @Override
    public final Object queryValue(final Object model, final EClass metamodel, final String query) throws QueryException {
        if (model == null) {
            throw new IllegalArgumentException("model argument must not be null");
        }
        if (query == null) {
            throw new IllegalArgumentException("query argument must not be null");
        }
        if (metamodel == null) {
            throw new IllegalArgumentException("metamodel argument must not be null");
        }
        return this.queryValueHook(model, metamodel, query);
    }

    /**
     * Called only after queryValue's checks pass, so implementations may rely on all three
     * arguments being non-null.
     */
    protected abstract Object queryValueHook(Object model, EClass metamodel, String query) throws QueryException;

    @Override
    public final List<Object> queryValues(final Object model, final EClass metamodel, final String query) throws QueryException {
        if (model == null) {
            throw new IllegalArgumentException("model argument must not be null");
        }
        if (query == null) {
            throw new IllegalArgumentException("query argument must not be null");
        }
        if (metamodel == null) {
            throw new IllegalArgumentException("metamodel argument must not be null");
        }
        return this.queryValuesHook(model, metamodel, query);
    }

    /**
     * Multi-result counterpart of queryValueHook with the same non-null guarantees; the returned
     * list reaches the caller unchanged, because queryValues does not check it.
     */
    protected abstract List<Object> queryValuesHook(Object model, EClass metamodel, String query) throws QueryException;

    /**
     * minimumUpdateInterval is a primitive and is not range-checked, so zero or negative values
     * reach subscribeHook as given.
     */
    @Override
    public final Model.SubscribeDisposeable subscribe(final Object model, final EClass metamodel, final String query, final String subscriptionID, final ModelObserver modelObserver, final long minimumUpdateInterval) throws SubscribeException {
        if (model == null) {
            throw new IllegalArgumentException("model argument must not be null");
        }
        if (metamodel == null) {
            throw new IllegalArgumentException("metamodel argument must not be null");
        }
        if (query == null) {
            throw new IllegalArgumentException("query argument must not be null");
        }
        if (subscriptionID == null) {
            throw new IllegalArgumentException("subscriptionID argument must not be null");
        }
        if (modelObserver == null) {
            throw new IllegalArgumentException("modelObserver argument must not be null");
        }
        return this.subscribeHook(model, metamodel, query, subscriptionID, modelObserver, minimumUpdateInterval);
    }

    protected abstract Model.SubscribeDisposeable subscribeHook(Object model, EClass metamodel, String query, String subscriptionID, ModelObserver modelObserver, long minimumUpdateInterval) throws SubscribeException;

    /**
     * actionParameters is not checked: a null array or an empty varargs call is forwarded to
     * executeHook as is.
     */
    @Override
    public final Object execute(final Object model, final EClass metamodel, final String query, final String action, final ActionParameter... actionParameters) throws ExecuteException {
        if (model == null) {
            throw new IllegalArgumentException("model argument must not be null");
        }
        if (metamodel == null) {
            throw new IllegalArgumentException("metamodel argument must not be null");
        }
        if (query == null) {
            throw new IllegalArgumentException("query argument must not be null");
        }
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }
        return this.executeHook(model, metamodel, query, action, actionParameters);
    }

    protected abstract Object executeHook(Object model, EClass metamodel, String query, String action, ActionParameter... actionParameters) throws ExecuteException;

}
