/*
 * Dispatches an object from the properties model package to a type-specific handler and returns
 * that handler's result. EMF's Switch base class works out the object's classifier ID and, when
 * isSwitchFor accepts the object's package, calls doSwitch with that ID. The matching case casts
 * the object and calls the most specific caseXxx method first, then each supertype's method in
 * order, and finally defaultCase. Every handler here returns null, which means "not handled" and
 * passes the object on, so a subclass overrides only the handlers it needs and still covers
 * subtypes through the fallback chains. The package reference checked by isSwitchFor is static
 * state set by the first constructor call.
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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * T1 is the result type of a dispatch; a null from any handler is the signal to fall through, so a
 * handler can't use null as a real answer.
 */
public class PropertiesSwitch<T1> extends Switch<T1>
{
  /**
   * Static, so one reference serves every instance and subclass; it stays null until some
   * constructor runs, and isSwitchFor compares against it by identity.
   */
  protected static PropertiesPackage modelPackage;

  public PropertiesSwitch()
  {
    // Only the first construction assigns the package singleton; later instances find the field
    // already set and leave it as it is.
    if (modelPackage == null)
    {
      modelPackage = PropertiesPackage.eINSTANCE;
    }
  }

  /**
   * Called with the classifier ID of the object's class within this package; each case casts to
   * its own type, so these literal IDs must match the package's numbering, or an object would be
   * cast to the wrong type and a ClassCastException would follow.
   */
  @Override
  protected T1 doSwitch(int classifierID, EObject theEObject)
  {
    switch (classifierID)
    {
      case 0:
      {
        // Field has no supertype handler here, so a null from caseField goes straight to
        // defaultCase.
        Field<?, ?> field = (Field<?, ?>)theEObject;
        T1 result = caseField(field);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1:
      {
        Attribute<?, ?> attribute = (Attribute<?, ?>)theEObject;
        T1 result = caseAttribute(attribute);
        // An Attribute not handled as such is offered to caseField, so a subclass overriding only
        // caseField still sees every attribute.
        if (result == null) result = caseField(attribute);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2:
      {
        BooleanAttribute booleanAttribute = (BooleanAttribute)theEObject;
        // The four typed attribute cases share one order: own handler, then caseAttribute, then
        // caseField; overriding caseAttribute covers boolean, double, integer and text attributes
        // unless their own handler answers first.
        T1 result = caseBooleanAttribute(booleanAttribute);
        if (result == null) result = caseAttribute(booleanAttribute);
        if (result == null) result = caseField(booleanAttribute);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3:
      {
        DoubleAttribute doubleAttribute = (DoubleAttribute)theEObject;
        T1 result = caseDoubleAttribute(doubleAttribute);
        if (result == null) result = caseAttribute(doubleAttribute);
        if (result == null) result = caseField(doubleAttribute);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 4:
      {
        IntegerAttribute integerAttribute = (IntegerAttribute)theEObject;
        T1 result = caseIntegerAttribute(integerAttribute);
        if (result == null) result = caseAttribute(integerAttribute);
        if (result == null) result = caseField(integerAttribute);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 5:
      {
        TextAttribute textAttribute = (TextAttribute)theEObject;
        T1 result = caseTextAttribute(textAttribute);
        if (result == null) result = caseAttribute(textAttribute);
        if (result == null) result = caseField(textAttribute);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 6:
      {
        Property<?, ?> property = (Property<?, ?>)theEObject;
        // Properties and attributes are separate branches under Field; a Property never reaches
        // caseAttribute.
        T1 result = caseProperty(property);
        if (result == null) result = caseField(property);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 7:
      {
        NumberProperty<?, ?> numberProperty = (NumberProperty<?, ?>)theEObject;
        T1 result = caseNumberProperty(numberProperty);
        if (result == null) result = caseProperty(numberProperty);
        if (result == null) result = caseField(numberProperty);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 8:
      {
        IntegerProperty integerProperty = (IntegerProperty)theEObject;
        // Example: for an IntegerProperty, if a subclass overrides only caseProperty to return
        // "p", caseIntegerProperty and caseNumberProperty return null, caseProperty returns "p",
        // and caseField and defaultCase are never called.
        T1 result = caseIntegerProperty(integerProperty);
        if (result == null) result = caseNumberProperty(integerProperty);
        if (result == null) result = caseProperty(integerProperty);
        if (result == null) result = caseField(integerProperty);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 9:
      {
        DoubleProperty doubleProperty = (DoubleProperty)theEObject;
        T1 result = caseDoubleProperty(doubleProperty);
        if (result == null) result = caseNumberProperty(doubleProperty);
        if (result == null) result = caseProperty(doubleProperty);
        if (result == null) result = caseField(doubleProperty);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 10:
      {
        BooleanProperty booleanProperty = (BooleanProperty)theEObject;
        // Boolean and text properties skip caseNumberProperty and go from their own handler
        // straight to caseProperty.
        T1 result = caseBooleanProperty(booleanProperty);
        if (result == null) result = caseProperty(booleanProperty);
        if (result == null) result = caseField(booleanProperty);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 11:
      {
        TextProperty textProperty = (TextProperty)theEObject;
        T1 result = caseTextProperty(textProperty);
        if (result == null) result = caseProperty(textProperty);
        if (result == null) result = caseField(textProperty);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 12:
      {
        PropertyProfileModel propertyProfileModel = (PropertyProfileModel)theEObject;
        // A property profile model offers no supertype handler, so only casePropertyProfileModel
        // or defaultCase can produce its result.
        T1 result = casePropertyProfileModel(propertyProfileModel);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 13:
      {
        ElementWithNamespace elementWithNamespace = (ElementWithNamespace)theEObject;
        // ElementWithNamespace is the root of the profile-element chain; its handler is the last
        // type-specific step for profile elements, property types and situation types and
        // profiles.
        T1 result = caseElementWithNamespace(elementWithNamespace);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 14:
      {
        ProfileElement<?> profileElement = (ProfileElement<?>)theEObject;
        T1 result = caseProfileElement(profileElement);
        // A null from caseProfileElement falls back to caseElementWithNamespace, which in turn is
        // the last step before defaultCase.
        if (result == null) result = caseElementWithNamespace(profileElement);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 15:
      {
        PropertyProfile propertyProfile = (PropertyProfile)theEObject;
        T1 result = casePropertyProfile(propertyProfile);
        if (result == null) result = caseProfileElement(propertyProfile);
        if (result == null) result = caseElementWithNamespace(propertyProfile);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 16:
      {
        PropertyType<?, ?> propertyType = (PropertyType<?, ?>)theEObject;
        // Property types fall back through caseProfileElement, never through caseProperty;
        // handlers for types and for properties form separate chains.
        T1 result = casePropertyType(propertyType);
        if (result == null) result = caseProfileElement(propertyType);
        if (result == null) result = caseElementWithNamespace(propertyType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 17:
      {
        BooleanPropertyType booleanPropertyType = (BooleanPropertyType)theEObject;
        T1 result = caseBooleanPropertyType(booleanPropertyType);
        if (result == null) result = casePropertyType(booleanPropertyType);
        if (result == null) result = caseProfileElement(booleanPropertyType);
        if (result == null) result = caseElementWithNamespace(booleanPropertyType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 18:
      {
        NumberPropertyType<?, ?> numberPropertyType = (NumberPropertyType<?, ?>)theEObject;
        T1 result = caseNumberPropertyType(numberPropertyType);
        if (result == null) result = casePropertyType(numberPropertyType);
        if (result == null) result = caseProfileElement(numberPropertyType);
        if (result == null) result = caseElementWithNamespace(numberPropertyType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 19:
      {
        IntegerPropertyType integerPropertyType = (IntegerPropertyType)theEObject;
        T1 result = caseIntegerPropertyType(integerPropertyType);
        // Integer and double property types try caseNumberPropertyType before casePropertyType, so
        // one override there answers for both numeric types.
        if (result == null) result = caseNumberPropertyType(integerPropertyType);
        if (result == null) result = casePropertyType(integerPropertyType);
        if (result == null) result = caseProfileElement(integerPropertyType);
        if (result == null) result = caseElementWithNamespace(integerPropertyType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 20:
      {
        DoublePropertyType doublePropertyType = (DoublePropertyType)theEObject;
        T1 result = caseDoublePropertyType(doublePropertyType);
        if (result == null) result = caseNumberPropertyType(doublePropertyType);
        if (result == null) result = casePropertyType(doublePropertyType);
        if (result == null) result = caseProfileElement(doublePropertyType);
        if (result == null) result = caseElementWithNamespace(doublePropertyType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 21:
      {
        TextPropertyType textPropertyType = (TextPropertyType)theEObject;
        T1 result = caseTextPropertyType(textPropertyType);
        if (result == null) result = casePropertyType(textPropertyType);
        if (result == null) result = caseProfileElement(textPropertyType);
        if (result == null) result = caseElementWithNamespace(textPropertyType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 22:
      {
        EnumerationTextPropertyType enumerationTextPropertyType = (EnumerationTextPropertyType)theEObject;
        T1 result = caseEnumerationTextPropertyType(enumerationTextPropertyType);
        // Longest chain here: enumeration text type, text type, property type, profile element,
        // element with namespace, then default; an override of caseTextPropertyType therefore also
        // answers for enumeration text property types.
        if (result == null) result = caseTextPropertyType(enumerationTextPropertyType);
        if (result == null) result = casePropertyType(enumerationTextPropertyType);
        if (result == null) result = caseProfileElement(enumerationTextPropertyType);
        if (result == null) result = caseElementWithNamespace(enumerationTextPropertyType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 23:
      {
        ElementWithProperties elementWithProperties = (ElementWithProperties)theEObject;
        // Like the profile model, this case has no supertype handler before defaultCase.
        T1 result = caseElementWithProperties(elementWithProperties);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 24:
      {
        NamedNumberRange namedNumberRange = (NamedNumberRange)theEObject;
        T1 result = caseNamedNumberRange(namedNumberRange);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 25:
      {
        GraphicalSymbolResolver graphicalSymbolResolver = (GraphicalSymbolResolver)theEObject;
        // Root of the resolver chain; its handler also receives constant and dynamic resolvers
        // that their own handlers leave unanswered.
        T1 result = caseGraphicalSymbolResolver(graphicalSymbolResolver);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 26:
      {
        ConstantSymbolResolver constantSymbolResolver = (ConstantSymbolResolver)theEObject;
        T1 result = caseConstantSymbolResolver(constantSymbolResolver);
        // Constant and dynamic resolvers both fall back to caseGraphicalSymbolResolver, so one
        // override there covers both.
        if (result == null) result = caseGraphicalSymbolResolver(constantSymbolResolver);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 27:
      {
        DynamicSymbolResolver dynamicSymbolResolver = (DynamicSymbolResolver)theEObject;
        T1 result = caseDynamicSymbolResolver(dynamicSymbolResolver);
        if (result == null) result = caseGraphicalSymbolResolver(dynamicSymbolResolver);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 28:
      {
        SymbolCondition symbolCondition = (SymbolCondition)theEObject;
        // A symbol condition is not part of the condition chain below and never reaches
        // casePropertyProfileCondition.
        T1 result = caseSymbolCondition(symbolCondition);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 29:
      {
        PropertyProfileCondition propertyProfileCondition = (PropertyProfileCondition)theEObject;
        // PropertyProfileCondition is the common fallback for every condition case: logical
        // operations, Not, And, Or and all value conditions.
        T1 result = casePropertyProfileCondition(propertyProfileCondition);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 30:
      {
        LogicalOperation logicalOperation = (LogicalOperation)theEObject;
        T1 result = caseLogicalOperation(logicalOperation);
        if (result == null) result = casePropertyProfileCondition(logicalOperation);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 31:
      {
        Not not = (Not)theEObject;
        // Not goes directly to casePropertyProfileCondition; unlike And and Or it does not pass
        // through caseLogicalOperation.
        T1 result = caseNot(not);
        if (result == null) result = casePropertyProfileCondition(not);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 32:
      {
        And and = (And)theEObject;
        T1 result = caseAnd(and);
        // And and Or try caseLogicalOperation before the general condition handler, so behaviour
        // common to both can live in one override.
        if (result == null) result = caseLogicalOperation(and);
        if (result == null) result = casePropertyProfileCondition(and);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 33:
      {
        Or or = (Or)theEObject;
        T1 result = caseOr(or);
        if (result == null) result = caseLogicalOperation(or);
        if (result == null) result = casePropertyProfileCondition(or);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 34:
      {
        PropertyValueCondition<?, ?> propertyValueCondition = (PropertyValueCondition<?, ?>)theEObject;
        T1 result = casePropertyValueCondition(propertyValueCondition);
        if (result == null) result = casePropertyProfileCondition(propertyValueCondition);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 35:
      {
        NumberPropertyValueCondition numberPropertyValueCondition = (NumberPropertyValueCondition)theEObject;
        // The number, boolean and text value conditions share one order: own handler,
        // casePropertyValueCondition, casePropertyProfileCondition, defaultCase.
        T1 result = caseNumberPropertyValueCondition(numberPropertyValueCondition);
        if (result == null) result = casePropertyValueCondition(numberPropertyValueCondition);
        if (result == null) result = casePropertyProfileCondition(numberPropertyValueCondition);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 36:
      {
        BooleanPropertyValueCondition booleanPropertyValueCondition = (BooleanPropertyValueCondition)theEObject;
        T1 result = caseBooleanPropertyValueCondition(booleanPropertyValueCondition);
        if (result == null) result = casePropertyValueCondition(booleanPropertyValueCondition);
        if (result == null) result = casePropertyProfileCondition(booleanPropertyValueCondition);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 37:
      {
        TextPropertyValueCondition textPropertyValueCondition = (TextPropertyValueCondition)theEObject;
        T1 result = caseTextPropertyValueCondition(textPropertyValueCondition);
        if (result == null) result = casePropertyValueCondition(textPropertyValueCondition);
        if (result == null) result = casePropertyProfileCondition(textPropertyValueCondition);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 38:
      {
        ElementDictionary elementDictionary = (ElementDictionary)theEObject;
        T1 result = caseElementDictionary(elementDictionary);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 39:
      {
        PropertyTypeDictionary propertyTypeDictionary = (PropertyTypeDictionary)theEObject;
        T1 result = casePropertyTypeDictionary(propertyTypeDictionary);
        // A PropertyTypeDictionary not handled as such is treated as a plain ElementDictionary.
        if (result == null) result = caseElementDictionary(propertyTypeDictionary);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 40:
      {
        // Map.Entry is not an EObject subtype, so the compiler can't check this cast; it holds
        // only if objects with this classifier ID implement Map.Entry with String keys and values.
        @SuppressWarnings("unchecked") Map.Entry<String, String> eStringToEStringMap = (Map.Entry<String, String>)theEObject;
        T1 result = caseEStringToEStringMap(eStringToEStringMap);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 41:
      {
        SituationType situationType = (SituationType)theEObject;
        // Situation types and profiles share the profile-element fallback with property types but
        // never reach casePropertyType.
        T1 result = caseSituationType(situationType);
        if (result == null) result = caseProfileElement(situationType);
        if (result == null) result = caseElementWithNamespace(situationType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 42:
      {
        SituationProfile situationProfile = (SituationProfile)theEObject;
        T1 result = caseSituationProfile(situationProfile);
        if (result == null) result = caseProfileElement(situationProfile);
        if (result == null) result = caseElementWithNamespace(situationProfile);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 43:
      {
        SituationProfileModel situationProfileModel = (SituationProfileModel)theEObject;
        // The situation profile model and the data point configuration have no supertype handler
        // here.
        T1 result = caseSituationProfileModel(situationProfileModel);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 44:
      {
        DataPointConfiguration dataPointConfiguration = (DataPointConfiguration)theEObject;
        T1 result = caseDataPointConfiguration(dataPointConfiguration);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // Any classifier ID not listed goes to defaultCase without a cast.
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Returning null passes the object on to the next, more general handler; an override that
   * returns a value ends dispatch for Field and every attribute or property subtype that gets this
   * far.
   */
  public <ValueType, T extends TimeSeries<?>> T1 caseField(Field<ValueType, T> object)
  {
    return null;
  }

  /**
   * Reached by all four typed attributes when their own handler returns null.
   */
  public <ValueType, T extends TimeSeries<?>> T1 caseAttribute(Attribute<ValueType, T> object)
  {
    return null;
  }

  public T1 caseBooleanAttribute(BooleanAttribute object)
  {
    return null;
  }

  public T1 caseDoubleAttribute(DoubleAttribute object)
  {
    return null;
  }

  public T1 caseIntegerAttribute(IntegerAttribute object)
  {
    return null;
  }

  public T1 caseTextAttribute(TextAttribute object)
  {
    return null;
  }

  /**
   * Reached by integer, double, boolean and text properties once their own handlers, and
   * caseNumberProperty for the numeric ones, return null.
   */
  public <ValueType, T extends TimeSeries<?>> T1 caseProperty(Property<ValueType, T> object)
  {
    return null;
  }

  /**
   * Shared step for integer and double properties between their own handlers and caseProperty.
   */
  public <N extends Number, T extends TimeSeries<?>> T1 caseNumberProperty(NumberProperty<N, T> object)
  {
    return null;
  }

  public T1 caseIntegerProperty(IntegerProperty object)
  {
    return null;
  }

  public T1 caseDoubleProperty(DoubleProperty object)
  {
    return null;
  }

  public T1 caseBooleanProperty(BooleanProperty object)
  {
    return null;
  }

  public T1 caseTextProperty(TextProperty object)
  {
    return null;
  }

  public T1 casePropertyProfileModel(PropertyProfileModel object)
  {
    return null;
  }

  /**
   * Last type-specific handler for every profile element; a null here leaves only defaultCase.
   */
  public T1 caseElementWithNamespace(ElementWithNamespace object)
  {
    return null;
  }

  /**
   * Receives property profiles, all property types and situation types and profiles whose more
   * specific handlers return null.
   */
  public <D extends ElementDictionary> T1 caseProfileElement(ProfileElement<D> object)
  {
    return null;
  }

  public T1 casePropertyProfile(PropertyProfile object)
  {
    return null;
  }

  /**
   * Reached by boolean, number, integer, double, text and enumeration text property types when
   * their more specific handlers return null.
   */
  public <ValueType, T extends TimeSeries<?>> T1 casePropertyType(PropertyType<ValueType, T> object)
  {
    return null;
  }

  public T1 caseBooleanPropertyType(BooleanPropertyType object)
  {
    return null;
  }

  public <N extends Number, T extends TimeSeries<?>> T1 caseNumberPropertyType(NumberPropertyType<N, T> object)
  {
    return null;
  }

  public T1 caseIntegerPropertyType(IntegerPropertyType object)
  {
    return null;
  }

  public T1 caseDoublePropertyType(DoublePropertyType object)
  {
    return null;
  }

  public T1 caseTextPropertyType(TextPropertyType object)
  {
    return null;
  }

  /**
   * Only enumeration text property types reach this; a null falls back to caseTextPropertyType.
   */
  public T1 caseEnumerationTextPropertyType(EnumerationTextPropertyType object)
  {
    return null;
  }

  public T1 caseElementWithProperties(ElementWithProperties object)
  {
    return null;
  }

  public T1 caseNamedNumberRange(NamedNumberRange object)
  {
    return null;
  }

  /**
   * Shared fallback for constant and dynamic resolvers as well as the handler for plain resolvers.
   */
  public T1 caseGraphicalSymbolResolver(GraphicalSymbolResolver object)
  {
    return null;
  }

  public T1 caseConstantSymbolResolver(ConstantSymbolResolver object)
  {
    return null;
  }

  public T1 caseDynamicSymbolResolver(DynamicSymbolResolver object)
  {
    return null;
  }

  public T1 caseSymbolCondition(SymbolCondition object)
  {
    return null;
  }

  /**
   * Most general condition handler: reached by logical operations, Not, And, Or and every property
   * value condition that earlier handlers leave unanswered.
   */
  public T1 casePropertyProfileCondition(PropertyProfileCondition object)
  {
    return null;
  }

  public T1 caseLogicalOperation(LogicalOperation object)
  {
    return null;
  }

  public T1 caseNot(Not object)
  {
    return null;
  }

  public T1 caseAnd(And object)
  {
    return null;
  }

  public T1 caseOr(Or object)
  {
    return null;
  }

  /**
   * Reached by the number, boolean and text value conditions before casePropertyProfileCondition,
   * and by plain value conditions first.
   */
  public <V, P extends PropertyType<? extends V, ?>> T1 casePropertyValueCondition(PropertyValueCondition<?, ?> object)
  {
    return null;
  }

  public T1 caseNumberPropertyValueCondition(NumberPropertyValueCondition object)
  {
    return null;
  }

  public T1 caseBooleanPropertyValueCondition(BooleanPropertyValueCondition object)
  {
    return null;
  }

  public T1 caseTextPropertyValueCondition(TextPropertyValueCondition object)
  {
    return null;
  }

  /**
   * Also reached by property type dictionaries whose own handler returns null.
   */
  public T1 caseElementDictionary(ElementDictionary object)
  {
    return null;
  }

  public T1 casePropertyTypeDictionary(PropertyTypeDictionary object)
  {
    return null;
  }

  /**
   * Receives the string-to-string map entries of the model; defaultCase is its only fallback.
   */
  public T1 caseEStringToEStringMap(Map.Entry<String, String> object)
  {
    return null;
  }

  /**
   * A null here falls back to caseProfileElement, then caseElementWithNamespace.
   */
  public T1 caseSituationType(SituationType object)
  {
    return null;
  }

  public T1 caseSituationProfile(SituationProfile object)
  {
    return null;
  }

  public T1 caseSituationProfileModel(SituationProfileModel object)
  {
    return null;
  }

  public T1 caseDataPointConfiguration(DataPointConfiguration object)
  {
    return null;
  }

  /**
   * Last step of every chain and the target of unlisted IDs; returning null here makes the whole
   * switch yield null for any object no handler accepts.
   */
  @Override
  public T1 defaultCase(EObject object)
  {
    return null;
  }

  @Override
  protected boolean isSwitchFor(EPackage ePackage)
  {
    // Identity comparison means only the package singleton stored by the constructor qualifies;
    // objects of other packages are handled by the base class instead of by the cases above.
    return ePackage == modelPackage;
  }
}
