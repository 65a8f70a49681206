package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Or;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.PropertyProfileConditionEvaluationException;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Or</b></em>'. <!-- end-user-doc -->
 */
public class OrImpl extends LogicalOperationImpl implements Or {
	/**
	 * Creates a new instance of OrImpl. <!-- begin-user-doc --> This creates
	 * an instance of the model object '<em><b>Or</b></em>'. <!-- end-user-doc
	 * -->
	 */
	protected OrImpl() {
		super();
	}

	/**
	 * An empty Or is rejected rather than read as false; arguments are tried in list order and
	 * evaluation stops at the first one that yields true, so later arguments are not evaluated and
	 * their exceptions are not raised.
	 */
	@Override
	public final boolean evaluate(final ElementWithProperties element) throws PropertyProfileConditionEvaluationException {
		if (getArguments().isEmpty()) {
			throw new PropertyProfileConditionEvaluationException("No arguments");
		}
		for (PropertyProfileCondition argument : getArguments()) {
			if (argument.evaluate(element)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.OR;
	}

} // OrImpl
