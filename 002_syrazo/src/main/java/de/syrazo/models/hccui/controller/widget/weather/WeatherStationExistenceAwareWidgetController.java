/*
 * Keeps a weather widget filled with values from one device, using two states: Running, which does
 * the work, and Closed, which it switches to once closed. Running watches the widget's
 * configuration through an EMF content adapter for changes to the "deviceId" entry. Each time that
 * value really changes, it clears the widget timestamp and replaces its device observer with one
 * built from the new ID. With no ID configured, the observer's predicate instead accepts any
 * device that has all five weather fields. Closing releases the observer and the adapter; after
 * that, close only logs a warning and getWidget throws IllegalStateException.
 */
package de.syrazo.models.hccui.controller.widget.weather;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.hccui.WeatherWidget;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.controller.widget.device.AnyNonErrorDeviceObserver;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("TypeMayBeWeakened")
public class WeatherStationExistenceAwareWidgetController implements WidgetResource<WeatherWidget> {

    /**
     * A device must have all five fields to match; lacking any one of them is enough to fail.
     */
    @Nonnull
    private static final Predicate<DeviceElement> HAS_NEEDED_WEATHER_DATA = device ->
            device.hasField("http://syrazo.de#outsideEnvironmentTemperature") &&
                    device.hasField("http://syrazo.de#windSpeed") &&
                    device.hasField("http://syrazo.de#humidityLevel") &&
                    device.hasField("http://syrazo.de#cloudiness") &&
                    device.hasField("http://syrazo.de#windCardinalDirection");

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(WeatherStationExistenceAwareWidgetController.class);

    /**
     * With an ID present only the identifier is compared and the weather fields are not checked,
     * e.g. Optional.of("ws1") matches just the device whose identifier is "ws1"; with an empty
     * Optional the field check is used.
     */
    @Nonnull
    private static Predicate<DeviceElement> matchesDeviceIdOrHasNeededWeatherData(@Nonnull Optional<String> deviceId) {
        return deviceId.isPresent() ?
                device -> device.getIdentifier().equals(deviceId.get()) :
                HAS_NEEDED_WEATHER_DATA;
    }

    /**
     * Starts as Running from the constructor and is replaced by Closed through setState; every
     * public call is forwarded to it.
     */
    @Nonnull
    private State state;

    public WeatherStationExistenceAwareWidgetController(
            @Nonnull EnvironmentElement environment,
            @Nonnull WeatherWidget widget) {
        Objects.requireNonNull(environment, "'environment' must not be null");
        Objects.requireNonNull(widget, "'widget' must not be null");
        // Building Running registers the device observer and the widget adapter at once, so the
        // controller reacts to changes as soon as this constructor returns.
        this.state = new Running(widget, environment);
    }

    @Override
    public final void close() throws Exception {
        this.state.close(this);
    }

    @Override
    @Nonnull
    public final WeatherWidget getWidget() {
        return this.state.getWidget(this);
    }

    /**
     * Called only from Running.close once its resources are released; the trace line goes through
     * toString, so it logs the new state's name.
     */
    private synchronized void setState(@Nonnull State newState) {
        this.state = newState;
        LOGGER.trace("Changed state '{}'", this);
    }

    @Override
    @Nonnull
    public final String toString() {
        return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
    }

    /**
     * Each operation receives the controller so that a state can replace itself by calling
     * setState.
     */
    private interface State {

        void close(@Nonnull WeatherStationExistenceAwareWidgetController context) throws Exception;

        @Nonnull
        WeatherWidget getWidget(@Nonnull WeatherStationExistenceAwareWidgetController context);
    }

    /**
     * Singleton end state: nothing remains to release, so a repeated close just warns, while
     * getWidget refuses to hand out a widget.
     */
    private enum Closed implements State {
        INSTANCE;

        @Override
        public void close(@Nonnull WeatherStationExistenceAwareWidgetController context) {
            LOGGER.warn("Already closed '{}'", context);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        @Override
        @Nonnull
        public WeatherWidget getWidget(@Nonnull WeatherStationExistenceAwareWidgetController context) {
            throw new IllegalStateException(String.format("Already closed '%s'", context));
        }
    }

