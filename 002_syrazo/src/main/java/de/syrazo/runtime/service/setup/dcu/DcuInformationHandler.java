package de.syrazo.runtime.service.setup.dcu;

import com.google.gson.JsonObject;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.runtime.service.network.Network;
import de.syrazo.runtime.service.network.WirelessNetworkInterface;
import de.syrazo.runtime.service.setup.Optionals;
import de.syrazo.runtime.service.setup.api.DigitalConceptsApiFacade;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Provides the host addresses, port and password of the configuration API as JSON.
 */
public class DcuInformationHandler implements IOLITEHTTPRequestHandler {

	@Nonnull
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();

	@Nonnull
	private final Set<WirelessNetworkInterface> interfaces;
	/**
	 * Holds the last address string used to expose the API; it starts empty, so the first request
	 * with addresses always exposes it.
	 */
	@Nonnull
	private final AtomicReference<String> networkAddressReference = new AtomicReference<>("");
	@Nonnull
	private final DigitalConceptsApiFacade digitalConceptsApiFacade;
	/**
	 * Guarded by this instance's lock when written; the unlocked read in getRandomPassword may see
	 * a stale value.
	 */
	@Nullable
	private String randomPassword;
	/**
	 * Creates a new SYRAZO HTTP Request Handler.
	 * 
	 * The created handler provides the addresses of the configured network
	 * interfaces, the port and a password for the
	 * {@link DigitalConceptsApiFacade configuration API}. Whenever the
	 * handler is invoked, it exposes the API to the network if any of the
	 * interfaces has an address, otherwise it exposes the API locally.
	 * 
	 * @param networkInterfaces
	 *            The set of network interfaces to be managed by this object.
	 * @param apiFacade
	 *            The facade to provide the endpoint to the configuration API.
	 */
	public DcuInformationHandler(@Nonnull final Set<WirelessNetworkInterface> networkInterfaces, @Nonnull final DigitalConceptsApiFacade apiFacade) {
		Objects.requireNonNull(apiFacade, "'apiFacade' must not be null");
		Objects.requireNonNull(networkInterfaces, "'networkInterfaces' must not be null");

		digitalConceptsApiFacade = apiFacade;
		// Copied so later changes to the caller's set do not affect which interfaces are queried.
		interfaces = new HashSet<>(networkInterfaces);
	}

	private synchronized void forgetPassword() {
		randomPassword = null;
	}

	/**
	 * Creates the password lazily and keeps it until no address is found, so clients keep the same
	 * password while the network stays up.
	 */
	@Nonnull
	private String getRandomPassword() {
		if (randomPassword != null) {
			return randomPassword;
		}

		synchronized (this) {
			if (randomPassword != null) {
				return randomPassword;
			}

			// Six characters, letters only, drawn from SecureRandom.
			randomPassword =  RandomStringUtils.random(6, 0, 0, true, false, null, SECURE_RANDOM);
		}
		return randomPassword;
	}

	@Override
	@Nonnull
	public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
		final List<String> ipAddresses = obtainInternetProtocolAddresses();

		// With no address, the password is dropped and the API falls back to local access, so the
		// next connection gets a new password.
		if (ipAddresses.isEmpty()) {
			forgetPassword();
			digitalConceptsApiFacade.exposeLocally();
			return createHttpResponse(createEmptyJsonResponse());
		}

		final String addressString = String.join(", ", ipAddresses);
		final String currentPassword = getRandomPassword();

		// This compareAndSet never stores a new value: it succeeds only when the reference already
		// equals addressString. Since the reference stays empty, every request with addresses
		// re-exposes the API.
		if (!networkAddressReference.compareAndSet(addressString, addressString)) {
			// Must match the port advertised in createJsonResponse.
			digitalConceptsApiFacade.exposeExternally(8090, currentPassword);
		}

		return createHttpResponse(createJsonResponse(currentPassword, addressString));
	}

	@Nonnull
	private static IOLITEHTTPStaticResponse createHttpResponse(@Nonnull final String data) {
		return new IOLITEHTTPStaticResponse(data, "application/json");
	}

	@Nonnull
	private static String createJsonResponse(@Nonnull final String password, @Nonnull final String host) {
		final JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("password", password);
		jsonObject.addProperty("host", host);
		jsonObject.addProperty("port", 8090);

		return jsonObject.toString();
	}

	@Nonnull
	private static String createEmptyJsonResponse() {
		final JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("password", "");
		jsonObject.addProperty("host", "");
		// Port is an empty string here but a number in createJsonResponse, so clients must accept
		// both types.
		jsonObject.addProperty("port", "");

		return jsonObject.toString();
	}

	@Override
	public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
	}

	@Nonnull
	private List<String> obtainInternetProtocolAddresses() {
		// Interfaces with no connected network, or networks without an address, are skipped; the
		// order follows the HashSet and is unspecified.
		return interfaces.stream().map(WirelessNetworkInterface::getConnectedNetwork).flatMap(Optionals::unwrap).map(Network::getInternetProtocolAddress).flatMap(Optionals::unwrap)
				.collect(Collectors.toList());
	}

	@Override
	public final String toString() {
		return String.format("%s{interfaces=%s}", getClass().getSimpleName(), interfaces);
	}
}
