package de.syrazo.runtime.service.data.analytics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.analytics.util.SingleEntryResult;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The parsing of a data provider's time-range queries by the request handler that {@link HTTPServiceFacadeAdapter} puts
 * in front of an exposed provider: the bad queries it refuses and the defaults it fills in.
 */
class DataQueryTest {

    /**
     * Every request the provider receives, in order, so a test can check what the handler parsed.
     */
    private final List<ComputationRequest> requests = new ArrayList<>();

    /** A provider answering each query with its time range: key the start, value the length in milliseconds. */
    private final DataProvider provider = (DataProvider) Proxy.newProxyInstance(DataProvider.class.getClassLoader(), new Class<?>[] {DataProvider.class},
            (proxy, method, args) -> {
                if (!method.getName().equals("compute")) {
                    throw new UnsupportedOperationException(method.getName());
                }
                // compute takes the request as its only argument.
                final ComputationRequest request = (ComputationRequest) args[0];
                requests.add(request);
                // For start 1000 the single entry has key 1000, the first x value the response is
                // checked for.
                return SingleEntryResult.with(request.getStart().toEpochMilli(), request.getEnd().toEpochMilli() - request.getStart().toEpochMilli());
            });

    /**
     * A GET request answering only its method and its parameters; any other call returns null, as
     * does a missing parameter.
     */
    private static IOLITEHTTPRequest get(final Map<String, String> parameters) {
        return (IOLITEHTTPRequest) Proxy.newProxyInstance(IOLITEHTTPRequest.class.getClassLoader(), new Class<?>[] {IOLITEHTTPRequest.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRequestMethod": return HTTPRequestMethod.GET;
                        case "getParameter": return parameters.get((String) args[0]);
                        default: return null;
                    }
                });
    }

    @Test
    void queriesWithoutStartAreRefusedAndMissingBoundsFallBackToDefaults() {
        final IOLITEHTTPRequestHandler handler = new ComputationRequestHandler(new RebindableDataProviderDelegator(provider));

        // without a start there is no range to answer
        assertEquals(400, handler.handleRequest(get(Map.of("end", "61000")), null, "").getHTTPStatus());
        assertEquals(400, handler.handleRequest(get(Map.of("start", "yesterday")), null, "").getHTTPStatus());
        // Refused queries never reach the provider.
        assertEquals(0, requests.size());

        // a resolution that is no number falls back to 300, a missing end to now
        final long before = System.currentTimeMillis();
        // The time is taken before the request, so a defaulted end of now can't lie before it.
        final IOLITEHTTPResponse response = handler.handleRequest(get(Map.of("start", "1000", "resolution", "many")), null, "");
        assertEquals(200, response.getHTTPStatus());
        assertEquals(300, requests.get(0).getResolution());
        assertTrue(requests.get(0).getEnd().toEpochMilli() >= before);
        // The response body starts with the x values, here the one start key.
        assertTrue(new String(response.getContent(), StandardCharsets.UTF_8).startsWith("{ \"x\": [1000], \"y\": ["));
    }
}
