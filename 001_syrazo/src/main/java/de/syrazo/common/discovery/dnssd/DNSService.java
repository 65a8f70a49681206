package de.syrazo.common.discovery.dnssd;

import de.syrazo.common.discovery.ElementWithIdentifier;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

/**
 * A discovered DNS-SD service; its identifier is what a gone event reports.
 */
public interface DNSService extends ElementWithIdentifier {
	
	/**
	 * @return The service name. e.g. "_http"
	 */
	public String getServiceName();
	
	/**
	 * @return The Domain part of the DNS-SD element.
	 */
	public String getDomain();
	
	/**
	 * @return The protocol part of the DNS-SD element.
	 */
	public String getProtocol();
	
	/**
	 * @return The port of the DNS-SD element.
	 * Usually this is:
	 * 		- 80 for HTTP
	 *  	- 22 for SSH (secure shell)
	 */
	public int getPort();
	
	/**
	 * @return The instanceName e.g. hostname
	 */
	public String getInstanceName();
	
	/**
	 * Returns the addresses of the DNS-SD element.
	 * @return The list of InetAddress objects.
	 */
	public List<InetAddress> getAddresses();
	
	/**
	 * Returns the TXT properties.
	 * 
	 * @return instance of the String to String Map of properties.
	 */
	public Map<String,String> getProperties();
	 
}
