package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

/**
 * A Strategy that processes {@link Notification}s and notifies the {@link ManyFeatureAdapter} of
 * the respective events that happened on the "many" EStructuralFeature.
 */
public interface ManyFeatureNotificationStrategy {

    /**
     * Implementations translate one notification into adapter callbacks and throw
     * IllegalArgumentException when the notification lacks required values.
     */
    void process(
            @Nonnull ManyFeatureAdapter adapter,
            @Nonnull Notification msg);
}
