/*
 * Creates instances of the rules model's classes and converts its two data types to and from
 * strings, choosing each branch by the numeric classifier ID of the requested class or data type.
 * The static init method first asks EMF's global package registry for a factory registered under
 * the package's namespace, and builds a fresh one only when none is found or the lookup throws.
 * create maps each instantiable class ID to a concrete implementation's constructor, while
 * createFromString and convertToString send data type IDs 36 and 37 to per-type helpers. Any other
 * ID ends in IllegalArgumentException.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.AddNotificationAction;
import de.syrazo.models.rules.AppAction;
import de.syrazo.models.rules.AppActionInstance;
import de.syrazo.models.rules.AppCondition;
import de.syrazo.models.rules.AppConditionInstance;
import de.syrazo.models.rules.BooleanPropertyAction;
import de.syrazo.models.rules.BooleanPropertyCondition;
import de.syrazo.models.rules.DayOfWeekCondition;
import de.syrazo.models.rules.DeviceAction;
import de.syrazo.models.rules.DeviceCondition;
import de.syrazo.models.rules.Duration;
import de.syrazo.models.rules.ElementWithPropertiesAction;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.IncludeInUndo;
import de.syrazo.models.rules.NotEnabledException;
import de.syrazo.models.rules.NumericPropertyAction;
import de.syrazo.models.rules.NumericPropertyCondition;
import de.syrazo.models.rules.RuleCategory;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.SituationCondition;
import de.syrazo.models.rules.TextPropertyAction;
import de.syrazo.models.rules.TextPropertyCondition;
import de.syrazo.models.rules.TimeOfDayCondition;
import de.syrazo.models.rules.TimeOfWeekCondition;
import de.syrazo.models.rules.UserInputCondition;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 */
public class RulesFactoryImpl extends EFactoryImpl implements RulesFactory {
	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	@Deprecated
	public static RulesPackage getPackage() {
		// This static accessor returns the package singleton, not the package this particular
		// instance may be attached to, so it gives the same object on every factory.
		return RulesPackage.eINSTANCE;
	}

