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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see de.syrazo.models.properties.PropertiesPackage
 */
public class PropertiesSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static PropertiesPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public PropertiesSwitch() {
		// The package is cached in a static field shared by every switch instance; the first
		// constructor call fills it and later calls leave it as is.
		if (modelPackage == null) {
			modelPackage = PropertiesPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison: only objects whose class belongs to this exact package instance are
		// dispatched through the numbered cases below, others go up to the superclass handling.
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Each case number is a classifier ID of this package, so the numbering must match the IDs
		// the package assigns; a renumbered classifier would be cast to the wrong type here and
		// fail with a ClassCastException.
		switch (classifierID) {
			// Every case tries the most specific case method first, then each supertype in turn,
			// and falls back to defaultCase only when all of them returned null.
			case 0: {
				Property<?> property = (Property<?>)theEObject;
				T result = caseProperty(property);
				// Property also reaches caseModelComponent, which lives outside this package, so
				// that fallback is part of the chain.
				if (result == null) result = caseModelComponent(property);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				NumberProperty<?> numberProperty = (NumberProperty<?>)theEObject;
				T result = caseNumberProperty(numberProperty);
				// The order runs from subtype to supertype, so an override of caseNumberProperty
				// takes precedence over caseProperty for the same object.
				if (result == null) result = caseProperty(numberProperty);
				if (result == null) result = caseModelComponent(numberProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				IntegerProperty integerProperty = (IntegerProperty)theEObject;
				// Integer properties pass through caseNumberProperty before caseProperty, giving
				// four levels before the default.
				T result = caseIntegerProperty(integerProperty);
				if (result == null) result = caseNumberProperty(integerProperty);
				if (result == null) result = caseProperty(integerProperty);
				if (result == null) result = caseModelComponent(integerProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				DoubleProperty doubleProperty = (DoubleProperty)theEObject;
				T result = caseDoubleProperty(doubleProperty);
				if (result == null) result = caseNumberProperty(doubleProperty);
				if (result == null) result = caseProperty(doubleProperty);
				if (result == null) result = caseModelComponent(doubleProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				BooleanProperty booleanProperty = (BooleanProperty)theEObject;
				T result = caseBooleanProperty(booleanProperty);
				if (result == null) result = caseProperty(booleanProperty);
				if (result == null) result = caseModelComponent(booleanProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				TextProperty textProperty = (TextProperty)theEObject;
				T result = caseTextProperty(textProperty);
				if (result == null) result = caseProperty(textProperty);
				if (result == null) result = caseModelComponent(textProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				// This class has no supertype in the chain, so a null from its own case goes
				// straight to defaultCase.
				PropertyProfileModel propertyProfileModel = (PropertyProfileModel)theEObject;
				T result = casePropertyProfileModel(propertyProfileModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				ElementWithNamespace elementWithNamespace = (ElementWithNamespace)theEObject;
				T result = caseElementWithNamespace(elementWithNamespace);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				// ProfileElement falls back to caseElementWithNamespace, which is the root of
				// every profile element chain below.
				ProfileElement<?> profileElement = (ProfileElement<?>)theEObject;
				T result = caseProfileElement(profileElement);
				if (result == null) result = caseElementWithNamespace(profileElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				PropertyProfile propertyProfile = (PropertyProfile)theEObject;
				T result = casePropertyProfile(propertyProfile);
				if (result == null) result = caseProfileElement(propertyProfile);
				if (result == null) result = caseElementWithNamespace(propertyProfile);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				PropertyType<?> propertyType = (PropertyType<?>)theEObject;
				T result = casePropertyType(propertyType);
				if (result == null) result = caseProfileElement(propertyType);
				if (result == null) result = caseElementWithNamespace(propertyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				// Property types run through casePropertyType, caseProfileElement and
				// caseElementWithNamespace in that order.
				BooleanPropertyType booleanPropertyType = (BooleanPropertyType)theEObject;
				T result = caseBooleanPropertyType(booleanPropertyType);
				if (result == null) result = casePropertyType(booleanPropertyType);
				if (result == null) result = caseProfileElement(booleanPropertyType);
				if (result == null) result = caseElementWithNamespace(booleanPropertyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				NumberPropertyType<?> numberPropertyType = (NumberPropertyType<?>)theEObject;
				T result = caseNumberPropertyType(numberPropertyType);
				if (result == null) result = casePropertyType(numberPropertyType);
				if (result == null) result = caseProfileElement(numberPropertyType);
				if (result == null) result = caseElementWithNamespace(numberPropertyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				IntegerPropertyType integerPropertyType = (IntegerPropertyType)theEObject;
				T result = caseIntegerPropertyType(integerPropertyType);
				if (result == null) result = caseNumberPropertyType(integerPropertyType);
				if (result == null) result = casePropertyType(integerPropertyType);
				if (result == null) result = caseProfileElement(integerPropertyType);
				if (result == null) result = caseElementWithNamespace(integerPropertyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				DoublePropertyType doublePropertyType = (DoublePropertyType)theEObject;
				T result = caseDoublePropertyType(doublePropertyType);
				if (result == null) result = caseNumberPropertyType(doublePropertyType);
				if (result == null) result = casePropertyType(doublePropertyType);
				if (result == null) result = caseProfileElement(doublePropertyType);
				if (result == null) result = caseElementWithNamespace(doublePropertyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				TextPropertyType textPropertyType = (TextPropertyType)theEObject;
				T result = caseTextPropertyType(textPropertyType);
				if (result == null) result = casePropertyType(textPropertyType);
				if (result == null) result = caseProfileElement(textPropertyType);
				if (result == null) result = caseElementWithNamespace(textPropertyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				// Enumeration text types try the text type case before the generic property type
				// case, five levels in all.
				EnumerationTextPropertyType enumerationTextPropertyType = (EnumerationTextPropertyType)theEObject;
				T result = caseEnumerationTextPropertyType(enumerationTextPropertyType);
				if (result == null) result = caseTextPropertyType(enumerationTextPropertyType);
				if (result == null) result = casePropertyType(enumerationTextPropertyType);
				if (result == null) result = caseProfileElement(enumerationTextPropertyType);
				if (result == null) result = caseElementWithNamespace(enumerationTextPropertyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				ElementWithProperties elementWithProperties = (ElementWithProperties)theEObject;
				T result = caseElementWithProperties(elementWithProperties);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				NamedNumberRange namedNumberRange = (NamedNumberRange)theEObject;
				T result = caseNamedNumberRange(namedNumberRange);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				GraphicalSymbolResolver graphicalSymbolResolver = (GraphicalSymbolResolver)theEObject;
				T result = caseGraphicalSymbolResolver(graphicalSymbolResolver);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				// Both symbol resolver kinds fall back to caseGraphicalSymbolResolver.
				ConstantSymbolResolver constantSymbolResolver = (ConstantSymbolResolver)theEObject;
				T result = caseConstantSymbolResolver(constantSymbolResolver);
				if (result == null) result = caseGraphicalSymbolResolver(constantSymbolResolver);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				DynamicSymbolResolver dynamicSymbolResolver = (DynamicSymbolResolver)theEObject;
				T result = caseDynamicSymbolResolver(dynamicSymbolResolver);
				if (result == null) result = caseGraphicalSymbolResolver(dynamicSymbolResolver);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				SymbolCondition symbolCondition = (SymbolCondition)theEObject;
				T result = caseSymbolCondition(symbolCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23: {
				PropertyProfileCondition propertyProfileCondition = (PropertyProfileCondition)theEObject;
				T result = casePropertyProfileCondition(propertyProfileCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24: {
				LogicalOperation logicalOperation = (LogicalOperation)theEObject;
				T result = caseLogicalOperation(logicalOperation);
				// Logical operations and all conditions end in casePropertyProfileCondition before
				// the default.
				if (result == null) result = casePropertyProfileCondition(logicalOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25: {
				// Not skips caseLogicalOperation and falls back straight to
				// casePropertyProfileCondition, unlike And and Or.
				Not not = (Not)theEObject;
				T result = caseNot(not);
				if (result == null) result = casePropertyProfileCondition(not);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26: {
				// And and Or try caseLogicalOperation before the general condition case.
				And and = (And)theEObject;
				T result = caseAnd(and);
				if (result == null) result = caseLogicalOperation(and);
				if (result == null) result = casePropertyProfileCondition(and);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27: {
				Or or = (Or)theEObject;
				T result = caseOr(or);
				if (result == null) result = caseLogicalOperation(or);
				if (result == null) result = casePropertyProfileCondition(or);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28: {
				PropertyValueCondition<?> propertyValueCondition = (PropertyValueCondition<?>)theEObject;
				T result = casePropertyValueCondition(propertyValueCondition);
				if (result == null) result = casePropertyProfileCondition(propertyValueCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29: {
				NumberPropertyValueCondition numberPropertyValueCondition = (NumberPropertyValueCondition)theEObject;
				// Value conditions try the generic casePropertyValueCondition before the general
				// condition case.
				T result = caseNumberPropertyValueCondition(numberPropertyValueCondition);
				if (result == null) result = casePropertyValueCondition(numberPropertyValueCondition);
				if (result == null) result = casePropertyProfileCondition(numberPropertyValueCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30: {
				BooleanPropertyValueCondition booleanPropertyValueCondition = (BooleanPropertyValueCondition)theEObject;
				T result = caseBooleanPropertyValueCondition(booleanPropertyValueCondition);
				if (result == null) result = casePropertyValueCondition(booleanPropertyValueCondition);
				if (result == null) result = casePropertyProfileCondition(booleanPropertyValueCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31: {
				TextPropertyValueCondition textPropertyValueCondition = (TextPropertyValueCondition)theEObject;
				T result = caseTextPropertyValueCondition(textPropertyValueCondition);
				if (result == null) result = casePropertyValueCondition(textPropertyValueCondition);
				if (result == null) result = casePropertyProfileCondition(textPropertyValueCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 32: {
				ElementDictionary elementDictionary = (ElementDictionary)theEObject;
				T result = caseElementDictionary(elementDictionary);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33: {
				PropertyTypeDictionary propertyTypeDictionary = (PropertyTypeDictionary)theEObject;
				T result = casePropertyTypeDictionary(propertyTypeDictionary);
				// A property type dictionary falls back to caseElementDictionary.
				if (result == null) result = caseElementDictionary(propertyTypeDictionary);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34: {
				// The map entry classifier is cast to Map.Entry instead of a model interface, so
				// the cast is unchecked and callers receive the entry itself.
				@SuppressWarnings("unchecked") Map.Entry<String, String> eStringToEStringMap = (Map.Entry<String, String>)theEObject;
				T result = caseEStringToEStringMap(eStringToEStringMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35: {
				// Situation types and situation profiles share the profile element chain with
				// property types and profiles.
				SituationType situationType = (SituationType)theEObject;
				T result = caseSituationType(situationType);
				if (result == null) result = caseProfileElement(situationType);
				if (result == null) result = caseElementWithNamespace(situationType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 36: {
				SituationProfile situationProfile = (SituationProfile)theEObject;
				T result = caseSituationProfile(situationProfile);
				if (result == null) result = caseProfileElement(situationProfile);
				if (result == null) result = caseElementWithNamespace(situationProfile);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 37: {
				SituationProfileModel situationProfileModel = (SituationProfileModel)theEObject;
				T result = caseSituationProfileModel(situationProfileModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Unknown IDs yield defaultCase directly, with no case method called.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public <ValueType> T caseProperty(Property<ValueType> object) {
		// All case methods return null so that a subclass only needs to override the ones it
		// handles; any non-null return ends the chain.
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Profile Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Profile Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePropertyProfileModel(PropertyProfileModel object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element With Namespace</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element With Namespace</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseElementWithNamespace(ElementWithNamespace object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Profile Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Profile Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public <D extends ElementDictionary> T caseProfileElement(ProfileElement<D> object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Profile</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Profile</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePropertyProfile(PropertyProfile object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public <ValueType> T casePropertyType(PropertyType<ValueType> object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Property Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseBooleanPropertyType(BooleanPropertyType object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Number Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Number Property Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public <N extends Number> T caseNumberPropertyType(NumberPropertyType<N> object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integer Property Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIntegerPropertyType(IntegerPropertyType object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Double Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Double Property Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseDoublePropertyType(DoublePropertyType object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Text Property Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseTextPropertyType(TextPropertyType object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enumeration Text Property Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enumeration Text Property Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseEnumerationTextPropertyType(EnumerationTextPropertyType object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element With Properties</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element With Properties</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseElementWithProperties(ElementWithProperties object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named Number Range</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Number Range</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseNamedNumberRange(NamedNumberRange object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Graphical Symbol Resolver</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Graphical Symbol Resolver</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseGraphicalSymbolResolver(GraphicalSymbolResolver object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Constant Symbol Resolver</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Constant Symbol Resolver</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseConstantSymbolResolver(ConstantSymbolResolver object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dynamic Symbol Resolver</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Dynamic Symbol Resolver</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseDynamicSymbolResolver(DynamicSymbolResolver object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Symbol Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Symbol Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseSymbolCondition(SymbolCondition object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Profile Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Profile Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePropertyProfileCondition(PropertyProfileCondition object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Logical Operation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Logical Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseLogicalOperation(LogicalOperation object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Not</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Not</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseNot(Not object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>And</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>And</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseAnd(And object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Or</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Or</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseOr(Or object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Value Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Value Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public <P extends PropertyType<?>> T casePropertyValueCondition(PropertyValueCondition<P> object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Number Property Value Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Number Property Value Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseNumberPropertyValueCondition(NumberPropertyValueCondition object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Property Value Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Property Value Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseBooleanPropertyValueCondition(BooleanPropertyValueCondition object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Property Value Condition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Text Property Value Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseTextPropertyValueCondition(TextPropertyValueCondition object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element Dictionary</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element Dictionary</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseElementDictionary(ElementDictionary object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Type Dictionary</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Type Dictionary</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePropertyTypeDictionary(PropertyTypeDictionary object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString To EString Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To EString Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseEStringToEStringMap(Map.Entry<String, String> object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Situation Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Situation Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseSituationType(SituationType object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Situation Profile</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Situation Profile</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseSituationProfile(SituationProfile object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Situation Profile Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Situation Profile Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseSituationProfileModel(SituationProfileModel object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model Component</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseModelComponent(ModelComponent object) {
		// Reached from every Property chain after caseProperty.
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Boolean Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseBooleanProperty(BooleanProperty object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Number Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Number Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public <N extends Number> T caseNumberProperty(NumberProperty<N> object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Integer Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Integer Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIntegerProperty(IntegerProperty object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Double Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Double Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseDoubleProperty(DoubleProperty object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Text Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseTextProperty(TextProperty object) {
		return null;
	}
	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public T defaultCase(EObject object) {
		// Returning null here makes doSwitch yield null for objects no override handled.
		return null;
	}

} //PropertiesSwitch
