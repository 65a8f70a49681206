/*
 * Builds the objects of the properties model and turns its data-type values to and from strings,
 * choosing the work by the numeric classifier id that each EClass or EDataType reports. init
 * returns a factory already registered in the global EPackage registry under the package namespace
 * URI, and builds a new one only when none is registered or the lookup fails. create maps class
 * ids to the matching create method, each of which returns a new, uncontained instance.
 * createFromString and convertToString share the data-type ids 38 to 43: the three enum types
 * parse through their get lookup, and Number and the two exception types fall back to the default
 * EFactoryImpl conversion.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.And;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.BooleanPropertyValueCondition;
import de.syrazo.models.properties.ConstantSymbolResolver;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.DynamicSymbolResolver;
import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.EnumerationTextPropertyType;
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
import de.syrazo.models.properties.PropertyProfileConditionEvaluationException;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyTypeDictionary;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 */
public class PropertiesFactoryImpl extends EFactoryImpl implements PropertiesFactory {

	/**
	 * Reads the static package singleton directly, while getPropertiesPackage below goes through
	 * the EPackage this factory instance is bound to.
	 */
	@Deprecated
	public static PropertiesPackage getPackage() {
		return PropertiesPackage.eINSTANCE;
	}

	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public static PropertiesFactory init() {
		// Reusing a factory that is already registered keeps every caller on the same instance
		// that the package knows about.
		try {
			final PropertiesFactory thePropertiesFactory = (PropertiesFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.syrazo.de/models/Properties-2.0.ecore");
			if (thePropertiesFactory != null) {
				return thePropertiesFactory;
			}
		} catch (final Exception exception) {
			// Any exception here is logged and not rethrown, so init still returns a usable
			// factory. One case is a ClassCastException when the registered factory is not a
			// PropertiesFactory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry holds no factory for the URI or the lookup threw. The new
		// instance is returned without being put into the registry here.
		return new PropertiesFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public PropertiesFactoryImpl() {
		super();
	}

	public String convertNumberToString(final EDataType eDataType, final Object instanceValue) {
		// Uses the default EFactoryImpl conversion, because Number has no enum literal of its own.
		return super.convertToString(eDataType, instanceValue);
	}

	public String convertNumericalOperatorToString(final EDataType eDataType, final Object instanceValue) {
		// A null value gives null and not the text "null". Otherwise the result is the enum's own
		// toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public String convertPropertiesModelExceptionToString(final EDataType eDataType, final Object instanceValue) {
		// Exception-typed data values have no conversion of their own in this class and use the
		// default EFactoryImpl one.
		return super.convertToString(eDataType, instanceValue);
	}

	public String convertPropertyProfileConditionEvaluationExceptionToString(final EDataType eDataType, final Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String convertScaleToString(final EDataType eDataType, final Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * The ids here must match those in createFromString. If the package renumbers its classifiers,
	 * both switches and create must change together. Example: a data type whose getClassifierID()
	 * is 39 goes to convertScaleToString.
	 */
	@Override
	public String convertToString(final EDataType eDataType, final Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case 38:
			return convertValueUnitToString(eDataType, instanceValue);
		case 39:
			return convertScaleToString(eDataType, instanceValue);
		case 40:
			return convertNumericalOperatorToString(eDataType, instanceValue);
		case 41:
			return convertNumberToString(eDataType, instanceValue);
		case 42:
			return convertPropertiesModelExceptionToString(eDataType, instanceValue);
		case 43:
			return convertPropertyProfileConditionEvaluationExceptionToString(eDataType, instanceValue);
		default:
			// Ids outside 38 to 43 land here, including any EClass id, so only the six data types
			// of this package can be converted.
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertValueUnitToString(final EDataType eDataType, final Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Ids 0, 1, 7, 8, 10, 12, 19, 23, 24 and 28 have no case and fall through to the exception,
	 * like any id above 37. Example: an EClass reporting id 27 gets a new OrImpl, while one
	 * reporting 28 throws.
	 */
	@Override
	public EObject create(final EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 2:
			return createIntegerProperty();
		case 3:
			return createDoubleProperty();
		case 4:
			return createBooleanProperty();
		case 5:
			return createTextProperty();
		case 6:
			return createPropertyProfileModel();
		case 9:
			return createPropertyProfile();
		case 11:
			return createBooleanPropertyType();
		case 13:
			return createIntegerPropertyType();
		case 14:
			return createDoublePropertyType();
		case 15:
			return createTextPropertyType();
		case 16:
			return createEnumerationTextPropertyType();
		case 17:
			return createElementWithProperties();
		case 18:
			return createNamedNumberRange();
		case 20:
			return createConstantSymbolResolver();
		case 21:
			return createDynamicSymbolResolver();
		case 22:
			return createSymbolCondition();
		case 25:
			return createNot();
		case 26:
			return createAnd();
		case 27:
			return createOr();
		case 29:
			return createNumberPropertyValueCondition();
		case 30:
			return createBooleanPropertyValueCondition();
		case 31:
			return createTextPropertyValueCondition();
		case 32:
			return createElementDictionary();
		case 33:
			return createPropertyTypeDictionary();
		case 34:
			// createEStringToEStringMap is typed as Map.Entry, so the result is cast to satisfy
			// create's EObject return type.
			return (EObject) createEStringToEStringMap();
		case 35:
			return createSituationType();
		case 36:
			return createSituationProfile();
		case 37:
			return createSituationProfileModel();
		default:
			// The message names the class by getName(), not by its id.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public And createAnd() {
		// Each call builds a separate object, so two calls never share an instance.
		final AndImpl and = new AndImpl();
		return and;
	}

	@Override
	public BooleanProperty createBooleanProperty() {
		final BooleanPropertyImpl booleanProperty = new BooleanPropertyImpl();
		return booleanProperty;
	}

	@Override
	public BooleanPropertyType createBooleanPropertyType() {
		final BooleanPropertyTypeImpl booleanPropertyType = new BooleanPropertyTypeImpl();
		return booleanPropertyType;
	}

	@Override
	public BooleanPropertyValueCondition createBooleanPropertyValueCondition() {
		final BooleanPropertyValueConditionImpl booleanPropertyValueCondition = new BooleanPropertyValueConditionImpl();
		return booleanPropertyValueCondition;
	}

	@Override
	public ConstantSymbolResolver createConstantSymbolResolver() {
		final ConstantSymbolResolverImpl constantSymbolResolver = new ConstantSymbolResolverImpl();
		return constantSymbolResolver;
	}

	@Override
	public DoubleProperty createDoubleProperty() {
		final DoublePropertyImpl doubleProperty = new DoublePropertyImpl();
		return doubleProperty;
	}

	@Override
	public DoublePropertyType createDoublePropertyType() {
		final DoublePropertyTypeImpl doublePropertyType = new DoublePropertyTypeImpl();
		return doublePropertyType;
	}

	@Override
	public DynamicSymbolResolver createDynamicSymbolResolver() {
		final DynamicSymbolResolverImpl dynamicSymbolResolver = new DynamicSymbolResolverImpl();
		return dynamicSymbolResolver;
	}

	@Override
	public ElementDictionary createElementDictionary() {
		final ElementDictionaryImpl elementDictionary = new ElementDictionaryImpl();
		return elementDictionary;
	}

	@Override
	public ElementWithProperties createElementWithProperties() {
		final ElementWithPropertiesImpl elementWithProperties = new ElementWithPropertiesImpl();
		return elementWithProperties;
	}

	@Override
	public EnumerationTextPropertyType createEnumerationTextPropertyType() {
		final EnumerationTextPropertyTypeImpl enumerationTextPropertyType = new EnumerationTextPropertyTypeImpl();
		return enumerationTextPropertyType;
	}

	public Map.Entry<String, String> createEStringToEStringMap() {
		final EStringToEStringMapImpl eStringToEStringMap = new EStringToEStringMapImpl();
		return eStringToEStringMap;
	}

	@Override
	public Object createFromString(final EDataType eDataType, final String initialValue) {
		// Same id dispatch as convertToString, so a string written by one for ids 38 to 43 is read
		// back by the matching branch here.
		switch (eDataType.getClassifierID()) {
		case 38:
			return createValueUnitFromString(eDataType, initialValue);
		case 39:
			return createScaleFromString(eDataType, initialValue);
		case 40:
			return createNumericalOperatorFromString(eDataType, initialValue);
		case 41:
			return createNumberFromString(eDataType, initialValue);
		case 42:
			return createPropertiesModelExceptionFromString(eDataType, initialValue);
		case 43:
			return createPropertyProfileConditionEvaluationExceptionFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public IntegerProperty createIntegerProperty() {
		final IntegerPropertyImpl integerProperty = new IntegerPropertyImpl();
		return integerProperty;
	}

	@Override
	public IntegerPropertyType createIntegerPropertyType() {
		final IntegerPropertyTypeImpl integerPropertyType = new IntegerPropertyTypeImpl();
		return integerPropertyType;
	}

	@Override
	public NamedNumberRange createNamedNumberRange() {
		final NamedNumberRangeImpl namedNumberRange = new NamedNumberRangeImpl();
		return namedNumberRange;
	}

	@Override
	public Not createNot() {
		final NotImpl not = new NotImpl();
		return not;
	}

	public Number createNumberFromString(final EDataType eDataType, final String initialValue) {
		// Defers to the default EFactoryImpl parsing and casts the result to Number. The cast
		// throws ClassCastException if the default yields another type.
		return (Number) super.createFromString(eDataType, initialValue);
	}

	@Override
	public NumberPropertyValueCondition createNumberPropertyValueCondition() {
		final NumberPropertyValueConditionImpl numberPropertyValueCondition = new NumberPropertyValueConditionImpl();
		return numberPropertyValueCondition;
	}

	public NumericalOperator createNumericalOperatorFromString(final EDataType eDataType, final String initialValue) {
		// get looks up the literal and returns null when nothing matches. That null becomes an
		// exception below, so this method never returns null.
		final NumericalOperator result = NumericalOperator.get(initialValue);
		if (result == null) {
			// Example: initialValue "foo" gives the message "The value 'foo' is not a valid
			// enumerator of '" followed by the data type's name and "'".
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	@Override
	public Or createOr() {
		// OrImpl's constructor is protected, so code outside this package obtains Or instances
		// through this method.
		final OrImpl or = new OrImpl();
		return or;
	}

	public PropertiesModelException createPropertiesModelExceptionFromString(final EDataType eDataType, final String initialValue) {
		// Relies on the default EFactoryImpl creation and then casts, just as the Number and
		// evaluation-exception variants do.
		return (PropertiesModelException) super.createFromString(eDataType, initialValue);
	}

	@Override
	public PropertyProfile createPropertyProfile() {
		final PropertyProfileImpl propertyProfile = new PropertyProfileImpl();
		return propertyProfile;
	}

	public PropertyProfileConditionEvaluationException createPropertyProfileConditionEvaluationExceptionFromString(final EDataType eDataType, final String initialValue) {
		return (PropertyProfileConditionEvaluationException) super.createFromString(eDataType, initialValue);
	}

	@Override
	public PropertyProfileModel createPropertyProfileModel() {
		final PropertyProfileModelImpl propertyProfileModel = new PropertyProfileModelImpl();
		return propertyProfileModel;
	}

	@Override
	public PropertyTypeDictionary createPropertyTypeDictionary() {
		final PropertyTypeDictionaryImpl propertyTypeDictionary = new PropertyTypeDictionaryImpl();
		return propertyTypeDictionary;
	}

	public Scale createScaleFromString(final EDataType eDataType, final String initialValue) {
		// Same pattern as createNumericalOperatorFromString. An unknown literal, including one
		// with different case if get compares exactly, makes get return null and is rejected.
		final Scale result = Scale.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	@Override
	public SituationProfile createSituationProfile() {
		final SituationProfileImpl situationProfile = new SituationProfileImpl();
		return situationProfile;
	}

	@Override
	public SituationProfileModel createSituationProfileModel() {
		final SituationProfileModelImpl situationProfileModel = new SituationProfileModelImpl();
		return situationProfileModel;
	}

	@Override
	public SituationType createSituationType() {
		final SituationTypeImpl situationType = new SituationTypeImpl();
		return situationType;
	}

	@Override
	public SymbolCondition createSymbolCondition() {
		final SymbolConditionImpl symbolCondition = new SymbolConditionImpl();
		return symbolCondition;
	}

	@Override
	public TextProperty createTextProperty() {
		final TextPropertyImpl textProperty = new TextPropertyImpl();
		return textProperty;
	}

	@Override
	public TextPropertyType createTextPropertyType() {
		final TextPropertyTypeImpl textPropertyType = new TextPropertyTypeImpl();
		return textPropertyType;
	}

	@Override
	public TextPropertyValueCondition createTextPropertyValueCondition() {
		final TextPropertyValueConditionImpl textPropertyValueCondition = new TextPropertyValueConditionImpl();
		return textPropertyValueCondition;
	}

	public ValueUnit createValueUnitFromString(final EDataType eDataType, final String initialValue) {
		// Follows the same lookup-then-reject rule as the other two enum parsers, so an invalid
		// unit string fails loudly rather than becoming null.
		final ValueUnit result = ValueUnit.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	@Override
	public PropertiesPackage getPropertiesPackage() {
		// getEPackage returns the package this factory is attached to. The cast holds only when
		// that package is the PropertiesPackage.
		return (PropertiesPackage) getEPackage();
	}

} // PropertiesFactoryImpl
