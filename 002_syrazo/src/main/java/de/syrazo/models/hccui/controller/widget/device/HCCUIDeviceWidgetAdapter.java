/*
 * Wraps a model Widget and exposes actions, data series and the configured place through
 * DeviceWidget, delegating every call to an AdapterState. While attached, the adapter is the
 * widget's action executor and hooks a WidgetConfigurationAdapter into the widget's eAdapters.
 * That adapter feeds configuration changes to a PlaceConfigurationSubject, which turns the
 * "roomId" entry into a place set and notifies place observers. Public methods are synchronized,
 * reject null arguments and forward to the state. close() switches to a detached state in which
 * every operation throws IllegalStateException, and it unhooks the widget again.
 */
package de.syrazo.models.hccui.controller.widget.device;

import de.syrazo.models.hccui.DataSeries;
import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.WidgetActionException;
import de.syrazo.models.hccui.WidgetActionExecutor;
import de.syrazo.models.hccui.controller.widget.device.configuration.ConfigurationObserver;
import de.syrazo.models.hccui.controller.widget.device.configuration.WidgetConfigurationAdapter;
import de.syrazo.models.hccui.metadata.HCCUIFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An adapter which is connecting widgets.
 *
 */
public abstract class HCCUIDeviceWidgetAdapter implements DeviceWidget, AutoCloseable {

  /**
   * Live state created by the constructor. It owns the name-to-callback action map and the place
   * configuration subject built from the widget's configuration at that moment.
   */
  private static final class AttachedState implements AdapterState, WidgetActionExecutor {
    @Nonnull
    private final Map<String, Runnable> actions = new HashMap<>();
    @Nonnull
    private final PlaceConfigurationSubject placeConfiguration;
    @Nonnull
    private final WidgetConfigurationAdapter widgetConfiguration;
    @Nonnull
    private final Widget widget;

    private AttachedState(@Nonnull final Widget widgetToObserve) {
      widget = widgetToObserve;
      // From here on, actions the widget triggers arrive in executeAction below and run the
      // callbacks registered through addAction.
      widget.setActionExecutor(this);
      placeConfiguration = new PlaceConfigurationSubject(widget.getConfiguration());
      widgetConfiguration = new WidgetConfigurationAdapter();
      // The subject is registered as the configuration adapter's observer and the adapter is added
      // to the widget, so later configuration entry changes can reach onEntrySet and
      // onEntryRemoved.
      widgetConfiguration.attach(placeConfiguration);
      final boolean entryAdded = widget.eAdapters().add(widgetConfiguration);
      if (!entryAdded) {
        LOGGER.warn("Unable to add adapter '{}' to widget '{}': The adapter was already attached.", widgetConfiguration,
            widget);
      }
    }

    @Override
    public boolean addAction(@Nonnull final String name, @Nonnull final Runnable callback) {
      // The widget's action list gets each name once, while the map keeps only the latest
      // callback; adding "refresh" twice returns true and then false, and the second callback
      // replaces the first.
      if (!widget.getActions().contains(name)) {
        widget.getActions().add(name);
      }

      final Runnable previousAction = actions.put(name, callback);
      return previousAction == null;
    }

    @Override
    public void addDataSeries(@Nonnull final String identifier, @Nonnull final String path, final long timestamp) {
      Objects.requireNonNull(identifier, "'identifier' must not be null");
      Objects.requireNonNull(path, "'path' must not be null");
      // An existing series is found by identifier and updated in place, so the widget never holds
      // two series with the same identifier added through here; the path is written only when it
      // differs, but the timestamp always is.
      final List<DataSeries> dataSeries = widget.getDataSeries();
      // Update data series if it exists
      for (final DataSeries series : dataSeries) {
        if (identifier.equals(series.getIdentifier())) {
          if (!path.equals(series.getPath())) {
            series.setPath(path);
          }
          series.setTimestamp(timestamp);
          return;
        }
      }

      // Data series did not exist
      final DataSeries series = HCCUIFactory.eINSTANCE.createDataSeries();
      // No series with this identifier exists yet, so a new one is built with the factory and
      // appended.
      series.setIdentifier(identifier);
      series.setPath(path);
      series.setTimestamp(timestamp);
      dataSeries.add(series);
    }

    @Override
    public boolean attach(@Nonnull final WidgetPlaceConfigurationObserver observer) {
      return placeConfiguration.attach(observer);
    }

    @Override
    public void close(@Nonnull final HCCUIDeviceWidgetAdapter context) {
      // The state is switched first, so any call after this point fails with IllegalStateException
      // instead of touching the widget.
      context.setState(new DetachedState());
      // The widget keeps an executor, but every action it triggers after closing fails with
      // WidgetActionException.
      widget.setActionExecutor(action -> {
        throw new WidgetActionException("Adapter closed");
      });
      // Removing the configuration adapter ends place updates from the widget; a missing adapter
      // is only logged, not treated as an error.
      final boolean entryRemoved = widget.eAdapters().remove(widgetConfiguration);
      if (!entryRemoved) {
        LOGGER.warn("Unable to remove adapter '{}' from widget '{}': The adapter was not attached.", widgetConfiguration,
            widget);
      }
    }

