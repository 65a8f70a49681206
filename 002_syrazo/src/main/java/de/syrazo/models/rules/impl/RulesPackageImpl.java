/*
 * Builds and serves the runtime Ecore metadata for the rules model: the classes, features,
 * operations, enum and data type that describe rule sets, if-then-else rules, and their conditions
 * and actions. The static init() is the entry point. It obtains one package instance, forces the
 * two packages this one depends on to load, and then runs two phases. createPackageContents()
 * makes bare classifiers and members in a fixed order, and initializePackageContents() names and
 * types them, wires supertypes, opposites and containment, and attaches annotations. Every member
 * getter reads by position from lists the first phase fills, so those positions and the creation
 * order must stay in step; two instance flags and one static flag keep each phase from running
 * twice.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.models.properties.PropertiesPackage;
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
 * Extends EMF's EPackageImpl, which supplies the createE*, initE*, addEParameter and addAnnotation
 * helpers used throughout, and implements the package interface whose getters hand other code the
 * EClass, EAttribute, EReference and EOperation objects needed for reflective access to rule
 * models.
 */
public class RulesPackageImpl extends EPackageImpl implements RulesPackage {

	/**
	 * Static, so it is shared by every caller of init(). It is raised before the contents are
	 * built, so any call to init() made while the first call is still building takes the registry
	 * branch instead of building a second instance.
	 */
	private static boolean isInited = false;

	/**
	 * Handles to the classifiers made in createPackageContents(). Each stays null until that
	 * method runs, so a class getter such as getRuleSet() returns null and a member getter such as
	 * getRuleSet_Rules() throws NullPointerException if called earlier.
	 */
	private EClass ruleSetEClass = null;

	private EClass ruleEClass = null;

	private EClass ifThenElseRuleEClass = null;

	private EClass conditionEClass = null;

	private EClass actionEClass = null;

	private EClass ruleActionEClass = null;

	private EClass elementWithPropertiesConditionEClass = null;
	private EClass numericPropertyConditionEClass = null;
	private EClass userInputConditionEClass = null;
	private EClass addNotificationActionEClass = null;
	private EClass dayOfWeekConditionEClass = null;
	private EClass timeOfDayConditionEClass = null;
	private EClass modelPropertyConditionEClass = null;

	private EClass booleanPropertyConditionEClass = null;
	private EClass textPropertyConditionEClass = null;
	private EClass elementWithPropertiesActionEClass = null;
	private EClass modelPropertyActionEClass = null;

	private EClass ifThenElseRuleElementEClass = null;
	private EClass timeOfWeekConditionEClass = null;
	private EClass ruleConditionEClass = null;
	private EClass deviceConditionEClass = null;
	private EClass deviceActionEClass = null;
	private EClass decoratorEClass = null;
	private EClass durationEClass = null;
	private EClass includeInUndoEClass = null;
	/**
	 * Entry classes for the two string-keyed maps. initializePackageContents() gives them
	 * Map.Entry as instance class plus attributes named key and value, which is the shape EMF
	 * treats as a map entry, so containment references to them behave as EMaps.
	 */
	private EClass eStringToEBooleanMapEClass = null;
	private EClass eStringToEStringMapEClass = null;
	private EClass appRuleElementEClass = null;
	private EClass appConditionEClass = null;
	private EClass appConditionInstanceEClass = null;
	private EClass appActionEClass = null;
	private EClass appActionInstanceEClass = null;
	private EClass numericPropertyActionEClass = null;
	private EClass booleanPropertyActionEClass = null;
	private EClass textPropertyActionEClass = null;
	private EClass situationConditionEClass = null;

	/**
	 * The package's only enum. Its literals are added in initializePackageContents() in the order
	 * COMFORT, ECO, SECURITY.
	 */
	private EEnum ruleCategoryEEnum = null;

	/**
	 * Data type that wraps the NotEnabledException Java class, so it can be declared as the
	 * exception of Action.execute in the metadata.
	 */
	private EDataType notEnabledExceptionEDataType = null;

	/**
	 * Guards createPackageContents(), so a second call returns at once. Without it, a repeat call
	 * would add a second set of classifiers and members to the package under the same names.
	 */
	private boolean isCreated = false;

	/**
	 * Same guard for initializePackageContents(). A repeat would add supertypes, parameters, enum
	 * literals and annotations a second time.
	 */
	private boolean isInitialized = false;

	/**
	 * Private, so instances come only through init(). It hands the namespace URI and the factory
	 * singleton to EPackageImpl, tying this package to the factory that creates its model objects.
	 */
	private RulesPackageImpl() {
		super("http://www.syrazo.de/models/Rules-2.3.ecore", RulesFactory.eINSTANCE);
	}

	/**
	 * Returns the registered package when initialization has already started. Otherwise it reuses
	 * a RulesPackageImpl already in the global registry under the namespace URI, or creates one,
	 * then builds, initializes, freezes and registers it. The cast on the early branch expects the
	 * registry to hold a RulesPackage under that key.
	 */
	public static RulesPackage init() {
		if (isInited)
			return (RulesPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.syrazo.de/models/Rules-2.3.ecore");
		// The instanceof test lets an already registered instance be reused. Any other value under
		// the key, including null, leads to a fresh instance through the private constructor.
		RulesPackageImpl theRulesPackage = (RulesPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.syrazo.de/models/Rules-2.3.ecore") instanceof RulesPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.syrazo.de/models/Rules-2.3.ecore") : new RulesPackageImpl());

		// Raised before the work rather than after it. If a later step throws, the flag is still
		// set, and a retry takes the registry branch instead of rebuilding.
		isInited = true;
		// Reading eINSTANCE forces the model component and properties packages to initialize and
		// register. initializePackageContents() later fetches both from the registry by namespace
		// URI and calls getters on them, which would fail on a null lookup if they had not been
		// loaded first.
		ModelComponentPackage.eINSTANCE.eClass();
		PropertiesPackage.eINSTANCE.eClass();
		// Creation must come before initialization. The second phase reaches every classifier and
		// member through the getters, and those index into lists that only the first phase fills.
		theRulesPackage.createPackageContents();
		theRulesPackage.initializePackageContents();
		// Freezing comes only after both phases have run and before the explicit registry put
		// below, so the metadata is complete by the time it is frozen.
		theRulesPackage.freeze();
		// The explicit put makes the registry entry point at this instance, which the early-return
		// branch of later init() calls looks up.
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/models/Rules-2.3.ecore", theRulesPackage);
		return theRulesPackage;
	}

	/**
	 * First phase: creates every classifier and its attributes, references and operations as
	 * unnamed shells. The integer passed with each member is its feature or operation ID within
	 * the class, counting inherited members first. The getters instead fetch members by position
	 * in the class's own list, which is plain creation order. Example: SituationCondition inherits
	 * eight features (IDs 0–7) through RuleCondition, Condition and IfThenElseRuleElement, so its
	 * one reference gets ID 8, yet getSituationCondition_Situations() reads position 0.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Classifier IDs run 0–35 for the classes, then 36 for the enum and 37 for the data type.
		// Each create call appends to the package's classifier list, so these numbers also equal
		// list positions.
		ruleSetEClass = createEClass(0);
		createEReference(ruleSetEClass, 0);
		createEReference(ruleSetEClass, 1);
		createEReference(ruleSetEClass, 2);
		createEReference(ruleSetEClass, 3);
		// Five operations get IDs 0–4. Through the getters at positions 0–4,
		// initializePackageContents() names them addRule, removeRule, getRule,
		// getRules(RuleCategory) and getRules(String).
		createEOperation(ruleSetEClass, 0);
		createEOperation(ruleSetEClass, 1);
		createEOperation(ruleSetEClass, 2);
		createEOperation(ruleSetEClass, 3);
		createEOperation(ruleSetEClass, 4);

		// Rule's seven attributes take IDs 0–6 and its reference takes 7. Later, positions 0–6
		// become title, description, active, id, category, createdAtTimestamp and createdBy, and
		// position 7 becomes ruleSet.
		ruleEClass = createEClass(1);
		createEAttribute(ruleEClass, 0);
		createEAttribute(ruleEClass, 1);
		createEAttribute(ruleEClass, 2);
		createEAttribute(ruleEClass, 3);
		createEAttribute(ruleEClass, 4);
		createEAttribute(ruleEClass, 5);
		createEAttribute(ruleEClass, 6);
		createEReference(ruleEClass, 7);
		createEOperation(ruleEClass, 0);
		createEOperation(ruleEClass, 1);
		createEOperation(ruleEClass, 2);
		createEOperation(ruleEClass, 3);
		createEOperation(ruleEClass, 4);
		createEOperation(ruleEClass, 5);

		// SituationCondition is created between Rule and IfThenElseRule, so its classifier ID is
		// 2. Its reference gets 8 and its operations 6 and 7, because the chain above it supplies
		// eight features and six operations.
		situationConditionEClass = createEClass(2);
		createEReference(situationConditionEClass, 8);
		createEOperation(situationConditionEClass, 6);
		createEOperation(situationConditionEClass, 7);

		// IfThenElseRule inherits Rule's eight features and six operations. Its if, then and else
		// references therefore take IDs 8–10, lastIfFulfilledTimestamp takes 11, and its nine
		// operations take 6–14.
		ifThenElseRuleEClass = createEClass(3);
		createEReference(ifThenElseRuleEClass, 8);
		createEReference(ifThenElseRuleEClass, 9);
		createEReference(ifThenElseRuleEClass, 10);
		createEAttribute(ifThenElseRuleEClass, 11);
		createEOperation(ifThenElseRuleEClass, 6);
		createEOperation(ifThenElseRuleEClass, 7);
		createEOperation(ifThenElseRuleEClass, 8);
		createEOperation(ifThenElseRuleEClass, 9);
		createEOperation(ifThenElseRuleEClass, 10);
		createEOperation(ifThenElseRuleEClass, 11);
		createEOperation(ifThenElseRuleEClass, 12);
		createEOperation(ifThenElseRuleEClass, 13);
		createEOperation(ifThenElseRuleEClass, 14);

		// Attribute IDs start at 1 rather than 0, leaving ID 0 to the feature counted for the
		// ModelUsingComponent supertype added later. Operations start at 0. Positions 0–3 become
		// id, friendlyName, enabled and duration.
		ifThenElseRuleElementEClass = createEClass(4);
		createEAttribute(ifThenElseRuleElementEClass, 1);
		createEAttribute(ifThenElseRuleElementEClass, 2);
		createEAttribute(ifThenElseRuleElementEClass, 3);
		createEReference(ifThenElseRuleElementEClass, 4);
		createEOperation(ifThenElseRuleElementEClass, 0);
		createEOperation(ifThenElseRuleElementEClass, 1);
		createEOperation(ifThenElseRuleElementEClass, 2);
		createEOperation(ifThenElseRuleElementEClass, 3);

		// Condition follows IfThenElseRuleElement's five features (0–4) and four operations (0–3).
		// So fulfilled and active take feature IDs 5 and 6, and activate and deactivate take
		// operation IDs 4 and 5.
		conditionEClass = createEClass(5);
		createEAttribute(conditionEClass, 5);
		createEAttribute(conditionEClass, 6);
		createEOperation(conditionEClass, 4);
		createEOperation(conditionEClass, 5);

		// ModelPropertyCondition extends Condition, so propertyName and propertyNamespaceURI take
		// feature IDs 7 and 8, and its two operations take 6 and 7.
		modelPropertyConditionEClass = createEClass(6);
		createEAttribute(modelPropertyConditionEClass, 7);
		createEAttribute(modelPropertyConditionEClass, 8);
		createEOperation(modelPropertyConditionEClass, 6);
		createEOperation(modelPropertyConditionEClass, 7);

		// The numeric, boolean and text property conditions all extend ModelPropertyCondition, so
		// each starts its own features at 9 and operations at 8. Only the creation order differs:
		// the numeric one makes its back-reference first, while the boolean and text ones make
		// expectedValue first.
		numericPropertyConditionEClass = createEClass(7);
		createEReference(numericPropertyConditionEClass, 9);
		createEAttribute(numericPropertyConditionEClass, 10);
		createEAttribute(numericPropertyConditionEClass, 11);
		createEOperation(numericPropertyConditionEClass, 8);
		createEOperation(numericPropertyConditionEClass, 9);
		createEOperation(numericPropertyConditionEClass, 10);
		createEOperation(numericPropertyConditionEClass, 11);
		createEOperation(numericPropertyConditionEClass, 12);
		createEOperation(numericPropertyConditionEClass, 13);

		booleanPropertyConditionEClass = createEClass(8);
		createEAttribute(booleanPropertyConditionEClass, 9);
		createEReference(booleanPropertyConditionEClass, 10);
		createEOperation(booleanPropertyConditionEClass, 8);
		createEOperation(booleanPropertyConditionEClass, 9);

		textPropertyConditionEClass = createEClass(9);
		createEAttribute(textPropertyConditionEClass, 9);
		createEReference(textPropertyConditionEClass, 10);
		createEOperation(textPropertyConditionEClass, 8);

		// RuleCondition adds one reference, ID 7, the back-pointer to the owning IfThenElseRule.
		// Every condition built on it starts its own features at 8.
		ruleConditionEClass = createEClass(10);
		createEReference(ruleConditionEClass, 7);

		// Three list references (IDs 8–10) hold the numeric, boolean and text property conditions,
		// and elementQuery is 11. Its seven operations, 6–12, are the three add/remove pairs
		// followed by checkFulfillment.
		elementWithPropertiesConditionEClass = createEClass(11);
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

		// UserInputCondition adds no features, only userInputReceived as operation 6, after the
		// six operations inherited through Condition.
		userInputConditionEClass = createEClass(12);
		createEOperation(userInputConditionEClass, 6);

		// Seven single flags, IDs 8–14, one per weekday. Positions 0–6 run from Monday to Sunday.
		dayOfWeekConditionEClass = createEClass(13);
		createEAttribute(dayOfWeekConditionEClass, 8);
		createEAttribute(dayOfWeekConditionEClass, 9);
		createEAttribute(dayOfWeekConditionEClass, 10);
		createEAttribute(dayOfWeekConditionEClass, 11);
		createEAttribute(dayOfWeekConditionEClass, 12);
		createEAttribute(dayOfWeekConditionEClass, 13);
		createEAttribute(dayOfWeekConditionEClass, 14);

		// Four int attributes, IDs 8–11. Positions 0–3 become startHour, startMinute, endHour and
		// endMinute.
		timeOfDayConditionEClass = createEClass(14);
		createEAttribute(timeOfDayConditionEClass, 8);
		createEAttribute(timeOfDayConditionEClass, 9);
		createEAttribute(timeOfDayConditionEClass, 10);
		createEAttribute(timeOfDayConditionEClass, 11);

		// Same 8–14 feature layout as DayOfWeekCondition, but initializePackageContents() makes
		// each day a list of 48 booleans instead of a single flag. Operations 6–8 are setActiveAt,
		// setActiveDay and setActiveHour.
		timeOfWeekConditionEClass = createEClass(15);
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

		// DeviceCondition sits under ElementWithPropertiesCondition, whose features end at 11, so
		// deviceIdentifier is 12.
		deviceConditionEClass = createEClass(16);
		createEAttribute(deviceConditionEClass, 12);

		// Action, like Condition, extends IfThenElseRuleElement, so its includeInUndo reference is
		// feature 5 and its operations are 4–8. The getters map positions 0–4 to execute, undo,
		// cancel, setIncludeInUndo and isIncludeInUndo.
		actionEClass = createEClass(17);
		createEReference(actionEClass, 5);
		createEOperation(actionEClass, 4);
		createEOperation(actionEClass, 5);
		createEOperation(actionEClass, 6);
		createEOperation(actionEClass, 7);
		createEOperation(actionEClass, 8);

		// RuleAction adds only getRule, operation 9. A rule's then and else lists have no opposite
		// reference, so the way back to the rule is declared as an operation rather than a
		// feature.
		ruleActionEClass = createEClass(18);
		createEOperation(ruleActionEClass, 9);

		// Here elementQuery is created first (ID 6), then the three list references 7–9. The
		// condition counterpart creates its lists before elementQuery, so the position numbers in
		// the two sets of getters differ.
		elementWithPropertiesActionEClass = createEClass(19);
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

		// Nine attributes, 6–14, and eight operations, 10–17, both continuing from RuleAction.
		// Positions 0–8 become notificationText, hccNotification, hccNotificationReceiver,
		// availableHccNotificationReceivers, sms, smsReceiver, email, emailReceiver and push.
		addNotificationActionEClass = createEClass(20);
		createEAttribute(addNotificationActionEClass, 6);
		createEAttribute(addNotificationActionEClass, 7);
		createEAttribute(addNotificationActionEClass, 8);
		createEAttribute(addNotificationActionEClass, 9);
		createEAttribute(addNotificationActionEClass, 10);
		createEAttribute(addNotificationActionEClass, 11);
		createEAttribute(addNotificationActionEClass, 12);
		createEAttribute(addNotificationActionEClass, 13);
		createEAttribute(addNotificationActionEClass, 14);
		createEOperation(addNotificationActionEClass, 10);
		createEOperation(addNotificationActionEClass, 11);
		createEOperation(addNotificationActionEClass, 12);
		createEOperation(addNotificationActionEClass, 13);
		createEOperation(addNotificationActionEClass, 14);
		createEOperation(addNotificationActionEClass, 15);
		createEOperation(addNotificationActionEClass, 16);
		createEOperation(addNotificationActionEClass, 17);

		// ModelPropertyAction extends Action directly (features 0–5, operations 0–8). So
		// valueToSet, propertyName and propertyNamespaceURI take IDs 6–8, and its operations take
		// 9 and 10.
		modelPropertyActionEClass = createEClass(21);
		createEAttribute(modelPropertyActionEClass, 6);
		createEAttribute(modelPropertyActionEClass, 7);
		createEAttribute(modelPropertyActionEClass, 8);
		createEOperation(modelPropertyActionEClass, 9);
		createEOperation(modelPropertyActionEClass, 10);

		// The text, numeric and boolean property actions each add one back-reference with ID 9,
		// after the three attributes they inherit from ModelPropertyAction.
		textPropertyActionEClass = createEClass(22);
		createEReference(textPropertyActionEClass, 9);

		numericPropertyActionEClass = createEClass(23);
		createEReference(numericPropertyActionEClass, 9);

		booleanPropertyActionEClass = createEClass(24);
		createEReference(booleanPropertyActionEClass, 9);

		// DeviceAction extends ElementWithPropertiesAction, whose features end at 9, so
		// deviceIdentifier is 10.
		deviceActionEClass = createEClass(25);
		createEAttribute(deviceActionEClass, 10);

		// Decorator has no members of its own. Duration and IncludeInUndo extend it, which is why
		// Duration's lengthMillis starts at feature ID 0.
		decoratorEClass = createEClass(26);

		durationEClass = createEClass(27);
		createEAttribute(durationEClass, 0);

		includeInUndoEClass = createEClass(28);

		// Each map entry class needs exactly a key at position 0 and a value at position 1,
		// because its getters read those positions.
		eStringToEBooleanMapEClass = createEClass(29);
		createEAttribute(eStringToEBooleanMapEClass, 0);
		createEAttribute(eStringToEBooleanMapEClass, 1);

		eStringToEStringMapEClass = createEClass(30);
		createEAttribute(eStringToEStringMapEClass, 0);
		createEAttribute(eStringToEStringMapEClass, 1);

		// AppRuleElement has no supertype, so its IDs start at 0: four string attributes, then the
		// friendlyNameDictionary reference at 4.
		appRuleElementEClass = createEClass(31);
		createEAttribute(appRuleElementEClass, 0);
		createEAttribute(appRuleElementEClass, 1);
		createEAttribute(appRuleElementEClass, 2);
		createEAttribute(appRuleElementEClass, 3);
		createEReference(appRuleElementEClass, 4);

		// AppCondition inherits Condition's seven features and AppRuleElement's five, so its
		// ruleSet reference is ID 12. AppAction below gets 11 for the same reason: Action's six
		// plus five.
		appConditionEClass = createEClass(32);
		createEReference(appConditionEClass, 12);

		// AppConditionInstance extends RuleCondition, with eight features, so its
		// elementIdentifier is 8. AppActionInstance extends RuleAction, with six, which gives it
		// ID 6.
		appConditionInstanceEClass = createEClass(33);
		createEAttribute(appConditionInstanceEClass, 8);

		appActionEClass = createEClass(34);
		createEReference(appActionEClass, 11);

		appActionInstanceEClass = createEClass(35);
		createEAttribute(appActionInstanceEClass, 6);

		// The enum and the data type take the last two classifier IDs, after the 36 classes.
		ruleCategoryEEnum = createEEnum(36);

		notEnabledExceptionEDataType = createEDataType(37);
	}

	/**
	 * Class getters return the fields filled by createPackageContents(). Member getters index into
	 * the owning class's own operation or feature list, not by the ID passed at creation.
	 */
	public EClass getAction() {
		return actionEClass;
	}

