package de.syrazo.models.properties.impl;

import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.models.properties.And;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.BooleanPropertyValueCondition;
import de.syrazo.models.properties.ConstantSymbolResolver;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.DynamicSymbolResolver;
import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.ElementWithNamespace;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.GraphicalSymbolResolver;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.LogicalOperation;
import de.syrazo.models.properties.NamedNumberRange;
import de.syrazo.models.properties.Not;
import de.syrazo.models.properties.NumberProperty;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.NumberPropertyValueCondition;
import de.syrazo.models.properties.NumericalOperator;
import de.syrazo.models.properties.Or;
import de.syrazo.models.properties.ProfileElement;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.PropertyProfileConditionEvaluationException;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyTypeDictionary;
import de.syrazo.models.properties.PropertyValueCondition;
import de.syrazo.models.properties.Scale;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.models.properties.SituationType;
import de.syrazo.models.properties.SymbolCondition;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.properties.TextPropertyValueCondition;
import de.syrazo.models.properties.ValueUnit;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class PropertiesPackageImpl extends EPackageImpl implements PropertiesPackage {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass propertyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass numberPropertyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass integerPropertyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass doublePropertyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass booleanPropertyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass textPropertyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass profileElementEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass propertyTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass booleanPropertyTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass numberPropertyTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass integerPropertyTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass doublePropertyTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass textPropertyTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass enumerationTextPropertyTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass propertyProfileEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass elementWithPropertiesEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass namedNumberRangeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass graphicalSymbolResolverEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass constantSymbolResolverEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dynamicSymbolResolverEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass symbolConditionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass propertyProfileConditionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass logicalOperationEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass notEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass andEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass orEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass propertyValueConditionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass numberPropertyValueConditionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass booleanPropertyValueConditionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass textPropertyValueConditionEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass propertyProfileModelEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass elementWithNamespaceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass elementDictionaryEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass propertyTypeDictionaryEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass eStringToEStringMapEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass situationTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass situationProfileEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass situationProfileModelEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum valueUnitEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum scaleEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum numericalOperatorEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType numberEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType propertiesModelExceptionEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType propertyProfileConditionEvaluationExceptionEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private PropertiesPackageImpl() {
		super("http://www.syrazo.de/models/Properties-2.0.ecore", PropertiesFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static PropertiesPackage init() {
		if (isInited)
			return (PropertiesPackage) Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/Properties-2.0.ecore");

		// Obtain or create and register package
		PropertiesPackageImpl thePropertiesPackage = (PropertiesPackageImpl) (Registry.INSTANCE
				.get("http://www.syrazo.de/models/Properties-2.0.ecore") instanceof PropertiesPackageImpl
						? Registry.INSTANCE.get("http://www.syrazo.de/models/Properties-2.0.ecore")
						: new PropertiesPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ModelComponentPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePropertiesPackage.createPackageContents();

		// Initialize created meta-data
		thePropertiesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePropertiesPackage.freeze();

		// Update the registry and return the package
		Registry.INSTANCE.put("http://www.syrazo.de/models/Properties-2.0.ecore", thePropertiesPackage);
		return thePropertiesPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getAnd() {
		return andEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBooleanProperty() {
		return booleanPropertyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBooleanProperty_Type() {
		return (EReference) booleanPropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBooleanPropertyType() {
		return booleanPropertyTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBooleanPropertyType_FriendlyNameFalse() {
		return (EAttribute) booleanPropertyTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getBooleanPropertyType_FriendlyNameTrue() {
		return (EAttribute) booleanPropertyTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getBooleanPropertyType_Properties() {
		return (EReference) booleanPropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getBooleanPropertyValueCondition() {
		return booleanPropertyValueConditionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getConstantSymbolResolver() {
		return constantSymbolResolverEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getConstantSymbolResolver_SymbolURI() {
		return (EAttribute) constantSymbolResolverEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDoubleProperty() {
		return doublePropertyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getDoubleProperty_Type() {
		return (EReference) doublePropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDoublePropertyType() {
		return doublePropertyTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDoublePropertyType_DecimalPlaces() {
		return (EAttribute) doublePropertyTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getDoublePropertyType_Properties() {
		return (EReference) doublePropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getDynamicSymbolResolver() {
		return dynamicSymbolResolverEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getDynamicSymbolResolver_DefaultSymbolURI() {
		return (EAttribute) dynamicSymbolResolverEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getDynamicSymbolResolver_SymbolConditions() {
		return (EReference) dynamicSymbolResolverEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getElementDictionary() {
		return elementDictionaryEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getElementDictionary_FriendlyName() {
		return (EAttribute) elementDictionaryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getElementDictionary_LanguageCode() {
		return (EAttribute) elementDictionaryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getElementWithNamespace() {
		return elementWithNamespaceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getElementWithNamespace__SetNewFriendlyName__String() {
		return (EOperation) elementWithNamespaceEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getElementWithNamespace_FriendlyName() {
		return (EAttribute) elementWithNamespaceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getElementWithNamespace_Identifier() {
		return (EAttribute) elementWithNamespaceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getElementWithNamespace_Name() {
		return (EAttribute) elementWithNamespaceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getElementWithNamespace_NamespaceURI() {
		return (EAttribute) elementWithNamespaceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getElementWithProperties() {
		return elementWithPropertiesEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getElementWithProperties__GetOrCreateProperty__PropertyType() {
		return (EOperation) elementWithPropertiesEClass.getEOperations().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getElementWithProperties__GetProperty__PropertyType() {
		return (EOperation) elementWithPropertiesEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getElementWithProperties_GraphicalSymbolURI() {
		return (EAttribute) elementWithPropertiesEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getElementWithProperties_Profile() {
		return (EReference) elementWithPropertiesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getElementWithProperties_Properties() {
		return (EReference) elementWithPropertiesEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getEnumerationTextPropertyType() {
		return enumerationTextPropertyTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getEnumerationTextPropertyType_ValueLiterals() {
		return (EAttribute) enumerationTextPropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getEStringToEStringMap() {
		return eStringToEStringMapEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getEStringToEStringMap_Key() {
		return (EAttribute) eStringToEStringMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getEStringToEStringMap_Value() {
		return (EAttribute) eStringToEStringMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getGraphicalSymbolResolver() {
		return graphicalSymbolResolverEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getGraphicalSymbolResolver__GetSymbolURI__ElementWithProperties() {
		return (EOperation) graphicalSymbolResolverEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIntegerProperty() {
		return integerPropertyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIntegerProperty_Type() {
		return (EReference) integerPropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getIntegerPropertyType() {
		return integerPropertyTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getIntegerPropertyType_Properties() {
		return (EReference) integerPropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getLogicalOperation() {
		return logicalOperationEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getLogicalOperation_Arguments() {
		return (EReference) logicalOperationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getNamedNumberRange() {
		return namedNumberRangeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getNamedNumberRange__IsInRange__Number() {
		return (EOperation) namedNumberRangeEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNamedNumberRange_End() {
		return (EAttribute) namedNumberRangeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNamedNumberRange_Name() {
		return (EAttribute) namedNumberRangeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNamedNumberRange_Start() {
		return (EAttribute) namedNumberRangeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getNot() {
		return notEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getNot_Argument() {
		return (EReference) notEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EDataType getNumber() {
		return numberEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getNumberProperty() {
		return numberPropertyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNumberProperty_ValueFriendlyName() {
		return (EAttribute) numberPropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getNumberPropertyType() {
		return numberPropertyTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getNumberPropertyType__GetFriendlyName__Number() {
		return (EOperation) numberPropertyTypeEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getNumberPropertyType_FriendlyNameRanges() {
		return (EReference) numberPropertyTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNumberPropertyType_MaximumValue() {
		return (EAttribute) numberPropertyTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNumberPropertyType_MinimumValue() {
		return (EAttribute) numberPropertyTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNumberPropertyType_RecommendedValueScale() {
		return (EAttribute) numberPropertyTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNumberPropertyType_Unit() {
		return (EAttribute) numberPropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNumberPropertyType_ValueStep() {
		return (EAttribute) numberPropertyTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getNumberPropertyValueCondition() {
		return numberPropertyValueConditionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNumberPropertyValueCondition_Operator() {
		return (EAttribute) numberPropertyValueConditionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getNumberPropertyValueCondition_ValueToCompare() {
		return (EAttribute) numberPropertyValueConditionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getNumericalOperator() {
		return numericalOperatorEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getOr() {
		return orEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getProfileElement() {
		return profileElementEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProfileElement_Description() {
		return (EAttribute) profileElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getProfileElement_Dictionaries() {
		return (EReference) profileElementEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProfileElement_GraphicalSymbolURI() {
		return (EAttribute) profileElementEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProfileElement_Vendor() {
		return (EAttribute) profileElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PropertiesFactory getPropertiesFactory() {
		return (PropertiesFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EDataType getPropertiesModelException() {
		return propertiesModelExceptionEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getProperty() {
		return propertyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getProperty__GetType() {
		return (EOperation) propertyEClass.getEOperations().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getProperty__HasTypeIdentifier__String() {
		return (EOperation) propertyEClass.getEOperations().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getProperty__RequestValueUpdate__String() {
		return (EOperation) propertyEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getProperty__TypeUpdated() {
		return (EOperation) propertyEClass.getEOperations().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProperty_ActorDataPointID() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getProperty_Element() {
		return (EReference) propertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProperty_Name() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProperty_NamespaceURI() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProperty_Readable() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProperty_RequestedValue() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProperty_RequestedValueTimestamp() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProperty_SensorDataPointID() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProperty_Timestamp() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProperty_Value() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getProperty_Writable() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPropertyProfile() {
		return propertyProfileEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getPropertyProfile__GetAllMandatoryPropertyTypes() {
		return (EOperation) propertyProfileEClass.getEOperations().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getPropertyProfile__GetAllOptionalPropertyTypes() {
		return (EOperation) propertyProfileEClass.getEOperations().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getPropertyProfile__GetAllPropertyTypes() {
		return (EOperation) propertyProfileEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyProfile_Children() {
		return (EReference) propertyProfileEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyProfile_GraphicalSymbol() {
		return (EReference) propertyProfileEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyProfile_MandatoryPropertyTypes() {
		return (EReference) propertyProfileEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyProfile_OptionalPropertyTypes() {
		return (EReference) propertyProfileEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyProfile_Parents() {
		return (EReference) propertyProfileEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyProfile_PrimaryProperty() {
		return (EReference) propertyProfileEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPropertyProfileCondition() {
		return propertyProfileConditionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getPropertyProfileCondition__Evaluate__ElementWithProperties() {
		return (EOperation) propertyProfileConditionEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPropertyProfileCondition_Description() {
		return (EAttribute) propertyProfileConditionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EDataType getPropertyProfileConditionEvaluationException() {
		return propertyProfileConditionEvaluationExceptionEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPropertyProfileModel() {
		return propertyProfileModelEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyProfileModel_Profiles() {
		return (EReference) propertyProfileModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyProfileModel_PropertyTypes() {
		return (EReference) propertyProfileModelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPropertyType() {
		return propertyTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getPropertyType__CreateProperty() {
		return (EOperation) propertyTypeEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPropertyType_FriendlyNameNull() {
		return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyType_MandatoryIn() {
		return (EReference) propertyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyType_OptionalIn() {
		return (EReference) propertyTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPropertyType_Writable() {
		return (EAttribute) propertyTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPropertyTypeDictionary() {
		return propertyTypeDictionaryEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getPropertyTypeDictionary_NullValueFriendlyName() {
		return (EAttribute) propertyTypeDictionaryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyTypeDictionary_ValueEntries() {
		return (EReference) propertyTypeDictionaryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getPropertyValueCondition() {
		return propertyValueConditionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getPropertyValueCondition_PropertyType() {
		return (EReference) propertyValueConditionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getScale() {
		return scaleEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSituationProfile() {
		return situationProfileEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getSituationProfile_DefaultSituation() {
		return (EAttribute) situationProfileEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getSituationProfile_Situations() {
		return (EAttribute) situationProfileEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSituationProfileModel() {
		return situationProfileModelEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSituationProfileModel_SituationProfiles() {
		return (EReference) situationProfileModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSituationProfileModel_SituationTypes() {
		return (EReference) situationProfileModelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSituationType() {
		return situationTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSymbolCondition() {
		return symbolConditionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EOperation getSymbolCondition__GetSymbolURI__ElementWithProperties() {
		return (EOperation) symbolConditionEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getSymbolCondition_Condition() {
		return (EReference) symbolConditionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getSymbolCondition_SymbolURI() {
		return (EAttribute) symbolConditionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getTextProperty() {
		return textPropertyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getTextProperty_RegExp() {
		return (EAttribute) textPropertyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getTextProperty_Type() {
		return (EReference) textPropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getTextPropertyType() {
		return textPropertyTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getTextPropertyType_Properties() {
		return (EReference) textPropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getTextPropertyValueCondition() {
		return textPropertyValueConditionEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getTextPropertyValueCondition_ExpectedExpression() {
		return (EAttribute) textPropertyValueConditionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EEnum getValueUnit() {
		return valueUnitEEnum;
	}

	/**
	 * Creates the meta-model objects for the package.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		propertyEClass = createEClass(0);
		createEReference(propertyEClass, 0);
		createEAttribute(propertyEClass, 1);
		createEAttribute(propertyEClass, 2);
		createEAttribute(propertyEClass, 3);
		createEAttribute(propertyEClass, 4);
		createEAttribute(propertyEClass, 5);
		createEAttribute(propertyEClass, 6);
		createEAttribute(propertyEClass, 7);
		createEAttribute(propertyEClass, 8);
		createEAttribute(propertyEClass, 9);
		createEAttribute(propertyEClass, 10);
		createEOperation(propertyEClass, 0);
		createEOperation(propertyEClass, 1);
		createEOperation(propertyEClass, 2);
		createEOperation(propertyEClass, 3);

		numberPropertyEClass = createEClass(1);
		createEAttribute(numberPropertyEClass, 11);

		integerPropertyEClass = createEClass(2);
		createEReference(integerPropertyEClass, 12);

		doublePropertyEClass = createEClass(3);
		createEReference(doublePropertyEClass, 12);

		booleanPropertyEClass = createEClass(4);
		createEReference(booleanPropertyEClass, 11);

		textPropertyEClass = createEClass(5);
		createEReference(textPropertyEClass, 11);
		createEAttribute(textPropertyEClass, 12);

		propertyProfileModelEClass = createEClass(6);
		createEReference(propertyProfileModelEClass, 0);
		createEReference(propertyProfileModelEClass, 1);

		elementWithNamespaceEClass = createEClass(7);
		createEAttribute(elementWithNamespaceEClass, 0);
		createEAttribute(elementWithNamespaceEClass, 1);
		createEAttribute(elementWithNamespaceEClass, 2);
		createEAttribute(elementWithNamespaceEClass, 3);
		createEOperation(elementWithNamespaceEClass, 0);

		profileElementEClass = createEClass(8);
		createEAttribute(profileElementEClass, 4);
		createEAttribute(profileElementEClass, 5);
		createEAttribute(profileElementEClass, 6);
		createEReference(profileElementEClass, 7);

		propertyProfileEClass = createEClass(9);
		createEReference(propertyProfileEClass, 8);
		createEReference(propertyProfileEClass, 9);
		createEReference(propertyProfileEClass, 10);
		createEReference(propertyProfileEClass, 11);
		createEReference(propertyProfileEClass, 12);
		createEReference(propertyProfileEClass, 13);
		createEOperation(propertyProfileEClass, 1);
		createEOperation(propertyProfileEClass, 2);
		createEOperation(propertyProfileEClass, 3);

		propertyTypeEClass = createEClass(10);
		createEReference(propertyTypeEClass, 8);
		createEReference(propertyTypeEClass, 9);
		createEAttribute(propertyTypeEClass, 10);
		createEAttribute(propertyTypeEClass, 11);
		createEOperation(propertyTypeEClass, 1);

		booleanPropertyTypeEClass = createEClass(11);
		createEReference(booleanPropertyTypeEClass, 12);
		createEAttribute(booleanPropertyTypeEClass, 13);
		createEAttribute(booleanPropertyTypeEClass, 14);

		numberPropertyTypeEClass = createEClass(12);
		createEAttribute(numberPropertyTypeEClass, 12);
		createEAttribute(numberPropertyTypeEClass, 13);
		createEAttribute(numberPropertyTypeEClass, 14);
		createEAttribute(numberPropertyTypeEClass, 15);
		createEReference(numberPropertyTypeEClass, 16);
		createEAttribute(numberPropertyTypeEClass, 17);
		createEOperation(numberPropertyTypeEClass, 2);

		integerPropertyTypeEClass = createEClass(13);
		createEReference(integerPropertyTypeEClass, 18);

		doublePropertyTypeEClass = createEClass(14);
		createEReference(doublePropertyTypeEClass, 18);
		createEAttribute(doublePropertyTypeEClass, 19);

		textPropertyTypeEClass = createEClass(15);
		createEReference(textPropertyTypeEClass, 12);

		enumerationTextPropertyTypeEClass = createEClass(16);
		createEAttribute(enumerationTextPropertyTypeEClass, 13);

		elementWithPropertiesEClass = createEClass(17);
		createEReference(elementWithPropertiesEClass, 0);
		createEReference(elementWithPropertiesEClass, 1);
		createEAttribute(elementWithPropertiesEClass, 2);
		createEOperation(elementWithPropertiesEClass, 0);
		createEOperation(elementWithPropertiesEClass, 1);

		namedNumberRangeEClass = createEClass(18);
		createEAttribute(namedNumberRangeEClass, 0);
		createEAttribute(namedNumberRangeEClass, 1);
		createEAttribute(namedNumberRangeEClass, 2);
		createEOperation(namedNumberRangeEClass, 0);

		graphicalSymbolResolverEClass = createEClass(19);
		createEOperation(graphicalSymbolResolverEClass, 0);

		constantSymbolResolverEClass = createEClass(20);
		createEAttribute(constantSymbolResolverEClass, 0);

		dynamicSymbolResolverEClass = createEClass(21);
		createEReference(dynamicSymbolResolverEClass, 0);
		createEAttribute(dynamicSymbolResolverEClass, 1);

		symbolConditionEClass = createEClass(22);
		createEReference(symbolConditionEClass, 0);
		createEAttribute(symbolConditionEClass, 1);
		createEOperation(symbolConditionEClass, 0);

		propertyProfileConditionEClass = createEClass(23);
		createEAttribute(propertyProfileConditionEClass, 0);
		createEOperation(propertyProfileConditionEClass, 0);

		logicalOperationEClass = createEClass(24);
		createEReference(logicalOperationEClass, 1);

		notEClass = createEClass(25);
		createEReference(notEClass, 1);

		andEClass = createEClass(26);

		orEClass = createEClass(27);

		propertyValueConditionEClass = createEClass(28);
		createEReference(propertyValueConditionEClass, 1);

		numberPropertyValueConditionEClass = createEClass(29);
		createEAttribute(numberPropertyValueConditionEClass, 2);
		createEAttribute(numberPropertyValueConditionEClass, 3);

		booleanPropertyValueConditionEClass = createEClass(30);

		textPropertyValueConditionEClass = createEClass(31);
		createEAttribute(textPropertyValueConditionEClass, 2);

		elementDictionaryEClass = createEClass(32);
		createEAttribute(elementDictionaryEClass, 0);
		createEAttribute(elementDictionaryEClass, 1);

		propertyTypeDictionaryEClass = createEClass(33);
		createEAttribute(propertyTypeDictionaryEClass, 2);
		createEReference(propertyTypeDictionaryEClass, 3);

		eStringToEStringMapEClass = createEClass(34);
		createEAttribute(eStringToEStringMapEClass, 0);
		createEAttribute(eStringToEStringMapEClass, 1);

		situationTypeEClass = createEClass(35);

		situationProfileEClass = createEClass(36);
		createEAttribute(situationProfileEClass, 8);
		createEAttribute(situationProfileEClass, 9);

		situationProfileModelEClass = createEClass(37);
		createEReference(situationProfileModelEClass, 0);
		createEReference(situationProfileModelEClass, 1);

		// Create enums
		valueUnitEEnum = createEEnum(38);
		scaleEEnum = createEEnum(39);
		numericalOperatorEEnum = createEEnum(40);

		// Create data types
		numberEDataType = createEDataType(41);
		propertiesModelExceptionEDataType = createEDataType(42);
		propertyProfileConditionEvaluationExceptionEDataType = createEDataType(43);
	}

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("properties");
		setNsPrefix("properties");
		setNsURI("http://www.syrazo.de/models/Properties-2.0.ecore");

		// Obtain other dependent packages
		ModelComponentPackage theModelComponentPackage = (ModelComponentPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.syrazo.de/models/modelcomponent-1.0.ecore");

		// Create type parameters
		ETypeParameter propertyEClass_ValueType = addETypeParameter(propertyEClass, "ValueType");
		ETypeParameter numberPropertyEClass_N = addETypeParameter(numberPropertyEClass, "N");
		ETypeParameter profileElementEClass_D = addETypeParameter(profileElementEClass, "D");
		ETypeParameter propertyTypeEClass_ValueType = addETypeParameter(propertyTypeEClass, "ValueType");
		ETypeParameter numberPropertyTypeEClass_N = addETypeParameter(numberPropertyTypeEClass, "N");
		ETypeParameter propertyValueConditionEClass_P = addETypeParameter(propertyValueConditionEClass, "P");

		// Add supertypes to classes
		EGenericType g1 = createEGenericType(this.getNumber());
		numberPropertyEClass_N.getEBounds().add(g1);
		g1 = createEGenericType(this.getElementDictionary());
		profileElementEClass_D.getEBounds().add(g1);
		g1 = createEGenericType(this.getNumber());
		numberPropertyTypeEClass_N.getEBounds().add(g1);
		g1 = createEGenericType(this.getPropertyType());
		EGenericType g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		propertyValueConditionEClass_P.getEBounds().add(g1);
		propertyEClass.getESuperTypes().add(theModelComponentPackage.getModelComponent());
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType(numberPropertyEClass_N);
		g1.getETypeArguments().add(g2);
		numberPropertyEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getNumberProperty());
		g2 = createEGenericType(ecorePackage.getEIntegerObject());
		g1.getETypeArguments().add(g2);
		integerPropertyEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getNumberProperty());
		g2 = createEGenericType(ecorePackage.getEDoubleObject());
		g1.getETypeArguments().add(g2);
		doublePropertyEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType(ecorePackage.getEBooleanObject());
		g1.getETypeArguments().add(g2);
		booleanPropertyEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		textPropertyEClass.getEGenericSuperTypes().add(g1);
		profileElementEClass.getESuperTypes().add(this.getElementWithNamespace());
		g1 = createEGenericType(this.getProfileElement());
		g2 = createEGenericType(this.getElementDictionary());
		g1.getETypeArguments().add(g2);
		propertyProfileEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getProfileElement());
		g2 = createEGenericType(this.getPropertyTypeDictionary());
		g1.getETypeArguments().add(g2);
		propertyTypeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(ecorePackage.getEBooleanObject());
		g1.getETypeArguments().add(g2);
		booleanPropertyTypeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(numberPropertyTypeEClass_N);
		g1.getETypeArguments().add(g2);
		numberPropertyTypeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getNumberPropertyType());
		g2 = createEGenericType(ecorePackage.getEIntegerObject());
		g1.getETypeArguments().add(g2);
		integerPropertyTypeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getNumberPropertyType());
		g2 = createEGenericType(ecorePackage.getEDoubleObject());
		g1.getETypeArguments().add(g2);
		doublePropertyTypeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		textPropertyTypeEClass.getEGenericSuperTypes().add(g1);
		enumerationTextPropertyTypeEClass.getESuperTypes().add(this.getTextPropertyType());
		constantSymbolResolverEClass.getESuperTypes().add(this.getGraphicalSymbolResolver());
		dynamicSymbolResolverEClass.getESuperTypes().add(this.getGraphicalSymbolResolver());
		logicalOperationEClass.getESuperTypes().add(this.getPropertyProfileCondition());
		notEClass.getESuperTypes().add(this.getPropertyProfileCondition());
		andEClass.getESuperTypes().add(this.getLogicalOperation());
		orEClass.getESuperTypes().add(this.getLogicalOperation());
		propertyValueConditionEClass.getESuperTypes().add(this.getPropertyProfileCondition());
		g1 = createEGenericType(this.getPropertyValueCondition());
		g2 = createEGenericType(this.getNumberPropertyType());
		g1.getETypeArguments().add(g2);
		EGenericType g3 = createEGenericType();
		g2.getETypeArguments().add(g3);
		numberPropertyValueConditionEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getPropertyValueCondition());
		g2 = createEGenericType(this.getBooleanPropertyType());
		g1.getETypeArguments().add(g2);
		booleanPropertyValueConditionEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getPropertyValueCondition());
		g2 = createEGenericType(this.getTextPropertyType());
		g1.getETypeArguments().add(g2);
		textPropertyValueConditionEClass.getEGenericSuperTypes().add(g1);
		propertyTypeDictionaryEClass.getESuperTypes().add(this.getElementDictionary());
		g1 = createEGenericType(this.getProfileElement());
		g2 = createEGenericType(this.getElementDictionary());
		g1.getETypeArguments().add(g2);
		situationTypeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getProfileElement());
		g2 = createEGenericType(this.getElementDictionary());
		g1.getETypeArguments().add(g2);
		situationProfileEClass.getEGenericSuperTypes().add(g1);

		// Initialize classes and features; add operations and parameters
		initEClass(propertyEClass, Property.class, "Property", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProperty_Element(), this.getElementWithProperties(),
				this.getElementWithProperties_Properties(), "element", null, 1, 1, Property.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		g1 = createEGenericType(propertyEClass_ValueType);
		initEAttribute(getProperty_Value(), g1, "value", null, 0, 1, Property.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Readable(), ecorePackage.getEBoolean(), "readable", "false", 0, 1, Property.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Writable(), ecorePackage.getEBoolean(), "writable", "false", 0, 1, Property.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Timestamp(), ecorePackage.getELong(), "timestamp", null, 0, 1, Property.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getProperty_RequestedValue(), ecorePackage.getEString(), "requestedValue", null, 0, 1,
				Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_RequestedValueTimestamp(), ecorePackage.getELong(), "requestedValueTimestamp", null,
				0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Name(), ecorePackage.getEString(), "name", null, 0, 1, Property.class, IS_TRANSIENT,
				!IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_NamespaceURI(), ecorePackage.getEString(), "namespaceURI", null, 0, 1, Property.class,
				IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_SensorDataPointID(), ecorePackage.getEString(), "sensorDataPointID", null, 0, 1,
				Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_ActorDataPointID(), ecorePackage.getEString(), "actorDataPointID", null, 0, 1,
				Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		EOperation op = initEOperation(getProperty__RequestValueUpdate__String(), null, "requestValueUpdate", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getPropertiesModelException());

		op = initEOperation(getProperty__GetType(), null, "getType", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(propertyEClass_ValueType);
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEOperation(getProperty__TypeUpdated(), null, "typeUpdated", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getProperty__HasTypeIdentifier__String(), ecorePackage.getEBoolean(), "hasTypeIdentifier",
				1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(numberPropertyEClass, NumberProperty.class, "NumberProperty", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNumberProperty_ValueFriendlyName(), ecorePackage.getEString(), "valueFriendlyName", null, 0, 1,
				NumberProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);

		initEClass(integerPropertyEClass, IntegerProperty.class, "IntegerProperty", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIntegerProperty_Type(), this.getIntegerPropertyType(),
				this.getIntegerPropertyType_Properties(), "type", null, 0, 1, IntegerProperty.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(doublePropertyEClass, DoubleProperty.class, "DoubleProperty", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDoubleProperty_Type(), this.getDoublePropertyType(), this.getDoublePropertyType_Properties(),
				"type", null, 0, 1, DoubleProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(booleanPropertyEClass, BooleanProperty.class, "BooleanProperty", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBooleanProperty_Type(), this.getBooleanPropertyType(),
				this.getBooleanPropertyType_Properties(), "type", null, 0, 1, BooleanProperty.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(textPropertyEClass, TextProperty.class, "TextProperty", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTextProperty_Type(), this.getTextPropertyType(), this.getTextPropertyType_Properties(), "type",
				null, 0, 1, TextProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTextProperty_RegExp(), ecorePackage.getEString(), "regExp", null, 0, 1, TextProperty.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyProfileModelEClass, PropertyProfileModel.class, "PropertyProfileModel", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPropertyProfileModel_Profiles(), this.getPropertyProfile(), null, "profiles", null, 0, -1,
				PropertyProfileModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEReference(getPropertyProfileModel_PropertyTypes(), g1, null, "propertyTypes", null, 0, -1,
				PropertyProfileModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementWithNamespaceEClass, ElementWithNamespace.class, "ElementWithNamespace", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElementWithNamespace_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				ElementWithNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithNamespace_NamespaceURI(), ecorePackage.getEString(), "namespaceURI", null, 1, 1,
				ElementWithNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithNamespace_FriendlyName(), ecorePackage.getEString(), "friendlyName", null, 0, 1,
				ElementWithNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithNamespace_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1,
				ElementWithNamespace.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);

		op = initEOperation(getElementWithNamespace__SetNewFriendlyName__String(), null, "setNewFriendlyName", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newFriendlyName", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(profileElementEClass, ProfileElement.class, "ProfileElement", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProfileElement_Vendor(), ecorePackage.getEString(), "vendor", null, 1, 1, ProfileElement.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfileElement_Description(), ecorePackage.getEString(), "description", null, 0, 1,
				ProfileElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfileElement_GraphicalSymbolURI(), ecorePackage.getEString(), "graphicalSymbolURI", null, 0,
				1, ProfileElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(profileElementEClass_D);
		initEReference(getProfileElement_Dictionaries(), g1, null, "dictionaries", null, 0, -1, ProfileElement.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		getProfileElement_Dictionaries().getEKeys().add(this.getElementDictionary_LanguageCode());

		initEClass(propertyProfileEClass, PropertyProfile.class, "PropertyProfile", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEReference(getPropertyProfile_MandatoryPropertyTypes(), g1, this.getPropertyType_MandatoryIn(),
				"mandatoryPropertyTypes", null, 0, -1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEReference(getPropertyProfile_OptionalPropertyTypes(), g1, this.getPropertyType_OptionalIn(),
				"optionalPropertyTypes", null, 0, -1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyProfile_Parents(), this.getPropertyProfile(), this.getPropertyProfile_Children(),
				"parents", null, 0, -1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyProfile_Children(), this.getPropertyProfile(), this.getPropertyProfile_Parents(),
				"children", null, 0, -1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEReference(getPropertyProfile_PrimaryProperty(), g1, null, "primaryProperty", null, 0, 1,
				PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyProfile_GraphicalSymbol(), this.getGraphicalSymbolResolver(), null,
				"graphicalSymbol", null, 0, 1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getPropertyProfile__GetAllPropertyTypes(), null, "getAllPropertyTypes", 0, -1, IS_UNIQUE,
				IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		op = initEOperation(getPropertyProfile__GetAllMandatoryPropertyTypes(), null, "getAllMandatoryPropertyTypes", 0,
				-1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		op = initEOperation(getPropertyProfile__GetAllOptionalPropertyTypes(), null, "getAllOptionalPropertyTypes", 0,
				-1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(propertyTypeEClass, PropertyType.class, "PropertyType", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPropertyType_MandatoryIn(), this.getPropertyProfile(),
				this.getPropertyProfile_MandatoryPropertyTypes(), "mandatoryIn", null, 0, -1, PropertyType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyType_OptionalIn(), this.getPropertyProfile(),
				this.getPropertyProfile_OptionalPropertyTypes(), "optionalIn", null, 0, -1, PropertyType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyType_Writable(), ecorePackage.getEBoolean(), "writable", null, 1, 1,
				PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyType_FriendlyNameNull(), ecorePackage.getEString(), "friendlyNameNull", "Unknown", 0,
				1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		op = initEOperation(getPropertyType__CreateProperty(), null, "createProperty", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType(propertyTypeEClass_ValueType);
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(booleanPropertyTypeEClass, BooleanPropertyType.class, "BooleanPropertyType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBooleanPropertyType_Properties(), this.getBooleanProperty(), this.getBooleanProperty_Type(),
				"properties", null, 0, -1, BooleanPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBooleanPropertyType_FriendlyNameTrue(), ecorePackage.getEString(), "friendlyNameTrue", null,
				0, 1, BooleanPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBooleanPropertyType_FriendlyNameFalse(), ecorePackage.getEString(), "friendlyNameFalse", null,
				0, 1, BooleanPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(numberPropertyTypeEClass, NumberPropertyType.class, "NumberPropertyType", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNumberPropertyType_Unit(), this.getValueUnit(), "unit", null, 0, 1, NumberPropertyType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNumberPropertyType_ValueStep(), ecorePackage.getEDouble(), "valueStep", null, 0, 1,
				NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getNumberPropertyType_MinimumValue(), ecorePackage.getEDoubleObject(), "minimumValue", null, 0, 1,
				NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getNumberPropertyType_MaximumValue(), ecorePackage.getEDoubleObject(), "maximumValue", null, 0,
				1, NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNumberPropertyType_FriendlyNameRanges(), this.getNamedNumberRange(), null,
				"friendlyNameRanges", null, 0, -1, NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getNumberPropertyType_FriendlyNameRanges().getEKeys().add(this.getNamedNumberRange_Name());
		initEAttribute(getNumberPropertyType_RecommendedValueScale(), this.getScale(), "recommendedValueScale", null, 1,
				1, NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getNumberPropertyType__GetFriendlyName__Number(), ecorePackage.getEString(), "getFriendlyName",
				0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(numberPropertyTypeEClass_N);
		addEParameter(op, g1, "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(integerPropertyTypeEClass, IntegerPropertyType.class, "IntegerPropertyType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIntegerPropertyType_Properties(), this.getIntegerProperty(), this.getIntegerProperty_Type(),
				"properties", null, 0, -1, IntegerPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(doublePropertyTypeEClass, DoublePropertyType.class, "DoublePropertyType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDoublePropertyType_Properties(), this.getDoubleProperty(), this.getDoubleProperty_Type(),
				"properties", null, 0, -1, DoublePropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDoublePropertyType_DecimalPlaces(), ecorePackage.getEShort(), "decimalPlaces", "3", 1, 1,
				DoublePropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(textPropertyTypeEClass, TextPropertyType.class, "TextPropertyType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTextPropertyType_Properties(), this.getTextProperty(), this.getTextProperty_Type(),
				"properties", null, 0, -1, TextPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(enumerationTextPropertyTypeEClass, EnumerationTextPropertyType.class, "EnumerationTextPropertyType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEnumerationTextPropertyType_ValueLiterals(), ecorePackage.getEString(), "valueLiterals",
				null, 0, -1, EnumerationTextPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementWithPropertiesEClass, ElementWithProperties.class, "ElementWithProperties", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getElementWithProperties_Profile(), this.getPropertyProfile(), null, "profile", null, 0, 1,
				ElementWithProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEReference(getElementWithProperties_Properties(), g1, this.getProperty_Element(), "properties", null, 0, -1,
				ElementWithProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithProperties_GraphicalSymbolURI(), ecorePackage.getEString(), "graphicalSymbolURI",
				null, 1, 1, ElementWithProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		op = initEOperation(getElementWithProperties__GetProperty__PropertyType(), null, "getProperty", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		ETypeParameter t1 = addETypeParameter(op, "ValueType");
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(t1);
		g1.getETypeArguments().add(g2);
		addEParameter(op, g1, "propertyType", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType(t1);
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		op = initEOperation(getElementWithProperties__GetOrCreateProperty__PropertyType(), null, "getOrCreateProperty",
				0, 1, IS_UNIQUE, IS_ORDERED);
		t1 = addETypeParameter(op, "ValueType");
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(t1);
		g1.getETypeArguments().add(g2);
		addEParameter(op, g1, "propertyType", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType(t1);
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(namedNumberRangeEClass, NamedNumberRange.class, "NamedNumberRange", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamedNumberRange_Start(), ecorePackage.getEDouble(), "start", null, 1, 1,
				NamedNumberRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getNamedNumberRange_End(), ecorePackage.getEDouble(), "end", null, 1, 1, NamedNumberRange.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNamedNumberRange_Name(), ecorePackage.getEString(), "name", null, 1, 1, NamedNumberRange.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getNamedNumberRange__IsInRange__Number(), ecorePackage.getEBoolean(), "isInRange", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getNumber(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(graphicalSymbolResolverEClass, GraphicalSymbolResolver.class, "GraphicalSymbolResolver", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		op = initEOperation(getGraphicalSymbolResolver__GetSymbolURI__ElementWithProperties(), ecorePackage.getEString(),
				"getSymbolURI", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getElementWithProperties(), "element", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(constantSymbolResolverEClass, ConstantSymbolResolver.class, "ConstantSymbolResolver", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConstantSymbolResolver_SymbolURI(), ecorePackage.getEString(), "symbolURI", null, 1, 1,
				ConstantSymbolResolver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dynamicSymbolResolverEClass, DynamicSymbolResolver.class, "DynamicSymbolResolver", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDynamicSymbolResolver_SymbolConditions(), this.getSymbolCondition(), null, "symbolConditions",
				null, 0, -1, DynamicSymbolResolver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDynamicSymbolResolver_DefaultSymbolURI(), ecorePackage.getEString(), "defaultSymbolURI", null,
				1, 1, DynamicSymbolResolver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(symbolConditionEClass, SymbolCondition.class, "SymbolCondition", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSymbolCondition_Condition(), this.getPropertyProfileCondition(), null, "condition", null, 1,
				1, SymbolCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymbolCondition_SymbolURI(), ecorePackage.getEString(), "symbolURI", null, 1, 1,
				SymbolCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		op = initEOperation(getSymbolCondition__GetSymbolURI__ElementWithProperties(), ecorePackage.getEString(),
				"getSymbolURI", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getElementWithProperties(), "element", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getPropertyProfileConditionEvaluationException());

		initEClass(propertyProfileConditionEClass, PropertyProfileCondition.class, "PropertyProfileCondition",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyProfileCondition_Description(), ecorePackage.getEString(), "description", null, 1, 1,
				PropertyProfileCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getPropertyProfileCondition__Evaluate__ElementWithProperties(), ecorePackage.getEBoolean(),
				"evaluate", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getElementWithProperties(), "element", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getPropertyProfileConditionEvaluationException());

		initEClass(logicalOperationEClass, LogicalOperation.class, "LogicalOperation", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLogicalOperation_Arguments(), this.getPropertyProfileCondition(), null, "arguments", null, 0,
				-1, LogicalOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(notEClass, Not.class, "Not", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNot_Argument(), this.getPropertyProfileCondition(), null, "argument", null, 1, 1, Not.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(andEClass, And.class, "And", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(orEClass, Or.class, "Or", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(propertyValueConditionEClass, PropertyValueCondition.class, "PropertyValueCondition", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = createEGenericType(propertyValueConditionEClass_P);
		initEReference(getPropertyValueCondition_PropertyType(), g1, null, "propertyType", null, 1, 1,
				PropertyValueCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(numberPropertyValueConditionEClass, NumberPropertyValueCondition.class,
				"NumberPropertyValueCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNumberPropertyValueCondition_Operator(), this.getNumericalOperator(), "operator", null, 1, 1,
				NumberPropertyValueCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNumberPropertyValueCondition_ValueToCompare(), ecorePackage.getEDouble(), "valueToCompare",
				null, 1, 1, NumberPropertyValueCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(booleanPropertyValueConditionEClass, BooleanPropertyValueCondition.class,
				"BooleanPropertyValueCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(textPropertyValueConditionEClass, TextPropertyValueCondition.class, "TextPropertyValueCondition",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTextPropertyValueCondition_ExpectedExpression(), ecorePackage.getEString(),
				"expectedExpression", null, 1, 1, TextPropertyValueCondition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementDictionaryEClass, ElementDictionary.class, "ElementDictionary", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElementDictionary_LanguageCode(), ecorePackage.getEString(), "languageCode", null, 1, 1,
				ElementDictionary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementDictionary_FriendlyName(), ecorePackage.getEString(), "friendlyName", null, 1, 1,
				ElementDictionary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(propertyTypeDictionaryEClass, PropertyTypeDictionary.class, "PropertyTypeDictionary", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyTypeDictionary_NullValueFriendlyName(), ecorePackage.getEString(),
				"nullValueFriendlyName", "Unknown", 1, 1, PropertyTypeDictionary.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyTypeDictionary_ValueEntries(), this.getEStringToEStringMap(), null, "valueEntries",
				null, 0, -1, PropertyTypeDictionary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getPropertyTypeDictionary_ValueEntries().getEKeys().add(this.getEStringToEStringMap_Key());

		initEClass(eStringToEStringMapEClass, Map.Entry.class, "EStringToEStringMap", !IS_ABSTRACT, !IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToEStringMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEStringToEStringMap_Value(), ecorePackage.getEString(), "value", null, 1, 1, Map.Entry.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(situationTypeEClass, SituationType.class, "SituationType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(situationProfileEClass, SituationProfile.class, "SituationProfile", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSituationProfile_Situations(), ecorePackage.getEString(), "situations", null, 0, -1,
				SituationProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSituationProfile_DefaultSituation(), ecorePackage.getEString(), "defaultSituation", null, 0, 1,
				SituationProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(situationProfileModelEClass, SituationProfileModel.class, "SituationProfileModel", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSituationProfileModel_SituationProfiles(), this.getSituationProfile(), null,
				"situationProfiles", null, 0, -1, SituationProfileModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSituationProfileModel_SituationTypes(), this.getSituationType(), null, "situationTypes", null,
				0, -1, SituationProfileModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(valueUnitEEnum, ValueUnit.class, "ValueUnit");
		addEEnumLiteral(valueUnitEEnum, ValueUnit.NO_UNIT);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.METER);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.DEGREE_CELSIUS);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.DEGREE_FAHRENHEIT);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.SECOND);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.METER_PER_SECOND);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.WATT);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.LUX);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.WATT_HOUR);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.PERCENTAGE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.METER_PER_SQUARE_SECOND);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.WATT_PER_SQUARE_METER);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.PARTS_PER_MILLION);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.DECIBEL);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.AMPERE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.VOLT);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.DEGREE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.DEGREE_PER_SECOND);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.LITRE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.HECTO_PASCAL);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.HERTZ);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.CUBIC_METER);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.AMPERE_HOUR);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.SQUARE_METER);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.NEWTON);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.DEGREE_CELCIUS_PER_SECOND);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.MILLIMETER_PER_HOUR);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.OHM);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.CUBIC_METER_PER_HOUR);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.NEWTON_SECOND);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.KILOGRAM);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.PERCENTAGE_PER_SECOND);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.COULOMB);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.KILOMETER_PER_HOUR);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.KILO_CALORIE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.BEATS_PER_MINUTE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.KILOMETER);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.KILO_WATT);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.KILO_WATT_HOUR);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.BYTE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.KILOBYTE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.MEGABYTE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.GIGABYTE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.MILLIMETERS_OF_MERCURY);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.VOLT_AMPERE_REACTIVE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.VOLT_AMPERE_REACTIVE_HOUR);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.KILO_VOLT_AMPERE_REACTIVE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.KILO_VOLT_AMPERE_REACTIVE_HOUR);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.MILLI_WATT_PER_SQUARE_METER);

		initEEnum(scaleEEnum, Scale.class, "Scale");
		addEEnumLiteral(scaleEEnum, Scale.LINEAR);
		addEEnumLiteral(scaleEEnum, Scale.LOGARITHMIC);

		initEEnum(numericalOperatorEEnum, NumericalOperator.class, "NumericalOperator");
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.EQUAL);
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.NOT_EQUAL);
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.GREATER_THAN);
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.GREATER_THAN_EQUAL);
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.LESS_THAN);
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.LESS_THAN_EQUAL);

		// Initialize data types
		initEDataType(numberEDataType, Number.class, "Number", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(propertiesModelExceptionEDataType, PropertiesModelException.class, "PropertiesModelException",
				IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(propertyProfileConditionEvaluationExceptionEDataType,
				PropertyProfileConditionEvaluationException.class, "PropertyProfileConditionEvaluationException",
				IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.syrazo.de/models/Properties-2.0.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/GenModel
		createGenModelAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createGenModelAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/GenModel";
		addAnnotation
		  (this, 
		   source, 
		   new String[] {"documentation", "The Properties metamodel enables the definition of properties connected to sensor and actor proxy elements. The sensors determine the value of the associated properties. The actors make it possible to set a new value to a property. The properties can be used in other models to connect their elements with external sensors (SensorWrapper) and actors (ActorWrapper)."
		   });
		addAnnotation
		  (propertyEClass, 
		   source, 
		   new String[] {"documentation", "A Property represents a value. A property can be connected with a sensor and an actor data point. The sensor data point determines the value of the property. The actor data point is used to set a new value of the property. Usually the same data point is used as the sensor and actor data point of the property but in some cases a separation makes sense. If the value of the property should change, requestValueUpdate must be called. Each property has a type, which defines the semantics of the property and what values the property can have."
		   });
		addAnnotation
		  (getProperty__RequestValueUpdate__String(), source, new String[] {"documentation", "This method should be used in order to update the value of a property. If the property is writable, this operation resolves the actor data point of the property and writes the value to the data point."});
		addAnnotation
		  (getProperty__RequestValueUpdate__String().getEParameters().get(0), source, new String[] {"documentation", "New value to set in the property"});
		addAnnotation
		  (getProperty__GetType(), source, new String[] {"documentation", "Returns the type definition of this property."});
		addAnnotation
		  (getProperty__TypeUpdated(), source, new String[] {"documentation", "Internal operation, called when the type of the property was updated."});
		addAnnotation
		  (getProperty__HasTypeIdentifier__String(), source, new String[] {"documentation", "Checks if the type of this property has the given identifier."
});
		addAnnotation
		  (getProperty__HasTypeIdentifier__String().getEParameters().get(0), source, new String[] {"documentation", "Property type identifier to check, {code null} disallowed"});
		addAnnotation
		  (getProperty_Value(), source, new String[] {"documentation", "Current value of the property."});
		addAnnotation
		  (getProperty_Readable(), source, new String[] {"documentation", "Determines whether this property is readable. A property is considered readable if its sensor data point has been resolved and works."
});
		addAnnotation
		  (getProperty_Writable(), source, new String[] {"documentation", "Determines whether this property is writable (that means its value can be modified by calling requestValueUpdate). A property is considered writable if its type defines the property as such and if the actor data point has been resolved successfully."
});
		addAnnotation
		  (getProperty_Timestamp(), source, new String[] {"documentation", "Time of the last modification of the value of this property, expressed in milliseconds since epoch."});
		addAnnotation
		  (getProperty_RequestedValue(), source, new String[] {"documentation", "Stores the last requested value for this property. The 'requestedValue' is set by 'requestValueUpdate' before the actor data point of the property is called. It is possible that the data point will take some time or even fail to set the requested value, so the 'requestedValue' may differ from 'value'. However, usually the data points work fast and the 'value' becomes equal to 'requestedValue' shortly after 'requestedValue' is set."});
		addAnnotation
		  (getProperty_RequestedValueTimestamp(), source, new String[] {"documentation", "Stores the timestamp of the 'requestedValue' of this property in milliseconds since epoch. The 'requestedValue' is set by 'requestValueUpdate' before it is written into the actor data point of the property. It is possible that the data point will take some time to process the value or even fail to do it, so the 'requestedValueTimestamp' may differ from 'timestamp'. Using 'requestedValueTimestamp' and 'timestamp'it is possible to calculate the time the data point needed to set the requested value."});
		addAnnotation
		  (getProperty_Name(), source, new String[] {"documentation", "Name of this property, derived from its type."});
		addAnnotation
		  (getProperty_NamespaceURI(), source, new String[] {"documentation", "Namespace URI of this property, derived from its type."});
		addAnnotation
		  (getProperty_SensorDataPointID(), source, new String[] {"documentation", "Identifier of the data point responsible for delivering the value of this property. The data point is resolved from the driver model during the start of the property."
});
		addAnnotation
		  (getProperty_ActorDataPointID(), source, new String[] {"documentation", "Identifier of the data point responsible for setting the value in the external device. The data point is resolved from the driver model during the start of the property."
});
		addAnnotation
		  (numberPropertyEClass, source, new String[] {"documentation", "A property holding a numeric value."});
		addAnnotation
		  (getNumberProperty_ValueFriendlyName(), source, new String[] {"documentation", "Textual, user-friendly description of the current value of the property. {@code null} if no friendly name is available."});
		addAnnotation
		  (integerPropertyEClass, source, new String[] {"documentation", "A property holding an integer value."});
		addAnnotation
		  (getIntegerProperty_Type(), source, new String[] {"documentation", "Type of this property."});
		addAnnotation
		  (doublePropertyEClass, source, new String[] {"documentation", "A property holding a double value."});
		addAnnotation
		  (getDoubleProperty_Type(), source, new String[] {"documentation", "Type of this property."});
		addAnnotation
		  (booleanPropertyEClass, source, new String[] {"documentation", "A property holding a boolean ('true'/'false') value."});
		addAnnotation
		  (getBooleanProperty_Type(), source, new String[] {"documentation", "Type of this property."});
		addAnnotation
		  (textPropertyEClass, source, new String[] {"documentation", "A property holding a text value."});
		addAnnotation
		  (getTextProperty_Type(), source, new String[] {"documentation", "Type of this property."});
		addAnnotation
		  (getTextProperty_RegExp(), source, new String[] {"documentation", "Optional regular expression, which the values of this property must match."
});
		addAnnotation
		  (propertyProfileModelEClass, source, new String[] {"documentation", "The property profile model holds property profiles and property types."
});
		addAnnotation
		  (getPropertyProfileModel_Profiles(), source, new String[] {"documentation", "Property profiles of this model."});
		addAnnotation
		  (getPropertyProfileModel_PropertyTypes(), source, new String[] {"documentation", "Property types of this model."});
		addAnnotation
		  (elementWithNamespaceEClass, source, new String[] {"documentation", "General type of elements uniquely identifiable with a namespace URI and a name"});
		addAnnotation
		  (getElementWithNamespace__SetNewFriendlyName__String(), source, new String[] {"documentation", "Sets a new friendlyName value",
			 "body", "setFriendlyName(newFriendlyName);"
		   });
		addAnnotation
		  (getElementWithNamespace_Name(), source, new String[] {"documentation", "name of this element, must be unique within its namespace"});
		addAnnotation
		  (getElementWithNamespace_NamespaceURI(), source, new String[] {"documentation", "namespace URI of this elements, should point to the origin of this element"
});
		addAnnotation
		  (getElementWithNamespace_FriendlyName(), source, new String[] {"documentation", "user-friendly name of this element"});
		addAnnotation
		  (getElementWithNamespace_Identifier(), source, new String[] {"documentation", "Holds a unique identifier of this element, composed of its namespace URI and name.",
			 "get", "return String.format(\"%s#%s\", getNamespaceURI(), getName());"
		   });
		addAnnotation
		  (profileElementEClass, source, new String[] {"documentation", "Describes an element of a profile definition"});
		addAnnotation
		  (getProfileElement_Vendor(), source, new String[] {"documentation", "name of this element's vendor"});
		addAnnotation
		  (getProfileElement_Description(), source, new String[] {"documentation", "description of this element"});
		addAnnotation
		  (getProfileElement_GraphicalSymbolURI(), source, new String[] {"documentation", "absolute URL to the graphical symbol of this element"});
		addAnnotation
		  (propertyProfileEClass, source, new String[] {"documentation", "A property profile defines a set of mandatory and optional property types for elements conforming to this profile. Profiles can extend other, parent profiles."
});
		addAnnotation
		  (getPropertyProfile__GetAllPropertyTypes(), source, new String[] {"documentation", "Returns all property types (both mandatory and optional) of this profile and all its parents."});
		addAnnotation
		  (getPropertyProfile__GetAllMandatoryPropertyTypes(), source, new String[] {"documentation", "Returns all mandatory property types of this profile and all its parents."
});
		addAnnotation
		  (getPropertyProfile__GetAllOptionalPropertyTypes(), source, new String[] {"documentation", "Returns all optional property types of this profile and all its parents."
});
		addAnnotation
		  (getPropertyProfile_MandatoryPropertyTypes(), source, new String[] {"documentation", "Property types mandatory in this profile."});
		addAnnotation
		  (getPropertyProfile_OptionalPropertyTypes(), source, new String[] {"documentation", "Property types optional in this profile."});
		addAnnotation
		  (getPropertyProfile_Parents(), source, new String[] {"documentation", "Parent profiles of this profile. This profile inherits all property types defined in the parent profiles."
});
		addAnnotation
		  (getPropertyProfile_Children(), source, new String[] {"documentation", "Opposite of PropertyProfile.parents, points to all profiles that define this profile as parent."
});
		addAnnotation
		  (getPropertyProfile_PrimaryProperty(), source, new String[] {"documentation", "References the primary property of this profile. The primary property is the main, defining property of a profile."
});
		addAnnotation
		  (propertyTypeEClass, source, new String[] {"documentation", "A property type defines a uniquely identifiable class of properties and describes the format of their values."
});
		addAnnotation
		  (getPropertyType__CreateProperty(), source, new String[] {"documentation", "Creates a property of this type"});
		addAnnotation
		  (getPropertyType_MandatoryIn(), source, new String[] {"documentation", "Opposite of PropertyProfile.mandatoryPropertyTypes, points to property profiles that declare this property type as mandatory"
});
		addAnnotation
		  (getPropertyType_OptionalIn(), source, new String[] {"documentation", "Opposite of PropertyProfile.mandatoryPropertyTypes, points to property profiles that declare this property type as optional"
});
		addAnnotation
		  (getPropertyType_Writable(), source, new String[] {"documentation", "Determines if the values of the properties of this type are writable or read-only (if writeable=false)"
});
		addAnnotation
		  (getPropertyType_FriendlyNameNull(), source, new String[] {"documentation", "User-friendly text representation of the 'null' value."});
		addAnnotation
		  (booleanPropertyTypeEClass, source, new String[] {"documentation", "Defines boolean properties"});
		addAnnotation
		  (getBooleanPropertyType_Properties(), source, new String[] {"documentation", "Opposite of BooleanProperty.type, points to all properties of this type."
});
		addAnnotation
		  (getBooleanPropertyType_FriendlyNameTrue(), source, new String[] {"documentation", "User-friendly text representation of the 'true' value."});
		addAnnotation
		  (getBooleanPropertyType_FriendlyNameFalse(), source, new String[] {"documentation", "User-friendly text representation of the 'false' value."});
		addAnnotation
		  (numberPropertyTypeEClass, source, new String[] {"documentation", "Describes properties with numeric values."});
		addAnnotation
		  (getNumberPropertyType__GetFriendlyName__Number(), source, new String[] {"documentation", "Returns the friendly name of the value or {@code null} if the value falls in no friendly name range."
, 
			 "body", "if(value == null) {\r\n"
			+ "\treturn null;\r\n"
			+ "}\r\n"
			+ "synchronized(this.friendlyNameRanges) {\r\n"
			+ "\tfor(NamedNumberRange friendlyNameRange : this.friendlyNameRanges) {\r\n"
			+ "\t\tif(friendlyNameRange.isInRange(value)) {\r\n"
			+ "\t\t\treturn friendlyNameRange.getName();\r\n"
			+ "\t\t}\r\n"
			+ "\t}\r\n"
			+ "}\r\n"
			+ "return null;"
		   });
		addAnnotation
		  (getNumberPropertyType_Unit(), source, new String[] {"documentation", "Unit of the values of properties of this type"});
		addAnnotation
		  (getNumberPropertyType_ValueStep(), source, new String[] {"documentation", "increment/decrement step for the value of properties of this type"
});
		addAnnotation
		  (getNumberPropertyType_MinimumValue(), source, new String[] {"documentation", "minimum value of properties of this type"});
		addAnnotation
		  (getNumberPropertyType_MaximumValue(), source, new String[] {"documentation", "maximum value of properties of this type"});
		addAnnotation
		  (getNumberPropertyType_RecommendedValueScale(), source, new String[] {"documentation", "Provides a hint about the value scaling, for use primarily in user interfaces. For example, when controlling properties with a wide value range with a slider, a logarithmic scaling of the slider can significantly increase the usability."
});
		addAnnotation
		  (integerPropertyTypeEClass, source, new String[] {"documentation", "Describes properties with integer values"});
		addAnnotation
		  (getIntegerPropertyType_Properties(), source, new String[] {"documentation", "Opposite of IntegerProperty.type, points to all properties of this type."
});
		addAnnotation
		  (doublePropertyTypeEClass, source, new String[] {"documentation", "Describes properties with double values"});
		addAnnotation
		  (getDoublePropertyType_Properties(), source, new String[] {"documentation", "Opposite of DoubleProperty.type, points to all properties of this type."
});
		addAnnotation
		  (getDoublePropertyType_DecimalPlaces(), source, new String[] {"documentation", "Defines the precision of the property in terms of decimal places right of the decimal point. This information can be used to round-up the property values, e.g. for UI presentation purposes. If the <code>decimalPlaces &lt;= 0</code>, the setting can be ignored."
});
		addAnnotation
		  (textPropertyTypeEClass, source, new String[] {"documentation", "Describes properties with text values"});
		addAnnotation
		  (getTextPropertyType_Properties(), source, new String[] {"documentation", "Opposite of TextProperty.type, points to all properties of this type."
});
		addAnnotation
		  (enumerationTextPropertyTypeEClass, source, new String[] {"documentation", "Describes properties with a defined set of possible text values"
});
		addAnnotation
		  (getEnumerationTextPropertyType_ValueLiterals(), source, new String[] {"documentation", "All valid text values of properties of this type"});
		addAnnotation
		  (valueUnitEEnum, source, new String[] {"documentation", "Enumerates units for property values."});
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(26), source, new String[] {"documentation", "Useful to express low values like rainfall intensity, which would be an extrem low value if expressed in m/s."
});
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(31), source, new String[] {"documentation", "Useful to express growth/reduction rate of a value."
});
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(44), source, new String[] {"documentation", "Volt-ampere reactive is a unit by which reactive power is expressed in an AC electric power system."
});
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(45), source, new String[] {"documentation", "Volt-ampere reactive is a unit by which reactive power is expressed in an AC electric power system. 1 varh equals 1 var over 1 hour."
});
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(46), source, new String[] {"documentation", "Volt-ampere reactive is a unit by which reactive power is expressed in an AC electric power system. 1kvar = 1000var."
});
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(47), source, new String[] {"documentation", "Volt-ampere reactive is a unit by which reactive power is expressed in an AC electric power system. 1 kvarh = 1kvar * 1hour = 1000var * 1hour."
});
		addAnnotation
		  (elementWithPropertiesEClass, source, new String[] {"documentation", "Abstract type, describing elements with properties. Each element has a set of properties and a property profile, uniquely identifying the type of the element (also specifying what properties the element must and can have)."
});
		addAnnotation
		  (getElementWithProperties__GetProperty__PropertyType(), source, new String[] {"documentation", "Returns this element's property of a given type"});
		addAnnotation
		  (getElementWithProperties__GetProperty__PropertyType().getEParameters().get(0), source, new String[] {"documentation", "Type of property to return"});
		addAnnotation
		  (getElementWithProperties__GetOrCreateProperty__PropertyType(), source, new String[] {"documentation", "Returns or (if it does not exist) creates this element's property of a given type"
});
		addAnnotation
		  (getElementWithProperties__GetOrCreateProperty__PropertyType().getEParameters().get(0), source, new String[] {"documentation", "Type of property to return / create"
});
		addAnnotation
		  (getElementWithProperties_Profile(), source, new String[] {"documentation", "Profile of this element, uniquely identifying this element's type and specifying what properties are mandatory or optional"
});
		addAnnotation
		  (getElementWithProperties_Properties(), source, new String[] {"documentation", "Properties of this element"});
		addAnnotation
		  (getElementWithProperties_GraphicalSymbolURI(), source, new String[] {"documentation", "Relative URI to the graphical symbol of this element."});
		addAnnotation
		  (namedNumberRangeEClass, source, new String[] {"documentation", "Is a numerical range with a name. The range starts at {@code start} inclusive and ends at {@code end} exclusive."
});
		addAnnotation
		  (getNamedNumberRange__IsInRange__Number(), source, new String[] {"documentation", "Check if the given {@code value} is within this range. If {@code value} is greater than or equals start and is less than end, this method returns {@code true}, otherwise {@code false}. If {@code value} is {@code null} an {@code IllegalArgumentException} is thrown."
, 
			 "body", "if (value == null) {\r\n"
			+ "\tthrow new IllegalArgumentException(\"'value' argument must not be null\");\r\n"
			+ "}\r\n"
			+ "return value.doubleValue() >= this.start && value.doubleValue() < this.end;"
		   });
		addAnnotation
		  (getNamedNumberRange_Start(), source, new String[] {"documentation", "Holds the inclusive start of this range. Values in this range must be greater or equal this value."
});
		addAnnotation
		  (getNamedNumberRange_End(), source, new String[] {"documentation", "Holds the exclusive end of this range. Values in this range must be less than this value."
});
		addAnnotation
		  (getNamedNumberRange_Name(), source, new String[] {"documentation", "Holds the name of this range."});
		addAnnotation
		  (getPropertyValueCondition_PropertyType(), source, new String[] {"documentation", "Type of properties that this condition checks."});
		addAnnotation
		  (numberPropertyValueConditionEClass, source, new String[] {"documentation", "Enables to compare a property value with a given value using a numerical operator. It makes it possible to express conditions like <i>Property X &lt; 50</i>."
});
		addAnnotation
		  (getNumberPropertyValueCondition_Operator(), source, new String[] {"documentation", "Holds the numerical operator to use for comparing the property value with {@code valueToCompare}."
});
		addAnnotation
		  (getNumberPropertyValueCondition_ValueToCompare(), source, new String[] {"documentation", "Holds the value with which the property value will be compared."});
		addAnnotation
		  (getTextPropertyValueCondition_ExpectedExpression(), source, new String[] {"documentation", "Regular expression to match the text property's value against."});
		addAnnotation
		  (elementDictionaryEClass, source, new String[] {"documentation", "Holds key/value pairs for the translation of property profile elements."});
		addAnnotation
		  (getElementDictionary_LanguageCode(), source, new String[] {"documentation", "Holds the code of the language for which this dictionary holds values, e.g. {@code de}, {@code en}, {@code pl}."
});
		addAnnotation
		  (getElementDictionary_FriendlyName(), source, new String[] {"documentation", "Holds the friendly name of the profile element in the given language."});
		addAnnotation
		  (propertyTypeDictionaryEClass, source, new String[] {"documentation", "Holds key/value pairs for the translation of property type elements."});
		addAnnotation
		  (getPropertyTypeDictionary_NullValueFriendlyName(), source, new String[] {"documentation", "Holds the user-friendly label of a property's {@code null} value, e.g. for English {@code 'Unknown'}."
});
		addAnnotation
		  (getPropertyTypeDictionary_ValueEntries(), source, new String[] {"documentation", "Holds the friendly names of the values of the profile element in the given language. The map's keys are the property values and the map's values are the translated labels in the given language, e.g. {@code true:on}, {@code false:off}. For number properties the value range names can be used as map keys, e.g. {@code dark:dunkel} (translating the 'dark' label range to German)."
});
		addAnnotation
		  (situationTypeEClass, source, new String[] {"documentation", "Describes a type of situation. The type is identified by the identifier and can be referred to in multiple situation profiles."
});
		addAnnotation
		  (situationProfileEClass, source, new String[] {"documentation", "Characterizes a type where a set of situations can occur,"
});
		addAnnotation
		  (situationProfileModelEClass, source, new String[] {"documentation", "Defines situation types and profiles."
});
	}

} //PropertiesPackageImpl
