package de.syrazo.utilities.observer;

/**
 * Generic utility interface for allowing for observer-pattern.
 * 
 * Using the supplied {@link Notifier} is the recommended way of using this
 * interface.
 * 
 * 
 * @param <E>
 *            type of observed class/event
 */
@FunctionalInterface
public interface Observer<E> {

    /**
     * Notify {@link Observer} using given event
     * 
     * @param event
     *            to notify with
     */
    public void notify(E event);

}
