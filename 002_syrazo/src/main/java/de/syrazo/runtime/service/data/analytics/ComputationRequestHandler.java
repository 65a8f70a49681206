/*
 * Serves computation requests over HTTP: it turns query parameters into a computation request for
 * a DataProvider and renders the result as JSON. handleRequest parses start, end and resolution,
 * builds an ImmutableComputationRequest and runs it through the provider. A
 * StringConvertingVisitor then collects each key and value of the result as text, and the two
 * lists are joined into an object with an x array of keys and a y array of values. Only a missing
 * or unparsable start gives an error response; the other parameters fall back to defaults.
 */
package de.syrazo.runtime.service.data.analytics;

import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.request.ImmutableComputationRequest;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.EmptyContentStatusOnlyResponse;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An adapter between from IOLITEHTTPRequestHandler to DataProvider.
 */
class ComputationRequestHandler implements IOLITEHTTPRequestHandler {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ComputationRequestHandler.class);
    private static final int DEFAULT_RESOLUTION = 300;
    @Nonnull
    private final DataProvider dataProvider;

    ComputationRequestHandler(@Nonnull final DataProvider provider) {
        this.dataProvider = Objects.requireNonNull(provider, "'provider' must not be null");
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        // start is read as epoch milliseconds, so start=1000 becomes one second after the epoch.
        // An absent or non-numeric start ends the request with 400 Bad Request.
        final Optional<Instant> start = parseLong(request.getParameter("start"), Long::valueOf).map(Instant::ofEpochMilli);
        if (!start.isPresent()) {
            return new EmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
        }
        // A missing or unparsable end means the current time when the request is handled.
        final Instant end = parseLong(request.getParameter("end"), Long::valueOf).map(Instant::ofEpochMilli).orElseGet(Instant::now);
        // Integer.valueOf rejects values beyond int range with NumberFormatException, so
        // resolution=99999999999 and resolution=abc both fall back to 300.
        final int resolution = parseLong(request.getParameter("resolution"), Integer::valueOf).orElse(DEFAULT_RESOLUTION);

        final ImmutableComputationRequest.ImmutableComputationRequestBuilder builder = new ImmutableComputationRequest.ImmutableComputationRequestBuilder(start.get(), end, resolution);
        final ComputationResult result = this.dataProvider.compute(builder.build());

        final StringConvertingVisitor visitor = new StringConvertingVisitor();
        result.accept(visitor);
        // Keys go in x and values in y, in visiting order. With keys 1 and 2 and values "a" and
        // 3.5 the body is { "x": [1, 2], "y": ["a", 3.5]}.
        final String json = "{ \"x\": [" + String.join(", ", visitor.getKeys()) + "], \"y\": [" + String.join(", ", visitor.getValues()) + "]}";

        return new IOLITEHTTPStaticResponse(json, HTTPStatus.OK, "application/json");
    }

    /**
     * Applies the given parsing function, Long::valueOf or Integer::valueOf in this class. Null
     * input or a NumberFormatException gives an empty Optional, and a NumberFormatException is
     * also logged.
     */
    @Nonnull
    private static <T extends Number> Optional<T> parseLong(@Nullable final String value, @Nonnull final Function<String, T> function) {
        if (value == null) {
            return Optional.empty();
        }

        try {
            return Optional.ofNullable(function.apply(value));
        } catch (final NumberFormatException e) {
            LOGGER.warn("Unable to parse '{}': {}", value, e.getMessage());
            return Optional.empty();
        }
    }

    /**
     * Nothing is held per mapping, so removing the handler needs no cleanup.
     */
    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
    }

    @Override
    public final String toString() {
        return String.format("%s{dataProvider=%s}", this.getClass().getSimpleName(), this.dataProvider);
    }

    /**
     * Collects keys and values as JSON-ready text: strings are wrapped in double quotes, and
     * numbers use their toString form. The getters return read-only views of the live lists.
     */
    private static final class StringConvertingVisitor implements ComputationResult.EntryVisitor {

        @Nonnull
        private final List<String> keys;
        @Nonnull
        private final List<String> values;

        private StringConvertingVisitor() {
            this.keys = new ArrayList<>();
            this.values = new ArrayList<>();
        }

        @Override
        public void visitKey(@Nonnull final String key) {
            Objects.requireNonNull(key, "'key' must not be null");
            this.keys.add(String.format("\"%s\"", key));
        }

        @Override
        public void visitKey(@Nonnull final Number key) {
            Objects.requireNonNull(key, "'key' must not be null");
            this.keys.add(key.toString());
        }

        @Override
        public void visitValue(@Nonnull final String value) {
            Objects.requireNonNull(value, "'value' must not be null");
            this.values.add(String.format("\"%s\"", value));
        }

        @Override
        public void visitValue(@Nonnull final Number value) {
            Objects.requireNonNull(value, "'value' must not be null");
            this.values.add(value.toString());
        }

        @Nonnull
        public List<String> getKeys() {
            return Collections.unmodifiableList(this.keys);
        }

        @Nonnull
        public List<String> getValues() {
            return Collections.unmodifiableList(this.values);
        }
    }
}
