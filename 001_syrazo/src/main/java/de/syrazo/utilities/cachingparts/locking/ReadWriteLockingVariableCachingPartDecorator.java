/*
 * Makes setValue on a VariableCachingPart exclusive by taking the write lock, while length and
 * content reads use the inherited read-locked methods. The constructor is package-private and
 * takes the locks explicitly, so instances come from group decorators that pass their own lock
 * pair.
 */
package de.syrazo.utilities.cachingparts.locking;

import de.syrazo.utilities.cachingparts.VariableCachingPart;

import java.util.concurrent.locks.Lock;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;

/**
 * Thread-safe decorator for objects implementing the {@link VariableCachingPart} interface.
 */
@ThreadSafe
public final class ReadWriteLockingVariableCachingPartDecorator extends
		ReadWriteLockingCachingPartDecorator<VariableCachingPart> implements VariableCachingPart {

	/**
	 * Constructor delegating to
	 * {@link ReadWriteLockingCachingPartDecorator#ReadWriteLockingCachingPartDecorator(de.syrazo.utilities.cachingparts.CachingPart, Lock, Lock)}.
	 */
	ReadWriteLockingVariableCachingPartDecorator(VariableCachingPart cachingPart, Lock read, Lock write) {
		super(cachingPart, read, write);
	}

	@Override
	public void setValue(@Nonnull final String newValue) {
		Validate.notNull(newValue, "'newValue' must not be null");
		getWriteLock().lock();
		try {
			// While the write lock is held, a value change never interleaves with getLength or
			// getContent on any part that shares this lock pair.
			getComponent().setValue(newValue);
		} finally {
			getWriteLock().unlock();
		}
	}

}
