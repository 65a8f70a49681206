/*
 * Wraps a GroupPart so that structural changes run under the write lock and queries under the read
 * lock, using the lock pair kept by the base decorator. Parts returned by the variable-part and
 * group-creating methods are wrapped in new decorators built with this decorator's own read and
 * write locks, so a whole tree of nested parts shares one lock pair. Constant parts are returned
 * as the component gives them, without a wrapper. Null string or part arguments are rejected
 * before any lock is taken.
 */
package de.syrazo.utilities.cachingparts.locking;

import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;

import java.util.concurrent.locks.Lock;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;

/**
 * Thread-safe decorator for objects implementing the {@link GroupPart} interface.
 */
@ThreadSafe
public final class ReadWriteLockingGroupPartDecorator extends ReadWriteLockingCachingPartDecorator<GroupPart> implements
		GroupPart {

	/**
	 * Constructor delegating to
	 * {@link ReadWriteLockingCachingPartDecorator#ReadWriteLockingCachingPartDecorator(CachingPart)}.
	 * 
	 * @param cachingPart
	 *            Cahcing part component to be decorated. The component must also be only used with the created
	 *            decorator in order to ensure thread safety.
	 */
	public ReadWriteLockingGroupPartDecorator(GroupPart cachingPart) {
		// The base constructor creates a fresh fair ReentrantReadWriteLock, so this decorator
		// starts its own lock domain, which the nested parts it returns then share.
		super(cachingPart);
	}

	/**
	 * Constructor delegating to
	 * {@link ReadWriteLockingCachingPartDecorator#ReadWriteLockingCachingPartDecorator(CachingPart, Lock, Lock)}.
	 */
	public ReadWriteLockingGroupPartDecorator(GroupPart cachingPart, Lock read, Lock write) {
		// Used for nested groups so that child decorators share the parent's locks; the base
		// constructor rejects a null component or lock.
		super(cachingPart, read, write);
	}

	@Nonnull
	@Override
	public CachingPart addConstantValuePart(@Nonnull String value, int index) {
		// Validating before locking means a null value fails with an exception without ever
		// blocking on the lock.
		Validate.notNull(value, "'value' must not be null");
		getWriteLock().lock();
		try {
			// The constant part comes back from the component unchanged, with no decorator around
			// it.
			return getComponent().addConstantValuePart(value, index);
		} finally {
			getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public CachingPart addConstantValuePartAtEnd(@Nonnull String value) {
		Validate.notNull(value, "'value' must not be null");
		getWriteLock().lock();
		try {
			return getComponent().addConstantValuePartAtEnd(value);
		} finally {
			getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public CachingPart addConstantValuePartAtStart(@Nonnull String value) {
		Validate.notNull(value, "'value' must not be null");
		getWriteLock().lock();
		try {
			return getComponent().addConstantValuePartAtStart(value);
		} finally {
			getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public VariableCachingPart addVariableValuePart(@Nonnull final String value, final int index) {
		Validate.notNull(value, "'value' must not be null");
		getWriteLock().lock();
		try {
			// Creation and wrapping both happen while the write lock is held.
			VariableCachingPart part = getComponent().addVariableValuePart(value, index);
			// The new decorator is bound to this decorator's read and write locks, so a later
			// setValue on the returned part contends with every other operation on this group and
			// its siblings.
			return new ReadWriteLockingVariableCachingPartDecorator(part, getReadLock(), getWriteLock());
		} finally {
			getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public VariableCachingPart addVariableValuePartAtEnd(@Nonnull final String value) {
		Validate.notNull(value, "'value' must not be null");
		getWriteLock().lock();
		try {
			// Same wrapping as the indexed variant, so parts added at the end share the group's
			// locks.
			VariableCachingPart part = getComponent().addVariableValuePartAtEnd(value);
			return new ReadWriteLockingVariableCachingPartDecorator(part, getReadLock(), getWriteLock());
		} finally {
			getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public VariableCachingPart addVariableValuePartAtStart(@Nonnull final String value) {
		Validate.notNull(value, "'value' must not be null");
		getWriteLock().lock();
		try {
			// Same wrapping as the indexed variant, so parts added at the start share the group's
			// locks.
			VariableCachingPart part = getComponent().addVariableValuePartAtStart(value);
			return new ReadWriteLockingVariableCachingPartDecorator(part, getReadLock(), getWriteLock());
		} finally {
			getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public GroupPart createGroupPart(final int index) {
		getWriteLock().lock();
		try {
			GroupPart part = getComponent().createGroupPart(index);
			// The child group gets this decorator's lock pair rather than a new lock, so
			// operations anywhere in the nested tree are serialized against each other.
			return new ReadWriteLockingGroupPartDecorator(part, getReadLock(), getWriteLock());
		} finally {
			getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public GroupPart createGroupPartAtEnd() {
		getWriteLock().lock();
		try {
			GroupPart part = getComponent().createGroupPartAtEnd();
			return new ReadWriteLockingGroupPartDecorator(part, getReadLock(), getWriteLock());
		} finally {
			getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public GroupPart createGroupPartAtStart() {
		getWriteLock().lock();
		try {
			GroupPart part = getComponent().createGroupPartAtStart();
			return new ReadWriteLockingGroupPartDecorator(part, getReadLock(), getWriteLock());
		} finally {
			getWriteLock().unlock();
		}
	}

	@Override
	public int getIndex(@Nonnull CachingPart part) {
		Validate.notNull(part, "'part' must not be null");
		// Shared lock: several threads may read concurrently, but never while another thread holds
		// the write lock.
		getReadLock().lock();
		try {
			return getComponent().getIndex(part);
		} finally {
			getReadLock().unlock();
		}
	}

	@Override
	public int getPartsCount() {
		getReadLock().lock();
		try {
			return getComponent().getPartsCount();
		} finally {
			getReadLock().unlock();
		}
	}

	@Override
	public void move(@Nonnull final CachingPart part, final int newIndex) {
		Validate.notNull(part, "'part' must not be null");
		getWriteLock().lock();
		try {
			// Reordering takes the exclusive lock, so no reader sees the group halfway through a
			// move.
			getComponent().move(part, newIndex);
		} finally {
			getWriteLock().unlock();
		}
	}

	@Override
	public void remove(@Nonnull final CachingPart part) {
		Validate.notNull(part, "'part' must not be null");
		getWriteLock().lock();
		try {
			// Removal is exclusive as well; a part passed in is not unwrapped here before the
			// component receives it.
			getComponent().remove(part);
		} finally {
			getWriteLock().unlock();
		}
	}
}
