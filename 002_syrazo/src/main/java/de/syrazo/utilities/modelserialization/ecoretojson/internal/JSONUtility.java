package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Offers methods concerning the meta model API expressed in JSON.
 *
 */
public final class JSONUtility {
	/**
	 * Private constructor to prevent instantiations.
	 */
	private JSONUtility() {
	}

	/**
	 * Compares given {@link EObject} with serialized {@link EObject}.
	 *
	 * @param model the {@link EObject model element}
	 * @param serialized the serialized form of the {@link EObject model element}
	 * @param ignoreHashCodeDiffs a flag that makes hashCode differences irrelevant
	 * @return {@code true} if the given {@link EObject} and serialized {@link EObject} are equal.
	 */
	public static boolean equals(EObject model, JSONObject serialized, boolean ignoreHashCodeDiffs) {
		// Both absent counts as equal; JSONObject.NULL is treated the same as a Java null.
		if (model == null && jsonIsNull(serialized)) {
			return true;
		}
		if (model == null || jsonIsNull(serialized)) {
			return false;
		}

		// The serialized form carries the model's hashCode under "hashCode"; getInt throws a
		// JSONException if that key is missing or not numeric.
		if (!ignoreHashCodeDiffs) {
			int modelHashcode = model.hashCode();
			int serializedHashcode = serialized.getInt("hashCode");
			if (modelHashcode != serializedHashcode) {
				return false;
			}
		}

		// Includes inherited features. A feature name missing from the JSON makes get throw rather
		// than return false.
		for (EStructuralFeature feature : model.eClass().getEAllStructuralFeatures()) {
			Object modelFeatureValue = model.eGet(feature);
			Object serializedFeatureValue = serialized.get(feature.getName());

			if (!valuesAreEqual(feature, modelFeatureValue, serializedFeatureValue, ignoreHashCodeDiffs)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares given {@link JSONObject} with serialized {@link JSONObject}.
	 *
	 * Same as result of {@code equals(jsonObject1, jsonObject2, false)}.
	 *
	 * @param jsonObject1 the first {@link JSONObject}
	 * @param jsonObject2 the second {@link JSONObject}
	 * @return {@code true} if the given {@link JSONObject} objects are equal.
	 */
	public static boolean equals(JSONObject jsonObject1, JSONObject jsonObject2) {
		return equals(jsonObject1, jsonObject2, false);
	}

	/**
	 * Compares given {@link JSONObject} with serialized {@link JSONObject}.
	 * @param jsonObject1 the first {@link JSONObject}
	 * @param jsonObject2 the second {@link JSONObject}
	 * @param ignoreHashCodeDiffs a flag that makes hashCode differences irrelevant
	 * @return {@code true} if the given {@link JSONObject} objects are equal.
	 */
	public static boolean equals(JSONObject jsonObject1, JSONObject jsonObject2, boolean ignoreHashCodeDiffs) {
		if (jsonObject1 == null && jsonObject2 == null) {
			return true;
		}

		if (jsonObject1 == null || jsonObject2 == null) {
			return false;
		}

		// Fast path; when it fails, the key-by-key walk below still applies the looser rules
		// (numeric widening, null-as-absent, skipped hashCode).
		if (jsonObject1.equals(jsonObject2)) {
			return true;
		}

		for (Iterator<String> keys = jsonObject1.keys(); keys.hasNext();) {

			String key = keys.next();
			// A key that is null on both sides, or absent in one and null in the other, counts as
			// equal.
			if ( (ignoreHashCodeDiffs && "hashCode".equals(key)) || (jsonObject1.isNull(key) && jsonObject2.isNull(key))) {
				continue;
			}

			if (!valuesAreEqual(jsonObject1.opt(key), jsonObject2.opt(key), ignoreHashCodeDiffs)) {
				return false;
			}
		}

		// Second pass catches keys present only in the second object; they count as a difference
		// unless their value is null.
		for (Iterator<String> keys = jsonObject2.keys(); keys.hasNext();) {
			String key = keys.next();
			if (!jsonObject1.has(key) && !jsonObject2.isNull(key)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Compares given (model/JSON) values.
	 *
	 * @param modelFeatureValue the model's value
	 * @param serializedFeatureValue the serialized value
	 * @param ignoreHashCodeDiffs indicates whether `hashcode` should be ignored.
	 * @return {@code true} if both values are equal and have equal string representations
	 */
	private static boolean attributeLikeValuesAreEqual(Object modelFeatureValue, Object serializedFeatureValue, boolean ignoreHashCodeDiffs) {
		// Both checks must pass, so the string comparison can only narrow the looser result, e.g.
		// Integer 1 and Double 1.0 pass the numeric check but print "1" and "1.0".
		if (!valuesAreEqual(modelFeatureValue, serializedFeatureValue, ignoreHashCodeDiffs)) {
			return false;
		}
		// This string based comparison could help finding differences between two object representations,
		// that are equivalent in theory (e.g. memory representation).
		return String.valueOf(modelFeatureValue).equals(String.valueOf(serializedFeatureValue));
	}

	private static boolean jsonIsNull(Object serializedFeatureValue) {
		return serializedFeatureValue == null || serializedFeatureValue == JSONObject.NULL;
	}

	/**
	 * Lists and arrays of different lengths are reported as unequal.
	 */
	private static boolean manyValuesAreEqual(EStructuralFeature feature, List<?> modelList, JSONArray serializedArray, boolean ignoreHashCodeDiffs) {
		if (modelList.size() != serializedArray.length()) {
			return false;
		}
		for (int i = 0; i < modelList.size(); i++) {
			Object modelListEntry = modelList.get(i);
			Object serializedArrayEntry = serializedArray.get(i);
			if (feature instanceof EAttribute) {
				if (!attributeLikeValuesAreEqual(modelListEntry, serializedArrayEntry, ignoreHashCodeDiffs)) {
					return false;
				}
			} else {
				// Any feature that is not an EAttribute is taken to be an EReference; the cast
				// throws when assertions are disabled.
				assert feature instanceof EReference : "unknown feature type";
				EReference referenceFeature = (EReference) feature;
				assert modelListEntry instanceof EObject : "contained model element must be of type EObject";
				EObject modelListEntryAsEObject = (EObject) modelListEntry;
				// Contained elements are nested as full objects, while plain references are
				// serialized as the referent's hashCode string.
				if (referenceFeature.isContainment()) {
					if (!(serializedArrayEntry instanceof JSONObject)) {
						return false;
					}
					if (!(JSONUtility.equals(modelListEntryAsEObject, (JSONObject) serializedArrayEntry, ignoreHashCodeDiffs))) {
						return false;
					}
				} else {
					if (!nonContainmentValuesAreEqual(modelListEntryAsEObject, serializedArrayEntry)) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Compares a model's property (modeled as {@link EReference}) that has a non-containment-relationship with its serialized version.
	 *
	 * @param nonContainmentValue a property's value in the form of an {@link EObject}
	 * @param serializedValue the serialized form of the model's property's value
	 *
	 * @return {@code true} if {@code serializedValue} is a {@link String} that equals the hashcode of the given {@link EObject}
	 * @see EReference
	 */
	private static boolean nonContainmentValuesAreEqual(EObject nonContainmentValue, Object serializedValue) {
		if (!(serializedValue instanceof String)) {
			return false;
		}

		// For example, a referent whose hashCode is 42 matches only the String "42", not the
		// Number 42.
		return String.valueOf(nonContainmentValue.hashCode()).equals(serializedValue);
	}

	/**
	 * Compares given (model/JSON) values.
	 *
	 * @param feature the model feature the values belong to
	 * @param modelFeatureValue the model's value
	 * @param serializedFeatureValue the serialized value
	 * @param ignoreHashCodeDiffs indicates whether `hashcode` should be ignored.
	 * @return {@code true} if the values are equal
	 */
	private static boolean valuesAreEqual(EStructuralFeature feature, Object modelFeatureValue, Object serializedFeatureValue, boolean ignoreHashCodeDiffs) {
		if (modelFeatureValue == null && jsonIsNull(serializedFeatureValue)) {
			return true;
		}
		if (modelFeatureValue == null || jsonIsNull(serializedFeatureValue)) {
			return false;
		}

		// Short-circuits exact matches before the many-feature and reference handling below.
		if (modelFeatureValue.equals(serializedFeatureValue)) {
			return true;
		}
		if (feature.isMany()) {
			assert modelFeatureValue instanceof List : "expected value to be instance of Iterable for many feature";
			if (serializedFeatureValue instanceof JSONArray) {
				return manyValuesAreEqual(feature, (List<?>) modelFeatureValue, (JSONArray) serializedFeatureValue, ignoreHashCodeDiffs);
			}
			return false;
		}

		if (feature instanceof EReference) {
			EReference featureAsEReference = (EReference) feature;
			assert modelFeatureValue instanceof EObject : "contained model element must be of type EObject";
			EObject modelFeatureValueAsEObject = (EObject) modelFeatureValue;
			if (featureAsEReference.isContainment()) {
				if (!(serializedFeatureValue instanceof JSONObject)) {
					return false;
				}
				return JSONUtility.equals(modelFeatureValueAsEObject, (JSONObject) serializedFeatureValue, ignoreHashCodeDiffs);
			} else {
				return nonContainmentValuesAreEqual(modelFeatureValueAsEObject, serializedFeatureValue);
			}
		}

		// Reached for single-valued EAttributes only.
		return attributeLikeValuesAreEqual(modelFeatureValue, serializedFeatureValue, ignoreHashCodeDiffs);
	}

	/**
	 * Compares given (model/JSON) values.
	 *
	 * @param value1 the first value
	 * @param value2 the second value
	 * @param ignoreHashCodeDiffs indicates whether `hashcode` should be ignored.
	 * @return {@code true} if the values are equal
	 */
	@SuppressFBWarnings(value = "FE_FLOATING_POINT_EQUALITY", justification = "used for JSON attribute comparison which must be equal")
	private static boolean valuesAreEqual(Object value1, Object value2, boolean ignoreHashCodeDiffs) {
		if (value1 == null && value2 == null) {
			return true;
		}
		if (value1 == null || value2 == null) {
			return false;
		}

		// Identical JSONObjects and JSONArrays are handled here too, before the structural checks
		// below.
		boolean nativeEquality = value1.equals(value2);
		if (nativeEquality) {
			return true;
		}

		if (value1 instanceof JSONObject) {
			if (value2 instanceof JSONObject) {
				return JSONUtility.equals((JSONObject) value1, (JSONObject) value2, ignoreHashCodeDiffs);
			} else {
				return false;
			}
		}

		if (value1 instanceof JSONArray) {
			if (value2 instanceof JSONArray) {
				JSONArray jsonArray1 = (JSONArray) value1;
				JSONArray jsonArray2 = (JSONArray) value2;
				if (jsonArray1.length() != jsonArray2.length()) {
					return false;
				}
				for (int i = 0; i < jsonArray1.length(); i++) {
					if (!valuesAreEqual(jsonArray1.get(i), jsonArray2.get(i), ignoreHashCodeDiffs)) {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}
		}

		// Compares across numeric types via double, e.g. Integer 3 equals Long 3 and Double 3.0;
		// longs beyond 2^53 can collide.
		if (value1 instanceof Number) {
			if (value2 instanceof Number) {
				double doubleValue1 = ((Number) value1).doubleValue();
				double doubleValue2 = ((Number) value2).doubleValue();
				return doubleValue1 == doubleValue2;
			} else {
				return false;
			}
		}
		// String, Boolean, JSON null, JSONObject, JSONArray and Number are the only types checked
		// here; any other unequal pair is reported equal.
		if ((value1 instanceof String) || (value1 instanceof Boolean) || jsonIsNull(value1) || jsonIsNull(value2)) {
			// strings, booleans and JSON nulls that are not natively equal differ
			return false;
		}

		return true;
	}

}
