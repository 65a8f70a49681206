package de.syrazo.models.hccui.controller.widget.device.configuration;

import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link org.eclipse.emf.ecore.util.EContentAdapter} that informs all attached {@link ConfigurationObserver} when any
 * field of the configuration of an {@link de.syrazo.models.hccui.model.widgets.Widget} changes.
 *
 */
public class WidgetConfigurationAdapter extends EContentAdapter implements ObservableConfiguration {

    /**
     * Logger.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(WidgetConfigurationAdapter.class);

    /**
     * Observers attached to {@link de.syrazo.models.hccui.model.widgets.Widget} configuration.
     */
    @Nonnull
    private final Set<ConfigurationObserver> observers = new CopyOnWriteArraySet<>();

    @Override
    public boolean attach(@Nonnull final ConfigurationObserver observer) {
        // The set ignores duplicates, so attaching the same observer twice returns false and the
        // observer is still notified only once per change.
        return this.observers.add(Objects.requireNonNull(observer, "'observer' must not be null"));
    }

    @Override
    public boolean detach(@Nonnull final ConfigurationObserver observer) {
        return this.observers.remove(Objects.requireNonNull(observer, "'observer' must not be null"));
    }

    @Override
    public void notifyChanged(final Notification msg) {
        // The super call must come first. EContentAdapter uses it to attach itself to newly
        // contained objects, such as new map entries, so that their later key or value changes
        // reach this adapter.
        super.notifyChanged(msg);
        // Changes to the configuration map itself arrive with the widget as notifier. Edits to an
        // existing entry's key or value arrive with the entry as notifier. Both are reported as
        // entry events.
        if (msg.getFeature() == HCCUIPackage.Literals.WIDGET__CONFIGURATION) {
            this.configurationMapChanged(msg.getEventType(), msg.getOldValue(), msg.getNewValue());
        } else if (msg.getFeature() == HCCUIPackage.Literals.ESTRING_TO_ESTRING_MAP__VALUE
                || msg.getFeature() == HCCUIPackage.Literals.ESTRING_TO_ESTRING_MAP__KEY) {
            final Object entry = msg.getNotifier();
            if (!(entry instanceof BasicEMap.Entry<?, ?>)) {
                LOGGER.warn("Failed to process notification '{}' because notifier is not an '{}' but '{}'", msg,
                        BasicEMap.Entry.class.getName(), entry);
                return;
            }
            // A changed key is reported only as a set for the new key. No removal is sent for the
            // old key.
            this.notifyEntrySet((Map.Entry<?, ?>) entry);
        }
    }

    /**
     * Called when the {@link de.syrazo.models.hccui.model.widgets.Widget} configuration changed.
     *
     * @param eventType of change
     * @param oldValue old value before change
     * @param newValue new value after change
     */
    private void configurationMapChanged(final int eventType, @Nullable final Object oldValue,
            @Nullable final Object newValue) {
        // Only these five event types are handled. Any other event type on the configuration
        // feature, such as a move, produces no observer calls.
        if (eventType == Notification.ADD) {
            if (newValue != null) {
                this.notifyEntrySet((Map.Entry<?, ?>) newValue);
            }
        } else if (eventType == Notification.ADD_MANY) {
            @SuppressWarnings("unchecked")
            final Collection<Map.Entry<?, ?>> newValues = (Collection<Map.Entry<?, ?>>) newValue;
            if (newValues != null) {
                newValues.forEach(this::notifyEntrySet);
            }
        } else if (eventType == Notification.REMOVE) {
            if (oldValue != null) {
                this.notifyEntryRemoved((Map.Entry<?, ?>) oldValue);
            }
        } else if (eventType == Notification.REMOVE_MANY) {
            @SuppressWarnings("unchecked")
            final Collection<Map.Entry<?, ?>> oldValues = (Collection<Map.Entry<?, ?>>) oldValue;
            if (oldValues != null) {
                oldValues.forEach(this::notifyEntryRemoved);
            }
        } else if (eventType == Notification.SET) {
            // A SET replaces a single entry at an index. It is reported as removal of the old
            // entry, followed by addition of the new entry. Observers therefore see the old key
            // removed before the new key is set.
            if (oldValue != null) {
                this.notifyEntryRemoved((Map.Entry<?, ?>) oldValue);
            }
            if (newValue != null) {
                this.notifyEntrySet((Map.Entry<?, ?>) newValue);
            }
        }
    }

    /**
     * Notifies all observers that a configuration entry has been removed.
     *
     * @param element removed configuration entry, must not be {@code null}
     */
    private void notifyEntryRemoved(@Nonnull final Map.Entry<?, ?> element) {
        Objects.requireNonNull(element, "'element' must not be null");
        final Object keyObject = element.getKey();
        if (keyObject == null) {
            LOGGER.warn("Ignoring removed configuration entry with null key");
            return;
        }
        // toString is guarded against null because it is only declared to return a String. An
        // entry whose key's string form is null is dropped with a warning rather than passed on.
        final String key = keyObject.toString();
        if (key == null) {
            LOGGER.warn("Ignoring removed configuration entry with key Object having a null String representation");
            return;
        }
        this.notifyEntryRemoved(key);
    }

    /**
     * Notifies all observers that a configuration entry with given {@code key} has been removed.
     *
     * @param key of removed configuration entry, must not be {@code null}
     */
    private void notifyEntryRemoved(@Nonnull final String key) {
        // CopyOnWriteArraySet iterates over a snapshot. Observers may attach or detach during
        // notification without a ConcurrentModificationException, but those changes take effect
        // only for later notifications.
        for (final ConfigurationObserver observer : this.observers) {
            observer.onEntryRemoved(key);
        }
        LOGGER.trace("Informed all observers about removed configuration entry '{}'", key);
    }

    /**
     * Notifies all observers that a configuration entry has been set or changed.
     *
     * @param element changed configuration entry, must not be {@code null}
     */
    private void notifyEntrySet(@Nonnull final Map.Entry<?, ?> element) {
        final Object keyObject = element.getKey();
        if (keyObject == null) {
            LOGGER.warn("Ignoring added configuration entry with null key");
            return;
        }
        final String key = keyObject.toString();
        if (key == null) {
            LOGGER.warn("Ignoring added configuration entry with key Object having a null String representation");
            return;
        }
        // An entry with a null value is not reported at all, so observers may never learn of a key
        // that exists with no value.
        final Object valueObject = element.getValue();
        if (valueObject == null) {
            LOGGER.warn("Ignoring added configuration entry with null value");
            return;
        }
        final String value = valueObject.toString();
        if (value == null) {
            LOGGER.warn("Ignoring added configuration entry with value Object having a null String representation");
            return;
        }

        this.notifyEntrySet(key, value);
    }

    /**
     * Notifies all observers that a configuration entry with given {@code key} has been set or changed to given {@code
     * value}.
     *
     * @param key of set configuration entry, must not be {@code null}
     * @param value of set configuration entry, must not be {@code null}
     */
    private void notifyEntrySet(@Nonnull final String key, @Nonnull final String value) {
        for (final ConfigurationObserver observer : this.observers) {
            observer.onEntrySet(key, value);
        }
        LOGGER.trace("Informed all observers about set configuration entry '{}' with value '{}'", key, value);
    }

}
