/*
 * Registers and unregisters data streams; add returns the text that StreamDataPoint publishes as
 * its value.
 */
package de.syrazo.drivers.api.stream;

public interface DataStreamManagement {
	public String add(final DataStream stream);

	public void remove(final DataStream stream);
}
