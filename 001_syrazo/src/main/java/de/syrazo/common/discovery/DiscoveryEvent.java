/*
 * Empty abstract base for discovery events, distinguished by runtime subclass.
 */
package de.syrazo.common.discovery;

public abstract class DiscoveryEvent<E extends ElementWithIdentifier> {
}
