/*
 * Contract for a single gateway's driver: it receives that gateway's device configuration events
 * and its discovery and loss, and can be disposed.
 */
package de.syrazo.drivers.framework.gateway;

import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;

import javax.annotation.Nonnull;

interface GatewayDriver<G extends Gateway> extends DeviceConfigurationObserver {
    void dispose();

    boolean isDeviceOfGateway(@Nonnull String deviceIdentifier);

    void onDiscovered(@Nonnull G gateway);

    void onGone();
}
