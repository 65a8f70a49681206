/*
 * Describes a plain String-valued configuration entry type with a regular expression.
 */
package de.syrazo.drivers.descriptor;

public interface StringEntry extends ConfigurationEntryType<String> {
    public abstract String getRegularExpression();

    void setRegularExpression(String value);
}
