/*
 * Marks a configuration entry type whose parsed values are Boolean.
 */
package de.syrazo.drivers.descriptor;

public interface BooleanEntry extends ConfigurationEntryType<Boolean> {

}
