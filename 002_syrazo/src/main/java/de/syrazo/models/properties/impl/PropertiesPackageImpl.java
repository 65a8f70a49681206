/*
 * Builds and registers, through EMF, the Ecore metamodel of the properties model: its classes,
 * generic type parameters, attributes, references, operations, enums, Java-backed data types and
 * documentation annotations. The static init() is the entry point. It makes the single package
 * object, calls createPackageContents to allocate every metadata object with its ID, then
 * initializePackageContents to fill in names, types, bounds, supertypes and opposites, and then
 * freezes the package and registers it under its namespace URI. The getters hand the metadata
 * objects out from the class fields or by indexing each class's own feature and operation lists,
 * so they only work after createPackageContents has run.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.models.properties.And;
import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.BooleanPropertyValueCondition;
import de.syrazo.models.properties.ConstantSymbolResolver;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.DataPointInstantiationStrategy;
import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.DynamicSymbolResolver;
import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.ElementWithNamespace;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.GraphicalSymbolResolver;
import de.syrazo.models.properties.IntegerAttribute;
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
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyTypeDictionary;
import de.syrazo.models.properties.PropertyTypeVisitor;
import de.syrazo.models.properties.PropertyValueCondition;
import de.syrazo.models.properties.Scale;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.models.properties.SituationType;
import de.syrazo.models.properties.SymbolCondition;
import de.syrazo.models.properties.TextAttribute;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.properties.TextPropertyValueCondition;
import de.syrazo.models.properties.ValueUnit;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Map;
import java.util.Optional;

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
 * An implementation of the model <b>Package</b>.
 */
public class PropertiesPackageImpl extends EPackageImpl implements PropertiesPackage {
	/**
	 * Static, so it is shared by every caller of init(). Once it is true, init() skips building
	 * and only looks the package up in the global registry. It is raised before the contents are
	 * built, so a nested init() call made during the build also takes that short path instead of
	 * building a second time.
	 */
	private static boolean isInited = false;

	/**
	 * Each EClass field starts null and is assigned exactly once by createPackageContents. Its
	 * getter returns it as is, so a class getter called earlier yields null, and a feature or
	 * operation getter called earlier throws a NullPointerException when it asks the null class
	 * for its lists.
	 */
	private EClass fieldEClass = null;

	private EClass propertyEClass = null;

	private EClass attributeEClass = null;

	private EClass booleanAttributeEClass = null;

	private EClass doubleAttributeEClass = null;

	private EClass integerAttributeEClass = null;

	private EClass textAttributeEClass = null;

	private EClass numberPropertyEClass = null;

	private EClass integerPropertyEClass = null;

	private EClass doublePropertyEClass = null;

	private EClass booleanPropertyEClass = null;

	private EClass textPropertyEClass = null;

	private EClass profileElementEClass = null;

	private EClass propertyTypeEClass = null;

	private EClass booleanPropertyTypeEClass = null;

	private EClass numberPropertyTypeEClass = null;

	private EClass integerPropertyTypeEClass = null;

	private EClass doublePropertyTypeEClass = null;

	private EClass textPropertyTypeEClass = null;

	private EClass enumerationTextPropertyTypeEClass = null;

	private EClass propertyProfileEClass = null;

	private EClass elementWithPropertiesEClass = null;

	private EClass namedNumberRangeEClass = null;

	private EClass graphicalSymbolResolverEClass = null;

	private EClass constantSymbolResolverEClass = null;

	private EClass dynamicSymbolResolverEClass = null;

	private EClass symbolConditionEClass = null;

	private EClass propertyProfileConditionEClass = null;

	private EClass logicalOperationEClass = null;

	private EClass notEClass = null;

	private EClass andEClass = null;

	private EClass orEClass = null;

	private EClass propertyValueConditionEClass = null;

	private EClass numberPropertyValueConditionEClass = null;

	private EClass booleanPropertyValueConditionEClass = null;

	private EClass textPropertyValueConditionEClass = null;

	private EClass elementDictionaryEClass = null;

	private EClass propertyTypeDictionaryEClass = null;

	/**
	 * Describes a string key/value pair. initializePackageContents binds it to Map.Entry instead
	 * of a generated interface, and several references typed by it (element and data point
	 * configurations, dictionary value entries) declare its key attribute as their key.
	 */
	private EClass eStringToEStringMapEClass = null;

	private EClass situationTypeEClass = null;

	private EClass situationProfileEClass = null;

	private EClass situationProfileModelEClass = null;

	private EClass dataPointConfigurationEClass = null;

	private EClass propertyProfileModelEClass = null;

	private EClass elementWithNamespaceEClass = null;

	/**
	 * Its literals are added in a fixed order in initializePackageContents, and
	 * createGenModelAnnotations later reaches some of them by list position, so that order matters
	 * beyond display.
	 */
	private EEnum valueUnitEEnum = null;

	private EEnum scaleEEnum = null;

	private EEnum numericalOperatorEEnum = null;

	/**
	 * The EDataType fields wrap existing Java types (Number, Optional, the exception types, the
	 * time series types, the visitors) so they can appear as attribute types, parameter types,
	 * declared exceptions and type-parameter bounds. They are tied to those Java classes near the
	 * end of initializePackageContents.
	 */
	private EDataType numberEDataType = null;

	private EDataType illegalValueExceptionEDataType = null;

	private EDataType propertiesModelExceptionEDataType = null;

	private EDataType dataPointEDataType = null;

	private EDataType dataPointInstantiationStrategyEDataType = null;

	private EDataType dataPointInstantiationExceptionEDataType = null;

	private EDataType dataPointConfigurationExceptionEDataType = null;

	private EDataType optionalEDataType = null;

	private EDataType propertyTypeVisitorEDataType = null;

	private EDataType fieldVisitorEDataType = null;

	private EDataType timeSeriesEDataType = null;

	private EDataType booleanTimeSeriesEDataType = null;

	private EDataType stringTimeSeriesEDataType = null;

	private EDataType doubleTimeSeriesEDataType = null;

	private EDataType intTimeSeriesEDataType = null;

	private EDataType dataEntryEDataType = null;

	private EDataType fieldTimeSeriesProviderEDataType = null;

	/**
	 * Guards createPackageContents so a second call cannot allocate a fresh set of metadata
	 * objects and overwrite the fields that the getters and initializePackageContents rely on.
	 */
	private boolean isCreated = false;

