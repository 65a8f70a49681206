package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static converter between EObjects and JSON objects; each JSON object carries "class" and
 * "ePackageURI" so it can be rebuilt from the global EPackage registry.
 */
public final class JSONEcoreConverter {

    private JSONEcoreConverter() {

        // No instance to be created
        throw new UnsupportedOperationException();
    }

    /**
     * Rebuilds an EObject from JSON. Only attributes and containment references are restored;
     * non-containment references, written as hash code strings by toJSON, are not read back.
     */
    @Nonnull
    public static EObject fromJSON(@Nonnull final JSONObject json) throws JSONException {

        // Check parameters
        Validate.notNull(json, "'json' must not be null");

        // Get EClass name and EPackage URI from JSON
        String className = getNonNullString(json, "class");
        String ePackageURI = getNonNullString(json, "ePackageURI");

        // Resolve EPackage
        EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(ePackageURI);
        // The package must already be registered in the global registry under this namespace URI,
        // or the JSON cannot be read.
        if (ePackage == null) {

            throw new JSONException("Unknown EPackage URI: " + ePackageURI);
        }
        EClassifier eClassifier = ePackage.getEClassifier(className);
        if (eClassifier == null) {

            throw new JSONException("EClass '" + className + "' is not defined in EPackage with URI: " + ePackageURI);
        }
        if (!(eClassifier instanceof EClass)) {

            throw new JSONException("Classifier '" + className + "' is not an EClass in EPackage with URI: " + ePackageURI);
        }
        EClass eClass = (EClass)eClassifier;

        // Create an instance of 'eClass'
        EObject eObject = null;
        // Factory failures, such as an abstract class, are rethrown as JSONException so callers
        // see a single failure type.
        try {

            eObject = ePackage.getEFactoryInstance().create(eClass);
        }
        catch (RuntimeException e) {

            throw new JSONException("Failed to create an element of Ecore class '" + eClass + "' due to error: " + e.getMessage());
        }

        // Resolve attributes from JSON
        attributesFromJSON(eObject, json);

        // Resolve containments from JSON
        referencesFromJSON(eObject, json);

        // Finish
        return eObject;
    }

    @Nonnull
    public static EObject fromJSON(@Nonnull final String jsonString) throws JSONException {

        // Check parameters
        Validate.notNull(jsonString, "'jsonString' must not be null");

        // Create JSON object from string and convert
        return fromJSON(new JSONObject(jsonString));
    }

