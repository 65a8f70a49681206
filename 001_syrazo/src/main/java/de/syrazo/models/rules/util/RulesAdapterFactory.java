package de.syrazo.models.rules.util;

import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.modelcomponent.ModelUsingComponent;
import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.AddNotificationAction;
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
 * The Adapter Factory for the model. It provides an adapter <code>createXXX</code> method for each class of the model.
 */
public class RulesAdapterFactory extends AdapterFactoryImpl {

  /**
   * Static and set lazily by the first constructor, so all factory instances share the same
   * package reference.
   */
  protected static RulesPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   */
  public RulesAdapterFactory() {
    // Only the first instance assigns it; later constructors keep whatever value is already there.
    if (modelPackage == null) {
      modelPackage = RulesPackage.eINSTANCE;
    }
  }

  /**
   * Creates an adapter for the <code>target</code>.
   *
   * @param target the object to adapt.
   * @return the adapter for the <code>target</code>.
   */
  @Override
  public Adapter createAdapter(Notifier target) {
    // The cast throws ClassCastException for a target that is not an EObject; callers should check
    // isFactoryForType first.
    return modelSwitch.doSwitch((EObject) target);
  }

  /**
   * Creates a new adapter for an object of class '{@link Action <em>Action</em>}'. This default implementation returns null so that we can easily
   * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link AddNotificationAction <em>Add Notification Action</em>}'. This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createAddNotificationActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link BooleanPropertyAction <em>Boolean Property Action</em>}'. This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createBooleanPropertyActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link BooleanPropertyCondition <em>Boolean Property Condition</em>}'. This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createBooleanPropertyConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link Condition <em>Condition</em>}'. This default implementation returns null so that we can
   * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link DayOfWeekCondition <em>Day Of Week Condition</em>}'. This default implementation returns
   * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createDayOfWeekConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link Decorator <em>Decorator</em>}'. This default implementation returns null so that we can
   * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createDecoratorAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link DeviceAction <em>Device Action</em>}'. This default implementation returns null so that we
   * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createDeviceActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link DeviceCondition <em>Device Condition</em>}'. This default implementation returns null so
   * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createDeviceConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link Duration <em>Duration</em>}'. This default implementation returns null so that we can easily
   * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createDurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link ElementWithPropertiesAction <em>Element With Properties Action</em>}'. This default
   * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createElementWithPropertiesActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link ElementWithPropertiesCondition <em>Element With Properties Condition</em>}'. This default
   * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createElementWithPropertiesConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EObject <em>EObject</em>}'. This default implementation returns
   * null. This can be overridden to easily capture non-model objects.
   *
   */
  public Adapter createEObjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link de.syrazo.models.rules.Error <em>Error</em>}'. This default implementation returns null so
   * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createErrorAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To EBoolean Map</em>}'. This default implementation returns
   * null.
   *
   */
  public Adapter createEStringToEBooleanMapAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link IfThenElseRule <em>If Then Else Rule</em>}'. This default implementation returns null so
   * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createIfThenElseRuleAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link IfThenElseRuleElement <em>If Then Else Rule Element</em>}'. This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createIfThenElseRuleElementAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link IncludeInUndo <em>Include In Undo</em>}'. This default implementation returns null so that
   * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createIncludeInUndoAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link de.syrazo.models.common.modelcomponent.ModelComponent <em>Model Component</em>}'. This
   * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
   * anyway.
   *
   */
  public Adapter createModelComponentAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link ModelPropertyAction <em>Model Property Action</em>}'. This default implementation returns
   * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createModelPropertyActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link ModelPropertyCondition<em>Model Property Condition</em>}'. This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createModelPropertyConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link de.syrazo.models.common.modelcomponent.ModelUsingComponent <em>Model Using Component</em>}'.
   * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
   * cases anyway.
   *
   */
  public Adapter createModelUsingComponentAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link NumericPropertyAction <em>Numeric Property Action</em>}'. This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createNumericPropertyActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link NumericPropertyCondition <em>Numeric Property Condition</em>}'. This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createNumericPropertyConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link RuleAction <em>Rule Action</em>}'. This default implementation returns null so that we can
   * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createRuleActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link Rule <em>Rule</em>}'. This default implementation returns null so that we can easily ignore
   * cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createRuleAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link RuleCondition <em>Rule Condition</em>}'. This default implementation returns null so that we
   * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createRuleConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link RuleSet <em>Rule Set</em>}'. This default implementation returns null so that we can easily
   * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createRuleSetAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link SituationCondition <em>Situation Condition</em>}'. This default implementation returns null
   * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createSituationConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link TextPropertyAction <em>Text Property Action</em>}'. This default implementation returns null
   * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createTextPropertyActionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link TextPropertyCondition <em>Text Property Condition</em>}'. This default implementation
   * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createTextPropertyConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link TimeOfDayCondition <em>Time Of Day Condition</em>}'. This default implementation returns
   * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createTimeOfDayConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link TimeOfWeekCondition <em>Time Of Week Condition</em>}'. This default implementation returns
   * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createTimeOfWeekConditionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link UserInputCondition <em>User Input Condition</em>}'. This default implementation returns
   * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   *
   */
  public Adapter createUserInputConditionAdapter() {
    return null;
  }

  /**
   * Returns whether this factory is applicable for the type of the object.
   *
   * <!-- begin-user-doc --> This implementation returns <code>true</code> if the object is either the model's package or is an instance object of
   * the model. <!-- end-user-doc -->
   * @return whether this factory is applicable for the type of the object.
   */
  @Override
  public boolean isFactoryForType(Object object) {
    // Accepts the package object itself as well as its instances.
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      // Only objects whose class belongs to exactly this package match; classes from other
      // packages, even imported ones, give false.
      return ((EObject) object).eClass().getEPackage() == modelPackage;
    }
    // Any other object, including null, is not handled by this factory.
    return false;
  }

  /**
   * The switch that delegates to the <code>create<em>Xxx</em>Adapter</code> methods.
   *
   */
  protected RulesSwitch<Adapter> modelSwitch = new RulesSwitch<Adapter>() {
    // Each case only forwards to its create method; override those methods, not the switch, to
    // supply adapters.
    @Override
    public Adapter caseRuleSet(RuleSet object) {
      return createRuleSetAdapter();
    }

    @Override
    public Adapter caseRule(Rule object) {
      return createRuleAdapter();
    }

    @Override
    public Adapter caseError(de.syrazo.models.rules.Error object) {
      return createErrorAdapter();
    }

    @Override
    public Adapter caseSituationCondition(SituationCondition object) {
      return createSituationConditionAdapter();
    }

    @Override
    public Adapter caseIfThenElseRule(IfThenElseRule object) {
      return createIfThenElseRuleAdapter();
    }

    @Override
    public Adapter caseIfThenElseRuleElement(IfThenElseRuleElement object) {
      return createIfThenElseRuleElementAdapter();
    }

    // A null from a case lets the switch try the next supertype, so overriding one general method
    // such as this covers all condition subtypes.
    @Override
    public Adapter caseCondition(Condition object) {
      return createConditionAdapter();
    }

    @Override
    public Adapter caseModelPropertyCondition(ModelPropertyCondition object) {
      return createModelPropertyConditionAdapter();
    }

    @Override
    public Adapter caseNumericPropertyCondition(NumericPropertyCondition object) {
      return createNumericPropertyConditionAdapter();
    }

    @Override
    public Adapter caseBooleanPropertyCondition(BooleanPropertyCondition object) {
      return createBooleanPropertyConditionAdapter();
    }

    @Override
    public Adapter caseTextPropertyCondition(TextPropertyCondition object) {
      return createTextPropertyConditionAdapter();
    }

    @Override
    public Adapter caseRuleCondition(RuleCondition object) {
      return createRuleConditionAdapter();
    }

    @Override
    public Adapter caseElementWithPropertiesCondition(ElementWithPropertiesCondition object) {
      return createElementWithPropertiesConditionAdapter();
    }

    @Override
    public Adapter caseUserInputCondition(UserInputCondition object) {
      return createUserInputConditionAdapter();
    }

    @Override
    public Adapter caseDayOfWeekCondition(DayOfWeekCondition object) {
      return createDayOfWeekConditionAdapter();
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
    public Adapter caseDeviceCondition(DeviceCondition object) {
      return createDeviceConditionAdapter();
    }

    // Likewise, returning an adapter here covers every action subtype whose own create method
    // still returns null.
    @Override
    public Adapter caseAction(Action object) {
      return createActionAdapter();
    }

    @Override
    public Adapter caseRuleAction(RuleAction object) {
      return createRuleActionAdapter();
    }

    @Override
    public Adapter caseElementWithPropertiesAction(ElementWithPropertiesAction object) {
      return createElementWithPropertiesActionAdapter();
    }

    @Override
    public Adapter caseAddNotificationAction(AddNotificationAction object) {
      return createAddNotificationActionAdapter();
    }

    @Override
    public <ValueType> Adapter caseModelPropertyAction(ModelPropertyAction<ValueType> object) {
      return createModelPropertyActionAdapter();
    }

    @Override
    public Adapter caseTextPropertyAction(TextPropertyAction object) {
      return createTextPropertyActionAdapter();
    }

    @Override
    public Adapter caseNumericPropertyAction(NumericPropertyAction object) {
      return createNumericPropertyActionAdapter();
    }

    @Override
    public Adapter caseBooleanPropertyAction(BooleanPropertyAction object) {
      return createBooleanPropertyActionAdapter();
    }

    @Override
    public Adapter caseDeviceAction(DeviceAction object) {
      return createDeviceActionAdapter();
    }

    @Override
    public Adapter caseDecorator(Decorator object) {
      return createDecoratorAdapter();
    }

    @Override
    public Adapter caseDuration(Duration object) {
      return createDurationAdapter();
    }

    @Override
    public Adapter caseIncludeInUndo(IncludeInUndo object) {
      return createIncludeInUndoAdapter();
    }

    // Map entries are modelled objects too, so they get their own case.
    @Override
    public Adapter caseEStringToEBooleanMap(Map.Entry<String, Boolean> object) {
      return createEStringToEBooleanMapAdapter();
    }

    @Override
    public Adapter caseModelComponent(ModelComponent object) {
      return createModelComponentAdapter();
    }

    @Override
    public Adapter caseModelUsingComponent(ModelUsingComponent object) {
      return createModelUsingComponentAdapter();
    }

    // Reached when every more specific case returned null; the EObject method is the last chance
    // to supply an adapter.
    @Override
    public Adapter defaultCase(EObject object) {
      return createEObjectAdapter();
    }
  };

}
