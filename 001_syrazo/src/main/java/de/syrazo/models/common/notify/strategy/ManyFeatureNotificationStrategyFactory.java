package de.syrazo.models.common.notify.strategy;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

/**
 * A factory that provides an appropriate {@link ManyFeatureNotificationStrategy} for a given
 * {@link Notification} event that was emitted by a "many" EStructuralFeature.
 */
public interface ManyFeatureNotificationStrategyFactory {

    /**
     * Never returns null; unhandled events map to a no-op strategy.
     */
    @Nonnull
    ManyFeatureNotificationStrategy getStrategy(@Nonnull Notification notification);
}
