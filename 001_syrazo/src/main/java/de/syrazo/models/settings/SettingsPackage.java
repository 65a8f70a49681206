package de.syrazo.models.settings;

import de.syrazo.models.settings.impl.SettingsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see de.syrazo.models.settings.SettingsFactory
 * @model kind="package"
 * @generated
 */
public interface SettingsPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "settings";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://syrazo.de/models/syrazo-settings-1.0.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "settings";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	SettingsPackage eINSTANCE = SettingsPackageImpl.init();

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.SettingsModelImpl <em>Settings Model</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.SettingsModelImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSettingsModel()
	 * @generated
	 */
	int SETTINGS_MODEL = 0;

	/**
	 * The feature id for the '<em><b>Settings Groups</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_MODEL__SETTINGS_GROUPS = 0;

	/**
	 * The feature id for the '<em><b>Handler</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_MODEL__HANDLER = 1;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_MODEL__OPERATIONS = 2;

	/**
	 * The number of structural features of the '<em>Settings Model</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_MODEL_FEATURE_COUNT = 3;

	/**
	 * The number of operations of the '<em>Settings Model</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_MODEL_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.SettingsItemImpl <em>Settings Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.SettingsItemImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSettingsItem()
	 * @generated
	 */
	int SETTINGS_ITEM = 1;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_ITEM__FRIENDLY_NAME = 0;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_ITEM__ID = 1;

	/**
	 * The number of structural features of the '<em>Settings Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_ITEM_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>Settings Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_ITEM_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.SettingsGroupImpl <em>Settings Group</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.SettingsGroupImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSettingsGroup()
	 * @generated
	 */
	int SETTINGS_GROUP = 2;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_GROUP__FRIENDLY_NAME = SETTINGS_ITEM__FRIENDLY_NAME;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_GROUP__ID = SETTINGS_ITEM__ID;

	/**
	 * The feature id for the '<em><b>Icon URL</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_GROUP__ICON_URL = SETTINGS_ITEM_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Settings</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_GROUP__SETTINGS = SETTINGS_ITEM_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Model</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_GROUP__MODEL = SETTINGS_ITEM_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_GROUP__OPERATIONS = SETTINGS_ITEM_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Settings Group</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_GROUP_FEATURE_COUNT = SETTINGS_ITEM_FEATURE_COUNT + 4;

	/**
	 * The number of operations of the '<em>Settings Group</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTINGS_GROUP_OPERATION_COUNT = SETTINGS_ITEM_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.SettingImpl <em>Setting</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.SettingImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSetting()
	 * @generated
	 */
	int SETTING = 3;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTING__FRIENDLY_NAME = SETTINGS_ITEM__FRIENDLY_NAME;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTING__ID = SETTINGS_ITEM__ID;

	/**
	 * The feature id for the '<em><b>Group</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTING__GROUP = SETTINGS_ITEM_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTING__VALUE = SETTINGS_ITEM_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTING__OPERATIONS = SETTINGS_ITEM_FEATURE_COUNT + 2;

	/**
	 * The number of structural features of the '<em>Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTING_FEATURE_COUNT = SETTINGS_ITEM_FEATURE_COUNT + 3;

	/**
	 * The number of operations of the '<em>Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SETTING_OPERATION_COUNT = SETTINGS_ITEM_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.UnmodifiableSettingImpl <em>Unmodifiable Setting</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.UnmodifiableSettingImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getUnmodifiableSetting()
	 * @generated
	 */
	int UNMODIFIABLE_SETTING = 4;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_SETTING__FRIENDLY_NAME = SETTING__FRIENDLY_NAME;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_SETTING__ID = SETTING__ID;

	/**
	 * The feature id for the '<em><b>Group</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_SETTING__GROUP = SETTING__GROUP;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_SETTING__VALUE = SETTING__VALUE;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_SETTING__OPERATIONS = SETTING__OPERATIONS;

	/**
	 * The number of structural features of the '<em>Unmodifiable Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_SETTING_FEATURE_COUNT = SETTING_FEATURE_COUNT + 0;

	/**
	 * The number of operations of the '<em>Unmodifiable Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_SETTING_OPERATION_COUNT = SETTING_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.ModifiableSettingImpl <em>Modifiable Setting</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.ModifiableSettingImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getModifiableSetting()
	 * @generated
	 */
	int MODIFIABLE_SETTING = 5;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_SETTING__FRIENDLY_NAME = SETTING__FRIENDLY_NAME;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_SETTING__ID = SETTING__ID;

	/**
	 * The feature id for the '<em><b>Group</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_SETTING__GROUP = SETTING__GROUP;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_SETTING__VALUE = SETTING__VALUE;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_SETTING__OPERATIONS = SETTING__OPERATIONS;

	/**
	 * The number of structural features of the '<em>Modifiable Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_SETTING_FEATURE_COUNT = SETTING_FEATURE_COUNT + 0;

	/**
	 * The operation id for the '<em>Set New Value</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_SETTING___SET_NEW_VALUE__OBJECT = SETTING_OPERATION_COUNT + 0;

	/**
	 * The number of operations of the '<em>Modifiable Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_SETTING_OPERATION_COUNT = SETTING_OPERATION_COUNT + 1;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.ModifiableTextSettingImpl <em>Modifiable Text Setting</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.ModifiableTextSettingImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getModifiableTextSetting()
	 * @generated
	 */
	int MODIFIABLE_TEXT_SETTING = 6;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_TEXT_SETTING__FRIENDLY_NAME = MODIFIABLE_SETTING__FRIENDLY_NAME;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_TEXT_SETTING__ID = MODIFIABLE_SETTING__ID;

	/**
	 * The feature id for the '<em><b>Group</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_TEXT_SETTING__GROUP = MODIFIABLE_SETTING__GROUP;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_TEXT_SETTING__VALUE = MODIFIABLE_SETTING__VALUE;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_TEXT_SETTING__OPERATIONS = MODIFIABLE_SETTING__OPERATIONS;

	/**
	 * The number of structural features of the '<em>Modifiable Text Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_TEXT_SETTING_FEATURE_COUNT = MODIFIABLE_SETTING_FEATURE_COUNT + 0;

	/**
	 * The operation id for the '<em>Set New Value</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_TEXT_SETTING___SET_NEW_VALUE__OBJECT = MODIFIABLE_SETTING___SET_NEW_VALUE__OBJECT;

	/**
	 * The number of operations of the '<em>Modifiable Text Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODIFIABLE_TEXT_SETTING_OPERATION_COUNT = MODIFIABLE_SETTING_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.UnmodifiableTextSettingImpl <em>Unmodifiable Text Setting</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.UnmodifiableTextSettingImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getUnmodifiableTextSetting()
	 * @generated
	 */
	int UNMODIFIABLE_TEXT_SETTING = 7;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_TEXT_SETTING__FRIENDLY_NAME = UNMODIFIABLE_SETTING__FRIENDLY_NAME;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_TEXT_SETTING__ID = UNMODIFIABLE_SETTING__ID;

	/**
	 * The feature id for the '<em><b>Group</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_TEXT_SETTING__GROUP = UNMODIFIABLE_SETTING__GROUP;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_TEXT_SETTING__VALUE = UNMODIFIABLE_SETTING__VALUE;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_TEXT_SETTING__OPERATIONS = UNMODIFIABLE_SETTING__OPERATIONS;

	/**
	 * The number of structural features of the '<em>Unmodifiable Text Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_TEXT_SETTING_FEATURE_COUNT = UNMODIFIABLE_SETTING_FEATURE_COUNT + 0;

	/**
	 * The number of operations of the '<em>Unmodifiable Text Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_TEXT_SETTING_OPERATION_COUNT = UNMODIFIABLE_SETTING_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.UnmodifiableDateSettingImpl <em>Unmodifiable Date Setting</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.UnmodifiableDateSettingImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getUnmodifiableDateSetting()
	 * @generated
	 */
	int UNMODIFIABLE_DATE_SETTING = 8;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_DATE_SETTING__FRIENDLY_NAME = UNMODIFIABLE_SETTING__FRIENDLY_NAME;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_DATE_SETTING__ID = UNMODIFIABLE_SETTING__ID;

	/**
	 * The feature id for the '<em><b>Group</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_DATE_SETTING__GROUP = UNMODIFIABLE_SETTING__GROUP;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_DATE_SETTING__VALUE = UNMODIFIABLE_SETTING__VALUE;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_DATE_SETTING__OPERATIONS = UNMODIFIABLE_SETTING__OPERATIONS;

	/**
	 * The number of structural features of the '<em>Unmodifiable Date Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_DATE_SETTING_FEATURE_COUNT = UNMODIFIABLE_SETTING_FEATURE_COUNT + 0;

	/**
	 * The number of operations of the '<em>Unmodifiable Date Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNMODIFIABLE_DATE_SETTING_OPERATION_COUNT = UNMODIFIABLE_SETTING_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.SelectionSettingImpl <em>Selection Setting</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.SelectionSettingImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSelectionSetting()
	 * @generated
	 */
	int SELECTION_SETTING = 9;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SELECTION_SETTING__FRIENDLY_NAME = MODIFIABLE_SETTING__FRIENDLY_NAME;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SELECTION_SETTING__ID = MODIFIABLE_SETTING__ID;

	/**
	 * The feature id for the '<em><b>Group</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SELECTION_SETTING__GROUP = MODIFIABLE_SETTING__GROUP;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SELECTION_SETTING__VALUE = MODIFIABLE_SETTING__VALUE;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SELECTION_SETTING__OPERATIONS = MODIFIABLE_SETTING__OPERATIONS;

	/**
	 * The feature id for the '<em><b>Available Options</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SELECTION_SETTING__AVAILABLE_OPTIONS = MODIFIABLE_SETTING_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Selection Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SELECTION_SETTING_FEATURE_COUNT = MODIFIABLE_SETTING_FEATURE_COUNT + 1;

	/**
	 * The operation id for the '<em>Set New Value</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SELECTION_SETTING___SET_NEW_VALUE__OBJECT = MODIFIABLE_SETTING___SET_NEW_VALUE__OBJECT;

	/**
	 * The number of operations of the '<em>Selection Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SELECTION_SETTING_OPERATION_COUNT = MODIFIABLE_SETTING_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.PasswordSettingImpl <em>Password Setting</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.PasswordSettingImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getPasswordSetting()
	 * @generated
	 */
	int PASSWORD_SETTING = 10;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_SETTING__FRIENDLY_NAME = MODIFIABLE_SETTING__FRIENDLY_NAME;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_SETTING__ID = MODIFIABLE_SETTING__ID;

	/**
	 * The feature id for the '<em><b>Group</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_SETTING__GROUP = MODIFIABLE_SETTING__GROUP;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_SETTING__VALUE = MODIFIABLE_SETTING__VALUE;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_SETTING__OPERATIONS = MODIFIABLE_SETTING__OPERATIONS;

	/**
	 * The number of structural features of the '<em>Password Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_SETTING_FEATURE_COUNT = MODIFIABLE_TEXT_SETTING_FEATURE_COUNT + 0;

	/**
	 * The operation id for the '<em>Set New Value</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_SETTING___SET_NEW_VALUE__OBJECT = MODIFIABLE_TEXT_SETTING___SET_NEW_VALUE__OBJECT;

	/**
	 * The number of operations of the '<em>Password Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_SETTING_OPERATION_COUNT = MODIFIABLE_TEXT_SETTING_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.OperationImpl <em>Operation</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.OperationImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getOperation()
	 * @generated
	 */
	int OPERATION = 11;

	/**
	 * The feature id for the '<em><b>Friendly Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION__FRIENDLY_NAME = SETTINGS_ITEM__FRIENDLY_NAME;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION__ID = SETTINGS_ITEM__ID;

	/**
	 * The feature id for the '<em><b>Model</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION__MODEL = SETTINGS_ITEM_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Confirmation Dialogue Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION__CONFIRMATION_DIALOGUE_MESSAGE = SETTINGS_ITEM_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Operation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION_FEATURE_COUNT = SETTINGS_ITEM_FEATURE_COUNT + 2;

	/**
	 * The operation id for the '<em>Execute</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION___EXECUTE__OBJECT = SETTINGS_ITEM_OPERATION_COUNT + 0;

	/**
	 * The number of operations of the '<em>Operation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION_OPERATION_COUNT = SETTINGS_ITEM_OPERATION_COUNT + 1;

	/**
	 * The meta object id for the '{@link de.syrazo.models.common.OperationResult <em>Operation Result</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.common.OperationResult
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getOperationResult()
	 * @generated
	 */
	int OPERATION_RESULT = 12;

	/**
	 * The number of structural features of the '<em>Operation Result</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION_RESULT_FEATURE_COUNT = 0;

	/**
	 * The number of operations of the '<em>Operation Result</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION_RESULT_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.common.OperationSuccess <em>Operation Success</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.common.OperationSuccess
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getOperationSuccess()
	 * @generated
	 */
	int OPERATION_SUCCESS = 13;

	/**
	 * The number of structural features of the '<em>Operation Success</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION_SUCCESS_FEATURE_COUNT = OPERATION_RESULT_FEATURE_COUNT + 0;

	/**
	 * The number of operations of the '<em>Operation Success</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION_SUCCESS_OPERATION_COUNT = OPERATION_RESULT_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.common.OperationError <em>Operation Error</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.common.OperationError
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getOperationError()
	 * @generated
	 */
	int OPERATION_ERROR = 14;

	/**
	 * The feature id for the '<em><b>Error Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION_ERROR__ERROR_MESSAGE = OPERATION_RESULT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Error Code</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION_ERROR__ERROR_CODE = OPERATION_RESULT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Operation Error</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION_ERROR_FEATURE_COUNT = OPERATION_RESULT_FEATURE_COUNT + 2;

	/**
	 * The number of operations of the '<em>Operation Error</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPERATION_ERROR_OPERATION_COUNT = OPERATION_RESULT_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '{@link de.syrazo.models.settings.impl.UserSettingImpl <em>User Setting</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.UserSettingImpl
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getUserSetting()
	 * @generated
	 */
	int USER_SETTING = 15;

	/**
	 * The feature id for the '<em><b>Remove Operation</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_SETTING__REMOVE_OPERATION = SELECTION_SETTING_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>User Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_SETTING_FEATURE_COUNT = SELECTION_SETTING_FEATURE_COUNT + 1;

	/**
	 * The number of operations of the '<em>User Setting</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_SETTING_OPERATION_COUNT = SELECTION_SETTING_OPERATION_COUNT + 0;

	/**
	 * The meta object id for the '<em>Settings Handler</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSettingsHandler()
	 * @generated
	 */
	int SETTINGS_HANDLER = 16;


	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.SettingsModel <em>Settings Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Settings Model</em>'.
	 * @see de.syrazo.models.settings.SettingsModel
	 * @generated
	 */
	EClass getSettingsModel();

	/**
	 * Returns the meta object for the containment reference list '{@link de.syrazo.models.settings.SettingsModel#getSettingsGroups <em>Settings Groups</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Settings Groups</em>'.
	 * @see de.syrazo.models.settings.SettingsModel#getSettingsGroups()
	 * @see #getSettingsModel()
	 * @generated
	 */
	EReference getSettingsModel_SettingsGroups();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.models.settings.SettingsModel#getHandler <em>Handler</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Handler</em>'.
	 * @see de.syrazo.models.settings.SettingsModel#getHandler()
	 * @see #getSettingsModel()
	 * @generated
	 */
	EAttribute getSettingsModel_Handler();

	/**
	 * Returns the meta object for the containment reference list '{@link de.syrazo.models.settings.SettingsModel#getOperations <em>Operations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Operations</em>'.
	 * @see de.syrazo.models.settings.SettingsModel#getOperations()
	 * @see #getSettingsModel()
	 * @generated
	 */
	EReference getSettingsModel_Operations();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.SettingsItem <em>Settings Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Settings Item</em>'.
	 * @see de.syrazo.models.settings.SettingsItem
	 * @generated
	 */
	EClass getSettingsItem();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.models.settings.SettingsItem#getFriendlyName <em>Friendly Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Friendly Name</em>'.
	 * @see de.syrazo.models.settings.SettingsItem#getFriendlyName()
	 * @see #getSettingsItem()
	 * @generated
	 */
	EAttribute getSettingsItem_FriendlyName();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.models.settings.SettingsItem#getId <em>ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>ID</em>'.
	 * @see de.syrazo.models.settings.SettingsItem#getId()
	 * @see #getSettingsItem()
	 * @generated
	 */
	EAttribute getSettingsItem_Id();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.SettingsGroup <em>Settings Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Settings Group</em>'.
	 * @see de.syrazo.models.settings.SettingsGroup
	 * @generated
	 */
	EClass getSettingsGroup();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.models.settings.SettingsGroup#getIconURL <em>Icon URL</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Icon URL</em>'.
	 * @see de.syrazo.models.settings.SettingsGroup#getIconURL()
	 * @see #getSettingsGroup()
	 * @generated
	 */
	EAttribute getSettingsGroup_IconURL();

	/**
	 * Returns the meta object for the containment reference list '{@link de.syrazo.models.settings.SettingsGroup#getSettings <em>Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Settings</em>'.
	 * @see de.syrazo.models.settings.SettingsGroup#getSettings()
	 * @see #getSettingsGroup()
	 * @generated
	 */
	EReference getSettingsGroup_Settings();

	/**
	 * Returns the meta object for the container reference '{@link de.syrazo.models.settings.SettingsGroup#getModel <em>Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Model</em>'.
	 * @see de.syrazo.models.settings.SettingsGroup#getModel()
	 * @see #getSettingsGroup()
	 * @generated
	 */
	EReference getSettingsGroup_Model();

	/**
	 * Returns the meta object for the containment reference list '{@link de.syrazo.models.settings.SettingsGroup#getOperations <em>Operations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Operations</em>'.
	 * @see de.syrazo.models.settings.SettingsGroup#getOperations()
	 * @see #getSettingsGroup()
	 * @generated
	 */
	EReference getSettingsGroup_Operations();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.Setting <em>Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Setting</em>'.
	 * @see de.syrazo.models.settings.Setting
	 * @generated
	 */
	EClass getSetting();

	/**
	 * Returns the meta object for the container reference '{@link de.syrazo.models.settings.Setting#getGroup <em>Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Group</em>'.
	 * @see de.syrazo.models.settings.Setting#getGroup()
	 * @see #getSetting()
	 * @generated
	 */
	EReference getSetting_Group();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.models.settings.Setting#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see de.syrazo.models.settings.Setting#getValue()
	 * @see #getSetting()
	 * @generated
	 */
	EAttribute getSetting_Value();

	/**
	 * Returns the meta object for the containment reference '{@link de.syrazo.models.settings.Setting#getOperations <em>Operations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Operations</em>'.
	 * @see de.syrazo.models.settings.Setting#getOperations()
	 * @see #getSetting()
	 * @generated
	 */
	EReference getSetting_Operations();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.UnmodifiableSetting <em>Unmodifiable Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Unmodifiable Setting</em>'.
	 * @see de.syrazo.models.settings.UnmodifiableSetting
	 * @generated
	 */
	EClass getUnmodifiableSetting();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.ModifiableSetting <em>Modifiable Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Modifiable Setting</em>'.
	 * @see de.syrazo.models.settings.ModifiableSetting
	 * @generated
	 */
	EClass getModifiableSetting();

	/**
	 * Returns the meta object for the '{@link de.syrazo.models.settings.ModifiableSetting#setNewValue(java.lang.Object) <em>Set New Value</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Set New Value</em>' operation.
	 * @see de.syrazo.models.settings.ModifiableSetting#setNewValue(java.lang.Object)
	 * @generated
	 */
	EOperation getModifiableSetting__SetNewValue__Object();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.ModifiableTextSetting <em>Modifiable Text Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Modifiable Text Setting</em>'.
	 * @see de.syrazo.models.settings.ModifiableTextSetting
	 * @generated
	 */
	EClass getModifiableTextSetting();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.UnmodifiableTextSetting <em>Unmodifiable Text Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Unmodifiable Text Setting</em>'.
	 * @see de.syrazo.models.settings.UnmodifiableTextSetting
	 * @generated
	 */
	EClass getUnmodifiableTextSetting();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.UnmodifiableDateSetting <em>Unmodifiable Date Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Unmodifiable Date Setting</em>'.
	 * @see de.syrazo.models.settings.UnmodifiableDateSetting
	 * @generated
	 */
	EClass getUnmodifiableDateSetting();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.SelectionSetting <em>Selection Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Selection Setting</em>'.
	 * @see de.syrazo.models.settings.SelectionSetting
	 * @generated
	 */
	EClass getSelectionSetting();

	/**
	 * Returns the meta object for the attribute list '{@link de.syrazo.models.settings.SelectionSetting#getAvailableOptions <em>Available Options</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Available Options</em>'.
	 * @see de.syrazo.models.settings.SelectionSetting#getAvailableOptions()
	 * @see #getSelectionSetting()
	 * @generated
	 */
	EAttribute getSelectionSetting_AvailableOptions();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.PasswordSetting <em>Password Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Password Setting</em>'.
	 * @see de.syrazo.models.settings.PasswordSetting
	 * @generated
	 */
	EClass getPasswordSetting();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.Operation <em>Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Operation</em>'.
	 * @see de.syrazo.models.settings.Operation
	 * @generated
	 */
	EClass getOperation();

	/**
	 * Returns the meta object for the container reference '{@link de.syrazo.models.settings.Operation#getModel <em>Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Model</em>'.
	 * @see de.syrazo.models.settings.Operation#getModel()
	 * @see #getOperation()
	 * @generated
	 */
	EReference getOperation_Model();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.models.settings.Operation#getConfirmationDialogueMessage <em>Confirmation Dialogue Message</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Confirmation Dialogue Message</em>'.
	 * @see de.syrazo.models.settings.Operation#getConfirmationDialogueMessage()
	 * @see #getOperation()
	 * @generated
	 */
	EAttribute getOperation_ConfirmationDialogueMessage();

	/**
	 * Returns the meta object for the '{@link de.syrazo.models.settings.Operation#execute(java.lang.Object) <em>Execute</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Execute</em>' operation.
	 * @see de.syrazo.models.settings.Operation#execute(java.lang.Object)
	 * @generated
	 */
	EOperation getOperation__Execute__Object();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.common.OperationResult <em>Operation Result</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Operation Result</em>'.
	 * @see de.syrazo.models.common.OperationResult
	 * @generated
	 */
	EClass getOperationResult();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.common.OperationSuccess <em>Operation Success</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Operation Success</em>'.
	 * @see de.syrazo.models.common.OperationSuccess
	 * @generated
	 */
	EClass getOperationSuccess();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.common.OperationError <em>Operation Error</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Operation Error</em>'.
	 * @see de.syrazo.models.common.OperationError
	 * @generated
	 */
	EClass getOperationError();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.models.common.OperationError#getErrorMessage <em>Error Message</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Error Message</em>'.
	 * @see de.syrazo.models.common.OperationError#getErrorMessage()
	 * @see #getOperationError()
	 * @generated
	 */
	EAttribute getOperationError_ErrorMessage();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.models.common.OperationError#getErrorCode <em>Error Code</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Error Code</em>'.
	 * @see de.syrazo.models.common.OperationError#getErrorCode()
	 * @see #getOperationError()
	 * @generated
	 */
	EAttribute getOperationError_ErrorCode();

	/**
	 * Returns the meta object for data type '{@link de.syrazo.models.settings.SettingsHandler <em>Settings Handler</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Settings Handler</em>'.
	 * @see de.syrazo.models.settings.SettingsHandler
	 * @model instanceClass="de.syrazo.models.settings.SettingsHandler"
	 * @generated
	 */
	EDataType getSettingsHandler();

	/**
	 * Returns the meta object for class '{@link de.syrazo.models.settings.UserSetting <em>User Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>User Setting</em>'.
	 * @see de.syrazo.models.settings.UserSetting
	 * @generated
	 */
	EClass getUserSetting();

	/**
	 * Returns the meta object for the containment reference '{@link de.syrazo.models.settings.UserSetting#getRemoveOperation <em>Remove Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Remove Operation</em>'.
	 * @see de.syrazo.models.settings.UserSetting#getRemoveOperation()
	 * @see #getUserSetting()
	 * @generated
	 */
	EReference getUserSetting_RemoveOperation();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	SettingsFactory getSettingsFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.SettingsModelImpl <em>Settings Model</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.SettingsModelImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSettingsModel()
		 * @generated
		 */
		EClass SETTINGS_MODEL = eINSTANCE.getSettingsModel();

		/**
		 * The meta object literal for the '<em><b>Settings Groups</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SETTINGS_MODEL__SETTINGS_GROUPS = eINSTANCE.getSettingsModel_SettingsGroups();

		/**
		 * The meta object literal for the '<em><b>Handler</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SETTINGS_MODEL__HANDLER = eINSTANCE.getSettingsModel_Handler();

		/**
		 * The meta object literal for the '<em><b>Operations</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SETTINGS_MODEL__OPERATIONS = eINSTANCE.getSettingsModel_Operations();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.SettingsItemImpl <em>Settings Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.SettingsItemImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSettingsItem()
		 * @generated
		 */
		EClass SETTINGS_ITEM = eINSTANCE.getSettingsItem();

		/**
		 * The meta object literal for the '<em><b>Friendly Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SETTINGS_ITEM__FRIENDLY_NAME = eINSTANCE.getSettingsItem_FriendlyName();

		/**
		 * The meta object literal for the '<em><b>ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SETTINGS_ITEM__ID = eINSTANCE.getSettingsItem_Id();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.SettingsGroupImpl <em>Settings Group</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.SettingsGroupImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSettingsGroup()
		 * @generated
		 */
		EClass SETTINGS_GROUP = eINSTANCE.getSettingsGroup();

		/**
		 * The meta object literal for the '<em><b>Icon URL</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SETTINGS_GROUP__ICON_URL = eINSTANCE.getSettingsGroup_IconURL();

		/**
		 * The meta object literal for the '<em><b>Settings</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SETTINGS_GROUP__SETTINGS = eINSTANCE.getSettingsGroup_Settings();

		/**
		 * The meta object literal for the '<em><b>Model</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SETTINGS_GROUP__MODEL = eINSTANCE.getSettingsGroup_Model();

		/**
		 * The meta object literal for the '<em><b>Operations</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SETTINGS_GROUP__OPERATIONS = eINSTANCE.getSettingsGroup_Operations();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.SettingImpl <em>Setting</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.SettingImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSetting()
		 * @generated
		 */
		EClass SETTING = eINSTANCE.getSetting();

		/**
		 * The meta object literal for the '<em><b>Group</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SETTING__GROUP = eINSTANCE.getSetting_Group();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SETTING__VALUE = eINSTANCE.getSetting_Value();

		/**
		 * The meta object literal for the '<em><b>Operations</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SETTING__OPERATIONS = eINSTANCE.getSetting_Operations();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.UnmodifiableSettingImpl <em>Unmodifiable Setting</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.UnmodifiableSettingImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getUnmodifiableSetting()
		 * @generated
		 */
		EClass UNMODIFIABLE_SETTING = eINSTANCE.getUnmodifiableSetting();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.ModifiableSettingImpl <em>Modifiable Setting</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.ModifiableSettingImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getModifiableSetting()
		 * @generated
		 */
		EClass MODIFIABLE_SETTING = eINSTANCE.getModifiableSetting();

		/**
		 * The meta object literal for the '<em><b>Set New Value</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation MODIFIABLE_SETTING___SET_NEW_VALUE__OBJECT = eINSTANCE.getModifiableSetting__SetNewValue__Object();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.ModifiableTextSettingImpl <em>Modifiable Text Setting</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.ModifiableTextSettingImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getModifiableTextSetting()
		 * @generated
		 */
		EClass MODIFIABLE_TEXT_SETTING = eINSTANCE.getModifiableTextSetting();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.UnmodifiableTextSettingImpl <em>Unmodifiable Text Setting</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.UnmodifiableTextSettingImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getUnmodifiableTextSetting()
		 * @generated
		 */
		EClass UNMODIFIABLE_TEXT_SETTING = eINSTANCE.getUnmodifiableTextSetting();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.UnmodifiableDateSettingImpl <em>Unmodifiable Date Setting</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.UnmodifiableDateSettingImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getUnmodifiableDateSetting()
		 * @generated
		 */
		EClass UNMODIFIABLE_DATE_SETTING = eINSTANCE.getUnmodifiableDateSetting();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.SelectionSettingImpl <em>Selection Setting</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.SelectionSettingImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSelectionSetting()
		 * @generated
		 */
		EClass SELECTION_SETTING = eINSTANCE.getSelectionSetting();

		/**
		 * The meta object literal for the '<em><b>Available Options</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SELECTION_SETTING__AVAILABLE_OPTIONS = eINSTANCE.getSelectionSetting_AvailableOptions();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.PasswordSettingImpl <em>Password Setting</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.PasswordSettingImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getPasswordSetting()
		 * @generated
		 */
		EClass PASSWORD_SETTING = eINSTANCE.getPasswordSetting();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.OperationImpl <em>Operation</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.OperationImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getOperation()
		 * @generated
		 */
		EClass OPERATION = eINSTANCE.getOperation();

		/**
		 * The meta object literal for the '<em><b>Model</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference OPERATION__MODEL = eINSTANCE.getOperation_Model();

		/**
		 * The meta object literal for the '<em><b>Confirmation Dialogue Message</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute OPERATION__CONFIRMATION_DIALOGUE_MESSAGE = eINSTANCE.getOperation_ConfirmationDialogueMessage();

		/**
		 * The meta object literal for the '<em><b>Execute</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation OPERATION___EXECUTE__OBJECT = eINSTANCE.getOperation__Execute__Object();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.common.OperationResult <em>Operation Result</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.common.OperationResult
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getOperationResult()
		 * @generated
		 */
		EClass OPERATION_RESULT = eINSTANCE.getOperationResult();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.common.OperationSuccess <em>Operation Success</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.common.OperationSuccess
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getOperationSuccess()
		 * @generated
		 */
		EClass OPERATION_SUCCESS = eINSTANCE.getOperationSuccess();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.common.OperationError <em>Operation Error</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.common.OperationError
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getOperationError()
		 * @generated
		 */
		EClass OPERATION_ERROR = eINSTANCE.getOperationError();

		/**
		 * The meta object literal for the '<em><b>Error Message</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute OPERATION_ERROR__ERROR_MESSAGE = eINSTANCE.getOperationError_ErrorMessage();

		/**
		 * The meta object literal for the '<em><b>Error Code</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute OPERATION_ERROR__ERROR_CODE = eINSTANCE.getOperationError_ErrorCode();

		/**
		 * The meta object literal for the '<em>Settings Handler</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getSettingsHandler()
		 * @generated
		 */
		EDataType SETTINGS_HANDLER = eINSTANCE.getSettingsHandler();

		/**
		 * The meta object literal for the '{@link de.syrazo.models.settings.impl.UserSettingImpl <em>User Setting</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.models.settings.impl.UserSettingImpl
		 * @see de.syrazo.models.settings.impl.SettingsPackageImpl#getUserSetting()
		 * @generated
		 */
		EClass USER_SETTING = eINSTANCE.getUserSetting();

		/**
		 * The meta object literal for the '<em><b>Remove Operation</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference USER_SETTING__REMOVE_OPERATION = eINSTANCE.getUserSetting_RemoveOperation();

	}

} //SettingsPackage
