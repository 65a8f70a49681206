/*
 * Marks a configuration entry type whose parsed values are java.net.URI.
 */
package de.syrazo.drivers.descriptor;

import java.net.URI;

public interface URIEntry extends ConfigurationEntryType<URI> {

}
