/*
 * Builds a trace text for an EMF notification. The text is a path from the outermost container
 * down to the notifier, then the changed feature's name, then "=" and the feature's current value.
 * Each path step is the containing feature's name with the object's hash code in brackets. For
 * example, a child held in "children" with hash 123 and changed feature "name" with value foo
 * gives "/children[123]/name=foo".
 */
package de.syrazo.runtime.service.bus.impl;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

final class NotificationDescriptionUtility {

	@Nonnull
	private static final String QUERY_VALUE_PATTERN = "%s=%s";

	private NotificationDescriptionUtility() {
		throw new UnsupportedOperationException();
	}

	@Nonnull
	static String describe(@Nonnull Notification notification) {
		Objects.requireNonNull(notification, "'notification' must not be null");

		// Both casts assume an EObject notifier and a structural feature; anything else throws
		// ClassCastException.
		EStructuralFeature feature = (EStructuralFeature) notification.getFeature();
		EObject notifier = (EObject) notification.getNotifier();
		String query = getQuery(notifier)
				.append('/')
				.append(feature.getName())
				.toString();

		// The value is read from the notifier now, not taken from the notification.
		return String.format(QUERY_VALUE_PATTERN, query, notifier.eGet(feature));
	}

	@Nonnull
	private static StringBuilder getQuery(@Nonnull EObject eObject) {
		EObject container = eObject.eContainer();
		// A root object adds nothing to the path, which ends the recursion.
		if (container == null) {
			return new StringBuilder();
		}

		EStructuralFeature eContainingFeature = eObject.eContainingFeature();
		if (eContainingFeature == null) {
			return new StringBuilder();
		}

		StringBuilder query = getQuery(container);
		query.append('/');
		query.append(eContainingFeature.getName());
		query.append('[');
		query.append(eObject.hashCode());
		query.append(']');
		return query;
	}

}