	/**
	 * Position 2 of Action's own operations, the third one created (ID 6).
	 * initializePackageContents() names it cancel through this getter, so changing the index would
	 * give the name to a different operation.
	 */
	public EOperation getAction__Cancel() {
		return (EOperation) actionEClass.getEOperations().get(2);
	}

	public EOperation getAction__Execute() {
		return (EOperation) actionEClass.getEOperations().get(0);
	}

	public EOperation getAction__IsIncludeInUndo() {
		return (EOperation) actionEClass.getEOperations().get(4);
	}

	public EOperation getAction__SetIncludeInUndo__boolean() {
		return (EOperation) actionEClass.getEOperations().get(3);
	}

	public EOperation getAction__Undo() {
		return (EOperation) actionEClass.getEOperations().get(1);
	}

	/**
	 * Action's only own feature, at position 0 although its feature ID is 5.
	 */
	public EReference getAction_IncludeInUndo() {
		return (EReference) actionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAddNotificationAction() {
		return addNotificationActionEClass;
	}

	/**
	 * These positions follow creation order, not getter order: 0 setNewNotificationText, 1
	 * setIsHccNotification, 2 setIsEmailNotification, 3 setIsSmsNotification, 4–6 the hcc, email
	 * and sms receiver setters, and 7 setIsPushNotification, matching the order they are
	 * initialized.
	 */
	public EOperation getAddNotificationAction__SetIsEmailNotification__boolean() {
		return (EOperation) addNotificationActionEClass.getEOperations().get(2);
	}

	public EOperation getAddNotificationAction__SetIsHccNotification__boolean() {
		return (EOperation) addNotificationActionEClass.getEOperations().get(1);
	}

	public EOperation getAddNotificationAction__SetIsPushNotification__boolean() {
		return (EOperation) addNotificationActionEClass.getEOperations().get(7);
	}

	public EOperation getAddNotificationAction__SetIsSmsNotification__boolean() {
		return (EOperation) addNotificationActionEClass.getEOperations().get(3);
	}

	public EOperation getAddNotificationAction__SetNewEmailReceiver__String() {
		return (EOperation) addNotificationActionEClass.getEOperations().get(5);
	}

	public EOperation getAddNotificationAction__SetNewHccNotificationReceiver__String() {
		return (EOperation) addNotificationActionEClass.getEOperations().get(4);
	}

	public EOperation getAddNotificationAction__SetNewNotificationText__String() {
		return (EOperation) addNotificationActionEClass.getEOperations().get(0);
	}

	public EOperation getAddNotificationAction__SetNewSmsReceiver__String() {
		return (EOperation) addNotificationActionEClass.getEOperations().get(6);
	}

	/**
	 * Position 3 is the fourth attribute created (ID 9). It is the transient list of receivers.
	 */
	public EAttribute getAddNotificationAction_AvailableHccNotificationReceivers() {
		return (EAttribute) addNotificationActionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAddNotificationAction_Email() {
		return (EAttribute) addNotificationActionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getAddNotificationAction_EmailReceiver() {
		return (EAttribute) addNotificationActionEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getAddNotificationAction_HccNotification() {
		return (EAttribute) addNotificationActionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAddNotificationAction_HccNotificationReceiver() {
		return (EAttribute) addNotificationActionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAddNotificationAction_NotificationText() {
		return (EAttribute) addNotificationActionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAddNotificationAction_Push() {
		return (EAttribute) addNotificationActionEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getAddNotificationAction_Sms() {
		return (EAttribute) addNotificationActionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAddNotificationAction_SmsReceiver() {
		return (EAttribute) addNotificationActionEClass.getEStructuralFeatures().get(5);
	}

	public EClass getAppAction() {
		return appActionEClass;
	}

	/**
	 * AppAction's ruleSet is its first own feature even though its ID is 11, because inherited
	 * features are not part of this local list.
	 */
	public EReference getAppAction_RuleSet() {
		return (EReference) appActionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAppActionInstance() {
		return appActionInstanceEClass;
	}

	/**
	 * Position 0 of AppActionInstance's own attribute, not the identically named attribute of
	 * AppRuleElement. AppActionInstance does not extend AppRuleElement.
	 */
	public EAttribute getAppActionInstance_ElementIdentifier() {
		return (EAttribute) appActionInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAppCondition() {
		return appConditionEClass;
	}

	public EReference getAppCondition_RuleSet() {
		return (EReference) appConditionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAppConditionInstance() {
		return appConditionInstanceEClass;
	}

	/**
	 * Likewise this is AppConditionInstance's own elementIdentifier, since that class extends only
	 * RuleCondition.
	 */
	public EAttribute getAppConditionInstance_ElementIdentifier() {
		return (EAttribute) appConditionInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAppRuleElement() {
		return appRuleElementEClass;
	}

	/**
	 * AppRuleElement positions are 0 elementIdentifier, 1 appInstanceIdentifier, 2 userName, 3
	 * appName and 4 friendlyNameDictionary. Position 0 also serves as the key feature of RuleSet's
	 * app lists.
	 */
	public EAttribute getAppRuleElement_AppInstanceIdentifier() {
		return (EAttribute) appRuleElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAppRuleElement_AppName() {
		return (EAttribute) appRuleElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAppRuleElement_ElementIdentifier() {
		return (EAttribute) appRuleElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAppRuleElement_FriendlyNameDictionary() {
		return (EReference) appRuleElementEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAppRuleElement_UserName() {
		return (EAttribute) appRuleElementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getBooleanPropertyAction() {
		return booleanPropertyActionEClass;
	}

	/**
	 * Back-reference to the owning ElementWithPropertiesAction; its opposite is that class's
	 * booleanPropertyActions list.
	 */
	public EReference getBooleanPropertyAction_ElementWithPropertiesAction() {
		return (EReference) booleanPropertyActionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getBooleanPropertyCondition() {
		return booleanPropertyConditionEClass;
	}

	/**
	 * Position 0 is setNewExpectedValue(boolean) and position 1 is the String variant, in
	 * initialization order.
	 */
	public EOperation getBooleanPropertyCondition__SetNewExpectedValue__boolean() {
		return (EOperation) booleanPropertyConditionEClass.getEOperations().get(0);
	}

	public EOperation getBooleanPropertyCondition__SetNewExpectedValueString__String() {
		return (EOperation) booleanPropertyConditionEClass.getEOperations().get(1);
	}

	/**
	 * The boolean condition creates expectedValue before its back-reference, so here the reference
	 * sits at position 1, whereas the numeric condition's reference is at position 0.
	 */
	public EReference getBooleanPropertyCondition_ElementWithPropertiesCondition() {
		return (EReference) booleanPropertyConditionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getBooleanPropertyCondition_ExpectedValue() {
		return (EAttribute) booleanPropertyConditionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCondition() {
		return conditionEClass;
	}

	public EOperation getCondition__Activate() {
		return (EOperation) conditionEClass.getEOperations().get(0);
	}

	public EOperation getCondition__Deactivate() {
		return (EOperation) conditionEClass.getEOperations().get(1);
	}

	/**
	 * fulfilled was created first, so it is position 0 and active is position 1, although the
	 * getters appear in the other order.
	 */
	public EAttribute getCondition_Active() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCondition_Fulfilled() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDayOfWeekCondition() {
		return dayOfWeekConditionEClass;
	}

	/**
	 * Day getters read positions 0 (Monday) to 6 (Sunday), so Friday is 4.
	 */
	public EAttribute getDayOfWeekCondition_Friday() {
		return (EAttribute) dayOfWeekConditionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDayOfWeekCondition_Monday() {
		return (EAttribute) dayOfWeekConditionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDayOfWeekCondition_Saturday() {
		return (EAttribute) dayOfWeekConditionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDayOfWeekCondition_Sunday() {
		return (EAttribute) dayOfWeekConditionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDayOfWeekCondition_Thursday() {
		return (EAttribute) dayOfWeekConditionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDayOfWeekCondition_Tuesday() {
		return (EAttribute) dayOfWeekConditionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDayOfWeekCondition_Wednesday() {
		return (EAttribute) dayOfWeekConditionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDecorator() {
		return decoratorEClass;
	}

	public EClass getDeviceAction() {
		return deviceActionEClass;
	}

	public EAttribute getDeviceAction_DeviceIdentifier() {
		return (EAttribute) deviceActionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDeviceCondition() {
		return deviceConditionEClass;
	}

	/**
	 * Position 0 of DeviceCondition's own features (ID 12). This attribute also receives the
	 * ExtendedMetaData annotation.
	 */
	public EAttribute getDeviceCondition_DeviceIdentifier() {
		return (EAttribute) deviceConditionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDuration() {
		return durationEClass;
	}

	/**
	 * Duration's only feature. An IfThenElseRuleElement holds at most one Duration through its
	 * contained duration reference.
	 */
	public EAttribute getDuration_LengthMillis() {
		return (EAttribute) durationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getElementWithPropertiesAction() {
		return elementWithPropertiesActionEClass;
	}

	/**
	 * Operations pair add and remove for each kind: 0/1 numeric, 2/3 boolean, 4/5 text.
	 */
	public EOperation getElementWithPropertiesAction__AddBooleanPropertyAction__BooleanPropertyAction() {
		return (EOperation) elementWithPropertiesActionEClass.getEOperations().get(2);
	}

	public EOperation getElementWithPropertiesAction__AddNumericPropertyAction__NumericPropertyAction() {
		return (EOperation) elementWithPropertiesActionEClass.getEOperations().get(0);
	}

	public EOperation getElementWithPropertiesAction__AddTextPropertyAction__TextPropertyAction() {
		return (EOperation) elementWithPropertiesActionEClass.getEOperations().get(4);
	}

	public EOperation getElementWithPropertiesAction__RemoveBooleanPropertyAction__BooleanPropertyAction() {
		return (EOperation) elementWithPropertiesActionEClass.getEOperations().get(3);
	}

	public EOperation getElementWithPropertiesAction__RemoveNumericPropertyAction__NumericPropertyAction() {
		return (EOperation) elementWithPropertiesActionEClass.getEOperations().get(1);
	}

	public EOperation getElementWithPropertiesAction__RemoveTextPropertyAction__TextPropertyAction() {
		return (EOperation) elementWithPropertiesActionEClass.getEOperations().get(5);
	}

	/**
	 * Features here are 0 elementQuery, 1 numeric list, 2 boolean list and 3 text list. The
	 * condition counterpart puts elementQuery last, at position 3.
	 */
	public EReference getElementWithPropertiesAction_BooleanPropertyActions() {
		return (EReference) elementWithPropertiesActionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getElementWithPropertiesAction_ElementQuery() {
		return (EAttribute) elementWithPropertiesActionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getElementWithPropertiesAction_NumericPropertyActions() {
		return (EReference) elementWithPropertiesActionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getElementWithPropertiesAction_TextPropertyActions() {
		return (EReference) elementWithPropertiesActionEClass.getEStructuralFeatures().get(3);
	}

	public EClass getElementWithPropertiesCondition() {
		return elementWithPropertiesConditionEClass;
	}

	/**
	 * Same add/remove pairing as the action class, 0/1 numeric, 2/3 boolean, 4/5 text, with
	 * checkFulfillment added at 6.
	 */
	public EOperation getElementWithPropertiesCondition__AddBooleanPropertyCondition__BooleanPropertyCondition() {
		return (EOperation) elementWithPropertiesConditionEClass.getEOperations().get(2);
	}

	public EOperation getElementWithPropertiesCondition__AddNumericPropertyCondition__NumericPropertyCondition() {
		return (EOperation) elementWithPropertiesConditionEClass.getEOperations().get(0);
	}

	public EOperation getElementWithPropertiesCondition__AddTextPropertyCondition__TextPropertyCondition() {
		return (EOperation) elementWithPropertiesConditionEClass.getEOperations().get(4);
	}

	/**
	 * checkFulfillment is the seventh operation created, after the six add/remove operations.
	 */
	public EOperation getElementWithPropertiesCondition__CheckFulfillment() {
		return (EOperation) elementWithPropertiesConditionEClass.getEOperations().get(6);
	}

	public EOperation getElementWithPropertiesCondition__RemoveBooleanPropertyCondition__BooleanPropertyCondition() {
		return (EOperation) elementWithPropertiesConditionEClass.getEOperations().get(3);
	}

	public EOperation getElementWithPropertiesCondition__RemoveNumericPropertyCondition__NumericPropertyCondition() {
		return (EOperation) elementWithPropertiesConditionEClass.getEOperations().get(1);
	}

	public EOperation getElementWithPropertiesCondition__RemoveTextPropertyCondition__TextPropertyCondition() {
		return (EOperation) elementWithPropertiesConditionEClass.getEOperations().get(5);
	}

	public EReference getElementWithPropertiesCondition_BooleanPropertyConditions() {
		return (EReference) elementWithPropertiesConditionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getElementWithPropertiesCondition_ElementQuery() {
		return (EAttribute) elementWithPropertiesConditionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getElementWithPropertiesCondition_NumericPropertyConditions() {
		return (EReference) elementWithPropertiesConditionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getElementWithPropertiesCondition_TextPropertyConditions() {
		return (EReference) elementWithPropertiesConditionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getEStringToEBooleanMap() {
		return eStringToEBooleanMapEClass;
	}

	/**
	 * EMF recognizes a map entry class by its Map.Entry instance class together with features
	 * named key and value. Those names are set in initializePackageContents() on positions 0 and
	 * 1.
	 */
	public EAttribute getEStringToEBooleanMap_Key() {
		return (EAttribute) eStringToEBooleanMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEStringToEBooleanMap_Value() {
		return (EAttribute) eStringToEBooleanMapEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToEStringMap() {
		return eStringToEStringMapEClass;
	}

	public EAttribute getEStringToEStringMap_Key() {
		return (EAttribute) eStringToEStringMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEStringToEStringMap_Value() {
		return (EAttribute) eStringToEStringMapEClass.getEStructuralFeatures().get(1);
	}

	public EClass getIfThenElseRule() {
		return ifThenElseRuleEClass;
	}

	/**
	 * Positions 0–2 are executeThenActions, undoThenActions and executeElseActions; positions 3–8
	 * are the add/remove pairs for if, then and else.
	 */
	public EOperation getIfThenElseRule__AddElseAction__RuleAction() {
		return (EOperation) ifThenElseRuleEClass.getEOperations().get(7);
	}

	public EOperation getIfThenElseRule__AddIfCondition__RuleCondition() {
		return (EOperation) ifThenElseRuleEClass.getEOperations().get(3);
	}

	public EOperation getIfThenElseRule__AddThenAction__RuleAction() {
		return (EOperation) ifThenElseRuleEClass.getEOperations().get(5);
	}

	public EOperation getIfThenElseRule__ExecuteElseActions() {
		return (EOperation) ifThenElseRuleEClass.getEOperations().get(2);
	}

	public EOperation getIfThenElseRule__ExecuteThenActions() {
		return (EOperation) ifThenElseRuleEClass.getEOperations().get(0);
	}

	public EOperation getIfThenElseRule__RemoveElseAction__RuleAction() {
		return (EOperation) ifThenElseRuleEClass.getEOperations().get(8);
	}

	public EOperation getIfThenElseRule__RemoveIfCondition__RuleCondition() {
		return (EOperation) ifThenElseRuleEClass.getEOperations().get(4);
	}

	public EOperation getIfThenElseRule__RemoveThenAction__RuleAction() {
		return (EOperation) ifThenElseRuleEClass.getEOperations().get(6);
	}

	public EOperation getIfThenElseRule__UndoThenActions() {
		return (EOperation) ifThenElseRuleEClass.getEOperations().get(1);
	}

	/**
	 * Features are 0 if, 1 then, 2 else and 3 lastIfFulfilledTimestamp.
	 */
	public EReference getIfThenElseRule_Else() {
		return (EReference) ifThenElseRuleEClass.getEStructuralFeatures().get(2);
	}

	public EReference getIfThenElseRule_If() {
		return (EReference) ifThenElseRuleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIfThenElseRule_LastIfFulfilledTimestamp() {
		return (EAttribute) ifThenElseRuleEClass.getEStructuralFeatures().get(3);
	}

	public EReference getIfThenElseRule_Then() {
		return (EReference) ifThenElseRuleEClass.getEStructuralFeatures().get(1);
	}

	public EClass getIfThenElseRuleElement() {
		return ifThenElseRuleElementEClass;
	}

	/**
	 * Positions are 0 getOrGenerateID, 1 enable, 2 disable and 3 setDurationMillis.
	 */
	public EOperation getIfThenElseRuleElement__Disable() {
		return (EOperation) ifThenElseRuleElementEClass.getEOperations().get(2);
	}

	public EOperation getIfThenElseRuleElement__Enable() {
		return (EOperation) ifThenElseRuleElementEClass.getEOperations().get(1);
	}

	public EOperation getIfThenElseRuleElement__GetOrGenerateID() {
		return (EOperation) ifThenElseRuleElementEClass.getEOperations().get(0);
	}

	public EOperation getIfThenElseRuleElement__SetDurationMillis__long() {
		return (EOperation) ifThenElseRuleElementEClass.getEOperations().get(3);
	}

	/**
	 * Features are 0 id, 1 friendlyName, 2 enabled and 3 duration.
	 */
	public EReference getIfThenElseRuleElement_Duration() {
		return (EReference) ifThenElseRuleElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getIfThenElseRuleElement_Enabled() {
		return (EAttribute) ifThenElseRuleElementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getIfThenElseRuleElement_FriendlyName() {
		return (EAttribute) ifThenElseRuleElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIfThenElseRuleElement_Id() {
		return (EAttribute) ifThenElseRuleElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getIncludeInUndo() {
		return includeInUndoEClass;
	}

	public EClass getModelPropertyAction() {
		return modelPropertyActionEClass;
	}

	/**
	 * ModelPropertyAction's operations are 0 setNewValueToSet and 1 setElementWithProperties. Its
	 * features are 0 valueToSet, 1 propertyName and 2 propertyNamespaceURI.
	 */
	public EOperation getModelPropertyAction__SetElementWithProperties__ElementWithProperties() {
		return (EOperation) modelPropertyActionEClass.getEOperations().get(1);
	}

	public EOperation getModelPropertyAction__SetNewValueToSet__String() {
		return (EOperation) modelPropertyActionEClass.getEOperations().get(0);
	}

	public EAttribute getModelPropertyAction_PropertyName() {
		return (EAttribute) modelPropertyActionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getModelPropertyAction_PropertyNamespaceURI() {
		return (EAttribute) modelPropertyActionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getModelPropertyAction_ValueToSet() {
		return (EAttribute) modelPropertyActionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getModelPropertyCondition() {
		return modelPropertyConditionEClass;
	}

	/**
	 * The condition's operation order is the reverse of the action's: setElementWithProperties is
	 * 0 and getPropertyType is 1.
	 */
	public EOperation getModelPropertyCondition__GetPropertyType() {
		return (EOperation) modelPropertyConditionEClass.getEOperations().get(1);
	}

	public EOperation getModelPropertyCondition__SetElementWithProperties__ElementWithProperties() {
		return (EOperation) modelPropertyConditionEClass.getEOperations().get(0);
	}

	public EAttribute getModelPropertyCondition_PropertyName() {
		return (EAttribute) modelPropertyConditionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getModelPropertyCondition_PropertyNamespaceURI() {
		return (EAttribute) modelPropertyConditionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Typed as EDataType rather than EClass. It is the exception type that
	 * initializePackageContents() attaches to Action.execute.
	 */
	public EDataType getNotEnabledException() {
		return notEnabledExceptionEDataType;
	}

	public EClass getNumericPropertyAction() {
		return numericPropertyActionEClass;
	}

	public EReference getNumericPropertyAction_ElementWithPropertiesAction() {
		return (EReference) numericPropertyActionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNumericPropertyCondition() {
		return numericPropertyConditionEClass;
	}

	/**
	 * Positions are 0 setNewRangeStart, 1 setNewRangeEnd and 2 setNewRange, followed by the String
	 * variants in the same order at 3–5.
	 */
	public EOperation getNumericPropertyCondition__SetNewRange__double_double() {
		return (EOperation) numericPropertyConditionEClass.getEOperations().get(2);
	}

	public EOperation getNumericPropertyCondition__SetNewRangeEnd__double() {
		return (EOperation) numericPropertyConditionEClass.getEOperations().get(1);
	}

	public EOperation getNumericPropertyCondition__SetNewRangeEndString__String() {
		return (EOperation) numericPropertyConditionEClass.getEOperations().get(4);
	}

	public EOperation getNumericPropertyCondition__SetNewRangeStart__double() {
		return (EOperation) numericPropertyConditionEClass.getEOperations().get(0);
	}

	public EOperation getNumericPropertyCondition__SetNewRangeStartString__String() {
		return (EOperation) numericPropertyConditionEClass.getEOperations().get(3);
	}

	public EOperation getNumericPropertyCondition__SetNewRangeString__String_String() {
		return (EOperation) numericPropertyConditionEClass.getEOperations().get(5);
	}

	/**
	 * Features are 0 the back-reference, 1 rangeStart and 2 rangeEnd.
	 */
	public EReference getNumericPropertyCondition_ElementWithPropertiesCondition() {
		return (EReference) numericPropertyConditionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNumericPropertyCondition_RangeEnd() {
		return (EAttribute) numericPropertyConditionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getNumericPropertyCondition_RangeStart() {
		return (EAttribute) numericPropertyConditionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRule() {
		return ruleEClass;
	}

	/**
	 * Rule's operations are 0 setNewTitle, 1 setNewDescription, 2 setNewCategory, 3 activate, 4
	 * deactivate and 5 startAllModelComponents.
	 */
	public EOperation getRule__Activate() {
		return (EOperation) ruleEClass.getEOperations().get(3);
	}

	public EOperation getRule__Deactivate() {
		return (EOperation) ruleEClass.getEOperations().get(4);
	}

	public EOperation getRule__SetNewCategory__RuleCategory() {
		return (EOperation) ruleEClass.getEOperations().get(2);
	}

	public EOperation getRule__SetNewDescription__String() {
		return (EOperation) ruleEClass.getEOperations().get(1);
	}

	public EOperation getRule__SetNewTitle__String() {
		return (EOperation) ruleEClass.getEOperations().get(0);
	}

	public EOperation getRule__StartAllModelComponents__Object() {
		return (EOperation) ruleEClass.getEOperations().get(5);
	}

	public EAttribute getRule_Active() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRule_Category() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRule_CreatedAtTimestamp() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRule_CreatedBy() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getRule_Description() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRule_Id() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRule_RuleSet() {
		return (EReference) ruleEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getRule_Title() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRuleAction() {
		return ruleActionEClass;
	}

	/**
	 * RuleAction's single own operation. initializePackageContents() gives it IfThenElseRule as
	 * its return type.
	 */
	public EOperation getRuleAction__GetRule() {
		return (EOperation) ruleActionEClass.getEOperations().get(0);
	}

	public EEnum getRuleCategory() {
		return ruleCategoryEEnum;
	}

	public EClass getRuleCondition() {
		return ruleConditionEClass;
	}

	/**
	 * RuleCondition's only own feature, the opposite of IfThenElseRule.if.
	 */
	public EReference getRuleCondition_Rule() {
		return (EReference) ruleConditionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRuleSet() {
		return ruleSetEClass;
	}

	public EOperation getRuleSet__AddRule__Rule() {
		return (EOperation) ruleSetEClass.getEOperations().get(0);
	}

	public EOperation getRuleSet__GetRule__String() {
		return (EOperation) ruleSetEClass.getEOperations().get(2);
	}

	public EOperation getRuleSet__GetRules__RuleCategory() {
		return (EOperation) ruleSetEClass.getEOperations().get(3);
	}

	public EOperation getRuleSet__GetRules__String() {
		return (EOperation) ruleSetEClass.getEOperations().get(4);
	}

	public EOperation getRuleSet__RemoveRule__Rule() {
		return (EOperation) ruleSetEClass.getEOperations().get(1);
	}

	/**
	 * RuleSet features are 0 situations, 1 rules, 2 appConditions and 3 appActions.
	 */
	public EReference getRuleSet_AppActions() {
		return (EReference) ruleSetEClass.getEStructuralFeatures().get(3);
	}

	public EReference getRuleSet_AppConditions() {
		return (EReference) ruleSetEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRuleSet_Rules() {
		return (EReference) ruleSetEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRuleSet_Situations() {
		return (EReference) ruleSetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Casts the factory passed to the constructor back to RulesFactory, since EPackageImpl stores
	 * it as a plain EFactory.
	 */
	public RulesFactory getRulesFactory() {
		return (RulesFactory) getEFactoryInstance();
	}

	public EClass getSituationCondition() {
		return situationConditionEClass;
	}

	/**
	 * Positions 0 and 1 are activate and deactivate, each taking a situation identifier string.
	 */
	public EOperation getSituationCondition__Activate__String() {
		return (EOperation) situationConditionEClass.getEOperations().get(0);
	}

	public EOperation getSituationCondition__Deactivate__String() {
		return (EOperation) situationConditionEClass.getEOperations().get(1);
	}

	public EReference getSituationCondition_Situations() {
		return (EReference) situationConditionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTextPropertyAction() {
		return textPropertyActionEClass;
	}

	public EReference getTextPropertyAction_ElementWithPropertiesAction() {
		return (EReference) textPropertyActionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTextPropertyCondition() {
		return textPropertyConditionEClass;
	}

	/**
	 * The text condition's only own operation. Its features are 0 expectedValue and 1 the
	 * back-reference.
	 */
	public EOperation getTextPropertyCondition__SetNewExpectedValue__String() {
		return (EOperation) textPropertyConditionEClass.getEOperations().get(0);
	}

	public EReference getTextPropertyCondition_ElementWithPropertiesCondition() {
		return (EReference) textPropertyConditionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTextPropertyCondition_ExpectedValue() {
		return (EAttribute) textPropertyConditionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTimeOfDayCondition() {
		return timeOfDayConditionEClass;
	}

	/**
	 * Features are 0 startHour, 1 startMinute, 2 endHour and 3 endMinute; the getter names are not
	 * listed in that order.
	 */
	public EAttribute getTimeOfDayCondition_EndHour() {
		return (EAttribute) timeOfDayConditionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTimeOfDayCondition_EndMinute() {
		return (EAttribute) timeOfDayConditionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTimeOfDayCondition_StartHour() {
		return (EAttribute) timeOfDayConditionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTimeOfDayCondition_StartMinute() {
		return (EAttribute) timeOfDayConditionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTimeOfWeekCondition() {
		return timeOfWeekConditionEClass;
	}

	/**
	 * Operations are 0 setActiveAt, 1 setActiveDay and 2 setActiveHour. Day features 0–6 run from
	 * Monday to Sunday, as in DayOfWeekCondition.
	 */
	public EOperation getTimeOfWeekCondition__SetActiveAt__int_int_boolean_boolean() {
		return (EOperation) timeOfWeekConditionEClass.getEOperations().get(0);
	}

	public EOperation getTimeOfWeekCondition__SetActiveDay__int_boolean() {
		return (EOperation) timeOfWeekConditionEClass.getEOperations().get(1);
	}

	public EOperation getTimeOfWeekCondition__SetActiveHour__int_boolean() {
		return (EOperation) timeOfWeekConditionEClass.getEOperations().get(2);
	}

	public EAttribute getTimeOfWeekCondition_Friday() {
		return (EAttribute) timeOfWeekConditionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTimeOfWeekCondition_Monday() {
		return (EAttribute) timeOfWeekConditionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTimeOfWeekCondition_Saturday() {
		return (EAttribute) timeOfWeekConditionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTimeOfWeekCondition_Sunday() {
		return (EAttribute) timeOfWeekConditionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTimeOfWeekCondition_Thursday() {
		return (EAttribute) timeOfWeekConditionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTimeOfWeekCondition_Tuesday() {
		return (EAttribute) timeOfWeekConditionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTimeOfWeekCondition_Wednesday() {
		return (EAttribute) timeOfWeekConditionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getUserInputCondition() {
		return userInputConditionEClass;
	}

	/**
	 * UserInputCondition's only own operation.
	 */
	public EOperation getUserInputCondition__UserInputReceived() {
		return (EOperation) userInputConditionEClass.getEOperations().get(0);
	}

	/**
	 * Second phase: gives every shell from createPackageContents() its name, type, bounds and
	 * flags, wires supertypes and opposites, and finally attaches annotations. It needs the first
	 * phase done and the two dependency packages registered, because it reaches all members
	 * through the index getters and looks the dependencies up by namespace URI.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Name and namespace prefix are both "rules". The prefix is what XML serialization uses
		// for this package's namespace.
		setName("rules");
		setNsPrefix("rules");
		setNsURI("http://www.syrazo.de/models/Rules-2.3.ecore");

		// Casts registry lookups. A missing package yields null here and a NullPointerException at
		// its first use below, which is why init() touches both packages first.
		ModelComponentPackage theModelComponentPackage = (ModelComponentPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.syrazo.de/models/modelcomponent-1.0.ecore");
		PropertiesPackage thePropertiesPackage = (PropertiesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.syrazo.de/models/Properties-2.0.ecore");

		// Declares the type parameter ValueType on ModelPropertyAction, giving the generic
		// supertypes built below a parameter to bind. The text, numeric and boolean property
		// actions bind it to String, Double and Boolean.
		addETypeParameter(modelPropertyActionEClass, "ValueType");

		// Supertype links make each class inherit its parent's features and operations, which the
		// continuing ID numbers of the first phase count on. For example, Condition's fulfilled
		// got ID 5 because IfThenElseRuleElement, added as its supertype below, brings features
		// 0–4.
		ruleSetEClass.getESuperTypes().add(theModelComponentPackage.getModelComponent());
		ruleEClass.getESuperTypes().add(theModelComponentPackage.getModelComponent());
		situationConditionEClass.getESuperTypes().add(getRuleCondition());
		ifThenElseRuleEClass.getESuperTypes().add(getRule());
		// IfThenElseRuleElement, the base of every condition and action, extends
		// ModelUsingComponent from the model component package, while RuleSet and Rule extend
		// ModelComponent.
		ifThenElseRuleElementEClass.getESuperTypes().add(theModelComponentPackage.getModelUsingComponent());
		conditionEClass.getESuperTypes().add(getIfThenElseRuleElement());
		modelPropertyConditionEClass.getESuperTypes().add(getCondition());
		numericPropertyConditionEClass.getESuperTypes().add(getModelPropertyCondition());
		booleanPropertyConditionEClass.getESuperTypes().add(getModelPropertyCondition());
		textPropertyConditionEClass.getESuperTypes().add(getModelPropertyCondition());
		ruleConditionEClass.getESuperTypes().add(getCondition());
		elementWithPropertiesConditionEClass.getESuperTypes().add(getRuleCondition());
		userInputConditionEClass.getESuperTypes().add(getRuleCondition());
		dayOfWeekConditionEClass.getESuperTypes().add(getRuleCondition());
		timeOfDayConditionEClass.getESuperTypes().add(getRuleCondition());
		timeOfWeekConditionEClass.getESuperTypes().add(getRuleCondition());
		// DeviceCondition extends ElementWithPropertiesCondition, so it inherits the three
		// property condition lists and elementQuery.
		deviceConditionEClass.getESuperTypes().add(getElementWithPropertiesCondition());
		actionEClass.getESuperTypes().add(getIfThenElseRuleElement());
		ruleActionEClass.getESuperTypes().add(getAction());
		elementWithPropertiesActionEClass.getESuperTypes().add(getRuleAction());
		addNotificationActionEClass.getESuperTypes().add(getRuleAction());
		// ModelPropertyAction extends Action rather than RuleAction. The text, numeric and boolean
		// property actions are therefore not typed as RuleAction, the element type of a rule's
		// then and else lists; they are held by an ElementWithPropertiesAction, which is a
		// RuleAction.
		modelPropertyActionEClass.getESuperTypes().add(getAction());

		// Builds ModelPropertyAction<String> as TextPropertyAction's supertype. A parameterized
		// supertype goes into getEGenericSuperTypes() rather than getESuperTypes(), and g1 and g2
		// are reused for each binding.
		EGenericType g1 = createEGenericType(getModelPropertyAction());
		EGenericType g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		textPropertyActionEClass.getEGenericSuperTypes().add(g1);

		g1 = createEGenericType(getModelPropertyAction());
		// EDoubleObject and EBooleanObject are the boxed java.lang.Double and java.lang.Boolean; a
		// type argument cannot be a primitive type.
		g2 = createEGenericType(ecorePackage.getEDoubleObject());
		g1.getETypeArguments().add(g2);
		numericPropertyActionEClass.getEGenericSuperTypes().add(g1);

		g1 = createEGenericType(getModelPropertyAction());
		g2 = createEGenericType(ecorePackage.getEBooleanObject());
		g1.getETypeArguments().add(g2);
		booleanPropertyActionEClass.getEGenericSuperTypes().add(g1);

		deviceActionEClass.getESuperTypes().add(getElementWithPropertiesAction());
		durationEClass.getESuperTypes().add(getDecorator());
		includeInUndoEClass.getESuperTypes().add(getDecorator());
		// AppCondition and AppAction each get two supertypes. Inherited features are counted in
		// the order the supertypes are added, which is why AppCondition's own reference got ID 12
		// (7 from Condition plus 5 from AppRuleElement).
		appConditionEClass.getESuperTypes().add(getCondition());
		appConditionEClass.getESuperTypes().add(getAppRuleElement());
		// AppConditionInstance and AppActionInstance extend only RuleCondition and RuleAction, not
		// AppRuleElement, so each carries its own elementIdentifier attribute.
		appConditionInstanceEClass.getESuperTypes().add(getRuleCondition());
		appActionEClass.getESuperTypes().add(getAction());
		appActionEClass.getESuperTypes().add(getAppRuleElement());
		appActionInstanceEClass.getESuperTypes().add(getRuleAction());

		// initEClass sets the Java interface, the name and the abstract and interface flags.
		// RuleSet is concrete, so the factory can create instances of it.
		initEClass(ruleSetEClass, RuleSet.class, "RuleSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Arguments to initEReference: feature, target type, opposite, name, default, lower and
		// upper bound (-1 means unbounded), owner class, then transient, volatile, changeable,
		// containment, resolve proxies, unsettable, unique, derived and ordered. situations is a
		// transient containment: the contained SituationType objects live in the rule set but are
		// left out when the resource is saved.
		initEReference(getRuleSet_Situations(),
				thePropertiesPackage.getSituationType(),
				null,
				"situations",
				null,
				0,
				-1,
				RuleSet.class,
				IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// rules is a containment list with Rule.ruleSet as its opposite. Adding a Rule here sets
		// its ruleSet, and adding it to another RuleSet removes it from this one, since a
		// contained object has a single container.
		initEReference(getRuleSet_Rules(),
				this.getRule(),
				this.getRule_RuleSet(),
				"rules",
				null,
				0,
				-1,
				RuleSet.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// appConditions and appActions are containment lists paired with the ruleSet references of
		// AppCondition and AppAction.
		initEReference(getRuleSet_AppConditions(),
				this.getAppCondition(),
				this.getAppCondition_RuleSet(),
				"appConditions",
				null,
				0,
				-1,
				RuleSet.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Registers elementIdentifier, inherited from AppRuleElement, as the key of this list. EMF
		// can then build a contained app condition's URI fragment from that identifier value
		// instead of its list position.
		getRuleSet_AppConditions().getEKeys().add(this.getAppRuleElement_ElementIdentifier());
		initEReference(getRuleSet_AppActions(),
				this.getAppAction(),
				this.getAppAction_RuleSet(),
				"appActions",
				null,
				0,
				-1,
				RuleSet.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Same key for the app actions. Two entries with the same identifier would share one
		// fragment.
		getRuleSet_AppActions().getEKeys().add(this.getAppRuleElement_ElementIdentifier());

		// Arguments to initEOperation: operation, return type (null means void), name, result
		// lower and upper bound, unique and ordered. addEParameter adds a typed, named parameter,
		// where lower bound 1 marks it as required.
		EOperation op = initEOperation(getRuleSet__AddRule__Rule(), null, "addRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRule(), "rule", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getRuleSet__RemoveRule__Rule(), null, "removeRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRule(), "rule", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getRuleSet__GetRule__String(), this.getRule(), "getRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "ruleID", 1, 1, IS_UNIQUE, IS_ORDERED);

		// The two getRules overloads both return an unbounded list and differ only in their
		// parameter type, the RuleCategory enum versus String.
		op = initEOperation(getRuleSet__GetRules__RuleCategory(), this.getRule(), "getRules", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleCategory(), "category", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getRuleSet__GetRules__String(), this.getRule(), "getRules", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "category", 1, 1, IS_UNIQUE, IS_ORDERED);

		// Rule is abstract, so within this package only its subclass IfThenElseRule can be
		// instantiated.
		initEClass(ruleEClass, Rule.class, "Rule", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Arguments to initEAttribute: feature, data type, name, default literal, lower and upper
		// bound, owner class, then transient, volatile, changeable, unsettable, ID, unique,
		// derived and ordered. Lower bound 0 on a single string allows title to stay null.
		initEAttribute(getRule_Title(),
				ecorePackage.getEString(),
				"title",
				null,
				0,
				1,
				Rule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getRule_Description(),
				ecorePackage.getEString(),
				"description",
				null,
				0,
				1,
				Rule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getRule_Active(),
				ecorePackage.getEBoolean(),
				"active",
				null,
				0,
				1,
				Rule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// id is a plain string not flagged as an ID attribute, so EMF's ID-based object lookup in
		// a resource does not use it.
		initEAttribute(getRule_Id(),
				ecorePackage.getEString(),
				"id",
				null,
				0,
				1,
				Rule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// category uses this package's RuleCategory enum. With no default literal given, an unset
		// value falls back to the enum's first literal, COMFORT.
		initEAttribute(getRule_Category(),
				this.getRuleCategory(),
				"category",
				null,
				0,
				1,
				Rule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// createdAtTimestamp is a required primitive long, so an unset value reads as 0 rather
		// than null.
		initEAttribute(getRule_CreatedAtTimestamp(),
				ecorePackage.getELong(),
				"createdAtTimestamp",
				null,
				1,
				1,
				Rule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getRule_CreatedBy(),
				ecorePackage.getEString(),
				"createdBy",
				null,
				0,
				1,
				Rule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// ruleSet is the container side of RuleSet.rules: non-containment, single-valued, with the
		// list as its opposite, so it always mirrors membership in that list.
		initEReference(getRule_RuleSet(),
				this.getRuleSet(),
				this.getRuleSet_Rules(),
				"ruleSet",
				null,
				0,
				1,
				Rule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		op = initEOperation(getRule__SetNewTitle__String(), null, "setNewTitle", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newTitle", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getRule__SetNewDescription__String(), null, "setNewDescription", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newDescription", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getRule__SetNewCategory__RuleCategory(), null, "setNewCategory", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRuleCategory(), "newCategory", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getRule__Activate(), null, "activate", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getRule__Deactivate(), null, "deactivate", 0, 1, IS_UNIQUE, IS_ORDERED);

		// startAllModelComponents takes an EJavaObject, which maps to java.lang.Object.
		op = initEOperation(getRule__StartAllModelComponents__Object(), null, "startAllModelComponents", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "modelComponent", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(situationConditionEClass, SituationCondition.class, "SituationCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// situations is a contained list of string-to-Boolean entries, which EMF exposes as an
		// EMap keyed by string.
		initEReference(getSituationCondition_Situations(),
				this.getEStringToEBooleanMap(),
				null,
				"situations",
				null,
				0,
				-1,
				SituationCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// Both situation operations take a required identifier string that selects the map entry
		// to change.
		op = initEOperation(getSituationCondition__Activate__String(), null, "activate", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "situationIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getSituationCondition__Deactivate__String(), null, "deactivate", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "situationIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ifThenElseRuleEClass, IfThenElseRule.class, "IfThenElseRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// if needs at least one condition (lower bound 1) and is paired with RuleCondition.rule.
		// then also needs one, while else may stay empty. Lower bounds are checked by validation,
		// not when a list is edited.
		initEReference(getIfThenElseRule_If(),
				this.getRuleCondition(),
				this.getRuleCondition_Rule(),
				"if",
				null,
				1,
				-1,
				IfThenElseRule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// then and else have no opposite, so an action has no feature pointing back to its rule;
		// RuleAction.getRule fills that role as an operation.
		initEReference(getIfThenElseRule_Then(),
				this.getRuleAction(),
				null,
				"then",
				null,
				1,
				-1,
				IfThenElseRule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getIfThenElseRule_Else(),
				this.getRuleAction(),
				null,
				"else",
				null,
				0,
				-1,
				IfThenElseRule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// A required primitive long that stays 0 until it is set.
		initEAttribute(getIfThenElseRule_LastIfFulfilledTimestamp(),
				ecorePackage.getELong(),
				"lastIfFulfilledTimestamp",
				null,
				1,
				1,
				IfThenElseRule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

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

		// IfThenElseRuleElement is abstract and is the shared base of Condition and Action, so
		// every condition and action carries id, friendlyName, enabled and duration.
		initEClass(ifThenElseRuleElementEClass, IfThenElseRuleElement.class, "IfThenElseRuleElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// id is required but has no default, so it is null until set. The documentation of
		// getOrGenerateID says that operation creates and stores one when it is missing.
		initEAttribute(getIfThenElseRuleElement_Id(),
				ecorePackage.getEString(),
				"id",
				null,
				1,
				1,
				IfThenElseRuleElement.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getIfThenElseRuleElement_FriendlyName(),
				ecorePackage.getEString(),
				"friendlyName",
				null,
				0,
				1,
				IfThenElseRuleElement.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// enabled defaults to the literal "true", which EMF converts to a boolean, so new elements
		// start enabled.
		initEAttribute(getIfThenElseRuleElement_Enabled(),
				ecorePackage.getEBoolean(),
				"enabled",
				"true",
				1,
				1,
				IfThenElseRuleElement.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// duration is contained and 0..1, so an element owns its single Duration decorator.
		initEReference(getIfThenElseRuleElement_Duration(),
				this.getDuration(),
				null,
				"duration",
				null,
				0,
				1,
				IfThenElseRuleElement.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// getOrGenerateID declares its string result as 1..1, unlike the 0..1 bounds of the void
		// operations.
		initEOperation(getIfThenElseRuleElement__GetOrGenerateID(), ecorePackage.getEString(), "getOrGenerateID", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getIfThenElseRuleElement__Enable(), null, "enable", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getIfThenElseRuleElement__Disable(), null, "disable", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getIfThenElseRuleElement__SetDurationMillis__long(), null, "setDurationMillis", 0, 1, IS_UNIQUE, IS_ORDERED);
		// This parameter has lower bound 0, unlike the required parameters of most operations in
		// this package.
		addEParameter(op, ecorePackage.getELong(), "durationMillis", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(conditionEClass, Condition.class, "Condition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// fulfilled is transient: it is kept only in memory and not written when a resource is
		// saved, so a loaded condition starts with false.
		initEAttribute(getCondition_Fulfilled(),
				ecorePackage.getEBoolean(),
				"fulfilled",
				null,
				0,
				1,
				Condition.class,
				IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// active is not transient, so unlike fulfilled it survives a save and load.
		initEAttribute(getCondition_Active(),
				ecorePackage.getEBoolean(),
				"active",
				null,
				0,
				1,
				Condition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEOperation(getCondition__Activate(), null, "activate", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getCondition__Deactivate(), null, "deactivate", 0, 1, IS_UNIQUE, IS_ORDERED);

		// ModelPropertyCondition is abstract; only the numeric, boolean and text subclasses can be
		// instantiated.
		initEClass(modelPropertyConditionEClass, ModelPropertyCondition.class, "ModelPropertyCondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModelPropertyCondition_PropertyName(),
				ecorePackage.getEString(),
				"propertyName",
				null,
				1,
				1,
				ModelPropertyCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getModelPropertyCondition_PropertyNamespaceURI(),
				ecorePackage.getEString(),
				"propertyNamespaceURI",
				null,
				1,
				1,
				ModelPropertyCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		op = initEOperation(getModelPropertyCondition__SetElementWithProperties__ElementWithProperties(),
				null,
				"setElementWithProperties",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, thePropertiesPackage.getElementWithProperties(), "newElementWithProperties", 1, 1, IS_UNIQUE, IS_ORDERED);

		// getPropertyType is first declared with no return type and then given PropertyType<?, ?>.
		// Each createEGenericType() with no classifier acts as a wildcard, and initEOperation(op,
		// g1) installs the result type.
		op = initEOperation(getModelPropertyCondition__GetPropertyType(), null, "getPropertyType", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(thePropertiesPackage.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(numericPropertyConditionEClass, NumericPropertyCondition.class, "NumericPropertyCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each property condition's back-reference is non-containment and paired with the matching
		// containment list in ElementWithPropertiesCondition, so the list owns the conditions and
		// the reference mirrors it.
		initEReference(getNumericPropertyCondition_ElementWithPropertiesCondition(),
				this.getElementWithPropertiesCondition(),
				this.getElementWithPropertiesCondition_NumericPropertyConditions(),
				"elementWithPropertiesCondition",
				null,
				0,
				1,
				NumericPropertyCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// rangeStart and rangeEnd are primitive doubles that read 0.0 until set.
		initEAttribute(getNumericPropertyCondition_RangeStart(),
				ecorePackage.getEDouble(),
				"rangeStart",
				null,
				0,
				1,
				NumericPropertyCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getNumericPropertyCondition_RangeEnd(),
				ecorePackage.getEDouble(),
				"rangeEnd",
				null,
				0,
				1,
				NumericPropertyCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRangeStart__double(), null, "setNewRangeStart", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRangeEnd__double(), null, "setNewRangeEnd", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRange__double_double(), null, "setNewRange", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newStart", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newEnd", 1, 1, IS_UNIQUE, IS_ORDERED);

		// The String variants carry GenModel body text, added later, that converts each string
		// with getDouble and calls the matching double operation.
		op = initEOperation(getNumericPropertyCondition__SetNewRangeStartString__String(), null, "setNewRangeStartString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRangeEndString__String(), null, "setNewRangeEndString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getNumericPropertyCondition__SetNewRangeString__String_String(), null, "setNewRangeString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newStart", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newEnd", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(booleanPropertyConditionEClass, BooleanPropertyCondition.class, "BooleanPropertyCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// expectedValue is required but primitive, so it starts as false.
		initEAttribute(getBooleanPropertyCondition_ExpectedValue(),
				ecorePackage.getEBoolean(),
				"expectedValue",
				null,
				1,
				1,
				BooleanPropertyCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getBooleanPropertyCondition_ElementWithPropertiesCondition(),
				this.getElementWithPropertiesCondition(),
				this.getElementWithPropertiesCondition_BooleanPropertyConditions(),
				"elementWithPropertiesCondition",
				null,
				0,
				1,
				BooleanPropertyCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		op = initEOperation(getBooleanPropertyCondition__SetNewExpectedValue__boolean(), null, "setNewExpectedValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "newExpectedValue", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The String variant accepts the expected value as text; its parameter lower bound is 0.
		op = initEOperation(getBooleanPropertyCondition__SetNewExpectedValueString__String(), null, "setNewExpectedValueString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newExpectedValue", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(textPropertyConditionEClass, TextPropertyCondition.class, "TextPropertyCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTextPropertyCondition_ExpectedValue(),
				ecorePackage.getEString(),
				"expectedValue",
				null,
				0,
				1,
				TextPropertyCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getTextPropertyCondition_ElementWithPropertiesCondition(),
				this.getElementWithPropertiesCondition(),
				this.getElementWithPropertiesCondition_TextPropertyConditions(),
				"elementWithPropertiesCondition",
				null,
				0,
				1,
				TextPropertyCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		op = initEOperation(getTextPropertyCondition__SetNewExpectedValue__String(), null, "setNewExpectedValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newExpectedValue", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ruleConditionEClass, RuleCondition.class, "RuleCondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// rule is the container side of IfThenElseRule.if. It is typed IfThenElseRule rather than
		// Rule, matching the class that owns the if list.
		initEReference(getRuleCondition_Rule(),
				this.getIfThenElseRule(),
				this.getIfThenElseRule_If(),
				"rule",
				null,
				0,
				1,
				RuleCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// ElementWithPropertiesCondition is abstract; DeviceCondition is the concrete subclass
		// defined in this package.
		initEClass(elementWithPropertiesConditionEClass, ElementWithPropertiesCondition.class, "ElementWithPropertiesCondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getElementWithPropertiesCondition_NumericPropertyConditions(),
				this.getNumericPropertyCondition(),
				this.getNumericPropertyCondition_ElementWithPropertiesCondition(),
				"numericPropertyConditions",
				null,
				0,
				-1,
				ElementWithPropertiesCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getElementWithPropertiesCondition_BooleanPropertyConditions(),
				this.getBooleanPropertyCondition(),
				this.getBooleanPropertyCondition_ElementWithPropertiesCondition(),
				"booleanPropertyConditions",
				null,
				0,
				-1,
				ElementWithPropertiesCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getElementWithPropertiesCondition_TextPropertyConditions(),
				this.getTextPropertyCondition(),
				this.getTextPropertyCondition_ElementWithPropertiesCondition(),
				"textPropertyConditions",
				null,
				0,
				-1,
				ElementWithPropertiesCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// elementQuery is a required string with no default, so it is null until set.
		initEAttribute(getElementWithPropertiesCondition_ElementQuery(),
				ecorePackage.getEString(),
				"elementQuery",
				null,
				1,
				1,
				ElementWithPropertiesCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__AddNumericPropertyCondition__NumericPropertyCondition(),
				null,
				"addNumericPropertyCondition",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getNumericPropertyCondition(), "condition", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__RemoveNumericPropertyCondition__NumericPropertyCondition(),
				null,
				"removeNumericPropertyCondition",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getNumericPropertyCondition(), "condition", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__AddBooleanPropertyCondition__BooleanPropertyCondition(),
				null,
				"addBooleanPropertyCondition",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getBooleanPropertyCondition(), "condition", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__RemoveBooleanPropertyCondition__BooleanPropertyCondition(),
				null,
				"removeBooleanPropertyCondition",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getBooleanPropertyCondition(), "condition", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__AddTextPropertyCondition__TextPropertyCondition(),
				null,
				"addTextPropertyCondition",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getTextPropertyCondition(), "condition", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesCondition__RemoveTextPropertyCondition__TextPropertyCondition(),
				null,
				"removeTextPropertyCondition",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getTextPropertyCondition(), "condition", 0, 1, IS_UNIQUE, IS_ORDERED);

		// checkFulfillment takes no parameters and returns nothing.
		initEOperation(getElementWithPropertiesCondition__CheckFulfillment(), null, "checkFulfillment", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Concrete with no features of its own, only the single userInputReceived operation.
		initEClass(userInputConditionEClass, UserInputCondition.class, "UserInputCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEOperation(getUserInputCondition__UserInputReceived(), null, "userInputReceived", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Seven independent single booleans, one per weekday, each false until set.
		initEClass(dayOfWeekConditionEClass, DayOfWeekCondition.class, "DayOfWeekCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDayOfWeekCondition_Monday(),
				ecorePackage.getEBoolean(),
				"monday",
				null,
				0,
				1,
				DayOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Tuesday(),
				ecorePackage.getEBoolean(),
				"tuesday",
				null,
				0,
				1,
				DayOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Wednesday(),
				ecorePackage.getEBoolean(),
				"wednesday",
				null,
				0,
				1,
				DayOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Thursday(),
				ecorePackage.getEBoolean(),
				"thursday",
				null,
				0,
				1,
				DayOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Friday(),
				ecorePackage.getEBoolean(),
				"friday",
				null,
				0,
				1,
				DayOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Saturday(),
				ecorePackage.getEBoolean(),
				"saturday",
				null,
				0,
				1,
				DayOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDayOfWeekCondition_Sunday(),
				ecorePackage.getEBoolean(),
				"sunday",
				null,
				0,
				1,
				DayOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(timeOfDayConditionEClass, TimeOfDayCondition.class, "TimeOfDayCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The hour attributes have lower bound 1 and the minute attributes 0. All four are
		// primitive ints starting at 0, so an unset condition reads as 00:00 to 00:00.
		initEAttribute(getTimeOfDayCondition_StartHour(),
				ecorePackage.getEInt(),
				"startHour",
				null,
				1,
				1,
				TimeOfDayCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTimeOfDayCondition_StartMinute(),
				ecorePackage.getEInt(),
				"startMinute",
				null,
				0,
				1,
				TimeOfDayCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTimeOfDayCondition_EndHour(),
				ecorePackage.getEInt(),
				"endHour",
				null,
				1,
				1,
				TimeOfDayCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTimeOfDayCondition_EndMinute(),
				ecorePackage.getEInt(),
				"endMinute",
				null,
				0,
				1,
				TimeOfDayCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// Concrete class whose seven day lists replace the single flags of DayOfWeekCondition.
		initEClass(timeOfWeekConditionEClass, TimeOfWeekCondition.class, "TimeOfWeekCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower and upper bound are both 48, so a valid Monday list holds exactly 48 booleans, one
		// per half hour (24 × 2). !IS_UNIQUE is essential here, because a unique list of booleans
		// could hold at most two entries, true and false.
		initEAttribute(getTimeOfWeekCondition_Monday(),
				ecorePackage.getEBoolean(),
				"monday",
				null,
				48,
				48,
				TimeOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				!IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Tuesday(),
				ecorePackage.getEBoolean(),
				"tuesday",
				null,
				48,
				48,
				TimeOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				!IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Wednesday(),
				ecorePackage.getEBoolean(),
				"wednesday",
				null,
				48,
				48,
				TimeOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				!IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Thursday(),
				ecorePackage.getEBoolean(),
				"thursday",
				null,
				48,
				48,
				TimeOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				!IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Friday(),
				ecorePackage.getEBoolean(),
				"friday",
				null,
				48,
				48,
				TimeOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				!IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Saturday(),
				ecorePackage.getEBoolean(),
				"saturday",
				null,
				48,
				48,
				TimeOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				!IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTimeOfWeekCondition_Sunday(),
				ecorePackage.getEBoolean(),
				"sunday",
				null,
				48,
				48,
				TimeOfWeekCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				!IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// setActiveAt addresses one half-hour slot by day (0 = Monday to 6 = Sunday, per its
		// documentation), hour 0–23 and a first-half flag. For example, Tuesday 13:30–14:00 is
		// dayOfWeek 1, hourOfDay 13, firstHalfOfHour false.
		op = initEOperation(getTimeOfWeekCondition__SetActiveAt__int_int_boolean_boolean(), null, "setActiveAt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "dayOfWeek", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "hourOfDay", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "firstHalfOfHour", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "newState", 0, 1, IS_UNIQUE, IS_ORDERED);

		// According to their documentation, setActiveDay covers one whole day, and setActiveHour
		// covers one hour on all seven days.
		op = initEOperation(getTimeOfWeekCondition__SetActiveDay__int_boolean(), null, "setActiveDay", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "dayOfWeek", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "newState", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getTimeOfWeekCondition__SetActiveHour__int_boolean(), null, "setActiveHour", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "hourOfDay", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "newState", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(deviceConditionEClass, DeviceCondition.class, "DeviceCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// deviceIdentifier is required here but optional (0..1) on DeviceAction.
		initEAttribute(getDeviceCondition_DeviceIdentifier(),
				ecorePackage.getEString(),
				"deviceIdentifier",
				null,
				1,
				1,
				DeviceCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// Action is abstract and, like Condition, inherits id, friendlyName, enabled and duration.
		initEClass(actionEClass, Action.class, "Action", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// includeInUndo is a contained 0..1 IncludeInUndo. Per the operation documentation below,
		// the presence of that object, not a boolean attribute, is what the undo flag reflects.
		initEReference(getAction_IncludeInUndo(),
				this.getIncludeInUndo(),
				null,
				"includeInUndo",
				null,
				0,
				1,
				Action.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// execute is the only operation in the package with a declared exception; the
		// NotEnabledException data type becomes its throws entry in the metadata.
		op = initEOperation(getAction__Execute(), null, "execute", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getNotEnabledException());

		initEOperation(getAction__Undo(), null, "undo", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getAction__Cancel(), null, "cancel", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getAction__SetIncludeInUndo__boolean(), null, "setIncludeInUndo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		// isIncludeInUndo returns an EBoolean and takes no parameters, pairing with
		// setIncludeInUndo above.
		initEOperation(getAction__IsIncludeInUndo(), ecorePackage.getEBoolean(), "isIncludeInUndo", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ruleActionEClass, RuleAction.class, "RuleAction", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Returns IfThenElseRule, the class holding the then and else lists.
		initEOperation(getRuleAction__GetRule(), this.getIfThenElseRule(), "getRule", 0, 1, IS_UNIQUE, IS_ORDERED);

		// ElementWithPropertiesAction is concrete, unlike its condition counterpart, so it can be
		// created directly as well as through DeviceAction.
		initEClass(elementWithPropertiesActionEClass, ElementWithPropertiesAction.class, "ElementWithPropertiesAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElementWithPropertiesAction_ElementQuery(),
				ecorePackage.getEString(),
				"elementQuery",
				null,
				1,
				1,
				ElementWithPropertiesAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Three containment lists, each paired with the back-reference of the matching property
		// action, so the list owns the actions and each action points back to its owner.
		initEReference(getElementWithPropertiesAction_NumericPropertyActions(),
				this.getNumericPropertyAction(),
				this.getNumericPropertyAction_ElementWithPropertiesAction(),
				"numericPropertyActions",
				null,
				0,
				-1,
				ElementWithPropertiesAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getElementWithPropertiesAction_BooleanPropertyActions(),
				this.getBooleanPropertyAction(),
				this.getBooleanPropertyAction_ElementWithPropertiesAction(),
				"booleanPropertyActions",
				null,
				0,
				-1,
				ElementWithPropertiesAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getElementWithPropertiesAction_TextPropertyActions(),
				this.getTextPropertyAction(),
				this.getTextPropertyAction_ElementWithPropertiesAction(),
				"textPropertyActions",
				null,
				0,
				-1,
				ElementWithPropertiesAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__AddNumericPropertyAction__NumericPropertyAction(),
				null,
				"addNumericPropertyAction",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getNumericPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__RemoveNumericPropertyAction__NumericPropertyAction(),
				null,
				"removeNumericPropertyAction",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getNumericPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__AddBooleanPropertyAction__BooleanPropertyAction(),
				null,
				"addBooleanPropertyAction",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getBooleanPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__RemoveBooleanPropertyAction__BooleanPropertyAction(),
				null,
				"removeBooleanPropertyAction",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getBooleanPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__AddTextPropertyAction__TextPropertyAction(),
				null,
				"addTextPropertyAction",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getTextPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPropertiesAction__RemoveTextPropertyAction__TextPropertyAction(),
				null,
				"removeTextPropertyAction",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getTextPropertyAction(), "action", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Concrete; all nine attributes are its own, on top of what RuleAction inherits.
		initEClass(addNotificationActionEClass, AddNotificationAction.class, "AddNotificationAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAddNotificationAction_NotificationText(),
				ecorePackage.getEString(),
				"notificationText",
				null,
				0,
				1,
				AddNotificationAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// hccNotification defaults to "true" and push to "false". sms and email give no default,
		// so as primitives they start false.
		initEAttribute(getAddNotificationAction_HccNotification(),
				ecorePackage.getEBoolean(),
				"hccNotification",
				"true",
				1,
				1,
				AddNotificationAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAddNotificationAction_HccNotificationReceiver(),
				ecorePackage.getEString(),
				"hccNotificationReceiver",
				null,
				0,
				1,
				AddNotificationAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// availableHccNotificationReceivers is transient and multi-valued, so it is not saved and
		// is empty after loading.
		initEAttribute(getAddNotificationAction_AvailableHccNotificationReceivers(),
				ecorePackage.getEString(),
				"availableHccNotificationReceivers",
				null,
				0,
				-1,
				AddNotificationAction.class,
				IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAddNotificationAction_Sms(),
				ecorePackage.getEBoolean(),
				"sms",
				null,
				1,
				1,
				AddNotificationAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAddNotificationAction_SmsReceiver(),
				ecorePackage.getEString(),
				"smsReceiver",
				null,
				0,
				1,
				AddNotificationAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAddNotificationAction_Email(),
				ecorePackage.getEBoolean(),
				"email",
				null,
				1,
				1,
				AddNotificationAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAddNotificationAction_EmailReceiver(),
				ecorePackage.getEString(),
				"emailReceiver",
				null,
				0,
				1,
				AddNotificationAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAddNotificationAction_Push(),
				ecorePackage.getEBoolean(),
				"push",
				"false",
				0,
				1,
				AddNotificationAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		op = initEOperation(getAddNotificationAction__SetNewNotificationText__String(), null, "setNewNotificationText", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newNotificationText", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getAddNotificationAction__SetIsHccNotification__boolean(), null, "setIsHccNotification", 0, 1, IS_UNIQUE, IS_ORDERED);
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

		op = initEOperation(getAddNotificationAction__SetIsPushNotification__boolean(), null, "setIsPushNotification", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		// ModelPropertyAction is abstract. Its valueToSet is declared as a string whatever
		// ValueType a subclass binds.
		initEClass(modelPropertyActionEClass, ModelPropertyAction.class, "ModelPropertyAction", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModelPropertyAction_ValueToSet(),
				ecorePackage.getEString(),
				"valueToSet",
				null,
				0,
				1,
				ModelPropertyAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getModelPropertyAction_PropertyName(),
				ecorePackage.getEString(),
				"propertyName",
				null,
				1,
				1,
				ModelPropertyAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getModelPropertyAction_PropertyNamespaceURI(),
				ecorePackage.getEString(),
				"propertyNamespaceURI",
				null,
				1,
				1,
				ModelPropertyAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		op = initEOperation(getModelPropertyAction__SetNewValueToSet__String(), null, "setNewValueToSet", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newValueToSet", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getModelPropertyAction__SetElementWithProperties__ElementWithProperties(),
				null,
				"setElementWithProperties",
				0,
				1,
				IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, thePropertiesPackage.getElementWithProperties(), "newElementWithProperties", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(textPropertyActionEClass, TextPropertyAction.class, "TextPropertyAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Same back-reference pattern as the property conditions: non-containment and paired with
		// the owner's containment list.
		initEReference(getTextPropertyAction_ElementWithPropertiesAction(),
				this.getElementWithPropertiesAction(),
				this.getElementWithPropertiesAction_TextPropertyActions(),
				"elementWithPropertiesAction",
				null,
				0,
				1,
				TextPropertyAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(numericPropertyActionEClass, NumericPropertyAction.class, "NumericPropertyAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNumericPropertyAction_ElementWithPropertiesAction(),
				this.getElementWithPropertiesAction(),
				this.getElementWithPropertiesAction_NumericPropertyActions(),
				"elementWithPropertiesAction",
				null,
				0,
				1,
				NumericPropertyAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(booleanPropertyActionEClass, BooleanPropertyAction.class, "BooleanPropertyAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBooleanPropertyAction_ElementWithPropertiesAction(),
				this.getElementWithPropertiesAction(),
				this.getElementWithPropertiesAction_BooleanPropertyActions(),
				"elementWithPropertiesAction",
				null,
				0,
				1,
				BooleanPropertyAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(deviceActionEClass, DeviceAction.class, "DeviceAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDeviceAction_DeviceIdentifier(),
				ecorePackage.getEString(),
				"deviceIdentifier",
				null,
				0,
				1,
				DeviceAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// Decorator is abstract and has no features; it is the common type of Duration and
		// IncludeInUndo.
		initEClass(decoratorEClass, Decorator.class, "Decorator", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(durationEClass, Duration.class, "Duration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// lengthMillis is a required primitive long.
		initEAttribute(getDuration_LengthMillis(),
				ecorePackage.getELong(),
				"lengthMillis",
				null,
				1,
				1,
				Duration.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// IncludeInUndo has no features; an instance only marks the action that contains it.
		initEClass(includeInUndoEClass, IncludeInUndo.class, "IncludeInUndo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// The map entry classes pass !IS_GENERATED_INSTANCE_CLASS with Map.Entry. No dedicated
		// Java interface backs them, and EMF builds EMap entries from their key and value
		// features.
		initEClass(eStringToEBooleanMapEClass, Map.Entry.class, "EStringToEBooleanMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToEBooleanMap_Key(),
				ecorePackage.getEString(),
				"key",
				null,
				1,
				1,
				Map.Entry.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// value uses the boxed Boolean, so an entry can hold null despite lower bound 1.
		initEAttribute(getEStringToEBooleanMap_Value(),
				ecorePackage.getEBooleanObject(),
				"value",
				null,
				1,
				1,
				Map.Entry.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(eStringToEStringMapEClass, Map.Entry.class, "EStringToEStringMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToEStringMap_Key(),
				ecorePackage.getEString(),
				"key",
				null,
				1,
				1,
				Map.Entry.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEStringToEStringMap_Value(),
				ecorePackage.getEString(),
				"value",
				null,
				1,
				1,
				Map.Entry.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(appRuleElementEClass,
				AppRuleElement.class,
				"AppRuleElement",
				IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAppRuleElement_ElementIdentifier(),
				ecorePackage.getEString(),
				"elementIdentifier",
				null,
				1,
				1,
				AppRuleElement.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAppRuleElement_AppInstanceIdentifier(),
				ecorePackage.getEString(),
				"appInstanceIdentifier",
				null,
				1,
				1,
				AppRuleElement.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// userName and appName carry the IS_DERIVED flag, unlike the other attributes of
		// AppRuleElement.
		initEAttribute(getAppRuleElement_UserName(),
				ecorePackage.getEString(),
				"userName",
				null,
				1,
				1,
				AppRuleElement.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getAppRuleElement_AppName(),
				ecorePackage.getEString(),
				"appName",
				null,
				1,
				1,
				AppRuleElement.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);
		// friendlyNameDictionary is a contained string-to-string map.
		initEReference(getAppRuleElement_FriendlyNameDictionary(),
				this.getEStringToEStringMap(),
				null,
				"friendlyNameDictionary",
				null,
				0,
				-1,
				AppRuleElement.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// AppCondition is concrete and combines Condition with AppRuleElement; its own feature is
		// the back-reference into RuleSet.appConditions.
		initEClass(appConditionEClass, AppCondition.class, "AppCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAppCondition_RuleSet(),
				this.getRuleSet(),
				this.getRuleSet_AppConditions(),
				"ruleSet",
				null,
				0,
				1,
				AppCondition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(appConditionInstanceEClass, AppConditionInstance.class, "AppConditionInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAppConditionInstance_ElementIdentifier(),
				ecorePackage.getEString(),
				"elementIdentifier",
				null,
				1,
				1,
				AppConditionInstance.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(appActionEClass, AppAction.class, "AppAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAppAction_RuleSet(),
				this.getRuleSet(),
				this.getRuleSet_AppActions(),
				"ruleSet",
				null,
				0,
				1,
				AppAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(appActionInstanceEClass, AppActionInstance.class, "AppActionInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAppActionInstance_ElementIdentifier(),
				ecorePackage.getEString(),
				"elementIdentifier",
				null,
				1,
				1,
				AppActionInstance.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// Literals are added in COMFORT, ECO, SECURITY order; their values come from the
		// RuleCategory Java enum.
		initEEnum(ruleCategoryEEnum, RuleCategory.class, "RuleCategory");
		addEEnumLiteral(ruleCategoryEEnum, RuleCategory.COMFORT);
		addEEnumLiteral(ruleCategoryEEnum, RuleCategory.ECO);
		addEEnumLiteral(ruleCategoryEEnum, RuleCategory.SECURITY);

		// IS_SERIALIZABLE marks the exception type as one the factory converts to and from
		// strings.
		initEDataType(notEnabledExceptionEDataType, NotEnabledException.class, "NotEnabledException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Places the package in a resource under its namespace URI so that references to its
		// classifiers can be resolved. It runs before the annotations are added.
		createResource("http://www.syrazo.de/models/Rules-2.3.ecore");

		// Annotations come last because they attach to members reached through the getters,
		// including parameters that exist only once the operations above are initialized.
		createGenModelAnnotations();
		createDefinitionAnnotations();
		createSituationAnnotations();
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Attaches a Definition annotation whose single detail, modifies, names the features an
	 * operation changes. Details are passed as alternating key and value strings.
	 */
	protected void createDefinitionAnnotations() {
		String source = "Definition";
		addAnnotation(getRule__SetNewTitle__String(), source, new String[] {
				"modifies",
				"title"
		});
		addAnnotation(getRule__SetNewDescription__String(), source, new String[] {
				"modifies",
				"description"
		});
		addAnnotation(getRule__SetNewCategory__RuleCategory(), source, new String[] {
				"modifies",
				"category"
		});
		addAnnotation(getIfThenElseRule__AddIfCondition__RuleCondition(), source, new String[] {
				"modifies",
				"if"
		});
		addAnnotation(getIfThenElseRule__RemoveIfCondition__RuleCondition(), source, new String[] {
				"modifies",
				"if"
		});
		addAnnotation(getIfThenElseRule__AddThenAction__RuleAction(), source, new String[] {
				"modifies",
				"then"
		});
		addAnnotation(getIfThenElseRule__RemoveThenAction__RuleAction(), source, new String[] {
				"modifies",
				"then"
		});
		addAnnotation(getIfThenElseRule__AddElseAction__RuleAction(), source, new String[] {
				"modifies",
				"else"
		});
		addAnnotation(getIfThenElseRule__RemoveElseAction__RuleAction(), source, new String[] {
				"modifies",
				"else"
		});

		addAnnotation(getElementWithPropertiesCondition__AddNumericPropertyCondition__NumericPropertyCondition(),
				source,
				new String[] {
						"modifies",
						"numericPropertyConditions"
				});
		addAnnotation(getElementWithPropertiesCondition__RemoveNumericPropertyCondition__NumericPropertyCondition(),
				source,
				new String[] {
						"modifies",
						"numericPropertyConditions"
				});
		addAnnotation(getElementWithPropertiesCondition__AddBooleanPropertyCondition__BooleanPropertyCondition(),
				source,
				new String[] {
						"modifies",
						"booleanPropertyConditions"
				});
		addAnnotation(getElementWithPropertiesCondition__RemoveBooleanPropertyCondition__BooleanPropertyCondition(),
				source,
				new String[] {
						"modifies",
						"booleanPropertyConditions"
				});
		// setActiveAt's modifies value lists all seven day features, comma-separated, because one
		// call may touch any day's list.
		addAnnotation(getTimeOfWeekCondition__SetActiveAt__int_int_boolean_boolean(),
				source,
				new String[] {
						"modifies",
						"friday,monday,saturday,sunday,thursday,tuesday,wednesday"
				});
		addAnnotation(getAddNotificationAction__SetNewNotificationText__String(), source, new String[] {
				"modifies",
				"notificationText"
		});
	}

	/**
	 * Adds one ExtendedMetaData annotation, a namespace detail on DeviceCondition's
	 * deviceIdentifier, which EMF's XML serialization consults when extended metadata is enabled.
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation(getDeviceCondition_DeviceIdentifier(), source, new String[] {
				"namespace",
				""
		});
	}

	/**
	 * Stores documentation strings and, for some operations, a body detail holding Java source
	 * text as GenModel annotations. At runtime these are only annotation details, readable through
	 * getEAnnotation; nothing here runs the body text.
	 */
	protected void createGenModelAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/GenModel";
		addAnnotation(getRuleSet_Rules(), source, new String[] {
				"documentation",
				"Contains all Rules."
		});

		addAnnotation(ruleEClass, source, new String[] {
				"documentation",
				"Abstract type, represents a rule of some kind."
		});
		addAnnotation(getRule__SetNewTitle__String(), source, new String[] {
				"documentation",
				"Sets a new title in the rule."
		});
		// Parameters are reached by position in the operation's parameter list, so this depends on
		// addEParameter having run during initialization.
		addAnnotation((ENamedElement) getRule__SetNewTitle__String().getEParameters().get(0), source, new String[] {
				"documentation",
				"New title to set in the rule."
		});
		addAnnotation(getRule__SetNewDescription__String(), source, new String[] {
				"documentation",
				"Sets a new description in the rule."
		});
		addAnnotation((ENamedElement) getRule__SetNewDescription__String().getEParameters().get(0), source, new String[] {
				"documentation",
				"New description to set in the rule."
		});
		addAnnotation(getRule__Activate(), source, new String[] {
				"documentation",
				"Activates this rule. An active rule is exhibiting its programmed behavior, meaning that it monitors its conditions and is ready to execute its effect, if the conditions are fulfilled."
		});
		addAnnotation(getRule__Deactivate(), source, new String[] {
				"documentation",
				"Deactivates this rule. The rule should stop any functionality and should not execute any actions after deactivation."
		});
		addAnnotation(getRule_Title(), source, new String[] {
				"documentation",
				"The title of the rule."
		});
		addAnnotation(getRule_Description(), source, new String[] {
				"documentation",
				"The description of the rule."
		});
		addAnnotation(getRule_Active(), source, new String[] {
				"documentation",
				"Indicates if the rule is active."
		});
		addAnnotation(getRule_Id(), source, new String[] {
				"documentation",
				"The unique id of the rule."
		});
		addAnnotation(getRule_Category(), source, new String[] {
				"documentation",
				"The category of the rule."
		});
		addAnnotation(getRule_CreatedBy(), source, new String[] {
				"documentation",
				"The unique id of the rule."
		});

		addAnnotation(ifThenElseRuleEClass, source, new String[] {
				"documentation",
				"Represents a simple if-then-else rule."
		});
		addAnnotation(getIfThenElseRule__ExecuteThenActions(), source, new String[] {
				"documentation",
				"executes all actions held in the \"then\" part of this rule, regardless of the conditions' fulfillment"
		});
		addAnnotation(getIfThenElseRule__UndoThenActions(), source, new String[] {
				"documentation",
				"undoes all actions held in the \"then\" part of this rule, regardless of the conditions' fulfillment"
		});
		addAnnotation(getIfThenElseRule__ExecuteElseActions(), source, new String[] {
				"documentation",
				"executes all actions held in the \"else\" part of this rule, regardless of the conditions' fulfillment"
		});
		addAnnotation(getIfThenElseRule__AddIfCondition__RuleCondition(), source, new String[] {
				"documentation",
				"Adds a new condition to the 'if' part of this rule."
		});
		addAnnotation(getIfThenElseRule__AddThenAction__RuleAction(), source, new String[] {
				"documentation",
				"Adds a new 'then' action."
		});
		addAnnotation(getIfThenElseRule__AddElseAction__RuleAction(), source, new String[] {
				"documentation",
				"Adds a new 'else' action."
		});
		addAnnotation(getIfThenElseRule_If(), source, new String[] {
				"documentation",
				"The conditions of the rule."
		});
		addAnnotation(getIfThenElseRule_Then(), source, new String[] {
				"documentation",
				"The Actions that will performed if the condition is fulfill."
		});
		addAnnotation(getIfThenElseRule_Else(), source, new String[] {
				"documentation",
				"The Actions that will performed if the condition is not fulfill."
		});

		addAnnotation(ifThenElseRuleElementEClass, source, new String[] {
				"documentation",
				"Abstract type, characterizes elements of an 'IfThenElseRule'."
		});
  // The body text builds an identifier from a random number below 10000 and the current time in
  // milliseconds, joined by an underscore, under a lock on the element, and returns an existing id
  // unchanged.
  addAnnotation(getIfThenElseRuleElement__GetOrGenerateID(), source, new String[] {
   "documentation",
   "Returns the 'id' of this rule element. If no 'id' is set yet, a unique identifier is generated, set and returned.",
   "body",
   "synchronized (this) {\r\n      if (this.id != null) {\r\n\t\treturn this.id;\r\n\t}\r\n\tsetId(MessageFormat.format(\"{0}_{1}\", Integer.valueOf((int) (Math.random() * 10000)), Long.valueOf(System.currentTimeMillis())));\r\n\treturn this.id;\r\n}"
  });
  // The enable and disable bodies return early when the element is already in the requested state,
  // so the enabled() or disabled() call in the text runs only on a real change.
  addAnnotation(getIfThenElseRuleElement__Enable(), source, new String[] {
   "documentation",
   "Enables this element.",
   "body",
   "synchronized(this){\r\n\tif (isEnabled()) {\r\n\t\treturn;\r\n\t}\r\n\tsetEnabled(true);\r\n\tenabled();\r\n}"
  });
  addAnnotation(getIfThenElseRuleElement__Disable(), source, new String[] {
   "documentation",
   "Disables this element.",
   "body",
   "synchronized(this) {\r\n\tif (!isEnabled()) {\r\n\t\treturn;\r\n\t}\r\n\tsetEnabled(false);\r\n\tdisabled();\r\n}"
  });
  // Per this documentation, setDurationMillis(0) or any negative value, such as -5, leaves the
  // element with no duration.
  addAnnotation(getIfThenElseRuleElement__SetDurationMillis__long(), source, new String[] {
   "documentation",
   "Sets a new duration for this element, expressed in milliseconds. If the duration parameter is 0 or less, the element will have no duration."
  });
  addAnnotation(getIfThenElseRuleElement_Id(), source, new String[] {
   "documentation",
   "Identifier of this model element, unique within the model."
  });
  addAnnotation(getIfThenElseRuleElement_FriendlyName(), source, new String[] {
   "documentation",
   "Human readable name of this rule element."
  });
  addAnnotation(getIfThenElseRuleElement_Enabled(), source, new String[] {
   "documentation",
   "Indicates whether this element of a rule is enabled. A rule element must be enabled before it can be used in a rule. For example, a condition that is not enabled cannot be activated. An action that is not enabled, cannot be executed. The 'enabled' attribute thus allows to \"turn off\" parts of rules, e.g. when the user requests it."
  });
		
		// The activate body returns when already active, and otherwise calls activateHook before
		// setting active to true.
		addAnnotation(getCondition__Activate(), source, new String[] {
				"documentation",
				"Activates this rule. An active rule is exhibiting its programmed behavior, meaning that it monitors its conditions and is ready to execute its effect, if the conditions are fulfilled.",
				"body",
				"if (isActive()) {\r\n\t// nothing to do\r\n\treturn;\r\n}\r\nactivateHook();\r\nsetActive(true);\r\nConditionImpl.LOG.debug(getClass().getSimpleName() + \" activated\");"
		});
		// The deactivate body clears active in a finally block, so the flag is cleared even if
		// deactivateHook throws, and then resets fulfilled if it was set.
		addAnnotation(getCondition__Deactivate(), source, new String[] {
				"documentation",
				"Deactivates this rule. The rule should stop any functionality and should not execute any actions after deactivation.",
				"body",
				"if (!isActive()) {\r\n\t// nothing to do\r\n\treturn;\r\n}\r\ntry {\r\n\tdeactivateHook();\r\n}\r\nfinally {\r\n\t// mark as inactive in any case\r\n\tsetActive(false);\r\n\t// mark as no longer fulfilled\r\n\tif (isFulfilled()) {\r\n\t\tsetFulfilledAndUpdateTimestamp(false);\r\n\t}\r\n\tConditionImpl.LOG.debug(getClass().getSimpleName() + \" deactivated\");\r\n}"
		});
		addAnnotation(getCondition_Fulfilled(), source, new String[] {
				"documentation",
				"indicates if the condition is fulfilled or not"
		});
		addAnnotation(getCondition_Active(), source, new String[] {
				"documentation",
				"Indicates if the rule is active."
		});
		// The three String setters' bodies convert with getDouble and delegate to the double
		// setters.
		addAnnotation(getNumericPropertyCondition__SetNewRangeStartString__String(), source, new String[] {
				"body",
				"setNewRangeStart(getDouble(newValue));"
		});
		addAnnotation(getNumericPropertyCondition__SetNewRangeEndString__String(), source, new String[] {
				"body",
				"setNewRangeEnd(getDouble(newValue));"
		});
		addAnnotation(getNumericPropertyCondition__SetNewRangeString__String_String(), source, new String[] {
				"body",
				"setNewRange(getDouble(newStart), getDouble(newEnd));"
		});
		addAnnotation(getBooleanPropertyCondition_ExpectedValue(), source, new String[] {
				"documentation",
				"This value will be compared with the value of the matching property."
		});
		addAnnotation(getRuleCondition_Rule(), source, new String[] {
				"documentation",
				"Reference to the Rule."
		});
		addAnnotation(getElementWithPropertiesCondition_NumericPropertyConditions(), source, new String[] {
				"documentation",
				"Reference to the NumericPropertyCondition."
		});
		addAnnotation(getElementWithPropertiesCondition_BooleanPropertyConditions(), source, new String[] {
				"documentation",
				"Reference to the BooleanPropertyCondition."
		});

		addAnnotation(userInputConditionEClass, source, new String[] {
				"documentation",
				"A UserInputCondition is used to represent interactions through which the user may trigger a condition. These conditions can be used in rules that always need the user's interaction in order to be executed."
		});
		addAnnotation(getUserInputCondition__UserInputReceived(), source, new String[] {
				"documentation",
				"Execute this element to inform the condition that the user provided the requested input. This will trigger the fulfillment of this condition for a short period of time."
		});
		addAnnotation(getDayOfWeekCondition_Monday(), source, new String[] {
				"documentation",
				"If true, condition is fulfill on monday."
		});
		addAnnotation(getDayOfWeekCondition_Tuesday(), source, new String[] {
				"documentation",
				"If true, condition is fulfill on tuesday."
		});
		addAnnotation(getDayOfWeekCondition_Wednesday(), source, new String[] {
				"documentation",
				"If true, condition is fulfill on wednesday."
		});
		addAnnotation(getDayOfWeekCondition_Thursday(), source, new String[] {
				"documentation",
				"If true, condition is fulfill on thursday."
		});
		addAnnotation(getDayOfWeekCondition_Friday(), source, new String[] {
				"documentation",
				"If true, condition is fulfill on friday."
		});
		addAnnotation(getDayOfWeekCondition_Saturday(), source, new String[] {
				"documentation",
				"If true, condition is fulfill on saturday."
		});
		addAnnotation(getDayOfWeekCondition_Sunday(), source, new String[] {
				"documentation",
				"If true, condition is fulfill on sunday."
		});
		addAnnotation(getTimeOfDayCondition_StartHour(), source, new String[] {
				"documentation",
				"Hour of the day at which this condition starts fulfillment, 0 <= startHour < 24."
		});
		addAnnotation(getTimeOfDayCondition_StartMinute(), source, new String[] {
				"documentation",
				"Minuite of Hour of the day at which this condition starts fulfillment, 0 <= startMinute < 60."
		});
		addAnnotation(getTimeOfDayCondition_EndHour(), source, new String[] {
				"documentation",
				"Hour of the day at which this condition ends fulfillment, 0 <= startHour < 24."
		});
		addAnnotation(getTimeOfDayCondition_EndMinute(), source, new String[] {
				"documentation",
				"Minute of the hour at which this condition ends fulfillment, 0 <= startMinute < 60."
		});
		// The documentation fixes the argument ranges: day 0–6 starting at Monday, hour 0–23, and
		// a flag choosing the half hour.
		addAnnotation(getTimeOfWeekCondition__SetActiveAt__int_int_boolean_boolean(), source, new String[] {
				"documentation",
				"configures this condition to be fulfilled (or not) for half an hour at a given day of the week. The first integer argument is the day of the week, with 0 being Monday and 6 being the Sunday. The second argument is the hour of the day, between 0 and 23. The third argument indicates whether the first or second half of the hour should be configured. The last argument determines whether this condition should be fulfilled at that time or not. Please note that this method automatically populates the given array (monday, tuesday, etc.) with default values in case the lists are yet empty, so the lists do not need to be initialized in any way."
		});
		addAnnotation(getTimeOfWeekCondition__SetActiveDay__int_boolean(), source, new String[] {
				"documentation",
				"configures this condition to be fulfilled (or not) for one of the week's days. The first integer argument is the day of the week, with 0 being Monday and 6 being the Sunday. The last argument determines whether this condition should be fulfilled at that time or not. This method automatically populates the given array (monday, tuesday, etc.) with default values in case the lists are yet empty, so the lists do not need to be initialized in any way."
		});
		addAnnotation(getTimeOfWeekCondition__SetActiveHour__int_boolean(), source, new String[] {
				"documentation",
				"configures this condition to be fulfilled (or not) for a given hour at all days of the week. The first argument is the hour of the day, between 0 and 23. The last argument determines whether this condition should be fulfilled at that time or not. This method automatically populates the given array (monday, tuesday, etc.) with default values in case the lists are yet empty, so the lists do not need to be initialized in any way."
		});
		// The same 48-entry documentation is repeated for each of the seven day features.
		addAnnotation(getTimeOfWeekCondition_Monday(), source, new String[] {
				"documentation",
				"array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		});
		addAnnotation(getTimeOfWeekCondition_Tuesday(), source, new String[] {
				"documentation",
				"array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		});
		addAnnotation(getTimeOfWeekCondition_Wednesday(), source, new String[] {
				"documentation",
				"array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		});
		addAnnotation(getTimeOfWeekCondition_Thursday(), source, new String[] {
				"documentation",
				"array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		});
		addAnnotation(getTimeOfWeekCondition_Friday(), source, new String[] {
				"documentation",
				"array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		});
		addAnnotation(getTimeOfWeekCondition_Saturday(), source, new String[] {
				"documentation",
				"array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		});
		addAnnotation(getTimeOfWeekCondition_Sunday(), source, new String[] {
				"documentation",
				"array of 48 boolean values, each one representing a half hour interval of the day. The list should not be manipuldated directly, but by the means of setActiveAt(..)."
		});
		addAnnotation(getDeviceCondition_DeviceIdentifier(), source, new String[] {
				"documentation",
				"Contains the identifier of the Device in the including Model."
		});

		addAnnotation(getAction__Execute(), source, new String[] {
				"documentation",
				"Executes this action."
		});
		addAnnotation(getAction__Undo(), source, new String[] {
				"documentation",
				"Reverts the last <code>execute</code> call."
		});
		addAnnotation(getAction__Cancel(), source, new String[] {
				"documentation",
				"Cancels the execution of any behavior of this action. This applies both to <code>execute</code> (if the action can actually be cancelled during execution) and <code>undo</code> (in case an undo was scheduled). This method is called when the rule is deactivated."
		});
		// Per its documentation, setIncludeInUndo sets or removes the IncludeInUndo decorator at
		// includeInUndo rather than storing a boolean.
		addAnnotation(getAction__SetIncludeInUndo__boolean(), source, new String[] {
				"documentation",
				"Sets whether this <code>Action</code> should be undone when the containing <code>IfThenElseRule</code> becomes unfulfilled. This method is just a shorthand for setting an/unsetting the instance of <code>IncludeInUndo</code> <code>Decorator</code> at feature <code>includeInUndo</code>."
		});
		addAnnotation(getAction__IsIncludeInUndo(), source, new String[] {
				"documentation",
				"Returns whether this <code>Action</code> should be undone when the containing <code>IfThenElseRule</code> becomes unfulfilled. This method is a shorthand for checking whether the feature <code>includeInUndo</code> is set with an instance of <code>IncludeInUndo</code>."
		});
		addAnnotation(getAction_IncludeInUndo(), source, new String[] {
				"documentation",
				"If this feature is set with an instance of the <code>IncludeInUndo</code> <code>Decorator</code> then this <code>Action</code> should be reverted when the containing <code>IfThenElseRule</code> becomes unfulfilled."
		});

		addAnnotation(getElementWithPropertiesAction_NumericPropertyActions(), source, new String[] {
				"documentation",
				"Reference to the NumericPropertyAction."
		});
		addAnnotation(getElementWithPropertiesAction_BooleanPropertyActions(), source, new String[] {
				"documentation",
				"Reference to the BooleanPropertyAction."
		});

		addAnnotation(getAddNotificationAction__SetNewNotificationText__String(), source, new String[] {
				"documentation",
				"Sets a new notification text for this action."
		});
		// Each flag body calls the setter only when the new value differs from the current one, so
		// an unchanged value leads to no setter call.
		addAnnotation(getAddNotificationAction__SetIsHccNotification__boolean(), source, new String[] {
				"body",
				"if(isHccNotification() != newValue) {\r\n\tsetHccNotification(newValue);\r\n}",
				"documentation",
				"Sets the new value for the <code>hccNotification</code> flag."
		});
		addAnnotation(getAddNotificationAction__SetIsEmailNotification__boolean(), source, new String[] {
				"documentation",
				"Sets the new value for the <code>email</code> flag.",
				"body",
				"if(isEmail() != newValue) {\r\n\tsetEmail(newValue);\r\n}"
		});
		addAnnotation(getAddNotificationAction__SetIsSmsNotification__boolean(), source, new String[] {
				"documentation",
				"Sets the new value for the <code>sms</code> flag.",
				"body",
				"if(isSms() != newValue) {\r\n\tsetSms(newValue);\r\n}"
		});
		addAnnotation(getAddNotificationAction__SetNewHccNotificationReceiver__String(), source, new String[] {
				"documentation",
				"Sets a new receiver.",
				"body",
				"setHccNotificationReceiver(receiver);"
		});
		addAnnotation(getAddNotificationAction__SetNewEmailReceiver__String(), source, new String[] {
				"documentation",
				"Sets a new receiver.",
				"body",
				"setEmailReceiver(receiver);"
		});
		addAnnotation(getAddNotificationAction__SetNewSmsReceiver__String(), source, new String[] {
				"documentation",
				"Sets a new receiver.",
				"body",
				"setSmsReceiver(receiver);"
		});
		addAnnotation(getAddNotificationAction__SetIsPushNotification__boolean(), source, new String[] {
				"documentation",
				"Sets the new value for the {@code push} setting.",
				"body",
				"if(isPush() != newValue) {\r\n\tsetPush(newValue);\r\n}"
		});
		addAnnotation(getAddNotificationAction_NotificationText(), source, new String[] {
				"documentation",
				"Text of the notification sent to the user by this action."
		});
		addAnnotation(getAddNotificationAction_Push(), source, new String[] {
				"documentation",
				"{@code true} indicates that the notification should also be sent as a push notification to the user's mobile device."
		});

		addAnnotation(getModelPropertyAction__SetNewValueToSet__String(), source, new String[] {
				"body",
				"setValueToSet(newValueToSet);",
				"documentation",
				"EOperation exposing the setter of ValueToSet"
		});

		addAnnotation(getDeviceAction_DeviceIdentifier(), source, new String[] {
				"documentation",
				"Contains the identifier of the Device in the including Model."
		});

		addAnnotation(includeInUndoEClass, source, new String[] {
				"documentation",
				"Indicates that an Action should be made undone when the containing IfThenElseRule becomes unfulfilled"
		});
	}

	/**
	 * Marks elements under the source "Situation". Most marks have an empty detail list, so only
	 * their presence carries information.
	 */
	protected void createSituationAnnotations() {
		String source = "Situation";
		addAnnotation(getRule_Active(), source, new String[] {});
		addAnnotation(getIfThenElseRule__ExecuteThenActions(), source, new String[] {});
		addAnnotation(getIfThenElseRule__ExecuteElseActions(), source, new String[] {});
		addAnnotation(getCondition_Fulfilled(), source, new String[] {});
		// userInputReceived is the only marked element with a detail: a modifies entry listing two
		// feature names, comma-separated.
		addAnnotation(getUserInputCondition__UserInputReceived(), source, new String[] {
				"modifies",
				"fulfilled,fulfilledTimestamp"
		});
	}

} //RulesPackageImpl
