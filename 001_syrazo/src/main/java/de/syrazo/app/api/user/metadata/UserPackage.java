package de.syrazo.app.api.user.metadata;

import de.syrazo.app.api.user.impl.UserPackageImpl;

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
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see de.syrazo.app.api.user.metadata.UserFactory
 * @model kind="package"
 * @generated
 */
public interface UserPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "user";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.syrazo.de/APIs/user-1.0.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "user";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	UserPackage eINSTANCE = UserPackageImpl.init();

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.user.impl.UserAPIImpl <em>API</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.user.impl.UserAPIImpl
	 * @see de.syrazo.app.api.user.impl.UserPackageImpl#getUserAPI()
	 * @generated
	 */
	int USER_API = 0;

	/**
	 * The feature id for the '<em><b>User</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_API__USER = 0;

	/**
	 * The number of structural features of the '<em>API</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_API_FEATURE_COUNT = 1;

	/**
	 * The number of operations of the '<em>API</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_API_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.user.impl.UserImpl <em>User</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.user.impl.UserImpl
	 * @see de.syrazo.app.api.user.impl.UserPackageImpl#getUser()
	 * @generated
	 */
	int USER = 1;

	/**
	 * The feature id for the '<em><b>Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__IDENTIFIER = 0;

	/**
	 * The feature id for the '<em><b>Locale</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__LOCALE = 1;

	/**
	 * The number of structural features of the '<em>User</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>User</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.user.impl.UserLocaleImpl <em>Locale</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.user.impl.UserLocaleImpl
	 * @see de.syrazo.app.api.user.impl.UserPackageImpl#getUserLocale()
	 * @generated
	 */
	int USER_LOCALE = 2;

	/**
	 * The feature id for the '<em><b>Language</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_LOCALE__LANGUAGE = 0;

	/**
	 * The feature id for the '<em><b>Country</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_LOCALE__COUNTRY = 1;

	/**
	 * The feature id for the '<em><b>Variant</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_LOCALE__VARIANT = 2;

	/**
	 * The number of structural features of the '<em>Locale</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_LOCALE_FEATURE_COUNT = 3;

	/**
	 * The operation id for the '<em>Get Locale</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_LOCALE___GET_LOCALE = 0;

	/**
	 * The number of operations of the '<em>Locale</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_LOCALE_OPERATION_COUNT = 1;

	/**
	 * The meta object id for the '<em>Locale</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.util.Locale
	 * @see de.syrazo.app.api.user.impl.UserPackageImpl#getLocale()
	 * @generated
	 */
	int LOCALE = 3;


	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.user.UserAPI <em>API</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>API</em>'.
	 * @see de.syrazo.app.api.user.UserAPI
	 * @generated
	 */
	EClass getUserAPI();

	/**
	 * Returns the meta object for the reference list '{@link de.syrazo.app.api.user.UserAPI#getUser <em>User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>User</em>'.
	 * @see de.syrazo.app.api.user.UserAPI#getUser()
	 * @see #getUserAPI()
	 * @generated
	 */
	EReference getUserAPI_User();

	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.user.User <em>User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>User</em>'.
	 * @see de.syrazo.app.api.user.User
	 * @generated
	 */
	EClass getUser();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.app.api.user.User#getIdentifier <em>Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Identifier</em>'.
	 * @see de.syrazo.app.api.user.User#getIdentifier()
	 * @see #getUser()
	 * @generated
	 */
	EAttribute getUser_Identifier();

	/**
	 * Returns the meta object for the containment reference '{@link de.syrazo.app.api.user.User#getLocale <em>Locale</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Locale</em>'.
	 * @see de.syrazo.app.api.user.User#getLocale()
	 * @see #getUser()
	 * @generated
	 */
	EReference getUser_Locale();

	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.user.UserLocale <em>Locale</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Locale</em>'.
	 * @see de.syrazo.app.api.user.UserLocale
	 * @generated
	 */
	EClass getUserLocale();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.app.api.user.UserLocale#getLanguage <em>Language</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Language</em>'.
	 * @see de.syrazo.app.api.user.UserLocale#getLanguage()
	 * @see #getUserLocale()
	 * @generated
	 */
	EAttribute getUserLocale_Language();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.app.api.user.UserLocale#getCountry <em>Country</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Country</em>'.
	 * @see de.syrazo.app.api.user.UserLocale#getCountry()
	 * @see #getUserLocale()
	 * @generated
	 */
	EAttribute getUserLocale_Country();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.app.api.user.UserLocale#getVariant <em>Variant</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Variant</em>'.
	 * @see de.syrazo.app.api.user.UserLocale#getVariant()
	 * @see #getUserLocale()
	 * @generated
	 */
	EAttribute getUserLocale_Variant();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.user.UserLocale#getLocale() <em>Get Locale</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Get Locale</em>' operation.
	 * @see de.syrazo.app.api.user.UserLocale#getLocale()
	 * @generated
	 */
	EOperation getUserLocale__GetLocale();

	/**
	 * Returns the meta object for data type '{@link java.util.Locale <em>Locale</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Locale</em>'.
	 * @see java.util.Locale
	 * @model instanceClass="java.util.Locale" serializeable="false"
	 * @generated
	 */
	EDataType getLocale();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	UserFactory getUserFactory();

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
		 * The meta object literal for the '{@link de.syrazo.app.api.user.impl.UserAPIImpl <em>API</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.user.impl.UserAPIImpl
		 * @see de.syrazo.app.api.user.impl.UserPackageImpl#getUserAPI()
		 * @generated
		 */
		EClass USER_API = eINSTANCE.getUserAPI();

		/**
		 * The meta object literal for the '<em><b>User</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference USER_API__USER = eINSTANCE.getUserAPI_User();

		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.user.impl.UserImpl <em>User</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.user.impl.UserImpl
		 * @see de.syrazo.app.api.user.impl.UserPackageImpl#getUser()
		 * @generated
		 */
		EClass USER = eINSTANCE.getUser();

		/**
		 * The meta object literal for the '<em><b>Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute USER__IDENTIFIER = eINSTANCE.getUser_Identifier();

		/**
		 * The meta object literal for the '<em><b>Locale</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference USER__LOCALE = eINSTANCE.getUser_Locale();

		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.user.impl.UserLocaleImpl <em>Locale</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.user.impl.UserLocaleImpl
		 * @see de.syrazo.app.api.user.impl.UserPackageImpl#getUserLocale()
		 * @generated
		 */
		EClass USER_LOCALE = eINSTANCE.getUserLocale();

		/**
		 * The meta object literal for the '<em><b>Language</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute USER_LOCALE__LANGUAGE = eINSTANCE.getUserLocale_Language();

		/**
		 * The meta object literal for the '<em><b>Country</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute USER_LOCALE__COUNTRY = eINSTANCE.getUserLocale_Country();

		/**
		 * The meta object literal for the '<em><b>Variant</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute USER_LOCALE__VARIANT = eINSTANCE.getUserLocale_Variant();

		/**
		 * The meta object literal for the '<em><b>Get Locale</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation USER_LOCALE___GET_LOCALE = eINSTANCE.getUserLocale__GetLocale();

		/**
		 * The meta object literal for the '<em>Locale</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.util.Locale
		 * @see de.syrazo.app.api.user.impl.UserPackageImpl#getLocale()
		 * @generated
		 */
		EDataType LOCALE = eINSTANCE.getLocale();

	}

} //UserPackage
