package de.syrazo.utilities.modelserialization.javaobjectstojson;

import de.syrazo.utilities.fieldutility.FieldUtility;
import de.syrazo.utilities.modelserialization.AbstractModelToContentSerializer;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.Serializer;
import de.syrazo.utilities.modelserialization.SerializerDelegation;
import de.syrazo.utilities.modelserialization.ecore.EcoreToStringifiedSerializer;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONEcoreConverter;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONObjectWrapper;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONSyntax;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This model serializer supports serialization of models which are based on Java
 * objects or which contain Java objects.
 * 
 * <p>
 * An instance of {@linkplain DelegatingJavaObjectsToJSONSerializer} is
 * configured with the list of serializers that have to be used for delegation
 * of values into their JSON representation.
 * </p>
 * 
 * <p>
 * For Java objects like {@linkplain String}, {@linkplain Boolean},
 * {@linkplain Number}, Java arrays, {@linkplain Iterable}, and
 * {@linkplain Map}, the serializer supports the default conversion to JSON.
 * EMF ecore models without a matching {@linkplain SerializerDelegation} are
 * converted by the non-caching {@linkplain JSONEcoreConverter}.
 * </p>
 * 
 * <p>
 * <strong>Current limitations</strong>
 * </p>
 * <ul>
 * <li>We do not support identification of equal objects in object graphs at the
 * moment, also no support for identification of identical objects in object
 * graphs, which would cause cycles (cycle break!). This implies, for instance,
 * that if you serialize object graphs successively by the same instance of
 * {@linkplain DelegatingJavaObjectsToJSONSerializer}, no partial caching is
 * done!</li>
 * </ul>
 * 
 * Supported structural types from Java: Iterable (e.g. List) or Map (e.g. HashMap).
 * 
 * @param <ModelType>
 *            The type of serializable model instances.
 */
public class DelegatingJavaObjectsToJSONSerializer<ModelType> extends AbstractModelToContentSerializer<ModelType, String> {

	private static final transient Logger LOG = LoggerFactory.getLogger(DelegatingJavaObjectsToJSONSerializer.class);

	/**
	 * The serializer delegations for conversion of values into their JSON representation.
	 * 
	 * @see #getDelegations()
	 * @see #setDelegations(List)
	 */
	@SuppressWarnings("rawtypes")
	private List<SerializerDelegation<?, String>> delegations = new ArrayList<SerializerDelegation<?, String>>();

	/**
	 * Constructs a serializer for JSON representation of Java objects like
	 * primitives (e.g. {@linkplain String}), Java arrays, {@linkplain Iterable},
	 * and {@linkplain Map}, using the given delegations.
	 * 
	 * @param delegations
	 *            The delegations for serialization, neither <code>null</code> nor empty.
	 */
	public DelegatingJavaObjectsToJSONSerializer(List<SerializerDelegation<?, String>> delegations) {
		// The content type is fixed to JSON; setDelegations then enforces a non-null, non-empty
		// list.
		super("application/json");
		setDelegations(delegations);
	}

	/**
	 * Returns the delegations for serialization.
	 * 
	 * <p>
	 * <strong>Important to know:</strong> The first
	 * {@linkplain SerializerDelegation} accepting a value is used for it,
	 * whether the value is a field, an element of an array or
	 * {@linkplain Iterable}, or a value of a {@linkplain Map}.
	 * </p>
	 * 
	 * @return The delegations.
	 * @see #setDelegations(List)
	 */
	@SuppressWarnings("rawtypes")
	public List<SerializerDelegation<?, String>> getDelegations() {
		return delegations;
	}