    @Nonnull
    public static JSONObject toJSON(@Nonnull final EObject eObject) throws JSONException {

        // Check parameters
        Validate.notNull(eObject, "'eObject' must not be null");

        // Create pre-result & meta-data
        final JSONObject json = new JSONObject();

        // Set EClass
        EClass eClass = eObject.eClass();
        if (eClass == null) {

            throw new IllegalArgumentException("eObject has no EClass");
        }
        json.put("class", getNonNullName(eClass));

        // Add EObject's hash code
        json.put("hashCode", eObject.hashCode());

        // Set EPackage
        EPackage ePackage = eClass.getEPackage();
        if (ePackage == null) {

            throw new IllegalArgumentException("EClass of eObject has no EPackage");
        }
        String nsURI = ePackage.getNsURI();
        if (nsURI == null) {

            throw new IllegalArgumentException("EPackage of eObject's EPackage has no namespace URI");
        }
        json.put("ePackageURI", nsURI);

        // EnO object attributes (convert known types)
        for (EAttribute eAttribute : eClass.getEAllAttributes()) {

            if (eAttribute == null) {

                throw new IllegalArgumentException("null EAttribute returned by EClass " + eClass);
            }

            Object value = eObject.eGet(eAttribute);
            // Null values are written as JSONObject.NULL so the key is still present; on read such
            // keys are skipped.
            if (value == null) {

                json.put(getNonNullName(eAttribute), JSONObject.NULL);
            }
            else if (value instanceof EObject) {

                json.put(getNonNullName(eAttribute), toJSON((EObject)value));
            }
            else if (value instanceof Iterable<?>) {

                // Create array
                JSONArray array = new JSONArray();

                // Put all items into array
                Iterable<?> valueAsIterable = (Iterable<?>)value;
                for (Object item : valueAsIterable) {

                    if (item == null) {

                        array.put(JSONObject.NULL);
                    }
                    else if (item instanceof EObject) {

                        array.put(toJSON((EObject)item));
                    }
                    else {

                        array.put(getJSONValueOfNonEcore(item instanceof Date ? EcoreUtil.convertToString(eAttribute.getEAttributeType(), item) : item));
                    }
                }

                // Put array into JSON
                json.put(getNonNullName(eAttribute), array);
            }
            else {

                json.put(getNonNullName(eAttribute), getJSONValueOfNonEcore(value instanceof Date ? EcoreUtil.convertToString(eAttribute.getEAttributeType(), value) : value));
            }
        }

        // EnO object references (convert contained completely, and put reference for alias)
        for (EReference eReference : eClass.getEAllReferences()) {

            if (eReference == null) {

                throw new IllegalArgumentException("null EReference returned by EClass " + eClass);
            }

            final Object value = eObject.eGet(eReference);

            // Check if target is set
            if (value == null) {

                json.put(getNonNullName(eReference), JSONObject.NULL);
            }
            // Check if target is contained or not
            else if (eReference.isContainment()) {

                if (value instanceof EObject) {

                    json.put(getNonNullName(eReference), toJSON((EObject)value));
                }
                else if (value instanceof Iterable<?>) {

                    // Create array
                    JSONArray array = new JSONArray();

                    // Put all items into array
                    Iterable<?> valueAsIterable = (Iterable<?>)value;
                    for (Object item : valueAsIterable) {

                        if (item == null) {

                            array.put(JSONObject.NULL);
                        }
                        else {

                            // Items of a containment list are cast to EObject without a check; a
                            // non-EObject item throws ClassCastException.
                            array.put(toJSON((EObject)item));
                        }
                    }

                    // Put array into map
                    json.put(getNonNullName(eReference), array);
                }
            }
            // Else => EReference to another object => write identifier
            else {

                if (value instanceof EObject) {

                    json.put(getNonNullName(eReference), getNonContainedValueIdentifier((EObject)value));
                }
                else if (value instanceof Iterable<?>) {

                    // Create array
                    JSONArray array = new JSONArray();

                    // Put all items into array
                    Iterable<?> valueAsIterable = (Iterable<?>)value;
                    for (Object item : valueAsIterable) {

                        if (item == null) {

                            array.put(JSONObject.NULL);
                        }
                        else {

                            array.put(getNonContainedValueIdentifier((EObject)item));
                        }
                    }

                    // Put array into map
                    json.put(getNonNullName(eReference), array);
                }
            }
        }

        // Finish
        return json;
    }

    @Nonnull
    public static JSONObjectWrapper toWrappedJSON(@Nonnull final EObject eObject) throws JSONException {

        return new JSONObjectWrapper(toJSON(eObject));
    }

