package de.syrazo.utilities.modelserialization.javaobjectstojson.internal;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.QueryParameter;
import de.syrazo.models.common.ValueParameter;
import de.syrazo.runtime.service.bus.request.ActionError;
import de.syrazo.runtime.service.bus.request.ActionRequest;
import de.syrazo.runtime.service.bus.request.ActionSuccess;
import de.syrazo.runtime.service.bus.request.ModelAPIRequest;
import de.syrazo.runtime.service.bus.request.ModelAPIResponse;
import de.syrazo.runtime.service.bus.request.ModelEventResponse;
import de.syrazo.runtime.service.bus.request.QueryError;
import de.syrazo.runtime.service.bus.request.QueryRequest;
import de.syrazo.runtime.service.bus.request.QuerySuccess;
import de.syrazo.runtime.service.bus.request.SubscribeError;
import de.syrazo.runtime.service.bus.request.SubscribeRequest;
import de.syrazo.runtime.service.bus.request.SubscribeSuccess;
import de.syrazo.runtime.service.bus.request.UnsubscribeError;
import de.syrazo.runtime.service.bus.request.UnsubscribeRequest;
import de.syrazo.runtime.service.bus.request.UnsubscribeSuccess;
import de.syrazo.utilities.fieldutility.FieldUtility;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONEcoreConverter;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts Java Objects to JSON and back. Converts Objects from their internal
 * class representation to a JSON representation and back.
 */
public final class JSONConverter {

    /**
     * All members are static; the class is not meant to be instantiated.
     */
    private JSONConverter() {
    }

