/*
 * Serves bus requests against an EMF model: it runs operations, reads values and sets up change
 * subscriptions, resolving each request's JXPath query through JXPathBusEngineUtils. For actions,
 * executeHook resolves the target EObject, finds an EOperation by name and argument count,
 * converts each request parameter into a typed argument, and calls eInvoke. Value hooks wrap query
 * failures in WrongValueQueryException. subscribeHook picks one of four observer wrappers
 * depending on what the query hits: a notifying list, notifier elements, no notifiers, or a single
 * primitive attribute value. All wrappers share one scheduler, which dispose() shuts down once.
 */
package de.syrazo.runtime.service.bus.impl;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.models.common.QueryParameter;
import de.syrazo.models.common.ValueParameter;
import de.syrazo.models.common.exception.ExecuteFailedException;
import de.syrazo.models.common.exception.WrongActionException;
import de.syrazo.models.common.exception.WrongActionParameterException;
import de.syrazo.models.common.exception.WrongObjectQueryForSubscribeException;
import de.syrazo.models.common.exception.WrongObjectToCallQueryException;
import de.syrazo.models.common.exception.WrongValueQueryException;
import de.syrazo.runtime.service.bus.AbstractSYRAZOBusEngine;
import de.syrazo.utilities.concurrency.NamedThreadFactory;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;

import org.apache.commons.jxpath.Pointer;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.NotifyingList;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EParameter;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.ETypedElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each hook resolves its query afresh against the model it is given. Apart from loggers and
 * message patterns, the only field is the scheduler shared by the subscription wrappers.
 */
public class JXPathBusEngine extends AbstractSYRAZOBusEngine {

    private static final Logger LOG = LoggerFactory.getLogger(JXPathBusEngine.class);

    /**
     * The String.format pattern takes four arguments in order: the raw value, its Java class name,
     * the classifier name and the classifier's EPackage.
     */
    private static final String MSG_PRAMATER_TYPE_NO_EDATATYPE = "ValueParameter value '%s' of type '%s' does not match action parameter type '%s' of EPackage '%s'";
    private static final String MSG_ERROR_CONVERSION = "Failed to convert ValueParameter value '%s' into data type %s";
    private static final String MSG_PARAMETER_TYPE_MISMATCH = "Converted value '%s' still does not match data type %s";
    private static final String MSG_ERROR_MISSING_EOPERATION = "No EOperation matching action '%s' found in EClass '%s'";
    private static final String MSG_ERROR_INVALID_REFERENCE = "Query must point to an EObject but points to '%s'";

    /**
     * Single-threaded scheduler used by the observer wrappers for sending notifications.
     */
    @Nonnull
    private final ScheduledExecutorService threadPool = Executors.newSingleThreadScheduledExecutor(
            new NamedThreadFactory(JXPathBusEngine.class.getSimpleName()));

    
    /**
     * Collects every query match into a set of EMF notifiers so one wrapper can listen to all of
     * them. The whole subscription is rejected if any match cannot emit notifications.
     */
    private static Set<Notifier> convertToNotifiers(String query, String subscriptionID, Iterable<Object> objectsToObserve) throws WrongObjectQueryForSubscribeException {
        assert (query != null) : "query must not be null";
        assert (subscriptionID != null) : "subscriptionID must not be null";
        assert (objectsToObserve != null) : "objectsToObserve must not be null";
        
        // A HashSet keeps one entry per notifier, so an element that the query matches twice is
        // observed only once.
        Set<Notifier> notifiers = new HashSet<Notifier>();
        for(Object object : objectsToObserve) {
            if(object instanceof Notifier) {
                Notifier notifier = (Notifier) object;
                notifiers.add(notifier);
            } else {
                LOG.warn("Error in request {}: objectQuery '{}' matched an object which is not an observable model element: {}", subscriptionID, query, object);
                // The first non-notifier match aborts the subscription. No partial set is
                // returned, so callers never observe only some of the matches.
                throw new WrongObjectQueryForSubscribeException(query, MessageFormat.format("query matched an object which is not an observable model element: {0}", object));
            }
        }
        return notifiers;
    }

