/*
 * Singleton predicate that matches notifications whose feature is a derived EStructuralFeature. A
 * null notification, a null feature or a feature of any other type gives false. toString returns
 * the fully qualified class name.
 */
package de.syrazo.models.common.util.notification;

import java.util.function.Predicate;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

enum IsForDerivedFeature implements Predicate<Notification> {
    INSTANCE;

    @Override
    public boolean test(final Notification notification) {
        if (notification == null) {
            return false;
        }
        final Object featureObject = notification.getFeature();
        if (!(featureObject instanceof EStructuralFeature)) {
            return false;
        }

        return ((EStructuralFeature) featureObject).isDerived();
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
