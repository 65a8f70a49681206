/*
 * Builds and registers the Ecore meta-model for rule sets, rules, conditions, actions and their
 * decorators, and hands out its classes, features and operations through typed getters. A caller
 * obtains the package through the static init. It reuses an already registered instance or
 * constructs one, forces the two dependency packages to initialize, then runs
 * createPackageContents and initializePackageContents in that order before freezing and
 * registering the package under its URI. The first step creates each class with its numbered
 * features and operations; the second fills in names, types, bounds, supertypes, opposites and
 * parameters, then attaches documentation, body and marker annotations. Every feature and
 * operation getter resolves its result by position in a class's own list, so those getters depend
 * on the call order in createPackageContents. The shared state is the set of classifier fields
 * plus three once-only flags.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.models.properties.PropertiesPackage;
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
import de.syrazo.models.rules.NotEnabledException;
import de.syrazo.models.rules.NumericPropertyAction;
import de.syrazo.models.rules.NumericPropertyCondition;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleAction;
import de.syrazo.models.rules.RuleCategory;
import de.syrazo.models.rules.RuleCondition;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class RulesPackageImpl extends EPackageImpl implements RulesPackage
{
	/**
	 * Every classifier field starts null and gets its one value in createPackageContents. The
	 * getters hand these fields out unchanged, so before that step a class getter returns null and
	 * a feature or operation getter throws a NullPointerException on its list lookup.
	 */
	private EClass ruleSetEClass = null;

	private EClass ruleEClass = null;

	/**
	 * Created with classifier ID 4 and later given Rule as supertype, so IfThenElseRule inherits
	 * Rule's seven attributes and six operations ahead of its own references.
	 */
	private EClass ifThenElseRuleEClass = null;

	/**
	 * Abstract class between IfThenElseRuleElement and every condition type; its own attributes
	 * fulfilled and active get feature IDs 5 and 6.
	 */
	private EClass conditionEClass = null;

	/**
	 * Abstract base of all actions; RuleAction and ModelPropertyAction both inherit its
	 * includeInUndo reference and five operations.
	 */
	private EClass actionEClass = null;

	private EClass ruleActionEClass = null;

	private EClass elementWithPropertiesConditionEClass = null;

	private EClass numericPropertyConditionEClass = null;

	private EClass userInputConditionEClass = null;

	private EClass addNotificationActionEClass = null;

	/**
	 * Backs the model class named Error, which holds a timestamp and two messages; no reference or
	 * operation parameter in this package is typed with it.
	 */
	private EClass errorEClass = null;

	private EClass dayOfWeekConditionEClass = null;

	private EClass timeOfDayConditionEClass = null;

	private EClass modelPropertyConditionEClass = null;

	private EClass booleanPropertyConditionEClass = null;

	private EClass textPropertyConditionEClass = null;

	private EClass elementWithPropertiesActionEClass = null;

	private EClass modelPropertyActionEClass = null;

	/**
	 * Abstract base shared by Condition and Action, giving both the id, friendlyName, enabled and
	 * duration features and the getOrGenerateID, enable, disable and setDurationMillis operations.
	 */
	private EClass ifThenElseRuleElementEClass = null;

	private EClass timeOfWeekConditionEClass = null;

	/**
	 * Abstract base for conditions that can stand in a rule's if list; its rule reference is the
	 * opposite end of IfThenElseRule.if.
	 */
	private EClass ruleConditionEClass = null;

	private EClass deviceConditionEClass = null;

	private EClass deviceActionEClass = null;

	/**
	 * Abstract class with no features; Duration and IncludeInUndo extend it and are attached to
	 * rule elements through containment references.
	 */
	private EClass decoratorEClass = null;

	private EClass durationEClass = null;

	private EClass includeInUndoEClass = null;

	/**
	 * Map-entry class with a String key and a Boolean value; because SituationCondition.situations
	 * contains instances of it, EMF presents that feature as a String-to-Boolean map.
	 */
	private EClass eStringToEBooleanMapEClass = null;

	private EClass numericPropertyActionEClass = null;

	private EClass booleanPropertyActionEClass = null;

	private EClass textPropertyActionEClass = null;

	private EClass situationConditionEClass = null;

	/**
	 * Holds the three RuleCategory literals added in initializePackageContents; it types
	 * Rule.category and the parameters of getRules and setNewCategory.
	 */
	private EEnum ruleCategoryEEnum = null;

	/**
	 * Wraps NotEnabledException as a data type so that Action.execute can declare it as a thrown
	 * exception.
	 */
	private EDataType notEnabledExceptionEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private RulesPackageImpl()
	{
		// The URI given here must be the same string that init looks up and registers under and
		// that setNsURI sets later; the factory passed here is what getRulesFactory casts back.
		super("http://www.syrazo.de/models/Rules-2.3.ecore", RulesFactory.eINSTANCE);
	}

	/**
	 * Whether {@link #init()} has already run, so the package contents are created only once.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static RulesPackage init()
	{
		// Any call after the first skips construction and returns whatever the registry holds
		// under the package URI, so callers receive the shared instance.
		if (isInited) return (RulesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/Rules-2.3.ecore");

		// Obtain or create and register package
		RulesPackageImpl theRulesPackage = (RulesPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/Rules-2.3.ecore") instanceof RulesPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/Rules-2.3.ecore") : new RulesPackageImpl());

		// The flag is raised before dependencies and contents are built, so a call to init that
		// re-enters during those steps takes the early return above instead of starting a second
		// build.
		isInited = true;

		// Initialize simple dependencies
		ModelComponentPackage.eINSTANCE.eClass();
		// This line and the one before it touch eINSTANCE only for the side effect of initializing
		// those packages, so the URI lookups at the start of initializePackageContents find them
		// when supertypes and reference types are wired.
		PropertiesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theRulesPackage.createPackageContents();

		// Initialize created meta-data
		theRulesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRulesPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/models/Rules-2.3.ecore", theRulesPackage);
		// The instance returned is frozen and registered; every later init call returns this same
		// object through the registry.
		return theRulesPackage;
	}


	/**
	 * Getters from here on read the meta-objects built by createPackageContents. Feature and
	 * operation getters pick by position in the class's own list, which follows the order of its
	 * create calls, not the ID numbers passed to those calls.
	 */
	@Override
	public EClass getRuleSet()
	{
		return ruleSetEClass;
	}

	/**
	 * For RuleSet, position 0 is the situations reference and position 1 the rules reference,
	 * matching the two createEReference calls for it in order.
	 */
	@Override
	public EReference getRuleSet_Situations()
	{
		return (EReference)ruleSetEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRuleSet_Rules()
	{
		return (EReference)ruleSetEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EOperation getRuleSet__AddRule__Rule()
	{
		// RuleSet's operations 0 to 4 are initialized as addRule, removeRule, getRule and two
		// getRules overloads, in that order.
		return ruleSetEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getRuleSet__RemoveRule__Rule()
	{
		return ruleSetEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getRuleSet__GetRule__String()
	{
		return ruleSetEClass.getEOperations().get(2);
	}

	/**
	 * Positions 3 and 4 both become operations named getRules. This one takes the RuleCategory
	 * enum and the next takes a String, so swapping the indexes would swap the overloads without
	 * any error.
	 */
	@Override
	public EOperation getRuleSet__GetRules__RuleCategory()
	{
		return ruleSetEClass.getEOperations().get(3);
	}

	@Override
	public EOperation getRuleSet__GetRules__String()
	{
		return ruleSetEClass.getEOperations().get(4);
	}

	@Override
	public EClass getRule()
	{
		// Rule is abstract, and IfThenElseRule is its only subclass in this package.
		return ruleEClass;
	}

	@Override
	public EAttribute getRule_Title()
	{
		// Rule's seven attributes sit at positions 0 to 6 in the order title, description, active,
		// id, category, createdAtTimestamp, createdBy; inserting a feature anywhere but the end
		// shifts every later getter by one.
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRule_Description()
	{
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRule_Active()
	{
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getRule_Id()
	{
		// The id attribute is a plain string that is not flagged as an EMF ID, so EMF's ID-based
		// object lookup does not use it.
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getRule_Category()
	{
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getRule_CreatedAtTimestamp()
	{
		// The only Rule attribute with lower bound 1, typed as a primitive long.
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getRule_CreatedBy()
	{
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EOperation getRule__SetNewTitle__String()
	{
		// Rule's six operations occupy positions 0 to 5: the setters for title, description and
		// category, then activate, deactivate and startAllModelComponents.
		return ruleEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getRule__SetNewDescription__String()
	{
		return ruleEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getRule__SetNewCategory__RuleCategory()
	{
		return ruleEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getRule__Activate()
	{
		return ruleEClass.getEOperations().get(3);
	}

	@Override
	public EOperation getRule__Deactivate()
	{
		return ruleEClass.getEOperations().get(4);
	}

	@Override
	public EOperation getRule__StartAllModelComponents__Object()
	{
		// Its single parameter is typed EJavaObject, so the model signature accepts any Java
		// object.
		return ruleEClass.getEOperations().get(5);
	}

	@Override
	public EClass getError()
	{
		// Error has three attributes, all required: a long timestamp and two string messages.
		return errorEClass;
	}

	@Override
	public EAttribute getError_Timestamp()
	{
		return (EAttribute)errorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getError_TechnicalMessage()
	{
		return (EAttribute)errorEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getError_UserMessage()
	{
		return (EAttribute)errorEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getSituationCondition()
	{
		return situationConditionEClass;
	}

	@Override
	public EReference getSituationCondition_Situations()
	{
		// Position 0 here although createPackageContents passes 8. That number is the feature ID
		// counted over inherited features, where RuleCondition's rule already holds 7, while this
		// list holds only SituationCondition's own features.
		return (EReference)situationConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EOperation getSituationCondition__Activate__String()
	{
		// These take a situationIdentifier String. They are separate operations from Condition's
		// parameterless activate and deactivate, which SituationCondition also inherits.
		return situationConditionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getSituationCondition__Deactivate__String()
	{
		return situationConditionEClass.getEOperations().get(1);
	}

	@Override
	public EClass getIfThenElseRule()
	{
		// IfThenElseRule is the one concrete Rule class; its own features are three references and
		// one timestamp attribute.
		return ifThenElseRuleEClass;
	}

	@Override
	public EReference getIfThenElseRule_If()
	{
		// The if list contains its conditions and is paired with RuleCondition.rule, so EMF keeps
		// both ends in step: adding a condition here sets its rule, and setting a condition's rule
		// adds it here.
		return (EReference)ifThenElseRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getIfThenElseRule_Then()
	{
		return (EReference)ifThenElseRuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getIfThenElseRule_Else()
	{
		// Else uses the same RuleAction type as then but has lower bound 0, so a rule may have no
		// else actions.
		return (EReference)ifThenElseRuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getIfThenElseRule_LastIfFulfilledTimestamp()
	{
		// A required primitive long and the fourth own feature, after if, then and else.
		return (EAttribute)ifThenElseRuleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EOperation getIfThenElseRule__ExecuteThenActions()
	{
		// Nine operations follow at positions 0 to 8. They were created with IDs 6 to 14 because
		// Rule's own operations take IDs 0 to 5.
		return ifThenElseRuleEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getIfThenElseRule__UndoThenActions()
	{
		return ifThenElseRuleEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getIfThenElseRule__ExecuteElseActions()
	{
		return ifThenElseRuleEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getIfThenElseRule__AddIfCondition__RuleCondition()
	{
		// The add and remove pairs for if, then and else sit at positions 3 to 8, with each add
		// directly before its remove.
		return ifThenElseRuleEClass.getEOperations().get(3);
	}

	@Override
	public EOperation getIfThenElseRule__RemoveIfCondition__RuleCondition()
	{
		return ifThenElseRuleEClass.getEOperations().get(4);
	}

	@Override
	public EOperation getIfThenElseRule__AddThenAction__RuleAction()
	{
		return ifThenElseRuleEClass.getEOperations().get(5);
	}

	@Override
	public EOperation getIfThenElseRule__RemoveThenAction__RuleAction()
	{
		return ifThenElseRuleEClass.getEOperations().get(6);
	}

	@Override
	public EOperation getIfThenElseRule__AddElseAction__RuleAction()
	{
		return ifThenElseRuleEClass.getEOperations().get(7);
	}

	@Override
	public EOperation getIfThenElseRule__RemoveElseAction__RuleAction()
	{
		return ifThenElseRuleEClass.getEOperations().get(8);
	}

	@Override
	public EClass getIfThenElseRuleElement()
	{
		// Abstract; Condition and Action both list it as supertype, and it in turn extends
		// ModelUsingComponent from the dependency package.
		return ifThenElseRuleElementEClass;
	}

	@Override
	public EAttribute getIfThenElseRuleElement_Id()
	{
		// Positions 0 to 3 hold the features created with IDs 1 to 4; ID 0 is left to what the
		// class inherits from its supertype.
		return (EAttribute)ifThenElseRuleElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIfThenElseRuleElement_FriendlyName()
	{
		return (EAttribute)ifThenElseRuleElementEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getIfThenElseRuleElement_Enabled()
	{
		// A boolean with default literal "true", so a newly created element reads as enabled.
		return (EAttribute)ifThenElseRuleElementEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getIfThenElseRuleElement_Duration()
	{
		// Contained and optional; its type Duration holds a single required lengthMillis value.
		return (EReference)ifThenElseRuleElementEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EOperation getIfThenElseRuleElement__GetOrGenerateID()
	{
		// Returns a required String, with the documentation and body for it supplied in
		// createGenModelAnnotations.
		return ifThenElseRuleElementEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getIfThenElseRuleElement__Enable()
	{
		return ifThenElseRuleElementEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getIfThenElseRuleElement__Disable()
	{
		return ifThenElseRuleElementEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getIfThenElseRuleElement__SetDurationMillis__long()
	{
		return ifThenElseRuleElementEClass.getEOperations().get(3);
	}

	@Override
	public EClass getCondition()
	{
		// Abstract; RuleCondition and ModelPropertyCondition both extend it, so each continues its
		// own feature IDs from Condition's last ID, 6.
		return conditionEClass;
	}

	@Override
	public EAttribute getCondition_Fulfilled()
	{
		// Transient, so a condition's fulfilled flag is left out when the model is saved, while
		// active at position 1 is saved.
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCondition_Active()
	{
		return (EAttribute)conditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EOperation getCondition__Activate()
	{
		// Positions 0 and 1, created with IDs 4 and 5 after IfThenElseRuleElement's operations 0
		// to 3.
		return conditionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getCondition__Deactivate()
	{
		return conditionEClass.getEOperations().get(1);
	}

	@Override
	public EClass getModelPropertyCondition()
	{
		// Abstract parent of the numeric, boolean and text property conditions, which differ in
		// the expected-value features they add.
		return modelPropertyConditionEClass;
	}

	@Override
	public EAttribute getModelPropertyCondition_PropertyName()
	{
		// Name and namespace URI are both required strings, at positions 0 and 1.
		return (EAttribute)modelPropertyConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModelPropertyCondition_PropertyNamespaceURI()
	{
		return (EAttribute)modelPropertyConditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EOperation getModelPropertyCondition__SetElementWithProperties__ElementWithProperties()
	{
		// Its parameter type comes from the Properties package, fetched by URI in
		// initializePackageContents.
		return modelPropertyConditionEClass.getEOperations().get(0);
	}

	@Override
	public EClass getNumericPropertyCondition()
	{
		return numericPropertyConditionEClass;
	}

	@Override
	public EReference getNumericPropertyCondition_ElementWithPropertiesCondition()
	{
		// Non-composite opposite of ElementWithPropertiesCondition.numericPropertyConditions. It
		// holds the element condition whose list contains this one, and EMF keeps the two in step.
		return (EReference)numericPropertyConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getNumericPropertyCondition_RangeStart()
	{
		// Both range bounds are optional primitive doubles at positions 1 and 2, after the
		// container reference.
		return (EAttribute)numericPropertyConditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getNumericPropertyCondition_RangeEnd()
	{
		return (EAttribute)numericPropertyConditionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EOperation getNumericPropertyCondition__SetNewRangeStart__double()
	{
		// Index 1 rather than 0: getPropertyType was the first operation created for this class
		// and was initialized at position 0, so the six range setters occupy positions 1 to 6.
		return numericPropertyConditionEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getNumericPropertyCondition__SetNewRangeEnd__double()
	{
		return numericPropertyConditionEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getNumericPropertyCondition__SetNewRange__double_double()
	{
		return numericPropertyConditionEClass.getEOperations().get(3);
	}

	@Override
	public EOperation getNumericPropertyCondition__SetNewRangeStartString__String()
	{
		// The three String variants carry body annotations that convert with getDouble and call
		// the double setters; for example, setNewRangeString("10", "20") is given as
		// setNewRange(getDouble("10"), getDouble("20")).
		return numericPropertyConditionEClass.getEOperations().get(4);
	}

	@Override
	public EOperation getNumericPropertyCondition__SetNewRangeEndString__String()
	{
		return numericPropertyConditionEClass.getEOperations().get(5);
	}

	@Override
	public EOperation getNumericPropertyCondition__SetNewRangeString__String_String()
	{
		return numericPropertyConditionEClass.getEOperations().get(6);
	}

	@Override
	public EOperation getNumericPropertyCondition__GetPropertyType()
	{
		// Returns the generic type NumberPropertyType with a wildcard argument, built from two
		// EGenericType objects in initializePackageContents instead of a plain classifier.
		return numericPropertyConditionEClass.getEOperations().get(0);
	}

	@Override
	public EClass getBooleanPropertyCondition()
	{
		return booleanPropertyConditionEClass;
	}

	@Override
	public EAttribute getBooleanPropertyCondition_ExpectedValue()
	{
		// Here the attribute is at position 0 and the container reference at 1, the reverse of
		// NumericPropertyCondition, where the reference comes first.
		return (EAttribute)booleanPropertyConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getBooleanPropertyCondition_ElementWithPropertiesCondition()
	{
		return (EReference)booleanPropertyConditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EOperation getBooleanPropertyCondition__SetNewExpectedValue__boolean()
	{
		return booleanPropertyConditionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getBooleanPropertyCondition__SetNewExpectedValueString__String()
	{
		return booleanPropertyConditionEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getBooleanPropertyCondition__GetPropertyType()
	{
		// getPropertyType is last here, at position 2 after the two setters, whereas
		// NumericPropertyCondition keeps it at position 0.
		return booleanPropertyConditionEClass.getEOperations().get(2);
	}

	@Override
	public EClass getTextPropertyCondition()
	{
		return textPropertyConditionEClass;
	}

	@Override
	public EAttribute getTextPropertyCondition_ExpectedValue()
	{
		// An optional String with lower bound 0, while BooleanPropertyCondition's expectedValue is
		// a required boolean.
		return (EAttribute)textPropertyConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTextPropertyCondition_ElementWithPropertiesCondition()
	{
		return (EReference)textPropertyConditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EOperation getTextPropertyCondition__SetNewExpectedValue__String()
	{
		return textPropertyConditionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getTextPropertyCondition__GetPropertyType()
	{
		// TextPropertyCondition has just two operations: setNewExpectedValue at position 0 and
		// getPropertyType at 1.
		return textPropertyConditionEClass.getEOperations().get(1);
	}

	@Override
	public EClass getRuleCondition()
	{
		return ruleConditionEClass;
	}

	@Override
	public EReference getRuleCondition_Rule()
	{
		// Non-composite end of the if containment: it holds the IfThenElseRule whose if list
		// contains this condition, and is empty when no rule contains it.
		return (EReference)ruleConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getElementWithPropertiesCondition()
	{
		// Abstract; DeviceCondition is its concrete subclass in this package.
		return elementWithPropertiesConditionEClass;
	}

	@Override
	public EReference getElementWithPropertiesCondition_NumericPropertyConditions()
	{
		// Three containment lists, one per property kind, at positions 0 to 2; each is paired with
		// the elementWithPropertiesCondition reference of the contained class.
		return (EReference)elementWithPropertiesConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getElementWithPropertiesCondition_BooleanPropertyConditions()
	{
		return (EReference)elementWithPropertiesConditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getElementWithPropertiesCondition_TextPropertyConditions()
	{
		return (EReference)elementWithPropertiesConditionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getElementWithPropertiesCondition_ElementQuery()
	{
		// A required String at position 3, after the three lists.
		return (EAttribute)elementWithPropertiesConditionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EOperation getElementWithPropertiesCondition__AddNumericPropertyCondition__NumericPropertyCondition()
	{
		// The six add and remove operations go numeric, boolean, text, each add before its remove,
		// and checkFulfillment follows at position 6.
		return elementWithPropertiesConditionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getElementWithPropertiesCondition__RemoveNumericPropertyCondition__NumericPropertyCondition()
	{
		return elementWithPropertiesConditionEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getElementWithPropertiesCondition__AddBooleanPropertyCondition__BooleanPropertyCondition()
	{
		return elementWithPropertiesConditionEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getElementWithPropertiesCondition__RemoveBooleanPropertyCondition__BooleanPropertyCondition()
	{
		return elementWithPropertiesConditionEClass.getEOperations().get(3);
	}

	@Override
	public EOperation getElementWithPropertiesCondition__AddTextPropertyCondition__TextPropertyCondition()
	{
		return elementWithPropertiesConditionEClass.getEOperations().get(4);
	}

	@Override
	public EOperation getElementWithPropertiesCondition__RemoveTextPropertyCondition__TextPropertyCondition()
	{
		return elementWithPropertiesConditionEClass.getEOperations().get(5);
	}

	@Override
	public EOperation getElementWithPropertiesCondition__CheckFulfillment()
	{
		return elementWithPropertiesConditionEClass.getEOperations().get(6);
	}

	@Override
	public EClass getUserInputCondition()
	{
		return userInputConditionEClass;
	}

	@Override
	public EOperation getUserInputCondition__UserInputReceived()
	{
		// UserInputCondition has no features of its own, only this single operation.
		return userInputConditionEClass.getEOperations().get(0);
	}

	@Override
	public EClass getDayOfWeekCondition()
	{
		return dayOfWeekConditionEClass;
	}

	@Override
	public EAttribute getDayOfWeekCondition_Monday()
	{
		// Seven optional booleans in Monday-to-Sunday order at positions 0 to 6, created with IDs
		// 8 to 14 after RuleCondition's 7.
		return (EAttribute)dayOfWeekConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDayOfWeekCondition_Tuesday()
	{
		return (EAttribute)dayOfWeekConditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDayOfWeekCondition_Wednesday()
	{
		return (EAttribute)dayOfWeekConditionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDayOfWeekCondition_Thursday()
	{
		return (EAttribute)dayOfWeekConditionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDayOfWeekCondition_Friday()
	{
		return (EAttribute)dayOfWeekConditionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDayOfWeekCondition_Saturday()
	{
		return (EAttribute)dayOfWeekConditionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDayOfWeekCondition_Sunday()
	{
		return (EAttribute)dayOfWeekConditionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getTimeOfDayCondition()
	{
		return timeOfDayConditionEClass;
	}

	@Override
	public EAttribute getTimeOfDayCondition_StartHour()
	{
		// Start and end hour are required ints and the minute attributes are optional; positions
		// run startHour, startMinute, endHour, endMinute.
		return (EAttribute)timeOfDayConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTimeOfDayCondition_StartMinute()
	{
		return (EAttribute)timeOfDayConditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTimeOfDayCondition_EndHour()
	{
		return (EAttribute)timeOfDayConditionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTimeOfDayCondition_EndMinute()
	{
		return (EAttribute)timeOfDayConditionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getTimeOfWeekCondition()
	{
		return timeOfWeekConditionEClass;
	}

	@Override
	public EAttribute getTimeOfWeekCondition_Monday()
	{
		// Each day attribute is a list of exactly 48 boolean entries, with lower and upper bound
		// both 48: 24 hours times 2 half hours.
		return (EAttribute)timeOfWeekConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTimeOfWeekCondition_Tuesday()
	{
		return (EAttribute)timeOfWeekConditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTimeOfWeekCondition_Wednesday()
	{
		return (EAttribute)timeOfWeekConditionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTimeOfWeekCondition_Thursday()
	{
		return (EAttribute)timeOfWeekConditionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTimeOfWeekCondition_Friday()
	{
		return (EAttribute)timeOfWeekConditionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTimeOfWeekCondition_Saturday()
	{
		return (EAttribute)timeOfWeekConditionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getTimeOfWeekCondition_Sunday()
	{
		return (EAttribute)timeOfWeekConditionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EOperation getTimeOfWeekCondition__SetActiveAt__int_int_boolean_boolean()
	{
		// Takes the day of week, the hour of day, a first-half flag and the new state;
		// setActiveDay and setActiveHour follow at positions 1 and 2.
		return timeOfWeekConditionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getTimeOfWeekCondition__SetActiveDay__int_boolean()
	{
		return timeOfWeekConditionEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getTimeOfWeekCondition__SetActiveHour__int_boolean()
	{
		return timeOfWeekConditionEClass.getEOperations().get(2);
	}

	@Override
	public EClass getDeviceCondition()
	{
		return deviceConditionEClass;
	}

	@Override
	public EAttribute getDeviceCondition_DeviceIdentifier()
	{
		// DeviceCondition extends ElementWithPropertiesCondition, whose own features end at ID 11,
		// so this String gets ID 12 and position 0.
		return (EAttribute)deviceConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getAction()
	{
		return actionEClass;
	}

	@Override
	public EReference getAction_IncludeInUndo()
	{
		// A contained, optional IncludeInUndo object; the annotations describe setIncludeInUndo
		// and isIncludeInUndo as shorthands for setting and testing it.
		return (EReference)actionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EOperation getAction__Execute()
	{
		// Execute is the only operation in this package with a declared exception,
		// NotEnabledException.
		return actionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getAction__Undo()
	{
		return actionEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getAction__Cancel()
	{
		// Positions 0 to 4 hold execute, undo, cancel, setIncludeInUndo and isIncludeInUndo,
		// created with IDs 4 to 8.
		return actionEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getAction__SetIncludeInUndo__boolean()
	{
		return actionEClass.getEOperations().get(3);
	}

	@Override
	public EOperation getAction__IsIncludeInUndo()
	{
		return actionEClass.getEOperations().get(4);
	}

	@Override
	public EClass getRuleAction()
	{
		return ruleActionEClass;
	}

	@Override
	public EOperation getRuleAction__GetRule()
	{
		// RuleAction declares no features, so unlike RuleCondition it has no reference back to the
		// rule; this operation, which returns an IfThenElseRule, is the model's route to it.
		return ruleActionEClass.getEOperations().get(0);
	}

	@Override
	public EClass getElementWithPropertiesAction()
	{
		return elementWithPropertiesActionEClass;
	}

	@Override
	public EAttribute getElementWithPropertiesAction_ElementQuery()
	{
		// Here elementQuery comes first, at position 0, and the three containment lists follow at
		// 1 to 3; ElementWithPropertiesCondition has the reverse order, with the query last.
		return (EAttribute)elementWithPropertiesActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getElementWithPropertiesAction_NumericPropertyActions()
	{
		return (EReference)elementWithPropertiesActionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getElementWithPropertiesAction_BooleanPropertyActions()
	{
		return (EReference)elementWithPropertiesActionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getElementWithPropertiesAction_TextPropertyActions()
	{
		return (EReference)elementWithPropertiesActionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EOperation getElementWithPropertiesAction__AddNumericPropertyAction__NumericPropertyAction()
	{
		// Same pattern as the condition side, with add and remove pairs for numeric, boolean and
		// text actions at positions 0 to 5, but there is no checkFulfillment.
		return elementWithPropertiesActionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getElementWithPropertiesAction__RemoveNumericPropertyAction__NumericPropertyAction()
	{
		return elementWithPropertiesActionEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getElementWithPropertiesAction__AddBooleanPropertyAction__BooleanPropertyAction()
	{
		return elementWithPropertiesActionEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getElementWithPropertiesAction__RemoveBooleanPropertyAction__BooleanPropertyAction()
	{
		return elementWithPropertiesActionEClass.getEOperations().get(3);
	}

	@Override
	public EOperation getElementWithPropertiesAction__AddTextPropertyAction__TextPropertyAction()
	{
		return elementWithPropertiesActionEClass.getEOperations().get(4);
	}

	@Override
	public EOperation getElementWithPropertiesAction__RemoveTextPropertyAction__TextPropertyAction()
	{
		return elementWithPropertiesActionEClass.getEOperations().get(5);
	}

	@Override
	public EClass getAddNotificationAction()
	{
		return addNotificationActionEClass;
	}

	@Override
	public EAttribute getAddNotificationAction_NotificationText()
	{
		// Eight attributes at positions 0 to 7: the text, then the hcc flag and receiver, the list
		// of available hcc receivers, then the sms flag and receiver, then the email flag and
		// receiver.
		return (EAttribute)addNotificationActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAddNotificationAction_HccNotification()
	{
		return (EAttribute)addNotificationActionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAddNotificationAction_HccNotificationReceiver()
	{
		return (EAttribute)addNotificationActionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAddNotificationAction_AvailableHccNotificationReceivers()
	{
		// Multi-valued and transient, so the list of available receivers is not saved with the
		// model.
		return (EAttribute)addNotificationActionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAddNotificationAction_Sms()
	{
		return (EAttribute)addNotificationActionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAddNotificationAction_SmsReceiver()
	{
		return (EAttribute)addNotificationActionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAddNotificationAction_Email()
	{
		return (EAttribute)addNotificationActionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAddNotificationAction_EmailReceiver()
	{
		return (EAttribute)addNotificationActionEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EOperation getAddNotificationAction__SetNewNotificationText__String()
	{
		// The seven operations are the text setter, then the three flag setters in hcc, email, sms
		// order, then the receiver setters in hcc, email, sms order; the attributes instead put
		// sms before email.
		return addNotificationActionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getAddNotificationAction__SetIsHccNotification__boolean()
	{
		return addNotificationActionEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getAddNotificationAction__SetIsEmailNotification__boolean()
	{
		return addNotificationActionEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getAddNotificationAction__SetIsSmsNotification__boolean()
	{
		return addNotificationActionEClass.getEOperations().get(3);
	}

	@Override
	public EOperation getAddNotificationAction__SetNewHccNotificationReceiver__String()
	{
		return addNotificationActionEClass.getEOperations().get(4);
	}

	@Override
	public EOperation getAddNotificationAction__SetNewEmailReceiver__String()
	{
		return addNotificationActionEClass.getEOperations().get(5);
	}

	@Override
	public EOperation getAddNotificationAction__SetNewSmsReceiver__String()
	{
		return addNotificationActionEClass.getEOperations().get(6);
	}

	@Override
	public EClass getModelPropertyAction()
	{
		// Abstract and generic in ValueType; TextPropertyAction, NumericPropertyAction and
		// BooleanPropertyAction each bind that parameter.
		return modelPropertyActionEClass;
	}

	@Override
	public EAttribute getModelPropertyAction_ValueToSet()
	{
		// The attribute's type is EString regardless of what ValueType is bound to in a subclass.
		return (EAttribute)modelPropertyActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModelPropertyAction_PropertyName()
	{
		return (EAttribute)modelPropertyActionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getModelPropertyAction_PropertyNamespaceURI()
	{
		return (EAttribute)modelPropertyActionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EOperation getModelPropertyAction__SetNewValueToSet__String()
	{
		// Two operations: setNewValueToSet at position 0 and setElementWithProperties at 1.
		return modelPropertyActionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getModelPropertyAction__SetElementWithProperties__ElementWithProperties()
	{
		return modelPropertyActionEClass.getEOperations().get(1);
	}

	@Override
	public EAttribute getDuration_LengthMillis()
	{
		// Duration's single own feature, a required long; its ID is 0 because Decorator
		// contributes no features.
		return (EAttribute)durationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EOperation getNumericPropertyAction__GetPropertyType()
	{
		// Each property action class has exactly one operation of its own, getPropertyType at
		// position 0, created with ID 11 after Action's IDs 4 to 8 and ModelPropertyAction's 9 and
		// 10.
		return numericPropertyActionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getTextPropertyAction__GetPropertyType()
	{
		return textPropertyActionEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getBooleanPropertyAction__GetPropertyType()
	{
		return booleanPropertyActionEClass.getEOperations().get(0);
	}

	@Override
	public EClass getDecorator()
	{
		return decoratorEClass;
	}

	@Override
	public EClass getDuration()
	{
		return durationEClass;
	}

	@Override
	public EClass getIncludeInUndo()
	{
		// IncludeInUndo has no features; an action is marked by containing an instance of it at
		// includeInUndo.
		return includeInUndoEClass;
	}

	@Override
	public EClass getEStringToEBooleanMap()
	{
		return eStringToEBooleanMapEClass;
	}

	@Override
	public EAttribute getEStringToEBooleanMap_Key()
	{
		// The key is a required String, and the value, at position 1, is a required Boolean
		// object.
		return (EAttribute)eStringToEBooleanMapEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEStringToEBooleanMap_Value()
	{
		return (EAttribute)eStringToEBooleanMapEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getNumericPropertyAction()
	{
		return numericPropertyActionEClass;
	}

	@Override
	public EReference getNumericPropertyAction_ElementWithPropertiesAction()
	{
		// Non-composite opposite of ElementWithPropertiesAction.numericPropertyActions, created
		// with ID 9 after ModelPropertyAction's attributes 6 to 8.
		return (EReference)numericPropertyActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getBooleanPropertyAction()
	{
		return booleanPropertyActionEClass;
	}

	@Override
	public EReference getBooleanPropertyAction_ElementWithPropertiesAction()
	{
		return (EReference)booleanPropertyActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTextPropertyAction()
	{
		return textPropertyActionEClass;
	}

	@Override
	public EReference getTextPropertyAction_ElementWithPropertiesAction()
	{
		return (EReference)textPropertyActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDeviceAction()
	{
		return deviceActionEClass;
	}

	@Override
	public EAttribute getDeviceAction_DeviceIdentifier()
	{
		// Created with ID 10 after ElementWithPropertiesAction's features 6 to 9; unlike
		// DeviceCondition's identifier, it is optional.
		return (EAttribute)deviceActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getRuleCategory()
	{
		return ruleCategoryEEnum;
	}

	@Override
	public EDataType getNotEnabledException()
	{
		return notEnabledExceptionEDataType;
	}

	@Override
	public RulesFactory getRulesFactory()
	{
		// Casts the factory passed to the constructor back to RulesFactory.
		return (RulesFactory)getEFactoryInstance();
	}

	/**
	 * Whether the package contents have already been created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents()
	{
		// The instance flag turns every call after the first into a no-op, so a repeated call
		// cannot add a second set of classes and features to the package.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features; the numbers are the class and feature/operation IDs
		ruleSetEClass = createEClass(0);
		// Within each class, the order of these calls fixes the list positions the getters read.
		// For RuleSet, references 0 and 1 become situations and rules, and operations 0 to 4
		// become the add, remove and lookup operations.
		createEReference(ruleSetEClass, 0);
		createEReference(ruleSetEClass, 1);
		createEOperation(ruleSetEClass, 0);
		createEOperation(ruleSetEClass, 1);
		createEOperation(ruleSetEClass, 2);
		createEOperation(ruleSetEClass, 3);
		createEOperation(ruleSetEClass, 4);

		// Rule starts both ID ranges at 0, with seven attributes 0 to 6 and six operations 0 to 5;
		// IfThenElseRule below continues from 7 and 6.
		ruleEClass = createEClass(1);
		createEAttribute(ruleEClass, 0);
		createEAttribute(ruleEClass, 1);
		createEAttribute(ruleEClass, 2);
		createEAttribute(ruleEClass, 3);
		createEAttribute(ruleEClass, 4);
		createEAttribute(ruleEClass, 5);
		createEAttribute(ruleEClass, 6);
		createEOperation(ruleEClass, 0);
		createEOperation(ruleEClass, 1);
		createEOperation(ruleEClass, 2);
		createEOperation(ruleEClass, 3);
		createEOperation(ruleEClass, 4);
		createEOperation(ruleEClass, 5);

		// Error also starts at 0, with three attributes and no operations.
		errorEClass = createEClass(2);
		createEAttribute(errorEClass, 0);
		createEAttribute(errorEClass, 1);
		createEAttribute(errorEClass, 2);

		// SituationCondition is created before its supertypes, which works because supertypes are
		// attached only in initializePackageContents. Its IDs already assume the inherited
		// features 0 to 7 and inherited operations 0 to 5.
		situationConditionEClass = createEClass(3);
		createEReference(situationConditionEClass, 8);
		createEOperation(situationConditionEClass, 6);
		createEOperation(situationConditionEClass, 7);

		// References 7 to 9 and attribute 10 follow Rule's seven attributes, and operations 6 to
		// 14 follow Rule's six.
		ifThenElseRuleEClass = createEClass(4);
		createEReference(ifThenElseRuleEClass, 7);
		createEReference(ifThenElseRuleEClass, 8);
		createEReference(ifThenElseRuleEClass, 9);
		createEAttribute(ifThenElseRuleEClass, 10);
		createEOperation(ifThenElseRuleEClass, 6);
		createEOperation(ifThenElseRuleEClass, 7);
		createEOperation(ifThenElseRuleEClass, 8);
		createEOperation(ifThenElseRuleEClass, 9);
		createEOperation(ifThenElseRuleEClass, 10);
		createEOperation(ifThenElseRuleEClass, 11);
		createEOperation(ifThenElseRuleEClass, 12);
		createEOperation(ifThenElseRuleEClass, 13);
		createEOperation(ifThenElseRuleEClass, 14);

		// Attribute IDs start at 1 and the duration reference is 4, while its operations start at
		// 0.
		ifThenElseRuleElementEClass = createEClass(5);
		createEAttribute(ifThenElseRuleElementEClass, 1);
		createEAttribute(ifThenElseRuleElementEClass, 2);
		createEAttribute(ifThenElseRuleElementEClass, 3);
		createEReference(ifThenElseRuleElementEClass, 4);
		createEOperation(ifThenElseRuleElementEClass, 0);
		createEOperation(ifThenElseRuleElementEClass, 1);
		createEOperation(ifThenElseRuleElementEClass, 2);
		createEOperation(ifThenElseRuleElementEClass, 3);

		// Continues from IfThenElseRuleElement with attributes 5 and 6 and operations 4 and 5.
		conditionEClass = createEClass(6);
		createEAttribute(conditionEClass, 5);
		createEAttribute(conditionEClass, 6);
		createEOperation(conditionEClass, 4);
		createEOperation(conditionEClass, 5);

		// ModelPropertyCondition continues from Condition with attributes 7 and 8 and operation 6.
		modelPropertyConditionEClass = createEClass(7);
		createEAttribute(modelPropertyConditionEClass, 7);
		createEAttribute(modelPropertyConditionEClass, 8);
		createEOperation(modelPropertyConditionEClass, 6);

		// Continues from ModelPropertyCondition with reference 9, attributes 10 and 11 and
		// operations 7 to 13; the first of those operations becomes getPropertyType.
		numericPropertyConditionEClass = createEClass(8);
		createEReference(numericPropertyConditionEClass, 9);
		createEAttribute(numericPropertyConditionEClass, 10);
		createEAttribute(numericPropertyConditionEClass, 11);
		createEOperation(numericPropertyConditionEClass, 7);
		createEOperation(numericPropertyConditionEClass, 8);
		createEOperation(numericPropertyConditionEClass, 9);
		createEOperation(numericPropertyConditionEClass, 10);
		createEOperation(numericPropertyConditionEClass, 11);
		createEOperation(numericPropertyConditionEClass, 12);
		createEOperation(numericPropertyConditionEClass, 13);

		// Boolean and text property conditions list attribute 9 before reference 10, which matches
		// the order their getters read.
		booleanPropertyConditionEClass = createEClass(9);
		createEAttribute(booleanPropertyConditionEClass, 9);
		createEReference(booleanPropertyConditionEClass, 10);
		createEOperation(booleanPropertyConditionEClass, 7);
		createEOperation(booleanPropertyConditionEClass, 8);
		createEOperation(booleanPropertyConditionEClass, 9);

		textPropertyConditionEClass = createEClass(10);
		createEAttribute(textPropertyConditionEClass, 9);
		createEReference(textPropertyConditionEClass, 10);
		createEOperation(textPropertyConditionEClass, 7);
		createEOperation(textPropertyConditionEClass, 8);

		// RuleCondition and ModelPropertyCondition both continue from Condition's ID 6, so each
		// starts its own features at 7. IDs only have to be distinct along one class's inheritance
		// chain, not across sibling classes.
		ruleConditionEClass = createEClass(11);
		createEReference(ruleConditionEClass, 7);

		// Continues from RuleCondition's 7 with references 8 to 10, attribute 11 and operations 6
		// to 12.
		elementWithPropertiesConditionEClass = createEClass(12);
		createEReference(elementWithPropertiesConditionEClass, 8);
		createEReference(elementWithPropertiesConditionEClass, 9);
		createEReference(elementWithPropertiesConditionEClass, 10);
		createEAttribute(elementWithPropertiesConditionEClass, 11);
		createEOperation(elementWithPropertiesConditionEClass, 6);
		createEOperation(elementWithPropertiesConditionEClass, 7);
		createEOperation(elementWithPropertiesConditionEClass, 8);
		createEOperation(elementWithPropertiesConditionEClass, 9);
		createEOperation(elementWithPropertiesConditionEClass, 10);
		createEOperation(elementWithPropertiesConditionEClass, 11);
		createEOperation(elementWithPropertiesConditionEClass, 12);

		userInputConditionEClass = createEClass(13);
		createEOperation(userInputConditionEClass, 6);

		// Seven attributes 8 to 14, one per weekday, and no operations.
		dayOfWeekConditionEClass = createEClass(14);
		createEAttribute(dayOfWeekConditionEClass, 8);
		createEAttribute(dayOfWeekConditionEClass, 9);
		createEAttribute(dayOfWeekConditionEClass, 10);
		createEAttribute(dayOfWeekConditionEClass, 11);
		createEAttribute(dayOfWeekConditionEClass, 12);
		createEAttribute(dayOfWeekConditionEClass, 13);
		createEAttribute(dayOfWeekConditionEClass, 14);

		timeOfDayConditionEClass = createEClass(15);
		createEAttribute(timeOfDayConditionEClass, 8);
		createEAttribute(timeOfDayConditionEClass, 9);
		createEAttribute(timeOfDayConditionEClass, 10);
		createEAttribute(timeOfDayConditionEClass, 11);

		// Uses the same ID range 8 to 14 as DayOfWeekCondition, since both extend RuleCondition,
		// and adds operations 6 to 8.
		timeOfWeekConditionEClass = createEClass(16);
		createEAttribute(timeOfWeekConditionEClass, 8);
		createEAttribute(timeOfWeekConditionEClass, 9);
		createEAttribute(timeOfWeekConditionEClass, 10);
		createEAttribute(timeOfWeekConditionEClass, 11);
		createEAttribute(timeOfWeekConditionEClass, 12);
		createEAttribute(timeOfWeekConditionEClass, 13);
		createEAttribute(timeOfWeekConditionEClass, 14);
		createEOperation(timeOfWeekConditionEClass, 6);
		createEOperation(timeOfWeekConditionEClass, 7);
		createEOperation(timeOfWeekConditionEClass, 8);

		// A single attribute 12, after ElementWithPropertiesCondition's 8 to 11.
		deviceConditionEClass = createEClass(17);
		createEAttribute(deviceConditionEClass, 12);

		// Action continues from IfThenElseRuleElement with reference 5 and operations 4 to 8.
		actionEClass = createEClass(18);
		createEReference(actionEClass, 5);
		createEOperation(actionEClass, 4);
		createEOperation(actionEClass, 5);
		createEOperation(actionEClass, 6);
		createEOperation(actionEClass, 7);
		createEOperation(actionEClass, 8);

		// RuleAction adds only operation 9, after Action's 4 to 8.
		ruleActionEClass = createEClass(19);
		createEOperation(ruleActionEClass, 9);

		// Continues from RuleAction with attribute 6, references 7 to 9 and operations 10 to 15.
		elementWithPropertiesActionEClass = createEClass(20);
		createEAttribute(elementWithPropertiesActionEClass, 6);
		createEReference(elementWithPropertiesActionEClass, 7);
		createEReference(elementWithPropertiesActionEClass, 8);
		createEReference(elementWithPropertiesActionEClass, 9);
		createEOperation(elementWithPropertiesActionEClass, 10);
		createEOperation(elementWithPropertiesActionEClass, 11);
		createEOperation(elementWithPropertiesActionEClass, 12);
		createEOperation(elementWithPropertiesActionEClass, 13);
		createEOperation(elementWithPropertiesActionEClass, 14);
		createEOperation(elementWithPropertiesActionEClass, 15);

		// AddNotificationAction is a sibling of ElementWithPropertiesAction, so it reuses the same
		// starting points: attributes 6 to 13 and operations 10 to 16.
		addNotificationActionEClass = createEClass(21);
		createEAttribute(addNotificationActionEClass, 6);
		createEAttribute(addNotificationActionEClass, 7);
		createEAttribute(addNotificationActionEClass, 8);
		createEAttribute(addNotificationActionEClass, 9);
		createEAttribute(addNotificationActionEClass, 10);
		createEAttribute(addNotificationActionEClass, 11);
		createEAttribute(addNotificationActionEClass, 12);
		createEAttribute(addNotificationActionEClass, 13);
		createEOperation(addNotificationActionEClass, 10);
		createEOperation(addNotificationActionEClass, 11);
		createEOperation(addNotificationActionEClass, 12);
		createEOperation(addNotificationActionEClass, 13);
		createEOperation(addNotificationActionEClass, 14);
		createEOperation(addNotificationActionEClass, 15);
		createEOperation(addNotificationActionEClass, 16);

		// ModelPropertyAction extends Action directly and adds attributes 6 to 8 and operations 9
		// and 10.
		modelPropertyActionEClass = createEClass(22);
		createEAttribute(modelPropertyActionEClass, 6);
		createEAttribute(modelPropertyActionEClass, 7);
		createEAttribute(modelPropertyActionEClass, 8);
		createEOperation(modelPropertyActionEClass, 9);
		createEOperation(modelPropertyActionEClass, 10);

		// The three property action classes are siblings under ModelPropertyAction, and each gets
		// reference 9 and operation 11.
		textPropertyActionEClass = createEClass(23);
		createEReference(textPropertyActionEClass, 9);
		createEOperation(textPropertyActionEClass, 11);

		numericPropertyActionEClass = createEClass(24);
		createEReference(numericPropertyActionEClass, 9);
		createEOperation(numericPropertyActionEClass, 11);

		booleanPropertyActionEClass = createEClass(25);
		createEReference(booleanPropertyActionEClass, 9);
		createEOperation(booleanPropertyActionEClass, 11);

		// DeviceAction adds attribute 10 after ElementWithPropertiesAction's 6 to 9.
		deviceActionEClass = createEClass(26);
		createEAttribute(deviceActionEClass, 10);

		// Decorator has no features; Duration gets attribute 0 and IncludeInUndo gets none.
		decoratorEClass = createEClass(27);

		durationEClass = createEClass(28);
		createEAttribute(durationEClass, 0);

		includeInUndoEClass = createEClass(29);

		// The key and value become attributes 0 and 1.
		eStringToEBooleanMapEClass = createEClass(30);
		createEAttribute(eStringToEBooleanMapEClass, 0);
		createEAttribute(eStringToEBooleanMapEClass, 1);

		// Create enums
		ruleCategoryEEnum = createEEnum(31);

		// Create data types
		notEnabledExceptionEDataType = createEDataType(32);
	}

	/**
	 * Whether the package contents have already been initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents()
	{
		// Returns on any call after the first. The first call needs createPackageContents to have
		// run, since every getter used below reads the classes and lists it built.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("rules");
		// Name and prefix are both "rules". The namespace URI set next matches the string used by
		// the constructor and init, which keeps the registry key and the package's own nsURI
		// identical.
		setNsPrefix("rules");
		setNsURI("http://www.syrazo.de/models/Rules-2.3.ecore");

		// Obtain other dependent packages
		ModelComponentPackage theModelComponentPackage = (ModelComponentPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/modelcomponent-1.0.ecore");
		// These lookups return the dependency packages that init forced to initialize; the casts
		// require those packages to be registered as their package interfaces.
		PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/Properties-2.0.ecore");

		// Add type parameters
		addETypeParameter(this.modelPropertyActionEClass, "ValueType");

		// Add supertypes to classes
		ruleSetEClass.getESuperTypes().add(theModelComponentPackage.getModelComponent());
		// Rule and RuleSet extend ModelComponent, and IfThenElseRuleElement extends
		// ModelUsingComponent, so every rule, condition and action also inherits from the
		// dependency package.
		ruleEClass.getESuperTypes().add(theModelComponentPackage.getModelComponent());
		situationConditionEClass.getESuperTypes().add(this.getRuleCondition());
		ifThenElseRuleEClass.getESuperTypes().add(this.getRule());
		ifThenElseRuleElementEClass.getESuperTypes().add(theModelComponentPackage.getModelUsingComponent());
		// The resulting chains: Condition sits under IfThenElseRuleElement; RuleCondition and
		// ModelPropertyCondition sit under Condition; the numeric, boolean and text conditions sit
		// under ModelPropertyCondition; the situation, element, user input, day and time
		// conditions sit under RuleCondition; and DeviceCondition sits under
		// ElementWithPropertiesCondition.
		conditionEClass.getESuperTypes().add(this.getIfThenElseRuleElement());
		modelPropertyConditionEClass.getESuperTypes().add(this.getCondition());
		numericPropertyConditionEClass.getESuperTypes().add(this.getModelPropertyCondition());
		booleanPropertyConditionEClass.getESuperTypes().add(this.getModelPropertyCondition());
		textPropertyConditionEClass.getESuperTypes().add(this.getModelPropertyCondition());
		ruleConditionEClass.getESuperTypes().add(this.getCondition());
		elementWithPropertiesConditionEClass.getESuperTypes().add(this.getRuleCondition());
		userInputConditionEClass.getESuperTypes().add(this.getRuleCondition());
		dayOfWeekConditionEClass.getESuperTypes().add(this.getRuleCondition());
		timeOfDayConditionEClass.getESuperTypes().add(this.getRuleCondition());
		timeOfWeekConditionEClass.getESuperTypes().add(this.getRuleCondition());
		deviceConditionEClass.getESuperTypes().add(this.getElementWithPropertiesCondition());
		// The action chain: Action sits under IfThenElseRuleElement, RuleAction and
		// ModelPropertyAction under Action, ElementWithPropertiesAction and AddNotificationAction
		// under RuleAction, and DeviceAction under ElementWithPropertiesAction.
		actionEClass.getESuperTypes().add(this.getIfThenElseRuleElement());
		ruleActionEClass.getESuperTypes().add(this.getAction());
		elementWithPropertiesActionEClass.getESuperTypes().add(this.getRuleAction());
		addNotificationActionEClass.getESuperTypes().add(this.getRuleAction());
		modelPropertyActionEClass.getESuperTypes().add(this.getAction());
		// The three property actions get generic supertypes instead of plain ones, each binding
		// ModelPropertyAction's ValueType: EString for text, EDoubleObject for numeric and
		// EBooleanObject for boolean. The boxed types are needed because a Java type argument
		// cannot be primitive.
		EGenericType g1 = createEGenericType(this.getModelPropertyAction());
		EGenericType g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		textPropertyActionEClass.getEGenericSuperTypes().add(g1);
		// g1 and g2 are reused, but each createEGenericType call returns a new object, so no
		// EGenericType is shared between two supertypes.
		g1 = createEGenericType(this.getModelPropertyAction());
		g2 = createEGenericType(ecorePackage.getEDoubleObject());
		g1.getETypeArguments().add(g2);
		numericPropertyActionEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getModelPropertyAction());
		g2 = createEGenericType(ecorePackage.getEBooleanObject());
		g1.getETypeArguments().add(g2);
		booleanPropertyActionEClass.getEGenericSuperTypes().add(g1);
		deviceActionEClass.getESuperTypes().add(this.getElementWithPropertiesAction());
		// Duration and IncludeInUndo are the two Decorator subclasses.
		durationEClass.getESuperTypes().add(this.getDecorator());
		includeInUndoEClass.getESuperTypes().add(this.getDecorator());

		// Initialize classes, features, and operations; add parameters
		initEClass(ruleSetEClass, RuleSet.class, "RuleSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Transient and composite: the RuleSet contains its situations but leaves them out when
		// saving, while the rules list on the next line is saved. Both lists have upper bound -1,
		// meaning unbounded.
		initEReference(getRuleSet_Situations(), thePropertiesPackage.getSituationType(), null, "situations", null, 0, -1, RuleSet.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuleSet_Rules(), this.getRule(), null, "rules", null, 0, -1, RuleSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// A null return type makes an operation void, and every void operation here is declared
		// with bounds 0 and 1.
		EOperation op = initEOperation(getRuleSet__AddRule__Rule(), null, "addRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRule(), "rule", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getRuleSet__RemoveRule__Rule(), null, "removeRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRule(), "rule", 1, 1, IS_UNIQUE, IS_ORDERED);

		// Returns a single Rule, with bounds 0 and 1, for a required String ruleID.
		op = initEOperation(getRuleSet__GetRule__String(), this.getRule(), "getRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "ruleID", 1, 1, IS_UNIQUE, IS_ORDERED);

		// Both getRules overloads return Rule lists with upper bound -1. Their parameters are both
		// named category but are typed RuleCategory here and String in the next overload.
		op = initEOperation(getRuleSet__GetRules__RuleCategory(), this.getRule(), "getRules", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleCategory(), "category", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getRuleSet__GetRules__String(), this.getRule(), "getRules", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "category", 1, 1, IS_UNIQUE, IS_ORDERED);

		// IS_ABSTRACT keeps EMF's factory from creating Rule instances; IfThenElseRule is the only
		// concrete Rule subclass.
		initEClass(ruleEClass, Rule.class, "Rule", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRule_Title(), ecorePackage.getEString(), "title", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRule_Description(), ecorePackage.getEString(), "description", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRule_Active(), ecorePackage.getEBoolean(), "active", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Not flagged as ID, so EMF does not use this attribute to identify Rule objects within
		// resources.
		initEAttribute(getRule_Id(), ecorePackage.getEString(), "id", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRule_Category(), this.getRuleCategory(), "category", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1 marks createdAtTimestamp as required, the only such Rule attribute.
		initEAttribute(getRule_CreatedAtTimestamp(), ecorePackage.getELong(), "createdAtTimestamp", null, 1, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRule_CreatedBy(), ecorePackage.getEString(), "createdBy", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getRule__SetNewTitle__String(), null, "setNewTitle", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newTitle", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getRule__SetNewDescription__String(), null, "setNewDescription", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newDescription", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getRule__SetNewCategory__RuleCategory(), null, "setNewCategory", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleCategory(), "newCategory", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getRule__Activate(), null, "activate", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getRule__Deactivate(), null, "deactivate", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The parameter is typed EJavaObject, so it accepts any Java object.
		op = initEOperation(getRule__StartAllModelComponents__Object(), null, "startAllModelComponents", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "modelComponent", 1, 1, IS_UNIQUE, IS_ORDERED);

		// The class is named with its full package because the simple name Error would resolve to
		// java.lang.Error, which every Java file imports implicitly.
		initEClass(errorEClass, de.syrazo.models.rules.Error.class, "Error", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getError_Timestamp(), ecorePackage.getELong(), "timestamp", null, 1, 1, de.syrazo.models.rules.Error.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getError_TechnicalMessage(), ecorePackage.getEString(), "technicalMessage", null, 1, 1, de.syrazo.models.rules.Error.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getError_UserMessage(), ecorePackage.getEString(), "userMessage", null, 1, 1, de.syrazo.models.rules.Error.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(situationConditionEClass, SituationCondition.class, "SituationCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment of map entries gives each SituationCondition a String-to-Boolean map; unlike
		// RuleSet.situations, this one is not transient and is saved.
		initEReference(getSituationCondition_Situations(), this.getEStringToEBooleanMap(), null, "situations", null, 0, -1, SituationCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getSituationCondition__Activate__String(), null, "activate", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "situationIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getSituationCondition__Deactivate__String(), null, "deactivate", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "situationIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ifThenElseRuleEClass, IfThenElseRule.class, "IfThenElseRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 declares at least one condition, and the next line likewise declares at
		// least one then action, while else may be empty. The third argument names
		// RuleCondition.rule as the opposite end.
		initEReference(getIfThenElseRule_If(), this.getRuleCondition(), this.getRuleCondition_Rule(), "if", null, 1, -1, IfThenElseRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The then and else lists have no opposite, so a contained action is not linked back to
		// its rule by a reference.
		initEReference(getIfThenElseRule_Then(), this.getRuleAction(), null, "then", null, 1, -1, IfThenElseRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIfThenElseRule_Else(), this.getRuleAction(), null, "else", null, 0, -1, IfThenElseRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIfThenElseRule_LastIfFulfilledTimestamp(), ecorePackage.getELong(), "lastIfFulfilledTimestamp", null, 1, 1, IfThenElseRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEOperation(getIfThenElseRule__ExecuteThenActions(), null, "executeThenActions", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getIfThenElseRule__UndoThenActions(), null, "undoThenActions", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getIfThenElseRule__ExecuteElseActions(), null, "executeElseActions", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getIfThenElseRule__AddIfCondition__RuleCondition(), null, "addIfCondition", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleCondition(), "condition", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getIfThenElseRule__RemoveIfCondition__RuleCondition(), null, "removeIfCondition", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleCondition(), "condition", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getIfThenElseRule__AddThenAction__RuleAction(), null, "addThenAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleAction(), "action", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getIfThenElseRule__RemoveThenAction__RuleAction(), null, "removeThenAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleAction(), "action", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getIfThenElseRule__AddElseAction__RuleAction(), null, "addElseAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleAction(), "action", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getIfThenElseRule__RemoveElseAction__RuleAction(), null, "removeElseAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleAction(), "action", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ifThenElseRuleElementEClass, IfThenElseRuleElement.class, "IfThenElseRuleElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A required String id at position 0.
		initEAttribute(getIfThenElseRuleElement_Id(), ecorePackage.getEString(), "id", null, 1, 1, IfThenElseRuleElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIfThenElseRuleElement_FriendlyName(), ecorePackage.getEString(), "friendlyName", null, 0, 1, IfThenElseRuleElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "true" means a new element starts enabled. The enable and disable
		// bodies in the annotations return early when the flag is already in the requested state.
		initEAttribute(getIfThenElseRuleElement_Enabled(), ecorePackage.getEBoolean(), "enabled", "true", 1, 1, IfThenElseRuleElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIfThenElseRuleElement_Duration(), this.getDuration(), null, "duration", null, 0, 1, IfThenElseRuleElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Returns a required String with bounds 1 and 1, rather than the 0 and 1 used for void
		// operations.
		initEOperation(getIfThenElseRuleElement__GetOrGenerateID(), ecorePackage.getEString(), "getOrGenerateID", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getIfThenElseRuleElement__Enable(), null, "enable", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getIfThenElseRuleElement__Disable(), null, "disable", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getIfThenElseRuleElement__SetDurationMillis__long(), null, "setDurationMillis", 0, 1, IS_UNIQUE, IS_ORDERED);
		// A long parameter with lower bound 0.
		addEParameter(op, ecorePackage.getELong(), "durationMillis", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(conditionEClass, Condition.class, "Condition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Transient, so it is not saved, whereas active on the next line is.
		initEAttribute(getCondition_Fulfilled(), ecorePackage.getEBoolean(), "fulfilled", null, 0, 1, Condition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCondition_Active(), ecorePackage.getEBoolean(), "active", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEOperation(getCondition__Activate(), null, "activate", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getCondition__Deactivate(), null, "deactivate", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(modelPropertyConditionEClass, ModelPropertyCondition.class, "ModelPropertyCondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModelPropertyCondition_PropertyName(), ecorePackage.getEString(), "propertyName", null, 1, 1, ModelPropertyCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModelPropertyCondition_PropertyNamespaceURI(), ecorePackage.getEString(), "propertyNamespaceURI", null, 1, 1, ModelPropertyCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getModelPropertyCondition__SetElementWithProperties__ElementWithProperties(), null, "setElementWithProperties", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, thePropertiesPackage.getElementWithProperties(), "newElementWithProperties", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(numericPropertyConditionEClass, NumericPropertyCondition.class, "NumericPropertyCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-composite, with bounds 0 and 1 and the numeric list on
		// ElementWithPropertiesCondition as opposite; EMF sets it when the condition is added to
		// that list.
		initEReference(getNumericPropertyCondition_ElementWithPropertiesCondition(), this.getElementWithPropertiesCondition(), this.getElementWithPropertiesCondition_NumericPropertyConditions(), "elementWithPropertiesCondition", null, 0, 1, NumericPropertyCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNumericPropertyCondition_RangeStart(), ecorePackage.getEDouble(), "rangeStart", null, 0, 1, NumericPropertyCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNumericPropertyCondition_RangeEnd(), ecorePackage.getEDouble(), "rangeEnd", null, 0, 1, NumericPropertyCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRangeStart__double(), null, "setNewRangeStart", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Each double range setter takes a required double, and setNewRange below takes start and
		// end in that order.
		addEParameter(op, ecorePackage.getEDouble(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRangeEnd__double(), null, "setNewRangeEnd", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRange__double_double(), null, "setNewRange", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newStart", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newEnd", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRangeStartString__String(), null, "setNewRangeStartString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRangeEndString__String(), null, "setNewRangeEndString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRangeString__String_String(), null, "setNewRangeString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newStart", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newEnd", 1, 1, IS_UNIQUE, IS_ORDERED);

		// initEOperation first receives a null type, and the return type is set afterwards:
		// NumberPropertyType with g2 as its argument, which acts as a wildcard because it was
		// created without a classifier.
		op = initEOperation(getNumericPropertyCondition__GetPropertyType(), null, "getPropertyType", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(thePropertiesPackage.getNumberPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(booleanPropertyConditionEClass, BooleanPropertyCondition.class, "BooleanPropertyCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBooleanPropertyCondition_ExpectedValue(), ecorePackage.getEBoolean(), "expectedValue", null, 1, 1, BooleanPropertyCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBooleanPropertyCondition_ElementWithPropertiesCondition(), this.getElementWithPropertiesCondition(), this.getElementWithPropertiesCondition_BooleanPropertyConditions(), "elementWithPropertiesCondition", null, 0, 1, BooleanPropertyCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getBooleanPropertyCondition__SetNewExpectedValue__boolean(), null, "setNewExpectedValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Both expected-value setters take a parameter with lower bound 0, one boolean and one
		// String.
		addEParameter(op, ecorePackage.getEBoolean(), "newExpectedValue", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getBooleanPropertyCondition__SetNewExpectedValueString__String(), null, "setNewExpectedValueString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newExpectedValue", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Boolean and text property types are plain classifiers, so no generic type is built for
		// these returns.
		initEOperation(getBooleanPropertyCondition__GetPropertyType(), thePropertiesPackage.getBooleanPropertyType(), "getPropertyType", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(textPropertyConditionEClass, TextPropertyCondition.class, "TextPropertyCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTextPropertyCondition_ExpectedValue(), ecorePackage.getEString(), "expectedValue", null, 0, 1, TextPropertyCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTextPropertyCondition_ElementWithPropertiesCondition(), this.getElementWithPropertiesCondition(), this.getElementWithPropertiesCondition_TextPropertyConditions(), "elementWithPropertiesCondition", null, 0, 1, TextPropertyCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getTextPropertyCondition__SetNewExpectedValue__String(), null, "setNewExpectedValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newExpectedValue", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getTextPropertyCondition__GetPropertyType(), thePropertiesPackage.getTextPropertyType(), "getPropertyType", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ruleConditionEClass, RuleCondition.class, "RuleCondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and 1, with IfThenElseRule.if as opposite; it is not composite, so the
		// condition does not own the rule.
		initEReference(getRuleCondition_Rule(), this.getIfThenElseRule(), this.getIfThenElseRule_If(), "rule", null, 0, 1, RuleCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementWithPropertiesConditionEClass, ElementWithPropertiesCondition.class, "ElementWithPropertiesCondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The three lists are composite with upper bound -1, and each names the matching container
		// reference on the contained class as its opposite.
		initEReference(getElementWithPropertiesCondition_NumericPropertyConditions(), this.getNumericPropertyCondition(), this.getNumericPropertyCondition_ElementWithPropertiesCondition(), "numericPropertyConditions", null, 0, -1, ElementWithPropertiesCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElementWithPropertiesCondition_BooleanPropertyConditions(), this.getBooleanPropertyCondition(), this.getBooleanPropertyCondition_ElementWithPropertiesCondition(), "booleanPropertyConditions", null, 0, -1, ElementWithPropertiesCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElementWithPropertiesCondition_TextPropertyConditions(), this.getTextPropertyCondition(), this.getTextPropertyCondition_ElementWithPropertiesCondition(), "textPropertyConditions", null, 0, -1, ElementWithPropertiesCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A required String with bounds 1 and 1.
		initEAttribute(getElementWithPropertiesCondition_ElementQuery(), ecorePackage.getEString(), "elementQuery", null, 1, 1, ElementWithPropertiesCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__AddNumericPropertyCondition__NumericPropertyCondition(), null, "addNumericPropertyCondition", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getNumericPropertyCondition(), "condition", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__RemoveNumericPropertyCondition__NumericPropertyCondition(), null, "removeNumericPropertyCondition", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getNumericPropertyCondition(), "condition", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__AddBooleanPropertyCondition__BooleanPropertyCondition(), null, "addBooleanPropertyCondition", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getBooleanPropertyCondition(), "condition", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__RemoveBooleanPropertyCondition__BooleanPropertyCondition(), null, "removeBooleanPropertyCondition", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getBooleanPropertyCondition(), "condition", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__AddTextPropertyCondition__TextPropertyCondition(), null, "addTextPropertyCondition", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getTextPropertyCondition(), "condition", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__RemoveTextPropertyCondition__TextPropertyCondition(), null, "removeTextPropertyCondition", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getTextPropertyCondition(), "condition", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Void and parameterless.
		initEOperation(getElementWithPropertiesCondition__CheckFulfillment(), null, "checkFulfillment", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(userInputConditionEClass, UserInputCondition.class, "UserInputCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEOperation(getUserInputCondition__UserInputReceived(), null, "userInputReceived", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(dayOfWeekConditionEClass, DayOfWeekCondition.class, "DayOfWeekCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Here the seven weekday attributes are single optional booleans, unlike the 48-entry
		// lists of TimeOfWeekCondition.
		initEAttribute(getDayOfWeekCondition_Monday(), ecorePackage.getEBoolean(), "monday", null, 0, 1, DayOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Tuesday(), ecorePackage.getEBoolean(), "tuesday", null, 0, 1, DayOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Wednesday(), ecorePackage.getEBoolean(), "wednesday", null, 0, 1, DayOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Thursday(), ecorePackage.getEBoolean(), "thursday", null, 0, 1, DayOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Friday(), ecorePackage.getEBoolean(), "friday", null, 0, 1, DayOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Saturday(), ecorePackage.getEBoolean(), "saturday", null, 0, 1, DayOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Sunday(), ecorePackage.getEBoolean(), "sunday", null, 0, 1, DayOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(timeOfDayConditionEClass, TimeOfDayCondition.class, "TimeOfDayCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// All four are ints; the hours are required and the minutes optional.
		initEAttribute(getTimeOfDayCondition_StartHour(), ecorePackage.getEInt(), "startHour", null, 1, 1, TimeOfDayCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimeOfDayCondition_StartMinute(), ecorePackage.getEInt(), "startMinute", null, 0, 1, TimeOfDayCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimeOfDayCondition_EndHour(), ecorePackage.getEInt(), "endHour", null, 1, 1, TimeOfDayCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimeOfDayCondition_EndMinute(), ecorePackage.getEInt(), "endMinute", null, 0, 1, TimeOfDayCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(timeOfWeekConditionEClass, TimeOfWeekCondition.class, "TimeOfWeekCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 48 and 48 fix the list length. !IS_UNIQUE is needed because a unique list could
		// hold true and false at most once each, while 48 entries must repeat them.
		initEAttribute(getTimeOfWeekCondition_Monday(), ecorePackage.getEBoolean(), "monday", null, 48, 48, TimeOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Tuesday(), ecorePackage.getEBoolean(), "tuesday", null, 48, 48, TimeOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Wednesday(), ecorePackage.getEBoolean(), "wednesday", null, 48, 48, TimeOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Thursday(), ecorePackage.getEBoolean(), "thursday", null, 48, 48, TimeOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Friday(), ecorePackage.getEBoolean(), "friday", null, 48, 48, TimeOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Saturday(), ecorePackage.getEBoolean(), "saturday", null, 48, 48, TimeOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Sunday(), ecorePackage.getEBoolean(), "sunday", null, 48, 48, TimeOfWeekCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getTimeOfWeekCondition__SetActiveAt__int_int_boolean_boolean(), null, "setActiveAt", 0, 1, IS_UNIQUE, IS_ORDERED);
		// All four setActiveAt parameters have lower bound 0: dayOfWeek and hourOfDay are ints,
		// and firstHalfOfHour and newState are booleans.
		addEParameter(op, ecorePackage.getEInt(), "dayOfWeek", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "hourOfDay", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "firstHalfOfHour", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "newState", 0, 1, IS_UNIQUE, IS_ORDERED);

		// setActiveDay takes a day and a state, and setActiveHour takes an hour and a state; all
		// their parameters have lower bound 0.
		op = initEOperation(getTimeOfWeekCondition__SetActiveDay__int_boolean(), null, "setActiveDay", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "dayOfWeek", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "newState", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getTimeOfWeekCondition__SetActiveHour__int_boolean(), null, "setActiveHour", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "hourOfDay", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "newState", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(deviceConditionEClass, DeviceCondition.class, "DeviceCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A required String here, whereas the same attribute is optional on DeviceAction.
		initEAttribute(getDeviceCondition_DeviceIdentifier(), ecorePackage.getEString(), "deviceIdentifier", null, 1, 1, DeviceCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(actionEClass, Action.class, "Action", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Composite with bounds 0 and 1; containing an IncludeInUndo here is what the annotations
		// describe as marking the action for undo.
		initEReference(getAction_IncludeInUndo(), this.getIncludeInUndo(), null, "includeInUndo", null, 0, 1, Action.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getAction__Execute(), null, "execute", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Declares NotEnabledException as thrown by execute, using the data type created last in
		// createPackageContents.
		addEException(op, this.getNotEnabledException());

		initEOperation(getAction__Undo(), null, "undo", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getAction__Cancel(), null, "cancel", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getAction__SetIncludeInUndo__boolean(), null, "setIncludeInUndo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Returns EBoolean with bounds 0 and 1.
		initEOperation(getAction__IsIncludeInUndo(), ecorePackage.getEBoolean(), "isIncludeInUndo", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ruleActionEClass, RuleAction.class, "RuleAction", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Returns an IfThenElseRule rather than a general Rule.
		initEOperation(getRuleAction__GetRule(), this.getIfThenElseRule(), "getRule", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Concrete, unlike ElementWithPropertiesCondition, which is abstract.
		initEClass(elementWithPropertiesActionEClass, ElementWithPropertiesAction.class, "ElementWithPropertiesAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElementWithPropertiesAction_ElementQuery(), ecorePackage.getEString(), "elementQuery", null, 1, 1, ElementWithPropertiesAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite lists with upper bound -1, each paired with the container reference on the
		// contained action class.
		initEReference(getElementWithPropertiesAction_NumericPropertyActions(), this.getNumericPropertyAction(), this.getNumericPropertyAction_ElementWithPropertiesAction(), "numericPropertyActions", null, 0, -1, ElementWithPropertiesAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElementWithPropertiesAction_BooleanPropertyActions(), this.getBooleanPropertyAction(), this.getBooleanPropertyAction_ElementWithPropertiesAction(), "booleanPropertyActions", null, 0, -1, ElementWithPropertiesAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElementWithPropertiesAction_TextPropertyActions(), this.getTextPropertyAction(), this.getTextPropertyAction_ElementWithPropertiesAction(), "textPropertyActions", null, 0, -1, ElementWithPropertiesAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__AddNumericPropertyAction__NumericPropertyAction(), null, "addNumericPropertyAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The add and remove parameters on the action side all have lower bound 0.
		addEParameter(op, this.getNumericPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__RemoveNumericPropertyAction__NumericPropertyAction(), null, "removeNumericPropertyAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getNumericPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__AddBooleanPropertyAction__BooleanPropertyAction(), null, "addBooleanPropertyAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getBooleanPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__RemoveBooleanPropertyAction__BooleanPropertyAction(), null, "removeBooleanPropertyAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getBooleanPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__AddTextPropertyAction__TextPropertyAction(), null, "addTextPropertyAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getTextPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__RemoveTextPropertyAction__TextPropertyAction(), null, "removeTextPropertyAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getTextPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(addNotificationActionEClass, AddNotificationAction.class, "AddNotificationAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAddNotificationAction_NotificationText(), ecorePackage.getEString(), "notificationText", null, 0, 1, AddNotificationAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// hccNotification defaults to "true" and is required; sms and email are also required but
		// have no default literal.
		initEAttribute(getAddNotificationAction_HccNotification(), ecorePackage.getEBoolean(), "hccNotification", "true", 1, 1, AddNotificationAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAddNotificationAction_HccNotificationReceiver(), ecorePackage.getEString(), "hccNotificationReceiver", null, 0, 1, AddNotificationAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient and multi-valued with upper bound -1, so it is not saved with the model.
		initEAttribute(getAddNotificationAction_AvailableHccNotificationReceivers(), ecorePackage.getEString(), "availableHccNotificationReceivers", null, 0, -1, AddNotificationAction.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAddNotificationAction_Sms(), ecorePackage.getEBoolean(), "sms", null, 1, 1, AddNotificationAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAddNotificationAction_SmsReceiver(), ecorePackage.getEString(), "smsReceiver", null, 0, 1, AddNotificationAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAddNotificationAction_Email(), ecorePackage.getEBoolean(), "email", null, 1, 1, AddNotificationAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAddNotificationAction_EmailReceiver(), ecorePackage.getEString(), "emailReceiver", null, 0, 1, AddNotificationAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getAddNotificationAction__SetNewNotificationText__String(), null, "setNewNotificationText", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newNotificationText", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getAddNotificationAction__SetIsHccNotification__boolean(), null, "setIsHccNotification", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The three flag setters take required booleans, and the receiver setters below take
		// required Strings.
		addEParameter(op, ecorePackage.getEBoolean(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getAddNotificationAction__SetIsEmailNotification__boolean(), null, "setIsEmailNotification", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getAddNotificationAction__SetIsSmsNotification__boolean(), null, "setIsSmsNotification", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getAddNotificationAction__SetNewHccNotificationReceiver__String(), null, "setNewHccNotificationReceiver", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "receiver", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getAddNotificationAction__SetNewEmailReceiver__String(), null, "setNewEmailReceiver", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "receiver", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getAddNotificationAction__SetNewSmsReceiver__String(), null, "setNewSmsReceiver", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "receiver", 1, 1, IS_UNIQUE, IS_ORDERED);

		// Abstract, with the ValueType parameter added before the supertypes were wired.
		initEClass(modelPropertyActionEClass, ModelPropertyAction.class, "ModelPropertyAction", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An optional String, while propertyName and propertyNamespaceURI are required.
		initEAttribute(getModelPropertyAction_ValueToSet(), ecorePackage.getEString(), "valueToSet", null, 0, 1, ModelPropertyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModelPropertyAction_PropertyName(), ecorePackage.getEString(), "propertyName", null, 1, 1, ModelPropertyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModelPropertyAction_PropertyNamespaceURI(), ecorePackage.getEString(), "propertyNamespaceURI", null, 1, 1, ModelPropertyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getModelPropertyAction__SetNewValueToSet__String(), null, "setNewValueToSet", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newValueToSet", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getModelPropertyAction__SetElementWithProperties__ElementWithProperties(), null, "setElementWithProperties", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, thePropertiesPackage.getElementWithProperties(), "newElementWithProperties", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(textPropertyActionEClass, TextPropertyAction.class, "TextPropertyAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTextPropertyAction_ElementWithPropertiesAction(), this.getElementWithPropertiesAction(), this.getElementWithPropertiesAction_TextPropertyActions(), "elementWithPropertiesAction", null, 0, 1, TextPropertyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEOperation(getTextPropertyAction__GetPropertyType(), thePropertiesPackage.getTextPropertyType(), "getPropertyType", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(numericPropertyActionEClass, NumericPropertyAction.class, "NumericPropertyAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNumericPropertyAction_ElementWithPropertiesAction(), this.getElementWithPropertiesAction(), this.getElementWithPropertiesAction_NumericPropertyActions(), "elementWithPropertiesAction", null, 0, 1, NumericPropertyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The same generic return as NumericPropertyCondition: NumberPropertyType with a wildcard
		// argument.
		op = initEOperation(getNumericPropertyAction__GetPropertyType(), null, "getPropertyType", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(thePropertiesPackage.getNumberPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(booleanPropertyActionEClass, BooleanPropertyAction.class, "BooleanPropertyAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBooleanPropertyAction_ElementWithPropertiesAction(), this.getElementWithPropertiesAction(), this.getElementWithPropertiesAction_BooleanPropertyActions(), "elementWithPropertiesAction", null, 0, 1, BooleanPropertyAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEOperation(getBooleanPropertyAction__GetPropertyType(), thePropertiesPackage.getBooleanPropertyType(), "getPropertyType", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(deviceActionEClass, DeviceAction.class, "DeviceAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDeviceAction_DeviceIdentifier(), ecorePackage.getEString(), "deviceIdentifier", null, 0, 1, DeviceAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(decoratorEClass, Decorator.class, "Decorator", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(durationEClass, Duration.class, "Duration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDuration_LengthMillis(), ecorePackage.getELong(), "lengthMillis", null, 1, 1, Duration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(includeInUndoEClass, IncludeInUndo.class, "IncludeInUndo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Map.Entry is the instance class, which together with the key and value features is how
		// EMF recognizes a map entry class.
		initEClass(eStringToEBooleanMapEClass, Map.Entry.class, "EStringToEBooleanMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToEBooleanMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The value uses the boxed Boolean type with lower bound 1.
		initEAttribute(getEStringToEBooleanMap_Value(), ecorePackage.getEBooleanObject(), "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(ruleCategoryEEnum, RuleCategory.class, "RuleCategory");
		// Literals are added in COMFORT, ECO, SECURITY order, which sets their order in the enum's
		// literal list.
		addEEnumLiteral(ruleCategoryEEnum, RuleCategory.COMFORT);
		addEEnumLiteral(ruleCategoryEEnum, RuleCategory.ECO);
		addEEnumLiteral(ruleCategoryEEnum, RuleCategory.SECURITY);

		// Initialize data types
		initEDataType(notEnabledExceptionEDataType, NotEnabledException.class, "NotEnabledException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.syrazo.de/models/Rules-2.3.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/GenModel
		createGenModelAnnotations();
		// Definition
		createDefinitionAnnotations();
		// Situation
		createSituationAnnotations();
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
	 */
	protected void createGenModelAnnotations()
	{
		// Each addAnnotation call below attaches key/value pairs, given as alternating strings in
		// the array, to one meta-object under this source; the keys used here are documentation
		// and body.
		String source = "http://www.eclipse.org/emf/2002/GenModel";			
		addAnnotation
		  (getRuleSet_Rules(), 
		   source, 
		   new String[] {
			 "documentation", "Contains all Rules."
		   });	
		// Documentation for classes, features, operations and parameters is mixed in one sequence,
		// and each call reaches its target through the getters, so it relies on the positions set
		// up earlier.
		addAnnotation
		  (ruleEClass, 
		   source, 
		   new String[] {
			 "documentation", "Abstract type, represents a rule of some kind."
		   });	
		addAnnotation
		  (getRule__SetNewTitle__String(), 
		   source, 
		   new String[] {
			 "documentation", "Sets a new title in the rule."
		   });	
		// Parameters are reached through their operation's parameter list and cast to
		// ENamedElement, which addAnnotation takes. Index 0 exists only because
		// initializePackageContents added the parameter before calling this method.
		addAnnotation
		  ((ENamedElement)getRule__SetNewTitle__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "New title to set in the rule."
		   });	
		addAnnotation
		  (getRule__SetNewDescription__String(), 
		   source, 
		   new String[] {
			 "documentation", "Sets a new description in the rule."
		   });	
		addAnnotation
		  ((ENamedElement)getRule__SetNewDescription__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "New description to set in the rule."
		   });	
		addAnnotation
		  (getRule__Activate(), 
		   source, 
		   new String[] {
			 "documentation", "Activates this rule. An active rule is exhibiting its programmed behavior, meaning that it monitors its conditions and is ready to execute its effect, if the conditions are fulfilled."
		   });	
		addAnnotation
		  (getRule__Deactivate(), 
		   source, 
		   new String[] {
			 "documentation", "Deactivates this rule. The rule should stop any functionality and should not execute any actions after deactivation."
		   });	
		addAnnotation
		  (getRule_Title(), 
		   source, 
		   new String[] {
			 "documentation", "The title of the rule."
		   });	
		addAnnotation
		  (getRule_Description(), 
		   source, 
		   new String[] {
			 "documentation", "The description of the rule."
		   });	
		addAnnotation
		  (getRule_Active(), 
		   source, 
		   new String[] {
			 "documentation", "Indicates if the rule is active."
		   });	
		addAnnotation
		  (getRule_Id(), 
		   source, 
		   new String[] {
			 "documentation", "The unique id of the rule."
		   });	
		addAnnotation
		  (getRule_Category(), 
		   source, 
		   new String[] {
			 "documentation", "The category of the rule."
		   });	
		addAnnotation
		  (getRule_CreatedBy(), 
		   source, 
		   new String[] {
			 "documentation", "The unique id of the rule."
		   });	
		addAnnotation
		  (getError_Timestamp(), 
		   source, 
		   new String[] {
			 "documentation", "milliseconds timestamp of the error."
		   });	
		addAnnotation
		  (getError_TechnicalMessage(), 
		   source, 
		   new String[] {
			 "documentation", "message of the error."
		   });	
		addAnnotation
		  (getError_UserMessage(), 
		   source, 
		   new String[] {
			 "documentation", "message of the error."
		   });	
		addAnnotation
		  (ifThenElseRuleEClass, 
		   source, 
		   new String[] {
			 "documentation", "Represents a simple if-then-else rule."
		   });	
		addAnnotation
		  (getIfThenElseRule__ExecuteThenActions(), 
		   source, 
		   new String[] {
			 "documentation", "executes all actions held in the \"then\" part of this rule, regardless of the conditions' fulfillment"
		   });	
		addAnnotation
		  (getIfThenElseRule__UndoThenActions(), 
		   source, 
		   new String[] {
			 "documentation", "undoes all actions held in the \"then\" part of this rule, regardless of the conditions' fulfillment"
		   });	
		addAnnotation
		  (getIfThenElseRule__ExecuteElseActions(), 
		   source, 
		   new String[] {
			 "documentation", "executes all actions held in the \"else\" part of this rule, regardless of the conditions' fulfillment"
		   });	
		addAnnotation
		  (getIfThenElseRule__AddIfCondition__RuleCondition(), 
		   source, 
		   new String[] {
			 "documentation", "Adds a new condition to the 'if' part of this rule."
		   });	
		addAnnotation
		  (getIfThenElseRule__AddThenAction__RuleAction(), 
		   source, 
		   new String[] {
			 "documentation", "Adds a new 'then' action."
		   });	
		addAnnotation
		  (getIfThenElseRule__AddElseAction__RuleAction(), 
		   source, 
		   new String[] {
			 "documentation", "Adds a new 'else' action."
		   });	
		addAnnotation
		  (getIfThenElseRule_If(), 
		   source, 
		   new String[] {
			 "documentation", "The conditions of the rule."
		   });	
		addAnnotation
		  (getIfThenElseRule_Then(), 
		   source, 
		   new String[] {
			 "documentation", "The Actions that will performed if the condition is fulfill."
		   });	
		addAnnotation
		  (getIfThenElseRule_Else(), 
		   source, 
		   new String[] {
			 "documentation", "The Actions that will performed if the condition is not fulfill."
		   });	
		addAnnotation
		  (ifThenElseRuleElementEClass, 
		   source, 
		   new String[] {
			 "documentation", "Abstract type, characterizes elements of an 'IfThenElseRule'."
		   });	
		// The body keeps an existing id. Otherwise, inside a block synchronized on the element, it
		// builds one from a random integer below 10000 and the current time in milliseconds,
		// joined by an underscore; Math.random() returning 0.12345, for example, gives 1234 as the
		// first part.
		addAnnotation
		  (getIfThenElseRuleElement__GetOrGenerateID(), 
		   source, 
		   new String[] {
			 "documentation", "Returns the 'id' of this rule element. If no 'id' is set yet, a unique identifier is generated, set and returned.",
			 "body", "synchronized (this) {\r\n      if (this.id != null) {\r\n\t\treturn this.id;\r\n\t}\r\n\tsetId(MessageFormat.format(\"{0}_{1}\", Integer.valueOf((int) (Math.random() * 10000)), Long.valueOf(System.currentTimeMillis())));\r\n\treturn this.id;\r\n}"
		   });	
		// The enable and disable bodies are guarded, so repeating a call does nothing; otherwise
		// they set the flag and then call enabled() or disabled().
		addAnnotation
		  (getIfThenElseRuleElement__Enable(), 
		   source, 
		   new String[] {
			 "documentation", "Enables this element.",
			 "body", "synchronized(this){\r\n\tif (isEnabled()) {\r\n\t\treturn;\r\n\t}\r\n\tsetEnabled(true);\r\n\tenabled();\r\n}"
		   });	
		addAnnotation
		  (getIfThenElseRuleElement__Disable(), 
		   source, 
		   new String[] {
			 "documentation", "Disables this element.",
			 "body", "synchronized(this) {\r\n\tif (!isEnabled()) {\r\n\t\treturn;\r\n\t}\r\n\tsetEnabled(false);\r\n\tdisabled();\r\n}"
		   });	
		addAnnotation
		  (getIfThenElseRuleElement__SetDurationMillis__long(), 
		   source, 
		   new String[] {
			 "documentation", "Sets a new duration for this element, expressed in milliseconds. If the duration parameter is 0 or less, the element will have no duration."
		   });	
		addAnnotation
		  (getIfThenElseRuleElement_Id(), 
		   source, 
		   new String[] {
			 "documentation", "Identifier of this model element, unique within the model."
		   });	
		addAnnotation
		  (getIfThenElseRuleElement_FriendlyName(), 
		   source, 
		   new String[] {
			 "documentation", "Human readable name of this rule element."
		   });	
		addAnnotation
		  (getIfThenElseRuleElement_Enabled(), 
		   source, 
		   new String[] {
			 "documentation", "Indicates whether this element of a rule is enabled. A rule element must be enabled before it can be used in a rule. For example, a condition that is not enabled cannot be activated. An action that is not enabled, cannot be executed. The 'enabled' attribute thus allows to \"turn off\" parts of rules, e.g. when the user requests it."
		   });	
		// In the activate body, activateHook runs before setActive(true), so a hook that throws
		// leaves the condition inactive. The deactivate body clears active, and fulfilled when
		// set, in a finally block even when deactivateHook throws.
		addAnnotation
		  (getCondition__Activate(), 
		   source, 
		   new String[] {
			 "documentation", "Activates this rule. An active rule is exhibiting its programmed behavior, meaning that it monitors its conditions and is ready to execute its effect, if the conditions are fulfilled.",
			 "body", "if (isActive()) {\r\n\t// nothing to do\r\n\treturn;\r\n}\r\nactivateHook();\r\nsetActive(true);\r\nConditionImpl.LOG.debug(getClass().getSimpleName() + \" activated\");"
		   });	
		addAnnotation
		  (getCondition__Deactivate(), 
		   source, 
		   new String[] {
			 "documentation", "Deactivates this rule. The rule should stop any functionality and should not execute any actions after deactivation.",
			 "body", "if (!isActive()) {\r\n\t// nothing to do\r\n\treturn;\r\n}\r\ntry {\r\n\tdeactivateHook();\r\n}\r\nfinally {\r\n\t// mark as inactive in any case\r\n\tsetActive(false);\r\n\t// mark as no longer fulfilled\r\n\tif (isFulfilled()) {\r\n\t\tsetFulfilledAndUpdateTimestamp(false);\r\n\t}\r\n\tConditionImpl.LOG.debug(getClass().getSimpleName() + \" deactivated\");\r\n}"
		   });	
		addAnnotation
		  (getCondition_Fulfilled(), 
		   source, 
		   new String[] {
			 "documentation", "indicates if the condition is fulfilled or not"
		   });	
		addAnnotation
		  (getCondition_Active(), 
		   source, 
		   new String[] {
			 "documentation", "Indicates if the rule is active."
		   });	
		// The three string range bodies delegate to the double setters through getDouble.
		addAnnotation
		  (getNumericPropertyCondition__SetNewRangeStartString__String(), 
		   source, 
		   new String[] {
			 "body", "setNewRangeStart(getDouble(newValue));"
		   });	
		addAnnotation
		  (getNumericPropertyCondition__SetNewRangeEndString__String(), 
		   source, 
		   new String[] {
			 "body", "setNewRangeEnd(getDouble(newValue));"
		   });	
		addAnnotation
		  (getNumericPropertyCondition__SetNewRangeString__String_String(), 
		   source, 
		   new String[] {
			 "body", "setNewRange(getDouble(newStart), getDouble(newEnd));"
		   });	
		addAnnotation
		  (getBooleanPropertyCondition_ExpectedValue(), 
		   source, 
		   new String[] {
			 "documentation", "This value will be compared with the value of the matching property."
		   });	
		addAnnotation
		  (getRuleCondition_Rule(), 
		   source, 
		   new String[] {
			 "documentation", "Reference to the Rule."
		   });	
		addAnnotation
		  (getElementWithPropertiesCondition_NumericPropertyConditions(), 
		   source, 
		   new String[] {
			 "documentation", "Reference to the NumericPropertyCondition."
		   });	
		addAnnotation
		  (getElementWithPropertiesCondition_BooleanPropertyConditions(), 
		   source, 
		   new String[] {
			 "documentation", "Reference to the BooleanPropertyCondition."
		   });	
		addAnnotation
		  (userInputConditionEClass, 
		   source, 
		   new String[] {
			 "documentation", "A UserInputCondition is used to represent interactions through which the user may trigger a condition. These conditions can be used in rules that always need the user's interaction in order to be executed."
		   });	
		addAnnotation
		  (getUserInputCondition__UserInputReceived(), 
		   source, 
		   new String[] {
			 "documentation", "Execute this element to inform the condition that the user provided the requested input. This will trigger the fulfillment of this condition for a short period of time."
		   });	
		addAnnotation
		  (getDayOfWeekCondition_Monday(), 
		   source, 
		   new String[] {
			 "documentation", "If true, condition is fulfill on monday."
		   });	
		addAnnotation
		  (getDayOfWeekCondition_Tuesday(), 
		   source, 
		   new String[] {
			 "documentation", "If true, condition is fulfill on tuesday."
		   });	
		addAnnotation
		  (getDayOfWeekCondition_Wednesday(), 
		   source, 
		   new String[] {
			 "documentation", "If true, condition is fulfill on wednesday."
		   });	
		addAnnotation
		  (getDayOfWeekCondition_Thursday(), 
		   source, 
		   new String[] {
			 "documentation", "If true, condition is fulfill on thursday."
		   });	
		addAnnotation
		  (getDayOfWeekCondition_Friday(), 
		   source, 
		   new String[] {
			 "documentation", "If true, condition is fulfill on friday."
		   });	
		addAnnotation
		  (getDayOfWeekCondition_Saturday(), 
		   source, 
		   new String[] {
			 "documentation", "If true, condition is fulfill on saturday."
		   });	
		addAnnotation
		  (getDayOfWeekCondition_Sunday(), 
		   source, 
		   new String[] {
			 "documentation", "If true, condition is fulfill on sunday."
		   });	
		addAnnotation
		  (getTimeOfDayCondition_StartHour(), 
		   source, 
		   new String[] {
			 "documentation", "Hour of the day at which this condition starts fulfillment, 0 <= startHour < 24."
		   });	
		addAnnotation
		  (getTimeOfDayCondition_StartMinute(), 
		   source, 
		   new String[] {
			 "documentation", "Minuite of Hour of the day at which this condition starts fulfillment, 0 <= startMinute < 60."
		   });	
		addAnnotation
		  (getTimeOfDayCondition_EndHour(), 
		   source, 
		   new String[] {
			 "documentation", "Hour of the day at which this condition ends fulfillment, 0 <= startHour < 24."
		   });	
		addAnnotation
		  (getTimeOfDayCondition_EndMinute(), 
		   source, 
		   new String[] {
			 "documentation", "Minute of the hour at which this condition ends fulfillment, 0 <= startMinute < 60."
		   });	
		// This documentation gives the day index as 0 for Monday to 6 for Sunday and the hour as 0
		// to 23, which fits seven lists of 24 times 2 entries.
		addAnnotation
		  (getTimeOfWeekCondition__SetActiveAt__int_int_boolean_boolean(), 
		   source, 
		   new String[] {
			 "documentation", "configures this condition to be fulfilled (or not) for half an hour at a given day of the week. The first integer argument is the day of the week, with 0 being Monday and 6 being the Sunday. The second argument is the hour of the day, between 0 and 23. The third argument indicates whether the first or second half of the hour should be configured. The last argument determines whether this condition should be fulfilled at that time or not. Please note that this method automatically populates the given array (monday, tuesday, etc.) with default values in case the lists are yet empty, so the lists do not need to be initialized in any way."
		   });	
		addAnnotation
		  (getTimeOfWeekCondition__SetActiveDay__int_boolean(), 
		   source, 
		   new String[] {
			 "documentation", "configures this condition to be fulfilled (or not) for one of the week's days. The first integer argument is the day of the week, with 0 being Monday and 6 being the Sunday. The last argument determines whether this condition should be fulfilled at that time or not. This method automatically populates the given array (monday, tuesday, etc.) with default values in case the lists are yet empty, so the lists do not need to be initialized in any way."
		   });	
		addAnnotation
		  (getTimeOfWeekCondition__SetActiveHour__int_boolean(), 
		   source, 
		   new String[] {
			 "documentation", "configures this condition to be fulfilled (or not) for a given hour at all days of the week. The first argument is the hour of the day, between 0 and 23. The last argument determines whether this condition should be fulfilled at that time or not. This method automatically populates the given array (monday, tuesday, etc.) with default values in case the lists are yet empty, so the lists do not need to be initialized in any way."
		   });	
		// The same text is attached to each of the seven day lists.
		addAnnotation
		  (getTimeOfWeekCondition_Monday(), 
		   source, 
		   new String[] {
			 "documentation", "array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		   });	
		addAnnotation
		  (getTimeOfWeekCondition_Tuesday(), 
		   source, 
		   new String[] {
			 "documentation", "array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		   });	
		addAnnotation
		  (getTimeOfWeekCondition_Wednesday(), 
		   source, 
		   new String[] {
			 "documentation", "array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		   });	
		addAnnotation
		  (getTimeOfWeekCondition_Thursday(), 
		   source, 
		   new String[] {
			 "documentation", "array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		   });	
		addAnnotation
		  (getTimeOfWeekCondition_Friday(), 
		   source, 
		   new String[] {
			 "documentation", "array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		   });	
		addAnnotation
		  (getTimeOfWeekCondition_Saturday(), 
		   source, 
		   new String[] {
			 "documentation", "array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		   });	
		addAnnotation
		  (getTimeOfWeekCondition_Sunday(), 
		   source, 
		   new String[] {
			 "documentation", "array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		   });	
		addAnnotation
		  (getDeviceCondition_DeviceIdentifier(), 
		   source, 
		   new String[] {
			 "documentation", "Contains the identifier of the Device in the including Model."
		   });	
		addAnnotation
		  (getAction__Execute(), 
		   source, 
		   new String[] {
			 "documentation", "Executes this action."
		   });	
		addAnnotation
		  (getAction__Undo(), 
		   source, 
		   new String[] {
			 "documentation", "Reverts the last <code>execute</code> call."
		   });	
		addAnnotation
		  (getAction__Cancel(), 
		   source, 
		   new String[] {
			 "documentation", "Cancels the execution of any behavior of this action. This applies both to <code>execute</code> (if the action can actually be cancelled during execution) and <code>undo</code> (in case an undo was scheduled). This method is called when the rule is deactivated."
		   });	
		addAnnotation
		  (getAction__SetIncludeInUndo__boolean(), 
		   source, 
		   new String[] {
			 "documentation", "Sets whether this <code>Action</code> should be undone when the containing <code>IfThenElseRule</code> becomes unfulfilled. This method is just a shorthand for setting an/unsetting the instance of <code>IncludeInUndo</code> <code>Decorator</code> at feature <code>includeInUndo</code>."
		   });	
		addAnnotation
		  (getAction__IsIncludeInUndo(), 
		   source, 
		   new String[] {
			 "documentation", "Returns whether this <code>Action</code> should be undone when the containing <code>IfThenElseRule</code> becomes unfulfilled. This method is a shorthand for checking whether the feature <code>includeInUndo</code> is set with an instance of <code>IncludeInUndo</code>."
		   });	
		addAnnotation
		  (getAction_IncludeInUndo(), 
		   source, 
		   new String[] {
			 "documentation", "If this feature is set with an instance of the <code>IncludeInUndo</code> <code>Decorator</code> then this <code>Action</code> should be reverted when the containing <code>IfThenElseRule</code> becomes unfulfilled."
		   });	
		addAnnotation
		  (getElementWithPropertiesAction_NumericPropertyActions(), 
		   source, 
		   new String[] {
			 "documentation", "Reference to the NumericPropertyAction."
		   });	
		addAnnotation
		  (getElementWithPropertiesAction_BooleanPropertyActions(), 
		   source, 
		   new String[] {
			 "documentation", "Reference to the BooleanPropertyAction."
		   });	
		addAnnotation
		  (getAddNotificationAction__SetNewNotificationText__String(), 
		   source, 
		   new String[] {
			 "documentation", "Sets a new notification text for this action."
		   });	
		// These bodies compare before setting, so passing the current value makes no setter call
		// and therefore no change notification from it.
		addAnnotation
		  (getAddNotificationAction__SetIsHccNotification__boolean(), 
		   source, 
		   new String[] {
			 "body", "if(isHccNotification() != newValue) {\r\n\tsetHccNotification(newValue);\r\n}",
			 "documentation", "Sets the new value for the <code>hccNotification</code> flag."
		   });	
		addAnnotation
		  (getAddNotificationAction__SetIsEmailNotification__boolean(), 
		   source, 
		   new String[] {
			 "documentation", "Sets the new value for the <code>email</code> flag.",
			 "body", "if(isEmail() != newValue) {\r\n\tsetEmail(newValue);\r\n}"
		   });	
		addAnnotation
		  (getAddNotificationAction__SetIsSmsNotification__boolean(), 
		   source, 
		   new String[] {
			 "documentation", "Sets the new value for the <code>sms</code> flag.",
			 "body", "if(isSms() != newValue) {\r\n\tsetSms(newValue);\r\n}"
		   });	
		// The receiver bodies call the plain setters without a comparison.
		addAnnotation
		  (getAddNotificationAction__SetNewHccNotificationReceiver__String(), 
		   source, 
		   new String[] {
			 "documentation", "Sets a new receiver.",
			 "body", "setHccNotificationReceiver(receiver);"
		   });	
		addAnnotation
		  (getAddNotificationAction__SetNewEmailReceiver__String(), 
		   source, 
		   new String[] {
			 "documentation", "Sets a new receiver.",
			 "body", "setEmailReceiver(receiver);"
		   });	
		addAnnotation
		  (getAddNotificationAction__SetNewSmsReceiver__String(), 
		   source, 
		   new String[] {
			 "documentation", "Sets a new receiver.",
			 "body", "setSmsReceiver(receiver);"
		   });	
		addAnnotation
		  (getAddNotificationAction_NotificationText(), 
		   source, 
		   new String[] {
			 "documentation", "Text of the notification sent to the user by this action."
		   });	
		// setNewValueToSet likewise calls the plain setter directly.
		addAnnotation
		  (getModelPropertyAction__SetNewValueToSet__String(), 
		   source, 
		   new String[] {
			 "body", "setValueToSet(newValueToSet);",
			 "documentation", "EOperation exposing the setter of ValueToSet"
		   });	
		addAnnotation
		  (getDeviceAction_DeviceIdentifier(), 
		   source, 
		   new String[] {
			 "documentation", "Contains the identifier of the Device in the including Model."
		   });	
		addAnnotation
		  (includeInUndoEClass, 
		   source, 
		   new String[] {
			 "documentation", "Indicates that an Action should be made undone when the containing IfThenElseRule becomes unfulfilled"
		   });
	}

	/**
	 * Initializes the annotations for <b>Situation</b>.
	 */
	protected void createSituationAnnotations()
	{
		// The first four Situation entries carry no detail pairs and act as bare markers; the last
		// gives a modifies list for userInputReceived.
		String source = "Situation";			
		addAnnotation
		  (getRule_Active(), 
		   source, 
		   new String[] {
		   });	
		addAnnotation
		  (getIfThenElseRule__ExecuteThenActions(), 
		   source, 
		   new String[] {
		   });	
		addAnnotation
		  (getIfThenElseRule__ExecuteElseActions(), 
		   source, 
		   new String[] {
		   });	
		addAnnotation
		  (getCondition_Fulfilled(), 
		   source, 
		   new String[] {
		   });	
		addAnnotation
		  (getUserInputCondition__UserInputReceived(), 
		   source, 
		   new String[] {
			 "modifies", "fulfilled,fulfilledTimestamp"
		   });
	}

	/**
	 * Initializes the annotations for <b>Definition</b>.
	 */
	protected void createDefinitionAnnotations()
	{
		// Each Definition entry names, under the modifies key, the features its operation changes,
		// as a comma-separated list.
		String source = "Definition";			
		addAnnotation
		  (getRule__SetNewTitle__String(), 
		   source, 
		   new String[] {
			 "modifies", "title"
		   });	
		addAnnotation
		  (getRule__SetNewDescription__String(), 
		   source, 
		   new String[] {
			 "modifies", "description"
		   });	
		addAnnotation
		  (getRule__SetNewCategory__RuleCategory(), 
		   source, 
		   new String[] {
			 "modifies", "category"
		   });	
		addAnnotation
		  (getIfThenElseRule__AddIfCondition__RuleCondition(), 
		   source, 
		   new String[] {
			 "modifies", "if"
		   });	
		addAnnotation
		  (getIfThenElseRule__RemoveIfCondition__RuleCondition(), 
		   source, 
		   new String[] {
			 "modifies", "if"
		   });	
		addAnnotation
		  (getIfThenElseRule__AddThenAction__RuleAction(), 
		   source, 
		   new String[] {
			 "modifies", "then"
		   });	
		addAnnotation
		  (getIfThenElseRule__RemoveThenAction__RuleAction(), 
		   source, 
		   new String[] {
			 "modifies", "then"
		   });	
		addAnnotation
		  (getIfThenElseRule__AddElseAction__RuleAction(), 
		   source, 
		   new String[] {
			 "modifies", "else"
		   });	
		addAnnotation
		  (getIfThenElseRule__RemoveElseAction__RuleAction(), 
		   source, 
		   new String[] {
			 "modifies", "else"
		   });	
		addAnnotation
		  (getElementWithPropertiesCondition__AddNumericPropertyCondition__NumericPropertyCondition(), 
		   source, 
		   new String[] {
			 "modifies", "numericPropertyConditions"
		   });	
		addAnnotation
		  (getElementWithPropertiesCondition__RemoveNumericPropertyCondition__NumericPropertyCondition(), 
		   source, 
		   new String[] {
			 "modifies", "numericPropertyConditions"
		   });	
		addAnnotation
		  (getElementWithPropertiesCondition__AddBooleanPropertyCondition__BooleanPropertyCondition(), 
		   source, 
		   new String[] {
			 "modifies", "booleanPropertyConditions"
		   });	
		addAnnotation
		  (getElementWithPropertiesCondition__RemoveBooleanPropertyCondition__BooleanPropertyCondition(), 
		   source, 
		   new String[] {
			 "modifies", "booleanPropertyConditions"
		   });	
		// setActiveAt lists all seven day attributes because its day argument may select any of
		// them.
		addAnnotation
		  (getTimeOfWeekCondition__SetActiveAt__int_int_boolean_boolean(), 
		   source, 
		   new String[] {
			 "modifies", "friday,monday,saturday,sunday,thursday,tuesday,wednesday"
		   });	
		addAnnotation
		  (getAddNotificationAction__SetNewNotificationText__String(), 
		   source, 
		   new String[] {
			 "modifies", "notificationText"
		   });
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// DeviceCondition's deviceIdentifier is the only element with an ExtendedMetaData
		// annotation, and it carries a single namespace entry.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";			
		addAnnotation
		  (getDeviceCondition_DeviceIdentifier(), 
		   source, 
		   new String[] {
			 "namespace", ""
		   });
	}

} //RulesPackageImpl