    /**
     * Holds the widget, the environment, the device ID in use, the current device observer and the
     * widget adapter; it is also the observer callback, passed as "this" into each new device
     * observer.
     */
    private static final class Running implements State, DeviceObserver {

        /**
         * EMF reports a value change of a configuration entry with the map entry as notifier, and
         * an added or removed entry with the entry as old or new value; only entries whose key is
         * "deviceId" count here.
         */
        private static boolean isDeviceIdChangeNotification(@Nonnull Notification msg) {
            return msg.getNotifier() instanceof BasicEMap.Entry && ((BasicEMap.Entry<?, ?>) msg.getNotifier()).getKey().equals(PROPERTY_DEVICE_ID)
                    || isDeviceIdEntry(msg.getOldValue()) || isDeviceIdEntry(msg.getNewValue());
        }

        /**
         * Notifications for several entries added or removed at once carry a collection as old or
         * new value, so collections are searched element by element; an empty collection or a null
         * value yields false.
         */
        private static boolean isDeviceIdEntry(Object value) {
            if (value instanceof Collection) {
                return ((Collection<?>) value).stream().anyMatch(Running::isDeviceIdEntry);
            }
            return value instanceof BasicEMap.Entry && PROPERTY_DEVICE_ID.equals(((BasicEMap.Entry<?, ?>) value).getKey());
        }

        @Nonnull
        private static final String PROPERTY_DEVICE_ID = "deviceId";

        @Nonnull
        private final WeatherWidget widget;

        @Nonnull
        private final EnvironmentElement environment;

        /**
         * Last device ID acted on, empty when the configuration has no "deviceId" entry; comparing
         * it to the configuration filters out notifications that leave the ID unchanged.
         */
        @Nonnull
        private Optional<String> currentDeviceId;

        /**
         * Not final because resetDeviceObserver swaps in a new observer whenever the device ID
         * changes.
         */
        @Nonnull
        private AutoCloseable deviceObserver;

        /**
         * An EContentAdapter also attaches itself to objects contained in the widget, which lets
         * changes inside configuration entries reach it and not only changes to the widget's own
         * features.
         */
        @Nonnull
        private final EContentAdapter widgetObserver;

        private Running(
                @Nonnull WeatherWidget widget,
                @Nonnull EnvironmentElement environment) {
            this.widget = widget;
            this.environment = environment;
            // Must be set before createDeviceObserver, because the observer's predicate is built
            // from this field.
            this.currentDeviceId = Optional.ofNullable(widget.getConfiguration().get(PROPERTY_DEVICE_ID));
            this.deviceObserver = this.createDeviceObserver();
            this.widgetObserver = new EContentAdapter() {

                @Override
                public void notifyChanged(@Nonnull Notification msg) {
                    // The super call keeps the adapter attached to newly added contained objects
                    // and detaches it from removed ones; skipping it would stop notifications from
                    // entries added later.
                    super.notifyChanged(msg);
                    if (!isDeviceIdChangeNotification(msg)) {
                        return;
                    }
                    Running.this.handleDeviceIdChangeNotification();
                }
            };
            widget.eAdapters().add(this.widgetObserver);
        }

        @Nonnull
        private AutoCloseable createDeviceObserver() {
            return new AnyNonErrorDeviceObserver(this.environment,
                    matchesDeviceIdOrHasNeededWeatherData(this.currentDeviceId), this);
        }

        /**
         * The order matters: currentDeviceId is updated before resetDeviceObserver, since
         * createDeviceObserver reads it to build the new predicate.
         */
        private void handleDeviceIdChangeNotification() {
            if (!this.isDeviceIdActuallyChanged()) {
                LOGGER.debug("Widget device ID change notified, keeping widget controller's device observer unchanged because device ID ist still the same ({}).", this.currentDeviceId.orElse(null));
                return;
            }
            LOGGER.debug("Widget device ID change notified, updating widget controller's device observer for device '{}' to '{}'.", this.currentDeviceId.orElse(null), this.widget.getConfiguration().get(PROPERTY_DEVICE_ID));
            this.currentDeviceId = Optional.ofNullable(this.widget.getConfiguration().get(PROPERTY_DEVICE_ID));
            this.resetWidgetData();
            this.resetDeviceObserver();
        }