	/**
	 * Guards initializePackageContents; running it twice would append the type parameters,
	 * supertypes, enum literals, parameters and annotations a second time to the same objects.
	 */
	private boolean isInitialized = false;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>
	 * Note: the correct way to obtain the package is via the static factory method
	 * {@link #init init()}, which also performs initialization of the package, or
	 * returns the registered package, if one already exists.
	 * 
	 * @see #init()
	 */
	private PropertiesPackageImpl() {
		// Passes the namespace URI and the factory singleton to EPackageImpl. getPropertiesFactory
		// later casts getEFactoryInstance() back to PropertiesFactory, which holds only while the
		// factory set here stays in place.
		super("http://www.syrazo.de/models/Properties-2.0.ecore", PropertiesFactory.eINSTANCE);
	}

	/**
	 * Returns the registered package, creating, initializing and registering it on
	 * the first call.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static PropertiesPackage init() {
		// Fast path for every call after the first: returns whatever the global registry holds
		// under the namespace URI, cast to PropertiesPackage, without creating or initializing
		// anything.
		if (isInited) return (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/Properties-2.0.ecore");

		// Obtain or create and register package
		PropertiesPackageImpl thePropertiesPackage = (PropertiesPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/Properties-2.0.ecore") instanceof PropertiesPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/Properties-2.0.ecore") : new PropertiesPackageImpl());

		// Raised before the contents are built so that re-entrant calls return through the
		// registry lookup. The instanceof test just above reuses a registry entry only when it
		// already is this implementation; a missing entry, or an entry of any other kind, leads to
		// a new instance.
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
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/models/Properties-2.0.ecore", thePropertiesPackage);
		// By now the package is frozen and stored in the registry, so later init() calls return
		// this same object. The put replaces any entry that was stored under the namespace URI
		// before.
		return thePropertiesPackage;
	}

	public EClass getField() {
		return fieldEClass;
	}

	/**
	 * Feature getters index the class's own structural feature list, whose order is the order of
	 * the create calls in createPackageContents. timestamp is the first attribute created on
	 * fieldEClass, so it sits at index 0, name at 1 and namespaceURI at 2. Reordering those create
	 * calls would silently change which feature every getter returns.
	 */
	public EAttribute getField_Timestamp() {
		return (EAttribute)fieldEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getField_Name() {
		return (EAttribute)fieldEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getField_NamespaceURI() {
		return (EAttribute)fieldEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Operation getters work the same way on the class's own operation list: getType is the first
	 * operation created for fieldEClass, so it is index 0, and getTimeSeries, the sixth one
	 * created, is index 5.
	 */
	public EOperation getField__GetType() {
		return fieldEClass.getEOperations().get(0);
	}

	public EOperation getField__GetTypeOption() {
		return fieldEClass.getEOperations().get(1);
	}

	public EOperation getField__HasTypeIdentifier__String() {
		return fieldEClass.getEOperations().get(2);
	}

	public EOperation getField__GetElement() {
		return fieldEClass.getEOperations().get(3);
	}

	public EOperation getField__Accept__FieldVisitor() {
		return fieldEClass.getEOperations().get(4);
	}

	public EOperation getField__GetTimeSeries() {
		return fieldEClass.getEOperations().get(5);
	}

	public EClass getProperty() {
		return propertyEClass;
	}

	/**
	 * The index is local to Property's own features, so element is 0 here even though
	 * createPackageContents gave it feature ID 3; IDs 0 to 2 are taken by the three Field
	 * attributes that Property inherits once its supertype is set.
	 */
	public EReference getProperty_Element() {
		return (EReference)propertyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProperty_Readable() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProperty_Writable() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProperty_RequestedValue() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getProperty_RequestedValueTimestamp() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(4);
	}

	public EReference getProperty_DataPointConfiguration() {
		return (EReference)propertyEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * value is the seventh and last feature created on propertyEClass, hence index 6. Its type is
	 * not fixed here but set in initializePackageContents to Property's own ValueType parameter.
	 */
	public EAttribute getProperty_Value() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Property's first own operation. It was created with operation ID 6 because Field's six
	 * operations occupy IDs 0 to 5, yet it is index 0 in Property's own operation list.
	 */
	public EOperation getProperty__RequestValueUpdate__String() {
		return propertyEClass.getEOperations().get(0);
	}

	public EOperation getProperty__Start__DataPointInstantiationStrategy() {
		return propertyEClass.getEOperations().get(1);
	}

	public EOperation getProperty__Stop() {
		return propertyEClass.getEOperations().get(2);
	}

	public EOperation getProperty__GetWithElementConfiguration() {
		return propertyEClass.getEOperations().get(3);
	}

	public EClass getAttribute() {
		return attributeEClass;
	}

	public EReference getAttribute_Element() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getBooleanAttribute() {
		return booleanAttributeEClass;
	}

	/**
	 * BooleanAttribute's only own feature. It has feature ID 4: Field contributes IDs 0 to 2 and
	 * Attribute's element reference takes 3.
	 */
	public EAttribute getBooleanAttribute_Value() {
		return (EAttribute)booleanAttributeEClass.getEStructuralFeatures().get(0);
	}

	public EOperation getBooleanAttribute__SetNewValue__boolean() {
		return booleanAttributeEClass.getEOperations().get(0);
	}

	public EClass getDoubleAttribute() {
		return doubleAttributeEClass;
	}

	public EAttribute getDoubleAttribute_Value() {
		return (EAttribute)doubleAttributeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDoubleAttribute_ValueFriendlyName() {
		return (EAttribute)doubleAttributeEClass.getEStructuralFeatures().get(1);
	}

	public EOperation getDoubleAttribute__SetNewValue__double() {
		return doubleAttributeEClass.getEOperations().get(0);
	}

	public EClass getIntegerAttribute() {
		return integerAttributeEClass;
	}

	public EAttribute getIntegerAttribute_Value() {
		return (EAttribute)integerAttributeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIntegerAttribute_ValueFriendlyName() {
		return (EAttribute)integerAttributeEClass.getEStructuralFeatures().get(1);
	}

	public EOperation getIntegerAttribute__SetNewValue__int() {
		return integerAttributeEClass.getEOperations().get(0);
	}

	public EClass getTextAttribute() {
		return textAttributeEClass;
	}

	public EAttribute getTextAttribute_Value() {
		return (EAttribute)textAttributeEClass.getEStructuralFeatures().get(0);
	}

	public EOperation getTextAttribute__SetNewValue__String() {
		return textAttributeEClass.getEOperations().get(0);
	}

	public EClass getNumberProperty() {
		return numberPropertyEClass;
	}

	/**
	 * NumberProperty's single own feature: index 0 locally, but feature ID 10, after Field's three
	 * and Property's seven features (3 + 7 = 10).
	 */
	public EAttribute getNumberProperty_ValueFriendlyName() {
		return (EAttribute)numberPropertyEClass.getEStructuralFeatures().get(0);
	}

	public EClass getIntegerProperty() {
		return integerPropertyEClass;
	}

	public EClass getDoubleProperty() {
		return doublePropertyEClass;
	}

	public EClass getBooleanProperty() {
		return booleanPropertyEClass;
	}

	public EClass getTextProperty() {
		return textPropertyEClass;
	}

	public EClass getProfileElement() {
		return profileElementEClass;
	}

	/**
	 * ProfileElement's features start at ID 4, after ElementWithNamespace's name, namespaceURI,
	 * friendlyName and identifier, but the getters still count from index 0.
	 */
	public EAttribute getProfileElement_Vendor() {
		return (EAttribute)profileElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProfileElement_Description() {
		return (EAttribute)profileElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProfileElement_GraphicalSymbolURI() {
		return (EAttribute)profileElementEClass.getEStructuralFeatures().get(2);
	}

	public EReference getProfileElement_Dictionaries() {
		return (EReference)profileElementEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPropertyProfile() {
		return propertyProfileEClass;
	}

	/**
	 * PropertyProfile's own references begin at feature ID 8 (four from ElementWithNamespace plus
	 * four from ProfileElement). mandatoryPropertyTypes is the opposite end of
	 * PropertyType.mandatoryIn.
	 */
	public EReference getPropertyProfile_MandatoryPropertyTypes() {
		return (EReference)propertyProfileEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPropertyProfile_OptionalPropertyTypes() {
		return (EReference)propertyProfileEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPropertyProfile_Parents() {
		return (EReference)propertyProfileEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPropertyProfile_Children() {
		return (EReference)propertyProfileEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPropertyProfile_PrimaryProperty() {
		return (EReference)propertyProfileEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPropertyProfile_GraphicalSymbol() {
		return (EReference)propertyProfileEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPropertyProfile_AttributeTypes() {
		return (EReference)propertyProfileEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 0 in PropertyProfile's own operations, but operation ID 1, because the inherited
	 * setNewFriendlyName of ElementWithNamespace holds operation ID 0.
	 */
	public EOperation getPropertyProfile__GetAllPropertyTypes() {
		return propertyProfileEClass.getEOperations().get(0);
	}

	public EOperation getPropertyProfile__GetAllMandatoryPropertyTypes() {
		return propertyProfileEClass.getEOperations().get(1);
	}

	public EOperation getPropertyProfile__GetAllOptionalPropertyTypes() {
		return propertyProfileEClass.getEOperations().get(2);
	}

	public EOperation getPropertyProfile__GetAllAttributeTypes() {
		return propertyProfileEClass.getEOperations().get(3);
	}

	public EClass getPropertyType() {
		return propertyTypeEClass;
	}

	/**
	 * mandatoryIn and optionalIn are the far ends of PropertyProfile's mandatoryPropertyTypes and
	 * optionalPropertyTypes, so changing either side of such a pair is reflected on the other.
	 */
	public EReference getPropertyType_MandatoryIn() {
		return (EReference)propertyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPropertyType_OptionalIn() {
		return (EReference)propertyTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPropertyType_Writable() {
		return (EAttribute)propertyTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPropertyType_FriendlyNameNull() {
		return (EAttribute)propertyTypeEClass.getEStructuralFeatures().get(3);
	}

	public EOperation getPropertyType__CreateProperty() {
		return propertyTypeEClass.getEOperations().get(0);
	}

	public EOperation getPropertyType__Validate__Object() {
		return propertyTypeEClass.getEOperations().get(1);
	}

	public EOperation getPropertyType__Accept__PropertyTypeVisitor() {
		return propertyTypeEClass.getEOperations().get(2);
	}

	public EClass getBooleanPropertyType() {
		return booleanPropertyTypeEClass;
	}

	public EAttribute getBooleanPropertyType_FriendlyNameTrue() {
		return (EAttribute)booleanPropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBooleanPropertyType_FriendlyNameFalse() {
		return (EAttribute)booleanPropertyTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getNumberPropertyType() {
		return numberPropertyTypeEClass;
	}

	/**
	 * unit has feature ID 12: ElementWithNamespace, ProfileElement and PropertyType each
	 * contribute four features (4 + 4 + 4) before NumberPropertyType's own six begin.
	 */
	public EAttribute getNumberPropertyType_Unit() {
		return (EAttribute)numberPropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNumberPropertyType_ValueStep() {
		return (EAttribute)numberPropertyTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getNumberPropertyType_MinimumValue() {
		return (EAttribute)numberPropertyTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getNumberPropertyType_MaximumValue() {
		return (EAttribute)numberPropertyTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getNumberPropertyType_FriendlyNameRanges() {
		return (EReference)numberPropertyTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getNumberPropertyType_RecommendedValueScale() {
		return (EAttribute)numberPropertyTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * getFriendlyName has operation ID 4: setNewFriendlyName holds 0, and PropertyType's
	 * createProperty, validate and accept hold 1 to 3.
	 */
	public EOperation getNumberPropertyType__GetFriendlyName__Number() {
		return numberPropertyTypeEClass.getEOperations().get(0);
	}

	public EClass getIntegerPropertyType() {
		return integerPropertyTypeEClass;
	}

	public EClass getDoublePropertyType() {
		return doublePropertyTypeEClass;
	}

	/**
	 * decimalPlaces continues the numbering at ID 18, after NumberPropertyType's features at 12 to
	 * 17.
	 */
	public EAttribute getDoublePropertyType_DecimalPlaces() {
		return (EAttribute)doublePropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTextPropertyType() {
		return textPropertyTypeEClass;
	}

	public EAttribute getTextPropertyType_RegExp() {
		return (EAttribute)textPropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEnumerationTextPropertyType() {
		return enumerationTextPropertyTypeEClass;
	}

	/**
	 * valueLiterals has ID 13 because EnumerationTextPropertyType extends TextPropertyType, whose
	 * regExp holds 12.
	 */
	public EAttribute getEnumerationTextPropertyType_ValueLiterals() {
		return (EAttribute)enumerationTextPropertyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getElementWithProperties() {
		return elementWithPropertiesEClass;
	}

	/**
	 * No supertype is added to ElementWithProperties in this package, so its features take IDs
	 * from 0 and the local index equals the ID: properties 0 through dataPointConfiguration 7.
	 */
	public EReference getElementWithProperties_Properties() {
		return (EReference)elementWithPropertiesEClass.getEStructuralFeatures().get(0);
	}

	public EReference getElementWithProperties_Attributes() {
		return (EReference)elementWithPropertiesEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getElementWithProperties_GraphicalSymbolURI() {
		return (EAttribute)elementWithPropertiesEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getElementWithProperties_Started() {
		return (EAttribute)elementWithPropertiesEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getElementWithProperties_DriverIdentifier() {
		return (EAttribute)elementWithPropertiesEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getElementWithProperties_TypeNamespaceURI() {
		return (EAttribute)elementWithPropertiesEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getElementWithProperties_TypeName() {
		return (EAttribute)elementWithPropertiesEClass.getEStructuralFeatures().get(6);
	}

	public EReference getElementWithProperties_DataPointConfiguration() {
		return (EReference)elementWithPropertiesEClass.getEStructuralFeatures().get(7);
	}

	public EOperation getElementWithProperties__GetProperty__PropertyType() {
		return elementWithPropertiesEClass.getEOperations().get(0);
	}

	public EOperation getElementWithProperties__GetAttribute__PropertyType() {
		return elementWithPropertiesEClass.getEOperations().get(1);
	}

	public EOperation getElementWithProperties__Start__DataPointInstantiationStrategy() {
		return elementWithPropertiesEClass.getEOperations().get(2);
	}

	public EOperation getElementWithProperties__Stop() {
		return elementWithPropertiesEClass.getEOperations().get(3);
	}

	public EOperation getElementWithProperties__GetPropertyByIdentifier__String() {
		return elementWithPropertiesEClass.getEOperations().get(4);
	}

	public EOperation getElementWithProperties__GetAttributeByIdentifier__String() {
		return elementWithPropertiesEClass.getEOperations().get(5);
	}

	public EOperation getElementWithProperties__GetProfile() {
		return elementWithPropertiesEClass.getEOperations().get(6);
	}

	public EOperation getElementWithProperties__HasPropertyOfType__PropertyType() {
		return elementWithPropertiesEClass.getEOperations().get(7);
	}

	public EOperation getElementWithProperties__HasAttributeOfType__PropertyType() {
		return elementWithPropertiesEClass.getEOperations().get(8);
	}

	public EOperation getElementWithProperties__Accept__FieldVisitor() {
		return elementWithPropertiesEClass.getEOperations().get(9);
	}

	/**
	 * setAttributeValue is the eleventh and last operation created for ElementWithProperties,
	 * hence index 10.
	 */
	public EOperation getElementWithProperties__SetAttributeValue__String_String() {
		return elementWithPropertiesEClass.getEOperations().get(10);
	}

	public EClass getNamedNumberRange() {
		return namedNumberRangeEClass;
	}

	/**
	 * NamedNumberRange has no supertype, so start, end and name are IDs 0 to 2 as well as indexes
	 * 0 to 2.
	 */
	public EAttribute getNamedNumberRange_Start() {
		return (EAttribute)namedNumberRangeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNamedNumberRange_End() {
		return (EAttribute)namedNumberRangeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getNamedNumberRange_Name() {
		return (EAttribute)namedNumberRangeEClass.getEStructuralFeatures().get(2);
	}

	public EOperation getNamedNumberRange__IsInRange__Number() {
		return namedNumberRangeEClass.getEOperations().get(0);
	}

	public EClass getGraphicalSymbolResolver() {
		return graphicalSymbolResolverEClass;
	}

	public EOperation getGraphicalSymbolResolver__GetSymbolURI__ElementWithProperties() {
		return graphicalSymbolResolverEClass.getEOperations().get(0);
	}

	public EClass getConstantSymbolResolver() {
		return constantSymbolResolverEClass;
	}

	public EAttribute getConstantSymbolResolver_SymbolURI() {
		return (EAttribute)constantSymbolResolverEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDynamicSymbolResolver() {
		return dynamicSymbolResolverEClass;
	}

	public EReference getDynamicSymbolResolver_SymbolConditions() {
		return (EReference)dynamicSymbolResolverEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDynamicSymbolResolver_DefaultSymbolURI() {
		return (EAttribute)dynamicSymbolResolverEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSymbolCondition() {
		return symbolConditionEClass;
	}

	public EReference getSymbolCondition_Condition() {
		return (EReference)symbolConditionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSymbolCondition_SymbolURI() {
		return (EAttribute)symbolConditionEClass.getEStructuralFeatures().get(1);
	}

	public EOperation getSymbolCondition__GetSymbolURI__ElementWithProperties() {
		return symbolConditionEClass.getEOperations().get(0);
	}

	/**
	 * PropertyProfileCondition's description is feature ID 0; LogicalOperation, Not and
	 * PropertyValueCondition each add their first own feature at ID 1 on top of it.
	 */
	public EClass getPropertyProfileCondition() {
		return propertyProfileConditionEClass;
	}

	public EAttribute getPropertyProfileCondition_Description() {
		return (EAttribute)propertyProfileConditionEClass.getEStructuralFeatures().get(0);
	}

	public EOperation getPropertyProfileCondition__Evaluate__ElementWithProperties() {
		return propertyProfileConditionEClass.getEOperations().get(0);
	}

	public EClass getLogicalOperation() {
		return logicalOperationEClass;
	}

	public EReference getLogicalOperation_Arguments() {
		return (EReference)logicalOperationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNot() {
		return notEClass;
	}

	public EReference getNot_Argument() {
		return (EReference)notEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAnd() {
		return andEClass;
	}

	public EClass getOr() {
		return orEClass;
	}

	public EClass getPropertyValueCondition() {
		return propertyValueConditionEClass;
	}

	public EReference getPropertyValueCondition_PropertyType() {
		return (EReference)propertyValueConditionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNumberPropertyValueCondition() {
		return numberPropertyValueConditionEClass;
	}

	/**
	 * operator has ID 2 and valueToCompare ID 3, following description (0) from
	 * PropertyProfileCondition and propertyType (1) from PropertyValueCondition.
	 */
	public EAttribute getNumberPropertyValueCondition_Operator() {
		return (EAttribute)numberPropertyValueConditionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNumberPropertyValueCondition_ValueToCompare() {
		return (EAttribute)numberPropertyValueConditionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getBooleanPropertyValueCondition() {
		return booleanPropertyValueConditionEClass;
	}

	public EClass getTextPropertyValueCondition() {
		return textPropertyValueConditionEClass;
	}

	public EAttribute getTextPropertyValueCondition_ExpectedExpression() {
		return (EAttribute)textPropertyValueConditionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getElementDictionary() {
		return elementDictionaryEClass;
	}

	public EAttribute getElementDictionary_LanguageCode() {
		return (EAttribute)elementDictionaryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getElementDictionary_FriendlyName() {
		return (EAttribute)elementDictionaryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPropertyTypeDictionary() {
		return propertyTypeDictionaryEClass;
	}

	public EAttribute getPropertyTypeDictionary_NullValueFriendlyName() {
		return (EAttribute)propertyTypeDictionaryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPropertyTypeDictionary_ValueEntries() {
		return (EReference)propertyTypeDictionaryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * key at index 0 and value at index 1 is the layout a map-entry class needs; several
	 * references below use this key attribute as their key.
	 */
	public EClass getEStringToEStringMap() {
		return eStringToEStringMapEClass;
	}

	public EAttribute getEStringToEStringMap_Key() {
		return (EAttribute)eStringToEStringMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEStringToEStringMap_Value() {
		return (EAttribute)eStringToEStringMapEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSituationType() {
		return situationTypeEClass;
	}

	public EClass getSituationProfile() {
		return situationProfileEClass;
	}

	/**
	 * situations has feature ID 8 because SituationProfile extends ProfileElement, whose chain
	 * with ElementWithNamespace carries eight features.
	 */
	public EAttribute getSituationProfile_Situations() {
		return (EAttribute)situationProfileEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSituationProfile_DefaultSituation() {
		return (EAttribute)situationProfileEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSituationProfileModel() {
		return situationProfileModelEClass;
	}

	public EReference getSituationProfileModel_SituationProfiles() {
		return (EReference)situationProfileModelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSituationProfileModel_SituationTypes() {
		return (EReference)situationProfileModelEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDataPointConfiguration() {
		return dataPointConfigurationEClass;
	}

	/**
	 * DataPointConfiguration has no supertype; configuration, dataPointType and internal are IDs 0
	 * to 2.
	 */
	public EReference getDataPointConfiguration_Configuration() {
		return (EReference)dataPointConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataPointConfiguration_DataPointType() {
		return (EAttribute)dataPointConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataPointConfiguration_Internal() {
		return (EAttribute)dataPointConfigurationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPropertyProfileModel() {
		return propertyProfileModelEClass;
	}

	public EReference getPropertyProfileModel_Profiles() {
		return (EReference)propertyProfileModelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPropertyProfileModel_PropertyTypes() {
		return (EReference)propertyProfileModelEClass.getEStructuralFeatures().get(1);
	}

	public EOperation getPropertyProfileModel__GetProfile__String() {
		return propertyProfileModelEClass.getEOperations().get(0);
	}

	public EOperation getPropertyProfileModel__GetPropertyType__String() {
		return propertyProfileModelEClass.getEOperations().get(1);
	}

	public EClass getElementWithNamespace() {
		return elementWithNamespaceEClass;
	}

	public EAttribute getElementWithNamespace_Name() {
		return (EAttribute)elementWithNamespaceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getElementWithNamespace_NamespaceURI() {
		return (EAttribute)elementWithNamespaceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getElementWithNamespace_FriendlyName() {
		return (EAttribute)elementWithNamespaceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * identifier is the fourth attribute created on ElementWithNamespace; it is the computed one,
	 * marked derived and unchangeable in initializePackageContents.
	 */
	public EAttribute getElementWithNamespace_Identifier() {
		return (EAttribute)elementWithNamespaceEClass.getEStructuralFeatures().get(3);
	}

	public EOperation getElementWithNamespace__SetNewFriendlyName__String() {
		return elementWithNamespaceEClass.getEOperations().get(0);
	}

	/**
	 * Enums and data types have no features; these getters only return the objects created with
	 * classifier IDs 45 to 64.
	 */
	public EEnum getValueUnit() {
		return valueUnitEEnum;
	}

	public EEnum getScale() {
		return scaleEEnum;
	}

	public EEnum getNumericalOperator() {
		return numericalOperatorEEnum;
	}

	public EDataType getNumber() {
		return numberEDataType;
	}

	public EDataType getIllegalValueException() {
		return illegalValueExceptionEDataType;
	}

	public EDataType getPropertiesModelException() {
		return propertiesModelExceptionEDataType;
	}

	public EDataType getDataPoint() {
		return dataPointEDataType;
	}

	public EDataType getDataPointInstantiationStrategy() {
		return dataPointInstantiationStrategyEDataType;
	}

	public EDataType getDataPointInstantiationException() {
		return dataPointInstantiationExceptionEDataType;
	}

	public EDataType getDataPointConfigurationException() {
		return dataPointConfigurationExceptionEDataType;
	}

	public EDataType getOptional() {
		return optionalEDataType;
	}

	public EDataType getPropertyTypeVisitor() {
		return propertyTypeVisitorEDataType;
	}

	public EDataType getFieldVisitor() {
		return fieldVisitorEDataType;
	}

	public EDataType getTimeSeries() {
		return timeSeriesEDataType;
	}

	public EDataType getBooleanTimeSeries() {
		return booleanTimeSeriesEDataType;
	}

	public EDataType getStringTimeSeries() {
		return stringTimeSeriesEDataType;
	}

	public EDataType getDoubleTimeSeries() {
		return doubleTimeSeriesEDataType;
	}

	public EDataType getIntTimeSeries() {
		return intTimeSeriesEDataType;
	}

	public EDataType getDataEntry() {
		return dataEntryEDataType;
	}

	public EDataType getFieldTimeSeriesProvider() {
		return fieldTimeSeriesProviderEDataType;
	}

	/**
	 * Casts the factory that the constructor installed; if another kind of factory is set on the
	 * package later, the cast throws ClassCastException.
	 */
	public PropertiesFactory getPropertiesFactory() {
		return (PropertiesFactory)getEFactoryInstance();
	}

	public void createPackageContents() {
		// Repeat calls return at once, keeping the same metadata instances in the fields.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		fieldEClass = createEClass(0);
		// The second argument is the feature ID. Field has no supertype, so its three attributes
		// take IDs 0 to 2 and its six operations take operation IDs 0 to 5. The order of these
		// calls also fixes the list positions that the feature and operation getters read.
		createEAttribute(fieldEClass, 0);
		createEAttribute(fieldEClass, 1);
		createEAttribute(fieldEClass, 2);
		createEOperation(fieldEClass, 0);
		createEOperation(fieldEClass, 1);
		createEOperation(fieldEClass, 2);
		createEOperation(fieldEClass, 3);
		createEOperation(fieldEClass, 4);
		createEOperation(fieldEClass, 5);

		// Attribute's single reference starts at ID 3, just past Field's features, matching the
		// Field supertype set later in initializePackageContents. The attribute subclasses below
		// continue at 4 for features and at 6 for their operation.
		attributeEClass = createEClass(1);
		createEReference(attributeEClass, 3);

		booleanAttributeEClass = createEClass(2);
		createEAttribute(booleanAttributeEClass, 4);
		createEOperation(booleanAttributeEClass, 6);

		doubleAttributeEClass = createEClass(3);
		// DoubleAttribute and IntegerAttribute add value and valueFriendlyName as IDs 4 and 5,
		// while BooleanAttribute and TextAttribute add only value at 4. Each of the four adds one
		// operation at ID 6.
		createEAttribute(doubleAttributeEClass, 4);
		createEAttribute(doubleAttributeEClass, 5);
		createEOperation(doubleAttributeEClass, 6);

		integerAttributeEClass = createEClass(4);
		createEAttribute(integerAttributeEClass, 4);
		createEAttribute(integerAttributeEClass, 5);
		createEOperation(integerAttributeEClass, 6);

		textAttributeEClass = createEClass(5);
		createEAttribute(textAttributeEClass, 4);
		createEOperation(textAttributeEClass, 6);

		// Property continues Field's numbering the way Attribute does: its seven features run from
		// ID 3 to 9 in the order element, readable, writable, requestedValue,
		// requestedValueTimestamp, dataPointConfiguration, value, and its four operations run from
		// 6 to 9.
		propertyEClass = createEClass(6);
		createEReference(propertyEClass, 3);
		createEAttribute(propertyEClass, 4);
		createEAttribute(propertyEClass, 5);
		createEAttribute(propertyEClass, 6);
		createEAttribute(propertyEClass, 7);
		createEReference(propertyEClass, 8);
		createEAttribute(propertyEClass, 9);
		createEOperation(propertyEClass, 6);
		createEOperation(propertyEClass, 7);
		createEOperation(propertyEClass, 8);
		createEOperation(propertyEClass, 9);

		// NumberProperty adds one feature at ID 10. IntegerProperty, DoubleProperty,
		// BooleanProperty and TextProperty add nothing here; they only receive classifier IDs 8 to
		// 11.
		numberPropertyEClass = createEClass(7);
		createEAttribute(numberPropertyEClass, 10);

		integerPropertyEClass = createEClass(8);

		doublePropertyEClass = createEClass(9);

		booleanPropertyEClass = createEClass(10);

		textPropertyEClass = createEClass(11);

		// Classifier IDs run consecutively in creation order, 0 to 44 for classes, and this order
		// differs from the order the fields and getters are declared in. PropertyProfileModel is
		// classifier 12 and, having no supertype, numbers its own references and operations from
		// 0.
		propertyProfileModelEClass = createEClass(12);
		createEReference(propertyProfileModelEClass, 0);
		createEReference(propertyProfileModelEClass, 1);
		createEOperation(propertyProfileModelEClass, 0);
		createEOperation(propertyProfileModelEClass, 1);

		// ElementWithNamespace heads the profile-element chain: IDs 0 to 3 here, 4 to 7 in
		// ProfileElement, and 8 onward in PropertyProfile, PropertyType and SituationProfile.
		elementWithNamespaceEClass = createEClass(13);
		createEAttribute(elementWithNamespaceEClass, 0);
		createEAttribute(elementWithNamespaceEClass, 1);
		createEAttribute(elementWithNamespaceEClass, 2);
		createEAttribute(elementWithNamespaceEClass, 3);
		createEOperation(elementWithNamespaceEClass, 0);

		profileElementEClass = createEClass(14);
		createEAttribute(profileElementEClass, 4);
		createEAttribute(profileElementEClass, 5);
		createEAttribute(profileElementEClass, 6);
		createEReference(profileElementEClass, 7);

		// PropertyProfile's seven references take IDs 8 to 14; its operations start at 1 because
		// setNewFriendlyName holds operation ID 0.
		propertyProfileEClass = createEClass(15);
		createEReference(propertyProfileEClass, 8);
		createEReference(propertyProfileEClass, 9);
		createEReference(propertyProfileEClass, 10);
		createEReference(propertyProfileEClass, 11);
		createEReference(propertyProfileEClass, 12);
		createEReference(propertyProfileEClass, 13);
		createEReference(propertyProfileEClass, 14);
		createEOperation(propertyProfileEClass, 1);
		createEOperation(propertyProfileEClass, 2);
		createEOperation(propertyProfileEClass, 3);
		createEOperation(propertyProfileEClass, 4);

		// PropertyType adds features 8 to 11 and operations 1 to 3 on the same inherited base as
		// PropertyProfile.
		propertyTypeEClass = createEClass(16);
		createEReference(propertyTypeEClass, 8);
		createEReference(propertyTypeEClass, 9);
		createEAttribute(propertyTypeEClass, 10);
		createEAttribute(propertyTypeEClass, 11);
		createEOperation(propertyTypeEClass, 1);
		createEOperation(propertyTypeEClass, 2);
		createEOperation(propertyTypeEClass, 3);

		booleanPropertyTypeEClass = createEClass(17);
		createEAttribute(booleanPropertyTypeEClass, 12);
		createEAttribute(booleanPropertyTypeEClass, 13);

		// NumberPropertyType's six features take IDs 12 to 17 after PropertyType's twelve
		// inherited ones, and getFriendlyName takes operation ID 4 after IDs 0 to 3.
		numberPropertyTypeEClass = createEClass(18);
		createEAttribute(numberPropertyTypeEClass, 12);
		createEAttribute(numberPropertyTypeEClass, 13);
		createEAttribute(numberPropertyTypeEClass, 14);
		createEAttribute(numberPropertyTypeEClass, 15);
		createEReference(numberPropertyTypeEClass, 16);
		createEAttribute(numberPropertyTypeEClass, 17);
		createEOperation(numberPropertyTypeEClass, 4);

		integerPropertyTypeEClass = createEClass(19);

		// DoublePropertyType continues at 18, after NumberPropertyType's last feature;
		// IntegerPropertyType above adds nothing of its own.
		doublePropertyTypeEClass = createEClass(20);
		createEAttribute(doublePropertyTypeEClass, 18);

		// TextPropertyType starts at 12, like BooleanPropertyType, because both extend
		// PropertyType directly; EnumerationTextPropertyType below extends TextPropertyType and
		// therefore continues at 13.
		textPropertyTypeEClass = createEClass(21);
		createEAttribute(textPropertyTypeEClass, 12);

		enumerationTextPropertyTypeEClass = createEClass(22);
		createEAttribute(enumerationTextPropertyTypeEClass, 13);

		// ElementWithProperties gets eight features at IDs 0 to 7 and eleven operations at IDs 0
		// to 10, the most of any class in the package.
		elementWithPropertiesEClass = createEClass(23);
		createEReference(elementWithPropertiesEClass, 0);
		createEReference(elementWithPropertiesEClass, 1);
		createEAttribute(elementWithPropertiesEClass, 2);
		createEAttribute(elementWithPropertiesEClass, 3);
		createEAttribute(elementWithPropertiesEClass, 4);
		createEAttribute(elementWithPropertiesEClass, 5);
		createEAttribute(elementWithPropertiesEClass, 6);
		createEReference(elementWithPropertiesEClass, 7);
		createEOperation(elementWithPropertiesEClass, 0);
		createEOperation(elementWithPropertiesEClass, 1);
		createEOperation(elementWithPropertiesEClass, 2);
		createEOperation(elementWithPropertiesEClass, 3);
		createEOperation(elementWithPropertiesEClass, 4);
		createEOperation(elementWithPropertiesEClass, 5);
		createEOperation(elementWithPropertiesEClass, 6);
		createEOperation(elementWithPropertiesEClass, 7);
		createEOperation(elementWithPropertiesEClass, 8);
		createEOperation(elementWithPropertiesEClass, 9);
		createEOperation(elementWithPropertiesEClass, 10);

		namedNumberRangeEClass = createEClass(24);
		createEAttribute(namedNumberRangeEClass, 0);
		createEAttribute(namedNumberRangeEClass, 1);
		createEAttribute(namedNumberRangeEClass, 2);
		createEOperation(namedNumberRangeEClass, 0);

		// GraphicalSymbolResolver has an operation but no features, so ConstantSymbolResolver and
		// DynamicSymbolResolver, which extend it, number their features from 0.
		graphicalSymbolResolverEClass = createEClass(25);
		createEOperation(graphicalSymbolResolverEClass, 0);

		constantSymbolResolverEClass = createEClass(26);
		createEAttribute(constantSymbolResolverEClass, 0);

		dynamicSymbolResolverEClass = createEClass(27);
		createEReference(dynamicSymbolResolverEClass, 0);
		createEAttribute(dynamicSymbolResolverEClass, 1);

		symbolConditionEClass = createEClass(28);
		createEReference(symbolConditionEClass, 0);
		createEAttribute(symbolConditionEClass, 1);
		createEOperation(symbolConditionEClass, 0);

		// PropertyProfileCondition holds description at 0; LogicalOperation, Not and
		// PropertyValueCondition below each add one reference at 1, while And and Or add nothing.
		propertyProfileConditionEClass = createEClass(29);
		createEAttribute(propertyProfileConditionEClass, 0);
		createEOperation(propertyProfileConditionEClass, 0);

		logicalOperationEClass = createEClass(30);
		createEReference(logicalOperationEClass, 1);

		notEClass = createEClass(31);
		createEReference(notEClass, 1);

		andEClass = createEClass(32);

		orEClass = createEClass(33);

		propertyValueConditionEClass = createEClass(34);
		createEReference(propertyValueConditionEClass, 1);

		// The value-condition subclasses continue after description (0) and propertyType (1):
		// NumberPropertyValueCondition adds 2 and 3, TextPropertyValueCondition adds 2,
		// BooleanPropertyValueCondition adds nothing.
		numberPropertyValueConditionEClass = createEClass(35);
		createEAttribute(numberPropertyValueConditionEClass, 2);
		createEAttribute(numberPropertyValueConditionEClass, 3);

		booleanPropertyValueConditionEClass = createEClass(36);

		textPropertyValueConditionEClass = createEClass(37);
		createEAttribute(textPropertyValueConditionEClass, 2);

		elementDictionaryEClass = createEClass(38);
		createEAttribute(elementDictionaryEClass, 0);
		createEAttribute(elementDictionaryEClass, 1);

		// PropertyTypeDictionary extends ElementDictionary, whose languageCode and friendlyName
		// hold 0 and 1, so its own features take 2 and 3.
		propertyTypeDictionaryEClass = createEClass(39);
		createEAttribute(propertyTypeDictionaryEClass, 2);
		createEReference(propertyTypeDictionaryEClass, 3);

		eStringToEStringMapEClass = createEClass(40);
		createEAttribute(eStringToEStringMapEClass, 0);
		createEAttribute(eStringToEStringMapEClass, 1);

		situationTypeEClass = createEClass(41);

		situationProfileEClass = createEClass(42);
		// SituationProfile extends ProfileElement, so its two attributes follow the eight
		// inherited features at IDs 8 and 9; SituationType adds no features.
		createEAttribute(situationProfileEClass, 8);
		createEAttribute(situationProfileEClass, 9);

		situationProfileModelEClass = createEClass(43);
		createEReference(situationProfileModelEClass, 0);
		createEReference(situationProfileModelEClass, 1);

		// DataPointConfiguration stands alone, so configuration, dataPointType and internal take
		// IDs 0 to 2.
		dataPointConfigurationEClass = createEClass(44);
		createEReference(dataPointConfigurationEClass, 0);
		createEAttribute(dataPointConfigurationEClass, 1);
		createEAttribute(dataPointConfigurationEClass, 2);

		// Create enums
		valueUnitEEnum = createEEnum(45);
		// Enum classifier IDs continue after the classes: ValueUnit 45, Scale 46,
		// NumericalOperator 47.
		scaleEEnum = createEEnum(46);
		numericalOperatorEEnum = createEEnum(47);

		// Create data types
		numberEDataType = createEDataType(48);
		// Data type classifier IDs run from 48 to 64, seventeen in all, ending with
		// FieldTimeSeriesProvider.
		illegalValueExceptionEDataType = createEDataType(49);
		propertiesModelExceptionEDataType = createEDataType(50);
		dataPointEDataType = createEDataType(51);
		dataPointInstantiationStrategyEDataType = createEDataType(52);
		dataPointInstantiationExceptionEDataType = createEDataType(53);
		dataPointConfigurationExceptionEDataType = createEDataType(54);
		optionalEDataType = createEDataType(55);
		propertyTypeVisitorEDataType = createEDataType(56);
		fieldVisitorEDataType = createEDataType(57);
		timeSeriesEDataType = createEDataType(58);
		booleanTimeSeriesEDataType = createEDataType(59);
		stringTimeSeriesEDataType = createEDataType(60);
		doubleTimeSeriesEDataType = createEDataType(61);
		intTimeSeriesEDataType = createEDataType(62);
		dataEntryEDataType = createEDataType(63);
		fieldTimeSeriesProviderEDataType = createEDataType(64);
	}

	public void initializePackageContents() {
		// Repeat calls return at once. The method depends on createPackageContents having run
		// first: it reads the class fields and calls getters that index the lists created there.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("properties");
		setNsPrefix("properties");
		setNsURI("http://www.syrazo.de/models/Properties-2.0.ecore");

		// Create type parameters
		ETypeParameter fieldEClass_ValueType = addETypeParameter(fieldEClass, "ValueType");
		// Type parameters are added in declaration order. ValueType later types Property.value and
		// validate's parameter, and T is what getTimeSeries returns; T is bounded to TimeSeries<?>
		// below.
		ETypeParameter fieldEClass_T = addETypeParameter(fieldEClass, "T");
		ETypeParameter attributeEClass_ValueType = addETypeParameter(attributeEClass, "ValueType");
		ETypeParameter attributeEClass_T = addETypeParameter(attributeEClass, "T");
		ETypeParameter propertyEClass_ValueType = addETypeParameter(propertyEClass, "ValueType");
		ETypeParameter propertyEClass_T = addETypeParameter(propertyEClass, "T");
		ETypeParameter numberPropertyEClass_N = addETypeParameter(numberPropertyEClass, "N");
		ETypeParameter numberPropertyEClass_T = addETypeParameter(numberPropertyEClass, "T");
		ETypeParameter profileElementEClass_D = addETypeParameter(profileElementEClass, "D");
		ETypeParameter propertyTypeEClass_ValueType = addETypeParameter(propertyTypeEClass, "ValueType");
		ETypeParameter propertyTypeEClass_T = addETypeParameter(propertyTypeEClass, "T");
		ETypeParameter numberPropertyTypeEClass_N = addETypeParameter(numberPropertyTypeEClass, "N");
		ETypeParameter numberPropertyTypeEClass_T = addETypeParameter(numberPropertyTypeEClass, "T");
		ETypeParameter propertyValueConditionEClass_V = addETypeParameter(propertyValueConditionEClass, "V");
		ETypeParameter propertyValueConditionEClass_P = addETypeParameter(propertyValueConditionEClass, "P");
		// Optional receives one parameter so that references such as Optional<PropertyProfile> can
		// be expressed; the returned parameter is not assigned because no bound is set for it.
		addETypeParameter(optionalEDataType, "T");
		ETypeParameter timeSeriesEDataType_E = addETypeParameter(timeSeriesEDataType, "E");

		// Set bounds for type parameters
		EGenericType g1 = createEGenericType(this.getTimeSeries());
		// Builds the bound TimeSeries<?>: g1 is the raw type and g2 an EGenericType without a
		// classifier, which Ecore treats as a wildcard. A fresh pair is built for every bound
		// because an EGenericType is contained by the object it is added to and cannot be shared.
		EGenericType g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		fieldEClass_T.getEBounds().add(g1);

		g1 = createEGenericType(this.getTimeSeries());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		attributeEClass_T.getEBounds().add(g1);

		g1 = createEGenericType(this.getTimeSeries());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		propertyEClass_T.getEBounds().add(g1);

		// N of NumberProperty, and of NumberPropertyType further down, is bounded by the Number
		// data type, so only numeric value types can be supplied.
		g1 = createEGenericType(this.getNumber());
		numberPropertyEClass_N.getEBounds().add(g1);

		g1 = createEGenericType(this.getTimeSeries());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		numberPropertyEClass_T.getEBounds().add(g1);

		// D is bounded by ElementDictionary, so any dictionary type chosen by a ProfileElement
		// subclass has the languageCode attribute that keys the dictionaries list.
		g1 = createEGenericType(this.getElementDictionary());
		profileElementEClass_D.getEBounds().add(g1);

		g1 = createEGenericType(this.getTimeSeries());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		propertyTypeEClass_T.getEBounds().add(g1);

		g1 = createEGenericType(this.getNumber());
		numberPropertyTypeEClass_N.getEBounds().add(g1);

		g1 = createEGenericType(this.getTimeSeries());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		numberPropertyTypeEClass_T.getEBounds().add(g1);

		// P gets the bound PropertyType<? extends V, ?>. The first wildcard g2 receives V as its
		// upper bound, then g2 is reused for the second, unbounded wildcard.
		// NumberPropertyValueCondition below instantiates this with V set to Number.
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		EGenericType g3 = createEGenericType(propertyValueConditionEClass_V);
		g2.setEUpperBound(g3);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		propertyValueConditionEClass_P.getEBounds().add(g1);

		// E of TimeSeries is bounded by DataEntry.
		g1 = createEGenericType(this.getDataEntry());
		timeSeriesEDataType_E.getEBounds().add(g1);

		// Add supertypes to classes
		g1 = createEGenericType(this.getField());
		// Attribute extends Field<ValueType, T>, passing its own parameters through, so the pair
		// chosen by an attribute subclass reaches Field's getType and getTimeSeries signatures.
		g2 = createEGenericType(attributeEClass_ValueType);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(attributeEClass_T);
		g1.getETypeArguments().add(g2);
		attributeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getAttribute());
		// Each concrete attribute fixes both parameters with a matching pair: Boolean with
		// BooleanTimeSeries, Double with DoubleTimeSeries, Integer with IntTimeSeries, String with
		// StringTimeSeries. The boxed Ecore types are used because type arguments cannot be
		// primitive.
		g2 = createEGenericType(ecorePackage.getEBooleanObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getBooleanTimeSeries());
		g1.getETypeArguments().add(g2);
		booleanAttributeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getAttribute());
		g2 = createEGenericType(ecorePackage.getEDoubleObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getDoubleTimeSeries());
		g1.getETypeArguments().add(g2);
		doubleAttributeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getAttribute());
		g2 = createEGenericType(ecorePackage.getEIntegerObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getIntTimeSeries());
		g1.getETypeArguments().add(g2);
		integerAttributeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getAttribute());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getStringTimeSeries());
		g1.getETypeArguments().add(g2);
		textAttributeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getField());
		g2 = createEGenericType(propertyEClass_ValueType);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(propertyEClass_T);
		g1.getETypeArguments().add(g2);
		propertyEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getProperty());
		// NumberProperty passes N and T up to Property. IntegerProperty, declared next as
		// NumberProperty<Integer, IntTimeSeries>, is thus a Property<Integer, IntTimeSeries> and,
		// through Property, a Field<Integer, IntTimeSeries>.
		g2 = createEGenericType(numberPropertyEClass_N);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(numberPropertyEClass_T);
		g1.getETypeArguments().add(g2);
		numberPropertyEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getNumberProperty());
		g2 = createEGenericType(ecorePackage.getEIntegerObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getIntTimeSeries());
		g1.getETypeArguments().add(g2);
		integerPropertyEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getNumberProperty());
		g2 = createEGenericType(ecorePackage.getEDoubleObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getDoubleTimeSeries());
		g1.getETypeArguments().add(g2);
		doublePropertyEClass.getEGenericSuperTypes().add(g1);
		// BooleanProperty and TextProperty extend Property directly rather than NumberProperty,
		// binding Boolean with BooleanTimeSeries and String with StringTimeSeries.
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType(ecorePackage.getEBooleanObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getBooleanTimeSeries());
		g1.getETypeArguments().add(g2);
		booleanPropertyEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getStringTimeSeries());
		g1.getETypeArguments().add(g2);
		textPropertyEClass.getEGenericSuperTypes().add(g1);
		// ProfileElement uses the plain supertype list because ElementWithNamespace has no type
		// parameters. Its subclasses then pick D: ElementDictionary for PropertyProfile,
		// SituationType and SituationProfile, and PropertyTypeDictionary for PropertyType.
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
		g2 = createEGenericType(this.getBooleanTimeSeries());
		g1.getETypeArguments().add(g2);
		booleanPropertyTypeEClass.getEGenericSuperTypes().add(g1);
		// NumberPropertyType passes N and T up to PropertyType; IntegerPropertyType and
		// DoublePropertyType below fix them to Integer with IntTimeSeries and Double with
		// DoubleTimeSeries.
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(numberPropertyTypeEClass_N);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(numberPropertyTypeEClass_T);
		g1.getETypeArguments().add(g2);
		numberPropertyTypeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getNumberPropertyType());
		g2 = createEGenericType(ecorePackage.getEIntegerObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getIntTimeSeries());
		g1.getETypeArguments().add(g2);
		integerPropertyTypeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getNumberPropertyType());
		g2 = createEGenericType(ecorePackage.getEDoubleObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getDoubleTimeSeries());
		g1.getETypeArguments().add(g2);
		doublePropertyTypeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getStringTimeSeries());
		g1.getETypeArguments().add(g2);
		textPropertyTypeEClass.getEGenericSuperTypes().add(g1);
		// Supertypes without type arguments go straight into getESuperTypes:
		// EnumerationTextPropertyType under TextPropertyType, both symbol resolvers under
		// GraphicalSymbolResolver, the condition classes under PropertyProfileCondition, and And
		// and Or one level lower under LogicalOperation.
		enumerationTextPropertyTypeEClass.getESuperTypes().add(this.getTextPropertyType());
		constantSymbolResolverEClass.getESuperTypes().add(this.getGraphicalSymbolResolver());
		dynamicSymbolResolverEClass.getESuperTypes().add(this.getGraphicalSymbolResolver());
		logicalOperationEClass.getESuperTypes().add(this.getPropertyProfileCondition());
		notEClass.getESuperTypes().add(this.getPropertyProfileCondition());
		andEClass.getESuperTypes().add(this.getLogicalOperation());
		orEClass.getESuperTypes().add(this.getLogicalOperation());
		propertyValueConditionEClass.getESuperTypes().add(this.getPropertyProfileCondition());
		// NumberPropertyValueCondition binds V to Number and P to NumberPropertyType<? extends
		// Number, ?>. g3 is first the bounded wildcard and is then reused for the unbounded one,
		// while g4 carries the Number bound, which satisfies P's bound PropertyType<? extends V,
		// ?>.
		g1 = createEGenericType(this.getPropertyValueCondition());
		g2 = createEGenericType(this.getNumber());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getNumberPropertyType());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType();
		g2.getETypeArguments().add(g3);
		EGenericType g4 = createEGenericType(this.getNumber());
		g3.setEUpperBound(g4);
		g3 = createEGenericType();
		g2.getETypeArguments().add(g3);
		numberPropertyValueConditionEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getPropertyValueCondition());
		g2 = createEGenericType(ecorePackage.getEBooleanObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getBooleanPropertyType());
		g1.getETypeArguments().add(g2);
		booleanPropertyValueConditionEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getPropertyValueCondition());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getTextPropertyType());
		g1.getETypeArguments().add(g2);
		textPropertyValueConditionEClass.getEGenericSuperTypes().add(g1);
		// PropertyTypeDictionary extends ElementDictionary, which is what allows PropertyType to
		// use it as D, given D's ElementDictionary bound.
		propertyTypeDictionaryEClass.getESuperTypes().add(this.getElementDictionary());
		g1 = createEGenericType(this.getProfileElement());
		g2 = createEGenericType(this.getElementDictionary());
		g1.getETypeArguments().add(g2);
		situationTypeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getProfileElement());
		g2 = createEGenericType(this.getElementDictionary());
		g1.getETypeArguments().add(g2);
		situationProfileEClass.getEGenericSuperTypes().add(g1);

		// Initialize classes, features, and operations; add parameters
		initEClass(fieldEClass, Field.class, "Field", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// After the name, initEAttribute takes the default literal, lower and upper bound, the
		// owning Java class, then the flags transient, volatile, changeable, unsettable, ID,
		// unique, derived and ordered. timestamp has lower bound 0, so it is optional, and uses
		// the primitive Ecore long.
		initEAttribute(getField_Timestamp(), ecorePackage.getELong(), "timestamp", null, 0, 1, Field.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// name has bounds 1..1, so Ecore validation reports a Field that lacks one.
		initEAttribute(getField_Name(), ecorePackage.getEString(), "name", null, 1, 1, Field.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// namespaceURI carries a default literal, which is what an unset namespaceURI reads as.
		initEAttribute(getField_NamespaceURI(), ecorePackage.getEString(), "namespaceURI", "http://syrazo.de", 1, 1, Field.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Operations with a generic result are first created with a null type and then given their
		// EGenericType in a second initEOperation call once it is built. getType returns
		// PropertyType<ValueType, T> using Field's own parameters, with lower bound 0 so no result
		// is allowed.
		EOperation getField__GetType = initEOperation(getField__GetType(), null, "getType", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(fieldEClass_ValueType);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(fieldEClass_T);
		g1.getETypeArguments().add(g2);
		initEOperation(getField__GetType, g1);

		// getTypeOption returns Optional<? extends PropertyType<ValueType, T>>: g2 is the
		// wildcard, g3 its upper bound, and the two g4 values are g3's arguments. Lower bound 1
		// marks the result as required.
		EOperation getField__GetTypeOption = initEOperation(getField__GetTypeOption(), null, "getTypeOption", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getOptional());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(this.getPropertyType());
		g2.setEUpperBound(g3);
		g4 = createEGenericType(fieldEClass_ValueType);
		g3.getETypeArguments().add(g4);
		g4 = createEGenericType(fieldEClass_T);
		g3.getETypeArguments().add(g4);
		initEOperation(getField__GetTypeOption, g1);

		EOperation getField__HasTypeIdentifier__String = initEOperation(getField__HasTypeIdentifier__String(), ecorePackage.getEBoolean(), "hasTypeIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getField__HasTypeIdentifier__String, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);

		// getElement's result is a plain class, so its type goes into the first and only
		// initEOperation call.
		initEOperation(getField__GetElement(), this.getElementWithProperties(), "getElement", 0, 1, IS_UNIQUE, IS_ORDERED);

		// accept is given no return type and no second call, which Ecore treats as void; the same
		// holds for stop below.
		EOperation getField__Accept__FieldVisitor = initEOperation(getField__Accept__FieldVisitor(), null, "accept", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getField__Accept__FieldVisitor, this.getFieldVisitor(), "visitor", 1, 1, IS_UNIQUE, IS_ORDERED);

		// getTimeSeries returns Field's T, so for a BooleanAttribute it is typed BooleanTimeSeries
		// through the supertype bindings above.
		EOperation getField__GetTimeSeries = initEOperation(getField__GetTimeSeries(), null, "getTimeSeries", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(fieldEClass_T);
		initEOperation(getField__GetTimeSeries, g1);

		initEClass(attributeEClass, Attribute.class, "Attribute", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// element is the non-containment end of a bidirectional pair whose other end,
		// ElementWithProperties.attributes, is a containment, so an attribute points back to the
		// element that holds it. It can name that reference before it is initialized because
		// createPackageContents already made every reference object.
		initEReference(getAttribute_Element(), this.getElementWithProperties(), this.getElementWithProperties_Attributes(), "element", null, 1, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(booleanAttributeEClass, BooleanAttribute.class, "BooleanAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBooleanAttribute_Value(), ecorePackage.getEBoolean(), "value", null, 1, 1, BooleanAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// setNewValue takes a required primitive boolean and declares IllegalValueException; the
		// double, integer and text attributes repeat this shape with their own value type.
		EOperation getBooleanAttribute__SetNewValue__boolean = initEOperation(getBooleanAttribute__SetNewValue__boolean(), null, "setNewValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getBooleanAttribute__SetNewValue__boolean, ecorePackage.getEBoolean(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(getBooleanAttribute__SetNewValue__boolean, this.getIllegalValueException());

		initEClass(doubleAttributeEClass, DoubleAttribute.class, "DoubleAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDoubleAttribute_Value(), ecorePackage.getEDouble(), "value", null, 1, 1, DoubleAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// valueFriendlyName is flagged transient and derived, so it is left out when the model is
		// saved.
		initEAttribute(getDoubleAttribute_ValueFriendlyName(), ecorePackage.getEString(), "valueFriendlyName", null, 0, 1, DoubleAttribute.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		EOperation getDoubleAttribute__SetNewValue__double = initEOperation(getDoubleAttribute__SetNewValue__double(), null, "setNewValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getDoubleAttribute__SetNewValue__double, ecorePackage.getEDouble(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(getDoubleAttribute__SetNewValue__double, this.getIllegalValueException());

		initEClass(integerAttributeEClass, IntegerAttribute.class, "IntegerAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIntegerAttribute_Value(), ecorePackage.getEInt(), "value", null, 1, 1, IntegerAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIntegerAttribute_ValueFriendlyName(), ecorePackage.getEString(), "valueFriendlyName", null, 0, 1, IntegerAttribute.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		EOperation getIntegerAttribute__SetNewValue__int = initEOperation(getIntegerAttribute__SetNewValue__int(), null, "setNewValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getIntegerAttribute__SetNewValue__int, ecorePackage.getEInt(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(getIntegerAttribute__SetNewValue__int, this.getIllegalValueException());

		initEClass(textAttributeEClass, TextAttribute.class, "TextAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTextAttribute_Value(), ecorePackage.getEString(), "value", null, 1, 1, TextAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		EOperation getTextAttribute__SetNewValue__String = initEOperation(getTextAttribute__SetNewValue__String(), null, "setNewValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getTextAttribute__SetNewValue__String, ecorePackage.getEString(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(getTextAttribute__SetNewValue__String, this.getIllegalValueException());

		initEClass(propertyEClass, Property.class, "Property", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Property.element pairs with ElementWithProperties.properties the same way
		// Attribute.element pairs with attributes.
		initEReference(getProperty_Element(), this.getElementWithProperties(), this.getElementWithProperties_Properties(), "element", null, 1, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// readable and writable are transient with default literal false, so they are never saved
		// and read false until set.
		initEAttribute(getProperty_Readable(), ecorePackage.getEBoolean(), "readable", "false", 0, 1, Property.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Writable(), ecorePackage.getEBoolean(), "writable", "false", 0, 1, Property.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// requestedValue is a plain String whatever ValueType the property has, matching the
		// String parameter of requestValueUpdate.
		initEAttribute(getProperty_RequestedValue(), ecorePackage.getEString(), "requestedValue", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_RequestedValueTimestamp(), ecorePackage.getELong(), "requestedValueTimestamp", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dataPointConfiguration is a containment with no opposite, so each property owns at most
		// one configuration object.
		initEReference(getProperty_DataPointConfiguration(), this.getDataPointConfiguration(), null, "dataPointConfiguration", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(propertyEClass_ValueType);
		// value is typed by Property's own ValueType parameter and is transient, so current values
		// are not saved with the model.
		initEAttribute(getProperty_Value(), g1, "value", null, 0, 1, Property.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		EOperation getProperty__RequestValueUpdate__String = initEOperation(getProperty__RequestValueUpdate__String(), null, "requestValueUpdate", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getProperty__RequestValueUpdate__String, ecorePackage.getEString(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(getProperty__RequestValueUpdate__String, this.getPropertiesModelException());

		// start takes a DataPointInstantiationStrategy parameter named dataPointFactory and
		// declares two exceptions; addEException calls append, so their order is the declared
		// order.
		EOperation getProperty__Start__DataPointInstantiationStrategy = initEOperation(getProperty__Start__DataPointInstantiationStrategy(), null, "start", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getProperty__Start__DataPointInstantiationStrategy, this.getDataPointInstantiationStrategy(), "dataPointFactory", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(getProperty__Start__DataPointInstantiationStrategy, this.getDataPointConfigurationException());
		addEException(getProperty__Start__DataPointInstantiationStrategy, this.getDataPointInstantiationException());

		initEOperation(getProperty__Stop(), null, "stop", 0, 1, IS_UNIQUE, IS_ORDERED);

		// getWithElementConfiguration returns a required DataPointConfiguration and may throw
		// DataPointConfigurationException.
		EOperation getProperty__GetWithElementConfiguration = initEOperation(getProperty__GetWithElementConfiguration(), this.getDataPointConfiguration(), "getWithElementConfiguration", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(getProperty__GetWithElementConfiguration, this.getDataPointConfigurationException());

		initEClass(numberPropertyEClass, NumberProperty.class, "NumberProperty", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNumberProperty_ValueFriendlyName(), ecorePackage.getEString(), "valueFriendlyName", null, 0, 1, NumberProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(integerPropertyEClass, IntegerProperty.class, "IntegerProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(doublePropertyEClass, DoubleProperty.class, "DoubleProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(booleanPropertyEClass, BooleanProperty.class, "BooleanProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(textPropertyEClass, TextProperty.class, "TextProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(propertyProfileModelEClass, PropertyProfileModel.class, "PropertyProfileModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An upper bound of -1 means unbounded. profiles is a containment list, so the model owns
		// its profiles.
		initEReference(getPropertyProfileModel_Profiles(), this.getPropertyProfile(), null, "profiles", null, 0, -1, PropertyProfileModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// propertyTypes is a containment list of PropertyType<?, ?>, built from two unbounded
		// wildcards, so types of any value kind can be stored together.
		initEReference(getPropertyProfileModel_PropertyTypes(), g1, null, "propertyTypes", null, 0, -1, PropertyProfileModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getProfile takes a required identifier String and returns Optional<PropertyProfile>,
		// attached in the second initEOperation call.
		EOperation getPropertyProfileModel__GetProfile__String = initEOperation(getPropertyProfileModel__GetProfile__String(), null, "getProfile", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getPropertyProfileModel__GetProfile__String, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getOptional());
		g2 = createEGenericType(this.getPropertyProfile());
		g1.getETypeArguments().add(g2);
		initEOperation(getPropertyProfileModel__GetProfile__String, g1);

		// getPropertyType returns Optional<PropertyType<?, ?>>; the two g3 wildcards are the inner
		// type's arguments.
		EOperation getPropertyProfileModel__GetPropertyType__String = initEOperation(getPropertyProfileModel__GetPropertyType__String(), null, "getPropertyType", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getPropertyProfileModel__GetPropertyType__String, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getOptional());
		g2 = createEGenericType(this.getPropertyType());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType();
		g2.getETypeArguments().add(g3);
		g3 = createEGenericType();
		g2.getETypeArguments().add(g3);
		initEOperation(getPropertyProfileModel__GetPropertyType__String, g1);

		initEClass(elementWithNamespaceEClass, ElementWithNamespace.class, "ElementWithNamespace", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElementWithNamespace_Name(), ecorePackage.getEString(), "name", null, 1, 1, ElementWithNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithNamespace_NamespaceURI(), ecorePackage.getEString(), "namespaceURI", "http://syrazo.de", 1, 1, ElementWithNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithNamespace_FriendlyName(), ecorePackage.getEString(), "friendlyName", null, 0, 1, ElementWithNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// identifier is transient, volatile, unchangeable and derived, so nothing stores or sets
		// it. By the get text in createGenModelAnnotations it is namespaceURI, '#', name:
		// namespace "ns" with name "temp" gives "ns#temp". PropertyProfile.attributeTypes uses it
		// as its key.
		initEAttribute(getElementWithNamespace_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, ElementWithNamespace.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		EOperation getElementWithNamespace__SetNewFriendlyName__String = initEOperation(getElementWithNamespace__SetNewFriendlyName__String(), null, "setNewFriendlyName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getElementWithNamespace__SetNewFriendlyName__String, ecorePackage.getEString(), "newFriendlyName", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(profileElementEClass, ProfileElement.class, "ProfileElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProfileElement_Vendor(), ecorePackage.getEString(), "vendor", null, 1, 1, ProfileElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfileElement_Description(), ecorePackage.getEString(), "description", null, 0, 1, ProfileElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfileElement_GraphicalSymbolURI(), ecorePackage.getEString(), "graphicalSymbolURI", null, 0, 1, ProfileElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(profileElementEClass_D);
		// dictionaries is typed by ProfileElement's D, so the element type of this containment
		// list is chosen per subclass.
		initEReference(getProfileElement_Dictionaries(), g1, null, "dictionaries", null, 0, -1, ProfileElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Declares languageCode as the key of entries in dictionaries; D's bound guarantees every
		// possible element type has that attribute.
		getProfileElement_Dictionaries().getEKeys().add(this.getElementDictionary_LanguageCode());

		initEClass(propertyProfileEClass, PropertyProfile.class, "PropertyProfile", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// mandatoryPropertyTypes is a cross-reference, not a containment, with mandatoryIn as
		// opposite; it resolves proxies, so the referenced types may live in another resource.
		// optionalPropertyTypes follows the same pattern.
		initEReference(getPropertyProfile_MandatoryPropertyTypes(), g1, this.getPropertyType_MandatoryIn(), "mandatoryPropertyTypes", null, 0, -1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEReference(getPropertyProfile_OptionalPropertyTypes(), g1, this.getPropertyType_OptionalIn(), "optionalPropertyTypes", null, 0, -1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parents and children are declared as each other's opposite, so adding a parent to one
		// profile adds that profile to the parent's children.
		initEReference(getPropertyProfile_Parents(), this.getPropertyProfile(), this.getPropertyProfile_Children(), "parents", null, 0, -1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyProfile_Children(), this.getPropertyProfile(), this.getPropertyProfile_Parents(), "children", null, 0, -1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// primaryProperty is an optional single cross-reference to a PropertyType<?, ?> with no
		// opposite.
		initEReference(getPropertyProfile_PrimaryProperty(), g1, null, "primaryProperty", null, 0, 1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// graphicalSymbol is a containment, so each profile owns at most one resolver, unlike the
		// cross-references above it.
		initEReference(getPropertyProfile_GraphicalSymbol(), this.getGraphicalSymbolResolver(), null, "graphicalSymbol", null, 0, 1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEReference(getPropertyProfile_AttributeTypes(), g1, null, "attributeTypes", null, 0, -1, PropertyProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Keys attributeTypes by the derived identifier of the referenced types.
		getPropertyProfile_AttributeTypes().getEKeys().add(this.getElementWithNamespace_Identifier());

		// The four getAll operations return lists (upper bound -1) of PropertyType<?, ?>, each
		// type built fresh since generic types cannot be shared.
		EOperation getPropertyProfile__GetAllPropertyTypes = initEOperation(getPropertyProfile__GetAllPropertyTypes(), null, "getAllPropertyTypes", 0, -1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(getPropertyProfile__GetAllPropertyTypes, g1);

		EOperation getPropertyProfile__GetAllMandatoryPropertyTypes = initEOperation(getPropertyProfile__GetAllMandatoryPropertyTypes(), null, "getAllMandatoryPropertyTypes", 0, -1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(getPropertyProfile__GetAllMandatoryPropertyTypes, g1);

		EOperation getPropertyProfile__GetAllOptionalPropertyTypes = initEOperation(getPropertyProfile__GetAllOptionalPropertyTypes(), null, "getAllOptionalPropertyTypes", 0, -1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(getPropertyProfile__GetAllOptionalPropertyTypes, g1);

		EOperation getPropertyProfile__GetAllAttributeTypes = initEOperation(getPropertyProfile__GetAllAttributeTypes(), null, "getAllAttributeTypes", 0, -1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(getPropertyProfile__GetAllAttributeTypes, g1);

		initEClass(propertyTypeEClass, PropertyType.class, "PropertyType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPropertyType_MandatoryIn(), this.getPropertyProfile(), this.getPropertyProfile_MandatoryPropertyTypes(), "mandatoryIn", null, 0, -1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyType_OptionalIn(), this.getPropertyProfile(), this.getPropertyProfile_OptionalPropertyTypes(), "optionalIn", null, 0, -1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// writable is a required primitive boolean with no default literal.
		initEAttribute(getPropertyType_Writable(), ecorePackage.getEBoolean(), "writable", null, 1, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// friendlyNameNull has the default literal Unknown.
		initEAttribute(getPropertyType_FriendlyNameNull(), ecorePackage.getEString(), "friendlyNameNull", "Unknown", 0, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// createProperty returns Property<ValueType, T> with the type's own parameters, so an
		// IntegerPropertyType yields a Property<Integer, IntTimeSeries>.
		EOperation getPropertyType__CreateProperty = initEOperation(getPropertyType__CreateProperty(), null, "createProperty", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType(propertyTypeEClass_ValueType);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(propertyTypeEClass_T);
		g1.getETypeArguments().add(g2);
		initEOperation(getPropertyType__CreateProperty, g1);

		// validate takes a value of ValueType, returns nothing and signals a rejected value by
		// declaring IllegalValueException.
		EOperation getPropertyType__Validate__Object = initEOperation(getPropertyType__Validate__Object(), null, "validate", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(propertyTypeEClass_ValueType);
		addEParameter(getPropertyType__Validate__Object, g1, "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(getPropertyType__Validate__Object, this.getIllegalValueException());

		EOperation getPropertyType__Accept__PropertyTypeVisitor = initEOperation(getPropertyType__Accept__PropertyTypeVisitor(), null, "accept", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getPropertyType__Accept__PropertyTypeVisitor, this.getPropertyTypeVisitor(), "visitor", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(booleanPropertyTypeEClass, BooleanPropertyType.class, "BooleanPropertyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBooleanPropertyType_FriendlyNameTrue(), ecorePackage.getEString(), "friendlyNameTrue", null, 0, 1, BooleanPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBooleanPropertyType_FriendlyNameFalse(), ecorePackage.getEString(), "friendlyNameFalse", null, 0, 1, BooleanPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(numberPropertyTypeEClass, NumberPropertyType.class, "NumberPropertyType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNumberPropertyType_Unit(), this.getValueUnit(), "unit", null, 0, 1, NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// valueStep is a primitive double, while minimumValue and maximumValue use the boxed
		// Double so that either limit can be absent (null).
		initEAttribute(getNumberPropertyType_ValueStep(), ecorePackage.getEDouble(), "valueStep", null, 0, 1, NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNumberPropertyType_MinimumValue(), ecorePackage.getEDoubleObject(), "minimumValue", null, 0, 1, NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNumberPropertyType_MaximumValue(), ecorePackage.getEDoubleObject(), "maximumValue", null, 0, 1, NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// friendlyNameRanges is a containment list of NamedNumberRange, keyed by the range name.
		initEReference(getNumberPropertyType_FriendlyNameRanges(), this.getNamedNumberRange(), null, "friendlyNameRanges", null, 0, -1, NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getNumberPropertyType_FriendlyNameRanges().getEKeys().add(this.getNamedNumberRange_Name());
		// recommendedValueScale is required (1..1) and typed by the Scale enum.
		initEAttribute(getNumberPropertyType_RecommendedValueScale(), this.getScale(), "recommendedValueScale", null, 1, 1, NumberPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getFriendlyName takes a value of type N with lower bound 0, so null is an accepted
		// argument.
		EOperation getNumberPropertyType__GetFriendlyName__Number = initEOperation(getNumberPropertyType__GetFriendlyName__Number(), ecorePackage.getEString(), "getFriendlyName", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(numberPropertyTypeEClass_N);
		addEParameter(getNumberPropertyType__GetFriendlyName__Number, g1, "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(integerPropertyTypeEClass, IntegerPropertyType.class, "IntegerPropertyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(doublePropertyTypeEClass, DoublePropertyType.class, "DoublePropertyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// decimalPlaces is a required short whose default literal is 3.
		initEAttribute(getDoublePropertyType_DecimalPlaces(), ecorePackage.getEShort(), "decimalPlaces", "3", 1, 1, DoublePropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(textPropertyTypeEClass, TextPropertyType.class, "TextPropertyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTextPropertyType_RegExp(), ecorePackage.getEString(), "regExp", null, 0, 1, TextPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(enumerationTextPropertyTypeEClass, EnumerationTextPropertyType.class, "EnumerationTextPropertyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// valueLiterals is a many-valued String attribute with the unique flag set.
		initEAttribute(getEnumerationTextPropertyType_ValueLiterals(), ecorePackage.getEString(), "valueLiterals", null, 0, -1, EnumerationTextPropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementWithPropertiesEClass, ElementWithProperties.class, "ElementWithProperties", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// properties and attributes are containment lists of Property<?, ?> and Attribute<?, ?>,
		// each the opposite of the element reference on the contained side.
		initEReference(getElementWithProperties_Properties(), g1, this.getProperty_Element(), "properties", null, 0, -1, ElementWithProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(this.getAttribute());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEReference(getElementWithProperties_Attributes(), g1, this.getAttribute_Element(), "attributes", null, 0, -1, ElementWithProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// graphicalSymbolURI is transient and derived yet has bounds 1..1.
		initEAttribute(getElementWithProperties_GraphicalSymbolURI(), ecorePackage.getEString(), "graphicalSymbolURI", null, 1, 1, ElementWithProperties.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// started is transient with default false, so a reloaded element reads as not started.
		initEAttribute(getElementWithProperties_Started(), ecorePackage.getEBoolean(), "started", "false", 1, 1, ElementWithProperties.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithProperties_DriverIdentifier(), ecorePackage.getEString(), "driverIdentifier", null, 1, 1, ElementWithProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithProperties_TypeNamespaceURI(), ecorePackage.getEString(), "typeNamespaceURI", "http://syrazo.de", 1, 1, ElementWithProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithProperties_TypeName(), ecorePackage.getEString(), "typeName", null, 1, 1, ElementWithProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dataPointConfiguration is a containment list of string pairs keyed by their key
		// attribute.
		initEReference(getElementWithProperties_DataPointConfiguration(), this.getEStringToEStringMap(), null, "dataPointConfiguration", null, 0, -1, ElementWithProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getElementWithProperties_DataPointConfiguration().getEKeys().add(this.getEStringToEStringMap_Key());

		EOperation getElementWithProperties__GetProperty__PropertyType = initEOperation(getElementWithProperties__GetProperty__PropertyType(), null, "getProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		// getProperty declares its own ValueType and T (t1, t2), separate from any class
		// parameter, with T bounded by TimeSeries<?>. The parameter PropertyType<ValueType, T> and
		// the result Property<ValueType, T> share them, so passing an IntegerPropertyType yields a
		// Property<Integer, IntTimeSeries>.
		ETypeParameter t1 = addETypeParameter(getElementWithProperties__GetProperty__PropertyType, "ValueType");
		ETypeParameter t2 = addETypeParameter(getElementWithProperties__GetProperty__PropertyType, "T");
		g1 = createEGenericType(this.getTimeSeries());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		t2.getEBounds().add(g1);

		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(t1);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(t2);
		g1.getETypeArguments().add(g2);
		addEParameter(getElementWithProperties__GetProperty__PropertyType, g1, "propertyType", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getProperty());
		g2 = createEGenericType(t1);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(t2);
		g1.getETypeArguments().add(g2);
		initEOperation(getElementWithProperties__GetProperty__PropertyType, g1);

		EOperation getElementWithProperties__GetAttribute__PropertyType = initEOperation(getElementWithProperties__GetAttribute__PropertyType(), null, "getAttribute", 0, 1, IS_UNIQUE, IS_ORDERED);
		// getAttribute repeats the pattern with fresh t1 and t2, tying an Attribute result to the
		// PropertyType argument.
		t1 = addETypeParameter(getElementWithProperties__GetAttribute__PropertyType, "ValueType");
		t2 = addETypeParameter(getElementWithProperties__GetAttribute__PropertyType, "T");
		g1 = createEGenericType(this.getTimeSeries());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		t2.getEBounds().add(g1);

		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType(t1);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(t2);
		g1.getETypeArguments().add(g2);
		addEParameter(getElementWithProperties__GetAttribute__PropertyType, g1, "propertyType", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getAttribute());
		g2 = createEGenericType(t1);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(t2);
		g1.getETypeArguments().add(g2);
		initEOperation(getElementWithProperties__GetAttribute__PropertyType, g1);

		// start on the element has the same parameter and declared exceptions as Property.start.
		EOperation getElementWithProperties__Start__DataPointInstantiationStrategy = initEOperation(getElementWithProperties__Start__DataPointInstantiationStrategy(), null, "start", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getElementWithProperties__Start__DataPointInstantiationStrategy, this.getDataPointInstantiationStrategy(), "dataPointFactory", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(getElementWithProperties__Start__DataPointInstantiationStrategy, this.getDataPointConfigurationException());
		addEException(getElementWithProperties__Start__DataPointInstantiationStrategy, this.getDataPointInstantiationException());

		initEOperation(getElementWithProperties__Stop(), null, "stop", 0, 1, IS_UNIQUE, IS_ORDERED);

		// getPropertyByIdentifier returns Optional<Property<?, ?>>; the lookup key is a String, so
		// the value types cannot be inferred.
		EOperation getElementWithProperties__GetPropertyByIdentifier__String = initEOperation(getElementWithProperties__GetPropertyByIdentifier__String(), null, "getPropertyByIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getElementWithProperties__GetPropertyByIdentifier__String, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getOptional());
		g2 = createEGenericType(this.getProperty());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType();
		g2.getETypeArguments().add(g3);
		g3 = createEGenericType();
		g2.getETypeArguments().add(g3);
		initEOperation(getElementWithProperties__GetPropertyByIdentifier__String, g1);

		EOperation getElementWithProperties__GetAttributeByIdentifier__String = initEOperation(getElementWithProperties__GetAttributeByIdentifier__String(), null, "getAttributeByIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getElementWithProperties__GetAttributeByIdentifier__String, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getOptional());
		g2 = createEGenericType(this.getAttribute());
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType();
		g2.getETypeArguments().add(g3);
		g3 = createEGenericType();
		g2.getETypeArguments().add(g3);
		initEOperation(getElementWithProperties__GetAttributeByIdentifier__String, g1);

		// getProfile is required and returns the PropertyProfile directly, without Optional.
		initEOperation(getElementWithProperties__GetProfile(), this.getPropertyProfile(), "getProfile", 1, 1, IS_UNIQUE, IS_ORDERED);

		// hasPropertyOfType and hasAttributeOfType take any PropertyType<?, ?> and return a
		// required primitive boolean.
		EOperation getElementWithProperties__HasPropertyOfType__PropertyType = initEOperation(getElementWithProperties__HasPropertyOfType__PropertyType(), ecorePackage.getEBoolean(), "hasPropertyOfType", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		addEParameter(getElementWithProperties__HasPropertyOfType__PropertyType, g1, "type", 1, 1, IS_UNIQUE, IS_ORDERED);

		EOperation getElementWithProperties__HasAttributeOfType__PropertyType = initEOperation(getElementWithProperties__HasAttributeOfType__PropertyType(), ecorePackage.getEBoolean(), "hasAttributeOfType", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		addEParameter(getElementWithProperties__HasAttributeOfType__PropertyType, g1, "type", 1, 1, IS_UNIQUE, IS_ORDERED);

		EOperation getElementWithProperties__Accept__FieldVisitor = initEOperation(getElementWithProperties__Accept__FieldVisitor(), null, "accept", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getElementWithProperties__Accept__FieldVisitor, this.getFieldVisitor(), "visitor", 1, 1, IS_UNIQUE, IS_ORDERED);

		// setAttributeValue takes the attribute type identifier and the new value as text, in that
		// order, and declares PropertiesModelException.
		EOperation getElementWithProperties__SetAttributeValue__String_String = initEOperation(getElementWithProperties__SetAttributeValue__String_String(), null, "setAttributeValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getElementWithProperties__SetAttributeValue__String_String, ecorePackage.getEString(), "attributeTypeIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getElementWithProperties__SetAttributeValue__String_String, ecorePackage.getEString(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(getElementWithProperties__SetAttributeValue__String_String, this.getPropertiesModelException());

		initEClass(namedNumberRangeEClass, NamedNumberRange.class, "NamedNumberRange", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// start and end are required primitive doubles. By the isInRange body, start 0 and end 10
		// include 0 and 9.99 but exclude 10.
		initEAttribute(getNamedNumberRange_Start(), ecorePackage.getEDouble(), "start", null, 1, 1, NamedNumberRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNamedNumberRange_End(), ecorePackage.getEDouble(), "end", null, 1, 1, NamedNumberRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNamedNumberRange_Name(), ecorePackage.getEString(), "name", null, 1, 1, NamedNumberRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		EOperation getNamedNumberRange__IsInRange__Number = initEOperation(getNamedNumberRange__IsInRange__Number(), ecorePackage.getEBoolean(), "isInRange", 1, 1, IS_UNIQUE, IS_ORDERED);
		// isInRange takes a required Number, so integer and double values can both be tested.
		addEParameter(getNamedNumberRange__IsInRange__Number, this.getNumber(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(graphicalSymbolResolverEClass, GraphicalSymbolResolver.class, "GraphicalSymbolResolver", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		EOperation getGraphicalSymbolResolver__GetSymbolURI__ElementWithProperties = initEOperation(getGraphicalSymbolResolver__GetSymbolURI__ElementWithProperties(), ecorePackage.getEString(), "getSymbolURI", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getGraphicalSymbolResolver__GetSymbolURI__ElementWithProperties, this.getElementWithProperties(), "element", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(constantSymbolResolverEClass, ConstantSymbolResolver.class, "ConstantSymbolResolver", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConstantSymbolResolver_SymbolURI(), ecorePackage.getEString(), "symbolURI", null, 1, 1, ConstantSymbolResolver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dynamicSymbolResolverEClass, DynamicSymbolResolver.class, "DynamicSymbolResolver", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// DynamicSymbolResolver contains its symbol conditions and needs a defaultSymbolURI.
		initEReference(getDynamicSymbolResolver_SymbolConditions(), this.getSymbolCondition(), null, "symbolConditions", null, 0, -1, DynamicSymbolResolver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDynamicSymbolResolver_DefaultSymbolURI(), ecorePackage.getEString(), "defaultSymbolURI", null, 1, 1, DynamicSymbolResolver.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(symbolConditionEClass, SymbolCondition.class, "SymbolCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// condition is a required containment, so each SymbolCondition owns exactly one condition
		// tree.
		initEReference(getSymbolCondition_Condition(), this.getPropertyProfileCondition(), null, "condition", null, 1, 1, SymbolCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSymbolCondition_SymbolURI(), ecorePackage.getEString(), "symbolURI", null, 1, 1, SymbolCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation getSymbolCondition__GetSymbolURI__ElementWithProperties = initEOperation(getSymbolCondition__GetSymbolURI__ElementWithProperties(), ecorePackage.getEString(), "getSymbolURI", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getSymbolCondition__GetSymbolURI__ElementWithProperties, this.getElementWithProperties(), "element", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(propertyProfileConditionEClass, PropertyProfileCondition.class, "PropertyProfileCondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyProfileCondition_Description(), ecorePackage.getEString(), "description", null, 1, 1, PropertyProfileCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// evaluate returns Optional<Boolean>, boxed because type arguments cannot be primitive.
		EOperation getPropertyProfileCondition__Evaluate__ElementWithProperties = initEOperation(getPropertyProfileCondition__Evaluate__ElementWithProperties(), null, "evaluate", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(getPropertyProfileCondition__Evaluate__ElementWithProperties, this.getElementWithProperties(), "element", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getOptional());
		g2 = createEGenericType(ecorePackage.getEBooleanObject());
		g1.getETypeArguments().add(g2);
		initEOperation(getPropertyProfileCondition__Evaluate__ElementWithProperties, g1);

		initEClass(logicalOperationEClass, LogicalOperation.class, "LogicalOperation", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// arguments is a containment list with lower bound 0, so an And or Or may hold no
		// arguments at all.
		initEReference(getLogicalOperation_Arguments(), this.getPropertyProfileCondition(), null, "arguments", null, 0, -1, LogicalOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(notEClass, Not.class, "Not", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Not contains exactly one argument (1..1).
		initEReference(getNot_Argument(), this.getPropertyProfileCondition(), null, "argument", null, 1, 1, Not.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(andEClass, And.class, "And", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(orEClass, Or.class, "Or", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(propertyValueConditionEClass, PropertyValueCondition.class, "PropertyValueCondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = createEGenericType(propertyValueConditionEClass_P);
		// propertyType is typed by the class's P parameter; it is a required cross-reference that
		// resolves proxies, not a containment.
		initEReference(getPropertyValueCondition_PropertyType(), g1, null, "propertyType", null, 1, 1, PropertyValueCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(numberPropertyValueConditionEClass, NumberPropertyValueCondition.class, "NumberPropertyValueCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// operator is typed by the NumericalOperator enum and compared against the primitive
		// double valueToCompare.
		initEAttribute(getNumberPropertyValueCondition_Operator(), this.getNumericalOperator(), "operator", null, 1, 1, NumberPropertyValueCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNumberPropertyValueCondition_ValueToCompare(), ecorePackage.getEDouble(), "valueToCompare", null, 1, 1, NumberPropertyValueCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(booleanPropertyValueConditionEClass, BooleanPropertyValueCondition.class, "BooleanPropertyValueCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(textPropertyValueConditionEClass, TextPropertyValueCondition.class, "TextPropertyValueCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTextPropertyValueCondition_ExpectedExpression(), ecorePackage.getEString(), "expectedExpression", null, 1, 1, TextPropertyValueCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementDictionaryEClass, ElementDictionary.class, "ElementDictionary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElementDictionary_LanguageCode(), ecorePackage.getEString(), "languageCode", null, 1, 1, ElementDictionary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementDictionary_FriendlyName(), ecorePackage.getEString(), "friendlyName", null, 1, 1, ElementDictionary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyTypeDictionaryEClass, PropertyTypeDictionary.class, "PropertyTypeDictionary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// nullValueFriendlyName is required and has the default literal Unknown, the same default
		// as PropertyType.friendlyNameNull.
		initEAttribute(getPropertyTypeDictionary_NullValueFriendlyName(), ecorePackage.getEString(), "nullValueFriendlyName", "Unknown", 1, 1, PropertyTypeDictionary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyTypeDictionary_ValueEntries(), this.getEStringToEStringMap(), null, "valueEntries", null, 0, -1, PropertyTypeDictionary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getPropertyTypeDictionary_ValueEntries().getEKeys().add(this.getEStringToEStringMap_Key());

		// Bound to Map.Entry with the generated-instance flag off, so instances are EMF map
		// entries and references typed by this class behave as maps keyed by key. Both key and
		// value are required Strings.
		initEClass(eStringToEStringMapEClass, Map.Entry.class, "EStringToEStringMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToEStringMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEStringToEStringMap_Value(), ecorePackage.getEString(), "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(situationTypeEClass, SituationType.class, "SituationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(situationProfileEClass, SituationProfile.class, "SituationProfile", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// situations is a many-valued String list, and defaultSituation is an optional single
		// String.
		initEAttribute(getSituationProfile_Situations(), ecorePackage.getEString(), "situations", null, 0, -1, SituationProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSituationProfile_DefaultSituation(), ecorePackage.getEString(), "defaultSituation", null, 0, 1, SituationProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(situationProfileModelEClass, SituationProfileModel.class, "SituationProfileModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both lists are containments, so the model owns its situation profiles and situation
		// types.
		initEReference(getSituationProfileModel_SituationProfiles(), this.getSituationProfile(), null, "situationProfiles", null, 0, -1, SituationProfileModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSituationProfileModel_SituationTypes(), this.getSituationType(), null, "situationTypes", null, 0, -1, SituationProfileModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataPointConfigurationEClass, DataPointConfiguration.class, "DataPointConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// configuration is a string map keyed by key.
		initEReference(getDataPointConfiguration_Configuration(), this.getEStringToEStringMap(), null, "configuration", null, 0, -1, DataPointConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getDataPointConfiguration_Configuration().getEKeys().add(this.getEStringToEStringMap_Key());
		initEAttribute(getDataPointConfiguration_DataPointType(), ecorePackage.getEString(), "dataPointType", null, 1, 1, DataPointConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// internal is a required boolean whose default literal is false.
		initEAttribute(getDataPointConfiguration_Internal(), ecorePackage.getEBoolean(), "internal", "false", 1, 1, DataPointConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(valueUnitEEnum, ValueUnit.class, "ValueUnit");
		// Literals are appended in this order, and createGenModelAnnotations addresses some by
		// position: MILLIMETER_PER_HOUR is at 26, PERCENTAGE_PER_SECOND at 31, and the four
		// reactive-power literals at 44 to 47. Inserting a literal before any of them moves those
		// annotations onto other literals.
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
		addEEnumLiteral(valueUnitEEnum, ValueUnit.KELVIN);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.MILLIMETERS_PER_SQUARE_METER_PER_HOUR);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.MILLIMETER);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.CENTIMETER);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.DECIBEL_MILLIWATT);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.SQUARE_CENTIMETER);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.CUBIC_CENTIMETER);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.MICRO_METRE);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.GRAM);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.MICRO_GRAM);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.GRAM_PER_SQUARE_METER);
		addEEnumLiteral(valueUnitEEnum, ValueUnit.MICRO_GRAM_PER_CUBIC_METER);

		initEEnum(scaleEEnum, Scale.class, "Scale");
		// Scale has two literals, LINEAR at position 0 and LOGARITHMIC at 1.
		addEEnumLiteral(scaleEEnum, Scale.LINEAR);
		addEEnumLiteral(scaleEEnum, Scale.LOGARITHMIC);

		initEEnum(numericalOperatorEEnum, NumericalOperator.class, "NumericalOperator");
		// NumericalOperator's six literals cover equality, inequality and the four ordered
		// comparisons used by NumberPropertyValueCondition.operator.
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.EQUAL);
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.NOT_EQUAL);
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.GREATER_THAN);
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.GREATER_THAN_EQUAL);
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.LESS_THAN);
		addEEnumLiteral(numericalOperatorEEnum, NumericalOperator.LESS_THAN_EQUAL);

		// Initialize data types
		initEDataType(numberEDataType, Number.class, "Number", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Each data type wraps an existing Java class with the generated-instance flag off, so no
		// interface is produced for it; all are flagged serializable.
		initEDataType(illegalValueExceptionEDataType, IllegalValueException.class, "IllegalValueException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(propertiesModelExceptionEDataType, PropertiesModelException.class, "PropertiesModelException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dataPointEDataType, DataPoint.class, "DataPoint", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dataPointInstantiationStrategyEDataType, DataPointInstantiationStrategy.class, "DataPointInstantiationStrategy", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dataPointInstantiationExceptionEDataType, DataPointInstantiationException.class, "DataPointInstantiationException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dataPointConfigurationExceptionEDataType, DataPointConfigurationException.class, "DataPointConfigurationException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Optional is tied to the raw class; its T parameter was added at the start of the method
		// so that uses such as Optional<PropertyProfile> can supply an argument.
		initEDataType(optionalEDataType, Optional.class, "Optional", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(propertyTypeVisitorEDataType, PropertyTypeVisitor.class, "PropertyTypeVisitor", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(fieldVisitorEDataType, FieldVisitor.class, "FieldVisitor", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(timeSeriesEDataType, TimeSeries.class, "TimeSeries", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// The four specialized time series are nested classes of TimeSeries; they are the types
		// fixed as T by the Boolean, String, Double and Integer attributes, properties and
		// property types.
		initEDataType(booleanTimeSeriesEDataType, TimeSeries.BooleanTimeSeries.class, "BooleanTimeSeries", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(stringTimeSeriesEDataType, TimeSeries.StringTimeSeries.class, "StringTimeSeries", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(doubleTimeSeriesEDataType, TimeSeries.DoubleTimeSeries.class, "DoubleTimeSeries", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(intTimeSeriesEDataType, TimeSeries.IntTimeSeries.class, "IntTimeSeries", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dataEntryEDataType, DataEntries.DataEntry.class, "DataEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(fieldTimeSeriesProviderEDataType, FieldTimeSeriesProvider.class, "FieldTimeSeriesProvider", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.syrazo.de/models/Properties-2.0.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/GenModel
		createGenModelAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
	 */
	protected void createGenModelAnnotations() {
		// All annotations share this GenModel source key. Each call attaches details, given as
		// alternating key and value strings, to one model element: documentation holds descriptive
		// text, while body and get hold Java text for an operation body or a feature getter.
		String source = "http://www.eclipse.org/emf/2002/GenModel";
		addAnnotation
		  (this,
		   source,
		   new String[] {
			 "documentation", "The Properties metamodel enables the definition of properties connected to sensor and actor proxy elements. The sensors determine the value of the associated properties. The actors make it possible to set a new value to a property. The properties can be used in other models to connect their elements with external sensors (SensorWrapper) and actors (ActorWrapper)."
		   });
		addAnnotation
		  (getField__GetType(),
		   source,
		   new String[] {
			 "documentation", "Returns the type definition of this field."
		   });
		addAnnotation
		  (getField__GetTypeOption(),
		   source,
		   new String[] {
			 "documentation", "Returns the type definition of this field."
		   });
		addAnnotation
		  (getField__HasTypeIdentifier__String(),
		   source,
		   new String[] {
			 "documentation", "Checks if the type of this field has the given identifier."
		   });
		// Parameter annotations are reached by position in the operation's parameter list;
		// identifier is hasTypeIdentifier's only parameter, so it is at index 0.
		addAnnotation
		  (getField__HasTypeIdentifier__String().getEParameters().get(0),
		   source,
		   new String[] {
			 "documentation", "type identifier to check, {code null} disallowed"
		   });
		addAnnotation
		  (getField__GetTimeSeries(),
		   source,
		   new String[] {
			 "documentation", "Returns the time series holding the historical values of this property."
		   });
		addAnnotation
		  (getField_Timestamp(),
		   source,
		   new String[] {
			 "documentation", "Time of the last modification of the value of this field, expressed in milliseconds since epoch."
		   });
		addAnnotation
		  (getField_Name(),
		   source,
		   new String[] {
			 "documentation", "Name of this field, derived from its type."
		   });
		addAnnotation
		  (getField_NamespaceURI(),
		   source,
		   new String[] {
			 "documentation", "Namespace URI of this field, derived from its type."
		   });
		addAnnotation
		  (getDoubleAttribute_ValueFriendlyName(),
		   source,
		   new String[] {
			 "documentation", "Textual, user-friendly description of the current value of the property. {@code null} if no friendly name is available."
		   });
		addAnnotation
		  (getIntegerAttribute_ValueFriendlyName(),
		   source,
		   new String[] {
			 "documentation", "Textual, user-friendly description of the current value of the property. {@code null} if no friendly name is available."
		   });
		addAnnotation
		  (propertyEClass,
		   source,
		   new String[] {
			 "documentation", "A Property represents a value. A property can be connected with a sensor and an actor data point. The sensor data point determines the value of the property. The actor data point is used to set a new value of the property. Usually the same data point is used as the sensor and actor data point of the property but in some cases a separation makes sense. If the value of the property should change, requestValueUpdate must be called. Each property has a type, which defines the semantics of the property and what values the property can have."
		   });
		addAnnotation
		  (getProperty__RequestValueUpdate__String(),
		   source,
		   new String[] {
			 "documentation", "This method should be used in order to update the value of a property. If the property is writable, this operation resolves the actor data point of the property and writes the value to the data point."
		   });
		addAnnotation
		  (getProperty__RequestValueUpdate__String().getEParameters().get(0),
		   source,
		   new String[] {
			 "documentation", "New value to set in the property"
		   });
		addAnnotation
		  (getProperty__Start__DataPointInstantiationStrategy(),
		   source,
		   new String[] {
			 "documentation", "Starts this property."
		   });
		addAnnotation
		  (getProperty__Start__DataPointInstantiationStrategy().getEParameters().get(0),
		   source,
		   new String[] {
			 "documentation", "Used to instantatiate the data point of this property."
		   });
		addAnnotation
		  (getProperty__Stop(),
		   source,
		   new String[] {
			 "documentation", "Stops this property and disposes its data point."
		   });
		addAnnotation
		  (getProperty__GetWithElementConfiguration(),
		   source,
		   new String[] {
			 "documentation", "Returns the data point configuration of this property meged with the configuration entries of the element."
		   });
		addAnnotation
		  (getProperty_Readable(),
		   source,
		   new String[] {
			 "documentation", "Determines whether this property is readable. A property is considered readable if its sensor data point has been resolved and works."
		   });
		addAnnotation
		  (getProperty_Writable(),
		   source,
		   new String[] {
			 "documentation", "Determines whether this property is writable (that means its value can be modified by calling requestValueUpdate). A property is considered writable if its type defines the property as such and if the actor data point has been resolved successfully."
		   });
		addAnnotation
		  (getProperty_RequestedValue(),
		   source,
		   new String[] {
			 "documentation", "Stores the last requested value for this property. The 'requestedValue' is set by 'requestValueUpdate' before the actor data point of the property is called. It is possible that the data point will take some time or even fail to set the requested value, so the 'requestedValue' may differ from 'value'. However, usually the data points work fast and the 'value' becomes equal to 'requestedValue' shortly after 'requestedValue' is set."
		   });
		addAnnotation
		  (getProperty_RequestedValueTimestamp(),
		   source,
		   new String[] {
			 "documentation", "Stores the timestamp of the 'requestedValue' of this property in milliseconds since epoch. The 'requestedValue' is set by 'requestValueUpdate' before it is written into the actor data point of the property. It is possible that the data point will take some time to process the value or even fail to do it, so the 'requestedValueTimestamp' may differ from 'timestamp'. Using 'requestedValueTimestamp' and 'timestamp'it is possible to calculate the time the data point needed to set the requested value."
		   });
		addAnnotation
		  (getProperty_DataPointConfiguration(),
		   source,
		   new String[] {
			 "documentation", "Holds the configuration of the data point of this property."
		   });
		addAnnotation
		  (getProperty_Value(),
		   source,
		   new String[] {
			 "documentation", "Current value of the property."
		   });
		addAnnotation
		  (numberPropertyEClass,
		   source,
		   new String[] {
			 "documentation", "A property holding a numeric value."
		   });
		addAnnotation
		  (getNumberProperty_ValueFriendlyName(),
		   source,
		   new String[] {
			 "documentation", "Textual, user-friendly description of the current value of the property. {@code null} if no friendly name is available."
		   });
		addAnnotation
		  (integerPropertyEClass,
		   source,
		   new String[] {
			 "documentation", "A property holding an integer value."
		   });
		addAnnotation
		  (doublePropertyEClass,
		   source,
		   new String[] {
			 "documentation", "A property holding a double value."
		   });
		addAnnotation
		  (booleanPropertyEClass,
		   source,
		   new String[] {
			 "documentation", "A property holding a boolean ('true'/'false') value."
		   });
		addAnnotation
		  (textPropertyEClass,
		   source,
		   new String[] {
			 "documentation", "A property holding a text value."
		   });
		addAnnotation
		  (propertyProfileModelEClass,
		   source,
		   new String[] {
			 "documentation", "The property profile model holds property profiles and property types."
		   });
		addAnnotation
		  (getPropertyProfileModel_Profiles(),
		   source,
		   new String[] {
			 "documentation", "Property profiles of this model."
		   });
		addAnnotation
		  (getPropertyProfileModel_PropertyTypes(),
		   source,
		   new String[] {
			 "documentation", "Property types of this model."
		   });
		addAnnotation
		  (elementWithNamespaceEClass,
		   source,
		   new String[] {
			 "documentation", "General type of elements uniquely identifiable with a namespace URI and a name"
		   });
		// The body text makes setNewFriendlyName a plain delegate to the friendlyName setter.
		addAnnotation
		  (getElementWithNamespace__SetNewFriendlyName__String(),
		   source,
		   new String[] {
			 "documentation", "Sets a new friendlyName value",
			 "body", "setFriendlyName(newFriendlyName);"
		   });
		addAnnotation
		  (getElementWithNamespace_Name(),
		   source,
		   new String[] {
			 "documentation", "name of this element, must be unique within its namespace"
		   });
		addAnnotation
		  (getElementWithNamespace_NamespaceURI(),
		   source,
		   new String[] {
			 "documentation", "namespace URI of this elements, should point to the origin of this element"
		   });
		addAnnotation
		  (getElementWithNamespace_FriendlyName(),
		   source,
		   new String[] {
			 "documentation", "user-friendly name of this element"
		   });
		// The get text formats namespaceURI and name with '#' between them; since %s prints null
		// as the word null, a missing name yields an identifier ending in "#null".
		addAnnotation
		  (getElementWithNamespace_Identifier(),
		   source,
		   new String[] {
			 "documentation", "Holds a unique identifier of this element, composed of its namespace URI and name.",
			 "get", "return String.format(\"%s#%s\", getNamespaceURI(), getName());"
		   });
		addAnnotation
		  (profileElementEClass,
		   source,
		   new String[] {
			 "documentation", "Describes an element of a profile definition"
		   });
		addAnnotation
		  (getProfileElement_Vendor(),
		   source,
		   new String[] {
			 "documentation", "name of this element's vendor"
		   });
		addAnnotation
		  (getProfileElement_Description(),
		   source,
		   new String[] {
			 "documentation", "description of this element"
		   });
		addAnnotation
		  (getProfileElement_GraphicalSymbolURI(),
		   source,
		   new String[] {
			 "documentation", "absolute URL to the graphical symbol of this element"
		   });
		addAnnotation
		  (propertyProfileEClass,
		   source,
		   new String[] {
			 "documentation", "A property profile defines a set of mandatory and optional property types for elements conforming to this profile. Profiles can extend other, parent profiles."
		   });
		addAnnotation
		  (getPropertyProfile__GetAllPropertyTypes(),
		   source,
		   new String[] {
			 "documentation", "Returns all property types (both mandatory and optional) of this profile and all its parents."
		   });
		addAnnotation
		  (getPropertyProfile__GetAllMandatoryPropertyTypes(),
		   source,
		   new String[] {
			 "documentation", "Returns all mandatory property types of this profile and all its parents."
		   });
		addAnnotation
		  (getPropertyProfile__GetAllOptionalPropertyTypes(),
		   source,
		   new String[] {
			 "documentation", "Returns all optional property types of this profile and all its parents."
		   });
		addAnnotation
		  (getPropertyProfile__GetAllAttributeTypes(),
		   source,
		   new String[] {
			 "documentation", "Returns all attribute types of this profile and all its parents."
		   });
		addAnnotation
		  (getPropertyProfile_MandatoryPropertyTypes(),
		   source,
		   new String[] {
			 "documentation", "Property types mandatory in this profile."
		   });
		addAnnotation
		  (getPropertyProfile_OptionalPropertyTypes(),
		   source,
		   new String[] {
			 "documentation", "Property types optional in this profile."
		   });
		addAnnotation
		  (getPropertyProfile_Parents(),
		   source,
		   new String[] {
			 "documentation", "Parent profiles of this profile. This profile inherits all property types defined in the parent profiles."
		   });
		addAnnotation
		  (getPropertyProfile_Children(),
		   source,
		   new String[] {
			 "documentation", "Opposite of PropertyProfile.parents, points to all profiles that define this profile as parent."
		   });
		addAnnotation
		  (getPropertyProfile_PrimaryProperty(),
		   source,
		   new String[] {
			 "documentation", "References the primary property of this profile. The primary property is the main, defining property of a profile."
		   });
		addAnnotation
		  (propertyTypeEClass,
		   source,
		   new String[] {
			 "documentation", "A property type defines a uniquely identifiable class of properties and describes the format of their values."
		   });
		addAnnotation
		  (getPropertyType__CreateProperty(),
		   source,
		   new String[] {
			 "documentation", "Creates a property of this type"
		   });
		addAnnotation
		  (getPropertyType__Validate__Object(),
		   source,
		   new String[] {
			 "documentation", "Checks if the given value can be stored in a property of this type."
		   });
		addAnnotation
		  (getPropertyType__Validate__Object().getEParameters().get(0),
		   source,
		   new String[] {
			 "documentation", "Value to validate, {@code null} disallowed"
		   });
		addAnnotation
		  (getPropertyType_MandatoryIn(),
		   source,
		   new String[] {
			 "documentation", "Opposite of PropertyProfile.mandatoryPropertyTypes, points to property profiles that declare this property type as mandatory"
		   });
		addAnnotation
		  (getPropertyType_OptionalIn(),
		   source,
		   new String[] {
			 "documentation", "Opposite of PropertyProfile.mandatoryPropertyTypes, points to property profiles that declare this property type as optional"
		   });
		addAnnotation
		  (getPropertyType_Writable(),
		   source,
		   new String[] {
			 "documentation", "Determines if the values of the properties of this type are writable or read-only (if writeable=false)"
		   });
		addAnnotation
		  (getPropertyType_FriendlyNameNull(),
		   source,
		   new String[] {
			 "documentation", "User-friendly text representation of the 'null' value."
		   });
		addAnnotation
		  (booleanPropertyTypeEClass,
		   source,
		   new String[] {
			 "documentation", "Defines boolean properties"
		   });
		addAnnotation
		  (getBooleanPropertyType_FriendlyNameTrue(),
		   source,
		   new String[] {
			 "documentation", "User-friendly text representation of the 'true' value."
		   });
		addAnnotation
		  (getBooleanPropertyType_FriendlyNameFalse(),
		   source,
		   new String[] {
			 "documentation", "User-friendly text representation of the 'false' value."
		   });
		addAnnotation
		  (numberPropertyTypeEClass,
		   source,
		   new String[] {
			 "documentation", "Describes properties with numeric values."
		   });
		// The body text returns null for a null value, then scans friendlyNameRanges in list order
		// while synchronized on the list and returns the first matching name. With ranges dark
		// [0,50) and bright [50,1000), the value 50 gives bright and 1000 gives null.
		addAnnotation
		  (getNumberPropertyType__GetFriendlyName__Number(),
		   source,
		   new String[] {
			 "documentation", "Returns the friendly name of the value or {@code null} if the value falls in no friendly name range.",
			 "body", "if(value == null) {\r\n\treturn null;\r\n}\r\nsynchronized(this.friendlyNameRanges) {\r\n\tfor(NamedNumberRange friendlyNameRange : this.friendlyNameRanges) {\r\n\t\tif(friendlyNameRange.isInRange(value)) {\r\n\t\t\treturn friendlyNameRange.getName();\r\n\t\t}\r\n\t}\r\n}\r\nreturn null;"
		   });
		addAnnotation
		  (getNumberPropertyType_Unit(),
		   source,
		   new String[] {
			 "documentation", "Unit of the values of properties of this type"
		   });
		addAnnotation
		  (getNumberPropertyType_ValueStep(),
		   source,
		   new String[] {
			 "documentation", "increment/decrement step for the value of properties of this type"
		   });
		addAnnotation
		  (getNumberPropertyType_MinimumValue(),
		   source,
		   new String[] {
			 "documentation", "minimum value of properties of this type"
		   });
		addAnnotation
		  (getNumberPropertyType_MaximumValue(),
		   source,
		   new String[] {
			 "documentation", "maximum value of properties of this type"
		   });
		addAnnotation
		  (getNumberPropertyType_RecommendedValueScale(),
		   source,
		   new String[] {
			 "documentation", "Provides a hint about the value scaling, for use primarily in user interfaces. For example, when controlling properties with a wide value range with a slider, a logarithmic scaling of the slider can significantly increase the usability."
		   });
		addAnnotation
		  (integerPropertyTypeEClass,
		   source,
		   new String[] {
			 "documentation", "Describes properties with integer values"
		   });
		addAnnotation
		  (doublePropertyTypeEClass,
		   source,
		   new String[] {
			 "documentation", "Describes properties with double values"
		   });
		addAnnotation
		  (getDoublePropertyType_DecimalPlaces(),
		   source,
		   new String[] {
			 "documentation", "Defines the precision of the property in terms of decimal places right of the decimal point. This information can be used to round-up the property values, e.g. for UI presentation purposes. If the <code>decimalPlaces &lt;= 0</code>, the setting can be ignored."
		   });
		addAnnotation
		  (textPropertyTypeEClass,
		   source,
		   new String[] {
			 "documentation", "Describes properties with text values"
		   });
		addAnnotation
		  (getTextPropertyType_RegExp(),
		   source,
		   new String[] {
			 "documentation", "Optional regular expression, which the values of this property must match."
		   });
		addAnnotation
		  (enumerationTextPropertyTypeEClass,
		   source,
		   new String[] {
			 "documentation", "Describes properties with a defined set of possible text values"
		   });
		addAnnotation
		  (getEnumerationTextPropertyType_ValueLiterals(),
		   source,
		   new String[] {
			 "documentation", "All valid text values of properties of this type"
		   });
		addAnnotation
		  (valueUnitEEnum,
		   source,
		   new String[] {
			 "documentation", "Enumerates units for property values."
		   });
		// Position 26 is MILLIMETER_PER_HOUR under the literal order set in
		// initializePackageContents; the annotation follows the position, not the name.
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(26),
		   source,
		   new String[] {
			 "documentation", "Useful to express low values like rainfall intensity, which would be an extrem low value if expressed in m/s."
		   });
		// Position 31 is PERCENTAGE_PER_SECOND in that same literal order.
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(31),
		   source,
		   new String[] {
			 "documentation", "Useful to express growth/reduction rate of a value."
		   });
		// Positions 44 to 47 are VOLT_AMPERE_REACTIVE, its hour variant, and the two kilo
		// variants, in the order they were added.
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(44),
		   source,
		   new String[] {
			 "documentation", "Volt-ampere reactive is a unit by which reactive power is expressed in an AC electric power system."
		   });
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(45),
		   source,
		   new String[] {
			 "documentation", "Volt-ampere reactive is a unit by which reactive power is expressed in an AC electric power system. 1 varh equals 1 var over 1 hour."
		   });
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(46),
		   source,
		   new String[] {
			 "documentation", "Volt-ampere reactive is a unit by which reactive power is expressed in an AC electric power system. 1kvar = 1000var."
		   });
		addAnnotation
		  (valueUnitEEnum.getELiterals().get(47),
		   source,
		   new String[] {
			 "documentation", "Volt-ampere reactive is a unit by which reactive power is expressed in an AC electric power system. 1 kvarh = 1kvar * 1hour = 1000var * 1hour."
		   });
		addAnnotation
		  (elementWithPropertiesEClass,
		   source,
		   new String[] {
			 "documentation", "Abstract type, describing elements with properties. Each element has a set of properties and a property profile, uniquely identifying the type of the element (also specifying what properties the element must and can have)."
		   });
		addAnnotation
		  (getElementWithProperties__GetProperty__PropertyType(),
		   source,
		   new String[] {
			 "documentation", "Returns this element's property of a given type"
		   });
		addAnnotation
		  (getElementWithProperties__GetProperty__PropertyType().getEParameters().get(0),
		   source,
		   new String[] {
			 "documentation", "Type of property to return"
		   });
		addAnnotation
		  (getElementWithProperties__GetAttribute__PropertyType(),
		   source,
		   new String[] {
			 "documentation", "Returns this element's attribute of a given type"
		   });
		addAnnotation
		  (getElementWithProperties__GetAttribute__PropertyType().getEParameters().get(0),
		   source,
		   new String[] {
			 "documentation", "Type of property to return"
		   });
		addAnnotation
		  (getElementWithProperties_Properties(),
		   source,
		   new String[] {
			 "documentation", "Properties of this element"
		   });
		addAnnotation
		  (getElementWithProperties_GraphicalSymbolURI(),
		   source,
		   new String[] {
			 "documentation", "Relative URI to the graphical symbol of this element."
		   });
		addAnnotation
		  (getElementWithProperties_DriverIdentifier(),
		   source,
		   new String[] {
			 "documentation", "Identifier of the driver responsible for controlling this element, that is the data points of its properties."
		   });
		addAnnotation
		  (namedNumberRangeEClass,
		   source,
		   new String[] {
			 "documentation", "Is a numerical range with a name. The range starts at {@code start} inclusive and ends at {@code end} exclusive."
		   });
		// The body text compares doubleValue() against both ends: with start 10 and end 20,
		// Integer 15 becomes 15.0 and is in range, 19.99 is in range, 20 is not, and null throws
		// IllegalArgumentException.
		addAnnotation
		  (getNamedNumberRange__IsInRange__Number(),
		   source,
		   new String[] {
			 "documentation", "Check if the given {@code value} is within this range. If {@code value} is greater than or equals start and is less than end, this method returns {@code true}, otherwise {@code false}. If {@code value} is {@code null} an {@code IllegalArgumentException} is thrown.",
			 "body", "if (value == null) {\r\n\tthrow new IllegalArgumentException(\"'value' argument must not be null\");\r\n}\r\nreturn value.doubleValue() >= this.start && value.doubleValue() < this.end;"
		   });
		addAnnotation
		  (getNamedNumberRange_Start(),
		   source,
		   new String[] {
			 "documentation", "Holds the inclusive start of this range. Values in this range must be greater or equal this value."
		   });
		addAnnotation
		  (getNamedNumberRange_End(),
		   source,
		   new String[] {
			 "documentation", "Holds the exclusive end of this range. Values in this range must be less than this value."
		   });
		addAnnotation
		  (getNamedNumberRange_Name(),
		   source,
		   new String[] {
			 "documentation", "Holds the name of this range."
		   });
		addAnnotation
		  (getPropertyValueCondition_PropertyType(),
		   source,
		   new String[] {
			 "documentation", "Type of properties that this condition checks."
		   });
		addAnnotation
		  (numberPropertyValueConditionEClass,
		   source,
		   new String[] {
			 "documentation", "Enables to compare a property value with a given value using a numerical operator. It makes it possible to express conditions like <i>Property X &lt; 50</i>."
		   });
		addAnnotation
		  (getNumberPropertyValueCondition_Operator(),
		   source,
		   new String[] {
			 "documentation", "Holds the numerical operator to use for comparing the property value with {@code valueToCompare}."
		   });
		addAnnotation
		  (getNumberPropertyValueCondition_ValueToCompare(),
		   source,
		   new String[] {
			 "documentation", "Holds the value with which the property value will be compared."
		   });
		addAnnotation
		  (getTextPropertyValueCondition_ExpectedExpression(),
		   source,
		   new String[] {
			 "documentation", "Regular expression to match the text property's value against."
		   });
		addAnnotation
		  (elementDictionaryEClass,
		   source,
		   new String[] {
			 "documentation", "Holds key/value pairs for the translation of property profile elements."
		   });
		addAnnotation
		  (getElementDictionary_LanguageCode(),
		   source,
		   new String[] {
			 "documentation", "Holds the code of the language for which this dictionary holds values, e.g. {@code de}, {@code en}, {@code pl}."
		   });
		addAnnotation
		  (getElementDictionary_FriendlyName(),
		   source,
		   new String[] {
			 "documentation", "Holds the friendly name of the profile element in the given language."
		   });
		addAnnotation
		  (propertyTypeDictionaryEClass,
		   source,
		   new String[] {
			 "documentation", "Holds key/value pairs for the translation of property type elements."
		   });
		addAnnotation
		  (getPropertyTypeDictionary_NullValueFriendlyName(),
		   source,
		   new String[] {
			 "documentation", "Holds the user-friendly label of a property's {@code null} value, e.g. for English {@code 'Unknown'}."
		   });
		// valueEntries' documentation describes keys as property values or, for number properties,
		// range names, matching the name key of friendlyNameRanges.
		addAnnotation
		  (getPropertyTypeDictionary_ValueEntries(),
		   source,
		   new String[] {
			 "documentation", "Holds the friendly names of the values of the profile element in the given language. The map's keys are the property values and the map's values are the translated labels in the given language, e.g. {@code true:on}, {@code false:off}. For number properties the value range names can be used as map keys, e.g. {@code dark:dunkel} (translating the 'dark' label range to German)."
		   });
		addAnnotation
		  (situationTypeEClass,
		   source,
		   new String[] {
			 "documentation", "Describes a type of situation. The type is identified by the identifier and can be referred to in multiple situation profiles."
		   });
		addAnnotation
		  (situationProfileEClass,
		   source,
		   new String[] {
			 "documentation", "Characterizes a type where a set of situations can occur,"
		   });
		addAnnotation
		  (situationProfileModelEClass,
		   source,
		   new String[] {
			 "documentation", "Defines situation types and profiles."
		   });
		addAnnotation
		  (dataPointConfigurationEClass,
		   source,
		   new String[] {
			 "documentation", "Holds the configuration of a data point."
		   });
		// The configuration documentation requires entries for all mandatory properties of the
		// data point type; nothing in this metadata enforces that beyond the map's key.
		addAnnotation
		  (getDataPointConfiguration_Configuration(),
		   source,
		   new String[] {
			 "documentation", "Holds the values of the configuration entries of the data point. The map must hold values for all mandatory configuration properties of the data point type."
		   });
		addAnnotation
		  (getDataPointConfiguration_DataPointType(),
		   source,
		   new String[] {
			 "documentation", "Holds the type name of the configured data point. The data point type defines what configuration properties are supported by the data point."
		   });
	}

} //PropertiesPackageImpl
