/*
 * Converts between org.json values and the Java objects of a model request bus: it parses action
 * parameters, Model-API requests and Model-API responses from JSON, and turns arbitrary Java
 * objects into JSON. Parsing picks the target type by comparing the "class" property with the
 * simple names of the known request, response and parameter classes, and reads required strings
 * through getNonNullString so that absent keys fail with a JSONException. Serialization runs
 * through getJSONFromObject and getJSONValue, which call each other to descend into collections,
 * maps, arrays and plain objects, and hand Ecore objects to JSONEcoreConverter. The class keeps no
 * state beyond its constant property names.
 */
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
 * Utility class converting between JSON representations and Java objects such as action parameters and Model-API requests and responses.
 */
public final class JSONConverter {

    private JSONConverter() {
        // Utility class - no instances.
    }

    /**
     * Returns an empty array, never null, for a null or empty input. Each element must be an
     * object whose "class" is ValueParameter or QueryParameter; any other class throws a
     * JSONException and nothing is returned.
     */
    public static ActionParameter[] getActionParameters(final JSONArray json) {

        if (json == null || json.length() < 1) {
            return new ActionParameter[0];
        }

        ActionParameter[] parameters = new ActionParameter[json.length()];

        for (int i = 0; i < json.length(); i++) {
            // getJSONObject throws a JSONException when the element is not a JSON object, so an
            // array of bare values is rejected here.
            JSONObject jsonParameter = json.getJSONObject(i);
            String parameterClass = getNonNullString(jsonParameter, "class");

            if (ValueParameter.class.getSimpleName().equals(parameterClass)) {
                // Value parameter
                Object value = jsonParameter.opt(KEY_VALUE);
                // An absent "value" key (opt returns null) and an explicit JSON null both give a
                // ValueParameter holding Java null.
                if (value == null || value == JSONObject.NULL) {
                    parameters[i] = new ValueParameter(null);
                } else {
                    if (value instanceof JSONObject) {
                        JSONObject jsonValue = (JSONObject) value;
                        // Object values are tried as Ecore objects first; if JSONEcoreConverter
                        // rejects one with a JSONException, the object is kept as a plain Map from
                        // toMap instead.
                        try {
                            parameters[i] = new ValueParameter(JSONEcoreConverter.fromJSON(jsonValue));
                        } catch (JSONException e) {
                            parameters[i] = new ValueParameter(jsonValue.toMap());
                        }
                    } else if (value instanceof JSONArray) {
                        JSONArray valueArray = (JSONArray) value;
                        List<Object> valueList = new ArrayList<>(valueArray.length());
                        for (int j = 0; j < valueArray.length(); j++) {
                            // optJSONObject yields null for any element that is not an object, so
                            // strings, numbers, booleans, nested arrays and JSONObject.NULL are
                            // added unchanged. Object elements are decoded as Ecore without the
                            // Map fallback used above, so a JSONException from JSONEcoreConverter
                            // ends the whole call.
                            JSONObject jsonObject = valueArray.optJSONObject(j);
                            if (jsonObject == null) {
                                valueList.add(valueArray.get(j));
                            } else {
                                valueList.add(JSONEcoreConverter.fromJSON(jsonObject));
                            }
                        }
                        parameters[i] = new ValueParameter(valueList);
                    } else {
                        // Strings, numbers and booleans are passed on as org.json parsed them.
                        parameters[i] = new ValueParameter(value);
                    }
                }
            } else if (QueryParameter.class.getSimpleName().equals(parameterClass)) {
                // Query parameter

                if (jsonParameter.has(KEY_MANY)) {
                    // getBoolean throws a JSONException if "many" is present but does not hold a
                    // boolean.
                    parameters[i] = new QueryParameter(getNonNullString(jsonParameter, KEY_QUERY), jsonParameter.getBoolean(KEY_MANY));
                } else {
                    parameters[i] = new QueryParameter(getNonNullString(jsonParameter, KEY_QUERY));
                }

            } else {
                // A missing "class" never reaches this branch, because getNonNullString has
                // already thrown for it.
                throw new JSONException("Unknown parameter type " + parameterClass);
            }
        }

        return parameters;
    }

    /**
     * A null object yields an empty JSON object with no "class" property. Otherwise Ecore objects
     * are handed over whole, and every other object gets a "class" entry followed by one entry per
     * field returned by FieldUtility.
     */
    public static JSONObject getJSONFromObject(final Object object) {
        if (object == null) {
            return new JSONObject();
        }

        if (object instanceof EObject) {
            // In the case of Ecore objects, use the specialized converter.
            return JSONEcoreConverter.toJSON((EObject) object);
        }

        JSONObject json = new JSONObject();

        // Set class name
        json.put("class", object.getClass().getSimpleName());

        // Get object values to put into the JSONObject.
        Map<String, Object> values = FieldUtility.getFields(object);

        for (Map.Entry<String, Object> valueEntry : values.entrySet()) {
            // Each field value goes through getJSONValue, so nested lists, maps and objects are
            // converted recursively; a field that is itself named "class" replaces the entry
            // written above, since put overwrites.
            json.put(valueEntry.getKey(), getJSONValue(valueEntry.getValue()));
        }

        return json;
    }

