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
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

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
 * Methods for the conversion of {@link EObject}s from and to JSON.
 */
public final class JSONEcoreConverter {
    /**
     * Utility class, must not be instantiated.
     */
    private JSONEcoreConverter() {
        throw new UnsupportedOperationException();
    }

    /**
     * Creates a new instance of an {@link EClass} by retrieving its {@link EPackage} namespace URI and class name from
     * properties <code>ePackageURI</code> and <code>class</code> of the specified {@link JSONObject}.
     *
     * @param json
     *            The {@link JSONObject} containing information about the {@link EObject} to construct. Must not be
     *            <code>null</code>.
     * @return The {@link EObject} instance. Is nonnull.
     * @throws JSONException
     *             If one of the properties is missing or the {@link EClass} for which an instance shall be created
     *             cannot be identified or instantiated properly.
     */
    @SuppressWarnings("null")
    public static @Nonnull EObject fromJSON(final @Nonnull JSONObject json) {
        Objects.requireNonNull(json, "'json' must not be null");
        final String className = getNonNullString(json, "class");
        final String ePackageURI = getNonNullString(json, "ePackageURI");

        // The package must already be in the global registry; the JSON only carries its namespace
        // URI.
        final EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(ePackageURI);
        if (ePackage == null) {
            throw new JSONException("Unknown EPackage URI: " + ePackageURI);
        }

        final EClassifier eClassifier = ePackage.getEClassifier(className);
        if (eClassifier == null) {
            throw new JSONException("EClass '" + className + "' is not defined in EPackage with URI: " + ePackageURI);
        }

        // Data types and enums are also classifiers, but only an EClass can be instantiated by the
        // factory.
        if (!(eClassifier instanceof EClass)) {
            throw new JSONException("Classifier '" + className + "' is not an EClass in EPackage with URI: " + ePackageURI);
        }

        final EClass eClass = (EClass) eClassifier;
        EObject eObject;
        try {
            eObject = ePackage.getEFactoryInstance().create(eClass);
        } catch (final RuntimeException e) {
            throw new JSONException("Failed to create an element of Ecore class '" + eClass + "' due to error: " + e.getMessage());
        }

        // Attributes are filled before references, and both are read from the same JSON object
        // that named the class.
        attributesFromJSON(eObject, json);
        referencesFromJSON(eObject, json);
        return eObject;
    }

    /**
     * Creates a new instance of an {@link EClass} by retrieving its {@link EPackage} namespace URI and class name from
     * properties <code>ePackageURI</code> and <code>class</code> of the specified JSON document.
     * 
     * @param jsonString
     *            The JSON document String representation containing information about the {@link EObject} to construct.
     *            Must not be <code>null</code>.
     * @return The {@link EObject} instance. Is nonnull.
     * @throws JSONException
     *             If the document cannot be parsed, one of the properties is missing or the {@link EClass} for which an
     *             instance shall be created cannot be identified or instantiated properly.
     */
    public static @Nonnull EObject fromJSON(final @Nonnull String jsonString) {
        Objects.requireNonNull(jsonString, "'jsonString' must not be null");
        return fromJSON(new JSONObject(jsonString));
    }

    /**
     * Tries to resolve the {@link EClassifier} a feature represents in the context of a specified {@link EClass}.
     * 
     * @param feature
     *            The {@link EStructuralFeature} the business {@link EClassifier} shall be resolved from. Must not be
     *            <code>null</code>.
     * @param eClass
     *            The {@link EClass} in the context of which the {@link EClassifier} shall be resolved. Must not be
     *            <code>null</code>.
     * @return The {@link EClassifier} the feature represents in the context of the {@link EClass}. Is nonnull.
     */
    @SuppressWarnings("null")
    public static @Nonnull EClassifier resolveFeatureETypeInEClass(final @Nonnull EStructuralFeature feature, final @Nonnull EClass eClass) {
        Objects.requireNonNull(feature, "'feature' must not be null");
        Objects.requireNonNull(eClass, "'eClass' must not be null");

        final EGenericType eGenericType = feature.getEGenericType();
        // A feature typed by a type parameter has no classifier of its own, so its type comes from
        // the concrete class's type arguments.
        if ((eGenericType != null) && (eGenericType.getEClassifier() == null)) {
            return resolve(eGenericType.getETypeParameter(), feature.getEContainingClass(), eClass);
        }

        return feature.getEType();
    }