        private boolean isDeviceIdActuallyChanged() {
            // Optional equality handles absence, e.g. stored Optional.of("a") against a
            // configuration of "a" gives false, while against a removed entry (empty) gives true.
            return !this.currentDeviceId.equals(Optional.ofNullable(this.widget.getConfiguration().get(PROPERTY_DEVICE_ID)));
        }

        /**
         * A failure closing the old observer is logged and not rethrown, so a new observer is
         * still created.
         */
        private void resetDeviceObserver() {
            try {
                this.deviceObserver.close();
            } catch (Exception e) {
                LOGGER.error("Could not close device observer due to: {}", e.getMessage(), e);
            }
            this.deviceObserver = this.createDeviceObserver();
        }

        /**
         * Only the timestamp is reset to 0; temperature, humidity and the other values already
         * shown stay until the new device reports.
         */
        private void resetWidgetData() {
            this.widget.setDateMillis(0L);
        }

        /**
         * Boolean values only refresh the timestamp; no widget field takes them.
         */
        @Override
        public void onNewValue(@Nonnull DeviceElement device, @Nonnull String fieldIdentifier, boolean value) {
            Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");
            this.updateDate();
        }

        /**
         * Device callbacks stop first, then the adapter is detached, then the state changes; if
         * deviceObserver.close throws, the adapter stays attached and the state stays Running.
         */
        @Override
        public void close(@Nonnull WeatherStationExistenceAwareWidgetController context) throws Exception {
            this.deviceObserver.close();
            this.widget.eAdapters().remove(this.widgetObserver);
            context.setState(Closed.INSTANCE);
        }

        /**
         * The timestamp is refreshed for every double value, including fields that match none of
         * the three branches.
         */
        @Override
        public void onNewValue(@Nonnull DeviceElement device, @Nonnull String fieldIdentifier, double value) {
            Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");
            this.updateDate();
            if ("http://syrazo.de#outsideEnvironmentTemperature".equals(fieldIdentifier)) {
                this.widget.setCurrentTemperature(value);
            } else if ("http://syrazo.de#humidityLevel".equals(fieldIdentifier)) {
                this.widget.setCurrentHumidity(value);
            } else if ("http://syrazo.de#windSpeed".equals(fieldIdentifier)) {
                this.widget.setCurrentWindSpeed(value);
            }
        }

        @Override
        @Nonnull
        public WeatherWidget getWidget(@Nonnull WeatherStationExistenceAwareWidgetController context) {
            return this.widget;
        }

        /**
         * Among int fields only cloudiness is shown, but any int value still refreshes the
         * timestamp.
         */
        @Override
        public void onNewValue(@Nonnull DeviceElement device, @Nonnull String fieldIdentifier, int value) {
            Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");
            this.updateDate();
            if ("http://syrazo.de#cloudiness".equals(fieldIdentifier)) {
                this.widget.setCurrentCloudiness(value);
            }
        }

        @Override
        public void onNewValue(@Nonnull DeviceElement device, @Nonnull String fieldIdentifier, @Nonnull String value) {
            Validate.notNull(fieldIdentifier, "'fieldIdentifier' must not be null");
            Validate.notNull(value, "'value' must not be null");
            // The device status and time of day return before updateDate, so they never refresh
            // the timestamp; every other string does, even when nothing is stored.
            if ("http://syrazo.de#deviceStatus".equals(fieldIdentifier)) {
                return;
            }
            if ("http://syrazo.de#timeOfDay".equals(fieldIdentifier)) {
                // we don't show this in the widget
                return;
            }
            this.updateDate();
            if ("http://syrazo.de#windCardinalDirection".equals(fieldIdentifier)) {
                this.widget.setCurrentWindCardinalDirection(value);
            }
        }

        @Override
        public void onSymbolChanged(@Nonnull String newSymbolURI) {
            Validate.notNull(newSymbolURI, "'newSymbolURI' must not be null");
            this.widget.setIconPath(newSymbolURI);
        }

        private void updateDate() {
            this.widget.setDateMillis(System.currentTimeMillis());
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }
}
