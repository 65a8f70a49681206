/*
 * List entry with a string id and a double value, without a name.
 */
package de.syrazo.models.hccui;

public interface IdentifiedValueEntry extends ListEntry {

    String getId();

    void setId(final String newId);

    double getValue();

    void setValue(final double newValue);
}