    /**
     * The JSONObject constructor throws a JSONException for malformed text. The four request types
     * share requestID and modelID, and each needs its own further keys, all required except the
     * subscription interval.
     */
    @Nonnull
    public static ModelAPIRequest getModelAPIRequest(final String jsonString) {
        if (jsonString == null) {
            throw new IllegalArgumentException(
                                               "jsonString argument must not be null in method getModelAPIRequest");
        }

        JSONObject json = new JSONObject(jsonString);

        String className = getNonNullString(json, "class");

        if (QueryRequest.class.getSimpleName().equals(className)) {
            return new QueryRequest(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_MODEL_ID), getNonNullString(json, KEY_QUERY));
        } else if (ActionRequest.class.getSimpleName().equals(className)) {
            // getJSONArray throws if "parameters" is absent; an empty array is allowed and yields
            // an action with no parameters.
            return new ActionRequest(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_MODEL_ID),
                                     getNonNullString(json, KEY_OBJECT_QUERY), getNonNullString(json, KEY_ACTION_NAME),
                                     getActionParameters(json.getJSONArray(KEY_PARAMETERS)));
        } else if (SubscribeRequest.class.getSimpleName().equals(className)) {
            // optLong gives 0 when the key is missing or not numeric, so a subscription without an
            // interval gets 0.
            long minimumUpdateInterval = json.optLong(KEY_MINIMUM_UPDATE_INTERVAL);
            return new SubscribeRequest(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_MODEL_ID),
                                        getNonNullString(json, KEY_OBJECT_QUERY), getNonNullString(json, KEY_CALLBACK), minimumUpdateInterval);
        } else if (UnsubscribeRequest.class.getSimpleName().equals(className)) {
            return new UnsubscribeRequest(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_MODEL_ID),
                                          getNonNullString(json, KEY_SUBSCRIBE_REQUEST_ID));
        } else {
            // The message carries the full input text, so an unknown class name can be seen in the
            // log.
            throw new JSONException("JSON string does not encode a ModelAPIRequest: " + jsonString);
        }
    }

    /**
     * Only checks for null and parses the text; the dispatch on the response class happens in the
     * private overload that takes a JSONObject.
     */
    @Nonnull
    public static ModelAPIResponse getModelAPIResponse(final String jsonString) {
        if (jsonString == null) {
            throw new IllegalArgumentException(
                                               "jsonString argument must not be null in method getModelAPIRequest");
        }

        return getModelAPIResponse(new JSONObject(jsonString));
    }

    public static JSONObjectWrapper getWrappedJSONFromObject(Object object) {
        return new JSONObjectWrapper(getJSONFromObject(object));
    }

    /**
     * Maps JSONObject.NULL to null and JSONArray to Object[] recursively; anything else, including
     * a JSONObject, is returned as is. For example [1, null, [2]] becomes {1, null, {2}}.
     */
    private static Object getJavaObjectFromJSONObject(Object jsonObject) {
        if (jsonObject == JSONObject.NULL) {
            return null;
        } else if (jsonObject instanceof JSONArray) {
            return getObjectArray((JSONArray) jsonObject);
        }
        return jsonObject;
    }

    /**
     * Elements are written in iteration order, each converted by getJSONValue.
     */
    private static JSONArray getJSONFromIterable(Iterable<?> iterable) {
        JSONArray array = new JSONArray();

        for (Object o : iterable) {
            array.put(getJSONValue(o));
        }

        return array;
    }

    private static JSONObject getJSONFromMap(Map<?, ?> map) {
        JSONObject json = new JSONObject();

        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys are turned into strings with toString; two keys with the same text collapse
            // into one entry, the later one in iteration order winning.
            json.put(entry.getKey().toString(), getJSONValue(entry.getValue()));
        }

        return json;
    }

    /**
     * Gets the possibly converted JSON value for a value to be encoded in an JSONObject.
     */
    private static Object getJSONValue(Object value) {
        // The order of the tests decides the encoding: Ecore objects are caught before the
        // reflective fallback, and only reference arrays match Object[], so an int[] or other
        // primitive array falls through to getJSONFromObject.
        if (value == null || value == JSONObject.NULL) {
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
            return getJSONFromIterable(Arrays.asList((Object[]) value));
        } else if (value instanceof Map) {
            return getJSONFromMap((Map<?, ?>) value);
        } else {
            // Convert all other objects into JSON objects.
            return getJSONFromObject(value);
        }
    }

    /**
     * Responses share requestID; the three error types also need an integer errorCode, and getInt
     * throws a JSONException when it is missing or not numeric.
     */
    @Nonnull
    private static ModelAPIResponse getModelAPIResponse(final JSONObject json) {
        if (json == null) {
            throw new IllegalArgumentException(
                                               "json argument must not be null in method getModelAPIRequest");
        }

        String className = getNonNullString(json, "class");

        if (QuerySuccess.class.getSimpleName().equals(className)) {
            return new QuerySuccess(getNonNullString(json, KEY_REQUEST_ID), getObjectArray(json.getJSONArray(KEY_RESULTS)));
        } else if (QueryError.class.getSimpleName().equals(className)) {
            return new QueryError(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_ERROR), json.getInt(KEY_ERROR_CODE));
        } else if (ActionSuccess.class.getSimpleName().equals(className)) {
            // json.get throws if "result" is absent, while a JSON null result becomes a Java null
            // and an array becomes an Object[].
            return new ActionSuccess(getNonNullString(json, KEY_REQUEST_ID), getJavaObjectFromJSONObject(json.get(KEY_RESULT)));
        } else if (ActionError.class.getSimpleName().equals(className)) {
            return new ActionError(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_ERROR), json.getInt(KEY_ERROR_CODE));
        } else if (ModelEventResponse.class.getSimpleName().equals(className)) {
            // ModelEventResponse takes its values as an array and SubscribeSuccess as a list,
            // which is why both getObjectArray and getObjectList exist.
            return ModelEventResponse.createForValueArray(getNonNullString(json, KEY_REQUEST_ID), getObjectArray(json.getJSONArray(KEY_NEW_VALUES)));
        } else if (SubscribeSuccess.class.getSimpleName().equals(className)) {
            return new SubscribeSuccess(getNonNullString(json, KEY_REQUEST_ID), getObjectList(json.getJSONArray(KEY_INITIAL_VALUES)));
        } else if (SubscribeError.class.getSimpleName().equals(className)) {
            return new SubscribeError(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_ERROR), json.getInt(KEY_ERROR_CODE));
        } else if (UnsubscribeSuccess.class.getSimpleName().equals(className)) {
            return new UnsubscribeSuccess(getNonNullString(json, KEY_REQUEST_ID));
        } else if (UnsubscribeError.class.getSimpleName().equals(className)) {
            return new UnsubscribeError(getNonNullString(json, KEY_REQUEST_ID), getNonNullString(json, KEY_ERROR), json.getInt(KEY_ERROR_CODE));
        } else {
            throw new JSONException("JSON does not encode a Model-API response: " + json);
        }
    }

    /**
     * The has check gives a message naming the missing key; getString itself throws a
     * JSONException when the value is present but not a string.
     */
    @Nonnull
    private static String getNonNullString(final JSONObject json, final String key) {
        if (!json.has(key)) {
            throw new JSONException(key + " property missing in json string " + json);
        }

        String value = json.getString(key);

        if (value == null) {
            throw new JSONException(key + " property must not be null in json string " + json);
        }

        return value;
    }

    /**
     * Same element conversion as getObjectList, producing an array of the same length as the
     * input.
     */
    private static Object[] getObjectArray(final JSONArray jsonArray) {
        Object[] results = new Object[jsonArray.length()];

        for (int i = 0; i < jsonArray.length(); i++) {
            results[i] = getJavaObjectFromJSONObject(jsonArray.get(i));
        }

        return results;
    }

    /**
     * Same element conversion as getObjectArray, producing a list in the input order.
     */
    private static List<Object> getObjectList(final JSONArray jsonArray) {
        List<Object> list = new ArrayList<>(jsonArray.length());

        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(getJavaObjectFromJSONObject(jsonArray.get(i)));
        }

        return list;
    }

    /**
     * Returns null for every input, whatever the JSON holds.
     */
    private static final class NullValueParameterConversionStrategy implements ConversionStrategy<ValueParameter> {
        @Override
        public ValueParameter convert(JSONObject json) {
            return null;
        }
    }

    /**
     * Property names read by the parsing methods; the "class" discriminator is written as a
     * literal rather than through a constant.
     */
    private static final String KEY_ACTION_NAME = "actionName";
    private static final String KEY_CALLBACK = "callback";

    private static final String KEY_ERROR = "error";
    private static final String KEY_ERROR_CODE = "errorCode";
    private static final String KEY_MINIMUM_UPDATE_INTERVAL = "minimumUpdateInterval";
    private static final String KEY_MODEL_ID = "modelID";
    private static final String KEY_NEW_VALUES = "newValues";
    private static final String KEY_INITIAL_VALUES = "initialValues";
    private static final String KEY_OBJECT_QUERY = "objectQuery";
    private static final String KEY_PARAMETERS = "parameters";
    private static final String KEY_QUERY = "query";
    private static final String KEY_REQUEST_ID = "requestID";
    private static final String KEY_RESULT = "result";
    private static final String KEY_RESULTS = "results";
    private static final String KEY_SUBSCRIBE_REQUEST_ID = "subscribeRequestID";
    private static final String KEY_VALUE = "value";
    private static final String KEY_MANY = "many";

    /**
     * A function from a JSON object to a value of type R; the null strategy above is its only
     * implementation here.
     */
    private interface ConversionStrategy<R> {
        R convert(JSONObject json);
    }

}