    /**
     * Converts an Array in JSON representation into a corresponding Array of
     * Parameters.
     * 
     * @param json
     *            {@link JSONArray} that represents the Array of Parameters
     * @return Array of {@link ActionParameter}
     * @throws JSONException
     */
    public static ActionParameter[] getActionParameters(JSONArray json) throws JSONException {
        // Null and empty input both give an empty array rather than null, so callers can iterate
        // without a check.
        if (json == null || json.length() < 1) {
            return new ActionParameter[0];
        }

        // The result has exactly one slot per JSON element, and every slot is filled or an
        // exception is thrown.
        ActionParameter[] parameters = new ActionParameter[json.length()];

        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonParameter = json.getJSONObject(i);

            // get the parameter's class. It can either be a QueryParameter or
            // ValueParameter.
            String parameterClass = getNonNullString(jsonParameter, "class");

            if (ValueParameter.class.getSimpleName().equals(parameterClass)) {
                Object value = jsonParameter.opt(KEY_VALUE); // Means that
                                                             // field might be
                                                             // absent

                // Robustness check: if absent or explicitly null valued
                if (value == null || value == JSONObject.NULL) {
                    parameters[i] = new ValueParameter(null);
                } else if (value instanceof JSONObject) {
                    try {
                        // A nested object is first tried as a serialized Ecore object; if that
                        // conversion throws a JSONException, the raw JSONObject itself becomes the
                        // parameter value, so a plain JSON map still arrives intact.
                        Object deserializedValue = JSONEcoreConverter.fromJSON((JSONObject) value);
                        parameters[i] = new ValueParameter(deserializedValue);
                    } catch (JSONException e) {
                        parameters[i] = new ValueParameter(value);
                    }
                } else if (value instanceof JSONArray) {
                    JSONArray valueArray = (JSONArray) value;
                    // The list is always a fresh ArrayList, so the parameter value for a JSON
                    // array is a List, not a Java array.
                    List<Object> valueList = new ArrayList<Object>(valueArray.length());
                    for (int j = 0; j < valueArray.length(); j++) {
                        // Each element is checked on its own, so an array may mix Ecore objects
                        // (converted) with plain values such as strings or numbers (kept as
                        // returned by the JSON library).
                        JSONObject jsonObject = valueArray.optJSONObject(j);
                        if (jsonObject == null) {
                            valueList.add(valueArray.get(j));
                        } else {
                            valueList.add(JSONEcoreConverter.fromJSON(jsonObject));
                        }
                    }
                    parameters[i] = new ValueParameter(valueList);
                } else {
                    parameters[i] = new ValueParameter(value);
                }
            } else if (QueryParameter.class.getSimpleName().equals(parameterClass)) {
                // "many" is optional; when it is absent, the one-argument QueryParameter
                // constructor applies its own default.
                if (jsonParameter.has(KEY_MANY)) {
                    parameters[i] = new QueryParameter(getNonNullString(jsonParameter, KEY_QUERY), jsonParameter.getBoolean(KEY_MANY));

                } else {
                    parameters[i] = new QueryParameter(getNonNullString(jsonParameter, KEY_QUERY));
                }

            } else {
                // Any other or unrecognised "class" value aborts the whole conversion, so no
                // partially filled array is returned.
                throw new JSONException("Unknown parameter type " + parameterClass);
            }
        }
        return parameters;
    }

    private static final class NullValueParameterConversionStrategy implements ConversionStrategy<ValueParameter> {

        @Override
        public ValueParameter convert(JSONObject object) {
            return null;
        }
    }

    /**
     * Utility interface to provide the correct strategies w.r.t. the different
     * possible representations of a single field.
     */
    private static interface ConversionStrategy<R> {
        /**
         * A strategy turns one JSON object into a value of type R for a single field.
         */
        public R convert(JSONObject object);
    }

    // JSON keys for serialized Model API requests and responses
    private static final transient String KEY_ACTION_NAME = "actionName";
    private static final transient String KEY_CALLBACK = "callback";
    private static final transient String KEY_ERROR = "error";
    private static final transient String KEY_ERROR_CODE = "errorCode";
    private static final transient String KEY_MINIMUM_UPDATE_INTERVAL = "minimumUpdateInterval";
    private static final transient String KEY_MODEL_ID = "modelID";
    private static final transient String KEY_NEW_VALUES = "newValues";
    private static final transient String KEY_INITIAL_VALUES = "initialValues";
    private static final transient String KEY_OBJECT_QUERY = "objectQuery";
    private static final transient String KEY_PARAMETERS = "parameters";
    private static final transient String KEY_QUERY = "query";
    private static final transient String KEY_REQUEST_ID = "requestID";
    private static final transient String KEY_RESULT = "result";
    private static final transient String KEY_RESULTS = "results";
    private static final transient String KEY_SUBSCRIBE_REQUEST_ID = "subscribeRequestID";
    private static final transient String KEY_VALUE = "value";
    private static final transient String KEY_MANY = "many";

    /**
     * Gets the JSON representation of a Java object.
     * 
     * @param object
     *            Java object to convert to JSON
     * @return {@link JSONObject} for the given Java {@link Object}
     * @throws JSONException
     */
    public static JSONObject getJSONFromObject(Object object) throws JSONException {
        // A null object gives an empty JSONObject with no "class" key, which getModelAPIRequest
        // and getModelAPIResponse would reject.
        if (object == null) {
            return new JSONObject();
        } else if (object instanceof EObject) {
            // Ecore objects use their own serialization and get no "class" entry from this method.
            return JSONEcoreConverter.toJSON((EObject) object);
        } else {
            JSONObject json = new JSONObject();

            // The simple class name written here is the same key the reading methods dispatch on.
            json.put("class", object.getClass().getSimpleName());

            Map<String, Object> values = FieldUtility.getFields(object);

            for (Map.Entry<String, Object> valueEntry : values.entrySet()) {
                // Each field value is converted recursively, so nested objects, collections and
                // maps become nested JSON.
                json.put(valueEntry.getKey(), getJSONValue(valueEntry.getValue()));
            }

            return json;
        }
    }

    /**
     * Creates an instance of {@link ModelAPIRequest} from a given JSON-encoded string.
     * @param jsonString
     *            The JSON-encoded request.
     *
     * @return The {@code ModelAPIRequest} from the JSON encoded model API
     *         request
     * @throws JSONException {@link JSONException}
     */
    public static ModelAPIRequest getModelAPIRequest(String jsonString) throws JSONException {
        if (jsonString == null) {
            throw new IllegalArgumentException("jsonString argument must not be null in method getModelAPIRequest");
        }
        JSONObject json = new JSONObject(jsonString);
        String className = getNonNullString(json, "class");

        // Request types are matched by simple class name; a "class" value that matches none of
        // them is reported with the full input string.
        if (QueryRequest.class.getSimpleName().equals(className)) {
            return new QueryRequest(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_MODEL_ID), getNonNullString(json, KEY_QUERY));

        } else if (ActionRequest.class.getSimpleName().equals(className)) {
            // "parameters" must be present and be a JSON array; getJSONArray throws otherwise,
            // whereas a null array inside getActionParameters would give an empty one.
            return new ActionRequest(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_MODEL_ID), getNonNullString(json, KEY_OBJECT_QUERY),
                    getNonNullString(json, KEY_ACTION_NAME), getActionParameters(json.getJSONArray(KEY_PARAMETERS)));

        } else if (SubscribeRequest.class.getSimpleName().equals(className)) {
            // optLong yields 0 when the key is missing or not numeric, so a subscription without
            // an interval is read as having no minimum.
            long minimumUpdateInterval = json.optLong(KEY_MINIMUM_UPDATE_INTERVAL); // Default is 0 if it cannot be found

            return new SubscribeRequest(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_MODEL_ID), getNonNullString(json, KEY_OBJECT_QUERY),
                    getNonNullString(json, KEY_CALLBACK), minimumUpdateInterval);

        } else if (UnsubscribeRequest.class.getSimpleName().equals(className)) {
            return new UnsubscribeRequest(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_MODEL_ID), getNonNullString(json, KEY_SUBSCRIBE_REQUEST_ID));

        } else {
            throw new JSONException("JSON string does not encode a ModelAPIRequest: " + jsonString);
        }
    }

    /**
     * Creates an instance of {@link ModelAPIResponse} from a JSON-encoded
     * string.
     * @param jsonString
     *            The JSON-encoded response.
     *
     * @return The {@code ModelAPIResponse} resulting from parsing the respective JSON string.
     * @throws JSONException the JSON string is malformed or does not encode a response.
     */
    public static ModelAPIResponse getModelAPIResponse(String jsonString) throws JSONException {
        if (jsonString == null) {
            // The JSON string is required; a null argument is a programming error, not a parse
            // error, hence IllegalArgumentException.
            throw new IllegalArgumentException("jsonString argument must not be null in method getModelAPIRequest");
        }
        return getModelAPIResponse(new JSONObject(jsonString));
    }

    /**
     * Creates an instance of {@link ModelAPIResponse} from a {@link JSONObject} encoding of the response.
     * @param json
     *            The JSON-encoded response.
     *
     * @return The {@code ModelAPIResponse} resulting from parsing the respective JSON object.
     * @throws JSONException the JSON object does not encode a model API response.
     */
    public static ModelAPIResponse getModelAPIResponse(JSONObject json) throws JSONException {
        if (json == null) {
            throw new IllegalArgumentException("json argument must not be null in method getModelAPIRequest");
        }
        // Every response type is chosen by the simple class name in "class", so renaming a
        // response class changes the wire format.
        String className = getNonNullString(json, "class");

        if (QuerySuccess.class.getSimpleName().equals(className)) {
            return new QuerySuccess(getNonNullString(json, KEY_REQUEST_ID), getObjectArray(json.getJSONArray(KEY_RESULTS)));

        } else if (QueryError.class.getSimpleName().equals(className)) {
            return new QueryError(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_ERROR),
                    json.getInt(KEY_ERROR_CODE));

        } else if (ActionSuccess.class.getSimpleName().equals(className)) {
            // "result" is required, but may be JSON null (becomes Java null) or an array (becomes
            // Object[]); any other value is passed through unchanged.
            return new ActionSuccess(getNonNullString(json, KEY_REQUEST_ID), getJavaObjectFromJSONObject(json.get(KEY_RESULT)));

        } else if (ActionError.class.getSimpleName().equals(className)) {
            return new ActionError(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_ERROR),
                    json.getInt(KEY_ERROR_CODE));

        } else if (ModelEventResponse.class.getSimpleName().equals(className)) {
            // New values arrive as an Object[], while SubscribeSuccess below takes a List, so the
            // two helpers are not interchangeable.
            return ModelEventResponse.createForValueArray(getNonNullString(json, KEY_REQUEST_ID),
                    getObjectArray(json.getJSONArray(KEY_NEW_VALUES)));

        } else if (SubscribeSuccess.class.getSimpleName().equals(className)) {
            // Initial values become a List in the order they appear in the JSON array.
            return new SubscribeSuccess(getNonNullString(json, KEY_REQUEST_ID), getObjectList(json.getJSONArray(KEY_INITIAL_VALUES)));

        } else if (SubscribeError.class.getSimpleName().equals(className)) {
            return new SubscribeError(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_ERROR),
                    json.getInt(KEY_ERROR_CODE));

        } else if (UnsubscribeSuccess.class.getSimpleName().equals(className)) {
            return new UnsubscribeSuccess(getNonNullString(json, KEY_REQUEST_ID));

        } else if (UnsubscribeError.class.getSimpleName().equals(className)) {
            return new UnsubscribeError(getNonNullString(json, KEY_REQUEST_ID),
                    getNonNullString(json, KEY_ERROR), json.getInt(KEY_ERROR_CODE));

        } else {
            throw new JSONException("JSON does not encode a Model-API response: " + json);
        }
    }

    /**
     * Returns a {@link JSONObjectWrapper} from a given {@link Object}.
     * 
     * @param object
     *            the object to wrap
     * @return a {@link JSONObjectWrapper} with contents of the given object
     * @throws JSONException
     */
    public static JSONObjectWrapper getWrappedJSONFromObject(Object object) throws JSONException {
        // The wrapper holds the same result as getJSONFromObject, including the empty object for
        // null input.
        return new JSONObjectWrapper(getJSONFromObject(object));
    }

    private static Object getJavaObjectFromJSONObject(Object jsonObject) throws JSONException {
        // JSON null becomes Java null; arrays are converted element by element, and nested
        // JSONObjects are returned unchanged, not turned back into Java objects.
        if (jsonObject == JSONObject.NULL) {
            return null;
        } else if (jsonObject instanceof JSONArray) {
            return getObjectArray((JSONArray) jsonObject);
        } else {
            return jsonObject;
        }
    }

    private static JSONArray getJSONFromIterable(Iterable<?> iterable) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object object : iterable) {
            array.put(getJSONValue(object));
        }
        return array;
    }

    private static JSONObject getJSONFromMap(Map<?, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys are written with toString(), so two different keys with the same string form
            // keep only the value put last; a null key throws a NullPointerException.
            json.put(entry.getKey().toString(), getJSONValue(entry.getValue()));
        }
        return json;
    }

    /**
     * Order matters: JSONObject and plain scalars pass through before the Ecore, Iterable, array
     * and Map checks, and anything else falls through to field-based object conversion.
     */
    private static Object getJSONValue(Object value) throws JSONException {
        if (value == null) {
            // Java null becomes JSONObject.NULL so the key is kept in the output instead of being
            // dropped.
            return JSONObject.NULL;
        } else if (value instanceof JSONObject) {
            return value;
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        } else if (value instanceof EObject) {
            return JSONEcoreConverter.toJSON((EObject) value);
        } else if (value instanceof Iterable) {
            return getJSONFromIterable((Iterable<?>) value);
        } else if (value instanceof Object[]) {
            // Only object arrays are caught here; primitive arrays such as int[] are not Object[]
            // and fall through to the last branch.
            return getJSONFromIterable(Arrays.asList((Object[]) value));
        } else if (value instanceof Map) {
            return getJSONFromMap((Map<?, ?>) value);
        } else {
            return getJSONFromObject(value);
        }
    }

    /**
     * Returns the value of the property with the appropriate key of a given
     * {@link JSONObject}, ensuring that it is not <code>null</code>.
     * 
     * @param json
     *            the {@link JSONObject}
     * @param key
     *            the key for the property
     * @return the value of the specified property
     * @throws JSONException
     *             if the property does not exist or is <code>null</code>
     */
    @Nonnull
    private static String getNonNullString(JSONObject json, String key) throws JSONException {
        // A missing key is reported separately from a null one so the message names the cause.
        if (!json.has(key)) {
            throw new JSONException(key + " property missing in json string " + json);
        }
        String value = json.getString(key);
        if (value == null) {
            throw new JSONException(key + " property must not be null in json string " + json);
        }
        return value;
    }

    private static Object[] getObjectArray(JSONArray jsonArray) throws JSONException {
        // The array keeps the JSON order and length; an empty JSON array gives an empty Object[].
        Object[] results = new Object[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            results[i] = getJavaObjectFromJSONObject(jsonArray.get(i));
        }
        return results;
    }

    private static List<Object> getObjectList(JSONArray jsonArray) throws JSONException {
        List<Object> list = new ArrayList<Object>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(getJavaObjectFromJSONObject(jsonArray.get(i)));
        }
        return list;
    }
}