    /**
     * JSON-Conversion method for {@link EObject}s which includes their {@link EAttribute}s and {@link EReference}s,
     * simply based on Ecore definitions of multiplicity (many or not) and containment.
     * 
     * @param eObject
     *            The {@link EObject} which is to be represented in JSON. Must not be <code>null</code>.
     * @return The generated {@link JSONObject} representing the model element. Is not null.
     */
    @SuppressWarnings("boxing")
    public static @Nonnull JSONObject toJSON(final @Nonnull EObject eObject) {
        Objects.requireNonNull(eObject, "'eObject' must not be null");
        final JSONObject json = new JSONObject();

        final EClass eClass = eObject.eClass();
        if (eClass == null) {
            throw new IllegalArgumentException("eObject has no EClass");
        }

        json.put("class", getNonNullName(eClass));
        // The hash code identifies this object; non-containment references elsewhere point back to
        // it through the same value.
        json.put("hashCode", eObject.hashCode());

        final EPackage ePackage = eClass.getEPackage();

        if (ePackage == null) {
            throw new IllegalArgumentException("EClass of eObject has no EPackage");
        }

        final String nsURI = ePackage.getNsURI();
        if (nsURI == null) {
            throw new IllegalArgumentException("EPackage of eObject's EPackage has no namespace URI");
        }
        json.put("ePackageURI", nsURI);

        // Attributes and then references are written under their feature names, so each name must
        // be unique across them.
        for (final EAttribute eAttribute : eClass.getEAllAttributes()) {
            if (eAttribute == null) {
                throw new IllegalArgumentException("null EAttribute returned by EClass " + eClass);
            }

            final Object value = eObject.eGet(eAttribute);
            if (value == null) {
                json.put(getNonNullName(eAttribute), JSONObject.NULL);
                continue;
            } else if (value instanceof EObject) {
                // An attribute whose value is itself an EObject is serialized inline in full, as
                // if it were contained.
                json.put(getNonNullName(eAttribute), toJSON((EObject) value));
                continue;
            } else if (value instanceof Iterable<?>) {
                final JSONArray array = new JSONArray();
                final Iterable<?> valueAsIterable = (Iterable<?>) value;
                for (final Object o : valueAsIterable) {
                    if (o == null) {
                        array.put(JSONObject.NULL);
                    } else if (o instanceof EObject) {
                        array.put(toJSON((EObject) o));
                    } else {
                        // Primitive list elements use the same conversion chain as single values,
                        // so NaN entries become JSON null here too.
                        array.put(DefaultConversionStrategyChain.INSTANCE.toJson(o instanceof Date ? EcoreUtil.convertToString(eAttribute.getEAttributeType(), o) : o));
                    }
                }
                json.put(getNonNullName(eAttribute), array);
                continue;
            } else {
                try {
                    json.put(getNonNullName(eAttribute), DefaultConversionStrategyChain.INSTANCE.toJson(value instanceof Date ? EcoreUtil.convertToString(eAttribute.getEAttributeType(), value) : value));
                } catch (final JSONException e) {
                    throw new JSONException(String.format("Failed to create JSON of attribute '%s' value '%s' of element '%s'", eAttribute.getName(), value, eObject.eClass()
                            .getName()), e);
                }
            }
        }

        for (final EReference eReference : eClass.getEAllReferences()) {
            if (eReference == null) {
                throw new IllegalArgumentException("null EReference returned by EClass " + eClass);
            }
            final Object value = eObject.eGet(eReference);
            if (value == null) {
                json.put(getNonNullName(eReference), JSONObject.NULL);
                continue;
            } else if (eReference.isContainment()) {
                if (value instanceof EObject) {
                    json.put(getNonNullName(eReference), toJSON((EObject) value));
                    continue;
                } else if (value instanceof Iterable<?>) {
                    final JSONArray array = new JSONArray();
                    final Iterable<?> valueAsIterable = (Iterable<?>) value;
                    for (final Object o : valueAsIterable) {
                        if (o == null) {
                            array.put(JSONObject.NULL);
                        } else {
                            // The cast assumes every element of a containment list is an EObject;
                            // anything else throws ClassCastException.
                            array.put(toJSON((EObject) o));
                        }
                    }
                    json.put(getNonNullName(eReference), array);
                    continue;
                }
            } else {
                // Non-contained targets are written only as their hash code string, so
                // cross-references cannot be rebuilt by fromJSON.
                if (value instanceof EObject) {
                    json.put(getNonNullName(eReference), getNonContainedValueIdentifier((EObject) value));
                    continue;
                } else if (value instanceof Iterable<?>) {
                    final JSONArray array = new JSONArray();
                    final Iterable<?> valueAsIterable = (Iterable<?>) value;
                    for (final Object o : valueAsIterable) {
                        if (o == null) {
                            array.put(JSONObject.NULL);
                        } else {
                            array.put(getNonContainedValueIdentifier((EObject) o));
                        }
                    }
                    json.put(getNonNullName(eReference), array);
                    continue;
                }
            }
        }

        return json;
    }

