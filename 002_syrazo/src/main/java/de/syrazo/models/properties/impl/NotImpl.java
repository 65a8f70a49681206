package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Not;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.util.OptionalBoolean;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation for negation operation.
 *
 */
public class NotImpl extends PropertyProfileConditionImpl implements Not {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(NotImpl.class);

	/**
	 * Constructs an instance.
	 */
	protected NotImpl() {
		super();
	}

	/**
	 * Specifies the condition that should be negated.
	 *
	 */
	private PropertyProfileCondition argument;

	/**
	 * @generated
	 */
	public NotificationChain basicSetArgument(PropertyProfileCondition newArgument, NotificationChain msgs) {
		PropertyProfileCondition oldArgument = argument;
		argument = newArgument;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
				1, oldArgument, newArgument);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getArgument();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return basicSetArgument(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return argument != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setArgument((PropertyProfileCondition) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setArgument((PropertyProfileCondition) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Evaluates the condition set in {@link #getArgument()} and if evaluates it negates the result.
	 *
	 * @param element The element to pass to the argument.
	 * @return The negation of the value of the argument on the element. If this condition is not configured properly or the argument
	 *         evaluates to {@link OptionalBoolean#empty()}, the return value is {@link OptionalBoolean#empty()}.
	 */
	@Override
	public final Optional<Boolean> evaluate(ElementWithProperties element) {
		PropertyProfileCondition nonNullArgument = getArgument();
		if (nonNullArgument == null) {
			LOGGER.warn("evaluate failed because no argument condition is set in 'not' condition. Condition is wrongly configured");
			return OptionalBoolean.empty();
		}
		Optional<Boolean> result = nonNullArgument.evaluate(element);
		if (!result.isPresent()) {
			return OptionalBoolean.empty();
		}
		return Optional.of(!result.get().booleanValue());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PropertyProfileCondition getArgument() {
		return argument;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setArgument(PropertyProfileCondition newArgument) {
		if (newArgument != argument) {
			NotificationChain msgs = null;
			if (argument != null)
				msgs = ((InternalEObject) argument).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newArgument != null)
				msgs = ((InternalEObject) newArgument).eInverseAdd(this,
					EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetArgument(newArgument, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newArgument, newArgument));
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.NOT;
	}

}
