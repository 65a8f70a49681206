/*
 * Reports whether a cellular network is reachable with a usable signal. Each request scans every
 * mobile network interface from the network service, merges the networks found into one set and
 * answers JSON with a single "available" flag. The flag is true when at least one network's signal
 * strength lies above -120 dB. Networks are checked and logged one by one until the first good one
 * is found.
 */
package de.syrazo.runtime.service.setup.network;

import com.google.gson.JsonObject;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.runtime.service.network.SYRAZONetworkServiceAccess;
import de.syrazo.runtime.service.network.WirelessNetwork;
import de.syrazo.runtime.service.network.WirelessNetworkInterface;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link MobileNetworkStatusRequestHandler} determines and provides the availability of cellular networks. The result is
 * derived from scanning available mobile networks and determining if reception quality is good enough.
 */
public class MobileNetworkStatusRequestHandler implements IOLITEHTTPRequestHandler {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(MobileNetworkStatusRequestHandler.class);

	/**
	 * Strict lower bound in dB: a reading of exactly -120 counts as poor, while -119.5 counts as
	 * good.
	 */
	private static final double SIGNAL_STRENGTH_THRESHOLD = -120;

	@Nonnull
	private final SYRAZONetworkServiceAccess networkService;

	MobileNetworkStatusRequestHandler(@Nonnull final SYRAZONetworkServiceAccess networkServiceAccess) {
		networkService = Objects.requireNonNull(networkServiceAccess, "'networkServiceAccess' must not be null");
	}

	@Override
	@Nonnull
	public final IOLITEHTTPResponse handleRequest(@Nonnull final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
			@Nonnull final String subPath) {
		// Request and sub-path are not read afterwards; these checks only enforce the non-null
		// contract.
		Objects.requireNonNull(request, "'request' must not be null");
		Objects.requireNonNull(subPath, "'subPath' must not be null");

		// The request waits until each interface's scan has returned, one interface after another.
		// Collecting into a set drops networks that compare equal across interfaces. With no
		// mobile interfaces the set is empty and the answer is false.
		final Set<WirelessNetwork> networks = networkService.getMobileNetworkInterfaces().stream()
				.map(WirelessNetworkInterface::scan)
				.flatMap(Collection::stream)
				.collect(Collectors.toSet());

		final boolean networkEvaluation = evaluateNetworks(networks);
		return new IOLITEHTTPStaticResponse(createJsonResponse(networkEvaluation), "application/json");
	}

	/**
	 * anyMatch stops at the first good network, so later networks are neither checked nor logged;
	 * an empty collection gives false.
	 */
	private static boolean evaluateNetworks(@Nonnull final Collection<WirelessNetwork> networks) {
		return networks.stream()
				.anyMatch(MobileNetworkStatusRequestHandler::hasRequiredSignalStrength);
	}

	private static boolean hasRequiredSignalStrength(@Nonnull final WirelessNetwork network) {
		final double signalStrength = network.getSignalStrength();

		final boolean hasSufficientQuality = (signalStrength > SIGNAL_STRENGTH_THRESHOLD);
		if (hasSufficientQuality) {
			LOGGER.info("Network '{}' tested and has a good quality of {}dB.", network, signalStrength);
		} else {
			LOGGER.info("Network '{}' tested and has a poor quality of {}dB.", network, signalStrength);
		}

		return hasSufficientQuality;
	}

	@Nonnull
	private static String createJsonResponse(final boolean networkEvaluation) {
		// For example, one network at -95 dB gives the body {"available":true}, and only networks
		// at -130 dB give {"available":false}.
		final JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("available", networkEvaluation);
		return jsonObject.toString();
	}

	@Override
	public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
		// Nothing to do here, especially no resources to release.
	}

	@Override
	public final String toString() {
		return String.format("%s{networkService=%s}", getClass().getSimpleName(), networkService);
	}

}