	/**
	 * Creates the default factory implementation.
	 */
	public static RulesFactory init() {
		try {
			// The cast to RulesFactory throws ClassCastException if a factory of another type is
			// registered under this namespace; the catch below absorbs that as well as any other
			// lookup failure.
			RulesFactory theRulesFactory = (RulesFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.syrazo.de/models/Rules-2.3.ecore");
			if (theRulesFactory != null) {
				return theRulesFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is only logged, so init still returns a usable factory instead of
			// passing the error to its caller.
			EcorePlugin.INSTANCE.log(exception);
		}
		// This is reached both when nothing is registered and when the lookup failed. The new
		// instance is not put into the registry here, so a later init call repeats the lookup.
		return new RulesFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public RulesFactoryImpl() {
		super();
	}

	/**
	 * NotEnabledException has no custom text form, so EFactoryImpl's default conversion handles
	 * it.
	 */
	public String convertNotEnabledExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String convertRuleCategoryToString(EDataType eDataType, Object instanceValue) {
		// A null value stays null; any other RuleCategory is written as its own toString text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	// Data type classifier IDs: 36 = RuleCategory, 37 = NotEnabledException
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Only data type IDs 36 and 37 are handled here. Any other data type, such as one whose ID
		// is 35, reaches the default branch and throws with that type's name in the message.
		switch (eDataType.getClassifierID()) {
			case 36:
				return convertRuleCategoryToString(eDataType, instanceValue);
			case 37:
				return convertNotEnabledExceptionToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public EObject create(EClass eClass) {
		// IDs absent from this switch (1, 4 to 6, 10, 11, 17, 18, 21, 26 and 31) cannot be
		// instantiated by this factory. For example, a class with ID 5 falls through to the
		// default branch and raises IllegalArgumentException naming that class.
		switch (eClass.getClassifierID()) {
			case 0: return createRuleSet();
			case 2: return createSituationCondition();
			case 3: return createIfThenElseRule();
			case 7: return createNumericPropertyCondition();
			case 8: return createBooleanPropertyCondition();
			case 9: return createTextPropertyCondition();
			case 12: return createUserInputCondition();
			case 13: return createDayOfWeekCondition();
			case 14: return createTimeOfDayCondition();
			case 15: return createTimeOfWeekCondition();
			case 16: return createDeviceCondition();
			case 19: return createElementWithPropertiesAction();
			case 20: return createAddNotificationAction();
			case 22: return createTextPropertyAction();
			case 23: return createNumericPropertyAction();
			case 24: return createBooleanPropertyAction();
			case 25: return createDeviceAction();
			case 27: return createDuration();
			case 28: return createIncludeInUndo();
			// The map entry creators are typed as Map.Entry, so their results are cast to EObject
			// here. The implementation classes must therefore also be EObjects, or this cast
			// throws ClassCastException.
			case 29: return (EObject)createEStringToEBooleanMap();
			case 30: return (EObject)createEStringToEStringMap();
			case 32: return createAppCondition();
			case 33: return createAppConditionInstance();
			case 34: return createAppAction();
			case 35: return createAppActionInstance();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public AddNotificationAction createAddNotificationAction() {
		AddNotificationActionImpl addNotificationAction = new AddNotificationActionImpl();
		return addNotificationAction;
	}

	@Override
	public AppAction createAppAction() {
		AppActionImpl appAction = new AppActionImpl();
		return appAction;
	}

	@Override
	public AppActionInstance createAppActionInstance() {
		AppActionInstanceImpl appActionInstance = new AppActionInstanceImpl();
		return appActionInstance;
	}

	@Override
	public AppCondition createAppCondition() {
		AppConditionImpl appCondition = new AppConditionImpl();
		return appCondition;
	}

	@Override
	public AppConditionInstance createAppConditionInstance() {
		AppConditionInstanceImpl appConditionInstance = new AppConditionInstanceImpl();
		return appConditionInstance;
	}

	@Override
	public BooleanPropertyAction createBooleanPropertyAction() {
		BooleanPropertyActionImpl booleanPropertyAction = new BooleanPropertyActionImpl();
		return booleanPropertyAction;
	}

	@Override
	public BooleanPropertyCondition createBooleanPropertyCondition() {
		BooleanPropertyConditionImpl booleanPropertyCondition = new BooleanPropertyConditionImpl();
		return booleanPropertyCondition;
	}

	@Override
	public DayOfWeekCondition createDayOfWeekCondition() {
		DayOfWeekConditionImpl dayOfWeekCondition = new DayOfWeekConditionImpl();
		return dayOfWeekCondition;
	}

	@Override
	public DeviceAction createDeviceAction() {
		DeviceActionImpl deviceAction = new DeviceActionImpl();
		return deviceAction;
	}

	@Override
	public DeviceCondition createDeviceCondition() {
		DeviceConditionImpl deviceCondition = new DeviceConditionImpl();
		return deviceCondition;
	}

	@Override
	public Duration createDuration() {
		DurationImpl duration = new DurationImpl();
		return duration;
	}

	@Override
	public ElementWithPropertiesAction createElementWithPropertiesAction() {
		ElementWithPropertiesActionImpl elementWithPropertiesAction = new ElementWithPropertiesActionImpl();
		return elementWithPropertiesAction;
	}

	/**
	 * create reaches this for class ID 29; the entry starts with no key or value set here.
	 */
	public Map.Entry<String, Boolean> createEStringToEBooleanMap() {
		EStringToEBooleanMapImpl eStringToEBooleanMap = new EStringToEBooleanMapImpl();
		return eStringToEBooleanMap;
	}

	/**
	 * create reaches this for class ID 30, the string-to-string counterpart of the entry above.
	 */
	public Map.Entry<String, String> createEStringToEStringMap() {
		EStringToEStringMapImpl eStringToEStringMap = new EStringToEStringMapImpl();
		return eStringToEStringMap;
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// This mirrors convertToString: ID 36 parses a RuleCategory, ID 37 parses a
		// NotEnabledException, and every other ID throws.
		switch (eDataType.getClassifierID()) {
			case 36:
				return createRuleCategoryFromString(eDataType, initialValue);
			case 37:
				return createNotEnabledExceptionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public IfThenElseRule createIfThenElseRule() {
		IfThenElseRuleImpl ifThenElseRule = new IfThenElseRuleImpl();
		return ifThenElseRule;
	}

	@Override
	public IncludeInUndo createIncludeInUndo() {
		IncludeInUndoImpl includeInUndo = new IncludeInUndoImpl();
		return includeInUndo;
	}

	public NotEnabledException createNotEnabledExceptionFromString(EDataType eDataType, String initialValue) {
		// Parsing is left to EFactoryImpl's default. The cast assumes that default yields a
		// NotEnabledException, or null for a null result.
		return (NotEnabledException)super.createFromString(eDataType, initialValue);
	}

	@Override
	public NumericPropertyAction createNumericPropertyAction() {
		NumericPropertyActionImpl numericPropertyAction = new NumericPropertyActionImpl();
		return numericPropertyAction;
	}

	@Override
	public NumericPropertyCondition createNumericPropertyCondition() {
		NumericPropertyConditionImpl numericPropertyCondition = new NumericPropertyConditionImpl();
		return numericPropertyCondition;
	}

	public RuleCategory createRuleCategoryFromString(EDataType eDataType, String initialValue) {
		// If RuleCategory.get returns null for the given text, that becomes an
		// IllegalArgumentException naming both the rejected value and the data type. Callers
		// therefore never receive a null category from this method.
		RuleCategory result = RuleCategory.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public RuleSet createRuleSet() {
		// The constructor is protected, but this factory can reach it because both classes share a
		// package. The new rule set holds empty situation, rule, condition and action lists.
		RuleSetImpl ruleSet = new RuleSetImpl();
		return ruleSet;
	}

	@Override
	public SituationCondition createSituationCondition() {
		SituationConditionImpl situationCondition = new SituationConditionImpl();
		return situationCondition;
	}

	@Override
	public TextPropertyAction createTextPropertyAction() {
		TextPropertyActionImpl textPropertyAction = new TextPropertyActionImpl();
		return textPropertyAction;
	}

	@Override
	public TextPropertyCondition createTextPropertyCondition() {
		TextPropertyConditionImpl textPropertyCondition = new TextPropertyConditionImpl();
		return textPropertyCondition;
	}

	@Override
	public TimeOfDayCondition createTimeOfDayCondition() {
		TimeOfDayConditionImpl timeOfDayCondition = new TimeOfDayConditionImpl();
		return timeOfDayCondition;
	}

	@Override
	public TimeOfWeekCondition createTimeOfWeekCondition() {
		TimeOfWeekConditionImpl timeOfWeekCondition = new TimeOfWeekConditionImpl();
		return timeOfWeekCondition;
	}

	@Override
	public UserInputCondition createUserInputCondition() {
		UserInputConditionImpl userInputCondition = new UserInputConditionImpl();
		return userInputCondition;
	}

	@Override
	public RulesPackage getRulesPackage() {
		// The cast assumes the package this factory is attached to is a RulesPackage.
		return (RulesPackage)getEPackage();
	}

} //RulesFactoryImpl
