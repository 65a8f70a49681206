package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.exception.QueryException;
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

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Element With Properties Action</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.impl.ElementWithPropertiesActionImpl#getElementQuery <em>Element Query</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.ElementWithPropertiesActionImpl#getNumericPropertyActions <em>Numeric Property Actions</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.ElementWithPropertiesActionImpl#getBooleanPropertyActions <em>Boolean Property Actions</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.ElementWithPropertiesActionImpl#getTextPropertyActions <em>Text Property Actions</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ElementWithPropertiesActionImpl extends RuleActionImpl implements ElementWithPropertiesAction {

    /**
     * The default value of the '{@link #getElementQuery() <em>Element Query</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getElementQuery()
     * @generated
     * @ordered
     */
    protected static final String ELEMENT_QUERY_EDEFAULT = null;

    private static final Logger LOG = LoggerFactory.getLogger(ElementWithPropertiesActionImpl.class);

    /**
     * The cached value of the '{@link #getElementQuery() <em>Element Query</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getElementQuery()
     * @generated
     * @ordered
     */
    protected String elementQuery = ELEMENT_QUERY_EDEFAULT;

    /**
     * The cached value of the '{@link #getNumericPropertyActions() <em>Numeric Property Actions</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNumericPropertyActions()
     * @generated
     * @ordered
     */
    @Nonnull
    private final AtomicList<NumericPropertyAction> numericPropertyActions = new EcoreEListReadWriteLockDecorator<NumericPropertyAction>(
            new EObjectContainmentWithInverseEList<NumericPropertyAction>(
                    NumericPropertyAction.class, this,
                    7,
                    9));

    /**
     * The cached value of the '{@link #getBooleanPropertyActions() <em>Boolean Property Actions</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBooleanPropertyActions()
     * @generated
     * @ordered
     */
    @Nonnull
    private final AtomicList<BooleanPropertyAction> booleanPropertyActions = new EcoreEListReadWriteLockDecorator<BooleanPropertyAction>(
            new EObjectContainmentWithInverseEList<BooleanPropertyAction>(
                    BooleanPropertyAction.class, this,
                    8,
                    9));

    /**
     * The cached value of the '{@link #getTextPropertyActions() <em>Text Property Actions</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTextPropertyActions()
     * @generated
     * @ordered
     */
    @Nonnull
    private final AtomicList<TextPropertyAction> textPropertyActions = new EcoreEListReadWriteLockDecorator<TextPropertyAction>(
            new EObjectContainmentWithInverseEList<TextPropertyAction>(
                    TextPropertyAction.class, this,
                    9,
                    9));

    /**
     * The element instance used for action execution
     */
    private ElementWithProperties element;

    protected ElementWithPropertiesActionImpl() {
        super();
    }

    /**
     * Executes the given actions.
     *
     * @param actions
     *            list of actions to execute
     */
    private static void execute(Iterable<? extends Action> actions) {
        if (actions == null) {
            return;
        }

        for (Action action: actions) {
            if (action.isEnabled()) {
                try {
                    action.execute();
                } catch (RuntimeException e) {
                    LOG.error("Failed to execute action '{}' due to an unexpected error: {}", action, e.getMessage(), e);
                }
            } else {
                LOG.debug("Skipping execution of disabled action '{}'", action);
            }
        }
    }

    /**
     * Sets the given element as element of the given list of actions.
     *
     * @param element
     *            element to set
     * @param actions
     *            list of actions
     */
    private static void setElementWithProperties(ElementWithProperties element,
            Iterable<? extends ModelPropertyAction<?>> actions) {
        if (element == null) {
            throw new IllegalArgumentException("element argument must not be null");
        }

        if (actions == null) {
            return;
        }

        for (ModelPropertyAction<?> action: actions) {
            action.setElementWithProperties(element);
        }
    }

    /**
     * Undoes the given actions.
     *
     * @param actions
     *            list of actions to undo
     */
    private static void undo(Iterable<? extends Action> actions) {
        if (actions == null) {
            return;
        }

        for (Action action: actions) {
            if (action.isEnabled()) {
                try {
                    action.undo();
                } catch (RuntimeException e) {
                    LOG.error("Failed to undo action '{}' due to an unexpected error: {}", action, e.getMessage(), e);
                }
            } else {
                LOG.debug("Skipping undo of disabled action '{}'", action);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void addBooleanPropertyAction(BooleanPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }

        assertStarted();

        getBooleanPropertyActions().add(action);

        action.setElementWithProperties(element);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void addNumericPropertyAction(NumericPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }

        assertStarted();

        getNumericPropertyActions().add(action);

        action.setElementWithProperties(element);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void addTextPropertyAction(TextPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }

        assertStarted();

        getTextPropertyActions().add(action);

        action.setElementWithProperties(element);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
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

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 7:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getNumericPropertyActions()).basicAdd(otherEnd, msgs);
            case 8:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getBooleanPropertyActions()).basicAdd(otherEnd, msgs);
            case 9:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getTextPropertyActions()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 7:
                return ((InternalEList<?>)getNumericPropertyActions()).basicRemove(otherEnd, msgs);
            case 8:
                return ((InternalEList<?>)getBooleanPropertyActions()).basicRemove(otherEnd, msgs);
            case 9:
                return ((InternalEList<?>)getTextPropertyActions()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 10:
                addNumericPropertyAction((NumericPropertyAction)arguments.get(0));
                return null;
            case 11:
                removeNumericPropertyAction((NumericPropertyAction)arguments.get(0));
                return null;
            case 12:
                addBooleanPropertyAction((BooleanPropertyAction)arguments.get(0));
                return null;
            case 13:
                removeBooleanPropertyAction((BooleanPropertyAction)arguments.get(0));
                return null;
            case 14:
                addTextPropertyAction((TextPropertyAction)arguments.get(0));
                return null;
            case 15:
                removeTextPropertyAction((TextPropertyAction)arguments.get(0));
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(int featureID) {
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

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 6:
                setElementQuery((String)newValue);
                return;
            case 7:
                getNumericPropertyActions().clear();
                getNumericPropertyActions().addAll((Collection<? extends NumericPropertyAction>)newValue);
                return;
            case 8:
                getBooleanPropertyActions().clear();
                getBooleanPropertyActions().addAll((Collection<? extends BooleanPropertyAction>)newValue);
                return;
            case 9:
                getTextPropertyActions().clear();
                getTextPropertyActions().addAll((Collection<? extends TextPropertyAction>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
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
     * {@inheritDoc}
     */
    @Override
    public final synchronized void removeBooleanPropertyAction(BooleanPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }

        getBooleanPropertyActions().remove(action);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void removeNumericPropertyAction(NumericPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }

        getNumericPropertyActions().remove(action);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized void removeTextPropertyAction(TextPropertyAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }

        getTextPropertyActions().remove(action);
    }

    @Override
    public void setElementQuery(String newElementQuery) {
        String oldElementQuery = elementQuery;
        elementQuery = newElementQuery;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, oldElementQuery,
                    elementQuery));
        }
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (elementQuery: ");
        result.append(elementQuery);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void executeHook() {
        execute(getBooleanPropertyActions());
        execute(getNumericPropertyActions());
        execute(getTextPropertyActions());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void start(Model<Object> model, Scheduler scheduler) {
        String query = getElementQuery();
        if (query == null) {
            throw new StartFailedException(MessageFormat.format(
                    "{0} is null in {1}",
                    RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__ELEMENT_QUERY.getName(),
                    this));
        }

        // execute element query to retrieve element
        Object value;
        try {
            value = model.queryValue(query);
        } catch (QueryException e) {
            throw new StartFailedException(MessageFormat.format(
                    "Failed to execute query ''{0}'' in model ''{1}'' due to SYRAZO Bus error: {2}",
                    query, model, e.getMessage()), e);
        }

        // ensure that query points to an element and cache result object
        if (!(value instanceof ElementWithProperties)) {
            throw new StartFailedException(MessageFormat.format(
                    "{0} ''{1}'' does not point to an {2} but ''{3}'' in model ''{4}''",
                    RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_ACTION__ELEMENT_QUERY.getName(),
                    query,
                    ElementWithProperties.class.getSimpleName(),
                    value,
                    model));
        }

        ElementWithProperties valueAsElementWithProperties = (ElementWithProperties)value;

        element = valueAsElementWithProperties;

        // start actions
        setElementWithProperties(valueAsElementWithProperties, getBooleanPropertyActions());
        setElementWithProperties(valueAsElementWithProperties, getNumericPropertyActions());
        setElementWithProperties(valueAsElementWithProperties, getTextPropertyActions());

        startElementHook(valueAsElementWithProperties, model, scheduler);
    }

    /**
     * Custom element hook for sub-classes that gets called before internal
     * actions get started.<br>
     * <br>
     * <b>Warning:</b><br>
     * Do not access the element instance from any other thread than the
     * rule dispatcher. Therefore, you should prevent from registering
     * listeners with the element in this hook.
     *
     * @param element
     *            element
     * @param model
     *            model
     * @param scheduler
     *            scheduler
     */
    protected void startElementHook(ElementWithProperties element, Model<Object> model,
            Scheduler scheduler) {
    }

    /**
     * Custom element hook for sub-classes that gets called before internal
     * actions get stopped.<br>
     * <br>
     * <b>Warning:</b><br>
     * Do not access the element instance from any other thread than the
     * rule dispatcher. Therefore, you should prevent from unregistering
     * listeners with the element in this hook.
     *
     * @param element
     *            element
     */
    protected void stopElementHook(ElementWithProperties element) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void stopHook() {
        ElementWithProperties elementLocal = element;
        assert elementLocal != null: "element is already null, stop not necessary";

        stopElementHook(elementLocal);

        element = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void undoHook() {
        undo(getBooleanPropertyActions());
        undo(getNumericPropertyActions());
        undo(getTextPropertyActions());
    }

} //ElementWithPropertiesActionImpl