    @Override
    public boolean detach(@Nonnull final WidgetPlaceConfigurationObserver observer) {
      return placeConfiguration.detach(observer);
    }

    @Override
    public void executeAction(@Nonnull final String action) throws WidgetActionException {
      Objects.requireNonNull(action, "'action' must not be null");
      // An action name with no registered callback is reported as a WidgetActionException, the
      // same type used for a callback failure.
      final Runnable callback = actions.get(action);
      if (callback == null) {
        throw new WidgetActionException(String.format("Unknown action '%s'", action));
      }

      // Only RuntimeExceptions are wrapped, keeping the original as the cause; errors propagate
      // unchanged.
      try {
        callback.run();
      } catch (final RuntimeException e) {
        throw new WidgetActionException(
            String.format("Action's '%s' callback '%s' failed to executed due to error: '%s'", action, callback,
                e.getMessage()),
            e);
      }
    }

    @Nonnull
    @Override
    public Set<String> getConfiguredPlaces() {
      // Returns a fresh copy, so callers may change the result without affecting the subject.
      return placeConfiguration.getCurrentConfiguration();
    }

    @Override
    public boolean removeAction(@Nonnull final String name) {
      // The name is dropped from the widget in any case; the result only reports whether a
      // callback was registered for it.
      widget.getActions().remove(name);
      return actions.remove(name) != null;
    }

    @Override
    public boolean removeDataSeries(@Nonnull final String identifier) {
      // Only the first series with a matching identifier is removed, via the iterator so the list
      // is not changed underneath the loop.
      final List<DataSeries> dataSeries = widget.getDataSeries();
      final Iterator<DataSeries> dataSeriesIterator = dataSeries.iterator();
      while (dataSeriesIterator.hasNext()) {
        final DataSeries series = dataSeriesIterator.next();
        if (identifier.equals(series.getIdentifier())) {
          dataSeriesIterator.remove();
          LOGGER.debug("Removed data series '{}'", identifier);
          return true;
        }
      }
      return false;
    }

    @Nonnull
    @Override
    public String toString() {
      return "ATTACHED";
    }

  }

  private static final class DetachedState implements AdapterState {

    @Override
    public boolean addAction(@Nonnull final String name, @Nonnull final Runnable callback) {
      throw new IllegalStateException(toString());
    }

    @Override
    public void addDataSeries(@Nonnull final String identifier, @Nonnull final String path, final long timestamp) {
      throw new IllegalStateException(toString());
    }

    @Override
    public boolean attach(@Nonnull final WidgetPlaceConfigurationObserver observer) {
      throw new IllegalStateException(toString());
    }

    @Override
    public void close(@Nonnull final HCCUIDeviceWidgetAdapter context) {
      throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
    }

    @Override
    public boolean detach(@Nonnull final WidgetPlaceConfigurationObserver observer) {
      throw new IllegalStateException(toString());
    }

    @Nonnull
    @Override
    public Set<String> getConfiguredPlaces() {
      throw new IllegalStateException(toString());
    }

    @Override
    public boolean removeAction(@Nonnull final String name) {
      throw new IllegalStateException(toString());
    }

    @Override
    public boolean removeDataSeries(@Nonnull final String identifier) {
      throw new IllegalStateException(toString());
    }

    @Nonnull
    @Override
    public String toString() {
      return "DETACHED";
    }
  }

  /**
   * A state for a widget adapter.
   *
   */
  private interface AdapterState {
    /**
     * @see DeviceWidget#addAction(String, Runnable)
     */
    boolean addAction(@Nonnull String name, @Nonnull Runnable callback);

    /**
     * @see DeviceWidget#addDataSeries(String, String, long)
     */
    void addDataSeries(@Nonnull String identifier, @Nonnull String path, long timestamp);

    /**
     * @see DeviceWidget#attach(WidgetPlaceConfigurationObserver)
     */
    boolean attach(@Nonnull WidgetPlaceConfigurationObserver observer);

    /**
     * Closes this adapter and detaches from the widget it was attached to.
     */
    void close(@Nonnull HCCUIDeviceWidgetAdapter context);

    /**
     * @see DeviceWidget#detach(WidgetPlaceConfigurationObserver)
     */
    boolean detach(@Nonnull WidgetPlaceConfigurationObserver observer);

    /**
     * @see DeviceWidget#getConfiguredPlaces()
     */
    @Nonnull
    Set<String> getConfiguredPlaces();

    /**
     * @see DeviceWidget#removeAction(String)
     */
    boolean removeAction(@Nonnull String name);

    /**
     * @see DeviceWidget#removeDataSeries(String)
     */
    boolean removeDataSeries(@Nonnull String identifier);
  }

  /**
   * Reduces the widget configuration to a place set: empty when "roomId" is missing or empty,
   * otherwise a single-element set holding its value. Entries with other keys are ignored.
   */
  private static final class PlaceConfigurationSubject implements ConfigurationObserver {
    /** The key in a widget configuration which holds the RoomID identifying the place. */
    @Nonnull
    private static final String CONFIG_KEY_PLACE = "roomId";
    @Nonnull
    private final Collection<WidgetPlaceConfigurationObserver> attachedObservers = new CopyOnWriteArraySet<>();
    @Nonnull
    private Set<String> currentConfiguration;

