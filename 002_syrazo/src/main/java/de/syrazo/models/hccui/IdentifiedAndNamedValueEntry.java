/*
 * List entry carrying a string id, a name and a double value.
 */
package de.syrazo.models.hccui;

public interface IdentifiedAndNamedValueEntry extends ListEntry {

    String getId();

    void setId(final String newId);

    String getName();

    void setName(final String newName);

    double getValue();

    void setValue(final double newValue);
}
