/*
 * Unchecked IllegalStateException subtype thrown by assertNotDisposed when a disposed object is
 * used.
 */
package de.syrazo.utilities.disposeable;

public final class DisposedException extends IllegalStateException {

	private static final long serialVersionUID = -9162530190955685074L;

	public DisposedException() {
		super();
	}

	public DisposedException(String s) {
		super(s);
	}

}
