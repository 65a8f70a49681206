package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.IncludeInUndo;
import de.syrazo.models.rules.RulesPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Include In Undo</b></em>'.
 * @generated
 */
public class IncludeInUndoImpl extends DecoratorImpl implements IncludeInUndo {
	/**
	 * Constructs a new Include In Undo object. For framework usage.
	 * @generated
	 */
	protected IncludeInUndoImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.INCLUDE_IN_UNDO;
	}

} //IncludeInUndoImpl
