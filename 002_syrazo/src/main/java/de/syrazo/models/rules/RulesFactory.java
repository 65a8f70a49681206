package de.syrazo.models.rules;

import de.syrazo.models.rules.impl.RulesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 */
public interface RulesFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	RulesFactory eINSTANCE = RulesFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Rule Set</em>'.
	 *
	 * @return a new object of class '<em>Rule Set</em>'.
	 */
	RuleSet createRuleSet();

	/**
	 * Returns a new object of class '<em>If Then Else Rule</em>'.
	 *
	 * @return a new object of class '<em>If Then Else Rule</em>'.
	 */
	IfThenElseRule createIfThenElseRule();

	/**
	 * Returns a new object of class '<em>Device Condition</em>'.
	 *
	 * @return a new object of class '<em>Device Condition</em>'.
	 */
	DeviceCondition createDeviceCondition();

	/**
	 * Returns a new object of class '<em>Boolean Property Condition</em>'.
	 *
	 * @return a new object of class '<em>Boolean Property Condition</em>'.
	 */
	BooleanPropertyCondition createBooleanPropertyCondition();

	/**
	 * Returns a new object of class '<em>Boolean Property Action</em>'.
	 *
	 * @return a new object of class '<em>Boolean Property Action</em>'.
	 */
	BooleanPropertyAction createBooleanPropertyAction();

	/**
	 * Returns a new object of class '<em>Numeric Property Condition</em>'.
	 *
	 * @return a new object of class '<em>Numeric Property Condition</em>'.
	 */
	NumericPropertyCondition createNumericPropertyCondition();

	/**
	 * Returns a new object of class '<em>Numeric Property Action</em>'.
	 *
	 * @return a new object of class '<em>Numeric Property Action</em>'.
	 */
	NumericPropertyAction createNumericPropertyAction();

	/**
	 * Returns a new object of class '<em>Situation Condition</em>'.
	 *
	 * @return a new object of class '<em>Situation Condition</em>'.
	 */
	SituationCondition createSituationCondition();

	/**
	 * Returns a new object of class '<em>Text Property Condition</em>'.
	 *
	 * @return a new object of class '<em>Text Property Condition</em>'.
	 */
	TextPropertyCondition createTextPropertyCondition();

	/**
	 * Returns a new object of class '<em>Text Property Action</em>'.
	 *
	 * @return a new object of class '<em>Text Property Action</em>'.
	 */
	TextPropertyAction createTextPropertyAction();

	/**
	 * Returns a new object of class '<em>Duration</em>'.
	 *
	 * @return a new object of class '<em>Duration</em>'.
	 */
	Duration createDuration();

	/**
	 * Returns a new object of class '<em>Device Action</em>'.
	 *
	 * @return a new object of class '<em>Device Action</em>'.
	 */
	DeviceAction createDeviceAction();

	/**
	 * Returns a new object of class '<em>Time Of Day Condition</em>'.
	 *
	 * @return a new object of class '<em>Time Of Day Condition</em>'.
	 */
	TimeOfDayCondition createTimeOfDayCondition();

	/**
	 * Returns a new object of class '<em>Day Of Week Condition</em>'.
	 *
	 * @return a new object of class '<em>Day Of Week Condition</em>'.
	 */
	DayOfWeekCondition createDayOfWeekCondition();

	/**
	 * Returns a new object of class '<em>Time Of Week Condition</em>'.
	 *
	 * @return a new object of class '<em>Time Of Week Condition</em>'.
	 */
	TimeOfWeekCondition createTimeOfWeekCondition();

	/**
	 * Returns a new object of class '<em>Element With Properties Action</em>'.
	 *
	 * @return a new object of class '<em>Element With Properties Action</em>'.
	 */
	ElementWithPropertiesAction createElementWithPropertiesAction();

	/**
	 * Returns a new object of class '<em>Include In Undo</em>'.
	 *
	 * @return a new object of class '<em>Include In Undo</em>'.
	 */
	IncludeInUndo createIncludeInUndo();

	/**
	 * Returns a new object of class '<em>User Input Condition</em>'.
	 *
	 * @return a new object of class '<em>User Input Condition</em>'.
	 */
	UserInputCondition createUserInputCondition();

	/**
	 * Returns a new object of class '<em>Add Notification Action</em>'.
	 *
	 * @return a new object of class '<em>Add Notification Action</em>'.
	 */
	AddNotificationAction createAddNotificationAction();

	/**
	 * Returns a new object of class '<em>App Condition</em>'.
	 *
	 * @return a new object of class '<em>App Condition</em>'.
	 */
	AppCondition createAppCondition();

	/**
	 * Returns a new object of class '<em>App Action</em>'.
	 *
	 * @return a new object of class '<em>App Action</em>'.
	 */
	AppAction createAppAction();

	/**
	 * Returns the package supported by this factory.
	 *
	 * @return the package supported by this factory.
	 */
	RulesPackage getRulesPackage();

	/**
	 * Returns a new object of class '<em>App Condition Instance</em>'.
	 *
	 * @return a new object of class '<em>App Condition Instance</em>'.
	 */
	AppConditionInstance createAppConditionInstance();

	/**
	 * Returns a new object of class '<em>App Action Instance</em>'.
	 *
	 * @return a new object of class '<em>App Action Instance</em>'.
	 */
	AppActionInstance createAppActionInstance();

} //RulesFactory
