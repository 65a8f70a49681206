/*
 * Marks a configuration entry type whose parsed values are Integer.
 */
package de.syrazo.drivers.descriptor;

public interface PortNumberEntry extends ConfigurationEntryType<Integer> {

}