	/**
	 * Sets the delegations for serialization.
	 * 
	 * <p>
	 * <strong>Important to know:</strong> The first
	 * {@linkplain SerializerDelegation} accepting a value is used for it,
	 * whether the value is a field, an element of an array or
	 * {@linkplain Iterable}, or a value of a {@linkplain Map}.
	 * </p>
	 * 
	 * @param delegations
	 *            The delegations for serialization.
	 * @throws IllegalArgumentException
	 *             if the delegations are <code>null</code> or empty.
	 * @see #getDelegations()
	 */
	public void setDelegations(List<SerializerDelegation<?, String>> delegations) {
		if (delegations == null) {
			throw new IllegalArgumentException("Argument \"delegations\" must not be null");
		}
		if (delegations.isEmpty()) {
			throw new IllegalArgumentException("Argument \"delegations\" must not be empty");
		}

		// Copies the list, so later changes to the caller's list do not change the order or set of
		// delegations used here.
		this.delegations = new ArrayList<SerializerDelegation<?, String>>(delegations);
	}

	@Override
	/**
	 * {@inheritDoc}
	 * 
	 * A <code>null</code> (Java) value within the model is always rendered as
	 * the literal <code>null</code>, without asking any delegation.
	 */
	public String serialize(ModelType model) throws ModelSerializationException {
		// The root model must not be null, while null values inside the model are written as the
		// literal null.
		if (model == null) {
			throw new IllegalArgumentException("Argument \"model\" must not be null");
		}

		// Taken before serializing so that every error message names the root model's class.
		Class<?> modelClass = model.getClass();
		try {
			StringBuilder serialization = new StringBuilder();
			serializeObject(serialization, model);
			return serialization.toString();
		}
		catch (JSONException e) {
			throw new ModelSerializationException("failed to serialize instance of " + modelClass, e);
		}
		catch (NoSuchFieldException e) {
			throw new ModelSerializationException("failed to serialize instance of " + modelClass, e);
		}
		catch (SecurityException e) {
			throw new ModelSerializationException("failed to serialize instance of " + modelClass, e);
		}
	}

	/**
	 * Serializes a given {@linkplain Object} to JSON. If the object is not
	 * supported, it throws a {@linkplain NoSuchFieldException} or
	 * {@linkplain JSONException}.
	 * 
	 * @param target
	 *            Target object for serialization.
	 * @param object
	 *            Source object to serialize.
	 * @throws JSONException
	 * @throws NoSuchFieldException
	 * @throws ModelSerializationException
	 */
	private void serializeObject(StringBuilder target, Object object) throws JSONException, NoSuchFieldException, ModelSerializationException {
		// Get class of the object.
		Class<? extends Object> objectClass = object.getClass();

		// Start a JSON object.
		target.append('{');

		// Add a name value pair, the name class and the simple class name as value.
		JSONSyntax.property(target, "class", objectClass.getSimpleName());

		// Get all fields for the specific object; each is preceded by a comma, since the class
		// property always comes first.
		boolean first = false;
		// Each name from FieldUtility must resolve through getField, which sees public fields
		// only, including inherited ones; a name without such a field ends in NoSuchFieldException
		// and then ModelSerializationException.
		for (Map.Entry<String, Object> valueEntry : FieldUtility.getFields(object).entrySet()) {
			// Get field with the same name as in the map.
			Field field = objectClass.getField(valueEntry.getKey());

			// Get the declared object type.
			Class<?> declaringType = field.getType();

			// A comma goes before every entry, so no trailing separator follows the last field.
			if (!first) {
				target.append(',');
			}

			// Append name to target.
			JSONSyntax.name(target, valueEntry.getKey());

			// Append a delimiter.
			target.append(':');

			// serialize the following value.
			serializeValue(target, declaringType, valueEntry.getValue());

			if (first) {
				first = false;
			}
		}

		// Append a closing brace.
		target.append('}');
	}

