package de.syrazo.runtime.service.data.analytics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.analytics.util.SingleEntryResult;

import io.prometheus.client.CollectorRegistry;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A data provider's time-range queries as the analytics service serves them over HTTP: the request handlers that
 * {@link HTTPServiceFacadeAdapter} chains in front of an exposed provider, with the Prometheus histogram of their
 * durations.
 */
class DataQueryTest {

    private final List<ComputationRequest> requests = new ArrayList<>();

    /** A provider answering each query with its time range: key the start, value the length in milliseconds. */
    private final DataProvider provider = (DataProvider) Proxy.newProxyInstance(DataProvider.class.getClassLoader(), new Class<?>[] {DataProvider.class},
            (proxy, method, args) -> {
                if (!method.getName().equals("compute")) {
                    throw new UnsupportedOperationException(method.getName());
                }
                final ComputationRequest request = (ComputationRequest) args[0];
                requests.add(request);
                return SingleEntryResult.with(request.getStart().toEpochMilli(), request.getEnd().toEpochMilli() - request.getStart().toEpochMilli());
            });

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

    private static double handledRequests() {
        final Double count = CollectorRegistry.defaultRegistry.getSampleValue("data_analytic_request_handling_duration_count");
        return count == null ? 0 : count;
    }

    @Test
    void timeRangeQueriesAreAnsweredAndTimed() {
        final IOLITEHTTPRequestHandler handler = new RequestTimeLoggingRequestHandlerDecorator(
                new ComputationRequestHandler(new RebindableDataProviderDelegator(provider)));
        final double before = handledRequests();

        final IOLITEHTTPResponse response = handler.handleRequest(get(Map.of("start", "1000", "end", "61000", "resolution", "12")), null, "");
        assertEquals(200, response.getHTTPStatus());
        assertEquals("{ \"x\": [1000], \"y\": [60000]}", new String(response.getContent(), StandardCharsets.UTF_8));
        assertEquals(12, requests.get(0).getResolution());

        // without a start there is no range to answer; a resolution that is no number falls back to 300
        assertEquals(400, handler.handleRequest(get(Map.of("end", "61000")), null, "").getHTTPStatus());
        assertEquals(200, handler.handleRequest(get(Map.of("start", "1000", "end", "2000", "resolution", "many")), null, "").getHTTPStatus());
        assertEquals(300, requests.get(1).getResolution());
        assertEquals(2, requests.size());

        assertEquals(before + 3, handledRequests());
    }
}
