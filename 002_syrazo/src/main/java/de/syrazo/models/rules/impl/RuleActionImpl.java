package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.RuleAction;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Rule Action</b></em>'.
 * <!-- end-user-doc -->
 * The action is held in the then or else list of an if-then-else rule; those lists have no
 * inverse, so the rule is read from the container.
 */
public abstract class RuleActionImpl extends ActionImpl implements RuleAction {

	protected RuleActionImpl() {
		super();
	}

	@Override
	public IfThenElseRule getRule() {
		final EObject container = eContainer();
		// The action sits in the then or else list of its rule; outside one, or without a
		// container, this returns null.
		return container instanceof IfThenElseRule ? (IfThenElseRule) container : null;
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			// Only this operation is answered here; every other ID goes to the superclass.
			case 9:
				return getRule();
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.RULE_ACTION;
	}

} //RuleActionImpl
