package de.syrazo.common.discovery.upnp;

import de.syrazo.common.discovery.ElementWithIdentifier;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * A discovered UPnP device with its description fields, services and embedded devices.
 */
public interface UPnPDevice extends ElementWithIdentifier {

	public @Nonnull String getHostAddress();
	
	public @Nonnull String getUDN();
	
	public @Nonnull String getDeviceType();
	public @Nonnull String getFriendlyName();
	public @Nonnull String getManufacturer();
	public @Nonnull String getManufacturerURL();
	public @Nonnull String getModelDescription();
	public @Nonnull String getModelName();
	public @Nonnull String getModelNumber();
	public @Nonnull String getSerialNumber();
	
	/**
	 * This is usually a starting point for a query to find a specific service.
	 * 
	 * @return A query to perform on the device's services.
	 */
	public @Nonnull ServiceQuery findService();
	
	/**
	 * Only this device's own services; embedded devices hold their own.
	 */
	public @Nonnull Set<Service> getServices();
	
	public @Nonnull Set<UPnPDevice> getEmbeddedDevices();
}
