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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 *
 */
public class RulesAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static RulesPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public RulesAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = RulesPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 *
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected RulesSwitch<Adapter> modelSwitch = new RulesSwitch<Adapter>() {
		@Override
		public Adapter caseRuleSet(RuleSet object) {
			return createRuleSetAdapter();
		}

		@Override
		public Adapter caseRule(Rule object) {
			return createRuleAdapter();
		}

		@Override
		public Adapter caseRuleCondition(RuleCondition object) {
			return createRuleConditionAdapter();
		}

		@Override
		public Adapter caseTimeOfDayCondition(TimeOfDayCondition object) {
			return createTimeOfDayConditionAdapter();
		}

		@Override
		public Adapter caseTimeOfWeekCondition(TimeOfWeekCondition object) {
			return createTimeOfWeekConditionAdapter();
		}

		@Override
		public Adapter caseDayOfWeekCondition(DayOfWeekCondition object) {
			return createDayOfWeekConditionAdapter();
		}

		@Override
		public Adapter caseDeviceCondition(DeviceCondition object) {
			return createDeviceConditionAdapter();
		}

		@Override
		public Adapter caseIfThenElseRule(IfThenElseRule object) {
			return createIfThenElseRuleAdapter();
		}

		@Override
		public Adapter caseRuleAction(RuleAction object) {
			return createRuleActionAdapter();
		}

		@Override
		public Adapter caseAction(Action object) {
			return createActionAdapter();
		}

		@Override
		public Adapter caseDeviceAction(DeviceAction object) {
			return createDeviceActionAdapter();
		}

		@Override
		public Adapter caseAddNotificationAction(AddNotificationAction object) {
			return createAddNotificationActionAdapter();
		}

		@Override
		public Adapter caseIncludeInUndo(IncludeInUndo object) {
			return createIncludeInUndoAdapter();
		}

		@Override
		public Adapter caseBooleanPropertyAction(BooleanPropertyAction object) {
			return createBooleanPropertyActionAdapter();
		}

		@Override
		public Adapter caseNumericPropertyAction(NumericPropertyAction object) {
			return createNumericPropertyActionAdapter();
		}

		@Override
		public Adapter caseTextPropertyAction(TextPropertyAction object) {
			return createTextPropertyActionAdapter();
		}

		@Override
		public <ValueType> Adapter caseModelPropertyAction(ModelPropertyAction<ValueType> object) {
			return createModelPropertyActionAdapter();
		}

		@Override
		public Adapter caseModelPropertyCondition(ModelPropertyCondition object) {
			return createModelPropertyConditionAdapter();
		}

		@Override
		public Adapter caseUserInputCondition(UserInputCondition object) {
			return createUserInputConditionAdapter();
		}

		@Override
		public Adapter caseBooleanPropertyCondition(BooleanPropertyCondition object) {
			return createBooleanPropertyConditionAdapter();
		}

		@Override
		public Adapter caseNumericPropertyCondition(NumericPropertyCondition object) {
			return createNumericPropertyConditionAdapter();
		}

		@Override
		public Adapter caseTextPropertyCondition(TextPropertyCondition object) {
			return createTextPropertyConditionAdapter();
		}

		@Override
		public Adapter caseAppAction(AppAction object) {
			return createAppActionAdapter();
		}

		@Override
		public Adapter caseAppActionInstance(AppActionInstance object) {
			return createAppActionInstanceAdapter();
		}

		@Override
		public Adapter caseAppCondition(AppCondition object) {
			return createAppConditionAdapter();
		}

		@Override
		public Adapter caseAppConditionInstance(AppConditionInstance object) {
			return createAppConditionInstanceAdapter();
		}

		@Override
		public Adapter caseSituationCondition(SituationCondition object) {
			return createSituationConditionAdapter();
		}

		@Override
		public Adapter caseIfThenElseRuleElement(IfThenElseRuleElement object) {
			return createIfThenElseRuleElementAdapter();
		}

		@Override
		public Adapter caseDecorator(Decorator object) {
			return createDecoratorAdapter();
		}

		@Override
		public Adapter caseAppRuleElement(AppRuleElement object) {
			return createAppRuleElementAdapter();
		}

		@Override
		public Adapter caseCondition(Condition object) {
			return createConditionAdapter();
		}

		@Override
		public Adapter caseDuration(Duration object) {
			return createDurationAdapter();
		}

		@Override
		public Adapter caseElementWithPropertiesAction(ElementWithPropertiesAction object) {
			return createElementWithPropertiesActionAdapter();
		}

		@Override
		public Adapter caseElementWithPropertiesCondition(ElementWithPropertiesCondition object) {
			return createElementWithPropertiesConditionAdapter();
		}

		@Override
		public Adapter caseEStringToEBooleanMap(Map.Entry<String, Boolean> object) {
			return createEStringToEBooleanMapAdapter();
		}

		@Override
		public Adapter caseEStringToEStringMap(Map.Entry<String, String> object) {
			return createEStringToEStringMapAdapter();
		}

		@Override
		public Adapter caseModelUsingComponent(ModelUsingComponent object) {
			return createModelUsingComponentAdapter();
		}

		@Override
		public Adapter caseModelComponent(ModelComponent object) {
			return createModelComponentAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param target
	 * 		the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.RuleSet <em>Set</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.RuleSet
	 * @generated
	 */
	public Adapter createRuleSetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.Rule <em>Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.Rule
	 * @generated
	 */
	public Adapter createRuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.RuleCondition <em>Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.RuleCondition
	 * @generated
	 */
	public Adapter createRuleConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.TimeOfDayCondition <em>Time Of Day Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.TimeOfDayCondition
	 * @generated
	 */
	public Adapter createTimeOfDayConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.TimeOfWeekCondition <em>Time Of Week Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.TimeOfWeekCondition
	 * @generated
	 */
	public Adapter createTimeOfWeekConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.DayOfWeekCondition <em>Day Of Week Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.DayOfWeekCondition
	 * @generated
	 */
	public Adapter createDayOfWeekConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.DeviceCondition <em>Device Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.DeviceCondition
	 * @generated
	 */
	public Adapter createDeviceConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.IfThenElseRule <em>If Then Else Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.IfThenElseRule
	 * @generated
	 */
	public Adapter createIfThenElseRuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.RuleAction <em>Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.RuleAction
	 * @generated
	 */
	public Adapter createRuleActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.Action <em>Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.Action
	 * @generated
	 */
	public Adapter createActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.DeviceAction <em>Device Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.DeviceAction
	 * @generated
	 */
	public Adapter createDeviceActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.AddNotificationAction <em>Add Notification Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.AddNotificationAction
	 * @generated
	 */
	public Adapter createAddNotificationActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.IncludeInUndo <em>Include In Undo</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.IncludeInUndo
	 * @generated
	 */
	public Adapter createIncludeInUndoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.BooleanPropertyAction <em>Boolean Property Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.BooleanPropertyAction
	 * @generated
	 */
	public Adapter createBooleanPropertyActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.NumericPropertyAction <em>Numeric Property Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.NumericPropertyAction
	 * @generated
	 */
	public Adapter createNumericPropertyActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.TextPropertyAction <em>Text Property Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.TextPropertyAction
	 * @generated
	 */
	public Adapter createTextPropertyActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.ModelPropertyAction <em>Model Property Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.ModelPropertyAction
	 * @generated
	 */
	public Adapter createModelPropertyActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.ModelPropertyCondition <em>Model Property Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.ModelPropertyCondition
	 * @generated
	 */
	public Adapter createModelPropertyConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.UserInputCondition <em>User Input Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.UserInputCondition
	 * @generated
	 */
	public Adapter createUserInputConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.BooleanPropertyCondition <em>Boolean Property Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.BooleanPropertyCondition
	 * @generated
	 */
	public Adapter createBooleanPropertyConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.NumericPropertyCondition <em>Numeric Property Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.NumericPropertyCondition
	 * @generated
	 */
	public Adapter createNumericPropertyConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.TextPropertyCondition <em>Text Property Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.TextPropertyCondition
	 * @generated
	 */
	public Adapter createTextPropertyConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.AppAction <em>App Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.AppAction
	 * @generated
	 */
	public Adapter createAppActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.AppActionInstance <em>App Action Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.AppActionInstance
	 * @generated
	 */
	public Adapter createAppActionInstanceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.AppCondition <em>App Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.AppCondition
	 * @generated
	 */
	public Adapter createAppConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.AppConditionInstance <em>App Condition Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.AppConditionInstance
	 * @generated
	 */
	public Adapter createAppConditionInstanceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.SituationCondition <em>Situation Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.SituationCondition
	 * @generated
	 */
	public Adapter createSituationConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.IfThenElseRuleElement <em>If Then Else Rule Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.IfThenElseRuleElement
	 * @generated
	 */
	public Adapter createIfThenElseRuleElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.Decorator <em>Decorator</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.Decorator
	 * @generated
	 */
	public Adapter createDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.AppRuleElement <em>App Rule Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.AppRuleElement
	 * @generated
	 */
	public Adapter createAppRuleElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.Condition <em>Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.Condition
	 * @generated
	 */
	public Adapter createConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.Duration <em>Duration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.Duration
	 * @generated
	 */
	public Adapter createDurationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.ElementWithPropertiesAction <em>Element With Properties Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.ElementWithPropertiesAction
	 * @generated
	 */
	public Adapter createElementWithPropertiesActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.ElementWithPropertiesCondition <em>Element With Properties Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.rules.ElementWithPropertiesCondition
	 * @generated
	 */
	public Adapter createElementWithPropertiesConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EString To EBoolean Map</em>'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToEBooleanMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EString To EString Map</em>'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToEStringMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.common.modelcomponent.ModelUsingComponent <em>Model Using Component</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.common.modelcomponent.ModelUsingComponent
	 * @generated
	 */
	public Adapter createModelUsingComponentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.common.modelcomponent.ModelComponent <em>Model Component</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see de.syrazo.models.common.modelcomponent.ModelComponent
	 * @generated
	 */
	public Adapter createModelComponentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