    /**
     * Parses the arguments of an action execution request into an {@link EList}.
     * 
     * @param model The model on which the action execution should be performed
     * @param numberOfParameters Number of requested arguments
     * @param actionEOperation EOperation corresponding to the action which is executed
     * @param actionParameters Array with the action arguments from the request
     * @return List with the arguments as {@link Object}s
     * @throws WrongActionParameterException if there is an error in an action parameter
     */
    private static EList<Object> parseArguments(Object model, int numberOfParameters, EOperation actionEOperation, ActionParameter[] actionParameters) 
            throws WrongActionParameterException {
        assert (model != null) : "model must not be null";
        assert (actionEOperation != null) : "actionEOperation must not be null";
        assert (actionParameters!= null) : "actionParameters must not be null";
        
        // numberOfParameters only sets the initial capacity. Arguments are appended in request
        // order, so argument i lines up with EParameter i of the operation.
        final EList<Object> arguments = new BasicEList<Object>(numberOfParameters);
        for (int i=0; i<numberOfParameters; i++) {
            final ActionParameter requestParameter = actionParameters[i];
            // Query parameters are resolved from the model root, not from the object being called.
            // An invalid query here throws the IllegalArgumentException from JXPathBusEngineUtils
            // rather than a WrongActionParameterException.
            if(requestParameter instanceof QueryParameter) {
                final QueryParameter queryParameter = (QueryParameter) requestParameter;
                // A many query passes all matches, copied into a BasicEList, as one argument.
                // Otherwise a single node is passed, or null when nothing matches.
                if(queryParameter.many) {
                    arguments.add(new BasicEList<Object>(JXPathBusEngineUtils.getModelElements(model, queryParameter.query)));
                } else {
                    arguments.add(JXPathBusEngineUtils.getModelElement(model, queryParameter.query));
                }
            } else if(requestParameter instanceof ValueParameter) {
                // Index i is in range because searchEOperation only returns operations whose
                // parameter count equals the request's parameter count.
                final EParameter eParameter = actionEOperation.getEParameters().get(i);
                if (eParameter == null) {
                    throw new WrongActionParameterException(String.format(
                            "null EParameter at index '%d' in action's EOperation '%s'",
                            i, actionEOperation.getName()));
                }
                arguments.add(parseValueParameter(eParameter, (ValueParameter) requestParameter));
            } else {
                // Any ActionParameter subtype other than QueryParameter or ValueParameter is
                // rejected here instead of being passed through untyped.
                final String message = MessageFormat.format("Unknown parameter type {0}", requestParameter);
                LOG.warn(message);
                throw new WrongActionParameterException(message);
            }
        }
        return arguments;
    }