	/**
	 * Appends the entries one by one as a JSON array to the target. If an entry
	 * can be processed by a delegated serializer, that serializer creates the value.
	 * 
	 * @param target
	 *            The target where the JSON array will be appended to.
	 * @param declaringTypeOfEntry
	 *            The declared type of the entries.
	 * @param iterable
	 *            The java list which contains the objects (e.g.: {@linkplain List}
	 *            -type objects).
	 * @throws JSONException
	 * @throws NoSuchFieldException
	 */
	private void serializeIterable(StringBuilder target, Class<?> declaringTypeOfEntry, Iterable<?> iterable) throws JSONException, NoSuchFieldException,
		ModelSerializationException {
		// The declared element type is passed to each element so delegations can match on it;
		// elements whose type is unknown use Object.
		assert declaringTypeOfEntry != null : "declaringTypeOfEntry must not be null";

		// Begin JSON array.
		target.append('[');

		boolean first = true;
		// An empty iterable yields [].
		for (Object o : iterable) {
			if (!first) {
				target.append(',');
			}

			serializeValue(target, declaringTypeOfEntry, o);

			if (first) {
				first = false;
			}
		}

		// End JSON array.
		target.append(']');
	}

	/**
	 * Appends a java map as a JSON object to the target, using the string form
	 * of each key as name.
	 * 
	 * @param target
	 *            The target where the JSON object will be appended to.
	 * @param declaringTypeOfEntryValue
	 *            The declared type of the map values.
	 * @param map
	 *            A {@linkplain Map}.
	 * @throws JSONException
	 * @throws NoSuchFieldException
	 */
	private void serializeMap(StringBuilder target, Class<?> declaringTypeOfEntryValue, Map<?, ?> map) throws JSONException, NoSuchFieldException,
		ModelSerializationException {
		// Keys are written through toString; a null key fails there with a NullPointerException,
		// and two keys with equal strings give duplicate JSON names.
		assert declaringTypeOfEntryValue != null : "declaringTypeOfEntryValue must not be null";

		// Begin JSON object.
		target.append('{');

		// Iterate through all entries of the java map.
		boolean first = true;
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			if (!first) {
				target.append(',');
			}

			// Add the key name to the JSONObject.
			JSONSyntax.name(target, entry.getKey().toString());

			// Append a delimiter.
			target.append(':');

			serializeValue(target, declaringTypeOfEntryValue, entry.getValue());

			if (first) {
				first = false;
			}
		}

