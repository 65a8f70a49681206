package de.syrazo.models.rules.util;

import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.modelcomponent.ModelUsingComponent;
import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.AddNotificationAction;
import de.syrazo.models.rules.AppAction;
import de.syrazo.models.rules.AppActionInstance;
import de.syrazo.models.rules.AppCondition;
import de.syrazo.models.rules.AppConditionInstance;
import de.syrazo.models.rules.AppRuleElement;
import de.syrazo.models.rules.BooleanPropertyAction;
import de.syrazo.models.rules.BooleanPropertyCondition;
import de.syrazo.models.rules.Condition;
import de.syrazo.models.rules.DayOfWeekCondition;
import de.syrazo.models.rules.Decorator;
import de.syrazo.models.rules.DeviceAction;
import de.syrazo.models.rules.DeviceCondition;
import de.syrazo.models.rules.Duration;
import de.syrazo.models.rules.ElementWithPropertiesAction;
import de.syrazo.models.rules.ElementWithPropertiesCondition;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.IfThenElseRuleElement;
import de.syrazo.models.rules.IncludeInUndo;
import de.syrazo.models.rules.ModelPropertyAction;
import de.syrazo.models.rules.ModelPropertyCondition;
import de.syrazo.models.rules.NumericPropertyAction;
import de.syrazo.models.rules.NumericPropertyCondition;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleAction;
import de.syrazo.models.rules.RuleCondition;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.SituationCondition;
import de.syrazo.models.rules.TextPropertyAction;
import de.syrazo.models.rules.TextPropertyCondition;
import de.syrazo.models.rules.TimeOfDayCondition;
import de.syrazo.models.rules.TimeOfWeekCondition;
import de.syrazo.models.rules.UserInputCondition;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see de.syrazo.models.rules.RulesPackage
 * @generated
 */
