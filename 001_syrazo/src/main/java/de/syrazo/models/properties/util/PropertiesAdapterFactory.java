/*
 * Maps each kind of object in the properties model to an adapter by way of a type switch, built on
 * the EMF adapter factory base class. A caller hands a notifier to createAdapter, which casts it
 * to EObject and lets the anonymous PropertiesSwitch pick the case for the object's type. Each
 * case forwards to one public create method. Every create method here returns null, so the class
 * yields no adapters on its own; a subclass supplies adapters by overriding only the create
 * methods for the types that need one. isFactoryForType limits the factory to the package held in
 * the shared static field, which the constructor fills on first use.
 */
package de.syrazo.models.properties.util;

import de.syrazo.models.common.modelcomponent.ModelComponent;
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
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.properties.TextPropertyValueCondition;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class PropertiesAdapterFactory extends AdapterFactoryImpl {
    /**
     * Shared by every instance and set once by the first constructor call to the package
     * singleton. isFactoryForType compares against it by identity, so it must be the same object
     * that model classes report from eClass().getEPackage().
     */
    protected static PropertiesPackage modelPackage;

	/**
	 * Each case ignores its argument and delegates to the create method of the matching name. The
	 * adapter returned therefore depends only on which case the switch reaches for the object's
	 * type, not on the object's contents. Overriding a create method in a subclass is enough to
	 * change a result, without touching this switch.
	 */
	protected PropertiesSwitch<Adapter> modelSwitch = new PropertiesSwitch<Adapter>() {
        @Override
		public Adapter caseAnd(And object) {
            return createAndAdapter();
        }

        @Override
		public Adapter caseBooleanProperty(BooleanProperty object) {
            return createBooleanPropertyAdapter();
        }

        @Override
		public Adapter caseBooleanPropertyType(BooleanPropertyType object) {
            return createBooleanPropertyTypeAdapter();
        }

        @Override
		public Adapter caseBooleanPropertyValueCondition(BooleanPropertyValueCondition object) {
            return createBooleanPropertyValueConditionAdapter();
        }

        @Override
		public Adapter caseConstantSymbolResolver(ConstantSymbolResolver object) {
            return createConstantSymbolResolverAdapter();
        }

        @Override
		public Adapter caseDoubleProperty(DoubleProperty object) {
            return createDoublePropertyAdapter();
        }

        @Override
		public Adapter caseDoublePropertyType(DoublePropertyType object) {
            return createDoublePropertyTypeAdapter();
        }

        @Override
		public Adapter caseDynamicSymbolResolver(DynamicSymbolResolver object) {
            return createDynamicSymbolResolverAdapter();
        }

        @Override
		public Adapter caseElementDictionary(ElementDictionary object) {
            return createElementDictionaryAdapter();
        }

        @Override
		public Adapter caseElementWithNamespace(ElementWithNamespace object) {
            return createElementWithNamespaceAdapter();
        }

        @Override
		public Adapter caseElementWithProperties(ElementWithProperties object) {
            return createElementWithPropertiesAdapter();
        }

        @Override
		public Adapter caseEnumerationTextPropertyType(EnumerationTextPropertyType object) {
            return createEnumerationTextPropertyTypeAdapter();
        }

        // Reached for the string-to-string map entries of the model, which are typed as Map.Entry
        // rather than as a model interface.
        @Override
		public Adapter caseEStringToEStringMap(Map.Entry<String, String> object) {
            return createEStringToEStringMapAdapter();
        }

        @Override
		public Adapter caseGraphicalSymbolResolver(GraphicalSymbolResolver object) {
            return createGraphicalSymbolResolverAdapter();
        }

        @Override
		public Adapter caseIntegerProperty(IntegerProperty object) {
            return createIntegerPropertyAdapter();
        }

        @Override
		public Adapter caseIntegerPropertyType(IntegerPropertyType object) {
            return createIntegerPropertyTypeAdapter();
        }

        @Override
		public Adapter caseLogicalOperation(LogicalOperation object) {
            return createLogicalOperationAdapter();
        }

        @Override
		public Adapter caseModelComponent(ModelComponent object) {
            return createModelComponentAdapter();
        }

        @Override
		public Adapter caseNamedNumberRange(NamedNumberRange object) {
            return createNamedNumberRangeAdapter();
        }

        @Override
		public Adapter caseNot(Not object) {
            return createNotAdapter();
        }

        // The type parameter only matches the generic signature of the switch; the result is the
        // same for every N.
        @Override
		public <N extends Number> Adapter caseNumberProperty(NumberProperty<N> object) {
            return createNumberPropertyAdapter();
        }

        @Override
		public <N extends Number> Adapter caseNumberPropertyType(NumberPropertyType<N> object) {
            return createNumberPropertyTypeAdapter();
        }

        @Override
		public Adapter caseNumberPropertyValueCondition(
				NumberPropertyValueCondition object) {
            return createNumberPropertyValueConditionAdapter();
        }

        @Override
		public Adapter caseOr(Or object) {
            return createOrAdapter();
        }

        @Override
		public <D extends ElementDictionary> Adapter caseProfileElement(ProfileElement<D> object) {
            return createProfileElementAdapter();
        }

        @Override
		public <ValueType> Adapter caseProperty(Property<ValueType> object) {
            return createPropertyAdapter();
        }

        @Override
		public Adapter casePropertyProfile(PropertyProfile object) {
            return createPropertyProfileAdapter();
        }

        @Override
		public Adapter casePropertyProfileCondition(PropertyProfileCondition object) {
            return createPropertyProfileConditionAdapter();
        }

        @Override
		public Adapter casePropertyProfileModel(PropertyProfileModel object) {
            return createPropertyProfileModelAdapter();
        }

        // As with the other generic cases, the value type is dropped, so every PropertyType object
        // that reaches this case gets the same createPropertyTypeAdapter result.
        @Override
		public <ValueType> Adapter casePropertyType(PropertyType<ValueType> object) {
            return createPropertyTypeAdapter();
        }

        @Override
		public Adapter casePropertyTypeDictionary(PropertyTypeDictionary object) {
            return createPropertyTypeDictionaryAdapter();
        }

        @Override
		public <P extends PropertyType<?>> Adapter casePropertyValueCondition(PropertyValueCondition<P> object) {
            return createPropertyValueConditionAdapter();
        }

        @Override
		public Adapter caseSituationProfile(SituationProfile object) {
            return createSituationProfileAdapter();
        }

        @Override
		public Adapter caseSituationProfileModel(SituationProfileModel object) {
            return createSituationProfileModelAdapter();
        }

        @Override
		public Adapter caseSituationType(SituationType object) {
            return createSituationTypeAdapter();
        }

        @Override
		public Adapter caseSymbolCondition(SymbolCondition object) {
            return createSymbolConditionAdapter();
        }

        @Override
		public Adapter caseTextProperty(TextProperty object) {
            return createTextPropertyAdapter();
        }

        @Override
		public Adapter caseTextPropertyType(TextPropertyType object) {
            return createTextPropertyTypeAdapter();
        }

        @Override
		public Adapter caseTextPropertyValueCondition(TextPropertyValueCondition object) {
            return createTextPropertyValueConditionAdapter();
        }

        // Fallback for an EObject that reaches no typed case. It delegates to
        // createEObjectAdapter, which also returns null here.
        @Override
		public Adapter defaultCase(EObject object) {
       		return createEObjectAdapter();
        }
	};

    /**
     * The null check keeps the first assignment, so later instances reuse the static value. It
     * ensures modelPackage is non-null before isFactoryForType runs on any instance.
     */
    public PropertiesAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = PropertiesPackage.eINSTANCE;
        }
    }

    @Override
	public Adapter createAdapter(Notifier target) {
        // The cast requires target to be an EObject; any other Notifier throws ClassCastException
        // here. With the create methods as shown, the result is null for every target, so no
        // adapter is produced unless a subclass overrides the matching method.
        return modelSwitch.doSwitch((EObject)target);
    }

    /**
     * Like every create method below, this returns null, which leaves objects of this type without
     * an adapter. A subclass returns a real adapter by overriding it. The switch calls it from
     * caseAnd.
     */
    public Adapter createAndAdapter() {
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
     * Backs the switch's defaultCase, so an override here applies to objects that get no result
     * from a more specific case.
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

    public Adapter createEStringToEStringMapAdapter() {
        return null;
    }

    public Adapter createGraphicalSymbolResolverAdapter() {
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

    /**
     * Reached through the switch's case for ModelComponent, a type imported from the common model
     * package rather than from this one.
     */
    public Adapter createModelComponentAdapter() {
        return null;
    }

    public Adapter createNamedNumberRangeAdapter() {
        return null;
    }

    public Adapter createNotAdapter() {
        return null;
    }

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

    public Adapter createProfileElementAdapter() {
        return null;
    }

    /**
     * Shared by every Property case regardless of its value type, since the generic case passes no
     * type information on to it.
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

    public Adapter createPropertyTypeAdapter() {
        return null;
    }

    public Adapter createPropertyTypeDictionaryAdapter() {
        return null;
    }

    /**
     * Used for all PropertyValueCondition objects that reach the generic case, whatever property
     * type P they are bound to.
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

    public Adapter createTextPropertyAdapter() {
        return null;
    }

    public Adapter createTextPropertyTypeAdapter() {
        return null;
    }

    /**
     * Last of the per-type create methods. A new model type needs both a case in the switch above
     * and a matching create method here, or its objects are not routed to a method of their own.
     */
    public Adapter createTextPropertyValueConditionAdapter() {
        return null;
    }

    /**
     * Tells the base class whether this factory handles a given object or type key. It answers
     * true for the package object itself and for model objects of this package, and false
     * otherwise.
     */
    @Override
	public boolean isFactoryForType(Object object) {
        // Identity comparison: the package singleton itself is accepted as a type key, for example
        // when a caller asks for adapters keyed by the package.
        if (object == modelPackage) {
            return true;
        }
        // For a model object, membership is decided by the package of its EClass, again by
        // identity. An EObject from another package yields false, and so does any non-EObject such
        // as a String.
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }
}
