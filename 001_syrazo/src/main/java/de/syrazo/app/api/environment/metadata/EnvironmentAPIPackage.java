package de.syrazo.app.api.environment.metadata;

import de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see de.syrazo.app.api.environment.metadata.EnvironmentAPIFactory
 * @model kind="package"
 * @generated
 */
public interface EnvironmentAPIPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "environment";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.syrazo.de/APIs/environment-api-1.0.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "environment";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EnvironmentAPIPackage eINSTANCE = EnvironmentAPIPackageImpl.init();

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.environment.impl.EnvironmentAPIRequestProcessorImpl <em>Request Processor</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIRequestProcessorImpl
	 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getEnvironmentAPIRequestProcessor()
	 * @generated
	 */
	int ENVIRONMENT_API_REQUEST_PROCESSOR = 0;

	/**
	 * The number of structural features of the '<em>Request Processor</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENVIRONMENT_API_REQUEST_PROCESSOR_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.environment.impl.EnvironmentAPIImpl <em>API</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIImpl
	 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getEnvironmentAPI()
	 * @generated
	 */
	int ENVIRONMENT_API = 1;

	/**
	 * The feature id for the '<em><b>Locations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENVIRONMENT_API__LOCATIONS = 0;

	/**
	 * The feature id for the '<em><b>Users</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENVIRONMENT_API__USERS = 1;

	/**
	 * The feature id for the '<em><b>Devices</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENVIRONMENT_API__DEVICES = 2;

	/**
	 * The feature id for the '<em><b>Situation Profile Model</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENVIRONMENT_API__SITUATION_PROFILE_MODEL = 3;

	/**
	 * The feature id for the '<em><b>Situation Profile Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENVIRONMENT_API__SITUATION_PROFILE_IDENTIFIER = 4;

	/**
	 * The feature id for the '<em><b>Current Situation Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENVIRONMENT_API__CURRENT_SITUATION_IDENTIFIER = 5;

	/**
	 * The number of structural features of the '<em>API</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENVIRONMENT_API_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.environment.impl.EnvironmentElementImpl <em>Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.environment.impl.EnvironmentElementImpl
	 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getEnvironmentElement()
	 * @generated
	 */
	int ENVIRONMENT_ELEMENT = 2;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENVIRONMENT_ELEMENT__IDENTIFIER = 0;

	/**
	 * The number of structural features of the '<em>Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENVIRONMENT_ELEMENT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.environment.impl.DeviceImpl <em>Device</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.environment.impl.DeviceImpl
	 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getDevice()
	 * @generated
	 */
	int DEVICE = 3;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__IDENTIFIER = ENVIRONMENT_ELEMENT__IDENTIFIER;

	/**
	 * The feature id for the '<em><b>Location</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__LOCATION = ENVIRONMENT_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Device</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_FEATURE_COUNT = ENVIRONMENT_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.environment.impl.UserImpl <em>User</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.environment.impl.UserImpl
	 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getUser()
	 * @generated
	 */
	int USER = 4;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__IDENTIFIER = ENVIRONMENT_ELEMENT__IDENTIFIER;

	/**
	 * The feature id for the '<em><b>Location</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__LOCATION = ENVIRONMENT_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>User</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_FEATURE_COUNT = ENVIRONMENT_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.environment.impl.LocationImpl <em>Location</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.environment.impl.LocationImpl
	 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getLocation()
	 * @generated
	 */
	int LOCATION = 5;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCATION__IDENTIFIER = ENVIRONMENT_ELEMENT__IDENTIFIER;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCATION__NAME = ENVIRONMENT_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Users</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCATION__USERS = ENVIRONMENT_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Devices</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCATION__DEVICES = ENVIRONMENT_ELEMENT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCATION__TYPE = ENVIRONMENT_ELEMENT_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Location</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCATION_FEATURE_COUNT = ENVIRONMENT_ELEMENT_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.environment.LocationType <em>Location Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.environment.LocationType
	 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getLocationType()
	 * @generated
	 */
	int LOCATION_TYPE = 6;


	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.environment.Device <em>Device</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Device</em>'.
	 * @see de.syrazo.app.api.environment.Device
	 * @generated
	 */
	EClass getDevice();

	/**
	 * Returns the meta object for the reference '{@link de.syrazo.app.api.environment.Device#getLocation <em>Location</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Location</em>'.
	 * @see de.syrazo.app.api.environment.Device#getLocation()
	 * @see #getDevice()
	 * @generated
	 */
	EReference getDevice_Location();

	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.environment.EnvironmentAPI <em>API</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>API</em>'.
	 * @see de.syrazo.app.api.environment.EnvironmentAPI
	 * @generated
	 */
	EClass getEnvironmentAPI();

	/**
	 * Returns the meta object for the containment reference list '{@link de.syrazo.app.api.environment.EnvironmentAPI#getLocations <em>Locations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Locations</em>'.
	 * @see de.syrazo.app.api.environment.EnvironmentAPI#getLocations()
	 * @see #getEnvironmentAPI()
	 * @generated
	 */
	EReference getEnvironmentAPI_Locations();

	/**
	 * Returns the meta object for the containment reference list '{@link de.syrazo.app.api.environment.EnvironmentAPI#getUsers <em>Users</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Users</em>'.
	 * @see de.syrazo.app.api.environment.EnvironmentAPI#getUsers()
	 * @see #getEnvironmentAPI()
	 * @generated
	 */
	EReference getEnvironmentAPI_Users();

	/**
	 * Returns the meta object for the containment reference list '{@link de.syrazo.app.api.environment.EnvironmentAPI#getDevices <em>Devices</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Devices</em>'.
	 * @see de.syrazo.app.api.environment.EnvironmentAPI#getDevices()
	 * @see #getEnvironmentAPI()
	 * @generated
	 */
	EReference getEnvironmentAPI_Devices();

	/**
	 * Returns the meta object for the containment reference '{@link de.syrazo.app.api.environment.EnvironmentAPI#getSituationProfileModel <em>Situation Profile Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Situation Profile Model</em>'.
	 * @see de.syrazo.app.api.environment.EnvironmentAPI#getSituationProfileModel()
	 * @see #getEnvironmentAPI()
	 * @generated
	 */
	EReference getEnvironmentAPI_SituationProfileModel();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.app.api.environment.EnvironmentAPI#getSituationProfileIdentifier <em>Situation Profile Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Situation Profile Identifier</em>'.
	 * @see de.syrazo.app.api.environment.EnvironmentAPI#getSituationProfileIdentifier()
	 * @see #getEnvironmentAPI()
	 * @generated
	 */
	EAttribute getEnvironmentAPI_SituationProfileIdentifier();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.app.api.environment.EnvironmentAPI#getCurrentSituationIdentifier <em>Current Situation Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Current Situation Identifier</em>'.
	 * @see de.syrazo.app.api.environment.EnvironmentAPI#getCurrentSituationIdentifier()
	 * @see #getEnvironmentAPI()
	 * @generated
	 */
	EAttribute getEnvironmentAPI_CurrentSituationIdentifier();

	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.environment.EnvironmentElement <em>Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Element</em>'.
	 * @see de.syrazo.app.api.environment.EnvironmentElement
	 * @generated
	 */
	EClass getEnvironmentElement();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.app.api.environment.EnvironmentElement#getIdentifier <em>Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Identifier</em>'.
	 * @see de.syrazo.app.api.environment.EnvironmentElement#getIdentifier()
	 * @see #getEnvironmentElement()
	 * @generated
	 */
	EAttribute getEnvironmentElement_Identifier();

	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.environment.Location <em>Location</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Location</em>'.
	 * @see de.syrazo.app.api.environment.Location
	 * @generated
	 */
	EClass getLocation();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.app.api.environment.Location#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see de.syrazo.app.api.environment.Location#getName()
	 * @see #getLocation()
	 * @generated
	 */
	EAttribute getLocation_Name();

	/**
	 * Returns the meta object for the reference list '{@link de.syrazo.app.api.environment.Location#getUsers <em>Users</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Users</em>'.
	 * @see de.syrazo.app.api.environment.Location#getUsers()
	 * @see #getLocation()
	 * @generated
	 */
	EReference getLocation_Users();

	/**
	 * Returns the meta object for the reference list '{@link de.syrazo.app.api.environment.Location#getDevices <em>Devices</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Devices</em>'.
	 * @see de.syrazo.app.api.environment.Location#getDevices()
	 * @see #getLocation()
	 * @generated
	 */
	EReference getLocation_Devices();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.app.api.environment.Location#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see de.syrazo.app.api.environment.Location#getType()
	 * @see #getLocation()
	 * @generated
	 */
	EAttribute getLocation_Type();

	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.environment.EnvironmentAPIRequestProcessor <em>Request Processor</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Request Processor</em>'.
	 * @see de.syrazo.app.api.environment.EnvironmentAPIRequestProcessor
	 * @generated
	 */
	EClass getEnvironmentAPIRequestProcessor();

	/**
	 * Returns the meta object for the reference '{@link de.syrazo.app.api.environment.User#getLocation <em>Location</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Location</em>'.
	 * @see de.syrazo.app.api.environment.User#getLocation()
	 * @see #getUser()
	 * @generated
	 */
	EReference getUser_Location();

	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.environment.User <em>User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>User</em>'.
	 * @see de.syrazo.app.api.environment.User
	 * @generated
	 */
	EClass getUser();

	/**
	 * Returns the meta object for enum '{@link de.syrazo.app.api.environment.LocationType <em>Location Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Location Type</em>'.
	 * @see de.syrazo.app.api.environment.LocationType
	 * @generated
	 */
	EEnum getLocationType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	EnvironmentAPIFactory getEnvironmentAPIFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.environment.impl.EnvironmentAPIRequestProcessorImpl <em>Request Processor</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIRequestProcessorImpl
		 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getEnvironmentAPIRequestProcessor()
		 * @generated
		 */
		EClass ENVIRONMENT_API_REQUEST_PROCESSOR = eINSTANCE.getEnvironmentAPIRequestProcessor();

		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.environment.impl.EnvironmentAPIImpl <em>API</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIImpl
		 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getEnvironmentAPI()
		 * @generated
		 */
		EClass ENVIRONMENT_API = eINSTANCE.getEnvironmentAPI();

		/**
		 * The meta object literal for the '<em><b>Locations</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENVIRONMENT_API__LOCATIONS = eINSTANCE.getEnvironmentAPI_Locations();

		/**
		 * The meta object literal for the '<em><b>Users</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENVIRONMENT_API__USERS = eINSTANCE.getEnvironmentAPI_Users();

		/**
		 * The meta object literal for the '<em><b>Devices</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENVIRONMENT_API__DEVICES = eINSTANCE.getEnvironmentAPI_Devices();

		/**
		 * The meta object literal for the '<em><b>Situation Profile Model</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENVIRONMENT_API__SITUATION_PROFILE_MODEL = eINSTANCE.getEnvironmentAPI_SituationProfileModel();

		/**
		 * The meta object literal for the '<em><b>Situation Profile Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENVIRONMENT_API__SITUATION_PROFILE_IDENTIFIER = eINSTANCE.getEnvironmentAPI_SituationProfileIdentifier();

		/**
		 * The meta object literal for the '<em><b>Current Situation Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENVIRONMENT_API__CURRENT_SITUATION_IDENTIFIER = eINSTANCE.getEnvironmentAPI_CurrentSituationIdentifier();

		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.environment.impl.EnvironmentElementImpl <em>Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.environment.impl.EnvironmentElementImpl
		 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getEnvironmentElement()
		 * @generated
		 */
		EClass ENVIRONMENT_ELEMENT = eINSTANCE.getEnvironmentElement();

		/**
		 * The meta object literal for the '<em><b>Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENVIRONMENT_ELEMENT__IDENTIFIER = eINSTANCE.getEnvironmentElement_Identifier();

		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.environment.impl.DeviceImpl <em>Device</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.environment.impl.DeviceImpl
		 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getDevice()
		 * @generated
		 */
		EClass DEVICE = eINSTANCE.getDevice();

		/**
		 * The meta object literal for the '<em><b>Location</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEVICE__LOCATION = eINSTANCE.getDevice_Location();

		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.environment.impl.UserImpl <em>User</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.environment.impl.UserImpl
		 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getUser()
		 * @generated
		 */
		EClass USER = eINSTANCE.getUser();

		/**
		 * The meta object literal for the '<em><b>Location</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference USER__LOCATION = eINSTANCE.getUser_Location();

		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.environment.impl.LocationImpl <em>Location</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.environment.impl.LocationImpl
		 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getLocation()
		 * @generated
		 */
		EClass LOCATION = eINSTANCE.getLocation();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LOCATION__NAME = eINSTANCE.getLocation_Name();

		/**
		 * The meta object literal for the '<em><b>Users</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LOCATION__USERS = eINSTANCE.getLocation_Users();

		/**
		 * The meta object literal for the '<em><b>Devices</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LOCATION__DEVICES = eINSTANCE.getLocation_Devices();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LOCATION__TYPE = eINSTANCE.getLocation_Type();

		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.environment.LocationType <em>Location Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.environment.LocationType
		 * @see de.syrazo.app.api.environment.impl.EnvironmentAPIPackageImpl#getLocationType()
		 * @generated
		 */
		EEnum LOCATION_TYPE = eINSTANCE.getLocationType();

	}

} //EnvironmentAPIPackage
