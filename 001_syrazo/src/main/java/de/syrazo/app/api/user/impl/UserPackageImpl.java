package de.syrazo.app.api.user.impl;

import de.syrazo.app.api.user.User;
import de.syrazo.app.api.user.UserAPI;
import de.syrazo.app.api.user.UserLocale;
import de.syrazo.app.api.user.metadata.UserFactory;
import de.syrazo.app.api.user.metadata.UserPackage;

import java.util.Locale;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class UserPackageImpl extends EPackageImpl implements UserPackage {
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    private EClass userAPIEClass = null;
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    private EClass userEClass = null;
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    private EClass userLocaleEClass = null;
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType localeEDataType = null;
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see UserPackage#eNS_URI
     * @see #init()
     * @generated
     */
    private UserPackageImpl() {
        super(eNS_URI, UserFactory.eINSTANCE);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    private static boolean isInited = false;
    
    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     *
     * <p>This method is used to initialize {@link UserPackage#eINSTANCE} when that field is accessed.
     * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static UserPackage init() {
        if ( isInited ) {
            return (UserPackage) EPackage.Registry.INSTANCE.getEPackage(UserPackage.eNS_URI);
        }
        
        // Obtain or create and register package
        final UserPackageImpl theUserPackage = (UserPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof UserPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new UserPackageImpl());
        
        isInited = true;
        
        // Create package meta-data objects
        theUserPackage.createPackageContents();
        
        // Initialize created meta-data
        theUserPackage.initializePackageContents();
        
        // Freeze package
        theUserPackage.freeze();
        
        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put(UserPackage.eNS_URI, theUserPackage);
        return theUserPackage;
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EClass getUserAPI() {
        return userAPIEClass;
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EReference getUserAPI_User() {
        return (EReference) userAPIEClass.getEStructuralFeatures().get(0);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EClass getUser() {
        return userEClass;
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EAttribute getUser_Identifier() {
        return (EAttribute) userEClass.getEStructuralFeatures().get(0);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EReference getUser_Locale() {
        return (EReference) userEClass.getEStructuralFeatures().get(1);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EClass getUserLocale() {
        return userLocaleEClass;
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EAttribute getUserLocale_Language() {
        return (EAttribute) userLocaleEClass.getEStructuralFeatures().get(0);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EAttribute getUserLocale_Country() {
        return (EAttribute) userLocaleEClass.getEStructuralFeatures().get(1);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EAttribute getUserLocale_Variant() {
        return (EAttribute) userLocaleEClass.getEStructuralFeatures().get(2);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EOperation getUserLocale__GetLocale() {
        return (EOperation) userLocaleEClass.getEOperations().get(0);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getLocale() {
        return localeEDataType;
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public UserFactory getUserFactory() {
        return (UserFactory) getEFactoryInstance();
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    private boolean isCreated = false;
    
    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public void createPackageContents() {
        if ( isCreated ) {
            return;
        }
        isCreated = true;
        
        // Create classes and their features
        userAPIEClass = createEClass(USER_API);
        createEReference(userAPIEClass, USER_API__USER);
        
        userEClass = createEClass(USER);
        createEAttribute(userEClass, USER__IDENTIFIER);
        createEReference(userEClass, USER__LOCALE);
        
        userLocaleEClass = createEClass(USER_LOCALE);
        createEAttribute(userLocaleEClass, USER_LOCALE__LANGUAGE);
        createEAttribute(userLocaleEClass, USER_LOCALE__COUNTRY);
        createEAttribute(userLocaleEClass, USER_LOCALE__VARIANT);
        createEOperation(userLocaleEClass, USER_LOCALE___GET_LOCALE);
        
        // Create data types
        localeEDataType = createEDataType(LOCALE);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    private boolean isInitialized = false;
    
    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public void initializePackageContents() {
        if ( isInitialized ) {
            return;
        }
        isInitialized = true;
        
        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);
        
        // Initialize classes, features, and operations; add parameters
        initEClass(userAPIEClass, UserAPI.class, "UserAPI", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getUserAPI_User(), getUser(), null, "user", null, 1, 1, UserAPI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        getUserAPI_User().getEKeys().add(getUser_Identifier());
        
        initEClass(userEClass, User.class, "User", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUser_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getUser_Locale(), this.getUserLocale(), null, "locale", null, 1, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEClass(userLocaleEClass, UserLocale.class, "UserLocale", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUserLocale_Language(), ecorePackage.getEString(), "language", null, 1, 1, UserLocale.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUserLocale_Country(), ecorePackage.getEString(), "country", null, 1, 1, UserLocale.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUserLocale_Variant(), ecorePackage.getEString(), "variant", null, 0, 1, UserLocale.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        
        initEOperation(getUserLocale__GetLocale(), this.getLocale(), "getLocale", 1, 1, IS_UNIQUE, IS_ORDERED);
        
        // Initialize data types
        initEDataType(localeEDataType, Locale.class, "Locale", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        
        // Create resource
        createResource(eNS_URI);
        
        // Create annotations
        // http://www.eclipse.org/emf/2002/GenModel
        createGenModelAnnotations();
        // SYRAZO API annotations
        createApiAnnotations();
    }
    
    /**
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected void createGenModelAnnotations() {
        String source = "http://www.eclipse.org/emf/2002/GenModel";
        addAnnotation
                (userAPIEClass,
                        source,
                        new String[]{
                                "documentation",
                                "User API enables to read information about users."
                        });
        addAnnotation
                (getUserAPI_User(),
                        source,
                        new String[]{
                                "documentation",
                                "Holds the profile of the user."
                        });
        addAnnotation
                (userEClass,
                        source,
                        new String[]{
                                "documentation",
                                "Holds user information."
                        });
        addAnnotation
                (getUser_Identifier(),
                        source,
                        new String[]{
                                "documentation",
                                "Holds the SYRAZO-worldwide unique identifier of the user."
                        });
        addAnnotation
                (getUser_Locale(),
                        source,
                        new String[]{
                                "documentation",
                                "Holds the locale information about the user."
                        });
        addAnnotation
                (getUserLocale__GetLocale(),
                        source,
                        new String[]{
                                "documentation",
                                "Returns the Java {@code Locale} equivalent to this {@code UserLocale}"
                        });
        addAnnotation
                (getUserLocale_Language(),
                        source,
                        new String[]{
                                "documentation",
                                "Holds the three-letter abbreviation of this locale's language, matching the {@link java.util.Locale#getISO3Language()}."
                        });
        addAnnotation
                (getUserLocale_Country(),
                        source,
                        new String[]{
                                "documentation",
                                "Holds the three-letter abbreviation of this locale's country, matching the {@link java.util.Locale#getISO3Country()}."
                        });
        addAnnotation
                (getUserLocale_Variant(),
                        source,
                        new String[]{
                                "documentation",
                                "Holds the variant code for this locale, matching the {@link java.util.Locale#getVariant()}."
                        });
    }
    
    /**
     * Initializes the SYRAZO API annotations.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected void createApiAnnotations() {
        String source = "http://www.syrazo.de/api";
        addAnnotation
                (userAPIEClass,
                        source,
                        new String[]{
                                "isIOLITEAPI", "true"
                        });
    }
    
}