    /**
     * Converts a {@link ValueParameter} from an action execution request into an {@link Object}.
     * @param eTypedElement the parameter type
     * @param valueParameter the value parameter
     * @return the parsed value parameter as an {@link Object}
     * @throws WrongActionParameterException
     *             if there is an error in an action parameter
     */
    private static Object parseValueParameter(@Nonnull ETypedElement eTypedElement, @Nonnull ValueParameter valueParameter)
            throws WrongActionParameterException {
        // Tries the cheapest acceptance first. Null passes through, then a value that already fits
        // the type, then a whole list or map for many-valued parameters. Only after these does it
        // rebuild the value from its text through the EPackage factory.
        final Object parameterValue = valueParameter.value;
        if (parameterValue == null) {
            // Null is returned whatever the parameter type, so nullability is left for eInvoke and
            // the operation to judge.
            return null;
        }

        final EClassifier parameterClassifier = eTypedElement.getEType();
        // A value that already fits the classifier is returned as is, with no copy and no
        // conversion.
        if (parameterClassifier.isInstance(parameterValue)) {
            return parameterValue;
        }
        if (eTypedElement.isMany()) {
            // elements of lists need to be checked separately
            if (parameterValue instanceof List) {
                // Every element is checked. One wrong element, such as [1, "x"] for an
                // integer-typed list, stops the loop, and the value goes on to the data-type
                // checks below.
                boolean allValuesHaveCorrectType = true;
                for (Object value : (List<?>) parameterValue) {
                    if (!parameterClassifier.isInstance(value)) {
                        allValuesHaveCorrectType = false;
                        break;
                    }
                }
                if (allValuesHaveCorrectType) {
                    return parameterValue;
                }
            } else if(parameterValue instanceof Map) {
                // A Map is accepted only when the parameter's item type is a Map.Entry class, as
                // with EMF map-typed features. The map is passed unchanged, without checking its
                // entries.
                if(Map.Entry.class.isAssignableFrom(parameterClassifier.getInstanceClass())) {
                    return parameterValue;
                } else {
                    throw new WrongActionParameterException(String.format("Map '%s' value parameter is not compatible with parameter type '%s'",
                            parameterValue, parameterClassifier));
                }
            }
        }

        // An EClass-typed parameter cannot be built from text, so a value of the wrong class is
        // rejected before conversion is tried.
        if (!(parameterClassifier instanceof EDataType)) {
            final String parameterValueClassName = parameterValue.getClass().getName();
            final String message = String.format(MSG_PRAMATER_TYPE_NO_EDATATYPE, parameterValue, parameterValueClassName,
                    parameterClassifier.getName(), parameterClassifier.getEPackage());
            throw new WrongActionParameterException(message);
        }

        try {
            final EDataType parameterEDataType = (EDataType) parameterClassifier;
            final EFactory eFactoryInstance = parameterEDataType.getEPackage().getEFactoryInstance();
            // Conversion always goes through String.valueOf. For example, the String "42" given
            // for an integer data type is re-parsed by the package factory's createFromString.
            final Object convertedValue = eFactoryInstance.createFromString(parameterEDataType, String.valueOf(parameterValue));

            // The factory's result is checked again, because a conversion can succeed yet yield an
            // instance that the classifier does not accept.
            if (!parameterClassifier.isInstance(convertedValue)) {
                final String message = String.format(MSG_PARAMETER_TYPE_MISMATCH, convertedValue, parameterClassifier);
                throw new WrongActionParameterException(message);
            }
            return convertedValue;

        } catch (RuntimeException e) {
            final String message = String.format(MSG_ERROR_CONVERSION, parameterValue, parameterClassifier);
            throw new WrongActionParameterException(message, e);
        }

    }

    /**
     * Finds an {@link EOperation} in an {@link EClass} matching an action.
     *
     * <p>
     * Determines the target operation by searching for an operation in the object to call with the right
     * name and number of parameters. Does not consider parameter type
     * </p>
     *
     * @param action            Name of action which is executed
     * @param eObjectToCallEClass    {@link EClass} of the object to call
     * @param numberOfParameters Number of action parameters
     * @return EOperation matching the description of the action
     * @throws WrongActionException if no EOperation is found for the action
     */
    private static EOperation searchEOperation(String action, EClass eObjectToCallEClass, int numberOfParameters)
            throws WrongActionException {
        assert (action != null) : "action must not be null";
        assert (eObjectToCallEClass != null) : "eObjectToCallEClass must not be null";
        
        // getEAllOperations also lists inherited operations. The first match by name and parameter
        // count wins, so overloads that differ only in parameter types cannot be told apart.
        for (EOperation eOperation : eObjectToCallEClass.getEAllOperations()) {
            if (action.equals(eOperation.getName())
                    && eOperation.getEParameters().size() == numberOfParameters) {
                return eOperation;
            }
        }

        // Reached when no operation has both the right name and the exact count. For example,
        // "start" with 2 arguments fails even if start() with 0 parameters exists.
        throw new WrongActionException(action,  String.format(MSG_ERROR_MISSING_EOPERATION,
                action, eObjectToCallEClass.getName()));
    }

