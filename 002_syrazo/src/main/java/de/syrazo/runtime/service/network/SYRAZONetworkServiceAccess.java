package de.syrazo.runtime.service.network;

import de.syrazo.api.IOLITEAPI;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * An SYRAZO network service access object grants a component access to all network interfaces provided by the service.
 */
public interface SYRAZONetworkServiceAccess extends IOLITEAPI {

	/**
	 * Returns all wired network interfaces that are currently available to a component through a service access object.
	 * @return All wired network interfaces currently available to a component.
	 */
	@Nonnull
	Set<WiredNetworkInterface> getWiredNetworkInterfaces();

	/**
	 * Returns all wireless network interfaces that are currently available to a component through a service access object.
	 * @return All wireless network interfaces currently available to a component.
	 */
	@Nonnull
	Set<WirelessNetworkInterface> getWirelessNetworkInterfaces();
	
	/**
	 * Returns all mobile cellular network interfaces that are currently available to a component through a service access object.
	 * @return All mobile network interfaces currently available to a component.
	 */
	@Nonnull
	Set<WirelessNetworkInterface> getMobileNetworkInterfaces();
	
}
