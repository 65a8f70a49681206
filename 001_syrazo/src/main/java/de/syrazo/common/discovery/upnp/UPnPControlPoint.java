/*
 * A Discoverer specialised to UPnP devices, adding no methods.
 */
package de.syrazo.common.discovery.upnp;

import de.syrazo.common.discovery.Discoverer;

public interface UPnPControlPoint extends Discoverer<UPnPDevice> {
}
