/*
 * Resolves JXPath queries against a model object and uses the results to invoke EMF operations,
 * read values, and set up change subscriptions. For an action, executeHook finds the target
 * EObject, selects an EOperation by name and parameter count, converts each ActionParameter into
 * an argument, and calls eInvoke, wrapping any failure in ExecuteFailedException. The two query
 * hooks turn query errors into WrongValueQueryException. subscribeHook picks an observer wrapper
 * from what the query hits and passes this engine to it. The engine's single scheduler thread
 * stays usable until dispose shuts it down; getThreadPool throws afterwards.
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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.jxpath.Pointer;
import org.eclipse.emf.common.notify.Notifier;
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
import org.eclipse.emf.ecore.util.EcoreEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JXPathBusEngine extends AbstractSYRAZOBusEngine {

    private static final Logger LOG = LoggerFactory.getLogger(JXPathBusEngine.class);


    // message patterns
    private static final String MSG_PRAMATER_TYPE_NO_EDATATYPE = "ValueParameter value '%s' of type '%s' does not match action parameter type '%s' of EPackage '%s'";
    /**
     * These patterns use %s placeholders for String.format, while the inline messages elsewhere
     * use MessageFormat's {0} style, so the two must not be mixed.
     */
    private static final String MSG_ERROR_CONVERSION = "Failed to convert ValueParameter value '%s' into data type %s";
    private static final String MSG_PARAMETER_TYPE_MISMATCH = "Converted value '%s' still does not match data type %s";
    private static final String MSG_ERROR_MISSING_EOPERATION = "No EOperation matching action '%s' found in EClass '%s'";
    private static final String MSG_ERROR_INVALID_REFERENCE = "Query must point to an EObject but points to '%s'";



    /**
     * A single thread runs all scheduled tasks one after another, in submission order. It lives
     * until dispose is called, and getThreadPool refuses access after that.
     */
    private final ScheduledExecutorService threadPool = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(JXPathBusEngine.class.getSimpleName()));
    /**
     * Hashtable synchronizes each method and throws NullPointerException on null keys or values.
     */
    private final Map<String, ModelObserverWrapper> modelObservers = new Hashtable<>();



    /**
     * Checks every element of a multi-element query result and collects them as Notifiers for a
     * subscription. The first non-Notifier aborts the whole call, so no partial set escapes.
     * Duplicates collapse in the HashSet. An empty input yields an empty set, which subscribeHook
     * turns into a void wrapper.
     */
    private static Set<Notifier> convertToNotifiers(final String query, final String subscriptionID, final Iterable<Object> objectsToObserve)
            throws WrongObjectQueryForSubscribeException {

        // Asserts only run with -ea, so in production a null here surfaces later as a
        // NullPointerException.
        assert query != null : "query must not be null";
        assert subscriptionID != null : "subscriptionID must not be null";
        assert objectsToObserve != null : "objectsToObserve must not be null";

        final Set<Notifier> notifiers = new HashSet<>();

        // Verify that the objectQuery matched only Notifiers
        for (final Object object : objectsToObserve) {
            if (!(object instanceof Notifier)) {

                LOG.warn("Error in request {}: objectQuery '{}' matched an object which is not an observable model element: {}",
                        subscriptionID, query, object);

                throw new WrongObjectQueryForSubscribeException(query,
                        MessageFormat.format("query matched an object which is not an observable model element: {0}", object));
            }

            notifiers.add((Notifier) object);

        }

        return notifiers;

    }



    /**
     * Builds the eInvoke argument list by position. Index i addresses both actionParameters and
     * the EOperation's parameters. executeHook passes actionParameters.length, and
     * searchEOperation already matched that count, so get(i) stays in range. A query parameter is
     * resolved against the whole model, not against the called object. An IllegalArgumentException
     * from a bad query is not caught here and leaves executeHook unchanged.
     */
    private static EList<Object> parseArguments(
            final Object model,
            final int numberOfParameters,
            final EOperation actionEOperation,
            final ActionParameter[] actionParameters) throws WrongActionParameterException {

        assert model != null : "model must not be null";
        assert actionEOperation != null : "actionEOperation must not be null";
        assert actionParameters != null : "actionParameters must not be null";

        // The list is sized up front because exactly numberOfParameters entries are added, one per
        // loop pass.
        final EList<Object> arguments = new BasicEList<>(numberOfParameters);

        for (int i = 0; i < numberOfParameters; i++) {
            final ActionParameter requestParameter = actionParameters[i];

            if (requestParameter instanceof QueryParameter) {
                final QueryParameter queryParameter = (QueryParameter) requestParameter;
                if (queryParameter.many) {
                    // A many-valued query parameter becomes a fresh EList holding every match,
                    // possibly empty.
                    arguments.add(new BasicEList<Object>(JXPathBusEngineUtils.getModelElements(model, queryParameter.query)));
                } else {
                    // A single query parameter passes on the first match, or null if
                    // selectSingleNode finds none.
                    arguments.add(JXPathBusEngineUtils.getModelElement(model, queryParameter.query));
                }
            } else if (requestParameter instanceof ValueParameter) {
                final EParameter eParameter = actionEOperation.getEParameters().get(i);
                arguments.add(parseValueParameter(eParameter, (ValueParameter) requestParameter));
            } else {

                // A null array element also lands here, because instanceof is false for null.
                final String message = MessageFormat.format("Unknown parameter type {0}", requestParameter);

                LOG.warn(message);

                throw new WrongActionParameterException(message);

            }
        }

        return arguments;

    }



    /**
     * Tries increasingly costly ways to make a raw value fit the parameter's EType. Null is passed
     * straight through. A matching instance is returned unchanged, and so is a list whose items
     * all match. Anything else must be an EDataType, which is converted by turning the value into
     * a string and parsing it with the package's EFactory. For example, Integer 7 becomes "7"
     * before createFromString parses it, and the parsed result must still pass isInstance.
     */
    private static Object parseValueParameter(final ETypedElement eTypedElement, final ValueParameter valueParameter)
            throws WrongActionParameterException {

        assert eTypedElement != null : "eTypedElement must not be null";
        assert valueParameter != null : "valueParameter must not be null";

        final Object parameterValue = valueParameter.value;

        // handle null value
        if (parameterValue == null) {
            return null;
        }

        final EClassifier parameterClassifier = eTypedElement.getEType();

        // directly return if the value matches the parameter type
        if (parameterClassifier.isInstance(parameterValue)) {
            return parameterValue;
        }

        // a list value for a many-valued parameter is accepted if every item matches the parameter type
        if (eTypedElement.isMany() && parameterValue instanceof List) {
            final List<?> parameterValueList = (List<?>) parameterValue;

            // check if every entry in the list is of our handled type
            boolean allValuesHaveCorrectType = true;
            // An empty list has no items to fail, so it passes this check and is returned as it
            // is.
            for (final Object value : parameterValueList) {
                if (!(parameterClassifier.isInstance(value))) {
                    allValuesHaveCorrectType = false;
                    break;
                }
            }

            // If any item mismatches, control falls through and the whole list is stringified by
            // String.valueOf, for example "[a, b]", before the factory attempts a conversion.
            if (allValuesHaveCorrectType) {
                return parameterValue;
            }
        }

        // fail if classifier is not an EDataType
        if (!(parameterClassifier instanceof EDataType)) {

            // The EType is an EClass here, and an EClass has no string conversion, so the value
            // cannot be adapted.
            final String parameterValueClassName = parameterValue.getClass().getName();

            final String message = String.format(MSG_PRAMATER_TYPE_NO_EDATATYPE,
                    parameterValue, parameterValueClassName, parameterClassifier.getName(),
                    parameterClassifier.getEPackage());

            throw new WrongActionParameterException(message);

        }

        // try to convert to EDataType
        try {

            final EDataType parameterEDataType = (EDataType) parameterClassifier;

            // The factory of the data type's own EPackage is used, so custom data types get their
            // package-specific parsing.
            final EFactory eFactoryInstance = parameterEDataType.getEPackage().getEFactoryInstance();

            final Object convertedValue =
                    eFactoryInstance.createFromString(parameterEDataType, String.valueOf(parameterValue));

            if (!parameterClassifier.isInstance(convertedValue)) {
                final String message = String.format(MSG_PARAMETER_TYPE_MISMATCH, convertedValue, parameterClassifier);
                throw new WrongActionParameterException(message);
            }

            return convertedValue;

        } catch (final RuntimeException e) {
            // Parse errors thrown by the factory, such as a malformed number, are reported with
            // the original value and keep the exception as the cause.
            final String message = String.format(MSG_ERROR_CONVERSION, parameterValue, parameterClassifier);
            throw new WrongActionParameterException(message, e);
        }

    }



    /**
     * Scans getEAllOperations, which includes inherited operations, and returns the first one
     * whose name and parameter count both match. Overloads with the same count are not told apart
     * by parameter types, so the first in that list wins. With zero parameters only a no-argument
     * operation matches.
     */
    private static EOperation searchEOperation(final String action, final EClass eObjectToCallEClass, final int numberOfParameters)
            throws WrongActionException {

        assert action != null : "action must not be null";
        assert eObjectToCallEClass != null : "eObjectToCallEClass must not be null";

        for (final EOperation eOperation : eObjectToCallEClass.getEAllOperations()) {

            // verify that the operation matches the action and has the right parameter count
            if (action.equals(eOperation.getName()) && (eOperation.getEParameters().size() == numberOfParameters)) {
                return eOperation;
            }

        }

        // no matching EOperation found
        throw new WrongActionException(action, String.format(MSG_ERROR_MISSING_EOPERATION, action, eObjectToCallEClass.getName()));

    }



    /**
     * shutdown lets already queued tasks finish but rejects new ones. A second call throws instead
     * of silently succeeding.
     */
    public final void dispose() {
        if (threadPool.isShutdown()) {
            throw new IllegalStateException("Already disposed.");
        }
        threadPool.shutdown();
    }

    /**
     * Gives callers the shared scheduler, and fails fast once dispose has run instead of returning
     * an executor that rejects every task.
     */
    public final ScheduledExecutorService getThreadPool() {

        if (threadPool.isShutdown()) {
            throw new IllegalStateException("ThreadPool already shutdown!");
        }

        return threadPool;

    }

    /**
     * Resolves the target object, matches the operation, converts the arguments, then invokes.
     * This order matters because parseArguments needs the matched EOperation to know each
     * ValueParameter's target type. Query problems, a missing operation and argument errors each
     * have their own exception type, and only failures inside the operation become
     * ExecuteFailedException.
     */
    @Override
    protected final Object executeHook(
            final Object model,
            final EClass metamodel,
            final String query,
            final String action,
            final ActionParameter... actionParameters)
            throws WrongActionException,
            ExecuteFailedException,
            WrongObjectToCallQueryException,
            WrongActionParameterException {

        // Find the object to call
        final Object objectToCall;
        try {
            // getModelElement maps syntax, not-found and other JXPath errors to
            // IllegalArgumentException, which is translated here into the bus exception.
            objectToCall = JXPathBusEngineUtils.getModelElement(model, query);
        } catch (final IllegalArgumentException e) {
            LOG.warn("Error in request: {}", e.getMessage(), e);
            throw new WrongObjectToCallQueryException(query, e.getMessage());
        }

        // selectSingleNode can return null rather than throwing when nothing matches, so this case
        // is checked separately.
        if (objectToCall == null) {
            LOG.warn("No object found matching the query {}", query);
            throw new WrongObjectToCallQueryException(query, "no object found matching the query");
        }

        // Only an EObject offers eInvoke, so a query that lands on a primitive value or a plain
        // Java object is rejected.
        if (!(objectToCall instanceof EObject)) {
            LOG.warn("Error with query '{}': must point to an EObject but points to {}", query, objectToCall);
            throw new WrongObjectToCallQueryException(query, String.format(MSG_ERROR_INVALID_REFERENCE, objectToCall));
        }

        // Perform the action and return its result
        final EObject eObjectToCall = (EObject) objectToCall;


        final EClass eObjectToCallEClass = eObjectToCall.eClass();

        if (eObjectToCallEClass == null) {
            throw new IllegalArgumentException("EClass of object to call is null");
        }

        final EOperation actionEOperation =
                searchEOperation(action, eObjectToCallEClass, actionParameters.length);

        // parsing parameters from query if action has parameters
        final EList<Object> arguments = parseArguments(model, actionParameters.length, actionEOperation, actionParameters);

        try {

            // eInvoke dispatches reflectively to the operation body with the converted arguments
            // and returns its result, which is null for a void operation.
            return eObjectToCall.eInvoke(actionEOperation, arguments);

        } catch (final RuntimeException e) {

            // extract complete error description and log it
            final String errorString = JXPathBusEngineUtils.createErrorString(e);
            // createErrorString joins the message with the cause's message when there is one, for
            // example "Action execution failed with error: boom. Caused by: bad input".
            LOG.warn(errorString, e);

            // wrap and rethrow error
            throw new ExecuteFailedException(errorString, e);

        } catch (final InvocationTargetException e) {

            // extract cause
            final Throwable cause = e.getCause();

            // extract complete error description and log it
            final String errorString = JXPathBusEngineUtils.createErrorString(e);
            // An InvocationTargetException carries the operation's own exception as its cause, so
            // the cause is logged for a readable stack trace, while the wrapper is kept in the
            // thrown exception.
            LOG.warn(errorString, cause == null ? e : cause);

            // wrap and rethrow error
            throw new ExecuteFailedException(errorString, e);

        }

    }

    /**
     * Returns the first match of the query. Unlike executeHook, a query with no match is not an
     * error here: selectSingleNode's null result is returned to the caller. Any RuntimeException,
     * including the IllegalArgumentException from the utils, becomes WrongValueQueryException.
     */
    @Override
    protected final Object queryValueHook(
            final Object model,
            final EClass metamodel,
            final String query) throws WrongValueQueryException {

        assert model != null : "model must not be null";
        assert metamodel != null : "metamodel must not be null";
        assert query != null : "query must not be null";

        try {
            final Object result = JXPathBusEngineUtils.getModelElement(model, query);
            LOG.debug("Successfully executed query '{}'", query);
            return result;
        } catch (final RuntimeException e) {
            LOG.warn("Error in query '{}': {}", query, e.getMessage(), e);
            throw new WrongValueQueryException(query, e.getMessage());
        }

    }

    /**
     * Same contract as queryValueHook but returns every match. A query with no match yields an
     * empty list rather than an exception.
     */
    @Override
    protected final List<Object> queryValuesHook(final Object model, final EClass metamodel, final String query)
            throws WrongValueQueryException {

        assert model != null : "model must not be null";
        assert metamodel != null : "metamodel must not be null";
        assert query != null : "query must not be null";

        // execute query and return result

        try {
            final List<Object> results = JXPathBusEngineUtils.getModelElements(model, query);
            LOG.trace("Successfully executed query '{}'", query);
            return results;
        } catch (final RuntimeException e) {
            LOG.warn("Error in query '{}': {}", query, e.getMessage(), e);
            throw new WrongValueQueryException(query, e.getMessage());
        }

    }

    /**
     * The first match decides the subscription kind. An EcoreEList is observed through its owning
     * object's feature. A Notifier causes the query to be rerun, and every match must then be a
     * Notifier. Anything else is treated as one primitive value, found via its parent EObject and
     * the feature holding it. The observer is told subscribed() only after a wrapper was built
     * without error.
     */
    @Override
    protected final Model.SubscribeDisposeable subscribeHook(
            final Object model,
            final EClass metamodel,
            final String query,
            final String subscriptionID,
            final ModelObserver modelObserver,
            final long minimumUpdateInterval) throws WrongObjectQueryForSubscribeException {

        assert model != null : "model must not be null";
        assert metamodel != null : "metamodel must not be null";
        assert query != null : "query must not be null";
        assert subscriptionID != null : "subscriptionID must not be null";
        assert modelObserver != null : "modelObserver must not be null";

        // Find the object to observe
        final Object objectToObserve;
        try {
            objectToObserve = JXPathBusEngineUtils.getModelElement(model, query);
        } catch (final IllegalArgumentException e) {
            LOG.warn("Error in request: {}", e.getMessage(), e);
            throw new WrongObjectQueryForSubscribeException(query, e.getMessage());
        }

        if (objectToObserve == null) {
            // the query does not match any object
            LOG.warn("Error in request {}: objectQuery '{}' does not match any element", subscriptionID, query);
            throw new WrongObjectQueryForSubscribeException(query, "query does not match any element");
        }

        final Model.SubscribeDisposeable subscribeDisposeable;

        // Decide how to observe the objectToObserve
        if (objectToObserve instanceof EcoreEList) {

            // objectToObserve points to a list in an EObject
            final EcoreEList<?> list = (EcoreEList<?>) objectToObserve;
            // getNotifier returns the object that owns the list, and the list can only be observed
            // through that object.
            final Object listNotifier = list.getNotifier();
            if (!(listNotifier instanceof Notifier)) {

                LOG.warn("Error in request {}: objectQuery '{}' does not point to a model element but to a primitive value {}",
                        subscriptionID, query, objectToObserve);

                throw new WrongObjectQueryForSubscribeException(query,
                        MessageFormat.format("query does not point to a model element but to a primitive value {0}",
                                objectToObserve));

            }

            // The wrapper receives the list together with its EStructuralFeature, so notifications
            // from the owner can be matched to this one feature.
            final ModelObserverWrapper wrapper = new ModelObserverOfEcoreEListWrapper(this,
                    subscriptionID, list, modelObserver, list.getEStructuralFeature(), minimumUpdateInterval);

            subscribeDisposeable = new Model.SubscribeDisposeable(new SubscriptionDisposeable(wrapper), list);

        } else if (objectToObserve instanceof Notifier) {

            // objectToObserve is a Notifier

            final List<Object> objectsToObserve = JXPathBusEngineUtils.getModelElements(model, query);

            final Set<Notifier> notifiers = convertToNotifiers(query, subscriptionID, objectsToObserve);

            final ModelObserverWrapper wrapper;

            // If the rerun query matches nothing, a wrapper that watches no notifiers is used
            // instead of failing.
            if (notifiers.isEmpty()) {
                wrapper = new ModelObserverOfVoidWrapper(this, modelObserver, minimumUpdateInterval);
            } else {
                wrapper = new ModelObserverOfNotifiersWrapper(this,
                        subscriptionID, notifiers, modelObserver, minimumUpdateInterval);
            }

            subscribeDisposeable = new Model.SubscribeDisposeable(new SubscriptionDisposeable(wrapper), objectsToObserve);

        } else {
            // query points to a primitive datatype value

            final List<Object> objectsToObserve = JXPathBusEngineUtils.getModelElements(model, query);

            // Exactly one match is required because a single parent object and feature are derived
            // below. For example, a query hitting three attribute values is rejected with a count
            // of 3.
            if (objectsToObserve.size() != 1) {

                LOG.warn("Error in request {}: subscribe requests for primitive datatype values must match exactly one value. "
                        + "objectQuery '{}' matched {}} values", subscriptionID, query, objectsToObserve.size());

                // In MessageFormat a doubled apostrophe prints a literal one, so the query appears
                // in single quotes.
                throw new WrongObjectQueryForSubscribeException(query, MessageFormat.format(
                        "Subscribe requests for primitive datatype values must match exactly one value. "
                        + "objectQuery ''{0}'' matched {1} values", query, objectsToObserve.size()));

            }

            // The same query was just evaluated and returned one value, so createPath yields a
            // pointer to that existing node, from which its parent can be read.
            final Pointer pointer = JXPathBusEngineUtils.getPointer(model, query);

            // For a query like /a/b/name, the parent is the EObject at /a/b, whose feature holds
            // the value.
            final EObject parentEObject = JXPathBusEngineUtils.getParentEObject(pointer);

            if (parentEObject == null) {

                LOG.warn("Error in request {}: Failed to retrieve the parent EObject of value pointed by objectQuery '{}'",
                        subscriptionID, query);

                throw new WrongObjectQueryForSubscribeException(query, MessageFormat.format(
                        "Failed to retrieve the parent EObject of value pointed by objectQuery ''{0}''", query));

            }

            // The feature is found by the pointer's node name in the parent's EClass, so 'name' in
            // the example above must be a structural feature of that class.
            final EStructuralFeature feature = JXPathBusEngineUtils.getEStructuralFeatureOfPointer(pointer);

            if (feature == null) {

                LOG.warn("Error in request {}: Failed to retrieve the EStructuralFeature holding the value pointed by objectQuery '{}'",
                        subscriptionID, query);

                throw new WrongObjectQueryForSubscribeException(query, MessageFormat.format(
                        "Failed to retrieve the EStructuralFeature holding the value pointed by objectQuery ''{0}''", query));

            }

            final ModelObserverWrapper wrapper = new ModelObserverOfPrimitiveValueWrapper(this,
                    subscriptionID, parentEObject, feature, modelObserver, minimumUpdateInterval);

            subscribeDisposeable = new Model.SubscribeDisposeable(new SubscriptionDisposeable(wrapper), objectsToObserve);

        }

        // This is reached only when no exception was thrown above, so the observer is never told
        // it is subscribed to a query that failed.
        modelObserver.subscribed();

        LOG.trace("Successfully executed SubscribeRequest {}", subscriptionID);

        return subscribeDisposeable;

    }

}