    /**
     * Coerces a parsed JSON value to the given classifier. Null and JSONObject.NULL pass through
     * unchanged. A JSONObject falls back to a nested fromJSON whose result must be an instance of
     * the classifier; anything else throws.
     */
    @Nullable
    private static Object assureClass(@Nullable Object obj, @Nonnull EClassifier classifier) throws JSONException {

        if (obj == null || obj == JSONObject.NULL) {

            return obj;
        }
        if (classifier.isInstance(obj)) {

            return obj;
        }
        if (classifier instanceof EEnum) {

            if (obj instanceof String) {

                // Enum values are looked up by literal name first, then by literal string.
                EEnumLiteral literal = ((EEnum)classifier).getEEnumLiteral((String)obj);
                if (literal == null) {

                    literal = ((EEnum)classifier).getEEnumLiteralByLiteral((String)obj);
                    if (literal == null) {

                        throw new JSONException("JSON value '" + obj + "' does not represent any literal of enum '" + classifier.getName() + "'");
                    }
                }

                return literal.getInstance();
            }
            throw new JSONException("Impossible to convert JSON value '" + obj + "' into a literal of enum '" + classifier.getName() + "'");
        }
        else if (classifier instanceof EDataType) {

            if (classifier == EcorePackage.Literals.ECHAR || classifier == EcorePackage.Literals.ECHARACTER_OBJECT) {

                if (!(obj instanceof Character)) {

                    if (obj instanceof String) {

                        String objAsString = (String)obj;
                        // A char accepts only a one-character string; any other string falls
                        // through to the final error.
                        if (objAsString.length() == 1) {

                            return objAsString.charAt(0);
                        }
                    }
                }
            }
            else if (classifier == EcorePackage.Literals.EBYTE || classifier == EcorePackage.Literals.EBYTE_OBJECT) {

                if (!(obj instanceof Byte)) {

                    if (obj instanceof Number) {

                        // Narrowing conversions truncate silently; for example, 300 becomes the
                        // byte 44.
                        return ((Number)obj).byteValue();
                    }
                }
            }
            else if (classifier == EcorePackage.Literals.ESHORT || classifier == EcorePackage.Literals.ESHORT_OBJECT) {

                if (!(obj instanceof Short)) {

                    if (obj instanceof Number) {

                        return ((Number)obj).shortValue();
                    }
                }
            }
            else if (classifier == EcorePackage.Literals.EINT || classifier == EcorePackage.Literals.EINTEGER_OBJECT) {

                if (!(obj instanceof Integer)) {

                    if (obj instanceof Number) {

                        return ((Number)obj).intValue();
                    }
                }
            }
            else if (classifier == EcorePackage.Literals.ELONG || classifier == EcorePackage.Literals.ELONG_OBJECT) {

                if (!(obj instanceof Long)) {

                    if (obj instanceof Number) {

                        return ((Number)obj).longValue();
                    }
                }
            }
            else if (classifier == EcorePackage.Literals.EFLOAT || classifier == EcorePackage.Literals.EFLOAT_OBJECT) {

                if (!(obj instanceof Float)) {

                    if (obj instanceof Number) {

                        return ((Number)obj).floatValue();
                    }
                }
            }
            else if (classifier == EcorePackage.Literals.EDOUBLE || classifier == EcorePackage.Literals.EDOUBLE_OBJECT) {

                if (!(obj instanceof Double)) {

                    if (obj instanceof Number) {

                        return ((Number)obj).doubleValue();
                    }
                }
            }
            else if (classifier == EcorePackage.Literals.EBIG_DECIMAL) {

                if (!(obj instanceof BigDecimal)) {

                    if (obj instanceof Number) {

                        // Goes through double, so large or highly precise numbers may lose digits.
                        return BigDecimal.valueOf(((Number)obj).doubleValue());
                    }
                }
            }
            else if (classifier == EcorePackage.Literals.EBIG_INTEGER) {

                if (!(obj instanceof BigInteger)) {

                    if (obj instanceof Number) {

                        // Goes through long, so integers beyond the long range wrap and fractions
                        // are dropped, for example 2.9 becomes 2.
                        return BigInteger.valueOf(((Number)obj).longValue());
                    }
                }
            }
            else if (obj instanceof String) {

                // Dates and other data types are written as their string form, which the data
                // type's factory reads back.
                return EcoreUtil.createFromString((EDataType)classifier, (String)obj);
            }
        }

        if (obj instanceof JSONObject) {

            EObject eObject = fromJSON((JSONObject)obj);
            if (classifier.isInstance(eObject)) {

                return eObject;
            }
            throw new JSONException("EObject '" + eObject + "' created from JSON value '" + obj + "' is not an instance of class '" + classifier.getName() + "'");
        }
        throw new JSONException("JSON value '" + obj + "' of class '" + obj.getClass() + "' must be of class '" + classifier.getName() + "'");
    }

