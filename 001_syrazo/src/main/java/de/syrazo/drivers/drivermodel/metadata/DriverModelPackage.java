package de.syrazo.drivers.drivermodel.metadata;

import de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelFactory
 * @model kind="package"
 * @generated
 */
public interface DriverModelPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "drivermodel";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.syrazo.de/models/syrazo-driver-1.0.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "drivermodel";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DriverModelPackage eINSTANCE = DriverModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link de.syrazo.drivers.drivermodel.impl.SYRAZODriverModelImpl <em>SYRAZO Driver Model</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.impl.SYRAZODriverModelImpl
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getSYRAZODriverModel()
	 * @generated
	 */
	int SYRAZO_DRIVER_MODEL = 0;

	/**
	 * The feature id for the '<em><b>Driver Set</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYRAZO_DRIVER_MODEL__DRIVER_SET = 0;

	/**
	 * The number of structural features of the '<em>SYRAZO Driver Model</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated

	 * @ordered
	 */
	int SYRAZO_DRIVER_MODEL_FEATURE_COUNT = 1;

	/**
	 * The number of operations of the '<em>SYRAZO Driver Model</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYRAZO_DRIVER_MODEL_OPERATION_COUNT = 0;


	/**
	 * The meta object id for the '{@link de.syrazo.drivers.drivermodel.impl.DriverSetImpl <em>Driver Set</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.impl.DriverSetImpl
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getDriverSet()
	 * @generated
	 */
	int DRIVER_SET = 1;

	/**
	 * The feature id for the '<em><b>Drivers</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER_SET__DRIVERS = 0;

	/**
	 * The number of structural features of the '<em>Driver Set</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated

	 * @ordered
	 */
	int DRIVER_SET_FEATURE_COUNT = 1;

	/**
	 * The number of operations of the '<em>Driver Set</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER_SET_OPERATION_COUNT = 0;


	/**
	 * The meta object id for the '{@link de.syrazo.drivers.drivermodel.impl.DriverImpl <em>Driver</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.impl.DriverImpl
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getDriver()
	 * @generated
	 */
	int DRIVER = 2;

	/**
	 * The feature id for the '<em><b>Search Mode</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER__SEARCH_MODE = 0;

	/**
	 * The feature id for the '<em><b>Configuration Properties</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER__CONFIGURATION_PROPERTIES = 1;

	/**
	 * The feature id for the '<em><b>Active</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER__ACTIVE = 2;

	/**
	 * The feature id for the '<em><b>Installed At</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER__INSTALLED_AT = 3;

	/**
	 * The feature id for the '<em><b>Started At</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER__STARTED_AT = 4;

	/**
	 * The feature id for the '<em><b>Descriptor</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER__DESCRIPTOR = 5;

	/**
	 * The number of structural features of the '<em>Driver</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER_FEATURE_COUNT = 6;

	/**
	 * The operation id for the '<em>Start Search</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER___START_SEARCH = 0;

	/**
	 * The operation id for the '<em>Stop Search</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER___STOP_SEARCH = 1;

	/**
	 * The operation id for the '<em>Set Boolean Configuration Property Value</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER___SET_BOOLEAN_CONFIGURATION_PROPERTY_VALUE__STRING_BOOLEAN = 2;

	/**
	 * The operation id for the '<em>Set Integer Configuration Property Value</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER___SET_INTEGER_CONFIGURATION_PROPERTY_VALUE__STRING_INT = 3;

	/**
	 * The operation id for the '<em>Set String Configuration Property Value</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER___SET_STRING_CONFIGURATION_PROPERTY_VALUE__STRING_STRING = 4;

	/**
	 * The operation id for the '<em>Activate</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER___ACTIVATE = 5;

	/**
	 * The operation id for the '<em>Deactivate</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER___DEACTIVATE = 6;

	/**
	 * The operation id for the '<em>Set Request Processor</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER___SET_REQUEST_PROCESSOR__DRIVERREQUESTPROCESSOR = 7;

	/**
	 * The operation id for the '<em>Get Identifier</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER___GET_IDENTIFIER = 8;

	/**
	 * The operation id for the '<em>Has Identifier</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER___HAS_IDENTIFIER__STRING = 9;

	/**
	 * The number of operations of the '<em>Driver</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DRIVER_OPERATION_COUNT = 10;


	/**
	 * The meta object id for the '{@link de.syrazo.drivers.drivermodel.impl.ConfigurationPropertyImpl <em>Configuration Property</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.impl.ConfigurationPropertyImpl
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getConfigurationProperty()
	 * @generated
	 */
	int CONFIGURATION_PROPERTY = 3;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_PROPERTY__IDENTIFIER = 0;

	/**
	 * The number of structural features of the '<em>Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_PROPERTY_FEATURE_COUNT = 1;

	/**
	 * The number of operations of the '<em>Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONFIGURATION_PROPERTY_OPERATION_COUNT = 0;


	/**
	 * The meta object id for the '{@link de.syrazo.drivers.drivermodel.impl.BooleanConfigurationPropertyImpl <em>Boolean Configuration Property</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.impl.BooleanConfigurationPropertyImpl
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getBooleanConfigurationProperty()
	 * @generated
	 */
	int BOOLEAN_CONFIGURATION_PROPERTY = 4;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOOLEAN_CONFIGURATION_PROPERTY__IDENTIFIER = CONFIGURATION_PROPERTY__IDENTIFIER;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOOLEAN_CONFIGURATION_PROPERTY__VALUE = CONFIGURATION_PROPERTY_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Boolean Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOOLEAN_CONFIGURATION_PROPERTY_FEATURE_COUNT = CONFIGURATION_PROPERTY_FEATURE_COUNT + 1;

	/**
	 * The number of operations of the '<em>Boolean Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOOLEAN_CONFIGURATION_PROPERTY_OPERATION_COUNT = CONFIGURATION_PROPERTY_OPERATION_COUNT + 0;


	/**
	 * The meta object id for the '{@link de.syrazo.drivers.drivermodel.impl.StringConfigurationPropertyImpl <em>String Configuration Property</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.impl.StringConfigurationPropertyImpl
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getStringConfigurationProperty()
	 * @generated
	 */
	int STRING_CONFIGURATION_PROPERTY = 5;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_CONFIGURATION_PROPERTY__IDENTIFIER = CONFIGURATION_PROPERTY__IDENTIFIER;

	/**
	 * The feature id for the '<em><b>Regex</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_CONFIGURATION_PROPERTY__REGEX = CONFIGURATION_PROPERTY_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_CONFIGURATION_PROPERTY__VALUE = CONFIGURATION_PROPERTY_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>String Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_CONFIGURATION_PROPERTY_FEATURE_COUNT = CONFIGURATION_PROPERTY_FEATURE_COUNT + 2;

	/**
	 * The number of operations of the '<em>String Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_CONFIGURATION_PROPERTY_OPERATION_COUNT = CONFIGURATION_PROPERTY_OPERATION_COUNT + 0;


	/**
	 * The meta object id for the '{@link de.syrazo.drivers.drivermodel.impl.PasswordConfigurationPropertyImpl <em>Password Configuration Property</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.impl.PasswordConfigurationPropertyImpl
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getPasswordConfigurationProperty()
	 * @generated
	 */
	int PASSWORD_CONFIGURATION_PROPERTY = 6;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_CONFIGURATION_PROPERTY__IDENTIFIER = STRING_CONFIGURATION_PROPERTY__IDENTIFIER;

	/**
	 * The feature id for the '<em><b>Regex</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_CONFIGURATION_PROPERTY__REGEX = STRING_CONFIGURATION_PROPERTY__REGEX;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_CONFIGURATION_PROPERTY__VALUE = STRING_CONFIGURATION_PROPERTY__VALUE;

	/**
	 * The number of structural features of the '<em>Password Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_CONFIGURATION_PROPERTY_FEATURE_COUNT = STRING_CONFIGURATION_PROPERTY_FEATURE_COUNT + 0;

	/**
	 * The number of operations of the '<em>Password Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PASSWORD_CONFIGURATION_PROPERTY_OPERATION_COUNT = STRING_CONFIGURATION_PROPERTY_OPERATION_COUNT + 0;


	/**
	 * The meta object id for the '{@link de.syrazo.drivers.drivermodel.impl.EnumerationConfigurationPropertyImpl <em>Enumeration Configuration Property</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.impl.EnumerationConfigurationPropertyImpl
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getEnumerationConfigurationProperty()
	 * @generated
	 */
	int ENUMERATION_CONFIGURATION_PROPERTY = 7;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONFIGURATION_PROPERTY__IDENTIFIER = STRING_CONFIGURATION_PROPERTY__IDENTIFIER;

	/**
	 * The feature id for the '<em><b>Regex</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONFIGURATION_PROPERTY__REGEX = STRING_CONFIGURATION_PROPERTY__REGEX;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONFIGURATION_PROPERTY__VALUE = STRING_CONFIGURATION_PROPERTY__VALUE;

	/**
	 * The feature id for the '<em><b>Enumeration Values</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONFIGURATION_PROPERTY__ENUMERATION_VALUES = STRING_CONFIGURATION_PROPERTY_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Enumeration Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONFIGURATION_PROPERTY_FEATURE_COUNT = STRING_CONFIGURATION_PROPERTY_FEATURE_COUNT + 1;

	/**
	 * The number of operations of the '<em>Enumeration Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONFIGURATION_PROPERTY_OPERATION_COUNT = STRING_CONFIGURATION_PROPERTY_OPERATION_COUNT + 0;


	/**
	 * The meta object id for the '{@link de.syrazo.drivers.drivermodel.impl.IntegerConfigurationPropertyImpl <em>Integer Configuration Property</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.impl.IntegerConfigurationPropertyImpl
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getIntegerConfigurationProperty()
	 * @generated
	 */
	int INTEGER_CONFIGURATION_PROPERTY = 8;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTEGER_CONFIGURATION_PROPERTY__IDENTIFIER = CONFIGURATION_PROPERTY__IDENTIFIER;

	/**
	 * The feature id for the '<em><b>Minimum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTEGER_CONFIGURATION_PROPERTY__MINIMUM = CONFIGURATION_PROPERTY_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Maximum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTEGER_CONFIGURATION_PROPERTY__MAXIMUM = CONFIGURATION_PROPERTY_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTEGER_CONFIGURATION_PROPERTY__VALUE = CONFIGURATION_PROPERTY_FEATURE_COUNT + 2;

	/**
	 * The number of structural features of the '<em>Integer Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTEGER_CONFIGURATION_PROPERTY_FEATURE_COUNT = CONFIGURATION_PROPERTY_FEATURE_COUNT + 3;

	/**
	 * The number of operations of the '<em>Integer Configuration Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INTEGER_CONFIGURATION_PROPERTY_OPERATION_COUNT = CONFIGURATION_PROPERTY_OPERATION_COUNT + 0;


	/**
	 * The meta object id for the '{@link de.syrazo.drivers.drivermodel.SearchMode <em>Search Mode</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.SearchMode
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getSearchMode()
	 * @generated
	 */
	int SEARCH_MODE = 9;

	/**
	 * The meta object id for the '<em>Driver Configuration Property Exception</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.DriverConfigurationPropertyException
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getDriverConfigurationPropertyException()
	 * @generated
	 */
	int DRIVER_CONFIGURATION_PROPERTY_EXCEPTION = 10;

	/**
	 * The meta object id for the '<em>Driver Activation Exception</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.DriverActivationException
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getDriverActivationException()
	 * @generated
	 */
	int DRIVER_ACTIVATION_EXCEPTION = 11;

	/**
	 * The meta object id for the '<em>Driver Request Processor</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.drivermodel.DriverRequestProcessor
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getDriverRequestProcessor()
	 * @generated
	 */
	int DRIVER_REQUEST_PROCESSOR = 12;

	/**
	 * The meta object id for the '<em>Optional</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.util.Optional
	 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getOptional()
	 * @generated
	 */
	int OPTIONAL = 13;


	/**
	 * Returns the meta object for class '{@link de.syrazo.drivers.drivermodel.SYRAZODriverModel <em>SYRAZO Driver Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>SYRAZO Driver Model</em>'.
	 * @see de.syrazo.drivers.drivermodel.SYRAZODriverModel
	 * @generated
	 */
	EClass getSYRAZODriverModel();

	/**
	 * Returns the meta object for the containment reference '{@link de.syrazo.drivers.drivermodel.SYRAZODriverModel#getDriverSet <em>Driver Set</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Driver Set</em>'.
	 * @see de.syrazo.drivers.drivermodel.SYRAZODriverModel#getDriverSet()
	 * @see #getSYRAZODriverModel()
	 * @generated
	 */
	EReference getSYRAZODriverModel_DriverSet();

	/**
	 * Returns the meta object for class '{@link de.syrazo.drivers.drivermodel.DriverSet <em>Driver Set</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Driver Set</em>'.
	 * @see de.syrazo.drivers.drivermodel.DriverSet
	 * @generated
	 */
	EClass getDriverSet();

	/**
	 * Returns the meta object for the containment reference list '{@link de.syrazo.drivers.drivermodel.DriverSet#getDrivers <em>Drivers</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Drivers</em>'.
	 * @see de.syrazo.drivers.drivermodel.DriverSet#getDrivers()
	 * @see #getDriverSet()
	 * @generated
	 */
	EReference getDriverSet_Drivers();

	/**
	 * Returns the meta object for class '{@link de.syrazo.drivers.drivermodel.Driver <em>Driver</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Driver</em>'.
	 * @see de.syrazo.drivers.drivermodel.Driver
	 * @generated
	 */
	EClass getDriver();

	/**
	 * Returns the meta object for the attribute list '{@link de.syrazo.drivers.drivermodel.Driver#getSearchMode <em>Search Mode</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Search Mode</em>'.
	 * @see de.syrazo.drivers.drivermodel.Driver#getSearchMode()
	 * @see #getDriver()
	 * @generated
	 */
	EAttribute getDriver_SearchMode();

	/**
	 * Returns the meta object for the containment reference list '{@link de.syrazo.drivers.drivermodel.Driver#getConfigurationProperties <em>Configuration Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Configuration Properties</em>'.
	 * @see de.syrazo.drivers.drivermodel.Driver#getConfigurationProperties()
	 * @see #getDriver()
	 * @generated
	 */
	EReference getDriver_ConfigurationProperties();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.drivermodel.Driver#isActive <em>Active</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Active</em>'.
	 * @see de.syrazo.drivers.drivermodel.Driver#isActive()
	 * @see #getDriver()
	 * @generated
	 */
	EAttribute getDriver_Active();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.drivermodel.Driver#getInstalledAt <em>Installed At</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Installed At</em>'.
	 * @see de.syrazo.drivers.drivermodel.Driver#getInstalledAt()
	 * @see #getDriver()
	 * @generated
	 */
	EAttribute getDriver_InstalledAt();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.drivermodel.Driver#getStartedAt <em>Started At</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Started At</em>'.
	 * @see de.syrazo.drivers.drivermodel.Driver#getStartedAt()
	 * @see #getDriver()
	 * @generated
	 */
	EAttribute getDriver_StartedAt();

	/**
	 * Returns the meta object for the containment reference '{@link de.syrazo.drivers.drivermodel.Driver#getDescriptor <em>Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Descriptor</em>'.
	 * @see de.syrazo.drivers.drivermodel.Driver#getDescriptor()
	 * @see #getDriver()
	 * @generated
	 */
	EReference getDriver_Descriptor();

	/**
	 * Returns the meta object for the '{@link de.syrazo.drivers.drivermodel.Driver#startSearch() <em>Start Search</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Start Search</em>' operation.
	 * @see de.syrazo.drivers.drivermodel.Driver#startSearch()
	 * @generated
	 */
	EOperation getDriver__StartSearch();

	/**
	 * Returns the meta object for the '{@link de.syrazo.drivers.drivermodel.Driver#stopSearch() <em>Stop Search</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Stop Search</em>' operation.
	 * @see de.syrazo.drivers.drivermodel.Driver#stopSearch()
	 * @generated
	 */
	EOperation getDriver__StopSearch();

	/**
	 * Returns the meta object for the '{@link de.syrazo.drivers.drivermodel.Driver#setBooleanConfigurationPropertyValue(java.lang.String, boolean) <em>Set Boolean Configuration Property Value</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Set Boolean Configuration Property Value</em>' operation.
	 * @see de.syrazo.drivers.drivermodel.Driver#setBooleanConfigurationPropertyValue(java.lang.String, boolean)
	 * @generated
	 */
	EOperation getDriver__SetBooleanConfigurationPropertyValue__String_boolean();

	/**
	 * Returns the meta object for the '{@link de.syrazo.drivers.drivermodel.Driver#setIntegerConfigurationPropertyValue(java.lang.String, int) <em>Set Integer Configuration Property Value</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Set Integer Configuration Property Value</em>' operation.
	 * @see de.syrazo.drivers.drivermodel.Driver#setIntegerConfigurationPropertyValue(java.lang.String, int)
	 * @generated
	 */
	EOperation getDriver__SetIntegerConfigurationPropertyValue__String_int();

	/**
	 * Returns the meta object for the '{@link de.syrazo.drivers.drivermodel.Driver#setStringConfigurationPropertyValue(java.lang.String, java.lang.String) <em>Set String Configuration Property Value</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Set String Configuration Property Value</em>' operation.
	 * @see de.syrazo.drivers.drivermodel.Driver#setStringConfigurationPropertyValue(java.lang.String, java.lang.String)
	 * @generated
	 */
	EOperation getDriver__SetStringConfigurationPropertyValue__String_String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.drivers.drivermodel.Driver#activate() <em>Activate</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Activate</em>' operation.
	 * @see de.syrazo.drivers.drivermodel.Driver#activate()
	 * @generated
	 */
	EOperation getDriver__Activate();

	/**
	 * Returns the meta object for the '{@link de.syrazo.drivers.drivermodel.Driver#deactivate() <em>Deactivate</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Deactivate</em>' operation.
	 * @see de.syrazo.drivers.drivermodel.Driver#deactivate()
	 * @generated
	 */
	EOperation getDriver__Deactivate();

	/**
	 * Returns the meta object for the '{@link de.syrazo.drivers.drivermodel.Driver#setRequestProcessor(de.syrazo.drivers.drivermodel.DriverRequestProcessor) <em>Set Request Processor</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Set Request Processor</em>' operation.
	 * @see de.syrazo.drivers.drivermodel.Driver#setRequestProcessor(de.syrazo.drivers.drivermodel.DriverRequestProcessor)
	 * @generated
	 */
	EOperation getDriver__SetRequestProcessor__DriverRequestProcessor();

	/**
	 * Returns the meta object for the '{@link de.syrazo.drivers.drivermodel.Driver#getIdentifier() <em>Get Identifier</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Get Identifier</em>' operation.
	 * @see de.syrazo.drivers.drivermodel.Driver#getIdentifier()
	 * @generated
	 */
	EOperation getDriver__GetIdentifier();

	/**
	 * Returns the meta object for the '{@link de.syrazo.drivers.drivermodel.Driver#hasIdentifier(java.lang.String) <em>Has Identifier</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Has Identifier</em>' operation.
	 * @see de.syrazo.drivers.drivermodel.Driver#hasIdentifier(java.lang.String)
	 * @generated
	 */
	EOperation getDriver__HasIdentifier__String();

	/**
	 * Returns the meta object for class '{@link de.syrazo.drivers.drivermodel.ConfigurationProperty <em>Configuration Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Configuration Property</em>'.
	 * @see de.syrazo.drivers.drivermodel.ConfigurationProperty
	 * @generated
	 */
	EClass getConfigurationProperty();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.drivermodel.ConfigurationProperty#getIdentifier <em>Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Identifier</em>'.
	 * @see de.syrazo.drivers.drivermodel.ConfigurationProperty#getIdentifier()
	 * @see #getConfigurationProperty()
	 * @generated
	 */
	EAttribute getConfigurationProperty_Identifier();

	/**
	 * Returns the meta object for class '{@link de.syrazo.drivers.drivermodel.BooleanConfigurationProperty <em>Boolean Configuration Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Boolean Configuration Property</em>'.
	 * @see de.syrazo.drivers.drivermodel.BooleanConfigurationProperty
	 * @generated
	 */
	EClass getBooleanConfigurationProperty();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.drivermodel.BooleanConfigurationProperty#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see de.syrazo.drivers.drivermodel.BooleanConfigurationProperty#getValue()
	 * @see #getBooleanConfigurationProperty()
	 * @generated
	 */
	EAttribute getBooleanConfigurationProperty_Value();

	/**
	 * Returns the meta object for class '{@link de.syrazo.drivers.drivermodel.StringConfigurationProperty <em>String Configuration Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>String Configuration Property</em>'.
	 * @see de.syrazo.drivers.drivermodel.StringConfigurationProperty
	 * @generated
	 */
	EClass getStringConfigurationProperty();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.drivermodel.StringConfigurationProperty#getRegex <em>Regex</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Regex</em>'.
	 * @see de.syrazo.drivers.drivermodel.StringConfigurationProperty#getRegex()
	 * @see #getStringConfigurationProperty()
	 * @generated
	 */
	EAttribute getStringConfigurationProperty_Regex();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.drivermodel.StringConfigurationProperty#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see de.syrazo.drivers.drivermodel.StringConfigurationProperty#getValue()
	 * @see #getStringConfigurationProperty()
	 * @generated
	 */
	EAttribute getStringConfigurationProperty_Value();

	/**
	 * Returns the meta object for class '{@link de.syrazo.drivers.drivermodel.PasswordConfigurationProperty <em>Password Configuration Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Password Configuration Property</em>'.
	 * @see de.syrazo.drivers.drivermodel.PasswordConfigurationProperty
	 * @generated
	 */
	EClass getPasswordConfigurationProperty();

	/**
	 * Returns the meta object for class '{@link de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty <em>Enumeration Configuration Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Enumeration Configuration Property</em>'.
	 * @see de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty
	 * @generated
	 */
	EClass getEnumerationConfigurationProperty();

	/**
	 * Returns the meta object for the attribute list '{@link de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty#getEnumerationValues <em>Enumeration Values</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Enumeration Values</em>'.
	 * @see de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty#getEnumerationValues()
	 * @see #getEnumerationConfigurationProperty()
	 * @generated
	 */
	EAttribute getEnumerationConfigurationProperty_EnumerationValues();

	/**
	 * Returns the meta object for class '{@link de.syrazo.drivers.drivermodel.IntegerConfigurationProperty <em>Integer Configuration Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Integer Configuration Property</em>'.
	 * @see de.syrazo.drivers.drivermodel.IntegerConfigurationProperty
	 * @generated
	 */
	EClass getIntegerConfigurationProperty();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.drivermodel.IntegerConfigurationProperty#getMinimum <em>Minimum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Minimum</em>'.
	 * @see de.syrazo.drivers.drivermodel.IntegerConfigurationProperty#getMinimum()
	 * @see #getIntegerConfigurationProperty()
	 * @generated
	 */
	EAttribute getIntegerConfigurationProperty_Minimum();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.drivermodel.IntegerConfigurationProperty#getMaximum <em>Maximum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Maximum</em>'.
	 * @see de.syrazo.drivers.drivermodel.IntegerConfigurationProperty#getMaximum()
	 * @see #getIntegerConfigurationProperty()
	 * @generated
	 */
	EAttribute getIntegerConfigurationProperty_Maximum();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.drivermodel.IntegerConfigurationProperty#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see de.syrazo.drivers.drivermodel.IntegerConfigurationProperty#getValue()
	 * @see #getIntegerConfigurationProperty()
	 * @generated
	 */
	EAttribute getIntegerConfigurationProperty_Value();

	/**
	 * Returns the meta object for enum '{@link de.syrazo.drivers.drivermodel.SearchMode <em>Search Mode</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Search Mode</em>'.
	 * @see de.syrazo.drivers.drivermodel.SearchMode
	 * @generated
	 */
	EEnum getSearchMode();

	/**
	 * Returns the meta object for data type '{@link de.syrazo.drivers.drivermodel.DriverConfigurationPropertyException <em>Driver Configuration Property Exception</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Driver Configuration Property Exception</em>'.
	 * @see de.syrazo.drivers.drivermodel.DriverConfigurationPropertyException
	 * @model instanceClass="de.syrazo.drivers.drivermodel.DriverConfigurationPropertyException"
	 * @generated
	 */
	EDataType getDriverConfigurationPropertyException();

	/**
	 * Returns the meta object for data type '{@link de.syrazo.drivers.drivermodel.DriverActivationException <em>Driver Activation Exception</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Driver Activation Exception</em>'.
	 * @see de.syrazo.drivers.drivermodel.DriverActivationException
	 * @model instanceClass="de.syrazo.drivers.drivermodel.DriverActivationException"
	 * @generated
	 */
	EDataType getDriverActivationException();

	/**
	 * Returns the meta object for data type '{@link de.syrazo.drivers.drivermodel.DriverRequestProcessor <em>Driver Request Processor</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Driver Request Processor</em>'.
	 * @see de.syrazo.drivers.drivermodel.DriverRequestProcessor
	 * @model instanceClass="de.syrazo.drivers.drivermodel.DriverRequestProcessor"
	 * @generated
	 */
	EDataType getDriverRequestProcessor();

	/**
	 * Returns the meta object for data type '{@link java.util.Optional <em>Optional</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Optional</em>'.
	 * @see java.util.Optional
	 * @model instanceClass="java.util.Optional" typeParameters="T"
	 * @generated
	 */
	EDataType getOptional();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DriverModelFactory getDriverModelFactory();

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
		 * The meta object literal for the '{@link de.syrazo.drivers.drivermodel.impl.SYRAZODriverModelImpl <em>SYRAZO Driver Model</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.impl.SYRAZODriverModelImpl
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getSYRAZODriverModel()
		 * @generated
		 */
		EClass SYRAZO_DRIVER_MODEL = eINSTANCE.getSYRAZODriverModel();

		/**
		 * The meta object literal for the '<em><b>Driver Set</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SYRAZO_DRIVER_MODEL__DRIVER_SET = eINSTANCE.getSYRAZODriverModel_DriverSet();

		/**
		 * The meta object literal for the '{@link de.syrazo.drivers.drivermodel.impl.DriverSetImpl <em>Driver Set</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.impl.DriverSetImpl
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getDriverSet()
		 * @generated
		 */
		EClass DRIVER_SET = eINSTANCE.getDriverSet();

		/**
		 * The meta object literal for the '<em><b>Drivers</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DRIVER_SET__DRIVERS = eINSTANCE.getDriverSet_Drivers();

		/**
		 * The meta object literal for the '{@link de.syrazo.drivers.drivermodel.impl.DriverImpl <em>Driver</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.impl.DriverImpl
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getDriver()
		 * @generated
		 */
		EClass DRIVER = eINSTANCE.getDriver();

		/**
		 * The meta object literal for the '<em><b>Search Mode</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DRIVER__SEARCH_MODE = eINSTANCE.getDriver_SearchMode();

		/**
		 * The meta object literal for the '<em><b>Configuration Properties</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DRIVER__CONFIGURATION_PROPERTIES = eINSTANCE.getDriver_ConfigurationProperties();

		/**
		 * The meta object literal for the '<em><b>Active</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DRIVER__ACTIVE = eINSTANCE.getDriver_Active();

		/**
		 * The meta object literal for the '<em><b>Installed At</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DRIVER__INSTALLED_AT = eINSTANCE.getDriver_InstalledAt();

		/**
		 * The meta object literal for the '<em><b>Started At</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DRIVER__STARTED_AT = eINSTANCE.getDriver_StartedAt();

		/**
		 * The meta object literal for the '<em><b>Descriptor</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DRIVER__DESCRIPTOR = eINSTANCE.getDriver_Descriptor();

		/**
		 * The meta object literal for the '<em><b>Start Search</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation DRIVER___START_SEARCH = eINSTANCE.getDriver__StartSearch();

		/**
		 * The meta object literal for the '<em><b>Stop Search</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation DRIVER___STOP_SEARCH = eINSTANCE.getDriver__StopSearch();

		/**
		 * The meta object literal for the '<em><b>Set Boolean Configuration Property Value</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation DRIVER___SET_BOOLEAN_CONFIGURATION_PROPERTY_VALUE__STRING_BOOLEAN = eINSTANCE.getDriver__SetBooleanConfigurationPropertyValue__String_boolean();

		/**
		 * The meta object literal for the '<em><b>Set Integer Configuration Property Value</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation DRIVER___SET_INTEGER_CONFIGURATION_PROPERTY_VALUE__STRING_INT = eINSTANCE.getDriver__SetIntegerConfigurationPropertyValue__String_int();

		/**
		 * The meta object literal for the '<em><b>Set String Configuration Property Value</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation DRIVER___SET_STRING_CONFIGURATION_PROPERTY_VALUE__STRING_STRING = eINSTANCE.getDriver__SetStringConfigurationPropertyValue__String_String();

		/**
		 * The meta object literal for the '<em><b>Activate</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation DRIVER___ACTIVATE = eINSTANCE.getDriver__Activate();

		/**
		 * The meta object literal for the '<em><b>Deactivate</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation DRIVER___DEACTIVATE = eINSTANCE.getDriver__Deactivate();

		/**
		 * The meta object literal for the '<em><b>Set Request Processor</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation DRIVER___SET_REQUEST_PROCESSOR__DRIVERREQUESTPROCESSOR = eINSTANCE.getDriver__SetRequestProcessor__DriverRequestProcessor();

		/**
		 * The meta object literal for the '<em><b>Get Identifier</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation DRIVER___GET_IDENTIFIER = eINSTANCE.getDriver__GetIdentifier();

		/**
		 * The meta object literal for the '<em><b>Has Identifier</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation DRIVER___HAS_IDENTIFIER__STRING = eINSTANCE.getDriver__HasIdentifier__String();

		/**
		 * The meta object literal for the '{@link de.syrazo.drivers.drivermodel.impl.ConfigurationPropertyImpl <em>Configuration Property</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.impl.ConfigurationPropertyImpl
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getConfigurationProperty()
		 * @generated
		 */
		EClass CONFIGURATION_PROPERTY = eINSTANCE.getConfigurationProperty();

		/**
		 * The meta object literal for the '<em><b>Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CONFIGURATION_PROPERTY__IDENTIFIER = eINSTANCE.getConfigurationProperty_Identifier();

		/**
		 * The meta object literal for the '{@link de.syrazo.drivers.drivermodel.impl.BooleanConfigurationPropertyImpl <em>Boolean Configuration Property</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.impl.BooleanConfigurationPropertyImpl
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getBooleanConfigurationProperty()
		 * @generated
		 */
		EClass BOOLEAN_CONFIGURATION_PROPERTY = eINSTANCE.getBooleanConfigurationProperty();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BOOLEAN_CONFIGURATION_PROPERTY__VALUE = eINSTANCE.getBooleanConfigurationProperty_Value();

		/**
		 * The meta object literal for the '{@link de.syrazo.drivers.drivermodel.impl.StringConfigurationPropertyImpl <em>String Configuration Property</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.impl.StringConfigurationPropertyImpl
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getStringConfigurationProperty()
		 * @generated
		 */
		EClass STRING_CONFIGURATION_PROPERTY = eINSTANCE.getStringConfigurationProperty();

		/**
		 * The meta object literal for the '<em><b>Regex</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STRING_CONFIGURATION_PROPERTY__REGEX = eINSTANCE.getStringConfigurationProperty_Regex();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STRING_CONFIGURATION_PROPERTY__VALUE = eINSTANCE.getStringConfigurationProperty_Value();

		/**
		 * The meta object literal for the '{@link de.syrazo.drivers.drivermodel.impl.PasswordConfigurationPropertyImpl <em>Password Configuration Property</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.impl.PasswordConfigurationPropertyImpl
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getPasswordConfigurationProperty()
		 * @generated
		 */
		EClass PASSWORD_CONFIGURATION_PROPERTY = eINSTANCE.getPasswordConfigurationProperty();

		/**
		 * The meta object literal for the '{@link de.syrazo.drivers.drivermodel.impl.EnumerationConfigurationPropertyImpl <em>Enumeration Configuration Property</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.impl.EnumerationConfigurationPropertyImpl
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getEnumerationConfigurationProperty()
		 * @generated
		 */
		EClass ENUMERATION_CONFIGURATION_PROPERTY = eINSTANCE.getEnumerationConfigurationProperty();

		/**
		 * The meta object literal for the '<em><b>Enumeration Values</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENUMERATION_CONFIGURATION_PROPERTY__ENUMERATION_VALUES = eINSTANCE.getEnumerationConfigurationProperty_EnumerationValues();

		/**
		 * The meta object literal for the '{@link de.syrazo.drivers.drivermodel.impl.IntegerConfigurationPropertyImpl <em>Integer Configuration Property</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.impl.IntegerConfigurationPropertyImpl
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getIntegerConfigurationProperty()
		 * @generated
		 */
		EClass INTEGER_CONFIGURATION_PROPERTY = eINSTANCE.getIntegerConfigurationProperty();

		/**
		 * The meta object literal for the '<em><b>Minimum</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTEGER_CONFIGURATION_PROPERTY__MINIMUM = eINSTANCE.getIntegerConfigurationProperty_Minimum();

		/**
		 * The meta object literal for the '<em><b>Maximum</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTEGER_CONFIGURATION_PROPERTY__MAXIMUM = eINSTANCE.getIntegerConfigurationProperty_Maximum();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INTEGER_CONFIGURATION_PROPERTY__VALUE = eINSTANCE.getIntegerConfigurationProperty_Value();

		/**
		 * The meta object literal for the '{@link de.syrazo.drivers.drivermodel.SearchMode <em>Search Mode</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.SearchMode
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getSearchMode()
		 * @generated
		 */
		EEnum SEARCH_MODE = eINSTANCE.getSearchMode();

		/**
		 * The meta object literal for the '<em>Driver Configuration Property Exception</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.DriverConfigurationPropertyException
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getDriverConfigurationPropertyException()
		 * @generated
		 */
		EDataType DRIVER_CONFIGURATION_PROPERTY_EXCEPTION = eINSTANCE.getDriverConfigurationPropertyException();

		/**
		 * The meta object literal for the '<em>Driver Activation Exception</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.DriverActivationException
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getDriverActivationException()
		 * @generated
		 */
		EDataType DRIVER_ACTIVATION_EXCEPTION = eINSTANCE.getDriverActivationException();

		/**
		 * The meta object literal for the '<em>Driver Request Processor</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.drivermodel.DriverRequestProcessor
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getDriverRequestProcessor()
		 * @generated
		 */
		EDataType DRIVER_REQUEST_PROCESSOR = eINSTANCE.getDriverRequestProcessor();

		/**
		 * The meta object literal for the '<em>Optional</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.util.Optional
		 * @see de.syrazo.drivers.drivermodel.impl.DriverModelPackageImpl#getOptional()
		 * @generated
		 */
		EDataType OPTIONAL = eINSTANCE.getOptional();

	}

}
