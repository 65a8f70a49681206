package de.syrazo.runtime.service.bus.impl;

import java.util.List;
import java.util.Objects;

import org.apache.commons.jxpath.FunctionLibrary;
import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;
import org.apache.commons.jxpath.JXPathInvalidSyntaxException;
import org.apache.commons.jxpath.JXPathNotFoundException;
import org.apache.commons.jxpath.Pointer;
import org.apache.commons.jxpath.ri.QName;
import org.apache.commons.jxpath.ri.model.NodePointer;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class with methods which help to execute bus requests.
 */
final class JXPathBusEngineUtils {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(JXPathBusEngineUtils.class);

    /**
     * Used when the exception has no cause. The other pattern appends the cause's message, for
     * example "Action execution failed with error: x. Caused by: y".
     */
    private static final String PATTERN_ACTION_FAILED = "Action execution failed with error: %s.";
    private static final String PATTERN_ACTION_FAILED_CAUSE = "Action execution failed with error: %s. Caused by: %s";

    private JXPathBusEngineUtils() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Creates the error string.
     * 
     * @param exception
     *            Exception which causes the error
     * @return Error string
     */
    public static String createErrorString(Exception exception) {
        Objects.requireNonNull(exception, "exception must not be null");
        
        final Throwable cause = exception.getCause();
        if(cause == null) {
            // The message may be null and then appears as the text "null" in the result.
            return String.format(PATTERN_ACTION_FAILED, exception.getMessage());
        } else {
            return String.format(PATTERN_ACTION_FAILED_CAUSE, exception.getMessage(), cause.getMessage());
        }
    }

    /**
     * Gets the {@link EStructuralFeature} corresponding to a {@link Pointer}.
     * Used to get the corresponding name of a {@link Pointer} resolved by {@link JXPath}.
     * The {@link EStructuralFeature} must exist in the parent EObject for the returned
     * pointer (usually a EAttribute).
     * 
     * @param pointer the pointer to be searched
     * @return the {@link EStructuralFeature} of the pointer, or null if no
     *         {@link EStructuralFeature} is found.
     */
    public static EStructuralFeature getEStructuralFeatureOfPointer(Pointer pointer) {
        if(pointer == null) {
            return null;
        }

        if(!(pointer instanceof NodePointer)) {
            LOGGER.warn("Pointer is not a NodePointer but: " + pointer.getClass().getName());
            return null;
        }

        final NodePointer nodePointer = (NodePointer) pointer;
        // The feature is looked up by the pointer's node name on the parent's EClass. This works
        // for EMF features only when JXPath node names equal the feature names.
        final EObject parentEObject = JXPathBusEngineUtils.getParentEObject(nodePointer);
        if (parentEObject == null) {
            return null;
        }
        
        final EClass parentEClass = parentEObject.eClass();
        if (parentEClass == null) {
            LOGGER.warn("Parent value '" + parentEObject + "' of pointer '" + pointer.asPath() + "' has no EClass");
            return null;
        }

        final QName featureQName = nodePointer.getName();
        if (featureQName == null) {
            LOGGER.warn("Pointer '" + pointer.asPath() + "' has no name");
            return null;
        }
        
        final String featureName = featureQName.getName();
        if (featureName == null) {
            LOGGER.warn("QName of pointer '" + pointer.asPath() + "' returned null name");
            return null;
        }
        // A null result here is returned to the caller without an exception; callers must check
        // for null.
        final EStructuralFeature feature = parentEClass.getEStructuralFeature(featureName);
        if (feature == null) {
            LOGGER.warn("Parent EObject of pointer '" + pointer.asPath() + "' does not have an EStructuralFeature with name '" + featureName + "'");
        }
        return feature;
    }

    
    /**
     * Retrieves a single element from a model with a specified query. The query must
     * point to an element of the model which matches exactly one element.
     * 
     * @param model
     *            The model where the element is searched and retrieved
     * @param elementQuery
     *            The query which is used to get the searched element
     * @throws IllegalArgumentException
     *             If the query is not valid or does not match any model element
     * @return The model element matching the query
     */
    public static Object getModelElement(Object model, String elementQuery) {
        Objects.requireNonNull(model, "model must not be null");
        Objects.requireNonNull(elementQuery, "elementQuery must not be null");
        
        // A new context is created per call, so no variables or state carry over between queries.
        final JXPathContext context = JXPathContext.newContext(model);
        // no extension functions, so queries cannot invoke arbitrary Java methods
        context.setFunctions(new FunctionLibrary());
        try {
            // Returns null instead of throwing when nothing matches, unless the context is set to
            // lenient false for paths. Callers check for null.
            return context.selectSingleNode(elementQuery);

        } catch(JXPathInvalidSyntaxException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' is not a valid XPath query, error: " + e.getMessage(), e);
        } catch(JXPathNotFoundException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' does not match any element", e);
        } catch(JXPathException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' caused an unexpected JXPath error: " + e.getMessage(), e);
        }
    }

    
    /**
     * Retrieves a list of elements from a model with a specified query. The queries
     * point to an element of the model which matches one element or a collection of elements.
     * 
     * @param model
     *            The model where the element is searched and retrieved
     * @param elementQuery
     *            The query which is used to get the searched element(s)
     * @throws IllegalArgumentException
     *             If the query is not valid or does not match any model element
     * @return The list of model elements matching the query
     */
    public static List<Object> getModelElements(Object model, String elementQuery) {
        Objects.requireNonNull(model, "model must not be null");
        Objects.requireNonNull(elementQuery, "elementQuery must not be null");
        
        final JXPathContext context = JXPathContext.newContext(model);
        // no extension functions, so queries cannot invoke arbitrary Java methods
        context.setFunctions(new FunctionLibrary());
        try {
            // An empty list is a normal result for a query with no matches.
            return context.selectNodes(elementQuery);

        } catch(JXPathInvalidSyntaxException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' is not a valid XPath query, error: " + e.getMessage(), e);
        } catch(JXPathNotFoundException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' does not match any element", e);
        } catch(JXPathException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' caused an unexpected JXPath error: " + e.getMessage(), e);
        }
    }

