package de.syrazo.utilities.modelserialization.ecoretojson.internal;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper for working with {@link JSONObject}s and comparing them with 
 * {@link EObject}s.
 * 
 */
public final class JSONUtility {

	private JSONUtility() {
	}

	/**
	 * <p>Compares the two {@link JSONObject}s passed in to this method and returns <code>true</code>, if BOTH objects
	 * represent the SAME deserialized JSON object (IGNORING the order of attributes of the {@link JSONObject}s passed in) and
	 * returns <code>false</code> in any other case.</p>
	 * 
	 * <p><em>Example:</em> These two serialized objects evaluate to be EQUAL:</p>
	 * 
	 * <pre>
	 * {
	 *     "name":       null,
	 *     "isAbstract": true
	 * } 
	 * </pre>
	 * 
	 * and
	 * 
	 * <pre>
	 * { 
	 *     "isAbstract": true,
	 *     "name": null
	 * }
	 * </pre>
	 * 
	 * <p>Remarks: If both objects are <code>null</code>, they are equal. If only one of the objects is <code>null</code>,
	 * the result is <code>false</code>. Attributes with a <code>null</code> value are treated as missing.</p>
	 * 
	 * @param jsonObject1 a serialized/deserialized {@link JSONObject}
	 * 
	 * @param jsonObject2 a serialized/deserialized {@link JSONObject}, which is to be compared with <code>jsonObject1</code>
	 * 
	 * @return <code>true</code>, if both {@link JSONObject}s passed in serialize the SAME serialized {@link JSONObject}, otherwise
	 *         <code>false</code> 
	 */
	public static boolean equals(JSONObject jsonObject1, JSONObject jsonObject2) throws JSONException {
		return equals(jsonObject1, jsonObject2, false);
	}

	/**
	 * <p>Compares the two {@link JSONObject}s passed in to this method and returns <code>true</code>, if BOTH objects
	 * represent the SAME deserialized JSON object (IGNORING the order of attributes of the {@link JSONObject}s passed in) and
	 * returns <code>false</code> in any other case.</p>
	 * 
	 * <p><em>Example:</em> These two serialized objects evaluate to be EQUAL:</p>
	 * 
	 * <pre>
	 * {
	 *     "name":       null,
	 *     "isAbstract": true
	 * } 
	 * </pre>
	 * 
	 * and
	 * 
	 * <pre>
	 * { 
	 *     "isAbstract": true,
	 *     "name": null
	 * }
	 * </pre>
	 * 
	 * <p>Remarks: If both objects are <code>null</code>, they are equal. If only one of the objects is <code>null</code>,
	 * the result is <code>false</code>. Attributes with a <code>null</code> value are treated as missing.</p>
	 * 
	 * @param jsonObject1 a serialized/deserialized {@link JSONObject}
	 * 
	 * @param jsonObject2 a serialized/deserialized {@link JSONObject}, which is to be compared with <code>jsonObject1</code>
	 * 
	 * @param ignoreHashCodeDiffs if set to true, differences in "hashCode" attributes will be ignored
	 * 
	 * @return <code>true</code>, if both {@link JSONObject}s passed in serialize the SAME serialized {@link JSONObject}, otherwise
	 *         <code>false</code> 
	 */
	public static boolean equals(JSONObject jsonObject1, JSONObject jsonObject2, final boolean ignoreHashCodeDiffs) throws JSONException {

		if ((jsonObject1 == null) && (jsonObject2 == null)) {
			return true;
		}
		if ((jsonObject1 == null) || (jsonObject2 == null)) {
			return false;
		}
		// Shortcut for a direct match; the key-by-key walk below decides every other case.
		if (jsonObject1.equals(jsonObject2)) {
			return true;
		}

		final Iterator<String> keys = jsonObject1.keys();

		while (keys.hasNext()) {

			final String key = keys.next();

			// the "hashCode" attribute MAY be different between the two JSONObjects as hashCode of eObjects might differ
			// from the eObject when serializing and the eObject when checking "is serialized object now the same as
			// before".
			// Hint: in real life serialization wouldn't suffer this problem, as the whole serialized object is not
			// available
			// to the serializer when serializing, so the serialized hash code can not be influenced by the model element
			// when being serialized.
			if (ignoreHashCodeDiffs && "hashCode".equals(key)) { //$NON-NLS-1$
				continue;
			}

			// isNull is true for both a missing key and an explicit JSON null, so {"a":null} and
			// {} compare equal.
			if (jsonObject1.isNull(key) && jsonObject2.isNull(key)) {
				// both objects have a null value (or no value) for this key -> treat them as equal
				continue;
			}

			// Values are compared recursively with the same hashCode rule, so nested objects and
			// arrays also skip "hashCode" keys when asked.
			if (valuesAreEqual(jsonObject1.opt(key), jsonObject2.opt(key), ignoreHashCodeDiffs)) {
				continue;
			}
			return false;

		}

		// ensure that the other object does NOT contain keys which do NOT exist in the first object and do not
		// have a NULL value
		for (Iterator<String> keysIterator2 = jsonObject2.keys(); keysIterator2.hasNext();) {
			// The first loop only visited keys of jsonObject1, so keys present only in jsonObject2
			// are checked here.
			String key = keysIterator2.next();
			// the key does not exist and the value for it is NOT NULL
			if (!jsonObject1.has(key) && !jsonObject2.isNull(key)) {
				return false;
			}
		}

		return true;

	}