    private static void attributesFromJSON(@Nonnull final EObject eObject, @Nonnull final JSONObject json) throws JSONException {

        for (EAttribute eAttribute : eObject.eClass().getEAllAttributes()) {

            // Get JSON value for attribute
            Object jsonValue = json.opt(eAttribute.getName());

            // Check if nothing to do here; toJSON writes every attribute, also the unchangeable
            // ones, which cannot be set
            if (jsonValue == null || jsonValue == JSONObject.NULL || !eAttribute.isChangeable()) {

                continue;
            }

            // Get EClassifier of attribute
            EClassifier eAttributeClassifier = eAttribute.getEAttributeType();

            // Check if multivalued
            if (eAttribute.isMany()) {

                // Obtain/create expendable collection
                Object eAttributeValue = eObject.eGet(eAttribute);
                if (!(eAttributeValue instanceof Collection)) {

                    throw new IllegalStateException(
                        "EAttribute is marked as many, but eGet did not return a collection. Instead it returned: " + eAttributeValue);
                }
                @SuppressWarnings("unchecked") Collection<Object> eAttributeCollection = (Collection<Object>)eAttributeValue;

                // Resolve and put each entry
                JSONArray array = json.getJSONArray(eAttribute.getName());
                // Unlike the single-valued branch, elements are coerced against the declared
                // attribute type without resolving generic type arguments.
                for (int i = 0; i < array.length(); i++) {

                    eAttributeCollection.add(assureClass(array.get(i), eAttributeClassifier));
                }
            }
            else {

                // Instantiate a new object with the value found in the JSON object
                try {

                    // Any failure, including a rejected coercion or eSet error, is wrapped in a
                    // JSONException that keeps only the message.
                    eObject.eSet(eAttribute, assureClass(jsonValue, resolveFeatureETypeInEClass(eAttribute, eObject.eClass())));
                }
                catch (Exception e) {

                    throw new JSONException("Failed to set JSON value '" + jsonValue + "' to attribute '" + eAttribute + "' of EObject, due to error: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Resolves the eType of a feature (EAttribute or EReference) in a specific EClass to resolve generic types, i.e. if the type of this feature in this class is a
     * type argument of a generic super type.
     *
     * @param feature The feature of which to resolve the type.
     * @param eClass The EClass in which to resolve the type.
     * @return Returns the resolved EType of the attribute.
     */
    @Nonnull
    public static EClassifier resolveFeatureETypeInEClass(@Nonnull final EStructuralFeature feature, @Nonnull final EClass eClass) {

        // Check parameters
        Validate.notNull(feature, "'feature' must not be null");
        Validate.notNull(eClass, "'eClass' must not be null");

        EGenericType eGenericType = feature.getEGenericType();
        // A non-null classifier means the type is concrete; otherwise the feature is typed by a
        // type parameter of its containing class, which must be resolved along the inheritance
        // path to the given class.
        if (eGenericType == null || eGenericType.getEClassifier() != null) {

            return feature.getEType();
        }
        else {

            return resolve(eGenericType.getETypeParameter(), feature.getEContainingClass(), eClass);
        }
    }

    /**
     * Finds the type argument bound to eTypeParameter somewhere between parameterizedEClass and
     * eClass. A type argument that is itself a type parameter is resolved again from the class
     * that declared it. When nothing binds the parameter, its first bound is used, and then
     * EJavaObject.
     */
    @Nonnull
    private static EClassifier resolve(@Nonnull final ETypeParameter eTypeParameter, @Nonnull final EClass parameterizedEClass, @Nonnull final EClass eClass) {

        // Get a top-down order inheritance path from 'parameterizedEClass' to 'eClass'
        List<EClass> inheritancePath = getTopDownInheritancePath(parameterizedEClass, eClass);
        if (inheritancePath == null) {

            throw new IllegalArgumentException("EClass '" + eClass + "' is not a sub class of '" + parameterizedEClass.getName() + "'");
        }

        // Now 'track back' the path once and try to resolve the type parameter
        for (EClass eClassOnInheritancePath : inheritancePath) {

            // Iterate over super types of 'eClassOnInheritancePath'
            for (EGenericType eGenericSuperType : eClassOnInheritancePath.getEAllGenericSuperTypes()) {

                // Check if this super type uses 'parameterizedEClass' as eClassifier
                if (eGenericSuperType.getEClassifier() == parameterizedEClass) {

                    // Yes => resolve 'eTypeParameter'
                    final EGenericType type = eGenericSuperType.getETypeArguments().get(parameterizedEClass.getETypeParameters().indexOf(eTypeParameter));
                    
                    final EClassifier eClassifier = type.getEClassifier();
                    if (eClassifier == null) {
                        
                        // Argument is a type parameter again => recursive call
                        return resolve(type.getETypeParameter(), eClassOnInheritancePath, eClass);
                    }
                    else {
                        
                        // Resolved!
                        return eClassifier;
                    }
                }
            }
        }

        // Instance *must* implement all inherited type parameters (bounds ensure it) => if all fails we will get a bound from 'parameterizedEClass'
        EList<EGenericType> eTypeParameterBounds = eTypeParameter.getEBounds();
        if (eTypeParameterBounds != null && !eTypeParameterBounds.isEmpty()) {

            Iterator<EGenericType> iterator = eTypeParameterBounds.iterator();
            if (iterator.hasNext()) {

                // Resolve bound
                EGenericType eTypeParameterBound = iterator.next();
                final EClassifier eTypeParameterBoundClassifier = eTypeParameterBound.getEClassifier();
                if (eTypeParameterBoundClassifier != null) {
                    
                    return eTypeParameterBoundClassifier;
                }
                else {
                    
                    // Recursive call again
                    return resolve(eTypeParameterBound.getETypeParameter(), parameterizedEClass, eClass);
                }
            }
        }

        // Impossible to resolve => fallback to EJavaObject
        return EcorePackage.Literals.EJAVA_OBJECT;
    }

    /**
     * Returns a mutable path that starts at superClass and ends at subClass, or null when subClass
     * does not inherit from it. The depth-first search follows the first matching supertype
     * branch. The equal case returns an immutable singleton list, which the add() calls on the
     * recursive path never reach because equality is tested per supertype first.
     */
    @Nullable
    private static List<EClass> getTopDownInheritancePath(@Nonnull final EClass superClass, @Nonnull final EClass subClass) {

        // Check parameters
        Validate.notNull(superClass, "'superClass' must not be null");
        Validate.notNull(subClass, "'subClass' must not be null");

        // Trivial case
        if (superClass.equals(subClass)) {

            return Collections.singletonList(superClass);
        }

        // Iterate over super types of 'subClass'
        for (EClass superType : subClass.getESuperTypes()) {

            // Check if found
            if (superType.equals(superClass)) {

                // Yes => 'superType' directly inherits from 'superClass'
                List<EClass> topDownPath = new LinkedList<EClass>();
                topDownPath.add(superType);
                topDownPath.add(subClass);
                return topDownPath;
            }

            // Recursive call
            final List<EClass> topDownPath = getTopDownInheritancePath(superClass, superType);
            if (topDownPath != null) {

                topDownPath.add(subClass);
                return topDownPath;
            }
        }

        // Failed
        return null;
    }

    @Nonnull
    private static Object getJSONValueOfNonEcore(@Nullable final Object value) {

        // Get identifier
        if (value == null) {

            return JSONObject.NULL;
        }
        if (value instanceof JSONObject) {

            return value;
        }

        // Check JSON basic types
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {

            return value;
        }

        // Else convert to string
        String valueString = value.toString();
        // Values of other types are written as their toString() text, which fromJSON reads back
        // through the attribute's data type.
        if (valueString == null) {

            return JSONObject.NULL;
        }
        return valueString;
    }

    @Nonnull
    private static String getNonContainedValueIdentifier(@Nonnull final EObject modelElement) {

        // Use the hash code of the non-contained object as its identifier
        return String.valueOf(modelElement.hashCode());
    }

    @Nonnull
    private static String getNonNullName(@Nonnull final ENamedElement element) {

        String name = element.getName();
        if (name == null) {

            throw new IllegalArgumentException("name not set in " + element);
        }
        return name;
    }

    @Nonnull
    private static String getNonNullString(@Nonnull final JSONObject json, @Nonnull final String key) throws JSONException {

        // Check if exists
        if (!json.has(key)) {

            throw new JSONException(key + " property missing in json string " + json);
        }

        // Resolve
        String value = json.getString(key);
        if (value == null) {

            throw new JSONException(key + " property must not be null in json string " + json);
        }

        // Finish
        return value;
    }

    private static void referencesFromJSON(@Nonnull final EObject eObject, @Nonnull final JSONObject json) throws JSONException {

        for (EReference eReference : eObject.eClass().getEAllContainments()) {

            // Get JSON value for reference
            Object jsonValue = json.opt(eReference.getName());

            // Check if nothing to do here
            if (jsonValue == null || jsonValue == JSONObject.NULL) {

                continue;
            }

            // Get the instance class of the referenced type; a dynamic class has none
            Class<?> eReferenceClass = eReference.getEReferenceType().getInstanceClass() != null ? eReference.getEReferenceType().getInstanceClass() : EObject.class;

            // Check if multivalued
            if (eReference.isMany()) {

                // Obtain/create expendable collection
                Object eReferenceValue = eObject.eGet(eReference);
                if (!(eReferenceValue instanceof Collection)) {

                    throw new IllegalStateException("EReference is marked as many, but eGet did not return a collection. Instead it returned: " + eReferenceValue);
                }
                // Map-entry containments, such as annotation details, are read from a JSON object
                // keyed by entry key, or from the array of entry objects that toJSON writes.
                if (Map.Entry.class.isAssignableFrom(eReferenceClass)) {

                    // Deserialize a collection of EAnnotation's entries (or subtypes of Map.Entry type)
                    @SuppressWarnings("unchecked")
                    EMap<Object, Object> eReferenceMap = (EMap<Object, Object>)eReferenceValue;
                    JSONObject referenceJSONValue = json.optJSONObject(eReference.getName());
                    if (referenceJSONValue != null) {

                        for (String key : referenceJSONValue.keySet()) {

                            eReferenceMap.put(key, referenceJSONValue.get(key));
                        }
                    }
                    else {

                        JSONArray entriesJSONValue = json.getJSONArray(eReference.getName());
                        for (int i = 0; i < entriesJSONValue.length(); i++) {

                            Object entryJSONValue = entriesJSONValue.get(i);
                            if (entryJSONValue instanceof JSONObject) {

                                eReferenceMap.add((Map.Entry<Object, Object>)assureClass(fromJSON((JSONObject)entryJSONValue), eReference.getEReferenceType()));
                            }
                        }
                    }
                }
                else {

                    // Deserialize non EAnnotation type of collections
                    @SuppressWarnings("unchecked") Collection<Object> eReferenceCollection = (Collection<Object>)eReferenceValue;

                    // Resolve and put each entry
                    JSONArray array = json.getJSONArray(eReference.getName());
                    // Only EObject-typed multi-valued containments are supported; every element
                    // must be a JSON object.
                    if (EObject.class.isAssignableFrom(eReferenceClass)) {

                        for (int i = 0; i < array.length(); i++) {

                            Object jsonArrayValue = array.get(i);
                            if (jsonArrayValue instanceof JSONObject) {

                                eReferenceCollection.add(assureClass(fromJSON((JSONObject)jsonArrayValue), eReference.getEReferenceType()));
                            }
                            else {

                                throw new JSONException("JSON object expected instead of " + jsonArrayValue);
                            }
                        }
                    }
                    else {

                        // Do not support lists of anything else
                        throw new JSONException("Only EObject references are supported, unable to convert value of '" + eReference.getName() + "'.");
                    }
                }
            }
            else {

                // Instantiate a new object with the value found in the JSON object
                try {

                    eObject.eSet(eReference, assureClass(jsonValue, eReference.getEReferenceType()));
                }
                catch (Exception e) {

                    e.printStackTrace();
                    throw new JSONException("Failed to set JSON value '" + jsonValue + "' to reference '" + eReference + "' of EObject, due to error: " + e.getMessage());
                }
            }
        }
    }
}
