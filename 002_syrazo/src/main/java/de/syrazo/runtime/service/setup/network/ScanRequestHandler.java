package de.syrazo.runtime.service.setup.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.runtime.service.http.CrossOriginRequestHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.network.SYRAZONetworkServiceAccess;
import de.syrazo.runtime.service.network.KeySecuredNetwork;
import de.syrazo.runtime.service.network.Network;
import de.syrazo.runtime.service.network.NetworkSecurityVisitor;
import de.syrazo.runtime.service.network.UnsecuredNetwork;
import de.syrazo.runtime.service.network.WirelessNetworkInterface;
import de.syrazo.runtime.service.setup.http.HTTPServiceFacade;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The scan request handler uses the {@link SYRAZONetworkServiceAccess} to scan for all networks via the {@link WirelessNetworkInterface}s and
 * registers connect and disconnect handlers for them through the {@link #httpService}. The {@link IOLITEHTTPResponse} returned by the
 * {@link #handleRequest(IOLITEHTTPRequest, EntityIdentifier, String)} method returns a JSON string containing an array of {@link Network} objects that were found.
 */

public class ScanRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * Inner class that implements {@link NetworkSecurityVisitor}.
     */
    private static final class ConnectionHandlerRegisteringVisitor implements NetworkSecurityVisitor, HTTPServiceFacade.URLHandle {

        @Nonnull
        private static final String URL_CONNECTION_PATTERN = "network/%s/connect";
        @Nonnull
        private static final String DISCONNECT_PATH_KEY = "disconnectPath";
        @Nonnull
        private static final String CONNECT_PATH_KEY = "connectPath";
        @Nonnull
        private static final String SECURED_KEY = "secured";
        @Nonnull
        private static final String TYPE_KEY = "type";
        @Nonnull
        private static final String NAME_KEY = "name";
        @Nonnull
        private static final String ID_KEY = "id";

        @Nonnull
        private final Collection<HTTPServiceFacade.URLHandle> issuedHandles = new LinkedList<>();
        @Nonnull
        private final HTTPServiceFacade httpService;
        @Nonnull
        private final JsonObject networkJson = new JsonObject();
        private final String networkIdentifier;
        @Nullable
        private Network correspondingNetwork = null;


        /**
         * Constructor of this class.
         *
         * @param httpServiceFacade facade of the http service to register URL handlers
         * @param identifier        unique identifier for this network
         */
        private ConnectionHandlerRegisteringVisitor(@Nonnull final HTTPServiceFacade httpServiceFacade, @Nonnull final String identifier) {
            httpService = httpServiceFacade;
            networkIdentifier = identifier;
        }

        /**
         * Return the corresponding network as Json element if possible.
         *
         * @return the network as {@link JsonElement} if it was already visited
         */
        @Nonnull
        private Optional<JsonElement> getNetworkAsJson() {
            // Nothing has been visited yet, so no network data can be reported.
            if (networkJson.size() == 0) {
                return Optional.empty();
            }

            // Copied to a local so the null check and the use below see the same reference.
            final Network network = correspondingNetwork;
            if (network == null) {
                return Optional.empty();
            }

            // the connection state is read from the network on every call
            networkJson.addProperty("connected", network.isConnected());
            return Optional.of(networkJson);
        }

        /**
         * Visit an unsecured network.
         * Add default properties. Register requested handlers.
         *
         * @param network instance that represents an unsecured network
         */
        @Override
        public void visit(@Nonnull final UnsecuredNetwork network) {
            // The name, type and id are added before the connect path, so they appear in the JSON
            // even if handler registration fails.
            addDefaultJsonProperties(network);

            networkJson.addProperty(SECURED_KEY, false);

            // Stored so getNetworkAsJson can later read the live connection state; until a visit
            // sets it, no JSON is returned.
            correspondingNetwork = Objects.requireNonNull(network, "'network' must not be null");
            try {
                // a connect handler is registered even for unsecured networks.
                final String url = String.format(URL_CONNECTION_PATTERN, networkIdentifier);
                networkJson.addProperty(CONNECT_PATH_KEY, url);
                // The handle is kept so remove() can unregister this URL when the network
                // disappears from a scan.
                issuedHandles.add(httpService.handle(url)
                        .with(new CrossOriginRequestHandler(
                                new UnsecuredNetworkConnectionRequestHandler(network))));
                // The disconnect handler is registered only after the connect handler succeeded; a
                // failure above skips it.
                registerDisconnectionHandler(network);
            } catch (final IOLITEHTTPServiceException e) {
                LOGGER.error("Failed to do stuff: {}", e.getMessage());
            }
        }

        /**
         * Add default JSON properties.
         *
         * @param network network that will be visited
         */
        private void addDefaultJsonProperties(@Nonnull Network network) {
            networkJson.addProperty(NAME_KEY, network.getName());
            networkJson.addProperty(TYPE_KEY, "WIFI");
            networkJson.addProperty(ID_KEY, networkIdentifier);
        }

        /**
         * Visit a secured network.
         * Add default properties. Register requested handlers.
         *
         * @param network instance that represents a secured network
         */
        @Override
        public void visit(@Nonnull final KeySecuredNetwork network) {
            // This visit stores the network before adding properties, whereas the unsecured visit
            // adds properties first; both leave the same state on success.
            correspondingNetwork = Objects.requireNonNull(network, "'network' must not be null");

            addDefaultJsonProperties(network);

            networkJson.addProperty(SECURED_KEY, true);
            try {
                final String url = String.format(URL_CONNECTION_PATTERN, networkIdentifier);
                networkJson.addProperty(CONNECT_PATH_KEY, url);
                issuedHandles.add(httpService.handle(url)
                        .with(new CrossOriginRequestHandler(
                                new KeySecuredNetworkConnectionRequestHandler(network))));
                registerDisconnectionHandler(network);
            } catch (final IOLITEHTTPServiceException e) {
                LOGGER.error("Failed to do stuff: {}", e.getMessage());
            }
        }

        /**
         * Registers "network/<id>/disconnect" and records its path in the JSON; a failure is
         * logged and leaves the connect handler in place.
         */
        private void registerDisconnectionHandler(@Nonnull final Network network) {
            try {
                final String url = String.format("network/%s/disconnect", networkIdentifier);
                networkJson.addProperty(DISCONNECT_PATH_KEY, url);
                issuedHandles.add(httpService.handle(url)
                        .with(new CrossOriginRequestHandler(new DisconnectionRequestHandler(network))));
            } catch (final IOLITEHTTPServiceException e) {
                LOGGER.error("Failed to do stuff: {}", e.getMessage());
            }
        }

        @Override
        public void remove() {
            // Unregisters every URL this visitor issued, connect and disconnect alike.
            issuedHandles.forEach(HTTPServiceFacade.URLHandle::remove);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ScanRequestHandler.class);

    @Nonnull
    private final SYRAZONetworkServiceAccess networkService;
    @Nonnull
    private final HTTPServiceFacade httpService;
    /**
     * Keyed by network name, so each name holds at most one set of registered handlers.
     */
    @Nonnull
    private final Map<String, ConnectionHandlerRegisteringVisitor> networkHandlerMap = new HashMap<>();
    /**
     * Identifiers are never removed from this set, so an id is not reused for a later network.
     */
    @Nonnull
    private final Set<String> issuedIdentifier = new HashSet<>();


    /**
     * Constructor of this class.
     *
     * @param networkServiceAccess parent network service
     * @param httpServiceFacade facade of service to provide access to the HTTP service
     * @throws NullPointerException if {@code networkServiceAccess} or {@code httpServiceFacade} is {@code null}
     */
    ScanRequestHandler(@Nonnull final SYRAZONetworkServiceAccess networkServiceAccess, @Nonnull final HTTPServiceFacade httpServiceFacade) {
        networkService = Objects.requireNonNull(networkServiceAccess, "'networkServiceAccess' must not be null");
        httpService = Objects.requireNonNull(httpServiceFacade, "'httpServiceFacade' must not be null");
    }

    /**
     * Implementation of the {@link IOLITEHTTPRequestHandler} interface. This method invokes the scan of all
     * available {@link WirelessNetworkInterface}s and exposes the {@link Network}s that were found by returning a
     * JSON string that represents an array of the found networks.
     *
     * @param request        IOLITEHTTPRequest with parameters sent by the client
     * @param callerEntityID the entity requesting the resource
     * @param subPath        the subpath specified for the handler
     * @return a JSON array of the found networks
     */
    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
        // Collecting from all found networks that are used in the interfaces
        // to scan for nearby networks.
        final Set<Network> networks = networkService.getWirelessNetworkInterfaces().stream()
                .map(WirelessNetworkInterface::scan)
                .flatMap(Collection::stream)
                .collect(Collectors.toSet());

        // remove networks that are already handled
        final Map<String, Network> scannedNetworks = networks.stream().collect(Collectors.toMap(Network::getName, Function.identity(), (first, second) -> first));
        // Names still present in the scan are taken out of scannedNetworks, so only new names
        // remain for registration below.
        final Iterator<Map.Entry<String, ConnectionHandlerRegisteringVisitor>> handledNetworkIterator = networkHandlerMap.entrySet().iterator();
        while (handledNetworkIterator.hasNext()) {
            final Map.Entry<String, ConnectionHandlerRegisteringVisitor> network = handledNetworkIterator.next();
            // we assume that there are no duplicated SSIDs. Also, SSIDs should be case sensitive anyway.
            if (scannedNetworks.remove(network.getKey()) != null) {
                continue;
            }

            // the network is not in the scanned networks anymore, so remove from network handler
            handledNetworkIterator.remove();
            // Drops the entry and unregisters its URLs, because the network was not found in this
            // scan.
            final ConnectionHandlerRegisteringVisitor networkHandler = network.getValue();
            if (networkHandler != null) {
                networkHandler.remove();
            }
        }

        // insert the newly scanned networks into the network handler map.
        scannedNetworks.forEach((ssid, scannedNetwork) -> {
            // Each new name gets a fresh random id, and its connect and disconnect URLs are built
            // from that id.
            networkHandlerMap.put(ssid, exposeNetworkHandler(scannedNetwork, generateUniqueString()));
        });

        // Return the networks as JSON string.
        return new IOLITEHTTPStaticResponse(createJson(new HashMap<>(networkHandlerMap)), "application/json");
    }

    /**
     * Returns the networks as JSON string.
     *
     * @param networks networks to create json from
     * @return json string of all networks
     */
    @Nonnull
    private static String createJson(@Nonnull final Map<String, ConnectionHandlerRegisteringVisitor> networks) {
        // we gather all the json objects as array elements describing its type.
        final JsonArray jsonArray = new JsonArray();
        // Visitors whose network was never visited are left out of the array.
        networks.forEach((ssid, network) -> network.getNetworkAsJson().ifPresent(jsonArray::add));
        return jsonArray.toString();
    }

    @Nonnull
    private String generateUniqueString() {
        String generatedString;
        int executionCounter = 0; // limits the number of tries to avoid an infinite loop.

        // while there is no unique ID
        do {
            // Twelve random letters give 52^12 possible values, so a collision is rare.
            generatedString = RandomStringUtils.randomAlphabetic(12);
        } while (!issuedIdentifier.add(generatedString) && executionCounter++ < 100);
        return generatedString;
    }

    /**
     * Expose the corresponding {@link Network} by visiting it with a new handler registering visitor.
     * The visitor registers the following nodes:
     * * Return the id for this network
     * * Return the type of this network
     * * Expose if the network is secured or not
     * * Provide its connection and disconnection paths
     *
     * @param networks network to visit
     * @param identifier unique identifier for this network
     * @return the visitor holding the registered handlers
     */
    private ConnectionHandlerRegisteringVisitor exposeNetworkHandler(@Nonnull final Network networks, @Nonnull final String identifier) {
        // Each network gets its own visitor, so its handles and JSON stay separate from every
        // other network's.
        final ConnectionHandlerRegisteringVisitor visitor = new ConnectionHandlerRegisteringVisitor(httpService, identifier);
        // Double dispatch chooses the unsecured or key-secured visit, which sets the secured flag
        // and the connect handler type.
        networks.accept(visitor);
        return visitor;
    }

    @Override
    public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
        // Unregisters the URLs of every exposed network when this handler is removed; issued
        // identifiers are kept.
        networkHandlerMap.values().forEach(HTTPServiceFacade.URLHandle::remove);
        networkHandlerMap.clear();
    }

    @Override
    public final String toString() {
        return String.format("%s{networkService=%s, httpService=%s, networkHandlerMap=%s, issuedIdentifier=%s}",
                getClass().getSimpleName(),
                networkService,
                httpService,
                networkHandlerMap,
                issuedIdentifier);
    }
}
