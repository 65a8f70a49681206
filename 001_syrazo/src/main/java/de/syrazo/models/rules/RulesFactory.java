package de.syrazo.models.rules;

import de.syrazo.models.rules.impl.RulesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see de.syrazo.models.rules.RulesPackage
 * @generated
 */
public interface RulesFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	RulesFactory eINSTANCE = RulesFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Add Notification Action</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Add Notification Action</em>'.
	 * @generated
	 */
	AddNotificationAction createAddNotificationAction();

	/**
	 * Returns a new object of class '<em>Boolean Property Action</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Boolean Property Action</em>'.
	 * @generated
	 */
	BooleanPropertyAction createBooleanPropertyAction();

	/**
	 * Returns a new object of class '<em>Boolean Property Condition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Boolean Property Condition</em>'.
	 * @generated
	 */
	BooleanPropertyCondition createBooleanPropertyCondition();

	/**
	 * Returns a new object of class '<em>Day Of Week Condition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Day Of Week Condition</em>'.
	 * @generated
	 */
	DayOfWeekCondition createDayOfWeekCondition();

	/**
	 * Returns a new object of class '<em>Device Action</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Device Action</em>'.
	 * @generated
	 */
	DeviceAction createDeviceAction();

	/**
	 * Returns a new object of class '<em>Device Condition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Device Condition</em>'.
	 * @generated
	 */
	DeviceCondition createDeviceCondition();

	/**
	 * Returns a new object of class '<em>Duration</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Duration</em>'.
	 * @generated
	 */
	Duration createDuration();

	/**
	 * Returns a new object of class '<em>Element With Properties Action</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Element With Properties Action</em>'.
	 * @generated
	 */
	ElementWithPropertiesAction createElementWithPropertiesAction();

	/**
	 * Returns a new object of class '<em>Error</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Error</em>'.
	 * @generated
	 */
	Error createError();

	/**
	 * Returns a new object of class '<em>If Then Else Rule</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>If Then Else Rule</em>'.
	 * @generated
	 */
	IfThenElseRule createIfThenElseRule();

	/**
	 * Returns a new object of class '<em>Include In Undo</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Include In Undo</em>'.
	 * @generated
	 */
	IncludeInUndo createIncludeInUndo();

	/**
	 * Returns a new object of class '<em>Numeric Property Action</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Numeric Property Action</em>'.
	 * @generated
	 */
	NumericPropertyAction createNumericPropertyAction();

	/**
	 * Returns a new object of class '<em>Numeric Property Condition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Numeric Property Condition</em>'.
	 * @generated
	 */
	NumericPropertyCondition createNumericPropertyCondition();

	/**
	 * Returns a new object of class '<em>Rule Set</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Rule Set</em>'.
	 * @generated
	 */
	RuleSet createRuleSet();

	/**
	 * Returns a new object of class '<em>Situation Condition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Situation Condition</em>'.
	 * @generated
	 */
	SituationCondition createSituationCondition();

	/**
	 * Returns a new object of class '<em>Text Property Action</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Text Property Action</em>'.
	 * @generated
	 */
	TextPropertyAction createTextPropertyAction();

	/**
	 * Returns a new object of class '<em>Text Property Condition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Text Property Condition</em>'.
	 * @generated
	 */
	TextPropertyCondition createTextPropertyCondition();

	/**
	 * Returns a new object of class '<em>Time Of Day Condition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Time Of Day Condition</em>'.
	 * @generated
	 */
	TimeOfDayCondition createTimeOfDayCondition();

	/**
	 * Returns a new object of class '<em>Time Of Week Condition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Time Of Week Condition</em>'.
	 * @generated
	 */
	TimeOfWeekCondition createTimeOfWeekCondition();

	/**
	 * Returns a new object of class '<em>User Input Condition</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>User Input Condition</em>'.
	 * @generated
	 */
	UserInputCondition createUserInputCondition();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	RulesPackage getRulesPackage();

} // RulesFactory
