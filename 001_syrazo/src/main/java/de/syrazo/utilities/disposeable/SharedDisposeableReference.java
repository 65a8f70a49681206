package de.syrazo.utilities.disposeable;

import java.text.MessageFormat;

/**
 * User-object-reference based reference manager that allows references to single
 * object instance. The instance is disposed only after all references are
 * disposed.
 *
 * @param <O>
 *            type of object
 */
public abstract class SharedDisposeableReference<O> {

	/**
	 * Each handed-out reference owns one of these; disposing it gives back exactly one count, and
	 * AbstractDisposeable keeps a second dispose from decrementing again.
	 */
	private final class DecrementReferenceDisposeable extends AbstractDisposeable {

		DecrementReferenceDisposeable() {
		}

		@Override
		protected void disposeHook() {
			decrementReferenceCounter();
		}

	}

	private DisposeableReference<O> instance;

	private int referenceCounter = 0;

	/*
	 * incrementing the reference counter returns the instance
	 */
	public DisposeableReference<O> getNewReference() {
		// The count is taken before the new reference exists, so a failure in creating it leaves
		// the count raised.
		return new DisposeableReference<>(
			incrementReferenceCounter().getValue(),
			new DecrementReferenceDisposeable());
	}

	private synchronized void decrementReferenceCounter() {
		// Guards against going below zero, for example after an instance failed to be created.
		if (this.referenceCounter == 0) {
			// already decremented to 0
			return;
		}

		this.referenceCounter--;

		if (this.referenceCounter == 0) {
			// The last release disposes the shared instance; the next getNewReference() then
			// creates a fresh one.
			this.instance.dispose();
		}
	}

	/*
	 * guarantees the instance
	 */
	private synchronized DisposeableReference<O> incrementReferenceCounter() {
		// With no live references a new instance is created; e.g. counts 0 then 1 then 2 need one
		// creation, and after falling back to 0 the next call creates again.
		if (this.referenceCounter < 1) {
			try {
				this.instance = createNewInstance();
			} catch (Exception e) {
				// Any creation failure is rethrown unchecked with the cause, and the counter stays
				// unchanged.
				throw new IllegalStateException(MessageFormat.format("Failed to create a new instance due to error: {0}", e.getMessage()), e);
			}

			if (this.instance == null) {
				throw new IllegalStateException("Failed to create a new instance");
			}

			this.referenceCounter = 1;
		} else {
			this.referenceCounter++;
		}

		return this.instance;
	}

	/**
	 * Must guarantee to return a new instance or throw an exception.
	 * <p>
	 * This method is called while holding this instance's lock.
	 *
	 * @return new unique instance; never {@code null}
	 */
	protected abstract DisposeableReference<O> createNewInstance();

}
