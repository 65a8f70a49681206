/*
 * Serializes an object graph into JSON text by appending to one shared StringBuilder. serialize
 * rejects null, then serializeObject writes a "class" property and each field that
 * FieldUtility.getFields reports, passing every value to serializeValue. serializeValue dispatches
 * on the runtime type: null, JSONObject, strings, booleans and numbers, EObjectWithSerializer,
 * arrays, Iterables, Maps, and otherwise a nested object. Collections recurse through
 * serializeValue for each entry and carry along a declared entry type. JSON, field-lookup and
 * security exceptions are wrapped in ModelSerializationException naming the model's runtime class.
 */
package de.syrazo.utilities.modelserialization.javaobjectstojson;

import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.utilities.fieldutility.FieldUtility;
import de.syrazo.utilities.modelserialization.AbstractModelToContentSerializer;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONEcoreConverter;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONObjectWrapper;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONSyntax;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provides an implementation to create a JSON representation of an arbitrary POJO-based {@link Object}.
 *
 * @param <ModelType> the type of the model that is serialized by this serializer.
 */
public final class JavaObjectsToJSONSerializer<ModelType> extends AbstractModelToContentSerializer<ModelType, String> {

	/**
	 * Creates an instance of {@link JavaObjectsToJSONSerializer}.
	 */
	public JavaObjectsToJSONSerializer() {
		super("application/json");
	}

	/**
	 * Falls back to Object.class unless declaringType's generic superclass is parameterized;
	 * otherwise the result is taken from the type argument at typeArgumentIndex, which is 0 for
	 * iterable elements and 1 for map values.
	 */
	private static Class<?> getTypeArgumentClass(Class<?> declaringType, int typeArgumentIndex) {
		Class<?> componentType = Object.class;

		Type genericSuperclass = declaringType.getGenericSuperclass();
		if (genericSuperclass instanceof ParameterizedType) {
			componentType = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[typeArgumentIndex].getClass();
		}
		return componentType;
	}
	@Override
	public String serialize(ModelType model) throws ModelSerializationException {
		if (model == null) {
			throw new IllegalArgumentException("Argument \"model\" must not be null");
		}
		// Taken before serialization starts so each wrapped exception message can name the runtime
		// class of the model.
		Class<?> modelClass = model.getClass();
		try {
			final StringBuilder serialization = new StringBuilder();
			// Every nested value is appended to this one builder; if an exception escapes, the
			// builder is dropped and no partial JSON is returned.
			serializeObject(serialization,model);
			return serialization.toString();
		} catch (JSONException e) {
			throw new ModelSerializationException("failed to serialize instance of " + modelClass, e);
		} catch (NoSuchFieldException e) {
			throw new ModelSerializationException("failed to serialize instance of " + modelClass, e);
		} catch (SecurityException e) {
			throw new ModelSerializationException("failed to serialize instance of " + modelClass, e);
		}
	}

	private void serializeIterable(final StringBuilder target, final Class<?> declaringTypeOfEntry, Iterable<?> iterable) throws NoSuchFieldException, ModelSerializationException {
		assert declaringTypeOfEntry != null : "declaringTypeOfEntry must not be null";
		target.append('[');
		// The flag suppresses the comma before the first element, so an empty iterable yields "[]"
		// and three elements a, b, c yield "[a,b,c]".
		boolean first = true;
		for (Object o : iterable) {
			if (!first) {
				target.append(',');
			}
			serializeValue(target,declaringTypeOfEntry, o);
			if (first) {
				first = false;
			}
		}
		target.append(']');
	}

	private void serializeMap(final StringBuilder target, final Class<?> declaringTypeOfEntryValue, Map<?,?> map) throws NoSuchFieldException, ModelSerializationException {
		assert declaringTypeOfEntryValue != null : "declaringTypeOfEntryValue must not be null";
		target.append('{');
		boolean first = true;
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			if (!first) {
				target.append(',');
			}
			// Each key becomes a JSON name through its toString(), so an Integer key 1 is written
			// as the name "1"; a null key throws NullPointerException here.
			JSONSyntax.name(target, entry.getKey().toString());
			target.append(':');
			serializeValue(target,declaringTypeOfEntryValue, entry.getValue());
			if (first) {
				first = false;
			}
		}
		target.append('}');
	}

	private void serializeObject(final StringBuilder target, Object object) throws NoSuchFieldException, ModelSerializationException {
		Class<? extends Object> objectClass = object.getClass();

		target.append('{');
		// The "class" property is always written first, and deserialization reads the simple name
		// from it. Each field follows it after a comma.
		JSONSyntax.property(target, "class", objectClass.getSimpleName());
		for (Map.Entry<String, Object> valueEntry : FieldUtility.getFields(object).entrySet()) {
			// Class.getField only finds public fields, inherited ones included; a name that is not
			// a public field of objectClass throws NoSuchFieldException, which serialize wraps.
			Field field = objectClass.getField(valueEntry.getKey());
			Class<?> declaringType = field.getType();

			// A comma is needed before every field because the "class" property always precedes
			// them.
			target.append(',');
			JSONSyntax.name(target, valueEntry.getKey());
			target.append(':');
			serializeValue(target,declaringType, valueEntry.getValue());
		}
		target.append('}');
	}

	private void serializeValue(final StringBuilder target, Class<?> declaringType, Object value) throws NoSuchFieldException, ModelSerializationException {
		assert declaringType != null : "declaringType must not be null";
		// A null value becomes the JSON literal null whatever its declared type.
		if (value == null) {
			target.append("null");
		} else if (value instanceof JSONObject) {
			try {
				new JSONObjectWrapper((JSONObject) value).writeTo(target);
			} catch (IOException e) {
				throw new ModelSerializationException(String.format("failed to serialize %s '%s'",JSONObject.class.getSimpleName(),value), e);
			}
		} else if ((value instanceof String) || (value instanceof Boolean) || (value instanceof Number)) {
			target.append(JSONSyntax.valueToString(value));
		} else if (value instanceof EObjectWithSerializer) {
			// The value builds its own serialized form and is given a converter that turns Ecore
			// objects into JSON through JSONEcoreConverter.
			target.append(((EObjectWithSerializer)value).getSerializedForm(object -> JSONEcoreConverter.toJSON(object)));
		} else if (value.getClass().isArray()) {
			// getComponentType returns null when the declared type is not an array, for example an
			// Object field holding an int[], so Object.class is passed instead.
			Class<?> componentType = declaringType.getComponentType();
			// Elements are copied one by one, so primitive arrays such as int[] are boxed too.
			Object[] elements = new Object[Array.getLength(value)];
			for (int i = 0; i < elements.length; i++) {
				elements[i] = Array.get(value, i);
			}
			List<Object> list = Arrays.asList(elements);
			serializeIterable(target,componentType == null ? Object.class : componentType, list);
		} else if (value instanceof Iterable) {
			Class<?> typeArgumentClass = getTypeArgumentClass(declaringType,0);
			serializeIterable(target,typeArgumentClass, (Iterable<?>) value);
		} else if (value instanceof Map) {
			Class<?> typeArgumentClass = getTypeArgumentClass(declaringType,1);
			serializeMap(target,typeArgumentClass, (Map<?,?>) value);
		} else {
			// Any other value is written as a nested object with its own "class" property and
			// fields.
			serializeObject(target, value);
		}
	}
}
