/*
 * Maps an EMF notification event type to the strategy that reports it to a multi-valued feature
 * adapter. The lookup uses an array indexed by event type, built once in the constructor.
 */
package de.syrazo.models.common.notify.strategy;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

/**
 * A Factory Method that returns the appropriate {@link ManyFeatureNotificationStrategy} for a given
 * {@link Notification}.
 */
public final class DefaultNotificationStrategyFactory implements
        ManyFeatureNotificationStrategyFactory {

    @Nonnull
    private final ManyFeatureNotificationStrategy[] strategies;

    public DefaultNotificationStrategyFactory() {
        final List<ManyFeatureNotificationStrategy> strategyList =
                new LinkedList<ManyFeatureNotificationStrategy>();

        // List.add(index, element) needs an index no larger than the current size. The EMF
        // constants CREATE through RESOLVE run from 0 to 9, so adding them in ascending order
        // appends each one, and slot n ends up holding the strategy for event type n. Reordering
        // these lines would throw IndexOutOfBoundsException.
        strategyList.add(Notification.CREATE, Empty.INSTANCE);
        strategyList.add(Notification.SET, Set.INSTANCE);
        strategyList.add(Notification.UNSET, Set.INSTANCE);
        strategyList.add(Notification.ADD, Add.INSTANCE);
        strategyList.add(Notification.REMOVE, Remove.INSTANCE);
        strategyList.add(Notification.ADD_MANY, AddMany.INSTANCE);
        strategyList.add(Notification.REMOVE_MANY, RemoveMany.INSTANCE);
        strategyList.add(Notification.MOVE, Move.INSTANCE);
        strategyList.add(Notification.REMOVING_ADAPTER, Empty.INSTANCE);
        strategyList.add(Notification.RESOLVE, Empty.INSTANCE);

        this.strategies = new ManyFeatureNotificationStrategy[strategyList.size()];
        strategyList.toArray(this.strategies);
    }

    @Override
    @Nonnull
    public ManyFeatureNotificationStrategy getStrategy(@Nonnull final Notification notification) {
        return getStrategy(notification.getEventType());
    }

    @Nonnull
    private ManyFeatureNotificationStrategy getStrategy(
            @Nonnegative final int eventType) {
        if (eventType < 0) {
            throw new IllegalArgumentException("'eventType' must not be negative");
        }
        // Any event type past the end of the table, such as a custom one, falls through to the
        // no-op strategy.
        if (eventType >= this.strategies.length) {
            return Empty.INSTANCE;
        }
        return this.strategies[eventType];
    }
}
