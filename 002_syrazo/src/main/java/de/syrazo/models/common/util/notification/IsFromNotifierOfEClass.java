/*
 * Predicate that matches notifications whose notifier is an instance of one EClass, as decided by
 * EClass.isInstance, so notifiers whose class is a subtype also match. A null notification never
 * matches.
 */
package de.syrazo.models.common.util.notification;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;

final class IsFromNotifierOfEClass implements Predicate<Notification> {
    @Nonnull
    private final EClass eClass;

    IsFromNotifierOfEClass(@Nonnull final EClass expectedEClass) {
        eClass = Objects.requireNonNull(expectedEClass, "'expectedEClass' must not be null");
    }

    @Override
    public boolean test(final Notification notification) {
        if (notification == null) {
            return false;
        }
        return eClass.isInstance(notification.getNotifier());
    }

    @Override
    public String toString() {
        return String.format("%s[eClass='%s']", getClass().getSimpleName(), eClass.getName());
    }
}
