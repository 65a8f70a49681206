/*
 * Model that pairs a fixed identifier with a fixed value and forwards every query, subscription
 * and action to a bus engine. Each operation works only when the value is an EMF EObject: its
 * EClass becomes the metamodel argument. Any other value type gets the matching UnknownMetamodel
 * exception, which names the identifier and the value's class. All three fields are final and
 * checked non-null in the constructor, so none of the forwarding methods has to handle a missing
 * value or engine.
 */
package de.syrazo.runtime.service.bus;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.models.common.exception.ExecuteException;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.common.exception.SubscribeException;
import de.syrazo.models.common.exception.UnknownMetamodelForExecuteException;
import de.syrazo.models.common.exception.UnknownMetamodelForQueryException;
import de.syrazo.models.common.exception.UnknownMetamodelForSubscribeException;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public final class ImmutableModel<M> implements Model<M> {

    private final ModelIdentifier identifier;
    private final M value;
    private final SYRAZOBusEngine engine;

    public ImmutableModel(final ModelIdentifier modelIdentifier, final M modelValue, final SYRAZOBusEngine busEngine) {
        super();
        if (modelIdentifier == null) {
            throw new IllegalArgumentException("modelIdentifier argument must not be null");
        }
        if (modelValue == null) {
            throw new IllegalArgumentException("modelValue argument must not be null");
        }
        if (busEngine == null) {
            throw new IllegalArgumentException("busEngine argument must not be null");
        }
        this.identifier = modelIdentifier;
        this.value = modelValue;
        this.engine = busEngine;
    }

    @Override
    public ModelIdentifier getIdentifier() {
        return this.identifier;
    }

    @Override
    public M getValue() {
        return this.value;
    }

    @Override
    public Object queryValue(final String queryString) throws QueryException {
        if (queryString == null) {
            throw new IllegalArgumentException("query argument must not be null");
        }
        // The metamodel is read from the value's eClass() on every call rather than stored, so the
        // engine always receives the EClass the value reports at that time.
        if (this.value instanceof EObject) {
            final EClass eClass = ((EObject) this.value).eClass();
            return this.engine.queryValue(this.value, eClass, queryString);
        } else {
            // MessageFormat needs the doubled quotes to print single quotes; a String value under
            // identifier X gives "Value of 'X' is not an EObject but 'java.lang.String'".
            throw new UnknownMetamodelForQueryException(MessageFormat.format("Value of ''{0}'' is not an EObject but ''{1}''", this.identifier, this.value.getClass().getName()));
        }
    }

    @Override
    public List<Object> queryValues(final String queryString) throws QueryException {
        if (queryString == null) {
            throw new IllegalArgumentException("query argument must not be null");
        }
        // Same EObject test and EClass lookup as queryValue, delegating to the engine's
        // multi-result query.
        if (this.value instanceof EObject) {
            final EClass eClass = ((EObject) this.value).eClass();
            return this.engine.queryValues(this.value, eClass, queryString);
        } else {
            throw new UnknownMetamodelForQueryException(MessageFormat.format("Value of ''{0}'' is not an EObject but ''{1}''", this.identifier, this.value.getClass().getName()));
        }
    }

    @Override
    public SubscribeDisposeable subscribe(final String query, final String subscriptionID, final ModelObserver modelObserver, final long minimumUpdateInterval) throws SubscribeException {
        // Unlike the query methods, this method has no null check: a null query, subscription ID
        // or observer reaches the engine, and engines derived from AbstractSYRAZOBusEngine reject
        // it there. The EObject test comes first, so a non-EObject value fails with
        // UnknownMetamodelForSubscribeException even when the arguments are null.
        if (this.value instanceof EObject) {
            final EClass eClass = ((EObject) this.value).eClass();
            return this.engine.subscribe(this.value, eClass, query, subscriptionID, modelObserver, minimumUpdateInterval);
        } else {
            throw new UnknownMetamodelForSubscribeException(MessageFormat.format("Value of ''{0}'' is not an EObject but ''{1}''", this.identifier, this.value.getClass().getName()));
        }
    }

    @Override
    public Object execute(final String query, final String actionName, final ActionParameter... actionParameters) throws ExecuteException {
        // Same pattern for actions: a null query or action name is passed through, and the EObject
        // test decides first which exception a caller sees.
        if (this.value instanceof EObject) {
            final EClass eClass = ((EObject) this.value).eClass();
            return this.engine.execute(this.value, eClass, query, actionName, actionParameters);
        } else {
            throw new UnknownMetamodelForExecuteException(MessageFormat.format("Value of ''{0}'' is not an EObject but ''{1}''", this.identifier, this.value.getClass().getName()));
        }
    }

}
