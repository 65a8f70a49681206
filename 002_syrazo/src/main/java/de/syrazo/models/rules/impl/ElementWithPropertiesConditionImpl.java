package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.rules.BooleanPropertyCondition;
import de.syrazo.models.rules.Condition;
import de.syrazo.models.rules.ElementWithPropertiesCondition;
import de.syrazo.models.rules.ModelPropertyCondition;
import de.syrazo.models.rules.NumericPropertyCondition;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.TextPropertyCondition;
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
 * An implementation of the model object '<em><b>Element With Properties Condition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.rules.impl.ElementWithPropertiesConditionImpl#getNumericPropertyConditions <em>Numeric Property Conditions</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.ElementWithPropertiesConditionImpl#getBooleanPropertyConditions <em>Boolean Property Conditions</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.ElementWithPropertiesConditionImpl#getTextPropertyConditions <em>Text Property Conditions</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.ElementWithPropertiesConditionImpl#getElementQuery <em>Element Query</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class ElementWithPropertiesConditionImpl extends RuleConditionImpl implements ElementWithPropertiesCondition {

    /**
     * The logger for this class.
     *
     * @generated NOT
     */
    @Nonnull
    private static final Logger LOG = LoggerFactory.getLogger(ElementWithPropertiesConditionImpl.class);


    /**
     * The default value of the '{@link #getElementQuery() <em>Element Query</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getElementQuery()
     * @generated
     * @ordered
     */
    protected static final String ELEMENT_QUERY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getNumericPropertyConditions() <em>Numeric Property Conditions</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getNumericPropertyConditions()
     * @generated NOT
     * @ordered
     */
    @Nonnull
    private final AtomicList<NumericPropertyCondition> numericPropertyConditions =
            new EcoreEListReadWriteLockDecorator<>(
                    // feature id and inverse feature id
                    new EObjectContainmentWithInverseEList<>(NumericPropertyCondition.class, this, 8, 9));

    /**
     * The cached value of the '{@link #getBooleanPropertyConditions() <em>Boolean Property Conditions</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getBooleanPropertyConditions()
     * @generated NOT
     * @ordered
     */
    @Nonnull
    private final AtomicList<BooleanPropertyCondition> booleanPropertyConditions =
            new EcoreEListReadWriteLockDecorator<>(
                    new EObjectContainmentWithInverseEList<>(BooleanPropertyCondition.class, this, 9, 10));

    /**
     * The cached value of the '{@link #getTextPropertyConditions() <em>Text Property Conditions</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getTextPropertyConditions()
     * @generated NOT
     * @ordered
     */
    @Nonnull
    private final AtomicList<TextPropertyCondition> textPropertyConditions = new EcoreEListReadWriteLockDecorator<>(
            new EObjectContainmentWithInverseEList<>(TextPropertyCondition.class, this, 10, 10));

    /**
     * The cached value of the '{@link #getElementQuery() <em>Element Query</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getElementQuery()
     * @generated
     * @ordered
     */
    protected String elementQuery = ELEMENT_QUERY_EDEFAULT;


    /**
     * The element resolved from the element query on start.
     *
     * @generated NOT
     */
    private ElementWithProperties element;

    protected ElementWithPropertiesConditionImpl() {
        super();
    }


    /**
     * Checks if all the given {@code conditions} are fulfilled. All enabled conditions in {@code conditions} must be
     * fulfilled. If there are no enabled conditions, this method returns true.
     *
     * @param conditions
     *         the condition to check.
     * @return true if all given members of {@code conditions} are fulfilled, otherwise false.
     */
    private static boolean areAllFulfilled(final Iterable<? extends Condition> conditions) {
        if (conditions == null) {
            return true;
        }

        for (final Condition condition : conditions) {
            if (condition.isEnabled() && !condition.isFulfilled()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets the {@code element} in the given {@code conditions}.
     *
     * @param element
     *         the element to set in the members of {@code conditions}. must not be null.
     * @param conditions
     *         the conditions to set the {@code element} in. may be null.
     */
    private static void setElementWithProperties(final ElementWithProperties element,
            final Iterable<? extends ModelPropertyCondition> conditions) {
        if (element == null) {
            throw new IllegalArgumentException("element argument must not be null");
        }
        if (conditions == null) {
            return;
        }

        for (final ModelPropertyCondition condition : conditions) {
            condition.setElementWithProperties(element);
        }
    }

    @Override
    public final void addBooleanPropertyCondition(final BooleanPropertyCondition condition) {
        if (condition == null) {
            throw new IllegalArgumentException("condition argument must not be null");
        }
        assertStarted();

        // add the condition deactivated for atomic adding
        condition.deactivate();
        getBooleanPropertyConditions().add(condition);
        condition.setElementWithProperties(this.element);

        // activate if active and check fulfillment if active
        if (isActive()) {
            condition.activate();

            checkFulfillment();
        }
    }

    @Override
    public final void addNumericPropertyCondition(final NumericPropertyCondition condition) {
        if (condition == null) {
            throw new IllegalArgumentException("condition argument must not be null");
        }

        // add the condition deactivated for atomic adding
        condition.deactivate();
        getNumericPropertyConditions().add(condition);
        condition.setElementWithProperties(this.element);

        // activate if active and check fulfillment if active
        if (isActive()) {
            condition.activate();

            checkFulfillment();
        }
    }

    @Override
    public final void addTextPropertyCondition(final TextPropertyCondition condition) {
        if (condition == null) {
            throw new IllegalArgumentException("condition argument must not be null");
        }
        assertStarted();

        // add the condition deactivated for atomic adding
        condition.deactivate();
        getTextPropertyConditions().add(condition);
        condition.setElementWithProperties(this.element);

        // activate if active and check fulfillment if active
        if (isActive()) {
            condition.activate();

            checkFulfillment();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
    @Override
    public final synchronized void checkFulfillment() {
        if (!isEnabled()) {
            // disabled conditions are not checked
            return;
        }

        // checks if all conditions within the three types have the necessary values
        final boolean conditionFulfilled = areAllFulfilled(getBooleanPropertyConditions()) &&
                areAllFulfilled(getNumericPropertyConditions()) && areAllFulfilled(getTextPropertyConditions());

        // notifies about the fulfillment state
        if (conditionFulfilled) {
            conditionFulfilled();
        }
        else {
            conditionNotFulfilled();
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 8:
                return getNumericPropertyConditions();
            case 9:
                return getBooleanPropertyConditions();
            case 10:
                return getTextPropertyConditions();
            case 11:
                return getElementQuery();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case 8:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) (getNumericPropertyConditions()))
                        .basicAdd(otherEnd, msgs);
            case 9:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) (getBooleanPropertyConditions()))
                        .basicAdd(otherEnd, msgs);
            case 10:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) (getTextPropertyConditions()))
                        .basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case 8:
                return ((InternalEList<?>) getNumericPropertyConditions()).basicRemove(otherEnd, msgs);
            case 9:
                return ((InternalEList<?>) getBooleanPropertyConditions()).basicRemove(otherEnd, msgs);
            case 10:
                return ((InternalEList<?>) getTextPropertyConditions()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 6:
                addNumericPropertyCondition((NumericPropertyCondition) arguments.get(0));
                return null;
            case 7:
                removeNumericPropertyCondition((NumericPropertyCondition) arguments.get(0));
                return null;
            case 8:
                addBooleanPropertyCondition((BooleanPropertyCondition) arguments.get(0));
                return null;
            case 9:
                removeBooleanPropertyCondition((BooleanPropertyCondition) arguments.get(0));
                return null;
            case 10:
                addTextPropertyCondition((TextPropertyCondition) arguments.get(0));
                return null;
            case 11:
                removeTextPropertyCondition((TextPropertyCondition) arguments.get(0));
                return null;
            case 12:
                checkFulfillment();
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 8:
                return numericPropertyConditions != null && !numericPropertyConditions.isEmpty();
            case 9:
                return booleanPropertyConditions != null && !booleanPropertyConditions.isEmpty();
            case 10:
                return textPropertyConditions != null && !textPropertyConditions.isEmpty();
            case 11:
                return ELEMENT_QUERY_EDEFAULT == null ? elementQuery != null : !ELEMENT_QUERY_EDEFAULT
                        .equals(elementQuery);
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 8:
                getNumericPropertyConditions().clear();
                getNumericPropertyConditions().addAll((Collection<? extends NumericPropertyCondition>) newValue);
                return;
            case 9:
                getBooleanPropertyConditions().clear();
                getBooleanPropertyConditions().addAll((Collection<? extends BooleanPropertyCondition>) newValue);
                return;
            case 10:
                getTextPropertyConditions().clear();
                getTextPropertyConditions().addAll((Collection<? extends TextPropertyCondition>) newValue);
                return;
            case 11:
                setElementQuery((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 8:
                getNumericPropertyConditions().clear();
                return;
            case 9:
                getBooleanPropertyConditions().clear();
                return;
            case 10:
                getTextPropertyConditions().clear();
                return;
            case 11:
                setElementQuery(ELEMENT_QUERY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    @Nonnull
    public List<BooleanPropertyCondition> getBooleanPropertyConditions() {
        return booleanPropertyConditions;
    }

    @Override
    public String getElementQuery() {
        return this.elementQuery;
    }

    @Override
    @Nonnull
    public List<NumericPropertyCondition> getNumericPropertyConditions() {
        return numericPropertyConditions;
    }

    @Override
    @Nonnull
    public List<TextPropertyCondition> getTextPropertyConditions() {
        return textPropertyConditions;
    }

    @Override
    public final void removeBooleanPropertyCondition(final BooleanPropertyCondition condition) {
        if (condition == null) {
            throw new IllegalArgumentException("condition argument must not be null");
        }

        // remove and deactivate the condition
        getBooleanPropertyConditions().remove(condition);
        condition.deactivate();
        // check fulfillment atomically now
        checkFulfillment();
    }

    @Override
    public final void removeNumericPropertyCondition(final NumericPropertyCondition condition) {
        if (condition == null) {
            throw new IllegalArgumentException("condition argument must not be null");
        }

        // remove and deactivate the condition
        getNumericPropertyConditions().remove(condition);
        condition.deactivate();
        // check fulfillment atomically now
        checkFulfillment();
    }

    @Override
    public final void removeTextPropertyCondition(final TextPropertyCondition condition) {
        if (condition == null) {
            throw new IllegalArgumentException("condition argument must not be null");
        }

        // remove and deactivate the condition
        getTextPropertyConditions().remove(condition);
        condition.deactivate();
        // check fulfillment atomically now
        checkFulfillment();
    }

    @Override
    public void setElementQuery(final String newElementQuery) {
        final String oldElementQuery = this.elementQuery;
        this.elementQuery = newElementQuery;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldElementQuery, this.elementQuery));
        }
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (elementQuery: ");
        result.append(this.elementQuery);
        result.append(')');
        return result.toString();
    }

    /**
     * Also activates the added condition elements.
     *
     * @generated NOT
     */
    @Override
    protected final synchronized void activateHook() {
        // activate all children. checks fulfillment afterward.
        getBooleanPropertyConditions().forEach(Condition::activate);
        getNumericPropertyConditions().forEach(Condition::activate);
        getTextPropertyConditions().forEach(Condition::activate);

        checkFulfillment();

        LOG.debug(getClass().getSimpleName() + " activated");
    }

    /**
     * Also deactivates the added condition elements.
     *
     * @generated NOT
     */
    @Override
    protected final synchronized void deactivateHook() {
        try {
            // deactivate all children.
            getBooleanPropertyConditions().forEach(Condition::deactivate);
            getNumericPropertyConditions().forEach(Condition::deactivate);
            getTextPropertyConditions().forEach(Condition::deactivate);
        }
        finally {
            if (isFulfilled()) {
                conditionNotFulfilled();
            }

            LOG.debug(getClass().getSimpleName() + " deactivated");
        }
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_CONDITION;
    }


    /**
     * {@inheritDoc}. this method is final; subclasses may use the hook {@link #startElementHook}.
     *
     * @generated NOT
     */
    @Override
    protected final void start(final Model<Object> model, final Scheduler scheduler) {
        // resolve the element query
        final String query = this.getElementQuery();

        if (query == null) {
            throw new StartFailedException(
                    MessageFormat.format("{0} is null in {1}",
                            RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_CONDITION__ELEMENT_QUERY.getName(), this));
        }

        final Object value;
        try {
            // try to resolve value
            value = model.queryValue(query);
        }
        catch (final QueryException e) {
            throw new StartFailedException(
                    MessageFormat.format("Failed to execute query ''{0}'' in model ''{1}'' due to " +
                            "SYRAZO Bus error: {2}", query, model, e.getMessage()), e);
        }

        if (!(value instanceof ElementWithProperties)) {
            throw new StartFailedException(MessageFormat.format("{0} ''{1}'' does not point to an {2} " +
                            "but ''{3}'' in model ''{4}''",
                    RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_CONDITION__ELEMENT_QUERY.getName(), query,
                    ElementWithProperties.class.getSimpleName(), value, model.getIdentifier()));
        }

        final ElementWithProperties valueAsElementWithProperties = (ElementWithProperties) value;
        this.element = valueAsElementWithProperties;

        // initialize all children
        setElementWithProperties(this.element, this.getBooleanPropertyConditions());
        setElementWithProperties(this.element, this.getNumericPropertyConditions());
        setElementWithProperties(this.element, this.getTextPropertyConditions());

        startElementHook(valueAsElementWithProperties, model, scheduler);

        if (isActive()) {
            // activate again if already active
            activate();
        }
    }

    /**
     * Template method always called within the start-method just before activating this instance if it was active.
     * Implementing types must override this method if additional tasks have to be performed on start.
     *
     * @param element
     *         the element to be used for starting. guaranteed to not be null.
     * @param model
     *         the model to start with.
     * @param scheduler
     *         the scheduler to start with.
     * @implSpec The default implementation is a no-operation.
     * @generated NOT
     */
    @SuppressWarnings("unused")
    protected void startElementHook(final ElementWithProperties element, final Model<Object> model,
            final Scheduler scheduler) {
        // This method is intended to be overridden.
    }


    /**
     * Template method always called within the stop-method. This method is intended to be overridden.
     *
     * @param element
     *         the element used while started. guaranteed to not be null.
     * @implSpec The default implementation is a no-operation.
     * @generated NOT
     */
    @SuppressWarnings("unused")
    protected void stopElementHook(final ElementWithProperties element) {
        // This method is intended to be overridden.
    }

    /**
     * Always calls {@link #stopElementHook} which is usually defined by subclasses and then releases the element.
     *
     * @generated NOT
     */
    @Override
    protected final void stopHook() {
        final ElementWithProperties elementLocal = this.element;

        assert elementLocal != null : "element is already null, stop not necessary";

        stopElementHook(elementLocal);

        // allow GC to do its job
        this.element = null;
    }

} //ElementWithPropertiesConditionImpl