    /**
     * Gets the parent {@link EObject} of a given {@link Pointer} resolved by {@link JXPath}.
     * Requires that the given pointer runs on an eObject.
     * 
     * @param pointer the pointer whose parent EObject is requested
     * @return the EObject referenced as parent of the given pointer
     */
    public static EObject getParentEObject(Pointer pointer) {
        if (pointer == null) {
            return null;
        }

        if (!(pointer instanceof NodePointer)) {
            LOGGER.warn("Pointer is not a NodePointer but: " + pointer.getClass().getName());
            return null;
        }

        final NodePointer nodePointer = (NodePointer) pointer;
        // The root pointer has no parent, so a query that selects the model itself yields null
        // here.
        final NodePointer parent = nodePointer.getParent();
        if (parent == null) {
            LOGGER.warn("Pointer '" + pointer.asPath() + "' has no parent");
            return null;
        }

        final Object parentValue = parent.getValue();
        if (!(parentValue instanceof EObject)) {
            LOGGER.warn("Parent node of pointer '" + pointer.asPath() + "' does not hold an EObject but " + parentValue);
            return null;
        }

        return (EObject) parentValue;
    }

    /**
     * Gets the {@link Pointer} which points on a resolved EObject by the given query.
     * 
     * @param model
     *            The model over which the query is resolved.
     * @param elementQuery
     *            The query that must resolve a single value.
     * @return the {@link Pointer} to the resolved {@link EObject} over the given query.
     * @throws IllegalArgumentException
     *             If the query is not valid or cannot be resolved.
     */
    public static Pointer getPointer(Object model, String elementQuery) {
        Objects.requireNonNull(model, "model must not be null");
        Objects.requireNonNull(elementQuery, "elementQuery must not be null");

        final JXPathContext context = JXPathContext.newContext(model);
        // no extension functions, so queries cannot invoke arbitrary Java methods
        context.setFunctions(new FunctionLibrary());
        try {
            // createPath can create missing nodes for a non-matching path, which modifies the
            // model; callers here first confirm exactly one match.
            return context.createPath(elementQuery);

        } catch(JXPathInvalidSyntaxException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' is not a valid XPath query, error: " + e.getMessage(), e);
        } catch(JXPathNotFoundException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' does not match any element", e);
        } catch(JXPathException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' caused an unexpected JXPath error: " + e.getMessage(), e);
        }
    }

}
