/*
 * Handles a bulk removal from a many-valued feature. The removed elements come from the
 * notification's old value, which must be a List. Their positions come from the new value, which
 * must be null or an int[] of the same length. Each element is then reported to the adapter as a
 * separate removal, last to first.
 */
package de.syrazo.models.common.notify.strategy;

import de.syrazo.models.common.notify.ManyFeatureAdapter;

import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Notification;

enum RemoveMany implements ManyFeatureNotificationStrategy {
	INSTANCE;

	/**
	 * Any old value that is not a List, null included, fails with IllegalArgumentException.
	 */
	private static @Nonnull List<?> getRemovedValues(final @Nonnull Notification notification) {
		final Object value = notification.getOldValue();
		if (value instanceof List) {
			return (List<?>) value;
		}
		throw new IllegalArgumentException(String.format("Expected old value of notification '%s' to be a List but it is '%s'", notification, value));
	}

	/**
	 * Returns null when no positions array is attached; a length mismatch or another type throws.
	 */
	private static @Nullable int[] getRemovedValuesPositions(final @Nonnull Notification notification, final @Nonnegative int expectedSize) {
		final Object value = notification.getNewValue();
		if (value == null) {
			return null;
		} else if (value instanceof int[]) {
			final int[] positions = (int[]) value;
			if (positions.length != expectedSize) {
				throw new IllegalArgumentException(String.format("Size of positions array of notification '%s' was expected to be '%d'", notification, expectedSize));
			}
			return positions;
		}
		throw new IllegalArgumentException(String.format("Expected new value of notification '%s' to be n int[] but it is '%s'", notification, value));
	}

	@Override
	public void process(final @Nonnull ManyFeatureAdapter adapter, final @Nonnull Notification msg) {
		final List<?> removedValues = getRemovedValues(msg);
		// The expected size comes from the removed list, so the two arrays stay index-aligned.
		final int[] positions = getRemovedValuesPositions(msg, removedValues.size());
		if (positions == null) {
			// Without positions, each element's index in the removed list serves as its position.
			// Walking from last to first reports higher positions first, so positions still to be
			// reported keep their meaning as long as they ascend with the index.
			for (int i = removedValues.size()-1; i > -1; i--) {
				final Object removedValue = removedValues.get(i);
				if (removedValue == null) {
					throw new IllegalArgumentException(String.format("Removed value at index %d is null in notification '%s'", i, msg));
				}
				adapter.removed(removedValue, i);
			}
		} else {
			// With positions, each element uses its own entry; for example, [a, b] at [2, 5]
			// yields removed(b, 5) and then removed(a, 2).
			for (int i = removedValues.size()-1; i > -1; i--) {
				final Object removedValue = removedValues.get(i);
				if (removedValue == null) {
					throw new IllegalArgumentException(String.format("Removed value at index %d is null in notification '%s'", i, msg));
				}
				adapter.removed(removedValue, positions[i]);
			}
		}
	}
}
