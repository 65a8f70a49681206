/*
 * Describes a String-valued configuration entry type carrying a regular expression.
 */
package de.syrazo.drivers.descriptor;

public interface PasswordEntry extends ConfigurationEntryType<String> {
    public abstract String getRegularExpression();

    void setRegularExpression(String value);

}
