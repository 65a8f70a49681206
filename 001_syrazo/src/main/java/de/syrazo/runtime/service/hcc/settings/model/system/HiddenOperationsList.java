/*
 * Keeps a delegate operations list empty while "hidden" and puts its contents back when "shown",
 * by swapping two state objects through the volatile state field. It starts hidden: construction
 * moves every delegate operation into a private set, and later add and remove calls edit that set
 * instead of the delegate. showOperations pushes the set back into the delegate and switches to
 * plain forwarding, while hideOperations empties the delegate again. Each state call receives the
 * outer list so that the state can install its successor through setState.
 */
package de.syrazo.runtime.service.hcc.settings.model.system;

import de.syrazo.models.settings.Operation;
import de.syrazo.runtime.service.hcc.settings.model.operation.list.OperationsList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Operations list that can hide the operations of a delegate list and show them again later.
 */
final class HiddenOperationsList implements OperationsList {

	private interface State {
		boolean add(@Nonnull Operation operation);

		@Nonnull
		List<Operation> getOperations();

		void hideOperations(@Nonnull HiddenOperationsList delegate);

		boolean remove(@Nonnull Operation operation);

		void showOperations(@Nonnull HiddenOperationsList delegate);
	}

	/**
	 * Hidden state, holding the withheld operations in a HashSet, so equal operations collapse
	 * into one entry and their order is lost; its methods lock on this state object.
	 */
	private static final class HideOperations implements State {
		@Nonnull
		private final OperationsList delegate;
		@Nonnull
		private final Set<Operation> operations = new HashSet<>();

		private HideOperations(@Nonnull OperationsList delegate) {
			this.delegate = delegate;
			// Operations are collected into the set before any removal, so the removal loop walks
			// the set rather than the list the delegate returned.
			operations.addAll(delegate.getOperations());
			operations.forEach(delegate::remove);
		}

		@Override
		public synchronized boolean add(@Nonnull Operation operation) {
			return operations.add(operation);
		}

		@Override
		@Nonnull
		public synchronized List<Operation> getOperations() {
			return new ArrayList<>(operations);
		}

		/**
		 * Already hidden, so a repeated hide call leaves the set and the delegate as they are.
		 */
		@Override
		public void hideOperations(@Nonnull HiddenOperationsList delegate) {
			// INTENTIONALLY EMPTY
		}

		@Override
		public synchronized boolean remove(@Nonnull Operation operation) {
			return operations.remove(operation);
		}

		@Override
		public synchronized void showOperations(@Nonnull HiddenOperationsList delegate) {
			// Re-adds each withheld operation to the wrapped list (this.delegate); the parameter
			// named delegate is the outer list, used only to switch its state.
			operations.forEach(this.delegate::add);
			delegate.setState(new ShowOperations(this.delegate));
		}

		@Override
		public String toString() {
			return String.format("%s[operations='%s',delegate='%s']", getClass().getSimpleName(), operations, delegate);
		}
	}

	private static final class ShowOperations implements State {
		@Nonnull
		private final OperationsList delegate;

		private ShowOperations(@Nonnull OperationsList delegate) {
			this.delegate = delegate;
		}

		@Override
		public boolean add(@Nonnull Operation operation) {
			return delegate.add(operation);
		}

		@Override
		@Nonnull
		public List<Operation> getOperations() {
			return delegate.getOperations();
		}

		@Override
		public void hideOperations(@Nonnull HiddenOperationsList delegate) {
			delegate.setState(new HideOperations(this.delegate));
		}

		@Override
		public boolean remove(@Nonnull Operation operation) {
			return delegate.remove(operation);
		}

		@Override
		public void showOperations(@Nonnull HiddenOperationsList delegate) {
			// INTENTIONALLY EMPTY
		}

		@Override
		public String toString() {
			return String.format("%s[delegate='%s']", getClass().getSimpleName(), delegate);
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(HiddenOperationsList.class);

	/**
	 * Volatile, so a state swap made on one thread is seen by add, remove and getOperations calls
	 * on others.
	 */
	@Nonnull
	private volatile State state;

	HiddenOperationsList(@Nonnull OperationsList delegate) {
		Validate.notNull(delegate, "'listDelegate' must not be null");
		// Starts hidden, so operations now in the delegate disappear from it until showOperations
		// is called.
		state = new HideOperations(delegate);
	}

	@Override
	public boolean add(@Nonnull Operation operation) {
		Validate.notNull(operation, "'operation' must not be null");
		return state.add(operation);
	}

	@Override
	@Nonnull
	public List<Operation> getOperations() {
		return state.getOperations();
	}

	@Override
	public boolean remove(@Nonnull Operation operation) {
		Validate.notNull(operation, "'operation' must not be null");
		return state.remove(operation);
	}

	@Override
	public String toString() {
		return String.format("%s[state='%s']", getClass().getSimpleName(), state);
	}

	void hideOperations() {
		state.hideOperations(this);
	}

	void showOperations() {
		state.showOperations(this);
	}

	/**
	 * Called only by the state objects during a transition; the trace log shows the new state with
	 * its contents.
	 */
	private void setState(@Nonnull State state) {
		this.state = state;
		LOGGER.trace("Changed state in '{}'", toString());
	}

}
