/*
 * Negates one contained child condition: evaluate asks the child and inverts its answer. The child
 * is held as an EMF containment reference. setArgument detaches the old child and attaches the new
 * one through the inverse-remove and inverse-add protocol, gathering every resulting notification
 * into one chain that is dispatched at the end. basicSetArgument only swaps the field and queues a
 * notification.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Not;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.PropertyProfileConditionEvaluationException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Not</b></em>'.
 *
 */
public class NotImpl extends PropertyProfileConditionImpl implements Not {
    /**
	 * The cached value of the '{@link #getArgument() <em>Argument</em>}'
	 * containment reference.
	 *
	 * @see #getArgument()
	 */
	private PropertyProfileCondition argument;

	protected NotImpl() {
		super();
	}

	/**
	 * Updates the field without touching the child's container link and without dispatching. The
	 * notification is appended to msgs, or becomes the chain when msgs is null, and the caller
	 * must dispatch the returned chain.
	 */
	public NotificationChain basicSetArgument(PropertyProfileCondition newArgument, NotificationChain msgs) {
		PropertyProfileCondition oldArgument = argument;
		argument = newArgument;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PropertiesPackage.NOT__ARGUMENT, oldArgument,
					newArgument);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PropertiesPackage.NOT__ARGUMENT:
			return getArgument();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case PropertiesPackage.NOT__ARGUMENT:
			// Runs when the containment link is broken from the child's side, so only the field is
			// cleared, and its notification joins the caller's chain.
			return basicSetArgument(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PropertiesPackage.NOT__ARGUMENT:
			return argument != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PropertiesPackage.NOT__ARGUMENT:
			setArgument((PropertyProfileCondition) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PropertiesPackage.NOT__ARGUMENT:
			// Unsetting uses the full setter, so the current child is detached through the
			// containment protocol.
			setArgument((PropertyProfileCondition) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public final boolean evaluate(ElementWithProperties element) throws PropertyProfileConditionEvaluationException {
		PropertyProfileCondition nonNullArgument = getArgument();
		// A missing child is an evaluation error, not a false result: a Not without an argument
		// throws instead of answering.
		if (nonNullArgument == null) {
			throw new PropertyProfileConditionEvaluationException("Argument is null");
		}
		// Exceptions thrown by the child's evaluation propagate unchanged.
		return !nonNullArgument.evaluate(element);
	}

	@Override
	public PropertyProfileCondition getArgument() {
		return argument;
	}

	@Override
	public void setArgument(PropertyProfileCondition newArgument) {
		// Reference identity decides. Setting the same instance again skips the containment steps
		// and only sends a touch notification whose old and new values are equal.
		if (newArgument != argument) {
			NotificationChain msgs = null;
			if (argument != null)
				msgs = ((InternalEObject) argument).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PropertiesPackage.NOT__ARGUMENT, null, msgs);
			if (newArgument != null)
				msgs = ((InternalEObject) newArgument).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PropertiesPackage.NOT__ARGUMENT, null, msgs);
			// The field is swapped only after both inverse calls, and the chain is dispatched
			// once, so listeners receive all changes together.
			msgs = basicSetArgument(newArgument, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NOT__ARGUMENT, newArgument, newArgument));
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.NOT;
	}

} //NotImpl
