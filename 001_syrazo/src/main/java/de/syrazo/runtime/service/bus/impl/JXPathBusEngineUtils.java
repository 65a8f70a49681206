package de.syrazo.runtime.service.bus.impl;

import java.util.List;

import org.apache.commons.jxpath.FunctionLibrary;
import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;
import org.apache.commons.jxpath.JXPathInvalidSyntaxException;
import org.apache.commons.jxpath.JXPathNotFoundException;
import org.apache.commons.jxpath.Pointer;
import org.apache.commons.jxpath.ri.QName;
import org.apache.commons.jxpath.ri.model.NodePointer;
import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless helpers around JXPath. Every call builds a fresh context, so the methods can be called
 * concurrently.
 */
final class JXPathBusEngineUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(JXPathBusEngineUtils.class);


    private static final String PATTERN_ACTION_FAILED = "Action execution failed with error: %s.";
    private static final String PATTERN_ACTION_FAILED_CAUSE = "Action execution failed with error: %s. Caused by: %s";



    private JXPathBusEngineUtils() {
        throw new UnsupportedOperationException("Utility class");
    }

    private static JXPathContext newContext(final Object model) {
        final JXPathContext context = JXPathContext.newContext(model);
        // An empty function library is installed. This replaces any functions the context would
        // otherwise have registered.
        context.setFunctions(new FunctionLibrary());
        return context;
    }



    /**
     * Creates the error string for the given {@link Exception}.
     *
     * @param exception
     *            The {@link Exception} to use. Must not be {@code null}.
     *
     * @return Returns the error string. Never returns null.
     */
    public static String createErrorString(final Exception exception) {

        // For an InvocationTargetException the message is usually null while the cause carries the
        // real text. That is why the cause's message is appended when a cause is present.
        Validate.notNull(exception, "exception must not be null");

        final Throwable cause = exception.getCause();
        final String message = exception.getMessage();

        return cause == null
                ? String.format(PATTERN_ACTION_FAILED, message)
                : String.format(PATTERN_ACTION_FAILED_CAUSE, message, cause.getMessage());

    }

    /**
     * Retrieves the EStructuralFeature which is held by a {@link NodePointer}.
     *
     * By default null is returned if the feature cannot be found or if some argument is null.
     *
     * @param pointer
     *            the {@link Pointer} to retrieve the EStructuralFeature from
     * @return the retrieved {@link EStructuralFeature}
     */
    public static EStructuralFeature getEStructuralFeatureOfPointer(final Pointer pointer) {

        // if pointer is null we can't retrieve anything
        if (pointer == null) {
            return null;
        }

        // only a NodePointer exposes the name and parent of the pointed node
        if (!(pointer instanceof NodePointer)) {
            LOGGER.warn("Pointer is not a NodePointer but: " + pointer.getClass().getName());
            return null;
        }

        final NodePointer nodePointer = (NodePointer) pointer;

        // The feature name is looked up on the parent's EClass. With no EObject parent there is
        // nothing to look it up on.
        final EObject parentEObject = getParentEObject(nodePointer);

        if (parentEObject == null) {
            return null;
        }

        final EClass parentEClass = parentEObject.eClass();

        // hope EClass doesn't give null values at some time...
        if (parentEClass == null) {
            LOGGER.warn("Parent value '" + parentEObject + "' of pointer '" + pointer.asPath() + "' has no EClass");
            return null;
        }

        // retrieve the pointer's name; if for example the path is /test[1]/tmp/something[2] this will give us the name 'something'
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

        // The lookup is by name only. It returns null when the EClass has no feature with that
        // name.
        final EStructuralFeature feature = parentEClass.getEStructuralFeature(featureName);

        if (feature == null) {
            LOGGER.warn("Parent EObject of pointer '" + pointer.asPath() + "' does not have an EStructuralFeature with name '" + featureName + "'");
        }

        // we can return the EStructuralFeature we've found
        return feature;

    }

    /**
     * Applies an Xpath query on a model and returns the matching element if any.
     *
     * @param model
     *            The model to query. Must not be {@code null}.
     * @param elementQuery
     *            The Xpath query to execute on the model. Must not be {@code null}.
     * @return The element matching the query, or {@code null} if no element matches.
     */
    public static Object getModelElement(final Object model, final String elementQuery) {

        Validate.notNull(model, "model must not be null");
        Validate.notNull(elementQuery, "elementQuery must not be null");

        final JXPathContext context = newContext(model);

        try {
            // selectSingleNode returns the first match, or null when nothing matches. All JXPath
            // errors are converted to IllegalArgumentException, so callers only need to catch
            // that.
            return context.selectSingleNode(elementQuery);
        } catch (final JXPathInvalidSyntaxException e) {
            throw new IllegalArgumentException(
                    "query '" + elementQuery + "' is not a valid XPath query, error: " + e.getMessage(), e);
        } catch (final JXPathNotFoundException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' does not match any element", e);
        } catch (final JXPathException e) {
            throw new IllegalArgumentException(
                    "query '" + elementQuery + "' caused an unexpected JXPath error: " + e.getMessage(), e);
        }

    }

    /**
     * Applies an Xpath query on a model and returns the matched elements if any.
     *
     * @param model
     *            The model to query. Must not be {@code null}.
     * @param elementQuery
     *            The Xpath query to execute on the model. Must not be {@code null}.
     * @return The list of elements matching the query.
     */
    public static List<Object> getModelElements(final Object model, final String elementQuery) {

        Validate.notNull(model, "model must not be null");
        Validate.notNull(elementQuery, "elementQuery must not be null");

        final JXPathContext context = newContext(model);

        try {
            // selectNodes returns an empty list when nothing matches. Each matched value is
            // returned as it is, not as a pointer.
            return context.selectNodes(elementQuery);
        } catch (final JXPathInvalidSyntaxException e) {
            throw new IllegalArgumentException(
                    "query '" + elementQuery + "' is not a valid XPath query, error: " + e.getMessage(), e);
        } catch (final JXPathNotFoundException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' does not match any element", e);
        } catch (final JXPathException e) {
            throw new IllegalArgumentException(
                    "query '" + elementQuery + "' caused an unexpected JXPath error: " + e.getMessage(), e);
        }

    }

    /**
     * Retrieves the parent {@link EObject} of a {@link NodePointer}.
     *
     * @param pointer The pointer to retrieve the parent EObject from
     * @return Returns the parent EObject of the NodePointer.
     *         Returns {@code null} in case the pointer is {@code null}, is not a {@link NodePointer}, has no parent,
     *         or the value of the retrieved parent is not an EObject.
     */
    public static EObject getParentEObject(final Pointer pointer) {

        // if pointer is null we can't retrieve anything
        if (pointer == null) {
            return null;
        }

        // only a NodePointer exposes the parent of the pointed node
        if (!(pointer instanceof NodePointer)) {
            LOGGER.warn("Pointer is not a NodePointer but: " + pointer.getClass().getName());
            return null;
        }

        final NodePointer nodePointer = (NodePointer) pointer;

        // For an attribute pointer the parent is the node of the owning object. For the root
        // pointer it is null.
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
     * Retrieves the pointer of the given query.
     *
     * @param model
     *            The model to query. Must not be {@code null}.
     * @param elementQuery
     *            The Xpath query to execute on the model. Must not be {@code null}.
     *
     * @return The {@link Pointer} created for the query.
     */
    public static Pointer getPointer(final Object model, final String elementQuery) {

        Validate.notNull(model, "model must not be null");
        Validate.notNull(elementQuery, "elementQuery must not be null");

        final JXPathContext context = newContext(model);

        try {
            // createPath returns a pointer to the node, creating it when it does not exist yet.
            // The call may therefore modify the model.
            return context.createPath(elementQuery);
        } catch (final JXPathInvalidSyntaxException e) {
            throw new IllegalArgumentException(
                    "query '" + elementQuery + "' is not a valid XPath query, error: " + e.getMessage(), e);
        } catch (final JXPathNotFoundException e) {
            throw new IllegalArgumentException("query '" + elementQuery + "' does not match any element", e);
        } catch (final JXPathException e) {
            throw new IllegalArgumentException(
                    "query '" + elementQuery + "' caused an unexpected JXPath error: " + e.getMessage(), e);
        }

    }

}
