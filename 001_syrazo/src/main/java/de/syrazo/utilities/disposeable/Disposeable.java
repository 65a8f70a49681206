package de.syrazo.utilities.disposeable;

/**
 * Something that releases its resources once and can report whether that has happened.
 */
public interface Disposeable {

	/**
	 * Disposes instance so that it no longer provides its services. Typically
	 * releases all system resources (sockets, files, allocated memory) for this
	 * instance.
	 */
	public abstract void dispose();

	/**
	 * Check if this instance has been disposed using
	 * {@link Disposeable#dispose()} method call.
	 * 
	 * @return {@code boolean} value representing whether this instance is
	 *         disposed
	 */
	public abstract boolean isDisposed();

}
