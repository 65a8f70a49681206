/*
 * Reports a multi-element addition by casting the notification's new value to a Collection and
 * calling added once per element, at consecutive indexes.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import java.util.Collection;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;

final class AddMany implements ManyFeatureNotificationStrategy {

    @Nonnull
    static final ManyFeatureNotificationStrategy INSTANCE = new AddMany();

    @Override
    public void process(
            @Nonnull final ManyFeatureAdapter adapter,
            @Nonnull final Notification msg) {
        final Collection<?> addedValues = (Collection<?>) msg.getNewValue();

        int index = msg.getPosition();
        // A position of -1 is treated as 0. For example, position 2 with values [x, y] gives
        // added(x, 2) and then added(y, 3).
        if (index == -1) {
            index = 0;
        }

        for (Object addedValue : addedValues) {
            // When this throws, the elements before the null one have already been reported.
            if (addedValue == null) {
                throw new IllegalArgumentException(
                        String.format("Added value at index %d is null in notification '%s'", index,
                                msg));
            }

            adapter.added(addedValue, index++);
        }
    }
}
