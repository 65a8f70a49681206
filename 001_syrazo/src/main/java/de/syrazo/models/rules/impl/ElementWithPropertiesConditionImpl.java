/*
 * Resolves one element with properties from a model by a query string and checks it through three
 * contained lists of numeric, boolean and text property conditions. The whole condition counts as
 * fulfilled when every enabled child condition is fulfilled. start resolves the element and hands
 * it to every child. activateHook then activates the children and evaluates them, deactivateHook
 * deactivates them and reports not fulfilled, and stopHook drops the element again. The add and
 * remove methods keep new or dropped children in step with that lifecycle. Every walk over or
 * change to a list made here holds that list's monitor, so the walks and the add/remove calls
 * cannot interleave on one list.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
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
 * Subclasses can react to the resolved element through startElementHook and stopElementHook; the
 * lifecycle and evaluation methods here are final.
 */
public abstract class ElementWithPropertiesConditionImpl extends RuleConditionImpl implements
	ElementWithPropertiesCondition {

    /**
     * The default value of the '{@link #getElementQuery() <em>Element Query</em>}' attribute.
     */
    protected static final String ELEMENT_QUERY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getNumericPropertyConditions() <em>Numeric Property Conditions</em>}'
     * containment reference list.
     */
    @Nonnull
    private final EList<NumericPropertyCondition> numericPropertyConditions = new EObjectContainmentWithInverseEList<NumericPropertyCondition>(
	    NumericPropertyCondition.class, this, 8, 9);

    /**
     * The cached value of the '{@link #getBooleanPropertyConditions() <em>Boolean Property Conditions</em>}'
     * containment reference list.
     */
    @Nonnull
    private final EList<BooleanPropertyCondition> booleanPropertyConditions = new EObjectContainmentWithInverseEList<BooleanPropertyCondition>(
	    BooleanPropertyCondition.class, this, 9, 10);

    /**
     * The cached value of the '{@link #getTextPropertyConditions() <em>Text Property Conditions</em>}'
     * containment reference list.
     */
    @Nonnull
    private final EList<TextPropertyCondition> textPropertyConditions = new EObjectContainmentWithInverseEList<TextPropertyCondition>(
	    TextPropertyCondition.class, this, 10, 10);

    /**
     * The cached value of the '{@link #getElementQuery() <em>Element Query</em>}' attribute.
     */
    protected String elementQuery = ELEMENT_QUERY_EDEFAULT;

    /**
     * The element resolved by start; it is null before start and after stopHook, and add methods
     * pass its current value, even null, to new children.
     */
    private ElementWithProperties element;

    protected ElementWithPropertiesConditionImpl() {
	super();
    }

    /**
     * Locks the list, then each condition, so activation cannot interleave with add or remove
     * calls that lock the same list; there is no null check because the three getters never return
     * null.
     */
    private static void activate(Iterable<? extends Condition> conditions) {
	synchronized (conditions) {
	    for (Condition condition : conditions) {
		synchronized (condition) {
		    condition.activate();
		}
	    }
	}
    }

    /**
     * Disabled conditions are skipped, and a null or empty list counts as fulfilled; for example,
     * an enabled fulfilled condition next to a disabled unfulfilled one gives true.
     */
    private static boolean areAllFulfilled(Iterable<? extends Condition> conditions) {
	if (conditions == null) {
	    return true;
	}

	synchronized (conditions) {
	    for (Condition condition : conditions) {
		if (condition.isEnabled() && !condition.isFulfilled()) {
		    return false;
		}
	    }

	    return true;
	}
    }

    private static void deactivate(Iterable<? extends Condition> conditions) {
	if (conditions == null) {
	    return;
	}

	synchronized (conditions) {
	    for (Condition condition : conditions) {
		synchronized (condition) {
		    condition.deactivate();
		}
	    }
	}
    }

    /**
     * A null element is rejected before the null-list check; start calls this only after the query
     * has produced a non-null element.
     */
    private static void setElementWithProperties(ElementWithProperties element,
	    Iterable<? extends ModelPropertyCondition> conditions) {
	if (element == null) {
	    throw new IllegalArgumentException("element argument must not be null");
	}

	if (conditions == null) {
	    return;
	}

	synchronized (conditions) {
	    for (ModelPropertyCondition condition : conditions) {
		synchronized (condition) {
		    condition.setElementWithProperties(element);
		}
	    }
	}
    }

    /**
     * Requires a started condition, deactivates the newcomer so it starts clean, and appends it
     * under the list lock. It then gives the newcomer the current element and activates and
     * re-evaluates only while this condition is active.
     */
    @Override
    public final void addBooleanPropertyCondition(BooleanPropertyCondition condition) {
	if (condition == null) {
	    throw new IllegalArgumentException("condition argument must not be null");
	}

	assertStarted();

	condition.deactivate();

	synchronized (getBooleanPropertyConditions()) {
	    getBooleanPropertyConditions().add(condition);
	}

	condition.setElementWithProperties(this.element);

	if (isActive()) {
	    condition.activate();
	    checkFulfillment();
	}
    }

    /**
     * Deactivates the newcomer, appends it under the list lock and gives it the current element,
     * which is null before start. Activation and re-evaluation happen only while this condition is
     * active.
     */
    @Override
    public final void addNumericPropertyCondition(NumericPropertyCondition condition) {
	if (condition == null) {
	    throw new IllegalArgumentException("condition argument must not be null");
	}

	condition.deactivate();

	synchronized (getNumericPropertyConditions()) {
	    getNumericPropertyConditions().add(condition);
	}

	condition.setElementWithProperties(this.element);

	if (isActive()) {
	    condition.activate();
	    checkFulfillment();
	}
    }

    /**
     * Requires a started condition; the sequence afterwards matches the boolean add: deactivate,
     * append under lock, attach the element, then activate and re-evaluate only while active.
     */
    @Override
    public final void addTextPropertyCondition(TextPropertyCondition condition) {
	if (condition == null) {
	    throw new IllegalArgumentException("condition argument must not be null");
	}

	assertStarted();

	condition.deactivate();

	synchronized (getTextPropertyConditions()) {
	    getTextPropertyConditions().add(condition);
	}

	condition.setElementWithProperties(this.element);

	if (isActive()) {
	    condition.activate();
	    checkFulfillment();
	}
    }

    /**
     * Runs under this object's monitor and leaves the state unchanged when disabled. The lists are
     * checked boolean, numeric, text with short-circuit, so a false boolean list skips the other
     * two. With all three lists empty the result is conditionFulfilled().
     */
    @Override
    public final synchronized void checkFulfillment() {
	if (!isEnabled()) {
	    return;
	}

	boolean conditionFulfilled = areAllFulfilled(getBooleanPropertyConditions())
		&& areAllFulfilled(getNumericPropertyConditions()) && areAllFulfilled(getTextPropertyConditions());

	if (conditionFulfilled) {
	    conditionFulfilled();
	}
	else {
	    conditionNotFulfilled();
	}
    }

    /**
     * Feature IDs 8 to 11 map to the three lists and the element query; every other ID goes to the
     * superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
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

    /**
     * EMF calls this when a child's container is set from the child side; basicAdd inserts without
     * triggering another inverse update, which would otherwise recurse.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
	switch (featureID) {
	case 8:
	    return ((InternalEList<InternalEObject>) (InternalEList<?>) getNumericPropertyConditions()).basicAdd(otherEnd, msgs);
	case 9:
	    return ((InternalEList<InternalEObject>) (InternalEList<?>) getBooleanPropertyConditions()).basicAdd(otherEnd, msgs);
	case 10:
	    return ((InternalEList<InternalEObject>) (InternalEList<?>) getTextPropertyConditions()).basicAdd(otherEnd, msgs);
	}
	return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * basicRemove drops the child without firing the inverse update again, mirroring eInverseAdd.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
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

    /**
     * Operation IDs 6 to 11 map to add/remove pairs for numeric, boolean and text, and 12 to
     * checkFulfillment. The first argument is cast to the expected condition type, and a wrong
     * type throws ClassCastException.
     */
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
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

    /**
     * A list counts as set when it is non-empty; the query counts as set when non-null, since its
     * default is null.
     */
    @Override
    public boolean eIsSet(int featureID) {
	switch (featureID) {
	case 8:
	    return this.numericPropertyConditions != null && !this.numericPropertyConditions.isEmpty();
	case 9:
	    return this.booleanPropertyConditions != null && !this.booleanPropertyConditions.isEmpty();
	case 10:
	    return this.textPropertyConditions != null && !this.textPropertyConditions.isEmpty();
	case 11:
	    return ELEMENT_QUERY_EDEFAULT == null ? this.elementQuery != null : !ELEMENT_QUERY_EDEFAULT.equals(this.elementQuery);
	}
	return super.eIsSet(featureID);
    }

    /**
     * List features are replaced by clear then addAll directly on the list, which bypasses the add
     * and remove methods, so children are not deactivated, attached to the element or re-evaluated
     * here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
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

    /**
     * Clearing a list goes directly to the list, like eSet; the query is reset to null through
     * setElementQuery, so listeners get a SET notification.
     */
    @Override
    public void eUnset(int featureID) {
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
	return elementQuery;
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

    /**
     * Removes under the list lock, then deactivates the condition and re-evaluates, even if the
     * condition was never in the list.
     */
    @Override
    public final void removeBooleanPropertyCondition(BooleanPropertyCondition condition) {
	if (condition == null) {
	    throw new IllegalArgumentException("condition argument must not be null");
	}

	synchronized (getBooleanPropertyConditions()) {
	    getBooleanPropertyConditions().remove(condition);
	}

	condition.deactivate();
	checkFulfillment();
    }

    @Override
    public final void removeNumericPropertyCondition(NumericPropertyCondition condition) {
	if (condition == null) {
	    throw new IllegalArgumentException("condition argument must not be null");
	}

	synchronized (getNumericPropertyConditions()) {
	    getNumericPropertyConditions().remove(condition);
	}

	condition.deactivate();
	checkFulfillment();
    }

    @Override
    public final void removeTextPropertyCondition(TextPropertyCondition condition) {
	if (condition == null) {
	    throw new IllegalArgumentException("condition argument must not be null");
	}

	synchronized (getTextPropertyConditions()) {
	    getTextPropertyConditions().remove(condition);
	}

	condition.deactivate();
	checkFulfillment();
    }

    /**
     * Only stores the query and notifies listeners of feature 11 with old and new values; the
     * element is resolved from it only in start, so a change after start has no effect until the
     * next start.
     */
    @Override
    public void setElementQuery(String newElementQuery) {
	String oldElementQuery = this.elementQuery;
	this.elementQuery = newElementQuery;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET, 11,
		    oldElementQuery, this.elementQuery));
    }

    /**
     * Proxies keep the superclass text, because their attributes are not loaded.
     */
    @Override
    public String toString() {
	if (eIsProxy())
	    return super.toString();

	StringBuffer result = new StringBuffer(super.toString());
	result.append(" (");
	result.append("elementQuery: ");
	result.append(this.elementQuery);
	result.append(')');
	return result.toString();
    }

    @Nonnull
    private static final Logger LOG = LoggerFactory.getLogger(ElementWithPropertiesConditionImpl.class);

    /**
     * Children are activated before evaluation so the result reflects their fresh state.
     */
    @Override
    protected final synchronized void activateHook() {
	activate(getBooleanPropertyConditions());
	activate(getNumericPropertyConditions());
	activate(getTextPropertyConditions());
	checkFulfillment();

	LOG.debug(this.getClass().getSimpleName() + " activated");
    }

    /**
     * The finally block makes sure a fulfilled condition reports not fulfilled even if
     * deactivating a child throws.
     */
    @Override
    protected final synchronized void deactivateHook() {
	try {
	    deactivate(getBooleanPropertyConditions());
	    deactivate(getNumericPropertyConditions());
	    deactivate(getTextPropertyConditions());
	}
	finally {
	    if (isFulfilled()) {
		conditionNotFulfilled();
	    }

	    LOG.debug(this.getClass().getSimpleName() + " deactivated");
	}
    }

    @Override
    protected EClass eStaticClass() {
	return RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_CONDITION;
    }

    /**
     * Fails when the query is null, when the model query throws, or when the result is not an
     * ElementWithProperties, which includes a null result. Otherwise it stores the element, hands
     * it to all children and runs the subclass hook.
     */
    @Override
    protected final void start(Model<Object> model, Scheduler scheduler) throws StartFailedException {
	String query = getElementQuery();

	// The message uses the feature name from the package literals, so it matches the modelled
	// attribute name.
	if (query == null) {
	    throw new StartFailedException(MessageFormat.format("{0} is null in {1}", RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_CONDITION__ELEMENT_QUERY.getName(),
		    this));
	}

	Object value;
	try {
	    value = model.queryValue(query);
	}
	catch (QueryException e) {
	    throw new StartFailedException(MessageFormat.format(
		    "Failed to execute query ''{0}'' in model ''{1}'' due to SYRAZO Bus error: {2}", query, model, e.getMessage()), e);
	}

	if (!(value instanceof ElementWithProperties)) {
	    throw new StartFailedException(MessageFormat.format("{0} ''{1}'' does not point to an {2} but ''{3}'' in model ''{4}''",
		    RulesPackage.Literals.ELEMENT_WITH_PROPERTIES_CONDITION__ELEMENT_QUERY.getName(), query,
		    ElementWithProperties.class.getSimpleName(), value, model.getIdentifier()));
	}

	ElementWithProperties valueAsElementWithProperties = (ElementWithProperties) value;

	this.element = valueAsElementWithProperties;

	// Children must hold the element before they are activated below.
	setElementWithProperties(this.element, getBooleanPropertyConditions());
	setElementWithProperties(this.element, getNumericPropertyConditions());
	setElementWithProperties(this.element, getTextPropertyConditions());

	startElementHook(valueAsElementWithProperties, model, scheduler);

	// When already active, activate() is run again now that the children hold the element.
	if (isActive()) {
	    activate();
	}
    }

    /**
     * Called from start once the queried element has been resolved and handed to the property conditions.
     */
    protected void startElementHook(ElementWithProperties valueAsElementWithProperties, Model<Object> model, Scheduler scheduler)
	    throws StartFailedException {
    }

    /**
     * Called from stopHook before the element reference is cleared.
     */
    protected void stopElementHook(ElementWithProperties element) throws StopFailedException {
    }

    /**
     * The subclass hook still sees the element before the reference is cleared; the assertion only
     * fires when Java assertions are enabled.
     */
    @Override
    protected final void stopHook() throws StopFailedException {
	{
	    ElementWithProperties elementLocal = this.element;
	    assert elementLocal != null : "element is already null, stop not necessary";

	    stopElementHook(elementLocal);

	    this.element = null;
	}
    }
} //ElementWithPropertiesConditionImpl
