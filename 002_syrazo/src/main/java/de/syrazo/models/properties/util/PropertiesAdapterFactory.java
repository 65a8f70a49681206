/*
 * Picks an adapter for each model object of the properties package through a type switch, so EMF's
 * adapter machinery can ask this factory for adapters. isFactoryForType decides whether the
 * factory applies to an object. createAdapter hands the target to modelSwitch, and each switch
 * case forwards to the create method named after its type. Every create method here returns null,
 * including the one that defaultCase uses, so this class by itself produces no adapters. A
 * subclass gets adapters for chosen types by overriding the matching create methods.
 */
package de.syrazo.models.properties.util;

import de.syrazo.models.properties.And;
import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.BooleanPropertyValueCondition;
import de.syrazo.models.properties.ConstantSymbolResolver;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.DynamicSymbolResolver;
import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.ElementWithNamespace;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.Field;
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
import de.syrazo.models.properties.Or;
import de.syrazo.models.properties.ProfileElement;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyTypeDictionary;
import de.syrazo.models.properties.PropertyValueCondition;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.models.properties.SituationType;
import de.syrazo.models.properties.SymbolCondition;
import de.syrazo.models.properties.TextAttribute;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.properties.TextPropertyValueCondition;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class PropertiesAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static, so it is shared by all instances and set by the first constructor call.
	 * isFactoryForType compares against it by identity, so it has to be the same package instance
	 * that the model objects report through eClass().getEPackage().
	 */
	protected static PropertiesPackage modelPackage;

	public PropertiesAdapterFactory() {
		// The null check limits the assignment to the first construction, and later instances keep
		// the package instance already stored.
		if (modelPackage == null) {
			modelPackage = PropertiesPackage.eINSTANCE;
		}
	}

	/**
	 * Returns true for the package object itself and for any EObject whose class belongs to that
	 * package. Anything else gives false, including null, EObjects of other packages and objects
	 * that are not EObjects at all.
	 */
	@Override
	public boolean isFactoryForType(final Object object) {
		if (object == modelPackage) {
			return true;
		}
		// Only EObjects carry an EClass to test, so a non-EObject argument such as a String skips
		// this branch and gets false.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Each case receives the already typed target, ignores it and returns whatever its create
	 * method returns. Because the create methods are public and not final, a subclass changes the
	 * result for one type by overriding one create method, without touching this switch.
	 */
	protected PropertiesSwitch<Adapter> modelSwitch = new PropertiesSwitch<Adapter>() {
		@Override
		public Adapter caseAnd(final And object) {
			return createAndAdapter();
		}
		@Override
		public <ValueType, T extends TimeSeries<?>> Adapter caseAttribute(final Attribute<ValueType, T> object) {
			return createAttributeAdapter();
		}
		@Override
		public Adapter caseBooleanAttribute(final BooleanAttribute object) {
			return createBooleanAttributeAdapter();
		}
		@Override
		public Adapter caseBooleanProperty(final BooleanProperty object) {
			return createBooleanPropertyAdapter();
		}
		@Override
		public Adapter caseBooleanPropertyType(final BooleanPropertyType object) {
			return createBooleanPropertyTypeAdapter();
		}
		@Override
		public Adapter caseBooleanPropertyValueCondition(final BooleanPropertyValueCondition object) {
			return createBooleanPropertyValueConditionAdapter();
		}
		@Override
		public Adapter caseConstantSymbolResolver(final ConstantSymbolResolver object) {
			return createConstantSymbolResolverAdapter();
		}
		@Override
		public Adapter caseDataPointConfiguration(final DataPointConfiguration object) {
			return createDataPointConfigurationAdapter();
		}
		@Override
		public Adapter caseDoubleAttribute(final DoubleAttribute object) {
			return createDoubleAttributeAdapter();
		}
		@Override
		public Adapter caseDoubleProperty(final DoubleProperty object) {
			return createDoublePropertyAdapter();
		}
		@Override
		public Adapter caseDoublePropertyType(final DoublePropertyType object) {
			return createDoublePropertyTypeAdapter();
		}
		@Override
		public Adapter caseDynamicSymbolResolver(final DynamicSymbolResolver object) {
			return createDynamicSymbolResolverAdapter();
		}
		@Override
		public Adapter caseElementDictionary(final ElementDictionary object) {
			return createElementDictionaryAdapter();
		}
		@Override
		public Adapter caseElementWithNamespace(final ElementWithNamespace object) {
			return createElementWithNamespaceAdapter();
		}
		@Override
		public Adapter caseElementWithProperties(final ElementWithProperties object) {
			return createElementWithPropertiesAdapter();
		}
		@Override
		public Adapter caseEnumerationTextPropertyType(final EnumerationTextPropertyType object) {
			return createEnumerationTextPropertyTypeAdapter();
		}
		// String-to-string map entries of the model arrive typed as Map.Entry rather than as a
		// generated interface, so this case takes the entry type directly.
		@Override
		public Adapter caseEStringToEStringMap(final Map.Entry<String, String> object) {
			return createEStringToEStringMapAdapter();
		}
		@Override
		public <ValueType, T extends TimeSeries<?>> Adapter caseField(final Field<ValueType, T> object) {
			return createFieldAdapter();
		}
		@Override
		public Adapter caseGraphicalSymbolResolver(final GraphicalSymbolResolver object) {
			return createGraphicalSymbolResolverAdapter();
		}
		@Override
		public Adapter caseIntegerAttribute(final IntegerAttribute object) {
			return createIntegerAttributeAdapter();
		}
		@Override
		public Adapter caseIntegerProperty(final IntegerProperty object) {
			return createIntegerPropertyAdapter();
		}
		@Override
		public Adapter caseIntegerPropertyType(final IntegerPropertyType object) {
			return createIntegerPropertyTypeAdapter();
		}
		@Override
		public Adapter caseLogicalOperation(final LogicalOperation object) {
			return createLogicalOperationAdapter();
		}
		@Override
		public Adapter caseNamedNumberRange(final NamedNumberRange object) {
			return createNamedNumberRangeAdapter();
		}
		@Override
		public Adapter caseNot(final Not object) {
			return createNotAdapter();
		}
		@Override
		public <N extends Number, T extends TimeSeries<?>> Adapter caseNumberProperty(final NumberProperty<N, T> object) {
			return createNumberPropertyAdapter();
		}
		@Override
		public <N extends Number, T extends TimeSeries<?>> Adapter caseNumberPropertyType(final NumberPropertyType<N, T> object) {
			return createNumberPropertyTypeAdapter();
		}
		@Override
		public Adapter caseNumberPropertyValueCondition(final NumberPropertyValueCondition object) {
			return createNumberPropertyValueConditionAdapter();
		}
		@Override
		public Adapter caseOr(final Or object) {
			return createOrAdapter();
		}
		@Override
		public <D extends ElementDictionary> Adapter caseProfileElement(final ProfileElement<D> object) {
			return createProfileElementAdapter();
		}
		@Override
		public <ValueType, T extends TimeSeries<?>> Adapter caseProperty(final Property<ValueType, T> object) {
			return createPropertyAdapter();
		}
		@Override
		public Adapter casePropertyProfile(final PropertyProfile object) {
			return createPropertyProfileAdapter();
		}
		@Override
		public Adapter casePropertyProfileCondition(final PropertyProfileCondition object) {
			return createPropertyProfileConditionAdapter();
		}
		@Override
		public Adapter casePropertyProfileModel(final PropertyProfileModel object) {
			return createPropertyProfileModelAdapter();
		}
		@Override
		public <ValueType, T extends TimeSeries<?>> Adapter casePropertyType(final PropertyType<ValueType, T> object) {
			return createPropertyTypeAdapter();
		}
		@Override
		public Adapter casePropertyTypeDictionary(final PropertyTypeDictionary object) {
			return createPropertyTypeDictionaryAdapter();
		}
		@Override
		public <V, P extends PropertyType<? extends V, ?>> Adapter casePropertyValueCondition(final PropertyValueCondition<?, ?> object) {
			return createPropertyValueConditionAdapter();
		}
		@Override
		public Adapter caseSituationProfile(final SituationProfile object) {
			return createSituationProfileAdapter();
		}
		@Override
		public Adapter caseSituationProfileModel(final SituationProfileModel object) {
			return createSituationProfileModelAdapter();
		}
		@Override
		public Adapter caseSituationType(final SituationType object) {
			return createSituationTypeAdapter();
		}
		@Override
		public Adapter caseSymbolCondition(final SymbolCondition object) {
			return createSymbolConditionAdapter();
		}
		@Override
		public Adapter caseTextAttribute(final TextAttribute object) {
			return createTextAttributeAdapter();
		}
		@Override
		public Adapter caseTextProperty(final TextProperty object) {
			return createTextPropertyAdapter();
		}
		@Override
		public Adapter caseTextPropertyType(final TextPropertyType object) {
			return createTextPropertyTypeAdapter();
		}
		@Override
		public Adapter caseTextPropertyValueCondition(final TextPropertyValueCondition object) {
			return createTextPropertyValueConditionAdapter();
		}
		// Used for targets that no more specific case handles. It forwards to
		// createEObjectAdapter, which also returns null in this class.
		@Override
		public Adapter defaultCase(final EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * AdapterFactoryImpl calls this when it needs a new adapter for a notifier, and a null result
	 * means no adapter is created for that target. The cast throws ClassCastException for a
	 * notifier that is not an EObject.
	 */
	@Override
	public Adapter createAdapter(final Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Like each create method below, this returns null, so And objects get no adapter unless a
	 * subclass overrides it.
	 */
	public Adapter createAndAdapter() {
		return null;
	}

	/**
	 * Serves every Attribute, whatever its value and time series type arguments, because the
	 * switch case passes no type information on.
	 */
	public Adapter createAttributeAdapter() {
		return null;
	}

	public Adapter createBooleanAttributeAdapter() {
		return null;
	}

	public Adapter createBooleanPropertyAdapter() {
		return null;
	}

	public Adapter createBooleanPropertyTypeAdapter() {
		return null;
	}

	public Adapter createBooleanPropertyValueConditionAdapter() {
		return null;
	}

	public Adapter createConstantSymbolResolverAdapter() {
		return null;
	}

	public Adapter createDataPointConfigurationAdapter() {
		return null;
	}

	public Adapter createDoubleAttributeAdapter() {
		return null;
	}

	public Adapter createDoublePropertyAdapter() {
		return null;
	}

	public Adapter createDoublePropertyTypeAdapter() {
		return null;
	}

	public Adapter createDynamicSymbolResolverAdapter() {
		return null;
	}

	public Adapter createElementDictionaryAdapter() {
		return null;
	}

	public Adapter createElementWithNamespaceAdapter() {
		return null;
	}

	public Adapter createElementWithPropertiesAdapter() {
		return null;
	}

	public Adapter createEnumerationTextPropertyTypeAdapter() {
		return null;
	}

	/**
	 * Fallback for objects that no specific case matches. Overriding it gives such objects an
	 * adapter while the typed create methods still return null.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

	/**
	 * Called for string-to-string map entries. Its null result means those entries get no adapter
	 * from this class.
	 */
	public Adapter createEStringToEStringMapAdapter() {
		return null;
	}

	/**
	 * Like the other generic types, Field has one create method for all its type arguments.
	 */
	public Adapter createFieldAdapter() {
		return null;
	}

	public Adapter createGraphicalSymbolResolverAdapter() {
		return null;
	}

	public Adapter createIntegerAttributeAdapter() {
		return null;
	}

	public Adapter createIntegerPropertyAdapter() {
		return null;
	}

	public Adapter createIntegerPropertyTypeAdapter() {
		return null;
	}

	public Adapter createLogicalOperationAdapter() {
		return null;
	}

	public Adapter createNamedNumberRangeAdapter() {
		return null;
	}

	public Adapter createNotAdapter() {
		return null;
	}

	/**
	 * Shared by every NumberProperty regardless of whether it holds integer or double values,
	 * since the switch case drops the number type.
	 */
	public Adapter createNumberPropertyAdapter() {
		return null;
	}

	public Adapter createNumberPropertyTypeAdapter() {
		return null;
	}

	public Adapter createNumberPropertyValueConditionAdapter() {
		return null;
	}

	public Adapter createOrAdapter() {
		return null;
	}

	/**
	 * Shared by all profile elements whatever their dictionary type.
	 */
	public Adapter createProfileElementAdapter() {
		return null;
	}

	/**
	 * Serves Property objects of any value and time series type.
	 */
	public Adapter createPropertyAdapter() {
		return null;
	}

	public Adapter createPropertyProfileAdapter() {
		return null;
	}

	public Adapter createPropertyProfileConditionAdapter() {
		return null;
	}

	public Adapter createPropertyProfileModelAdapter() {
		return null;
	}

	/**
	 * Serves PropertyType objects of any value and time series type.
	 */
	public Adapter createPropertyTypeAdapter() {
		return null;
	}

	public Adapter createPropertyTypeDictionaryAdapter() {
		return null;
	}

	/**
	 * Also reached by the number, boolean and text value conditions whose own create method
	 * returns null.
	 */
	public Adapter createPropertyValueConditionAdapter() {
		return null;
	}

	public Adapter createSituationProfileAdapter() {
		return null;
	}

	public Adapter createSituationProfileModelAdapter() {
		return null;
	}

	public Adapter createSituationTypeAdapter() {
		return null;
	}

	public Adapter createSymbolConditionAdapter() {
		return null;
	}

	public Adapter createTextAttributeAdapter() {
		return null;
	}

	public Adapter createTextPropertyAdapter() {
		return null;
	}

	public Adapter createTextPropertyTypeAdapter() {
		return null;
	}

	/**
	 * Text value conditions reach this method first, and its null result here leaves them without
	 * an adapter from this class.
	 */
	public Adapter createTextPropertyValueConditionAdapter() {
		return null;
	}

}
