/*
 * Predicate that matches notifications about one given structural feature. A null notification
 * never matches.
 */
package de.syrazo.models.common.util.notification;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

final class IsForFeature implements Predicate<Notification> {
    @Nonnull
    private final EStructuralFeature feature;

    IsForFeature(@Nonnull final EStructuralFeature expected) {
        feature = Objects.requireNonNull(expected, "'expected' must not be null");
    }

    @Override
    public boolean test(final Notification notification) {
        if (notification == null) {
            return false;
        }
        // Calling equals on the stored feature means a null notification feature does not throw;
        // it simply does not match.
        return feature.equals(notification.getFeature());
    }

    @Override
    public String toString() {
        return String.format("%s[feature='%s']", getClass().getSimpleName(), feature.getName());
    }
}