public class RulesSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static RulesPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RulesSwitch() {
		if (modelPackage == null) {
			modelPackage = RulesPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				RuleSet ruleSet = (RuleSet)theEObject;
				T result = caseRuleSet(ruleSet);
				if (result == null) result = caseModelComponent(ruleSet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				Rule rule = (Rule)theEObject;
				T result = caseRule(rule);
				if (result == null) result = caseModelComponent(rule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				SituationCondition situationCondition = (SituationCondition)theEObject;
				T result = caseSituationCondition(situationCondition);
				if (result == null) result = caseRuleCondition(situationCondition);
				if (result == null) result = caseCondition(situationCondition);
				if (result == null) result = caseIfThenElseRuleElement(situationCondition);
				if (result == null) result = caseModelUsingComponent(situationCondition);
				if (result == null) result = caseModelComponent(situationCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				IfThenElseRule ifThenElseRule = (IfThenElseRule)theEObject;
				T result = caseIfThenElseRule(ifThenElseRule);
				if (result == null) result = caseRule(ifThenElseRule);
				if (result == null) result = caseModelComponent(ifThenElseRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				IfThenElseRuleElement ifThenElseRuleElement = (IfThenElseRuleElement)theEObject;
				T result = caseIfThenElseRuleElement(ifThenElseRuleElement);
				if (result == null) result = caseModelUsingComponent(ifThenElseRuleElement);
				if (result == null) result = caseModelComponent(ifThenElseRuleElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				Condition condition = (Condition)theEObject;
				T result = caseCondition(condition);
				if (result == null) result = caseIfThenElseRuleElement(condition);
				if (result == null) result = caseModelUsingComponent(condition);
				if (result == null) result = caseModelComponent(condition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				ModelPropertyCondition modelPropertyCondition = (ModelPropertyCondition)theEObject;
				T result = caseModelPropertyCondition(modelPropertyCondition);
				if (result == null) result = caseCondition(modelPropertyCondition);
				if (result == null) result = caseIfThenElseRuleElement(modelPropertyCondition);
				if (result == null) result = caseModelUsingComponent(modelPropertyCondition);
				if (result == null) result = caseModelComponent(modelPropertyCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				NumericPropertyCondition numericPropertyCondition = (NumericPropertyCondition)theEObject;
				T result = caseNumericPropertyCondition(numericPropertyCondition);
				if (result == null) result = caseModelPropertyCondition(numericPropertyCondition);
				if (result == null) result = caseCondition(numericPropertyCondition);
				if (result == null) result = caseIfThenElseRuleElement(numericPropertyCondition);
				if (result == null) result = caseModelUsingComponent(numericPropertyCondition);
				if (result == null) result = caseModelComponent(numericPropertyCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				BooleanPropertyCondition booleanPropertyCondition = (BooleanPropertyCondition)theEObject;
				T result = caseBooleanPropertyCondition(booleanPropertyCondition);
				if (result == null) result = caseModelPropertyCondition(booleanPropertyCondition);
				if (result == null) result = caseCondition(booleanPropertyCondition);
				if (result == null) result = caseIfThenElseRuleElement(booleanPropertyCondition);
				if (result == null) result = caseModelUsingComponent(booleanPropertyCondition);
				if (result == null) result = caseModelComponent(booleanPropertyCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				TextPropertyCondition textPropertyCondition = (TextPropertyCondition)theEObject;
				T result = caseTextPropertyCondition(textPropertyCondition);
				if (result == null) result = caseModelPropertyCondition(textPropertyCondition);
				if (result == null) result = caseCondition(textPropertyCondition);
				if (result == null) result = caseIfThenElseRuleElement(textPropertyCondition);
				if (result == null) result = caseModelUsingComponent(textPropertyCondition);
				if (result == null) result = caseModelComponent(textPropertyCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				RuleCondition ruleCondition = (RuleCondition)theEObject;
				T result = caseRuleCondition(ruleCondition);
				if (result == null) result = caseCondition(ruleCondition);
				if (result == null) result = caseIfThenElseRuleElement(ruleCondition);
				if (result == null) result = caseModelUsingComponent(ruleCondition);
				if (result == null) result = caseModelComponent(ruleCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				ElementWithPropertiesCondition elementWithPropertiesCondition = (ElementWithPropertiesCondition)theEObject;
				T result = caseElementWithPropertiesCondition(elementWithPropertiesCondition);
				if (result == null) result = caseRuleCondition(elementWithPropertiesCondition);
				if (result == null) result = caseCondition(elementWithPropertiesCondition);
				if (result == null) result = caseIfThenElseRuleElement(elementWithPropertiesCondition);
				if (result == null) result = caseModelUsingComponent(elementWithPropertiesCondition);
				if (result == null) result = caseModelComponent(elementWithPropertiesCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				UserInputCondition userInputCondition = (UserInputCondition)theEObject;
				T result = caseUserInputCondition(userInputCondition);
				if (result == null) result = caseRuleCondition(userInputCondition);
				if (result == null) result = caseCondition(userInputCondition);
				if (result == null) result = caseIfThenElseRuleElement(userInputCondition);
				if (result == null) result = caseModelUsingComponent(userInputCondition);
				if (result == null) result = caseModelComponent(userInputCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				DayOfWeekCondition dayOfWeekCondition = (DayOfWeekCondition)theEObject;
				T result = caseDayOfWeekCondition(dayOfWeekCondition);
				if (result == null) result = caseRuleCondition(dayOfWeekCondition);
				if (result == null) result = caseCondition(dayOfWeekCondition);
				if (result == null) result = caseIfThenElseRuleElement(dayOfWeekCondition);
				if (result == null) result = caseModelUsingComponent(dayOfWeekCondition);
				if (result == null) result = caseModelComponent(dayOfWeekCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				TimeOfDayCondition timeOfDayCondition = (TimeOfDayCondition)theEObject;
				T result = caseTimeOfDayCondition(timeOfDayCondition);
				if (result == null) result = caseRuleCondition(timeOfDayCondition);
				if (result == null) result = caseCondition(timeOfDayCondition);
				if (result == null) result = caseIfThenElseRuleElement(timeOfDayCondition);
				if (result == null) result = caseModelUsingComponent(timeOfDayCondition);
				if (result == null) result = caseModelComponent(timeOfDayCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				TimeOfWeekCondition timeOfWeekCondition = (TimeOfWeekCondition)theEObject;
				T result = caseTimeOfWeekCondition(timeOfWeekCondition);
				if (result == null) result = caseRuleCondition(timeOfWeekCondition);
				if (result == null) result = caseCondition(timeOfWeekCondition);
				if (result == null) result = caseIfThenElseRuleElement(timeOfWeekCondition);
				if (result == null) result = caseModelUsingComponent(timeOfWeekCondition);
				if (result == null) result = caseModelComponent(timeOfWeekCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				DeviceCondition deviceCondition = (DeviceCondition)theEObject;
				T result = caseDeviceCondition(deviceCondition);
				if (result == null) result = caseElementWithPropertiesCondition(deviceCondition);
				if (result == null) result = caseRuleCondition(deviceCondition);
				if (result == null) result = caseCondition(deviceCondition);
				if (result == null) result = caseIfThenElseRuleElement(deviceCondition);
				if (result == null) result = caseModelUsingComponent(deviceCondition);
				if (result == null) result = caseModelComponent(deviceCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				Action action = (Action)theEObject;
				T result = caseAction(action);
				if (result == null) result = caseIfThenElseRuleElement(action);
				if (result == null) result = caseModelUsingComponent(action);
				if (result == null) result = caseModelComponent(action);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				RuleAction ruleAction = (RuleAction)theEObject;
				T result = caseRuleAction(ruleAction);
				if (result == null) result = caseAction(ruleAction);
				if (result == null) result = caseIfThenElseRuleElement(ruleAction);
				if (result == null) result = caseModelUsingComponent(ruleAction);
				if (result == null) result = caseModelComponent(ruleAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				ElementWithPropertiesAction elementWithPropertiesAction = (ElementWithPropertiesAction)theEObject;
				T result = caseElementWithPropertiesAction(elementWithPropertiesAction);
				if (result == null) result = caseRuleAction(elementWithPropertiesAction);
				if (result == null) result = caseAction(elementWithPropertiesAction);
				if (result == null) result = caseIfThenElseRuleElement(elementWithPropertiesAction);
				if (result == null) result = caseModelUsingComponent(elementWithPropertiesAction);
				if (result == null) result = caseModelComponent(elementWithPropertiesAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				AddNotificationAction addNotificationAction = (AddNotificationAction)theEObject;
				T result = caseAddNotificationAction(addNotificationAction);
				if (result == null) result = caseRuleAction(addNotificationAction);
				if (result == null) result = caseAction(addNotificationAction);
				if (result == null) result = caseIfThenElseRuleElement(addNotificationAction);
				if (result == null) result = caseModelUsingComponent(addNotificationAction);
				if (result == null) result = caseModelComponent(addNotificationAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				ModelPropertyAction<?> modelPropertyAction = (ModelPropertyAction<?>)theEObject;
				T result = caseModelPropertyAction(modelPropertyAction);
				if (result == null) result = caseAction(modelPropertyAction);
				if (result == null) result = caseIfThenElseRuleElement(modelPropertyAction);
				if (result == null) result = caseModelUsingComponent(modelPropertyAction);
				if (result == null) result = caseModelComponent(modelPropertyAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				TextPropertyAction textPropertyAction = (TextPropertyAction)theEObject;
				T result = caseTextPropertyAction(textPropertyAction);
				if (result == null) result = caseModelPropertyAction(textPropertyAction);
				if (result == null) result = caseAction(textPropertyAction);
				if (result == null) result = caseIfThenElseRuleElement(textPropertyAction);
				if (result == null) result = caseModelUsingComponent(textPropertyAction);
				if (result == null) result = caseModelComponent(textPropertyAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23: {
				NumericPropertyAction numericPropertyAction = (NumericPropertyAction)theEObject;
				T result = caseNumericPropertyAction(numericPropertyAction);
				if (result == null) result = caseModelPropertyAction(numericPropertyAction);
				if (result == null) result = caseAction(numericPropertyAction);
				if (result == null) result = caseIfThenElseRuleElement(numericPropertyAction);
				if (result == null) result = caseModelUsingComponent(numericPropertyAction);
				if (result == null) result = caseModelComponent(numericPropertyAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24: {
				BooleanPropertyAction booleanPropertyAction = (BooleanPropertyAction)theEObject;
				T result = caseBooleanPropertyAction(booleanPropertyAction);
				if (result == null) result = caseModelPropertyAction(booleanPropertyAction);
				if (result == null) result = caseAction(booleanPropertyAction);
				if (result == null) result = caseIfThenElseRuleElement(booleanPropertyAction);
				if (result == null) result = caseModelUsingComponent(booleanPropertyAction);
				if (result == null) result = caseModelComponent(booleanPropertyAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25: {
				DeviceAction deviceAction = (DeviceAction)theEObject;
				T result = caseDeviceAction(deviceAction);
				if (result == null) result = caseElementWithPropertiesAction(deviceAction);
				if (result == null) result = caseRuleAction(deviceAction);
				if (result == null) result = caseAction(deviceAction);
				if (result == null) result = caseIfThenElseRuleElement(deviceAction);
				if (result == null) result = caseModelUsingComponent(deviceAction);
				if (result == null) result = caseModelComponent(deviceAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26: {
				Decorator decorator = (Decorator)theEObject;
				T result = caseDecorator(decorator);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27: {
				Duration duration = (Duration)theEObject;
				T result = caseDuration(duration);
				if (result == null) result = caseDecorator(duration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28: {
				IncludeInUndo includeInUndo = (IncludeInUndo)theEObject;
				T result = caseIncludeInUndo(includeInUndo);
				if (result == null) result = caseDecorator(includeInUndo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29: {
				@SuppressWarnings("unchecked") Map.Entry<String, Boolean> eStringToEBooleanMap = (Map.Entry<String, Boolean>)theEObject;
				T result = caseEStringToEBooleanMap(eStringToEBooleanMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30: {
				@SuppressWarnings("unchecked") Map.Entry<String, String> eStringToEStringMap = (Map.Entry<String, String>)theEObject;
				T result = caseEStringToEStringMap(eStringToEStringMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31: {
				AppRuleElement appRuleElement = (AppRuleElement)theEObject;
				T result = caseAppRuleElement(appRuleElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 32: {
				AppCondition appCondition = (AppCondition)theEObject;
				T result = caseAppCondition(appCondition);
				if (result == null) result = caseCondition(appCondition);
				if (result == null) result = caseAppRuleElement(appCondition);
				if (result == null) result = caseIfThenElseRuleElement(appCondition);
				if (result == null) result = caseModelUsingComponent(appCondition);
				if (result == null) result = caseModelComponent(appCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33: {
				AppConditionInstance appConditionInstance = (AppConditionInstance)theEObject;
				T result = caseAppConditionInstance(appConditionInstance);
				if (result == null) result = caseRuleCondition(appConditionInstance);
				if (result == null) result = caseCondition(appConditionInstance);
				if (result == null) result = caseIfThenElseRuleElement(appConditionInstance);
				if (result == null) result = caseModelUsingComponent(appConditionInstance);
				if (result == null) result = caseModelComponent(appConditionInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34: {
				AppAction appAction = (AppAction)theEObject;
				T result = caseAppAction(appAction);
				if (result == null) result = caseAction(appAction);
				if (result == null) result = caseAppRuleElement(appAction);
				if (result == null) result = caseIfThenElseRuleElement(appAction);
				if (result == null) result = caseModelUsingComponent(appAction);
				if (result == null) result = caseModelComponent(appAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35: {
				AppActionInstance appActionInstance = (AppActionInstance)theEObject;
				T result = caseAppActionInstance(appActionInstance);
				if (result == null) result = caseRuleAction(appActionInstance);
				if (result == null) result = caseAction(appActionInstance);
				if (result == null) result = caseIfThenElseRuleElement(appActionInstance);
				if (result == null) result = caseModelUsingComponent(appActionInstance);
				if (result == null) result = caseModelComponent(appActionInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rule Set</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rule Set</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRuleSet(RuleSet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rule</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRule(Rule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Situation Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Situation Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSituationCondition(SituationCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>If Then Else Rule</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>If Then Else Rule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIfThenElseRule(IfThenElseRule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>If Then Else Rule Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>If Then Else Rule Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIfThenElseRuleElement(IfThenElseRuleElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCondition(Condition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Property Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Property Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelPropertyCondition(ModelPropertyCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Numeric Property Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Numeric Property Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNumericPropertyCondition(NumericPropertyCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Property Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Property Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBooleanPropertyCondition(BooleanPropertyCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Property Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Text Property Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTextPropertyCondition(TextPropertyCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rule Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rule Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRuleCondition(RuleCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element With Properties Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element With Properties Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseElementWithPropertiesCondition(ElementWithPropertiesCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User Input Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>User Input Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUserInputCondition(UserInputCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Day Of Week Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Day Of Week Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDayOfWeekCondition(DayOfWeekCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Time Of Day Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Time Of Day Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTimeOfDayCondition(TimeOfDayCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Time Of Week Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Time Of Week Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTimeOfWeekCondition(TimeOfWeekCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Device Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Device Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDeviceCondition(DeviceCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAction(Action object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rule Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rule Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRuleAction(RuleAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element With Properties Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element With Properties Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseElementWithPropertiesAction(ElementWithPropertiesAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Add Notification Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Add Notification Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAddNotificationAction(AddNotificationAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Property Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Property Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <ValueType> T caseModelPropertyAction(ModelPropertyAction<ValueType> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Property Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Text Property Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTextPropertyAction(TextPropertyAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Numeric Property Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Numeric Property Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNumericPropertyAction(NumericPropertyAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Property Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Property Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBooleanPropertyAction(BooleanPropertyAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Device Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Device Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDeviceAction(DeviceAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Decorator</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Decorator</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDecorator(Decorator object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Duration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Duration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDuration(Duration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Include In Undo</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Include In Undo</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIncludeInUndo(IncludeInUndo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString To EBoolean Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To EBoolean Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEStringToEBooleanMap(Map.Entry<String, Boolean> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString To EString Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To EString Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEStringToEStringMap(Map.Entry<String, String> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Component</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelComponent(ModelComponent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Using Component</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Using Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModelUsingComponent(ModelUsingComponent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>App Rule Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>App Rule Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAppRuleElement(AppRuleElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>App Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>App Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAppCondition(AppCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>App Condition Instance</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>App Condition Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAppConditionInstance(AppConditionInstance object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>App Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>App Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAppAction(AppAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>App Action Instance</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>App Action Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAppActionInstance(AppActionInstance object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //RulesSwitch