	/**
	 * Compares the two values passed in.
	 * 
	 * @param value1 a value
	 * @param value2 an other value
	 * @param ignoreHashCodeDiffs if set to true, differences in "hashCode" attributes will be ignored
	 * 
	 * @return <code>true</code> if both are values are equal
	 */
	@SuppressFBWarnings(value = "FE_FLOATING_POINT_EQUALITY", justification = "used for JSON attribute comparison which must be equal")
	private static boolean valuesAreEqual(Object value1, Object value2, boolean ignoreHashCodeDiffs) throws JSONException {

		if ((value1 == null) && (value2 == null)) {
			return true;
		}
		if ((value1 == null) || (value2 == null)) {
			return false;
		}

		// Values of the same type that match natively return here, so the type-specific branches
		// below only handle mismatches.
		boolean nativeEquality = (value1.equals(value2));
		if (nativeEquality) {
			return true;
		}

		// compare objects recursively
		if (value1 instanceof JSONObject) {
			if (value2 instanceof JSONObject) {
				return equals((JSONObject) value1, (JSONObject) value2, ignoreHashCodeDiffs);
			} else {
				return false;
			}
		}

		// compare arrays recursively
		if (value1 instanceof JSONArray) {
			if (value2 instanceof JSONArray) {

				final JSONArray jsonArray1 = (JSONArray) value1;
				final JSONArray jsonArray2 = (JSONArray) value2;

				// Arrays are compared by position, so order matters; [1,2] and [2,1] are not
				// equal.
				if (jsonArray1.length() != jsonArray2.length()) {
					return false;
				}

				// Each element pair goes through this same method, so numeric tolerance and nested
				// objects apply inside arrays too.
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

		// compare numbers (which now may NOT be exactly serialized how they have been defined in the model).
		if (value1 instanceof Number) {
			if (value2 instanceof Number) {
				// Numbers are compared by their double values, so Integer 3 and Double 3.0 are
				// equal, but Long values above 2^53 can lose precision and collapse together.
				final double doubleValue1 = ((Number) value1).doubleValue();
				final double doubleValue2 = ((Number) value2).doubleValue();

				return doubleValue1 == doubleValue2;
			} else {
				return false;
			}
		}

		// Strings and booleans that failed equals above are different values.
		if ((value1 instanceof String) || (value1 instanceof Boolean)) {
			return false;
		}

		return true;

	}

	/**
	 * Compares the given {@link EObject} and the serialized {@link JSONObject}.
	 * 
	 * @param model an {@link EObject}
	 * @param serialized an other {@link JSONObject}
	 * @param ignoreHashCodeDiffs if <code>true</code>, then mismatching hash codes will be ignored.
	 * @return <code>true</code> if both objects represent the same model, otherwise <code>false</code>
	 */
	public static boolean equals(EObject model, JSONObject serialized, boolean ignoreHashCodeDiffs) {

		// A missing value and JSONObject.NULL both count as a null serialization of a null model.
		if ((model == null) && jsonIsNull(serialized)) {
			return true;
		}
		if ((model == null) || jsonIsNull(serialized)) {
			return false;
		}

		// Uses model.hashCode() as the element's identity; getInt throws JSONException if
		// "hashCode" is missing or not numeric.
		if (!ignoreHashCodeDiffs) {
			final int modelHashcode = model.hashCode();
			int serializedHashcode = serialized.getInt("hashCode");//$NON-NLS-1$

			if (modelHashcode != serializedHashcode) {
				return false;
			}
		}
		
		// Covers inherited features as well, and every feature name must be present in serialized,
		// because get throws JSONException for a missing key.
		for (EStructuralFeature feature : model.eClass().getEAllStructuralFeatures()) {
			Object modelFeatureValue = model.eGet(feature); 
			Object serializedFeatureValue = serialized.get(feature.getName());
			
			if(!valuesAreEqual(feature, modelFeatureValue, serializedFeatureValue, ignoreHashCodeDiffs)) return false;
		}

		return true;
		
	}

	/**
	 * Compares an {@link EObject} value with a serialized value.
	 * @param feature the feature which is linked to the values
	 * @param modelFeatureValue an eObject value
	 * @param serializedFeatureValue a serializedValue
	 * @param ignoreHashCodeDiffs if <code>true</code>, then mismatching hash codes will be ignored.
	 * @return <code>true</code>, if both values may represent the same model, otherwise <code>false</code>
	 * @see JSONUtility#equals(EObject, JSONObject, boolean) 
	 */
	private static boolean valuesAreEqual(EStructuralFeature feature, Object modelFeatureValue, Object serializedFeatureValue, boolean ignoreHashCodeDiffs) {
		
		// A null model value matches both an absent value and JSONObject.NULL.
		if((modelFeatureValue == null) && jsonIsNull(serializedFeatureValue)) {
			return true;
		}
		if((modelFeatureValue == null) || jsonIsNull(serializedFeatureValue)) {
			return false;
		}
		
		//cases handled below:
		//	+ equality of values
		//  + entries in a "many" feature
		//	+ serialized/deserialized model values for containment references
		//	+ non-containment reference string hashcode
		//  + other cases:
		//		+ compare string-ified model value and string-ified serialized value
		
		if(modelFeatureValue.equals(serializedFeatureValue)) {
			//values are natively equal, e.g. attribute values which Jackson parsed
			//to the same object types as the model holds
			return true;
		}

		// Multi-valued features are handled before the reference and attribute split, so lists of
		// either kind end up in manyValuesAreEqual.
		if(feature.isMany()) {
			//multi-valued feature: the model list is compared entry by entry with the serialized array
			
			assert modelFeatureValue instanceof List : "expected value to be instance of Iterable for many feature"; //$NON-NLS-1$
			
			// Any non-array serialization of a many feature is a mismatch.
			if(serializedFeatureValue instanceof JSONArray) {
				return manyValuesAreEqual(feature, (List<?>) modelFeatureValue, (JSONArray) serializedFeatureValue, ignoreHashCodeDiffs);
			}
			
			return false;
		}
		
		// Anything that is not a reference is treated as an attribute.
		if(feature instanceof EReference) {
			EReference featureAsEReference = (EReference) feature;
			
			//case: reference -> model value always is EObject
			
			assert modelFeatureValue instanceof EObject : "contained model element must be of type EObject"; //$NON-NLS-1$
			
			EObject modelFeatureValueAsEObject = (EObject) modelFeatureValue;
			
			if(featureAsEReference.isContainment()) {
				//contained reference is serialized as JSONObject
				//-> compare eObject to JSON object recursively
				
				if(!(serializedFeatureValue instanceof JSONObject)) {
					return false;
				}
				
				//Compare feature values as contained Models
				return equals(modelFeatureValueAsEObject, (JSONObject) serializedFeatureValue, ignoreHashCodeDiffs);
			}else {
				//NON-CONTAINED reference is a cross-link, compared by its serialized hashcode
				
				return nonContainmentValuesAreEqual(modelFeatureValueAsEObject, serializedFeatureValue);
			}
		}
		
		//case EAttribute raw type Non-Many (string representation equals)
		else {
			// Needs both the JSON value comparison and matching String.valueOf output, so numbers
			// that are equal in value but printed differently, such as 3 and 3.0, still fail.
			return attributeLikeValuesAreEqual(modelFeatureValue, serializedFeatureValue, ignoreHashCodeDiffs);
		}
		
	}
		
	/**
	 * Covers both Java null and org.json's JSONObject.NULL sentinel, which is not == null.
	 */
	private static boolean jsonIsNull(Object serializedFeatureValue) {
		return (serializedFeatureValue == null) || (serializedFeatureValue == JSONObject.NULL);
	}
	
	
	/**
	 * Compares attribute-like model values with their serialized values.
	 * @param modelFeatureValue model value of an attribute
	 * @param serializedFeatureValue serialized value of the attribute
	 * @param ignoreHashCodeDiffs if <code>true</code>, then mismatching hash codes will be ignored.
	 * @return <code>true</code>, if both values are equal
	 */
	private static boolean attributeLikeValuesAreEqual(Object modelFeatureValue, Object serializedFeatureValue, boolean ignoreHashCodeDiffs) {
		//case:
		//	- value equality check for "value-like" cases
		//	- string-equality
		
		if(!valuesAreEqual(modelFeatureValue, serializedFeatureValue, ignoreHashCodeDiffs)) {
			return false;
		}
		
		// A second, stricter check on top of valuesAreEqual: the printed forms must match exactly.
		boolean stringRepresentationalEquality = String.valueOf(modelFeatureValue).equals(String.valueOf(serializedFeatureValue));
		
		return stringRepresentationalEquality;
	}

	/**
	 * Compares values which represent a non-contained reference, serialized as the string of the referenced element's hashcode.
	 * @param nonContainmentValue a model value, assumed to NON-CONTAINED reference
	 * @param serializedValue a serialized value representing the non-contained value (for comparison)
	 * @return <code>true</code>, if both values are mapped equal
	 */
	private static boolean nonContainmentValuesAreEqual(EObject nonContainmentValue, Object serializedValue) {
		//case: 
		//	- cross-Link (can only be checked with hashcode or id-references)
		//		-> compare String versions of hashcodes

		if(!(serializedValue instanceof String)) {
			return false;
		}
		
		// Cross-links are expected as the decimal text of the target's hashCode; for example,
		// hashCode 42 must be the string "42", and the number 42 is rejected because of the
		// instanceof check above.
		boolean hashcodeEquality = String.valueOf(nonContainmentValue.hashCode()).equals(serializedValue);
		return hashcodeEquality;
	}
	
	/**
	 * Compares a model list with a serialized JSON array.
	 * @param feature feature representing the model list compared
	 * @param modelList an entry represents a list of values for a multivalued feature
	 * @param serializedArray the serialized and stored JSON array
	 * @param ignoreHashCodeDiffs if <code>true</code>, then mismatching hash codes will be ignored.
	 * @return <code>true</code>, if the values in the array represent the same model state as the the modelList, otherwise <code>false</code>
	 */
	private static boolean manyValuesAreEqual(EStructuralFeature feature, List<?> modelList, JSONArray serializedArray, boolean ignoreHashCodeDiffs) {
		
		// Order and length both matter: entries are paired by index, so a reordered list is a
		// mismatch.
		if (modelList.size() != serializedArray.length()) {
			return false;
		}
		
		for (int i = 0; i < modelList.size(); i++) {
			
			Object modelListEntry = modelList.get(i);
			Object serializedArrayEntry = serializedArray.get(i);
		
			// The feature's type, not the type of the entry, decides how each entry is compared.
			if(feature instanceof EAttribute) {
				//check attribute equivalence of the entries
				if(!attributeLikeValuesAreEqual(modelListEntry, serializedArrayEntry, ignoreHashCodeDiffs)) {
					return false;
				}
			}else {
				
				assert feature instanceof EReference : "unknown feature type"; //$NON-NLS-1$
				
				EReference referenceFeature = (EReference) feature;
				
				//case model is EObject:
				assert modelListEntry instanceof EObject : "contained model element must be of type EObject"; //$NON-NLS-1$
				
				EObject modelListEntryAsEObject = (EObject) modelListEntry;
				
				// Contained entries must be full JSON objects and are compared recursively;
				// cross-linked entries must be hashCode strings.
				if(referenceFeature.isContainment()) {
					
					//case containment: serialized must be JSONObject -> equality checked recursively
					
					if(!(serializedArrayEntry instanceof JSONObject)) {
						return false;
					}
					
					if(!equals(modelListEntryAsEObject, (JSONObject) serializedArrayEntry, ignoreHashCodeDiffs)) {
						return false;
					}
					
				}
				else {
					
					//case: is cross-link
					//	-> compare by means of the hashcode, which must be serialized as a String 
					
					if(!nonContainmentValuesAreEqual(modelListEntryAsEObject, serializedArrayEntry)) {
						return false;
					}

				}
				
				
			}
			
		}
		
		return true;
				
	}

}