    private PlaceConfigurationSubject(@Nonnull final Map<String, String> initialConfiguration) {
      // The field must be set before processRoomIdValue runs; at this point no observers exist
      // yet, so the initial notification reaches nobody.
      currentConfiguration = Collections.emptySet();
      processRoomIdValue(initialConfiguration.get(CONFIG_KEY_PLACE));
    }

    @Override
    public void onEntryRemoved(@Nonnull final String key) {
      Objects.requireNonNull(key, "'key' must not be null");
      if (!key.equals(CONFIG_KEY_PLACE)) {
        LOGGER.trace("Ignored update of configuration key '{}': This key is not of interest.", key);
        return;
      }

      processRoomIdValue(null);
    }

    @Override
    public void onEntrySet(@Nonnull final String key, @Nonnull final String value) {
      Objects.requireNonNull(key, "'key' must not be null");
      if (!key.equals(CONFIG_KEY_PLACE)) {
        LOGGER.trace("Ignored update of configuration key '{}': This key is not of interest.", key);
        return;
      }

      processRoomIdValue(value);
    }

    private boolean attach(@Nonnull final WidgetPlaceConfigurationObserver observer) {
      return attachedObservers.add(observer);
    }

    private boolean detach(@Nonnull final WidgetPlaceConfigurationObserver observer) {
      return attachedObservers.remove(observer);
    }

    @Nonnull
    private synchronized Set<String> getCurrentConfiguration() {
      // Always return a new set, so the current set can never be changed by any observer
      return new HashSet<>(currentConfiguration);
    }

    private synchronized void processRoomIdValue(@Nullable final String placeIdentifier) {
      // Examples: a value of "kitchen" gives {"kitchen"}; null, which comes from a removed entry,
      // or "" both give an empty set.
      if ((placeIdentifier == null) || placeIdentifier.isEmpty()) {
        // Place is not configured
        currentConfiguration = Collections.emptySet();
      } else {
        // Set current configuration to configured place
        currentConfiguration = Collections.singleton(placeIdentifier);
      }
      // Observers receive the unmodifiable set itself and are notified on every roomId update,
      // even when the value has not changed.
      attachedObservers.forEach(observer -> {
        observer.onPlacesChanged(currentConfiguration);
      });
      LOGGER.trace("Notified observers about changed place configuration: '{}'.", currentConfiguration);
    }

  }

  /**
   * Logger.
   */
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(HCCUIDeviceWidgetAdapter.class);

  /**
   * The state.
   */
  @Nonnull
  private AdapterState state;

  /**
   * The widget is attached right away; there is no way back to the attached state after close().
   */
  public HCCUIDeviceWidgetAdapter(@Nonnull final Widget adaptee) {
    Objects.requireNonNull(adaptee, "'adaptee' must not be null");
    state = new AttachedState(adaptee);
  }

  /**
   * Null checks happen here, before delegation, so both states see only non-null arguments.
   */
  @Override
  public final synchronized boolean addAction(@Nonnull final String name, @Nonnull final Runnable callback) {
    Objects.requireNonNull(name, "'name' must not be null");
    Objects.requireNonNull(callback, "'callback' must not be null");
    return state.addAction(name, callback);
  }

  @Override
  public final synchronized void addDataSeries(@Nonnull final String identifier, @Nonnull final String path,
      final long timestamp) {
    Objects.requireNonNull(identifier, "'identifier' must not be null");
    Objects.requireNonNull(path, "'path' must not be null");
    state.addDataSeries(identifier, path, timestamp);
  }

  @Override
  public final synchronized boolean attach(@Nonnull final WidgetPlaceConfigurationObserver observer) {
    Objects.requireNonNull(observer, "'observer' must not be null");
    return state.attach(observer);
  }

  /**
   * Closing twice reaches DetachedState.close and throws IllegalStateException.
   */
  @Override
  public synchronized void close() {
    state.close(this);
  }

  @Override
  public final synchronized boolean detach(@Nonnull final WidgetPlaceConfigurationObserver observer) {
    Objects.requireNonNull(observer, "'observer' must not be null");
    return state.detach(observer);
  }

  @Nonnull
  @Override
  public final synchronized Set<String> getConfiguredPlaces() {
    return state.getConfiguredPlaces();
  }

  @Override
  public final synchronized boolean removeAction(@Nonnull final String name) {
    Objects.requireNonNull(name, "'name' must not be null");
    return state.removeAction(name);
  }

  @Override
  public final synchronized boolean removeDataSeries(@Nonnull final String identifier) {
    return state.removeDataSeries(Objects.requireNonNull(identifier, "'identifier' must not be null"));
  }

  /**
   * Called from AttachedState.close while close() already holds this lock, which Java's reentrant
   * monitors allow.
   */
  private synchronized void setState(@Nonnull final AdapterState newState) {
    LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
    state = newState;
  }
}
