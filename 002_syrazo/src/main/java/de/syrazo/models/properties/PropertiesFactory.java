package de.syrazo.models.properties;

import de.syrazo.models.properties.impl.PropertiesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see de.syrazo.models.properties.PropertiesPackage
 * @generated
 */
public interface PropertiesFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PropertiesFactory eINSTANCE = PropertiesFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>And</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>And</em>'.
	 * @generated
	 */
	And createAnd();

	/**
	 * Returns a new object of class '<em>Boolean Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Boolean Attribute</em>'.
	 * @generated
	 */
	BooleanAttribute createBooleanAttribute();

	/**
	 * Returns a new object of class '<em>Boolean Property</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Boolean Property</em>'.
	 * @generated
	 */
	BooleanProperty createBooleanProperty();

	/**
	 * Returns a new object of class '<em>Boolean Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Boolean Property Type</em>'.
	 * @generated
	 */
	BooleanPropertyType createBooleanPropertyType();

	/**
	 * Returns a new object of class '<em>Boolean Property Value Condition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Boolean Property Value Condition</em>'.
	 * @generated
	 */
	BooleanPropertyValueCondition createBooleanPropertyValueCondition();

	/**
	 * Returns a new object of class '<em>Constant Symbol Resolver</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Constant Symbol Resolver</em>'.
	 * @generated
	 */
	ConstantSymbolResolver createConstantSymbolResolver();

	/**
	 * Returns a new object of class '<em>Data Point Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Point Configuration</em>'.
	 * @generated
	 */
	DataPointConfiguration createDataPointConfiguration();

	/**
	 * Returns a new object of class '<em>Double Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Double Attribute</em>'.
	 * @generated
	 */
	DoubleAttribute createDoubleAttribute();

	/**
	 * Returns a new object of class '<em>Double Property</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Double Property</em>'.
	 * @generated
	 */
	DoubleProperty createDoubleProperty();

	/**
	 * Returns a new object of class '<em>Double Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Double Property Type</em>'.
	 * @generated
	 */
	DoublePropertyType createDoublePropertyType();

	/**
	 * Returns a new object of class '<em>Dynamic Symbol Resolver</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Dynamic Symbol Resolver</em>'.
	 * @generated
	 */
	DynamicSymbolResolver createDynamicSymbolResolver();

	/**
	 * Returns a new object of class '<em>Element Dictionary</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Element Dictionary</em>'.
	 * @generated
	 */
	ElementDictionary createElementDictionary();

	/**
	 * Returns a new object of class '<em>Enumeration Text Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Enumeration Text Property Type</em>'.
	 * @generated
	 */
	EnumerationTextPropertyType createEnumerationTextPropertyType();

	/**
	 * Returns a new object of class '<em>Integer Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Integer Attribute</em>'.
	 * @generated
	 */
	IntegerAttribute createIntegerAttribute();

	/**
	 * Returns a new object of class '<em>Integer Property</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Integer Property</em>'.
	 * @generated
	 */
	IntegerProperty createIntegerProperty();

	/**
	 * Returns a new object of class '<em>Integer Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Integer Property Type</em>'.
	 * @generated
	 */
	IntegerPropertyType createIntegerPropertyType();

	/**
	 * Returns a new object of class '<em>Named Number Range</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Named Number Range</em>'.
	 * @generated
	 */
	NamedNumberRange createNamedNumberRange();

	/**
	 * Returns a new object of class '<em>Not</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Not</em>'.
	 * @generated
	 */
	Not createNot();

	/**
	 * Returns a new object of class '<em>Number Property Value Condition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Number Property Value Condition</em>'.
	 * @generated
	 */
	NumberPropertyValueCondition createNumberPropertyValueCondition();

	/**
	 * Returns a new object of class '<em>Or</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Or</em>'.
	 * @generated
	 */
	Or createOr();

	/**
	 * Returns a new object of class '<em>Property Profile</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Property Profile</em>'.
	 * @generated
	 */
	PropertyProfile createPropertyProfile();

	/**
	 * Returns a new object of class '<em>Property Profile Model</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Property Profile Model</em>'.
	 * @generated
	 */
	PropertyProfileModel createPropertyProfileModel();

	/**
	 * Returns a new object of class '<em>Property Type Dictionary</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Property Type Dictionary</em>'.
	 * @generated
	 */
	PropertyTypeDictionary createPropertyTypeDictionary();

	/**
	 * Returns a new object of class '<em>Situation Profile</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Situation Profile</em>'.
	 * @generated
	 */
	SituationProfile createSituationProfile();

	/**
	 * Returns a new object of class '<em>Situation Profile Model</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Situation Profile Model</em>'.
	 * @generated
	 */
	SituationProfileModel createSituationProfileModel();

	/**
	 * Returns a new object of class '<em>Situation Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Situation Type</em>'.
	 * @generated
	 */
	SituationType createSituationType();

	/**
	 * Returns a new object of class '<em>Symbol Condition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Symbol Condition</em>'.
	 * @generated
	 */
	SymbolCondition createSymbolCondition();

	/**
	 * Returns a new object of class '<em>Text Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Text Attribute</em>'.
	 * @generated
	 */
	TextAttribute createTextAttribute();

	/**
	 * Returns a new object of class '<em>Text Property</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Text Property</em>'.
	 * @generated
	 */
	TextProperty createTextProperty();

	/**
	 * Returns a new object of class '<em>Text Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Text Property Type</em>'.
	 * @generated
	 */
	TextPropertyType createTextPropertyType();

	/**
	 * Returns a new object of class '<em>Text Property Value Condition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Text Property Value Condition</em>'.
	 * @generated
	 */
	TextPropertyValueCondition createTextPropertyValueCondition();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	PropertiesPackage getPropertiesPackage();

} //PropertiesFactory
