/*
 * Wraps another request handler and records how long each handleRequest call takes in a Prometheus
 * histogram, then logs the histogram at debug level. The histogram is built and registered once
 * when the class is loaded, so all instances share one metric. handlerRemoved is passed through
 * untimed.
 */
package de.syrazo.runtime.service.data.analytics;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import io.prometheus.client.Histogram;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds logging of the request time to the delegate {@link IOLITEHTTPRequestHandler handler}.
 */
public class RequestTimeLoggingRequestHandlerDecorator implements IOLITEHTTPRequestHandler {
    /**
     * Registered with the default Prometheus registry in the static initializer; registering the
     * same metric name twice there fails, so it must stay a single static instance.
     */
    @Nonnull
    private static final Histogram REQUEST_HANDLING_HISTOGRAM =
            Histogram.build("data_analytic_request_handling_duration",
                            "Duration to handle the data series request")
                    .register();

    @Nonnull
    private static final Logger LOGGER =
            LoggerFactory.getLogger(RequestTimeLoggingRequestHandlerDecorator.class);

    @Nonnull
    private final IOLITEHTTPRequestHandler delegate;

    RequestTimeLoggingRequestHandlerDecorator(@Nonnull IOLITEHTTPRequestHandler handler) {
        delegate = Objects.requireNonNull(handler, "'handler' must not be null");
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request,
            EntityIdentifier callerEntityID, String subPath) {
        final Histogram.Timer requestTimer = REQUEST_HANDLING_HISTOGRAM.startTimer();

        try {
            return this.delegate.handleRequest(request, callerEntityID, subPath);
        } finally {
            // Runs in finally so the duration is recorded even when the delegate throws.
            requestTimer.observeDuration();

            LOGGER.debug("Duration of {}", REQUEST_HANDLING_HISTOGRAM);
        }
    }

    @Override
    public final void handlerRemoved(@Nonnull String mapping, EntityIdentifier callerEntityID) {
        delegate.handlerRemoved(mapping, callerEntityID);
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }
}
