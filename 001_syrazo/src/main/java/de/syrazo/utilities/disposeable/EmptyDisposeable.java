/*
 * Disposeable with no resources; disposing it only marks it disposed.
 */
package de.syrazo.utilities.disposeable;

public final class EmptyDisposeable extends AbstractDisposeable {

	@Override
	protected void disposeHook() {
		// nothing to do
	}

}
