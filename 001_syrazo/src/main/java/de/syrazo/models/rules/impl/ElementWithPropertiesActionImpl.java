/*
 * Implements a rule action that, on start, resolves its query string against a model to find an
 * ElementWithProperties, hands that element to every contained boolean, numeric and text property
 * action, and then calls startElementHook. On execute and undo it walks the three child lists in
 * the fixed order boolean, numeric, text, running or reverting each enabled child; stopHook calls
 * stopElementHook and clears the element so the next start looks it up again. The three lists are
 * EMF containment lists. The reflective eGet, eSet, eIsSet and eUnset methods map feature IDs 6 to
 * 9 onto the query and the lists, and eInvoke maps operation IDs 10 to 15 onto the six add and
 * remove methods. The add and remove methods lock this object and then the list, while the static
 * helpers lock only the list, and then each action, while iterating.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.BooleanPropertyAction;
import de.syrazo.models.rules.ElementWithPropertiesAction;
import de.syrazo.models.rules.ModelPropertyAction;
import de.syrazo.models.rules.NumericPropertyAction;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.TextPropertyAction;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElementWithPropertiesActionImpl extends RuleActionImpl implements ElementWithPropertiesAction {

    /**
     * Default for elementQuery; eIsSet treats the query as set whenever it differs from this null
     * default, and eUnset restores it.
     */
    protected static final String ELEMENT_QUERY_EDEFAULT = null;

    /**
     * Used only by the static execute and undo helpers to record failed and skipped child actions.
     */
    private static final transient Logger LOG = LoggerFactory.getLogger(ElementWithPropertiesActionImpl.class);

    /**
     * Read at each start; a null value makes start fail with StartFailedException.
     */
    protected String elementQuery = ELEMENT_QUERY_EDEFAULT;

    /**
     * EMF containment list: 7 is this list's feature ID here (matching case 7 in eGet), and 9 is
     * the inverse feature ID on the contained action, so adding a child also sets its container to
     * this object.
     */
    @Nonnull
    private final EList<NumericPropertyAction> numericPropertyActions = new EObjectContainmentWithInverseEList<NumericPropertyAction>(
            NumericPropertyAction.class, this, 7, 9);

    @Nonnull
    private final EList<BooleanPropertyAction> booleanPropertyActions = new EObjectContainmentWithInverseEList<BooleanPropertyAction>(
            BooleanPropertyAction.class, this, 8, 9);

    @Nonnull
    private final EList<TextPropertyAction> textPropertyActions = new EObjectContainmentWithInverseEList<TextPropertyAction>(
            TextPropertyAction.class, this, 9, 9);

    /**
     * Resolved from elementQuery in start and reset to null in stopHook; the add methods pass its
     * current value to each new child.
     */
    private ElementWithProperties element;

    protected ElementWithPropertiesActionImpl() {
        super();
    }

    /**
     * A null iterable is a no-op. The list is locked for the whole loop, so the add and remove
     * methods, which lock the same list, wait until the pass ends. A RuntimeException from one
     * action is logged and the loop continues, so later actions still run; other throwables
     * propagate.
     */
    private static void execute(final Iterable<? extends Action> actions) {
        if (actions == null) {
            return;
        }
        synchronized (actions) {
            for (final Action action : actions) {
                if (action.isEnabled()) {
                    try {
                        action.execute();
                    } catch (RuntimeException e) {
                        LOG.error("Failed to execute action '{}' due to an unexpected error: {}", action,
                                e.getMessage(), e);
                    }
                } else {
                    LOG.debug("Skipping execution of disabled action '{}'", action);
                }
            }
        }
    }

    /**
     * The null check on element comes before the null check on actions, so a null element is
     * rejected even when there are no actions. Each action is locked while its element is
     * assigned.
     */
    private static void setElementWithProperties(final ElementWithProperties element,
            final Iterable<? extends ModelPropertyAction<?>> actions) {
        if (element == null) {
            throw new IllegalArgumentException("element argument must not be null");
        }
        if (actions == null) {
            return;
        }
        synchronized (actions) {
            for (final ModelPropertyAction<?> action : actions) {
                synchronized (action) {
                    action.setElementWithProperties(element);
                }
            }
        }
    }

    /**
     * Reverts actions in list order, the same order execute used, not reversed. Disabled actions
     * are skipped and runtime failures are logged without stopping the loop.
     */
    private static void undo(final Iterable<? extends Action> actions) {
        if (actions == null) {
            return;
        }
        synchronized (actions) {
            for (final Action action : actions) {
                if (action.isEnabled()) {
                    try {
                        action.undo();
                    } catch (RuntimeException e) {
                        LOG.error("Failed to undo action '{}' due to an unexpected error: {}", action, e.getMessage(),
                                e);
                    }
                } else {
                    LOG.debug("Skipping undo of disabled action '{}'", action);
                }
            }
        }
    }

    /**
     * Precondition checks come first: null is rejected, then assertStarted from the superclass
     * runs before the list is touched. The list is locked only around the add; the element is
     * assigned afterwards, outside that lock but still under this object's monitor.
     */
    @Override
    public final synchronized void addBooleanPropertyAction(final BooleanPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }
        assertStarted();
        synchronized (getBooleanPropertyActions()) {
            getBooleanPropertyActions().add(action);
        }
        action.setElementWithProperties(element);
    }

    /**
     * Same steps as addBooleanPropertyAction, applied to the numeric list.
     */
    @Override
    public final synchronized void addNumericPropertyAction(final NumericPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }
        assertStarted();
        synchronized (getNumericPropertyActions()) {
            getNumericPropertyActions().add(action);
        }
        action.setElementWithProperties(element);
    }

    /**
     * Same steps as addBooleanPropertyAction, applied to the text list.
     */
    @Override
    public final synchronized void addTextPropertyAction(final TextPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }
        assertStarted();
        synchronized (getTextPropertyActions()) {
            getTextPropertyActions().add(action);
        }
        action.setElementWithProperties(element);
    }

    /**
     * IDs 6 to 9 are this class's own features and return the live query or list; resolve and
     * coreType are ignored for them, and any other ID is passed to the superclass.
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 6:
            return getElementQuery();
        case 7:
            return getNumericPropertyActions();
        case 8:
            return getBooleanPropertyActions();
        case 9:
            return getTextPropertyActions();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * EMF calls this when a child's container link is set from the child's side. basicAdd inserts
     * the child without raising the inverse update again, which avoids an endless back-and-forth.
     * The double cast only widens the typed list to InternalEObject.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
        case 7:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getNumericPropertyActions()).basicAdd(otherEnd,
                    msgs);
        case 8:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getBooleanPropertyActions()).basicAdd(otherEnd,
                    msgs);
        case 9:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getTextPropertyActions()).basicAdd(otherEnd,
                    msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Counterpart of eInverseAdd: basicRemove drops the child from the matching list without
     * calling back into the child.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
        case 7:
            return ((InternalEList<?>) getNumericPropertyActions()).basicRemove(otherEnd, msgs);
        case 8:
            return ((InternalEList<?>) getBooleanPropertyActions()).basicRemove(otherEnd, msgs);
        case 9:
            return ((InternalEList<?>) getTextPropertyActions()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Each operation takes the action as its first argument and returns null because the target
     * methods are void. Adds made this way still go through the null check and assertStarted.
     */
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case 10:
            addNumericPropertyAction((NumericPropertyAction) arguments.get(0));
            return null;
        case 11:
            removeNumericPropertyAction((NumericPropertyAction) arguments.get(0));
            return null;
        case 12:
            addBooleanPropertyAction((BooleanPropertyAction) arguments.get(0));
            return null;
        case 13:
            removeBooleanPropertyAction((BooleanPropertyAction) arguments.get(0));
            return null;
        case 14:
            addTextPropertyAction((TextPropertyAction) arguments.get(0));
            return null;
        case 15:
            removeTextPropertyAction((TextPropertyAction) arguments.get(0));
            return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * A list counts as set only when it is non-empty, so an empty list reports unset. The query
     * counts as set whenever it is not null.
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 6:
            return ELEMENT_QUERY_EDEFAULT == null ? elementQuery != null : !ELEMENT_QUERY_EDEFAULT.equals(elementQuery);
        case 7:
            return numericPropertyActions != null && !numericPropertyActions.isEmpty();
        case 8:
            return booleanPropertyActions != null && !booleanPropertyActions.isEmpty();
        case 9:
            return textPropertyActions != null && !textPropertyActions.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Replacing a list clears it and then calls addAll directly. This skips the add methods, so
     * there is no assertStarted check, no extra locking and no element assignment; the new
     * children receive an element at the next start.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 6:
            setElementQuery((String) newValue);
            return;
        case 7: {
            getNumericPropertyActions().clear();
            getNumericPropertyActions().addAll((Collection<? extends NumericPropertyAction>) newValue);
            return;
        }
        case 8: {
            getBooleanPropertyActions().clear();
            getBooleanPropertyActions().addAll((Collection<? extends BooleanPropertyAction>) newValue);
            return;
        }
        case 9: {
            getTextPropertyActions().clear();
            getTextPropertyActions().addAll((Collection<? extends TextPropertyAction>) newValue);
            return;
        }
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Restores the null query, or empties the chosen list, through the same paths eSet uses.
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 6:
            setElementQuery(ELEMENT_QUERY_EDEFAULT);
            return;
        case 7:
            getNumericPropertyActions().clear();
            return;
        case 8:
            getBooleanPropertyActions().clear();
            return;
        case 9:
            getTextPropertyActions().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    @Nonnull
    public List<BooleanPropertyAction> getBooleanPropertyActions() {
        return booleanPropertyActions;
    }

    @Override
    public String getElementQuery() {
        return elementQuery;
    }

    @Override
    @Nonnull
    public List<NumericPropertyAction> getNumericPropertyActions() {
        return numericPropertyActions;
    }

    @Override
    @Nonnull
    public List<TextPropertyAction> getTextPropertyActions() {
        return textPropertyActions;
    }

    /**
     * Unlike the add methods this does not call assertStarted, and it does not clear the removed
     * action's element.
     */
    @Override
    public final synchronized void removeBooleanPropertyAction(final BooleanPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }
        synchronized (getBooleanPropertyActions()) {
            getBooleanPropertyActions().remove(action);
        }
    }

    @Override
    public final synchronized void removeNumericPropertyAction(final NumericPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }
        synchronized (getNumericPropertyActions()) {
            getNumericPropertyActions().remove(action);
        }
    }

    @Override
    public final synchronized void removeTextPropertyAction(final TextPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }
        synchronized (getTextPropertyActions()) {
            getTextPropertyActions().remove(action);
        }
    }

    /**
     * Adapters receive a SET notification for feature 6 with the old and new query. A running
     * action keeps its resolved element; the new query is used only at the next start.
     */
    @Override
    public void setElementQuery(final String newElementQuery) {
        final String oldElementQuery = elementQuery;
        elementQuery = newElementQuery;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldElementQuery, elementQuery));
        }
    }

    /**
     * Proxies use only the superclass text; otherwise the query is appended, e.g. "...
     * (elementQuery: null)" when unset.
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (elementQuery: ");
        result.append(elementQuery);
        result.append(')');
        return result.toString();
    }

    /**
     * Ties this implementation to its metaclass literal, which the reflective methods and
     * atomicGetValue calls rely on.
     */
    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION;
    }

    /**
     * Each list is read through GenericModelUtility.atomicGetValue by its feature literal and then
     * executed, always in the order boolean, numeric, text.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final void executeHook() {
        execute((Iterable<? extends Action>) GenericModelUtility.atomicGetValue(this,
                RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__BOOLEAN_PROPERTY_ACTIONS));
        execute((Iterable<? extends Action>) GenericModelUtility.atomicGetValue(this,
                RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__NUMERIC_PROPERTY_ACTIONS));
        execute((Iterable<? extends Action>) GenericModelUtility.atomicGetValue(this,
                RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__TEXT_PROPERTY_ACTIONS));
    }

    /**
     * Start fails in three cases: a null query, a QueryException from the model, or a result that
     * is not an ElementWithProperties. Because instanceof is false for null, a query that returns
     * null fails with a message ending in "but 'null'".
     */
    @Override
    protected final void start(final Model<Object> model, final Scheduler scheduler) throws StartFailedException {
        // locate and assign element
        final String query = getElementQuery();
        if (query == null) {
            throw new StartFailedException(MessageFormat.format("{0} is null in {1}",
                    RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__ELEMENT_QUERY.getName(), this));
        }
        final Object value;
        try {
            value = model.queryValue(query);
        } catch (final QueryException e) {
            throw new StartFailedException(MessageFormat.format(
                    "Failed to execute query ''{0}'' in model ''{1}'' due to SYRAZO Bus error: {2}", query, model,
                    e.getMessage()), e);
        }
        if (!(value instanceof ElementWithProperties)) {
            throw new StartFailedException(MessageFormat.format(
                    "{0} ''{1}'' does not point to an {2} but ''{3}'' in model ''{4}''",
                    RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__ELEMENT_QUERY.getName(), query,
                    ElementWithProperties.class.getSimpleName(), value, model));
        }

        // assign actions to element
        final ElementWithProperties valueAsElementWithProperties = (ElementWithProperties) value;
        // The field is set before the children are assigned and before the hook runs, so later
        // calls to the add methods pass this element on.
        this.element = valueAsElementWithProperties;
        setElementWithProperties(valueAsElementWithProperties, getBooleanPropertyActions());
        setElementWithProperties(valueAsElementWithProperties, getNumericPropertyActions());
        setElementWithProperties(valueAsElementWithProperties, getTextPropertyActions());
        // Runs last, so an override sees every child already bound to the element.
        startElementHook(valueAsElementWithProperties, model, scheduler);
    }

    /**
     * Called after the {@link #element} has been set from the {@link #elementQuery} to start the object.
     * <p>
     * The default implementation does nothing.
     *
     * <b>Subclasses are <em>not</em> required to call this method!</b>
     * </p>
     */
    protected void startElementHook(final ElementWithProperties element, final Model<Object> model,
            final Scheduler scheduler) throws StartFailedException {
        // nothing to do
    }

    /**
     * Called before the {@link #element} is set to null to stop the object.
     * <p>
     * The default implementation does nothing.
     *
     * <b>Subclasses are <em>not</em> required to call this method!</b>
     * </p>
     */
    protected void stopElementHook(final ElementWithProperties element) throws StopFailedException {
        // nothing to do
    }

    /**
     * The assert only runs with assertions enabled; without them a stop after the element was
     * already cleared passes null to stopElementHook.
     */
    @Override
    protected final void stopHook() throws StopFailedException {
        final ElementWithProperties elementLocal = this.element;
        assert elementLocal != null : "element is already null, stop not necessary";
        // notify custom subclasses
        stopElementHook(elementLocal);
        // reset reference, it is looked up again during next start
        this.element = null;
    }

    /**
     * Reverts the lists in the same order executeHook runs them: boolean, then numeric, then text.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final void undoHook() {
        undo((Iterable<? extends Action>) GenericModelUtility.atomicGetValue(this,
                RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__BOOLEAN_PROPERTY_ACTIONS));
        undo((Iterable<? extends Action>) GenericModelUtility.atomicGetValue(this,
                RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__NUMERIC_PROPERTY_ACTIONS));
        undo((Iterable<? extends Action>) GenericModelUtility.atomicGetValue(this,
                RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__TEXT_PROPERTY_ACTIONS));
    }

} // ElementWithPropertiesActionImpl
