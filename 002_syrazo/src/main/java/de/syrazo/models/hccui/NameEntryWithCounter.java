/*
 * List entry pairing a string value with an int counter.
 */
package de.syrazo.models.hccui;

public interface NameEntryWithCounter extends ListEntry {

    int getCounter();

    void setCounter(final int newCounter);

    String getValue();

    void setValue(final String newValue);
}
