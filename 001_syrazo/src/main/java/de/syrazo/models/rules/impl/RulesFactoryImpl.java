/*
 * Builds rule model objects and converts the two rule data types to and from strings by
 * dispatching on the integer classifier ID of the requested EClass or EDataType. create maps each
 * supported class ID to a method that instantiates the matching Impl class. createFromString and
 * convertToString route IDs 31 and 32 to the RuleCategory and NotEnabledException handlers. Any ID
 * without a case throws IllegalArgumentException naming the classifier. init obtains the factory:
 * it prefers the one registered for the package's namespace URI and builds a new one only when the
 * lookup yields nothing or fails.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.AddNotificationAction;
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
 * An implementation of the model <b>Factory</b>.
 */
public class RulesFactoryImpl extends EFactoryImpl implements RulesFactory {
    /**
     * Returns the package supported by this factory.
     * @deprecated
     */
    @Deprecated
    public static RulesPackage getPackage() {
        // Gives static access to the package singleton; instance code can use getRulesPackage
        // instead, which casts the factory's own EPackage.
        return RulesPackage.eINSTANCE;
    }

    /**
     * Creates the default factory implementation.
     */
    public static RulesFactory init() {
        try {
            // Looks the factory up in the global package registry by namespace URI, so code
            // sharing that registry gets the registered factory. If something of another type is
            // registered there, the cast throws ClassCastException, which the catch below absorbs.
            RulesFactory theRulesFactory = (RulesFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.syrazo.de/models/Rules-2.3.ecore");
            if (theRulesFactory != null) {
                return theRulesFactory;
            }
        }
        catch (Exception exception) {
            // Lookup failures are logged rather than rethrown, so init still returns a usable
            // factory by falling through to construction below.
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when the registry has no factory for the URI or the lookup threw; this new
        // instance is not put into the registry here.
        return new RulesFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public RulesFactoryImpl() {
        super();
    }

    /**
     * Leaves the conversion to the base EFactoryImpl; no custom string form is defined for this
     * type.
     */
    public String convertNotEnabledExceptionToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public String convertRuleCategoryToString(EDataType eDataType, Object instanceValue) {
        // A null value yields null rather than the text "null"; otherwise the enumerator's
        // toString is the string form, which createRuleCategoryFromString reads back through
        // RuleCategory.get.
        return instanceValue == null ? null : instanceValue.toString();
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        // Only data type IDs 31 and 32 are handled; any other ID is rejected with the data type's
        // name in the message.
        switch (eDataType.getClassifierID()) {
            case 31:
                return convertRuleCategoryToString(eDataType, instanceValue);
            case 32:
                return convertNotEnabledExceptionToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public EObject create(EClass eClass) {
        // IDs without a case (1, 5, 6, 7, 11, 12, 18, 19, 22 and 27) fall to the default and
        // throw, so asking for those classes yields an exception instead of an object.
        switch (eClass.getClassifierID()) {
            case 0: return createRuleSet();
            case 2: return createError();
            case 3: return createSituationCondition();
            case 4: return createIfThenElseRule();
            case 8: return createNumericPropertyCondition();
            case 9: return createBooleanPropertyCondition();
            case 10: return createTextPropertyCondition();
            case 13: return createUserInputCondition();
            case 14: return createDayOfWeekCondition();
            case 15: return createTimeOfDayCondition();
            case 16: return createTimeOfWeekCondition();
            case 17: return createDeviceCondition();
            case 20: return createElementWithPropertiesAction();
            case 21: return createAddNotificationAction();
            case 23: return createTextPropertyAction();
            case 24: return createNumericPropertyAction();
            case 25: return createBooleanPropertyAction();
            case 26: return createDeviceAction();
            case 28: return createDuration();
            case 29: return createIncludeInUndo();
            // The map entry method is typed as Map.Entry, so its result is cast back to EObject to
            // fit create's return type.
            case 30: return (EObject)createEStringToEBooleanMap();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        // Mirror of convertToString: the same two IDs route to their parsing counterparts, and
        // every other ID throws.
        switch (eDataType.getClassifierID()) {
            case 31:
                return createRuleCategoryFromString(eDataType, initialValue);
            case 32:
                return createNotEnabledExceptionFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public AddNotificationAction createAddNotificationAction() {
        // Each create method below returns a new instance on every call; nothing is cached or
        // shared.
        AddNotificationActionImpl addNotificationAction = new AddNotificationActionImpl();
        return addNotificationAction;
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

    @Override
    public de.syrazo.models.rules.Error createError() {
        ErrorImpl error = new ErrorImpl();
        return error;
    }

    /**
     * Creates one key/value entry for the string-to-boolean map feature; SituationConditionImpl
     * names this Impl class as the entry class of its situations map.
     */
    public Map.Entry<String, Boolean> createEStringToEBooleanMap() {
        EStringToEBooleanMapImpl eStringToEBooleanMap = new EStringToEBooleanMapImpl();
        return eStringToEBooleanMap;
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
        // Parsing is left to the base EFactoryImpl, and its Object result is cast to the declared
        // type.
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
        // RuleCategory.get looks the enumerator up from the string. For example, a string that
        // matches no enumerator returns null and is turned into an IllegalArgumentException naming
        // both the value and the data type, so callers never receive a null category.
        RuleCategory result = RuleCategory.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    @Override
    public RuleSet createRuleSet() {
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
        // Casts the EPackage set on this factory instance; it is the typed, non-static counterpart
        // of getPackage.
        return (RulesPackage)getEPackage();
    }

} //RulesFactoryImpl
