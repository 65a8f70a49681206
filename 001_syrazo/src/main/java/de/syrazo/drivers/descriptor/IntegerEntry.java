/*
 * Describes an Integer-valued configuration entry type carrying integer minimum and maximum
 * bounds.
 */
package de.syrazo.drivers.descriptor;

public interface IntegerEntry extends ConfigurationEntryType<Integer> {

    public abstract int getMaximum();

    public abstract int getMinimum();

    void setMaximum(int value);

    void setMinimum(int value);
}
