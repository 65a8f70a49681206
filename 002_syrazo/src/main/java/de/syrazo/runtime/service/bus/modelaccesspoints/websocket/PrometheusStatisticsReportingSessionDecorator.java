/*
 * Wraps a websocket session, forwards every call to the delegate and counts bytes, messages and
 * sessions in Prometheus metrics shared by all instances. Construction counts a session as created
 * and open, and close lowers the open gauge. Each send adds to the byte and message counters and
 * may write a throttled trace log of the totals.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;
import de.syrazo.runtime.service.http.WebSocketClosingCode;

import io.prometheus.client.Counter;
import io.prometheus.client.Gauge;

import java.text.NumberFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A decorator {@link SYRAZOWebSocketSession} over a websocket session
 * object which also exports Prometheus metrics initialised as static members of this class.
 * <p>
 * Metrics are shared among all websocket sessions; trace logging of them happens at most every 10 seconds.
 *
 */
final class PrometheusStatisticsReportingSessionDecorator implements SYRAZOWebSocketSession {

    /**
     * Registered in the default Prometheus registry when the class loads, so all four metrics are
     * totals across every session in the process.
     */
    @Nonnull
    private static final Counter BYTES_SENT = Counter
            .build("bus_websocket_bytes_sent",
                    "Bytes sent to all clients via bus websockets")
            .register();

    @Nonnull
    private static final Counter MESSAGES_SENT = Counter
            .build("bus_websocket_messages_sent",
                    "Messages sent to all clients via bus websockets")
            .register();

    @Nonnull
    private static final Counter SESSIONS_ALL = Counter
            .build("bus_websocket_all_sessions_count",
                    "Number of all websocket sessions created")
            .register();

    @Nonnull
    private static final Gauge SESSIONS_OPEN = Gauge
            .build("bus_websocket_open_sessions_count",
                    "Number of open websocket sessions")
            .register();

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PrometheusStatisticsReportingSessionDecorator.class);

    /**
     * Time of the last statistics log, shared by all sessions. It starts at the epoch so that the
     * first send after trace is enabled logs at once.
     */
    @Nonnull
    private static volatile Instant lastLog = Instant.EPOCH;

    @Nonnull
    private final SYRAZOWebSocketSession delegate;

    PrometheusStatisticsReportingSessionDecorator(@Nonnull final SYRAZOWebSocketSession session) {
        delegate = Objects.requireNonNull(session, "'session' must not be null");

        // Each wrapped session counts as created and as open until close is called on it.
        SESSIONS_ALL.inc(); SESSIONS_OPEN.inc();
    }

    private static void logStatistics() {
        if (LOGGER.isTraceEnabled()) {
            final Instant now = Instant.now();
            // Allows at most one log per 10 seconds; getSeconds truncates, so a call 9.9 s after
            // the last log gives 9 and is skipped.
            if (Duration.between(lastLog, now).getSeconds() < 10)
                return;
            lastLog = now;

            // Formats with the default locale, so large counts are printed with digit grouping.
            final NumberFormat numberFormat = NumberFormat.getNumberInstance();
            LOGGER.trace("{} bytes in {} messages, {} open sessions ({} total)",
                    numberFormat.format(BYTES_SENT.get()), numberFormat.format(MESSAGES_SENT.get()),
                    numberFormat.format(SESSIONS_OPEN.get()), numberFormat.format(SESSIONS_ALL.get()));
        }
    }

    @Override
    public void close(WebSocketClosingCode reason) {
        delegate.close(reason);
        // The gauge is lowered only after the delegate closes; if delegate.close throws, the
        // session still counts as open.
        SESSIONS_OPEN.dec();
    }

    @Override
    public void ping(byte[] data) {
        delegate.ping(data);
    }

    @Override
    public void pong(byte[] data) {
        delegate.pong(data);
    }

    @Override
    public void sendMessage(byte[] message) {
        delegate.sendMessage(message);
        // The counters rise only after the delegate's send returns, so a send that throws is not
        // counted.
        BYTES_SENT.inc(message.length);
        MESSAGES_SENT.inc();

        logStatistics();
    }

    @Override
    public void sendMessage(String message) {
        delegate.sendMessage(message);
        BYTES_SENT.inc(message.length());
        MESSAGES_SENT.inc();

        logStatistics();
    }
}