		// End JSON object.
		target.append('}');

	}

	/**
	 * Serializes a value. Certain delegation serializers are used depending on the
	 * value-class.
	 * 
	 * @param target
	 *            The target where the java object will be added to.
	 * @param declaringType
	 *            The declared type of the value.
	 * @param value
	 *            The value to serialize.
	 * @throws JSONException
	 * @throws NoSuchFieldException
	 */
	@SuppressWarnings("unchecked")
	private void serializeValue(StringBuilder target, Class<?> declaringType, Object value) throws JSONException, NoSuchFieldException,
		ModelSerializationException {
		assert declaringType != null : "declaringType must not be null";

		// Null is handled before the delegations are asked, so no delegation ever sees a null
		// value.
		if (value == null) {
			// A null gets directly added to the target object.
			target.append("null");
			return;
		}

		// If a delegation exists, use the delegated serializer.
		Serializer<Object, String> delegatedSerializer = getDelegatedSerializer(declaringType, value);
		// The delegated serializer's result is appended as it is, so it must already be valid
		// JSON.
		if (delegatedSerializer != null) {
			// Delegate the serialization to the delegated serializer.
			target.append(delegatedSerializer.serialize(value));
		}
		// If the value is a JSONObject.
		else if (value instanceof JSONObject) {
			try {
				// Write the value to the target.
				new JSONObjectWrapper((JSONObject) value).writeTo(target);
			}
			catch (IOException e) {
				throw new ModelSerializationException("failed to serialize " + JSONObject.class.getSimpleName() + " '" + value.toString() + "'", e);
			}
		}
		// If the value is a string, boolean or number.
		else if (value instanceof String || value instanceof Boolean || value instanceof Number) {
			target.append(JSONSyntax.valueToString(value));
		}
		// If the value is an EMF model element but no delegation was used as
		// serialization before.
		else if (value instanceof EObject) {
			// Warn about fallback to Ecore to JSON serializer.
			warnAboutNoCachingEcoreSerializerFound(value);

			// Fallback conversion, as no delegation exists.
			try {
				// Write the value to the target.
				JSONEcoreConverter.toWrappedJSON((EObject) value).writeTo(target);
			}
			catch (IOException e) {
				throw new ModelSerializationException("failed to serialize " + EObject.class.getSimpleName() + " '" + value.toString() + "'", e);
			}
		}
		// If the value is an array like java object, iterate through array and
		// do the same procedure as for iterables.
		else if (value.getClass().isArray()) {
			Class<?> componentType = declaringType.getComponentType();
			// Elements are copied one by one, so primitive arrays such as int[] are boxed too. For
			// declared type String[] the element type is String; if the declared type is not an
			// array, Object is used.
			Object[] elements = new Object[Array.getLength(value)];
			for (int i = 0; i < elements.length; i++) {
				elements[i] = Array.get(value, i);
			}
			serializeIterable(target, componentType == null ? Object.class : componentType, Arrays.asList(elements));
		}
		// If the value implements the Iterable-interface.
		else if (value instanceof Iterable) {
			// Index 0 is the element type argument, for example String when the declared type
			// extends ArrayList<String>.
			Class<?> typeArgumentClass = getTypeArgumentClass(declaringType, 0);
			serializeIterable(target, typeArgumentClass, (Iterable<?>) value);
		}
		// If the value implements the Map-interface.
		else if (value instanceof Map) {
			// Index 1 is the value type argument, for example Integer when the declared type
			// extends HashMap<String,Integer>.
			Class<?> typeArgumentClass = getTypeArgumentClass(declaringType, 1);
			serializeMap(target, typeArgumentClass, (Map<?, ?>) value);
		}
		// Else, the value is serialized field by field.
		else {
			// Objects are not tracked, so a cycle in the object graph recurses until the stack
			// overflows.
			serializeObject(target, value);
		}
	}

	/**
	 * Reads type arguments only from the generic superclass of the declared type, not from field
	 * generics or interfaces; a declared type of List<String> itself therefore gives Object.
	 */
	private static Class<?> getTypeArgumentClass(Class<?> declaringType, int typeArgumentIndex) {
		Class<?> componentType = Object.class;
		Type genericSuperclass = declaringType.getGenericSuperclass();
		if (genericSuperclass instanceof ParameterizedType) {
			// Assumes the superclass has at least typeArgumentIndex+1 arguments; fewer raises
			// ArrayIndexOutOfBoundsException.
			Type typeArgument = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[typeArgumentIndex];
			// Type variables and wildcards are not classes, so they also fall back to Object.
			if (typeArgument instanceof Class) {
				componentType = (Class<?>) typeArgument;
			}
		}
		return componentType;
	}

	/**
	 * Gets the delegated serializer that accepts the given declared type and given
	 * value.
	 * 
	 * @param declaredType
	 *            The declared type of the value to be serialized later by the
	 *            returned serializer.
	 * @param value
	 *            The value to be delegated.
	 * @return The delegated serializer accepting the given declared type and given
	 *         value or <code>null</code> if no such serializer exists.
	 */
	private Serializer<Object, String> getDelegatedSerializer(Class<?> declaredType, Object value) {
		// The first accepting delegation wins, so more specific delegations must come earlier in
		// the list.
		for (SerializerDelegation<?, String> delegation : delegations) {
			if (delegation.accepts(value, declaredType)) {
				// Type has to match type uses for delegation definition so
				// cast does not produce any class cast error.
				return (Serializer<Object, String>) (Serializer<?, ?>) delegation.getSerializer();
			}
		}
		return null;
	}

	private static void warnAboutNoCachingEcoreSerializerFound(Object value) {
		// Guarded so the message is only built when debug logging is on, since the fallback may
		// run for every EObject.
		if (LOG.isDebugEnabled()) {
			LOG.debug("Performance hint!, found no " + SerializerDelegation.class.getSimpleName() + " for " + value.getClass().getSimpleName()
				+ " but could be serialized using a delegation to " + EcoreToStringifiedSerializer.class.getSimpleName() + ". "
				+ "Instead, the non-caching " + JSONEcoreConverter.class.getSimpleName() + " is used as fallback in this case.");
		}
	}

}