    /**
     * Disposes this bus engine.
     */
    public final void dispose() {
        // A second dispose() throws instead of passing silently. shutdown() stops new notification
        // tasks, while tasks already queued may still run.
        if(threadPool.isShutdown()) {
            throw new IllegalStateException("Already disposed.");
        }
        threadPool.shutdown();
    }

    /**
     * The order of steps is required: the target is resolved first, its EClass supplies the
     * operation, and the operation's EParameters are needed to convert value arguments. Each
     * failure has its own exception type.
     */
    @Override
    protected final Object executeHook(@Nonnull final Object model, @Nonnull final EClass metamodel, @Nonnull final String query, @Nonnull final String action, @Nonnull final ActionParameter... actionParameters)
            throws WrongActionException, ExecuteFailedException, WrongObjectToCallQueryException, WrongActionParameterException {
        
        // check for the object to call:
        Object objectToCall;
        try {
            // The target query is resolved from the model root. Syntax and JXPath errors arrive as
            // IllegalArgumentException and become WrongObjectToCallQueryException.
            objectToCall = JXPathBusEngineUtils.getModelElement(model, query);
        } catch(IllegalArgumentException e) {
            LOG.warn("Error in request: {}", e.getMessage(), e);
            throw new WrongObjectToCallQueryException(query, e.getMessage());
        }

        // objectQuery may be null
        if(objectToCall == null) {
            LOG.warn("No object found matching the query {}", query);
            throw new WrongObjectToCallQueryException(query, "no object found matching the query");
        }
        
        
        // Only EObjects support reflective eInvoke, so attribute values or plain Java objects that
        // a query reaches are rejected here.
        if(!(objectToCall instanceof EObject)) {
            LOG.warn("Error with query '{}': must point to an EObject but points to {}", query, objectToCall);
            throw new WrongObjectToCallQueryException(query, String.format(MSG_ERROR_INVALID_REFERENCE, objectToCall));
        }

        // check for the action:
        final EObject eObjectToCall = (EObject) objectToCall;
        final EClass eObjectToCallEClass = eObjectToCall.eClass();
        if (eObjectToCallEClass == null) {
            throw new IllegalArgumentException("EClass of object to call is null");
        }
        
        // search the executable action definition in the eObjectToCall:
        final EOperation actionEOperation = searchEOperation(action, eObjectToCallEClass, actionParameters.length);
        
        // prepare the arguments:
        final EList<Object> arguments = parseArguments(model, actionParameters.length, actionEOperation, actionParameters);
        
        // execute it
        try {
            // eInvoke's result is returned unchanged, including null for void operations.
            return eObjectToCall.eInvoke(actionEOperation, arguments);
        } catch(RuntimeException e) {
            // Unchecked exceptions from the invoked operation are reported to the caller as
            // ExecuteFailedException. The message includes the exception's own message and its
            // cause's message.
            final String errorString = JXPathBusEngineUtils.createErrorString(e);
            LOG.warn(errorString, e);
            throw new ExecuteFailedException(errorString, e);
        }catch(InvocationTargetException e) {
            // Handle wrapped exception
            final Throwable cause = e.getCause();
            final String errorString = JXPathBusEngineUtils.createErrorString(e);
            LOG.warn(errorString, cause == null ? e : cause);
            throw new ExecuteFailedException(errorString, e);
        }
    }

