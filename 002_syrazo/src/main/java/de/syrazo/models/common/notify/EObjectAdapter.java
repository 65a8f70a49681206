/*
 * Forwards EMF change notifications to per-feature adapters that a FeatureAdapterMultiton
 * supplies. notifyChanged reads the notification's feature, asks the multiton for a many-feature
 * or a single-feature adapter depending on isMany, and hands the event on. For many-valued
 * features, a shared static factory picks a strategy from the notification, and that strategy
 * calls the adapter. Single-valued changes are turned here into nullValueSet or newValueSet calls.
 * The multiton is fixed at construction and is the only instance state.
 */
package de.syrazo.models.common.notify;

import de.syrazo.models.common.notify.strategy.DefaultNotificationStrategyFactory;
import de.syrazo.models.common.notify.strategy.ManyFeatureNotificationStrategyFactory;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EObjectAdapter extends AdapterImpl {
	private static final @Nonnull ManyFeatureNotificationStrategyFactory FACTORY = new DefaultNotificationStrategyFactory();
	private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(EObjectAdapter.class);
	private final @Nonnull FeatureAdapterMultiton adapterMultiton;

	public EObjectAdapter(final @Nonnull FeatureAdapterMultiton featureAdapterMultiton) {
		this.adapterMultiton = Objects.requireNonNull(featureAdapterMultiton, "'featureAdapterMultiton' must not be null");
	}

	@Override
	public final void notifyChanged(final Notification msg) {
		final Object feature = msg.getFeature();
		// A feature that is not an EStructuralFeature, null included, is logged and the
		// notification is dropped, so the notifier never gets an exception from this check.
		if (!(feature instanceof EStructuralFeature)) {
			LOGGER.error("Got notification '{}' with feature '{}' that is not an {}", msg, feature, EStructuralFeature.class.getSimpleName());
			return;
		}

		final EStructuralFeature eStructuralFeature = (EStructuralFeature) feature;
		if (eStructuralFeature.isMany()) {
			processManyFeatureNotification(this.adapterMultiton.forManyFeature(eStructuralFeature), msg);
		} else {
			processSingleFeatureNotification(this.adapterMultiton.forSingleFeature(eStructuralFeature), msg);
		}
	}

	@Override
	public final String toString() {
		return String.format("%s[adapterMultiton='%s']", this.getClass().getSimpleName(), this.adapterMultiton);
	}

	private void processManyFeatureNotification(final @Nonnull ManyFeatureAdapter adapter, final @Nonnull Notification msg) {
		FACTORY.getStrategy(msg).process(adapter, msg);
	}

	private void processSingleFeatureNotification(final @Nonnull SingleFeatureAdapter adapter, final @Nonnull Notification msg) {
		final Object newValue = msg.getNewValue();
		final Object oldValue = msg.getOldValue();
		// Cases: null to null is ignored; a value replaced by null becomes nullValueSet(old); any
		// non-null new value becomes newValueSet(old, new), where old may be null, as on a first
		// assignment.
		if (newValue == null) {
			if (oldValue == null) {
				return;
			}
			adapter.nullValueSet(oldValue);
		} else {
			adapter.newValueSet(oldValue, newValue);
		}
	}
}
