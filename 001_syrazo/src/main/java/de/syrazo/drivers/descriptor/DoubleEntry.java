package de.syrazo.drivers.descriptor;

/**
 * In-memory representation of the XML-based descriptor for a configuration entry type representing a decimal number.
 *
 */
public interface DoubleEntry extends ConfigurationEntryType<Double> {

    /**
     * Get the maximum of the value range specified for the descriptor of a configuration entry type.
     *
     * @return the maximum specified in the descriptor
     */
    public abstract double getMaximum();

    /**
     * Get the minimum of the value range specified for the descriptor of a configuration entry type.
     *
     * @return the minimum specified in the descriptor
     */
    public abstract double getMinimum();

    /**
     * Set the maximum of the value range for the descriptor of a configuration entry type. This method is performed when
     * reading the descriptor and generally should not be used by the driver programmer.
     *
     * @param maximum
     *            the maximum for value range of the configuration entry type to be set in the descriptor
     */
    public abstract void setMaximum(double maximum);

    /**
     * Set the minimum of the value range for the descriptor of a configuration entry type. This method is performed when
     * reading the descriptor and generally should not be used by the driver programmer.
     *
     * @param minimum
     *            the minimum for value range of the configuration entry type to be set in the descriptor
     */
    public abstract void setMinimum(double minimum);
}
