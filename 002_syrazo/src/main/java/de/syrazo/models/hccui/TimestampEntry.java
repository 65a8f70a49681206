/*
 * List entry holding only a long timestamp, with no value string.
 */
package de.syrazo.models.hccui;

public interface TimestampEntry extends ListEntry {

    long getTimestamp();

    void setTimestamp(final long newTimestamp);
}
