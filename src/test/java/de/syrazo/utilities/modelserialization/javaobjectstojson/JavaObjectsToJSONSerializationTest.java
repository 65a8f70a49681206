package de.syrazo.utilities.modelserialization.javaobjectstojson;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.syrazo.runtime.service.bus.request.QuerySuccess;

import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

/**
 * The bus's answers as its web sockets write them: a query result without public fields, such as an
 * {@link Optional}, is still written as valid JSON.
 */
class JavaObjectsToJSONSerializationTest {

    @Test
    void aResultWithoutFieldsIsAValidJSONObject() throws Exception {
        // Optional has no public fields, so it is written as its class name only; a String result
        // is a plain JSON string.
        assertEquals("{\"class\":\"QuerySuccess\",\"requestID\":\"1\",\"results\":[{\"class\":\"Optional\"},\"sun.png\"]}",
                JavaObjectsToJSONSerializationFactory.getSerializer(QuerySuccess.class, "application/json", Map.of())
                        .serialize(new QuerySuccess("1", Optional.empty(), "sun.png")));
    }

    @Test
    void aResultHoldingAnIntArrayIsAJSONArray() throws Exception {
        // The int array is one result, written as a nested JSON array of numbers.
        assertEquals("{\"class\":\"QuerySuccess\",\"requestID\":\"1\",\"results\":[[20,21]]}",
                JavaObjectsToJSONSerializationFactory.getSerializer(QuerySuccess.class, "application/json", Map.of())
                        .serialize(new QuerySuccess("1", (Object) new int[] { 20, 21 })));
    }
}
