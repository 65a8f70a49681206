package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.SituationType;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Situation Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SituationTypeImpl extends ProfileElementImpl<ElementDictionary> implements SituationType {
	/**
	 * <!-- begin-user-doc -->
	 * Constructor for the {@link SituationTypeImpl} that may be used by subclasses.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected SituationTypeImpl() {
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.SITUATION_TYPE;
	}

} // SituationTypeImpl
