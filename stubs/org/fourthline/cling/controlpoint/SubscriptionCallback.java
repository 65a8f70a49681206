/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.controlpoint;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.meta.StateVariable;
import org.fourthline.cling.model.state.StateVariableValue;
import org.fourthline.cling.model.types.InvalidValueException;
import org.fourthline.cling.transport.impl.HttpTransport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Subscribes to the events of a device's service (GENA): receives the NOTIFY requests of the device on a local HTTP
 * server, renews the subscription before it expires, and cancels it on {@link #end()}.
 */
public abstract class SubscriptionCallback implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(SubscriptionCallback.class);

    /**
     * A fixed duration in this stub, which has only the single-argument constructor; Cling's
     * SubscriptionCallback also takes a requested duration in its constructor and uses 1800
     * seconds when none is given.
     */
    private static final int REQUESTED_DURATION_SECONDS = 1800;

    protected final Service service;

    private GENASubscription subscription;
    private HttpServer server;
    private ScheduledFuture<?> renewal;
    private boolean ended;

    protected SubscriptionCallback(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }

    protected abstract void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg);

    protected abstract void established(GENASubscription subscription);

    protected abstract void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus);

    protected abstract void eventReceived(GENASubscription subscription);

    protected abstract void eventsMissed(GENASubscription subscription, int numberOfMissedEvents);

    @Override
    @SuppressWarnings("unchecked")
    public synchronized void run() {
        if (ended) {
            return;
        }
        // Any service that is not a RemoteService is refused through failed here. Cling instead
        // establishes a subscription to a LocalService in-process, with no HTTP server and no
        // SUBSCRIBE request.
        if (!(service instanceof RemoteService) || ((RemoteService) service).getEventSubscriptionURL() == null) {
            failed(null, null, new IllegalArgumentException("Service has no event subscription URL"), "Service " + service + " is not evented");
            return;
        }
        final URL eventURL = ((RemoteService) service).getEventSubscriptionURL();
        try {
            final InetAddress localAddress = localAddressTowards(eventURL);
            server = HttpServer.create(new InetSocketAddress(localAddress, 0), 0);
            server.createContext("/", this::handleNotify);
            server.start();

            final String callbackURL = "<http://" + localAddress.getHostAddress() + ":" + server.getAddress().getPort() + "/event>";
            final HttpResponse<String> response = HttpTransport.send("SUBSCRIBE", eventURL,
                    Map.of("CALLBACK", callbackURL, "NT", "upnp:event", "TIMEOUT", "Second-" + REQUESTED_DURATION_SECONDS), null);
            final String sid = response.headers().firstValue("SID").orElse(null);
            if (response.statusCode() != 200 || sid == null) {
                server.stop(0);
                failed(null, new UpnpResponse(response.statusCode(), "Subscription refused"), null, "Subscription refused by " + eventURL);
                return;
            }
            subscription = new GENASubscription(service);
            subscription.setSubscriptionId(sid);
            subscription.setActualDurationSeconds(timeout(response));
            scheduleRenewal();
            established(subscription);
        } catch (IOException e) {
            if (server != null) {
                server.stop(0);
            }
            failed(null, null, e, e.getMessage());
        }
    }

    /** Cancels the subscription (UNSUBSCRIBE) and stops receiving its events. */
    public synchronized void end() {
        if (ended) {
            return;
        }
        ended = true;
        if (renewal != null) {
            renewal.cancel(false);
        }
        if (server != null) {
            server.stop(0);
        }
        if (subscription == null) {
            return;
        }
        UpnpResponse status = null;
        try {
            final HttpResponse<String> response = HttpTransport.send("UNSUBSCRIBE", ((RemoteService) service).getEventSubscriptionURL(),
                    Map.of("SID", subscription.getSubscriptionId()), null);
            status = new UpnpResponse(response.statusCode(), "UNSUBSCRIBE");
        } catch (IOException e) {
            LOGGER.debug("Unable to cancel subscription {}: {}", subscription.getSubscriptionId(), e.getMessage());
        }
        ended(subscription, null, status);
    }

    private void scheduleRenewal() {
        final long delay = Math.max(1, subscription.getActualDurationSeconds() / 2);
        renewal = HttpTransport.scheduler().schedule(this::renew, delay, TimeUnit.SECONDS);
    }

    private synchronized void renew() {
        if (ended) {
            return;
        }
        try {
            final HttpResponse<String> response = HttpTransport.send("SUBSCRIBE", ((RemoteService) service).getEventSubscriptionURL(),
                    Map.of("SID", subscription.getSubscriptionId(), "TIMEOUT", "Second-" + REQUESTED_DURATION_SECONDS), null);
            if (response.statusCode() == 200) {
                subscription.setActualDurationSeconds(timeout(response));
                scheduleRenewal();
                return;
            }
            endAfterFailedRenewal(new UpnpResponse(response.statusCode(), "Renewal refused"));
        } catch (IOException e) {
            endAfterFailedRenewal(null);
        }
    }

    private void endAfterFailedRenewal(UpnpResponse status) {
        ended = true;
        server.stop(0);
        ended(subscription, CancelReason.RENEWAL_FAILED, status);
    }

    @SuppressWarnings("unchecked")
    private void handleNotify(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            final String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                final String sid = exchange.getRequestHeaders().getFirst("SID");
                if (ended || subscription == null || !subscription.getSubscriptionId().equals(sid)) {
                    exchange.sendResponseHeaders(412, -1);
                    return;
                }
                final Map<String, StateVariableValue> values = new HashMap<>();
                for (Element property : HttpTransport.children(HttpTransport.parse(body).getDocumentElement(), "property")) {
                    for (Element variable : HttpTransport.children(property, null)) {
                        final StateVariable<?> stateVariable = service.getStateVariable(HttpTransport.localName(variable));
                        if (stateVariable == null) {
                            continue;
                        }
                        try {
                            values.put(stateVariable.getName(), new StateVariableValue(stateVariable,
                                    stateVariable.getTypeDetails().getDatatype() == null ? variable.getTextContent()
                                            : stateVariable.getTypeDetails().getDatatype().valueOf(variable.getTextContent())));
                        } catch (InvalidValueException e) {
                            LOGGER.warn("Ignoring value of {} in event: {}", stateVariable.getName(), e.getMessage());
                        }
                    }
                }
                final String seq = exchange.getRequestHeaders().getFirst("SEQ");
                final int missed = subscription.receive(seq == null ? 0 : Long.parseLong(seq.trim()), values);
                exchange.sendResponseHeaders(200, -1);
                if (missed > 0) {
                    eventsMissed(subscription, missed);
                }
                eventReceived(subscription);
            }
        } catch (RuntimeException e) {
            LOGGER.warn("Malformed event: {}", e.getMessage(), e);
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private static int timeout(HttpResponse<String> response) {
        final String timeout = response.headers().firstValue("TIMEOUT").orElse("");
        try {
            return Integer.parseInt(timeout.substring(timeout.indexOf('-') + 1).trim());
        } catch (NumberFormatException e) {
            return REQUESTED_DURATION_SECONDS;
        }
    }

    private static InetAddress localAddressTowards(URL url) throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.connect(InetAddress.getByName(url.getHost()), url.getPort() < 0 ? url.getDefaultPort() : url.getPort());
            return socket.getLocalAddress();
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + service + ")";
    }
}
