/*
 * A shared no-op strategy for event types that carry nothing to report to a multi-valued feature
 * adapter, including event types outside the factory's table.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

final class Empty implements ManyFeatureNotificationStrategy {

    @Nonnull
    static final ManyFeatureNotificationStrategy INSTANCE = new Empty();

    @Override
    public void process(
            @Nonnull final ManyFeatureAdapter adapter,
            @Nonnull final Notification msg) {
        // do nothing
    }
}
