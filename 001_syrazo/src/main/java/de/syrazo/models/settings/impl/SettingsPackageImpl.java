/*
 * Builds and registers the Ecore metamodel for the settings models: sixteen classes and one data
 * type describing models, groups, typed settings, operations and their results. init() is the
 * entry point. It first runs createPackageContents, which creates each classifier and its features
 * by numeric ID. It then runs initializePackageContents, which wires supertypes, generic type
 * arguments, multiplicities and operation signatures, and finally it freezes the package and
 * registers it under its namespace URI. The accessors return classifiers held in private fields,
 * or features looked up by position in each class's own feature list, so they depend on the
 * creation order.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.ModifiableTextSetting;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationError;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.OperationSuccess;
import de.syrazo.models.settings.PasswordSetting;
import de.syrazo.models.settings.SelectionSetting;
import de.syrazo.models.settings.Setting;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.SettingsHandler;
import de.syrazo.models.settings.SettingsItem;
import de.syrazo.models.settings.SettingsModel;
import de.syrazo.models.settings.SettingsPackage;
import de.syrazo.models.settings.UnmodifiableDateSetting;
import de.syrazo.models.settings.UnmodifiableSetting;
import de.syrazo.models.settings.UnmodifiableTextSetting;
import de.syrazo.models.settings.UserSetting;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class SettingsPackageImpl extends EPackageImpl implements SettingsPackage {

	/**
	 * Each classifier field stays null until createPackageContents assigns it; the getters below
	 * return these fields directly, so calling them earlier yields null and the feature getters
	 * throw NullPointerException.
	 */
	private EClass settingsModelEClass = null;

	private EClass settingsItemEClass = null;

	private EClass settingsGroupEClass = null;

	private EClass settingEClass = null;

	private EClass unmodifiableSettingEClass = null;

	private EClass modifiableSettingEClass = null;

	private EClass modifiableTextSettingEClass = null;

	private EClass unmodifiableTextSettingEClass = null;

	private EClass unmodifiableDateSettingEClass = null;

	private EClass selectionSettingEClass = null;

	private EClass passwordSettingEClass = null;

	private EClass operationEClass = null;

	private EClass operationResultEClass = null;

	private EClass operationSuccessEClass = null;

	private EClass operationErrorEClass = null;

	private EClass userSettingEClass = null;

	/**
	 * Describes the SettingsHandler Java type as a data type so that the model's handler attribute
	 * can hold it.
	 */
	private EDataType settingsHandlerEDataType = null;

	/**
	 * Private, so instances come only from init(); the namespace URI passed here is the same one
	 * used for registration and for the package's resource.
	 */
	private SettingsPackageImpl() {
		super("http://syrazo.de/models/syrazo-settings-1.0.ecore", SettingsFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by all calls; once it is set, init() only looks the package up in the
	 * global registry instead of building it again.
	 */
	private static boolean isInited = false;

	public static SettingsPackage init() {
		if (isInited) return (SettingsPackage)EPackage.Registry.INSTANCE.getEPackage("http://syrazo.de/models/syrazo-settings-1.0.ecore");

		// Reuses an entry already registered under this URI if it is a SettingsPackageImpl; any
		// other entry, or no entry, leads to a fresh instance.
		SettingsPackageImpl theSettingsPackage = (SettingsPackageImpl)(EPackage.Registry.INSTANCE.get("http://syrazo.de/models/syrazo-settings-1.0.ecore") instanceof SettingsPackageImpl ? EPackage.Registry.INSTANCE.get("http://syrazo.de/models/syrazo-settings-1.0.ecore") : new SettingsPackageImpl());

		// Set before the contents are built, so a nested init() call made during building takes
		// the early return instead of constructing a second package.
		isInited = true;

		// Creation must precede initialization because initializePackageContents reads the
		// classifier fields and indexes into the feature lists that this step fills.
		theSettingsPackage.createPackageContents();

		theSettingsPackage.initializePackageContents();

		// Runs only after both phases, so the metamodel is marked frozen once it is complete.
		theSettingsPackage.freeze();

		// Overwrites whatever the registry held for this URI, so later lookups, including the
		// early return above, get this built instance.
		EPackage.Registry.INSTANCE.put("http://syrazo.de/models/syrazo-settings-1.0.ecore", theSettingsPackage);
		return theSettingsPackage;
	}

	public EClass getSettingsModel() {
		return settingsModelEClass;
	}

	/**
	 * Feature getters index each class's own feature list, which holds only the features created
	 * for that class, in creation order. Reordering the create calls changes which feature an
	 * index returns and can make these casts fail.
	 */
	public EReference getSettingsModel_SettingsGroups() {
		return (EReference)settingsModelEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSettingsModel_Handler() {
		return (EAttribute)settingsModelEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSettingsModel_Operations() {
		return (EReference)settingsModelEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSettingsItem() {
		return settingsItemEClass;
	}

	public EAttribute getSettingsItem_FriendlyName() {
		return (EAttribute)settingsItemEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSettingsItem_Id() {
		return (EAttribute)settingsItemEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSettingsGroup() {
		return settingsGroupEClass;
	}

	public EAttribute getSettingsGroup_IconURL() {
		return (EAttribute)settingsGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSettingsGroup_Settings() {
		return (EReference)settingsGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSettingsGroup_Model() {
		return (EReference)settingsGroupEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSettingsGroup_Operations() {
		return (EReference)settingsGroupEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSetting() {
		return settingEClass;
	}

	public EReference getSetting_Group() {
		return (EReference)settingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSetting_Value() {
		return (EAttribute)settingEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSetting_Operations() {
		return (EReference)settingEClass.getEStructuralFeatures().get(2);
	}

	public EClass getUnmodifiableSetting() {
		return unmodifiableSettingEClass;
	}

	public EClass getModifiableSetting() {
		return modifiableSettingEClass;
	}

	/**
	 * Operations are looked up in the class's own operation list; ModifiableSetting defines only
	 * setNewValue, at index 0.
	 */
	public EOperation getModifiableSetting__SetNewValue__Object() {
		return (EOperation)modifiableSettingEClass.getEOperations().get(0);
	}

	public EClass getModifiableTextSetting() {
		return modifiableTextSettingEClass;
	}

	public EClass getUnmodifiableTextSetting() {
		return unmodifiableTextSettingEClass;
	}

	public EClass getUnmodifiableDateSetting() {
		return unmodifiableDateSettingEClass;
	}

	public EClass getSelectionSetting() {
		return selectionSettingEClass;
	}

	/**
	 * Uses local index 0 even though the feature ID is 5, because inherited features are not
	 * stored in SelectionSetting's own list.
	 */
	public EAttribute getSelectionSetting_AvailableOptions() {
		return (EAttribute)selectionSettingEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPasswordSetting() {
		return passwordSettingEClass;
	}

	public EClass getOperation() {
		return operationEClass;
	}

	public EReference getOperation_Model() {
		return (EReference)operationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOperation_ConfirmationDialogueMessage() {
		return (EAttribute)operationEClass.getEStructuralFeatures().get(1);
	}

	public EOperation getOperation__Execute__Object() {
		return (EOperation)operationEClass.getEOperations().get(0);
	}

	public EClass getOperationResult() {
		return operationResultEClass;
	}

	public EClass getOperationSuccess() {
		return operationSuccessEClass;
	}

	public EClass getOperationError() {
		return operationErrorEClass;
	}

	public EAttribute getOperationError_ErrorMessage() {
		return (EAttribute)operationErrorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOperationError_ErrorCode() {
		return (EAttribute)operationErrorEClass.getEStructuralFeatures().get(1);
	}

	public EDataType getSettingsHandler() {
		return settingsHandlerEDataType;
	}

	public EClass getUserSetting() {
		return userSettingEClass;
	}

	public EReference getUserSetting_RemoveOperation() {
		return (EReference)userSettingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The cast holds because the constructor passed SettingsFactory.eINSTANCE as the factory
	 * instance.
	 */
	public SettingsFactory getSettingsFactory() {
		return (SettingsFactory)getEFactoryInstance();
	}

	/**
	 * Makes createPackageContents a no-op after its first run on this instance.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// feature ids continue after the inherited SettingsItem features
		settingsModelEClass = createEClass(0);
		// SettingsModel has no supertype, so its features are numbered from 0: settingsGroups 0,
		// handler 1, operations 2, matching the get(0) to get(2) lookups in its getters.
		createEReference(settingsModelEClass, 0);
		createEAttribute(settingsModelEClass, 1);
		createEReference(settingsModelEClass, 2);

		settingsItemEClass = createEClass(1);
		createEAttribute(settingsItemEClass, 0);
		createEAttribute(settingsItemEClass, 1);

		settingsGroupEClass = createEClass(2);
		// friendlyName and id from SettingsItem take IDs 0 and 1, so SettingsGroup continues with
		// iconURL 2, settings 3, model 4 and operations 5.
		createEAttribute(settingsGroupEClass, 2);
		createEReference(settingsGroupEClass, 3);
		createEReference(settingsGroupEClass, 4);
		createEReference(settingsGroupEClass, 5);

		settingEClass = createEClass(3);
		createEReference(settingEClass, 2);
		createEAttribute(settingEClass, 3);
		createEReference(settingEClass, 4);

		unmodifiableSettingEClass = createEClass(4);

		modifiableSettingEClass = createEClass(5);
		createEOperation(modifiableSettingEClass, 0);

		modifiableTextSettingEClass = createEClass(6);

		unmodifiableTextSettingEClass = createEClass(7);

		unmodifiableDateSettingEClass = createEClass(8);

		selectionSettingEClass = createEClass(9);
		// Five features come in through ModifiableSetting, Setting and SettingsItem (IDs 0 to 4),
		// so availableOptions gets ID 5.
		createEAttribute(selectionSettingEClass, 5);

		passwordSettingEClass = createEClass(10);

		operationEClass = createEClass(11);
		// Operation extends SettingsItem, so model and confirmationDialogueMessage take IDs 2 and
		// 3; operation IDs are counted separately and start at 0 for execute.
		createEReference(operationEClass, 2);
		createEAttribute(operationEClass, 3);
		createEOperation(operationEClass, 0);

		operationResultEClass = createEClass(12);

		operationSuccessEClass = createEClass(13);

		operationErrorEClass = createEClass(14);
		// OperationResult has no features, so errorMessage and errorCode start at 0.
		createEAttribute(operationErrorEClass, 0);
		createEAttribute(operationErrorEClass, 1);

		userSettingEClass = createEClass(15);
		// UserSetting extends SelectionSetting and adds a feature after the six it inherits, so
		// removeOperation is ID 6.
		createEReference(userSettingEClass, 6);

		// The data type takes the last classifier ID, 16, after the classes 0 to 15.
		settingsHandlerEDataType = createEDataType(16);
	}

	/**
	 * Makes initializePackageContents a no-op after its first run, as isCreated does for the
	 * creation phase.
	 */
	private boolean isInitialized = false;

	/**
	 * Requires createPackageContents to have run already. Supertypes are attached before the
	 * initE* calls configure each class and its features.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName("settings");
		setNsPrefix("settings");
		setNsURI("http://syrazo.de/models/syrazo-settings-1.0.ecore");

		// Declares S on the three generic classes. The returned handles are used below as
		// supertype arguments and as the types of Setting.value and of setNewValue's parameter.
		ETypeParameter settingEClass_S = addETypeParameter(settingEClass, "S");
		ETypeParameter unmodifiableSettingEClass_S = addETypeParameter(unmodifiableSettingEClass, "S");
		ETypeParameter modifiableSettingEClass_S = addETypeParameter(modifiableSettingEClass, "S");

		settingsGroupEClass.getESuperTypes().add(this.getSettingsItem());
		settingEClass.getESuperTypes().add(this.getSettingsItem());
		// Each supertype use gets new EGenericType objects because a generic type is contained by
		// the element it is added to. Here UnmodifiableSetting<S> gets the supertype Setting<S>,
		// which binds its own S to Setting's S.
		EGenericType g1 = createEGenericType(this.getSetting());
		EGenericType g2 = createEGenericType(unmodifiableSettingEClass_S);
		g1.getETypeArguments().add(g2);
		unmodifiableSettingEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getSetting());
		g2 = createEGenericType(modifiableSettingEClass_S);
		g1.getETypeArguments().add(g2);
		modifiableSettingEClass.getEGenericSuperTypes().add(g1);
		// Binds S to EString, so ModifiableTextSetting is a ModifiableSetting<String>; the blocks
		// below give UnmodifiableTextSetting a String and UnmodifiableDateSetting a Long value.
		g1 = createEGenericType(this.getModifiableSetting());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		modifiableTextSettingEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getUnmodifiableSetting());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		unmodifiableTextSettingEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getUnmodifiableSetting());
		// ELongObject is the boxed Long, matching the UnmodifiableSettingImpl<Long> superclass of
		// UnmodifiableDateSettingImpl.
		g2 = createEGenericType(ecorePackage.getELongObject());
		g1.getETypeArguments().add(g2);
		unmodifiableDateSettingEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getModifiableSetting());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		selectionSettingEClass.getEGenericSuperTypes().add(g1);
		// PasswordSetting and UserSetting inherit an already bound argument through non-generic
		// supertypes, so plain ESuperTypes is enough; both end up with String values.
		passwordSettingEClass.getESuperTypes().add(this.getModifiableTextSetting());
		operationEClass.getESuperTypes().add(this.getSettingsItem());
		operationSuccessEClass.getESuperTypes().add(this.getOperationResult());
		operationErrorEClass.getESuperTypes().add(this.getOperationResult());
		userSettingEClass.getESuperTypes().add(this.getSelectionSetting());

		// The flags after the Java interface are abstract, interface and generated instance class.
		// SettingsItem, Setting, UnmodifiableSetting, ModifiableSetting and OperationResult are
		// the abstract classes.
		initEClass(settingsModelEClass, SettingsModel.class, "SettingsModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment whose opposite is SettingsGroup.model, so EMF keeps both ends in step when a
		// group is added or removed; an upper bound of -1 means unbounded.
		initEReference(getSettingsModel_SettingsGroups(), this.getSettingsGroup(), this.getSettingsGroup_Model(), "settingsGroups", null, 0, -1, SettingsModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, so the handler is left out when a model is saved and exists only on the
		// in-memory instance.
		initEAttribute(getSettingsModel_Handler(), this.getSettingsHandler(), "handler", null, 0, 1, SettingsModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSettingsModel_Operations(), this.getOperation(), null, "operations", null, 0, -1, SettingsModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(settingsItemEClass, SettingsItem.class, "SettingsItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A lower bound of 1 makes friendlyName and id required on every SettingsItem subclass;
		// neither is flagged as the EMF ID attribute.
		initEAttribute(getSettingsItem_FriendlyName(), ecorePackage.getEString(), "friendlyName", null, 1, 1, SettingsItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSettingsItem_Id(), ecorePackage.getEString(), "id", null, 1, 1, SettingsItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(settingsGroupEClass, SettingsGroup.class, "SettingsGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSettingsGroup_IconURL(), ecorePackage.getEString(), "iconURL", null, 0, 1, SettingsGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The group owns its settings; the opposite Setting.group is the 0..1 back-reference to
		// the owning group.
		initEReference(getSettingsGroup_Settings(), this.getSetting(), this.getSetting_Group(), "settings", null, 0, -1, SettingsGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSettingsGroup_Model(), this.getSettingsModel(), this.getSettingsModel_SettingsGroups(), "model", null, 0, 1, SettingsGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSettingsGroup_Operations(), this.getOperation(), null, "operations", null, 0, -1, SettingsGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(settingEClass, Setting.class, "Setting", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSetting_Group(), this.getSettingsGroup(), this.getSettingsGroup_Settings(), "group", null, 0, 1, Setting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(settingEClass_S);
		initEAttribute(getSetting_Value(), g1, "value", null, 0, 1, Setting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the model and group operation lists, this one is not containment and resolves
		// proxies, so a setting only points at operations owned elsewhere.
		initEReference(getSetting_Operations(), this.getOperation(), null, "operations", null, 0, -1, Setting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(unmodifiableSettingEClass, UnmodifiableSetting.class, "UnmodifiableSetting", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(modifiableSettingEClass, ModifiableSetting.class, "ModifiableSetting", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// setNewValue takes one required value of the class's own S and is declared to return
		// exactly one OperationResult; this package's concrete results are OperationSuccess and
		// OperationError.
		EOperation op = initEOperation(getModifiableSetting__SetNewValue__Object(), this.getOperationResult(), "setNewValue", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(modifiableSettingEClass_S);
		addEParameter(op, g1, "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(modifiableTextSettingEClass, ModifiableTextSetting.class, "ModifiableTextSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(unmodifiableTextSettingEClass, UnmodifiableTextSetting.class, "UnmodifiableTextSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(unmodifiableDateSettingEClass, UnmodifiableDateSetting.class, "UnmodifiableDateSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(selectionSettingEClass, SelectionSetting.class, "SelectionSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Many-valued String attribute marked unique, so an option that is already present is not
		// added a second time.
		initEAttribute(getSelectionSetting_AvailableOptions(), ecorePackage.getEString(), "availableOptions", null, 0, -1, SelectionSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(passwordSettingEClass, PasswordSetting.class, "PasswordSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(operationEClass, Operation.class, "Operation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A one-way reference with no opposite, so setting it does not add the operation to
		// SettingsModel.operations.
		initEReference(getOperation_Model(), this.getSettingsModel(), null, "model", null, 0, 1, Operation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOperation_ConfirmationDialogueMessage(), ecorePackage.getEString(), "confirmationDialogueMessage", null, 1, 1, Operation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The parameter is an optional arbitrary Java object (0..1), while the result is required.
		op = initEOperation(getOperation__Execute__Object(), this.getOperationResult(), "execute", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "parameter", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(operationResultEClass, OperationResult.class, "OperationResult", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(operationSuccessEClass, OperationSuccess.class, "OperationSuccess", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(operationErrorEClass, OperationError.class, "OperationError", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOperationError_ErrorMessage(), ecorePackage.getEString(), "errorMessage", null, 1, 1, OperationError.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOperationError_ErrorCode(), ecorePackage.getEString(), "errorCode", null, 0, 1, OperationError.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(userSettingEClass, UserSetting.class, "UserSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment with an upper bound of 1, so a UserSetting owns at most one remove
		// operation.
		initEReference(getUserSetting_RemoveOperation(), this.getOperation(), null, "removeOperation", null, 0, 1, UserSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Registers SettingsHandler as a serializable data type whose instance class is not
		// generated from the model.
		initEDataType(settingsHandlerEDataType, SettingsHandler.class, "SettingsHandler", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Places the package in a resource under its namespace URI, so references to its
		// classifiers can be addressed through that URI.
		createResource("http://syrazo.de/models/syrazo-settings-1.0.ecore");

		createGenModelAnnotations();
	}

	/**
	 * Adds the only annotation: documentation text on UnmodifiableDateSetting, under the GenModel
	 * source.
	 */
	protected void createGenModelAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/GenModel";	
		addAnnotation
		  (unmodifiableDateSettingEClass, 
		   source, 
		   new String[] {
			 "documentation", "Holds a unmodifiable date expressed in milliseconds since epoch UTC."
		   });
	}

} //SettingsPackageImpl