    /**
     * Convenience method to apply {@link #toJSON(EObject)} and wrap the returned {@link JSONObject} instance into a
     * {@link JSONObjectWrapper}.
     * 
     * @param eObject
     *            The {@link EObject} instance to convert into a JSON representation. Must not be <code>null</code>.
     * @return The wrapped {@link JSONObject} instance. Is nonnull.
     * @see de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONEcoreConverter#toJSON(EObject)
     * @see de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONObjectWrapper
     */
    @SuppressWarnings("null")
    public static @Nonnull JSONObjectWrapper toWrappedJSON(final @Nonnull EObject eObject) {
        return new JSONObjectWrapper(toJSON(eObject));
    }

    /**
     * Checks that the specified object is an instance of the specified {@link EClassifier}. If it is not the case, the
     * method tries to convert the object into the proper value for the {@link EClassifier}.
     * 
     * @param obj
     *            The object to check.
     * @param c
     *            The {@link EClassifier} the object must be an instance of.
     * @return The object if it's a valid instance, or the converted object if necessary.
     * @throws JSONException
     *             If a problem occurs with the object conversion.
     */
    // CHECKSTYLE:OFF: CyclomaticComplexity
    // CHECKSTYLE:OFF: MethodLength
    private static @Nullable Object assureClass(final @Nullable Object obj, final @Nonnull EClassifier c) {
        // Both Java null and JSONObject.NULL are returned as they are; the callers skip them
        // before getting here.
        if ((obj == null) || (obj == JSONObject.NULL)) {
            return obj;
        }
        if (c.isInstance(obj)) {
            return obj;
        }

        // In case if a string is stored instead of literal value of enum in JSON we have to
        // compare it with field name first and if we are successful we take pre-defined
        // value from enum
        if (c instanceof EEnum) {
            if (obj instanceof String) {
                // The enum literal's name is tried first and then its literal string, so JSON may
                // hold either form.
                EEnumLiteral literal = ((EEnum) c).getEEnumLiteral((String) obj);
                if (literal == null) {
                    literal = ((EEnum) c).getEEnumLiteralByLiteral((String) obj);
                    if (literal == null) {
                        throw new JSONException("JSON value '" + obj + "' does not represent any literal of enum '" + c.getName() + "'");
                    }
                }
                return literal.getInstance();
            } else {
                throw new JSONException("Impossible to convert JSON value '" + obj + "' into a literal of enum '" + c.getName() + "'");
            }
        }

        // First try to correct JSON object number values into targeted primitive
        // EDataTypes... This may avoid erroneous attempts to convert those objects
        // and may catch numeric values for which no trivial convertion is possible.
        if (c instanceof EDataType) {
            if ((c == EcorePackage.Literals.ECHAR) || (c == EcorePackage.Literals.ECHARACTER_OBJECT)) {
                if (!(obj instanceof Character) && (obj instanceof String)) {
                    final String objAsString = (String) obj;
                    // Only a one-character string maps to a char; any other length falls through
                    // to the error at the end.
                    if (objAsString.length() == 1) {
                        return ((String) obj).charAt(0);
                    }
                }
            } else if ((c == EcorePackage.Literals.EBYTE) || (c == EcorePackage.Literals.EBYTE_OBJECT)) {
                if (!(obj instanceof Byte) && (obj instanceof Number)) {
                    // Narrowing follows Java primitive conversion, so out-of-range numbers wrap
                    // silently; for example 300 becomes the byte 44.
                    return ((Number) obj).byteValue();
                }
            } else if ((c == EcorePackage.Literals.ESHORT) || (c == EcorePackage.Literals.ESHORT_OBJECT)) {
                if (!(obj instanceof Short) && (obj instanceof Number)) {
                    return ((Number) obj).shortValue();
                }
            } else if ((c == EcorePackage.Literals.EINT) || (c == EcorePackage.Literals.EINTEGER_OBJECT)) {
                if (!(obj instanceof Integer) && (obj instanceof Number)) {
                    return ((Number) obj).intValue();
                }
            } else if ((c == EcorePackage.Literals.ELONG) || (c == EcorePackage.Literals.ELONG_OBJECT)) {
                if (!(obj instanceof Long) && (obj instanceof Number)) {
                    return ((Number) obj).longValue();
                }
            } else if ((c == EcorePackage.Literals.EFLOAT) || (c == EcorePackage.Literals.EFLOAT_OBJECT)) {
                if (!(obj instanceof Float) && (obj instanceof Number)) {
                    return ((Number) obj).floatValue();
                }
            } else if ((c == EcorePackage.Literals.EDOUBLE) || (c == EcorePackage.Literals.EDOUBLE_OBJECT)) {
                if (!(obj instanceof Double) && (obj instanceof Number)) {
                    return ((Number) obj).doubleValue();
                }
            } else if (c == EcorePackage.Literals.EBIG_DECIMAL) {
                if (!(obj instanceof BigDecimal) && (obj instanceof Number)) {
                    // Going through toString keeps the decimal digits as printed; a Double 0.1
                    // gives 0.1, not its exact binary value.
                    return new BigDecimal(obj.toString());
                }
            } else if (c == EcorePackage.Literals.EBIG_INTEGER) {
                if (!(obj instanceof BigInteger) && (obj instanceof Number)) {
                    // Goes through long, so integers beyond long range and fractional parts are
                    // not kept, e.g. 2.7 becomes 2.
                    return BigInteger.valueOf(((Number) obj).longValue());
                }
            } else if (obj instanceof String) {
                // Dates and other data types are written as their string form, which the data
                // type's factory reads back.
                return EcoreUtil.createFromString((EDataType) c, (String) obj);
            }
        }

        // A nested JSON object is built as an EObject, whose class is named inside it, and must
        // then fit the expected type.
        if (obj instanceof JSONObject) {
            final EObject eObject = fromJSON((JSONObject) obj);
            if (c.isInstance(eObject)) {
                return eObject;
            }
            throw new JSONException("EObject '" + eObject + "' created from JSON value '" + obj + "' is not an instance of class '" + c.getName() + "'");
        } else {
            throw new JSONException("JSON value '" + obj + "' of class '" + obj.getClass() + "' must be of class '" + c.getName() + "'");
        }
    }
    // CHECKSTYLE:ON
    // CHECKSTYLE:ON

