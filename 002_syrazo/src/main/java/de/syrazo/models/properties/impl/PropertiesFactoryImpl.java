/*
 * Maps the properties model's class and data type identifiers to concrete objects and string
 * conversions, building on EMF's EFactoryImpl. The static init method returns the factory
 * registered in the global EPackage registry under the package namespace URI, or a new instance if
 * none is registered. The create method dispatches on a class's classifier ID to one no-argument
 * creation method per class. The createFromString and convertToString methods dispatch on a data
 * type's ID to paired conversion methods: ValueUnit, Scale and NumericalOperator are parsed
 * through their static get lookup, and the other data types use the inherited EMF conversion. The
 * numbers in the three switches must match the IDs the package assigns, so adding or reordering
 * classifiers means editing these switches as well.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.And;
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
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.NamedNumberRange;
import de.syrazo.models.properties.Not;
import de.syrazo.models.properties.NumberPropertyValueCondition;
import de.syrazo.models.properties.NumericalOperator;
import de.syrazo.models.properties.Or;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyTypeDictionary;
import de.syrazo.models.properties.PropertyTypeVisitor;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class PropertiesFactoryImpl extends EFactoryImpl implements PropertiesFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static PropertiesFactory init() {
		// A factory already in the registry takes priority, so every caller of init shares that
		// instance instead of getting a separate one.
		try {
			// The lookup returns null when no factory is registered for this namespace, and the
			// code then falls through to the fallback below. If the registered factory is not a
			// PropertiesFactory, the cast throws and the catch block handles it.
			PropertiesFactory thePropertiesFactory = (PropertiesFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.syrazo.de/models/Properties-2.0.ecore");
			if (thePropertiesFactory != null) {
				return thePropertiesFactory;
			}
		}
		catch (Exception exception) {
			// Failures in the lookup or the cast are logged through EcorePlugin instead of being
			// thrown, so init always returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry had no factory or the lookup failed. This instance is not put
		// into the registry here, so a later call to init may build another one.
		return new PropertiesFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public PropertiesFactoryImpl() {
		// Uses the EFactoryImpl constructor without setting a package. getPropertiesPackage only
		// returns something useful after a package has been assigned to this factory.
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Each case maps a classifier ID to its creation method. For example, ID 31 yields a new
		// Not and ID 32 a new And. IDs with no case, such as 0, 1, 6 or 7 here, reach the default
		// branch.
		switch (eClass.getClassifierID()) {
			case 4: return createIntegerAttribute();
			case 3: return createDoubleAttribute();
			case 2: return createBooleanAttribute();
			case 5: return createTextAttribute();
			case 8: return createIntegerProperty();
			case 9: return createDoubleProperty();
			case 10: return createBooleanProperty();
			case 11: return createTextProperty();
			case 12: return createPropertyProfileModel();
			case 15: return createPropertyProfile();
			case 17: return createBooleanPropertyType();
			case 19: return createIntegerPropertyType();
			case 20: return createDoublePropertyType();
			case 21: return createTextPropertyType();
			case 22: return createEnumerationTextPropertyType();
			case 24: return createNamedNumberRange();
			case 26: return createConstantSymbolResolver();
			case 27: return createDynamicSymbolResolver();
			case 28: return createSymbolCondition();
			case 31: return createNot();
			case 32: return createAnd();
			case 33: return createOr();
			case 35: return createNumberPropertyValueCondition();
			case 36: return createBooleanPropertyValueCondition();
			case 37: return createTextPropertyValueCondition();
			case 38: return createElementDictionary();
			case 39: return createPropertyTypeDictionary();
			// The creation method is typed as a Map.Entry, so the cast depends on the entry
			// implementation also being an EObject. If it were not, this line would throw
			// ClassCastException instead of returning.
			case 40: return (EObject)createEStringToEStringMap();
			case 41: return createSituationType();
			case 42: return createSituationProfile();
			case 43: return createSituationProfileModel();
			case 44: return createDataPointConfiguration();
			// Any other classifier ID, including a class from a different package that happens to
			// be passed in, is rejected with the class name in the message.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// The data type IDs start at 45, just after the last class ID used in create. Each case
		// hands the string to the matching parse method, together with the data type so that error
		// messages can name it.
		switch (eDataType.getClassifierID()) {
			case 45:
				return createValueUnitFromString(eDataType, initialValue);
			case 46:
				return createScaleFromString(eDataType, initialValue);
			case 47:
				return createNumericalOperatorFromString(eDataType, initialValue);
			case 48:
				return createNumberFromString(eDataType, initialValue);
			case 49:
				return createIllegalValueExceptionFromString(eDataType, initialValue);
			case 50:
				return createPropertiesModelExceptionFromString(eDataType, initialValue);
			case 51:
				return createDataPointFromString(eDataType, initialValue);
			case 52:
				return createDataPointInstantiationStrategyFromString(eDataType, initialValue);
			case 53:
				return createDataPointInstantiationExceptionFromString(eDataType, initialValue);
			case 54:
				return createDataPointConfigurationExceptionFromString(eDataType, initialValue);
			case 55:
				return createOptionalFromString(eDataType, initialValue);
			case 56:
				return createPropertyTypeVisitorFromString(eDataType, initialValue);
			case 57:
				return createFieldVisitorFromString(eDataType, initialValue);
			case 58:
				return createTimeSeriesFromString(eDataType, initialValue);
			case 59:
				return createBooleanTimeSeriesFromString(eDataType, initialValue);
			case 60:
				return createStringTimeSeriesFromString(eDataType, initialValue);
			case 61:
				return createDoubleTimeSeriesFromString(eDataType, initialValue);
			case 62:
				return createIntTimeSeriesFromString(eDataType, initialValue);
			case 63:
				return createDataEntryFromString(eDataType, initialValue);
			case 64:
				return createFieldTimeSeriesProviderFromString(eDataType, initialValue);
			// An unknown data type ID is rejected here, so the value is not silently left
			// unparsed.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// This switch mirrors the one in createFromString ID for ID. A converter added to one
		// switch needs its counterpart in the other, or the value can be written but not read
		// back, or the reverse.
		switch (eDataType.getClassifierID()) {
			case 45:
				return convertValueUnitToString(eDataType, instanceValue);
			case 46:
				return convertScaleToString(eDataType, instanceValue);
			case 47:
				return convertNumericalOperatorToString(eDataType, instanceValue);
			case 48:
				return convertNumberToString(eDataType, instanceValue);
			case 49:
				return convertIllegalValueExceptionToString(eDataType, instanceValue);
			case 50:
				return convertPropertiesModelExceptionToString(eDataType, instanceValue);
			case 51:
				return convertDataPointToString(eDataType, instanceValue);
			case 52:
				return convertDataPointInstantiationStrategyToString(eDataType, instanceValue);
			case 53:
				return convertDataPointInstantiationExceptionToString(eDataType, instanceValue);
			case 54:
				return convertDataPointConfigurationExceptionToString(eDataType, instanceValue);
			case 55:
				return convertOptionalToString(eDataType, instanceValue);
			case 56:
				return convertPropertyTypeVisitorToString(eDataType, instanceValue);
			case 57:
				return convertFieldVisitorToString(eDataType, instanceValue);
			case 58:
				return convertTimeSeriesToString(eDataType, instanceValue);
			case 59:
				return convertBooleanTimeSeriesToString(eDataType, instanceValue);
			case 60:
				return convertStringTimeSeriesToString(eDataType, instanceValue);
			case 61:
				return convertDoubleTimeSeriesToString(eDataType, instanceValue);
			case 62:
				return convertIntTimeSeriesToString(eDataType, instanceValue);
			case 63:
				return convertDataEntryToString(eDataType, instanceValue);
			case 64:
				return convertFieldTimeSeriesProviderToString(eDataType, instanceValue);
			// Same rejection as in createFromString, naming the data type.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public IntegerAttribute createIntegerAttribute() {
		// Every creation method returns a newly constructed implementation object on each call.
		// Callers receive an object with no container and must attach it to the model themselves.
		IntegerAttributeImpl integerAttribute = new IntegerAttributeImpl();
		return integerAttribute;
	}

	@Override
	public DoubleAttribute createDoubleAttribute() {
		DoubleAttributeImpl doubleAttribute = new DoubleAttributeImpl();
		return doubleAttribute;
	}

	@Override
	public BooleanAttribute createBooleanAttribute() {
		BooleanAttributeImpl booleanAttribute = new BooleanAttributeImpl();
		return booleanAttribute;
	}

	@Override
	public TextAttribute createTextAttribute() {
		TextAttributeImpl textAttribute = new TextAttributeImpl();
		return textAttribute;
	}

	@Override
	public IntegerProperty createIntegerProperty() {
		IntegerPropertyImpl integerProperty = new IntegerPropertyImpl();
		return integerProperty;
	}

	@Override
	public DoubleProperty createDoubleProperty() {
		DoublePropertyImpl doubleProperty = new DoublePropertyImpl();
		return doubleProperty;
	}

	@Override
	public BooleanProperty createBooleanProperty() {
		BooleanPropertyImpl booleanProperty = new BooleanPropertyImpl();
		return booleanProperty;
	}

	@Override
	public TextProperty createTextProperty() {
		TextPropertyImpl textProperty = new TextPropertyImpl();
		return textProperty;
	}

	@Override
	public PropertyProfileModel createPropertyProfileModel() {
		PropertyProfileModelImpl propertyProfileModel = new PropertyProfileModelImpl();
		return propertyProfileModel;
	}

	@Override
	public PropertyProfile createPropertyProfile() {
		PropertyProfileImpl propertyProfile = new PropertyProfileImpl();
		return propertyProfile;
	}

	@Override
	public BooleanPropertyType createBooleanPropertyType() {
		BooleanPropertyTypeImpl booleanPropertyType = new BooleanPropertyTypeImpl();
		return booleanPropertyType;
	}

	@Override
	public IntegerPropertyType createIntegerPropertyType() {
		IntegerPropertyTypeImpl integerPropertyType = new IntegerPropertyTypeImpl();
		return integerPropertyType;
	}

	@Override
	public DoublePropertyType createDoublePropertyType() {
		DoublePropertyTypeImpl doublePropertyType = new DoublePropertyTypeImpl();
		return doublePropertyType;
	}

	@Override
	public TextPropertyType createTextPropertyType() {
		TextPropertyTypeImpl textPropertyType = new TextPropertyTypeImpl();
		return textPropertyType;
	}

	@Override
	public EnumerationTextPropertyType createEnumerationTextPropertyType() {
		EnumerationTextPropertyTypeImpl enumerationTextPropertyType = new EnumerationTextPropertyTypeImpl();
		return enumerationTextPropertyType;
	}

	@Override
	public NamedNumberRange createNamedNumberRange() {
		NamedNumberRangeImpl namedNumberRange = new NamedNumberRangeImpl();
		return namedNumberRange;
	}

	@Override
	public ConstantSymbolResolver createConstantSymbolResolver() {
		ConstantSymbolResolverImpl constantSymbolResolver = new ConstantSymbolResolverImpl();
		return constantSymbolResolver;
	}

	@Override
	public DynamicSymbolResolver createDynamicSymbolResolver() {
		DynamicSymbolResolverImpl dynamicSymbolResolver = new DynamicSymbolResolverImpl();
		return dynamicSymbolResolver;
	}

	@Override
	public SymbolCondition createSymbolCondition() {
		SymbolConditionImpl symbolCondition = new SymbolConditionImpl();
		return symbolCondition;
	}

	@Override
	public Not createNot() {
		// Not, And and Or follow the same pattern: each call creates a separate object, and none
		// is cached or shared between callers.
		NotImpl not = new NotImpl();
		return not;
	}

	@Override
	public And createAnd() {
		AndImpl and = new AndImpl();
		return and;
	}

	@Override
	public Or createOr() {
		OrImpl or = new OrImpl();
		return or;
	}

	@Override
	public NumberPropertyValueCondition createNumberPropertyValueCondition() {
		NumberPropertyValueConditionImpl numberPropertyValueCondition = new NumberPropertyValueConditionImpl();
		return numberPropertyValueCondition;
	}

	@Override
	public BooleanPropertyValueCondition createBooleanPropertyValueCondition() {
		BooleanPropertyValueConditionImpl booleanPropertyValueCondition = new BooleanPropertyValueConditionImpl();
		return booleanPropertyValueCondition;
	}

	@Override
	public TextPropertyValueCondition createTextPropertyValueCondition() {
		TextPropertyValueConditionImpl textPropertyValueCondition = new TextPropertyValueConditionImpl();
		return textPropertyValueCondition;
	}

	@Override
	public ElementDictionary createElementDictionary() {
		ElementDictionaryImpl elementDictionary = new ElementDictionaryImpl();
		return elementDictionary;
	}

	@Override
	public PropertyTypeDictionary createPropertyTypeDictionary() {
		PropertyTypeDictionaryImpl propertyTypeDictionary = new PropertyTypeDictionaryImpl();
		return propertyTypeDictionary;
	}

	public Map.Entry<String, String> createEStringToEStringMap() {
		// Has no Override annotation and is not exposed through PropertiesFactory's typed methods;
		// it is reached through create with classifier ID 40.
		EStringToEStringMapImpl eStringToEStringMap = new EStringToEStringMapImpl();
		return eStringToEStringMap;
	}

	@Override
	public SituationType createSituationType() {
		SituationTypeImpl situationType = new SituationTypeImpl();
		return situationType;
	}

	@Override
	public SituationProfile createSituationProfile() {
		SituationProfileImpl situationProfile = new SituationProfileImpl();
		return situationProfile;
	}

	@Override
	public SituationProfileModel createSituationProfileModel() {
		SituationProfileModelImpl situationProfileModel = new SituationProfileModelImpl();
		return situationProfileModel;
	}

	@Override
	public DataPointConfiguration createDataPointConfiguration() {
		DataPointConfigurationImpl dataPointConfiguration = new DataPointConfigurationImpl();
		return dataPointConfiguration;
	}

	public ValueUnit createValueUnitFromString(EDataType eDataType, String initialValue) {
		// get returns null for a string that matches no ValueUnit. In that case the value is
		// rejected, and the message quotes both the string and the data type name.
		ValueUnit result = ValueUnit.get(initialValue);
		// Turning a null lookup into an IllegalArgumentException means a bad string fails at parse
		// time, not later as a NullPointerException wherever the unit is used.
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertValueUnitToString(EDataType eDataType, Object instanceValue) {
		// A null value converts to null, not to the text "null". Any other value converts to its
		// toString result, which is the text that createValueUnitFromString parses back.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Scale createScaleFromString(EDataType eDataType, String initialValue) {
		// Same strict lookup as for ValueUnit: a string that matches no Scale throws, it does not
		// return null.
		Scale result = Scale.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertScaleToString(EDataType eDataType, Object instanceValue) {
		// Null stays null. Any other value uses its toString result as the stored text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NumericalOperator createNumericalOperatorFromString(EDataType eDataType, String initialValue) {
		// A string that matches no NumericalOperator ends in an IllegalArgumentException that
		// names the string and the data type.
		NumericalOperator result = NumericalOperator.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertNumericalOperatorToString(EDataType eDataType, Object instanceValue) {
		// Same null-preserving conversion as for the other enumerator types.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Number createNumberFromString(EDataType eDataType, String initialValue) {
		// Parsing is left to the generic EMF conversion for this data type. The cast to Number
		// throws ClassCastException if that conversion returns an object of another type.
		return (Number)super.createFromString(eDataType, initialValue);
	}

	public String convertNumberToString(EDataType eDataType, Object instanceValue) {
		// The Number conversion leaves formatting to EFactoryImpl.
		return super.convertToString(eDataType, instanceValue);
	}

	public IllegalValueException createIllegalValueExceptionFromString(EDataType eDataType, String initialValue) {
		// This and the other exception, data point, strategy and visitor data types share one
		// pattern: the generic EMF conversion, then a cast to the declared return type.
		return (IllegalValueException)super.createFromString(eDataType, initialValue);
	}

	public String convertIllegalValueExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public PropertiesModelException createPropertiesModelExceptionFromString(EDataType eDataType, String initialValue) {
		return (PropertiesModelException)super.createFromString(eDataType, initialValue);
	}

	public String convertPropertiesModelExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public DataPoint createDataPointFromString(EDataType eDataType, String initialValue) {
		return (DataPoint)super.createFromString(eDataType, initialValue);
	}

	public String convertDataPointToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public DataPointInstantiationStrategy createDataPointInstantiationStrategyFromString(EDataType eDataType, String initialValue) {
		return (DataPointInstantiationStrategy)super.createFromString(eDataType, initialValue);
	}

	public String convertDataPointInstantiationStrategyToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public DataPointInstantiationException createDataPointInstantiationExceptionFromString(EDataType eDataType, String initialValue) {
		return (DataPointInstantiationException)super.createFromString(eDataType, initialValue);
	}

	public String convertDataPointInstantiationExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public DataPointConfigurationException createDataPointConfigurationExceptionFromString(EDataType eDataType, String initialValue) {
		return (DataPointConfigurationException)super.createFromString(eDataType, initialValue);
	}

	public String convertDataPointConfigurationExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public Optional<?> createOptionalFromString(EDataType eDataType, String initialValue) {
		// Unlike its neighbours, this calls the single-argument createFromString, so the data type
		// is not passed to the conversion.
		return (Optional<?>)super.createFromString(initialValue);
	}

	public String convertOptionalToString(EDataType eDataType, Object instanceValue) {
		// The matching one-argument convertToString is used here, pairing with
		// createOptionalFromString.
		return super.convertToString(instanceValue);
	}

	public PropertyTypeVisitor createPropertyTypeVisitorFromString(EDataType eDataType, String initialValue) {
		return (PropertyTypeVisitor)super.createFromString(eDataType, initialValue);
	}

	public String convertPropertyTypeVisitorToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public FieldVisitor createFieldVisitorFromString(EDataType eDataType, String initialValue) {
		return (FieldVisitor)super.createFromString(eDataType, initialValue);
	}

	public String convertFieldVisitorToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public TimeSeries<?> createTimeSeriesFromString(EDataType eDataType, String initialValue) {
		// The general time series type also uses the one-argument conversion, not the
		// data-type-aware overload that the typed time series below use.
		return (TimeSeries<?>)super.createFromString(initialValue);
	}

	public String convertTimeSeriesToString(EDataType eDataType, Object instanceValue) {
		// Pairs with createTimeSeriesFromString by using the same one-argument overload.
		return super.convertToString(instanceValue);
	}

	public TimeSeries.BooleanTimeSeries createBooleanTimeSeriesFromString(EDataType eDataType, String initialValue) {
		// The Boolean, String, Double and Int time series variants each pass the data type to the
		// EMF conversion and cast the result to their own nested type.
		return (TimeSeries.BooleanTimeSeries)super.createFromString(eDataType, initialValue);
	}

	public String convertBooleanTimeSeriesToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public TimeSeries.StringTimeSeries createStringTimeSeriesFromString(EDataType eDataType, String initialValue) {
		return (TimeSeries.StringTimeSeries)super.createFromString(eDataType, initialValue);
	}

	public String convertStringTimeSeriesToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public TimeSeries.DoubleTimeSeries createDoubleTimeSeriesFromString(EDataType eDataType, String initialValue) {
		return (TimeSeries.DoubleTimeSeries)super.createFromString(eDataType, initialValue);
	}

	public String convertDoubleTimeSeriesToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public TimeSeries.IntTimeSeries createIntTimeSeriesFromString(EDataType eDataType, String initialValue) {
		return (TimeSeries.IntTimeSeries)super.createFromString(eDataType, initialValue);
	}

	public String convertIntTimeSeriesToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public DataEntries.DataEntry createDataEntryFromString(EDataType eDataType, String initialValue) {
		// A DataEntry nested in DataEntries is parsed through the data-type-aware EMF conversion
		// and then cast.
		return (DataEntries.DataEntry)super.createFromString(eDataType, initialValue);
	}

	public String convertDataEntryToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public FieldTimeSeriesProvider createFieldTimeSeriesProviderFromString(EDataType eDataType, String initialValue) {
		// The last data type in the switch, ID 64. It follows the same delegate-and-cast pattern.
		return (FieldTimeSeriesProvider)super.createFromString(eDataType, initialValue);
	}

	public String convertFieldTimeSeriesProviderToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public PropertiesPackage getPropertiesPackage() {
		// Casts whatever package EFactoryImpl currently holds for this factory to the properties
		// package interface.
		return (PropertiesPackage)getEPackage();
	}

	@Deprecated
	public static PropertiesPackage getPackage() {
		// Returns the package singleton directly, whatever package this factory instance has been
		// given.
		return PropertiesPackage.eINSTANCE;
	}

} //PropertiesFactoryImpl
