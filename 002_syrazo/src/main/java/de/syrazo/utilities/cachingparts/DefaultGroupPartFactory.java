package de.syrazo.utilities.cachingparts;

import de.syrazo.utilities.cachingparts.internal.DefaultRootGroupPart;
import de.syrazo.utilities.cachingparts.locking.ReadWriteLockingGroupPartDecorator;

import javax.annotation.Nonnull;

/**
 * Class for creating instances of internal default caching parts from outside this package.
 *
 *
 */
public final class DefaultGroupPartFactory {

	/**
	 * No instances of this class are need.
	 *
	 * @throws UnsupportedOperationException
	 */
	private DefaultGroupPartFactory() {
		// Throwing here also stops instantiation through reflection.
		throw new UnsupportedOperationException();
	}

	/**
	 * Creates a root group part, which is the root part of a hierachy of caching
	 * parts. Thus, it does not have a parent part and holds the content cache to
	 * which the contents of the parts of the hierarchy are delegated.
	 *
	 * @return A new instance. Never null.
	 */
	@Nonnull
	public static GroupPart createRoot() {
		// The root is wrapped in the read-write locking decorator, so callers always receive the
		// locked view rather than the bare part.
		return new ReadWriteLockingGroupPartDecorator(new DefaultRootGroupPart());
	}

}
