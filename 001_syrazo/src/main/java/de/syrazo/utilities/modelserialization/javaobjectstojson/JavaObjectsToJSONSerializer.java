/*
 * Writes a Java object graph as JSON text into one StringBuilder by recursive descent.
 * serializeObject emits a "class" property with the simple class name, then one property per entry
 * from FieldUtility.getFields. serializeValue picks each value's encoding from its runtime type
 * and recurses into arrays, iterables, maps and nested objects. The declared type of a field or
 * element is carried along only to guide array and collection handling. JSON and reflection errors
 * are wrapped in ModelSerializationException at the top level.
 */
package de.syrazo.utilities.modelserialization.javaobjectstojson;

import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.utilities.fieldutility.FieldUtility;
import de.syrazo.utilities.modelserialization.AbstractModelToContentSerializer;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONObjectWrapper;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONSyntax;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializes a Java object and its fields to a JSON string.
 * 
 */
public final class JavaObjectsToJSONSerializer<ModelType> extends
		AbstractModelToContentSerializer<ModelType, String> {

	/**
	 * A declaring type that is an interface, such as List, has no superclass at all and so also
	 * gets Object. The index must lie within the superclass's argument count: 0 is used for
	 * iterables and 1 for map values.
	 */
	private static Class<?> getTypeArgumentClass(Class<?> type,
			int typeArgumentIndex) {
		// falls back to java.lang.Object if the superclass is not parameterized
		Class<?> typeArgumentClass = Object.class;
		Type superclass = type.getGenericSuperclass();
		if (superclass instanceof ParameterizedType) {
			typeArgumentClass = ((ParameterizedType) superclass)
					.getActualTypeArguments()[typeArgumentIndex].getClass();
		}
		return typeArgumentClass;
	}

	public JavaObjectsToJSONSerializer() {
		super("application/json");
	}

	@Override
	public String serialize(ModelType model) throws ModelSerializationException {
		// Rejected before any work, so the recursive helpers can assume a non-null root object.
		if (model == null) {
			throw new IllegalArgumentException(
					"Argument \"model\" must not be null");
		}

		Class<?> modelClass = model.getClass();
		try {
			StringBuilder serialization = new StringBuilder();
			serializeObject(serialization, model);
			return serialization.toString();
		} catch (JSONException e) {
			throw new ModelSerializationException(
					"failed to serialize instance of " + modelClass, e);
		} catch (NoSuchFieldException e) {
			throw new ModelSerializationException(
					"failed to serialize instance of " + modelClass, e);
		} catch (SecurityException e) {
			throw new ModelSerializationException(
					"failed to serialize instance of " + modelClass, e);
		}
	}

	private void serializeIterable(StringBuilder target,
			Class<?> declaringTypeOfEntry, Iterable<?> iterable)
			throws JSONException, NoSuchFieldException,
			ModelSerializationException {
		assert declaringTypeOfEntry != null : "declaringTypeOfEntry must not be null";
		target.append('[');
		boolean first = true;
		// Every element is serialized with the same declaring type; an empty iterable gives [] and
		// two elements get one comma between them.
		for (Object o : iterable) {
			if (!first) {
				target.append(',');
			}
			serializeValue(target, declaringTypeOfEntry, o);
			if (first) {
				first = false;
			}
		}
		target.append(']');
	}

	private void serializeMap(StringBuilder target,
			Class<?> declaringTypeOfEntryValue, Map<?, ?> map)
			throws JSONException, NoSuchFieldException,
			ModelSerializationException {
		assert declaringTypeOfEntryValue != null : "declaringTypeOfEntryValue must not be null";
		target.append('{');
		boolean first = true;
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			if (!first) {
				target.append(',');
			}
			// Keys are written through toString, so an Integer key 3 becomes the property name
			// "3"; values use the declared value type passed in.
			JSONSyntax.name(target, entry.getKey().toString());
			target.append(':');
			serializeValue(target, declaringTypeOfEntryValue, entry.getValue());
			if (first) {
				first = false;
			}
		}
		target.append('}');
	}

	/**
	 * Serializes the fields of the given {@code object} as JSON-object.
	 */
	private void serializeObject(StringBuilder target, Object object)
			throws JSONException, NoSuchFieldException,
			ModelSerializationException {
		Class<? extends Object> objectClass = object.getClass();

		// write as JSON-object
		target.append('{');
		JSONSyntax.property(target, "class",
				objectClass.getSimpleName());
		// Each field is preceded by a comma, since the class property always comes first.
		boolean first = false;
		// Property order follows the iteration order of the map returned by
		// FieldUtility.getFields.
		for (Map.Entry<String, Object> valueEntry : FieldUtility.getFields(
				object).entrySet()) {
			// getField finds only public fields, including inherited ones, so a name that refers
			// to a non-public field raises NoSuchFieldException, which serialize wraps.
			Field field = objectClass.getField(valueEntry.getKey());
			Class<?> declaringType = field.getType();

			// separate by ',' if needed
			if (!first) {
				target.append(',');
			}

			JSONSyntax.name(target, valueEntry.getKey());
			target.append(':');
			// The field's declared type, not the value's runtime type, guides array and collection
			// handling; for a field declared as List that holds an ArrayList, the type passed on
			// is List.
			serializeValue(target, declaringType, valueEntry.getValue());
			if (first) {
				first = false;
			}
		}
		target.append('}');
	}

	/**
	 * Serializes the given {@code value} based on the given
	 * {@code declaringType}.
	 */
	private void serializeValue(StringBuilder target, Class<?> declaringType,
			Object value) throws JSONException, NoSuchFieldException,
			ModelSerializationException {
		assert declaringType != null : "declaringType must not be null";
		if (value == null) {
			target.append("null");
			return;
		}
		// Branch order decides overlaps: a JSONObject or EObjectWithSerializer that is also
		// iterable or a map is written by its earlier branch.
		if (value instanceof JSONObject) {
			try {
				new JSONObjectWrapper((JSONObject) value).writeTo(target);
			} catch (IOException e) {
				throw new ModelSerializationException(String.format(
						"failed to serialize %s '%s'",
						JSONObject.class.getSimpleName(), value), e);
			}
		} else if (value instanceof String || value instanceof Boolean
				|| value instanceof Number) {
			target.append(JSONSyntax.valueToString(value));
		} else if (value instanceof EObjectWithSerializer) {
			// The object's own serialized form is appended verbatim, so the output is valid JSON
			// only if that form already is.
			target.append(((EObjectWithSerializer) value)
					.getSerializedForm());
		} else if (value.getClass().isArray()) {
			// Primitive and object arrays are both read through java.lang.reflect.Array, which
			// boxes primitives: an int[] field holding {1, 2} gives component type int and
			// elements 1 and 2. A field declared as Object has no component type, so Object is
			// passed to meet serializeIterable's non-null precondition.
			Class<?> componentType = declaringType.getComponentType();
			int length = Array.getLength(value);
			Object[] elements = new Object[length];
			for (int i = 0; i < length; i++) {
				elements[i] = Array.get(value, i);
			}
			serializeIterable(target, componentType == null ? Object.class
					: componentType,
					Arrays.asList(elements));
		} else if (value instanceof Iterable) {
			Class<?> typeArgumentClass = getTypeArgumentClass(declaringType, 0);
			serializeIterable(target, typeArgumentClass, (Iterable<?>) value);
		} else if (value instanceof Map) {
			Class<?> typeArgumentClass = getTypeArgumentClass(declaringType, 1);
			serializeMap(target, typeArgumentClass, (Map<?, ?>) value);
		} else {
			// Anything else recurses into serializeObject and gets its own "class" property.
			serializeObject(target, value);
		}
	}

}
