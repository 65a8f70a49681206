package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.Condition;
import de.syrazo.models.rules.ConditionObserver;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

/**
 * The subject that propagates notifications for condition observers
 *
 */
class ConditionSubject {

	/**
	 * All observers of conditions status attached to this instance.
	 */
	@Nonnull
	private final Set<ConditionObserver> observers = new CopyOnWriteArraySet<>();

	/**
	 * Attach a new observer of this condition's status changes.
	 *
	 * @param observer observer to be notified about changes of condition's status
	 * @return if the observer was added
	 */
	boolean attach(@Nonnull ConditionObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		// Returns false when the observer is already attached.
		return observers.add(observer);
	}

	/**
	 * Detach observer of this condition's status changes.
	 *
	 * @param observer observer to be notified about changes of condition's status
	 * @return if the observer was detached
	 */
	boolean detach(@Nonnull ConditionObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return observers.remove(observer);
	}

	/**
	 * Notify observers about changed status of a condition
	 * {@link Condition#isFulfilled() fulfillment} to <code>true</code>.
	 *
	 * @param condition condition that has been fulfilled
	 */
	void notifyFulfilled(@Nonnull Condition condition) {
		Objects.requireNonNull(condition, "'condition' must not be null");
		// Observers run on the caller's thread, one after another. An exception thrown by one
		// observer stops delivery to the observers after it.
		observers.forEach(observer -> observer.onFulfilled(condition));
	}

	/**
	 * Notify observers about changed status of a condition
	 * {@link Condition#isFulfilled() fulfillment} to <code>false</code>.
	 *
	 * @param condition condition that is not fulfilled anymore
	 */
	void notifyNotFulfilled(@Nonnull Condition condition) {
		Objects.requireNonNull(condition, "'condition' must not be null");
		observers.forEach(observer -> observer.onNotFulfilled(condition));
	}
}
