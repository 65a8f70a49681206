/*
 * List entry holding only a string value, with no id or counter.
 */
package de.syrazo.models.hccui;

public interface NameEntry extends ListEntry {

    String getValue();

    void setValue(final String newValue);
}