    /**
     * Any runtime failure, not only a query error, becomes WrongValueQueryException with the
     * failure's message.
     */
    @Override
    protected final Object queryValueHook(@Nonnull Object model, @Nonnull EClass metamodel, @Nonnull String query) throws WrongValueQueryException {
        assert (model != null) : "model must not be null";
        assert (metamodel != null) : "metamodel must not be null";
        assert (query != null) : "query must not be null";
        try {
            // A query that matches nothing yields null here, and that null is returned to the
            // caller. Unlike executeHook, this is not treated as an error.
            final Object result = JXPathBusEngineUtils.getModelElement(model, query);
            LOG.debug("Successfully executed query '{}'", query);
            return result;
        } catch(RuntimeException e) {
            LOG.warn("Error in query '{}': {}", query, e.getMessage(), e);
            throw new WrongValueQueryException(query, e.getMessage());
        }    }

    /**
     * Returns every match in JXPath selection order. A query that matches nothing gives an empty
     * list rather than an exception.
     */
    @Override
    @Nonnull
    protected final List<Object> queryValuesHook(@Nonnull Object model, @Nonnull EClass metamodel, @Nonnull String query) throws WrongValueQueryException {
        assert (model != null) : "model must not be null";
        assert (metamodel != null) : "metamodel must not be null";
        assert (query != null) : "query must not be null";
        try {
            final List<Object> results = JXPathBusEngineUtils.getModelElements(model, query);
            LOG.trace("Successfully executed query '{}'", query);
            return results;
        } catch(RuntimeException e) {
            LOG.warn("Error in query '{}': {}", query, e.getMessage(), e);
            throw new WrongValueQueryException(query, e.getMessage());
        }
    }
    
