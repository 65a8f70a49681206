package de.syrazo.utilities.cachingparts.locking;

import de.syrazo.utilities.cachingparts.AtomicOperation;
import de.syrazo.utilities.cachingparts.CachingPart;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;

/**
 * Thread-safe decorator for classes implementing the {@link CachingPart} interface or subinterfaces. The decorator
 * implements the interface by delegating to the component supplied in the constructor. The delegation is performed with
 * lock protection where mutating operations, i.e. {@link #execute(Runnable)} and {@link #execute(AtomicOperation)} are
 * backed by an exclusive lock and operations to retrieve information are backed by a shared lock.
 * <p>
 * The decorator provides package-private getters for the component as well as the lock objects to support implementing
 * own decorators for subinterfaces. Decorators for subinterfaces are supposed to delegate returned objects implementing
 * subinterfaces to <code>ReadWriteLockingCachingPartDecorator</code> or decorators derived from this class in order to
 * provide synchronization also for operations performed on sub components.
 * 
 * @param <C>
 *            Type of the component. Shall implement {@link CachingPart} or a subinterface of it.
 */
@ThreadSafe
public class ReadWriteLockingCachingPartDecorator<C extends CachingPart> implements CachingPart {

	/** The decorated component. */
	@Nonnull
	private final C component;
	/** Lock used for shared operations. */
	@Nonnull
	private final Lock readLock;
	/** Lock used for mutating operations. */
	@Nonnull
	private final Lock writeLock;

	/**
	 * Constructor associating the supplied component with a new {@link ReentrantReadWriteLock}.
	 * 
	 * @param cachingPart
	 *            Cahcing part component to be decorated. The component must also be only used with the created
	 *            decorator in order to ensure thread safety.
	 */
	public ReadWriteLockingCachingPartDecorator(C cachingPart) {
		// The lock is created fair, so waiting writers are not starved by a steady stream of
		// readers.
		this(cachingPart, new ReentrantReadWriteLock(true));
	}

	/**
	 * Constructor associating the supplied component with a {@link ReadWriteLock} used for synchronization.
	 * 
	 * @param cachingPart
	 *            Cahcing part component to be decorated. The component must also be only used with the created
	 *            decorator in order to ensure thread safety.
	 * @param readWriteLock
	 *            Lock used for synchronization.
	 */
	public ReadWriteLockingCachingPartDecorator(C cachingPart, ReadWriteLock readWriteLock) {
		// The write lock is taken from the same ReadWriteLock, so shared and exclusive operations
		// exclude each other.
		this(cachingPart, Validate.notNull(readWriteLock, "'readWriteLock' must not be null").readLock(),
				readWriteLock.writeLock());
	}

	/**
	 * Constructor associating the supplied component with a set of locks.
	 * 
	 * @param cachingPart
	 *            Cahcing part component to be decorated. The component must also be only used with the created
	 *            decorator in order to ensure thread safety.
	 * @param read
	 *            Lock used for shared operations.
	 * @param write
	 *            Lock used for mutating operations.
	 */
	public ReadWriteLockingCachingPartDecorator(C cachingPart, Lock read, Lock write) {
		component = Validate.notNull(cachingPart, "'cachingPart' must not be null");
		readLock = Validate.notNull(read, "'read' must not be null");
		writeLock = Validate.notNull(write, "'write' must not be null");
	}

	/**
	 * Getter for the read lock.
	 * 
	 * @return Returns the lock used for shared operations.
	 */
	@Nonnull
	final Lock getReadLock() {
		return readLock;
	}

	/**
	 * Getter for the write lock.
	 * 
	 * @return Returns the lock used for mutating operations.
	 */
	@Nonnull
	final Lock getWriteLock() {
		return writeLock;
	}

	/**
	 * Getter for the component.
	 * 
	 * @return The decorated component. May be a subclass of {@link CachingPart} depending on the generic class defined
	 *         by subclasses of the decoractor.
	 */
	@Nonnull
	final C getComponent() {
		return component;
	}

	@Override
	public final void execute(@Nonnull final Runnable operation) {
		Validate.notNull(operation, "'operation' must not be null");
		// Runnables passed here may mutate the component freely; nested calls on the same thread
		// succeed only if the write lock is reentrant.
		writeLock.lock();
		try {
			operation.run();
		} finally {
			writeLock.unlock();
		}
	}

	@Nonnull
	@Override
	public final <R> R execute(@Nonnull final AtomicOperation<R> operation) {
		Validate.notNull(operation, "'operation' must not be null");
		writeLock.lock();
		try {
			return operation.execute();
		} finally {
			writeLock.unlock();
		}
	}

	@Override
	public final int getLength() {
		// Several threads may read the length at once, but never while a mutating operation holds
		// the write lock.
		readLock.lock();
		try {
			return component.getLength();
		} finally {
			readLock.unlock();
		}
	}

	@Nonnull
	@Override
	public final String getContent() {
		readLock.lock();
		try {
			return component.getContent();
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public final boolean equals(Object obj) {
		// Equality and hash code delegate unlocked to the component, so a decorator compares equal
		// to what it wraps.
		return component.equals(obj);
	}

	@Override
	public final int hashCode() {
		return component.hashCode();
	}

}
