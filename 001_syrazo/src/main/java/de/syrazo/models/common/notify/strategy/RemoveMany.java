/*
 * Reports a multi-element removal by calling removed once per element of the old-value list,
 * walking from the last element to the first. When the new value is an int[], indexes come from
 * it. When the new value is null, each element's place in the removed list is used as its index.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Notification;

final class RemoveMany implements ManyFeatureNotificationStrategy {

    @Nonnull
    static final ManyFeatureNotificationStrategy INSTANCE = new RemoveMany();

    @Nonnull
    private static List<?> getRemovedValues(
            @Nonnull final Notification notification) {
        final Object value = notification.getOldValue();

        // Anything other than a List, including null, is rejected with IllegalArgumentException.
        if (value instanceof List) {
            return (List<?>) value;
        }

        throw new IllegalArgumentException(
                String.format("Expected old value of notification '%s' to be a List but it is '%s'",
                        notification, value));
    }

    @Nullable
    private static int[] getRemovedValuesPositions(
            @Nonnull final Notification notification,
            @Nonnegative final int expectedSize) {
        final Object value = notification.getNewValue();
        // A null new value means no positions were supplied, and the caller falls back to list
        // indexes.
        if (value == null) {
            return null;
        }

        if (!(value instanceof int[])) {
            throw new IllegalArgumentException(String.format(
                    "Expected new value of notification '%s' to be n int[] but it is '%s'",
                    notification, value));
        }

        final int[] positions = (int[]) value;

        // The length must match so that positions[i] exists for every removed element i.
        if (positions.length != expectedSize) {
            throw new IllegalArgumentException(String.format(
                    "Size of positions array of notification '%s' was expected to be '%d'",
                    notification, expectedSize));
        }

        return positions;
    }

    @Override
    public void process(
            @Nonnull final ManyFeatureAdapter adapter,
            @Nonnull final Notification msg) {
        final List<?> removedValues = getRemovedValues(msg);
        int[] positions = getRemovedValuesPositions(msg, removedValues.size());

        if (positions == null) {
            // For example, removed [a, b, c] with no positions gives removed(c, 2), then
            // removed(b, 1), then removed(a, 0).
            for (int i = removedValues.size() - 1; i > -1; --i) {
                final Object removedValue = removedValues.get(i);

                if (removedValue == null) {
                    throw new IllegalArgumentException(String.format(
                            "Removed value at index %d is null in notification '%s'", i,
                            msg));
                }

                adapter.removed(removedValue, i);
            }
        } else {
            // For example, removed [a, b, c] at positions {1, 4, 6} gives removed(c, 6), then
            // removed(b, 4), then removed(a, 1). With ascending positions, a consumer that deletes
            // at each reported index from its own copy never shifts an index still to come.
            for (int i = removedValues.size() - 1; i > -1; --i) {
                final Object removedValue = removedValues.get(i);

                if (removedValue == null) {
                    throw new IllegalArgumentException(String.format(
                            "Removed value at index %d is null in notification '%s'", i,
                            msg));
                }

                adapter.removed(removedValue, positions[i]);
            }
        }
    }
}