    /**
     * The first single-node lookup only decides the kind of subscription. The list and notifier
     * branches then query the model again, so every match is observed, not just the first.
     */
    @Override
    @Nonnull
    protected final Model.SubscribeDisposeable subscribeHook(@Nonnull Object model, @Nonnull EClass metamodel, @Nonnull String query, @Nonnull String subscriptionID, @Nonnull ModelObserver modelObserver, long minimumUpdateInterval)
            throws WrongObjectQueryForSubscribeException {
        assert (model != null) : "model must not be null";
        assert (metamodel != null) : "metamodel must not be null";
        assert (query != null) : "query must not be null";
        assert (subscriptionID != null) : "subscriptionID must not be null";
        assert (modelObserver != null) : "modelObserver must not be null";
        
        // get the object to observe:
        Object objectToObserve;
        try {
            // Only IllegalArgumentException from the query helper is converted here. A null result
            // is handled separately below.
            objectToObserve = JXPathBusEngineUtils.getModelElement(model, query);
        } catch(IllegalArgumentException e) {
            LOG.warn("Error in request: {}", e.getMessage(), e);
            throw new WrongObjectQueryForSubscribeException(query, e.getMessage());
        }
        // objectQuery may be null
        if(objectToObserve == null) {
            LOG.warn("Error in request {}: objectQuery '{}' does not match any element", subscriptionID, query);
            throw new WrongObjectQueryForSubscribeException(query, "query does not match any element");
        }

        Model.SubscribeDisposeable subscribeDisposeable;
        // A notifying list is observed through its owner. If the list's notifier is not an EMF
        // Notifier, the list is a plain value list and is rejected.
        if(objectToObserve instanceof NotifyingList<?>) {
            final NotifyingList<?> list = (NotifyingList<?>) objectToObserve;
            final Object listNotifier = list.getNotifier();
            if(!(listNotifier instanceof Notifier)) {
                LOG.warn("Error in request {}: objectQuery '{}' does not point to a model element but to a primitive value {}", subscriptionID, query, objectToObserve);
                throw new WrongObjectQueryForSubscribeException(query, MessageFormat.format("query does not point to a model element but to a primitive value {0}", objectToObserve));
            }
            final ModelObserverWrapper wrapper = new ModelObserverOfEcoreEListWrapper(threadPool, subscriptionID, list, modelObserver, minimumUpdateInterval);
            // The returned handle wraps the observer's disposal and carries the list itself as the
            // observed value.
            subscribeDisposeable = new Model.SubscribeDisposeable(new SubscriptionDisposeable(wrapper), list);
        } else if(objectToObserve instanceof Notifier) {
            // Re-querying with getModelElements collects all matches. For example, a query hitting
            // three sensors yields one wrapper listening to all three.
            final List<Object> objectsToObserve = JXPathBusEngineUtils.getModelElements(model, query);
            final Set<Notifier> notifiers = convertToNotifiers(query, subscriptionID, objectsToObserve);
            final ModelObserverWrapper wrapper;
            // An empty notifier set still gets a wrapper, so the caller receives a handle that can
            // be disposed.
            if(notifiers.isEmpty()) {
                wrapper = new ModelObserverOfVoidWrapper(threadPool, modelObserver, minimumUpdateInterval);
            } else {
                wrapper = new ModelObserverOfNotifiersWrapper(threadPool, subscriptionID, notifiers, modelObserver, minimumUpdateInterval);
            }
            subscribeDisposeable = new Model.SubscribeDisposeable(new SubscriptionDisposeable(wrapper), objectsToObserve);
        } else {
            // Primitive values have no notifier of their own. Exactly one match is required so
            // that a single parent object and feature can be watched for changes.
            final List<Object> objectsToObserve = JXPathBusEngineUtils.getModelElements(model, query);
            if(objectsToObserve.size() != 1) {
                LOG.warn("Error in request {}: subscribe requests for primitive datatype values must match exactly one value. objectQuery '{}' matched {} values", subscriptionID, query, objectsToObserve.size());
                throw new WrongObjectQueryForSubscribeException(query, MessageFormat.format("Subscribe requests for primitive datatype values must match exactly one value. objectQuery ''{0}'' matched {1} values", query, objectsToObserve.size()));
            }
            // createPath yields a NodePointer whose parent is the owning EObject and whose name is
            // the feature name. Both are looked up below.
            final Pointer pointer = JXPathBusEngineUtils.getPointer(model, query);
            final EObject parentEObject = JXPathBusEngineUtils.getParentEObject(pointer);
            if(parentEObject == null) {
                LOG.warn("Error in request {}: Failed to retrieve the parent EObject of value pointed by objectQuery '{}'", subscriptionID, query);
                throw new WrongObjectQueryForSubscribeException(query, MessageFormat.format("Failed to retrieve the parent EObject of value pointed by objectQuery ''{0}''", query));
            }
            final EStructuralFeature feature = JXPathBusEngineUtils.getEStructuralFeatureOfPointer(pointer);
            if(feature == null) {
                LOG.warn("Error in request {}: Failed to retrieve the EStructuralFeature holding the value pointed by objectQuery '{}'", subscriptionID, query);
                throw new WrongObjectQueryForSubscribeException(query, MessageFormat.format("Failed to retrieve the EStructuralFeature holding the value pointed by objectQuery ''{0}''", query));
            }
            // The wrapper watches the named feature on the parent EObject, not the value itself,
            // which would be a detached copy.
            final ModelObserverWrapper wrapper = new ModelObserverOfPrimitiveValueWrapper(threadPool, subscriptionID, parentEObject, feature, modelObserver, minimumUpdateInterval);
            subscribeDisposeable = new Model.SubscribeDisposeable(new SubscriptionDisposeable(wrapper), objectsToObserve);
        }

        // subscribed() is called only after a wrapper and handle exist. Every failing branch above
        // throws before this line, so the observer is never told it subscribed when it did not.
        modelObserver.subscribed();
        if(LOG.isTraceEnabled()) {
            // The guard avoids building the argument array when trace logging is off.
            LOG.trace("{}/{} subscribed by {}[{}]", new Object[]{metamodel.getName(), query, modelObserver.getClass().getSimpleName(), subscriptionID});
        }
        return subscribeDisposeable;
    }
}
