/*
 * List entry pairing a string value with a long timestamp.
 */
package de.syrazo.models.hccui;

public interface NameEntryWithTimestamp extends ListEntry {

    long getTimestamp();

    void setTimestamp(final long newTimestamp);

    String getValue();

    void setValue(final String newValue);
}
