/*
 * An EMF adapter that routes each change notification of an observed object to a per-feature
 * callback taken from the injected multiton. A notification whose feature is not an
 * EStructuralFeature is logged and dropped. For a multi-valued feature, a shared static factory
 * chooses a strategy by event type. For a single-valued feature, the notification becomes either a
 * set-to-value or a set-to-null call.
 */
package de.syrazo.models.common.notify;

import de.syrazo.models.common.notify.strategy.DefaultNotificationStrategyFactory;
import de.syrazo.models.common.notify.strategy.ManyFeatureNotificationStrategyFactory;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Multiplexes Notifications to {@link ManyFeatureAdapter}s / {@link SingleFeatureAdapter}s provided by a
 * {@link FeatureAdapterMultiton} keyed by Feature Object.
 */
public final class EObjectAdapter extends AdapterImpl {

    /**
     * One stateless factory serves every instance, because it picks the strategy from the
     * notification's event type alone.
     */
    @Nonnull
    private static final ManyFeatureNotificationStrategyFactory FACTORY = new DefaultNotificationStrategyFactory();

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EObjectAdapter.class);

    private final FeatureAdapterMultiton adapterMultiton;
    @Nonnull
    private final Map<EStructuralFeature, ManyFeatureAdapter> manyFeatureAdapters = new HashMap<>();
    @Nonnull
    private final Map<EStructuralFeature, SingleFeatureAdapter> singleFeatureAdapters = new HashMap<>();

    public EObjectAdapter(@Nonnull final FeatureAdapterMultiton featureAdapterMultiton) {
        adapterMultiton = Validate.notNull(featureAdapterMultiton, "'featureAdapterMultiton' must not be null");
    }

    @Override
    public void notifyChanged(final Notification msg) {
        final Object feature = msg.getFeature();
        if (!(feature instanceof EStructuralFeature)) {
            LOGGER.error("Got notification '{}' with feature '{}' that is not an {}", msg, feature,
                    EStructuralFeature.class.getSimpleName());
            return;
        }
        final EStructuralFeature eStructuralFeature = (EStructuralFeature) feature;
        // The feature's isMany flag decides both which multiton lookup runs and which processing
        // path the notification takes.
        if (eStructuralFeature.isMany()) {
            processManyFeatureNotification(adapterMultiton.forManyFeature(eStructuralFeature), msg);
        } else {
            processSingleFeatureNotification(adapterMultiton.forSingleFeature(eStructuralFeature), msg);
        }
    }

    private void processManyFeatureNotification(@Nonnull final ManyFeatureAdapter adapter,
            @Nonnull final Notification msg) {
        FACTORY.getStrategy(msg).process(adapter, msg);
    }

    private void processSingleFeatureNotification(@Nonnull final SingleFeatureAdapter adapter,
            @Nonnull final Notification msg) {
        // The event type is not consulted here; a single-feature notification is judged by its
        // values alone. If both values are null, no call is made. If only the new value is null,
        // nullValueSet gets the old value. If the new value is non-null, newValueSet is called and
        // its old value may be null.
        final Object newValue = msg.getNewValue();
        final Object oldValue = msg.getOldValue();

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