    /**
     * Initializes all {@link EAttribute}s of the specified {@link EObject} with the values defined in the given
     * {@link JSONObject}.
     * 
     * @param eObject
     *            The root model element. Must not be <code>null</code>.
     * @param json
     *            The {@link JSONObject} values for attributes shall be retrieved from. Must not be <code>null</code>.
     */
    @SuppressWarnings("unchecked")
    private static void attributesFromJSON(final @Nonnull EObject eObject, final @Nonnull JSONObject json) {
        for (final EAttribute eAttribute : eObject.eClass().getEAllAttributes()) {
            final Object jsonValue = json.opt(eAttribute.getName());

            // toJSON writes every attribute, also the unchangeable ones, which cannot be set.
            if ((jsonValue == null) || (jsonValue == JSONObject.NULL) || !eAttribute.isChangeable()) {
                continue;
            }

            final EClassifier eAttributeClassifier = eAttribute.getEAttributeType();

            if (eAttribute.isMany()) {
                final Object eAttributeValue = eObject.eGet(eAttribute);

                // Many-valued features are filled by adding to the live list from eGet rather than
                // by eSet.
                if (!(eAttributeValue instanceof Collection)) {
                    throw new IllegalStateException("EAttribute is marked as many, but eGet did not return a collection. Instead it returned: " + eAttributeValue);
                }

                final Collection<Object> eAttributeCollection = (Collection<Object>) eAttributeValue;
                // A present value for a many-valued attribute must be a JSON array, otherwise
                // getJSONArray throws.
                final JSONArray array = json.getJSONArray(eAttribute.getName());

                for (int i = 0; i < array.length(); i++) {
                    // The attribute's declared type is used here, unlike the single-valued branch,
                    // which resolves generic type parameters.
                    eAttributeCollection.add(assureClass(array.get(i), eAttributeClassifier));
                }
            } else {
                try {
                    // The type is resolved against the concrete class so generic attributes
                    // convert to their bound type argument.
                    eObject.eSet(eAttribute, assureClass(jsonValue, resolveFeatureETypeInEClass(eAttribute, eObject.eClass())));
                } catch (final Exception e) {
                    throw new JSONException("Failed to set JSON value '" + jsonValue + "' to attribute '" + eAttribute + "' of EObject, due to error: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Produces an identifier for the specified non-contained model element.
     * 
     * @param modelElement
     *            The model element for which an identifier shall be determined. Must not be <code>null</code>.
     * @return The model element's identifier. Is nonnull.
     */
    private static @SuppressWarnings("boxing") @Nonnull String getNonContainedValueIdentifier(final @Nonnull EObject modelElement) {
        // Must match the hashCode written by toJSON so identifiers agree; hash codes are not
        // guaranteed unique.
        return String.valueOf(modelElement.hashCode());
    }

    /**
     * Returns the name of an {@link ENamedElement}. Is never <code>null</code>.
     * 
     * @param element
     *            Mandatory {@link ENamedElement}.
     * @return The name of the {@link ENamedElement}. Is not null.
     * @throws java.lang.IllegalArgumentException
     *             In case the {@link ENamedElement} doesn't have a name, which shall never occur for
     *             {@link EAttribute}s and {@link EReference}s of the representing Ecore model we retrieve them from.
     */
    @SuppressWarnings("null")
    private static @Nonnull String getNonNullName(final @Nonnull ENamedElement element) {
        final String name = element.getName();
        if (name == null) {
            throw new IllegalArgumentException("name not set in " + element);
        }
        return name;
    }

    /**
     * Tries to retrieve a {@link String} value from a specified {@link JSONObject} for a given key. Throws an exception
     * in case the {@link JSONObject} doesn't have a {@link String} property associated with the specified key name or in
     * case that the associated property's value is <code>null</code>.
     * 
     * @param json
     *            The {@link JSONObject} from which a {@link String} value shall be retrieved. Must not be
     *            <code>null</code>.
     * @param key
     *            The key name for the value which shall be retrieved from the {@link JSONObject}. Must not be
     *            <code>null</code>.
     * @return The {@link String} value retrieved from the {@link JSONObject} for the specified key name. Is nonnull.
     * @throws JSONException
     *             If a {@link String} property with the requested key name is not defined the {@link JSONObject} or if
     *             the associated value is <code>null</code>.
     */
    @SuppressWarnings("null")
    private static @Nonnull String getNonNullString(final @Nonnull JSONObject json, final @Nonnull String key) {
        // The has check separates a missing key from a key whose value is not a string, which
        // getString rejects.
        if (!json.has(key)) {
            throw new JSONException(key + " property missing in json string " + json);
        }
        final String value = json.getString(key);
        if (value == null) {
            throw new JSONException(key + " property must not be null in json string " + json);
        }
        return value;
    }

    /**
     * Determines the inheritance path from a base {@link EClass} to a sub {@link EClass}. Operates in a top-down
     * fashion returning the {@link List} of {@link EClass}es from the superClass down to the subClass - or just the
     * superClass if they both are the same. The methods retrieves the {@link EClass}es from a subClass using
     * {@link EClass#getESuperTypes()}.
     * 
     * @param superClass
     *            Mandatory base {@link EClass}.
     * @param subClass
     *            Mandatory sub-Class.
     * @return The inheritance chain, or <code>null</code> if both {@link EClass}es are unrelated.
     */
    private static @Nullable List<EClass> getTopDownInheritancePath(final @Nonnull EClass superClass, final @Nonnull EClass subClass) {
        Objects.requireNonNull(superClass, "'superClass' must not be null");
        Objects.requireNonNull(subClass, "'subClass' must not be null");

        if (superClass.equals(subClass)) {
            // Returned list is immutable; callers that append rely on reaching the LinkedList
            // branch, which happens only when the classes differ.
            return Collections.singletonList(superClass);
        } else {
            for (final EClass superType : subClass.getESuperTypes()) {
                if (superType.equals(superClass)) {
                    final List<EClass> topDownPath = new LinkedList<>();
                    topDownPath.add(superType);
                    topDownPath.add(subClass);
                    return topDownPath;
                } else {
                    // Searches supertypes depth-first and returns the first path found, so with
                    // multiple inheritance the path chosen depends on supertype order.
                    final List<EClass> topDownPath = getTopDownInheritancePath(superClass, superType);
                    if (topDownPath != null) {
                        topDownPath.add(subClass);
                        return topDownPath;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Initializes all {@link EReference}s of the specified {@link EObject} with the values defined in the given
     * {@link JSONObject}.
     * 
     * @param eObject
     *            The root model element. Must not be <code>null</code>.
     * @param json
     *            The {@link JSONObject} values for references shall be retrieved from. Must not be <code>null</code>.
     */
    @SuppressWarnings({ "unchecked", "PMD.CyclomaticComplexity" })
    private static void referencesFromJSON(final @Nonnull EObject eObject, final @Nonnull JSONObject json) {
        // Only containment references are read back; cross-references written as hash codes are
        // ignored.
        for (final EReference eReference : eObject.eClass().getEAllContainments()) {
            final Object jsonValue = json.opt(eReference.getName());

            if ((jsonValue == null) || (jsonValue == JSONObject.NULL)) {
                continue;
            }

            final Class<?> eReferenceClass = (eReference.getEReferenceType().getInstanceClass() != null) ? eReference.getEReferenceType().getInstanceClass() : EObject.class;

            if (eReference.isMany()) {
                final Object eReferenceValue = eObject.eGet(eReference);

                if (!(eReferenceValue instanceof Collection)) {
                    throw new IllegalStateException("EReference is marked as many, but eGet did not return a collection. Instead it returned: " + eReferenceValue);
                }

                // Map-valued features hold Map.Entry items in EMF, so they are filled from a JSON
                // object's keys rather than from an array.
                if (Map.Entry.class.isAssignableFrom(eReferenceClass)) {
                    final EMap<Object, Object> eReferenceMap = (EMap<Object, Object>) eReferenceValue;
                    final JSONObject referenceJSONValue = json.optJSONObject(eReference.getName());

                    if (null != referenceJSONValue) {
                        for (final String key : referenceJSONValue.keySet()) {
                            // Values are put raw from JSON with no type conversion, and keys are
                            // always strings.
                            eReferenceMap.put(key, referenceJSONValue.get(key));
                        }
                    } else {
                        final JSONArray entriesJSONValue = json.optJSONArray(eReference.getName());
                        if (null != entriesJSONValue) {
                            for (int i = 0; i < entriesJSONValue.length(); i++) {
                                final Object entryJSONValue = entriesJSONValue.get(i);
                                if (entryJSONValue instanceof JSONObject) {
                                    ((Collection<Object>) eReferenceValue).add(assureClass(fromJSON((JSONObject) entryJSONValue), eReference.getEReferenceType()));
                                }
                            }
                        }
                    }
                    continue;
                }

                final Collection<Object> eReferenceCollection = (Collection<Object>) eReferenceValue;
                final JSONArray array = json.getJSONArray(eReference.getName());

                if (EObject.class.isAssignableFrom(eReferenceClass)) {
                    for (int i = 0; i < array.length(); i++) {
                        final Object jsonArrayValue = array.get(i);
                        if (jsonArrayValue instanceof JSONObject) {
                            // assureClass checks that the object built from JSON is an instance of
                            // the reference type.
                            eReferenceCollection.add(assureClass(fromJSON((JSONObject) jsonArrayValue), eReference.getEReferenceType()));
                        } else {
                            throw new JSONException("JSON object expected instead of " + jsonArrayValue);
                        }
                    }
                } else {
                    throw new JSONException("Only EObject references are supported, unable to convert value of '" + eReference.getName() + "'.");
                }
            } else {
                try {
                    eObject.eSet(eReference, assureClass(jsonValue, eReference.getEReferenceType()));
                } catch (final Exception e) {
                    e.printStackTrace();
                    throw new JSONException("Failed to set JSON value '" + jsonValue + "' to reference '" + eReference + "' of EObject, due to error: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Resolves the EClassifier a parameterized EClass uses for an {@link ETypeParameter} in a concrete {@link EClass}.
     * 
     * @param eTypeParameter
     *            The {@link ETypeParameter}'s classifier that shall be resolved. Must not be <code>null</code>.
     * @param parameterizedEClass
     *            An {@link EClass} used in this or an inherited classifier that declares a type parameter. Must not be
     *            <code>null</code>.
     * @param eClass
     *            An {@link EClass}.
     * @return The resolved {@link EClassifier}. Is nonnull.
     * @throws IllegalArgumentException
     *             If the specified {@link EClass} is no sub class of the specified parameterized {@link EClass}.
     */
    private static @Nonnull EClassifier resolve(final @Nonnull ETypeParameter eTypeParameter, final @Nonnull EClass parameterizedEClass, final @Nonnull EClass eClass) {
        // Determine whether the parameterized EClass is a super class of the EClass
        final List<EClass> inheritancePath = getTopDownInheritancePath(parameterizedEClass, eClass);
        // Type arguments can only be looked up along an inheritance chain, so unrelated classes
        // are rejected.
        if (inheritancePath == null) {
            throw new IllegalArgumentException("EClass '" + eClass + "' is not a sub class of '" + parameterizedEClass.getName() + "'");
        }

        // Try to resolve the type parameter
        for (final EClass eClassOnInheritancePath : inheritancePath) {
            for (final EGenericType eGenericSuperType : eClassOnInheritancePath.getEAllGenericSuperTypes()) {
                if (eGenericSuperType.getEClassifier() == parameterizedEClass) {
                    // The argument position equals the parameter's index in the declaring class; a
                    // mismatch gives index -1 and throws.
                    final EGenericType type = eGenericSuperType.getETypeArguments().get(parameterizedEClass.getETypeParameters().indexOf(eTypeParameter));
                    final EClassifier eClassifier = type.getEClassifier();
                    if (eClassifier == null) {
                        // Does not solve the type parameter entirely: follow type parameter
                        return resolve(type.getETypeParameter(), eClassOnInheritancePath, eClass);
                    } else {
                        // resolved type parameter
                        return eClassifier;
                    }
                }
            }
        }

        // Return classifier from bounds
        final EList<EGenericType> eTypeParameterBounds = eTypeParameter.getEBounds();
        // Only the first bound is used; a bound that is a type parameter is followed again against
        // the same classes.
        if ((eTypeParameterBounds != null) && !eTypeParameterBounds.isEmpty()) {
            final Iterator<EGenericType> iterator = eTypeParameterBounds.iterator();
            if (iterator.hasNext()) {
                final EGenericType eTypeParameterBound = iterator.next();
                final EClassifier eTypeParameterBoundClassifier = eTypeParameterBound.getEClassifier();
                if (eTypeParameterBoundClassifier != null) {
                    return eTypeParameterBoundClassifier;
                } else {
                    // Type Parameter Bound does not solve the type parameter entirely: follow type parameter
                    return resolve(eTypeParameterBound.getETypeParameter(), parameterizedEClass, eClass);
                }
            }
        }

        // If no other possibilities exist, return Object
        return EcorePackage.Literals.EJAVA_OBJECT;
    }
}
