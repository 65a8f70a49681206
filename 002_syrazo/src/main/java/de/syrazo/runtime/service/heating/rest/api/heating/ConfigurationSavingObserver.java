package de.syrazo.runtime.service.heating.rest.api.heating;

import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingMode;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfigurationFactory;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfigurationResource;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson.HeatingModelConfigurationExtractor;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link ConfigurationSavingObserver} detects updates on the {@link HeatingModel}
 * and persists the heating model into {@link HeatingModelConfiguration}s.
 */
class ConfigurationSavingObserver {

    /**
     * Represents an internal state for the {@link ConfigurationSavingObserver}.
     */
    private interface State {

        /**
         * Changes the state of the observer to a disposed state.
         * It is no longer able to receive notifications.
         *
         * @param context The context of the observer in which the state must be changed.
         */
        void dispose(@Nonnull ConfigurationSavingObserver context);
    }

    /**
     * Represents the {@link #INSTANCE disposed} state of the {@link ConfigurationSavingObserver}.
     */
    private enum Disposed implements State {

        /**
         * The singleton {@link Disposed} instance.
         */
        INSTANCE;

        /**
         * A second dispose only logs a warning and does not throw, so repeated disposal is
         * harmless.
         */
        @Override
        public void dispose(@Nonnull ConfigurationSavingObserver context) {
            LOGGER.warn("Already disposed");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Represents the {@link #state} of the {@link ConfigurationSavingObserver} which is already observing the specified
     * {@link HeatingModel} and persists the configurations on the specified {@link #resource}.
     */
    private static final class Observing implements State, Runnable {

        /**
         * The resource to which the {@link ConfigurationSavingObserver} persists the {@link HeatingModel configurations}.
         */
        @Nonnull
        private final HeatingModelConfigurationResource resource;

        /**
         * The {@link HeatingModelConfigurationExtractor creates configurations from the {@link #model}}.
         */
        @Nonnull
        private final HeatingModelConfigurationFactory configurationExtractor;

        /**
         * The {@link HeatingModelObserver observing {@link #model}} to persist on any model updates.
         */
        @Nonnull
        private final ModelConfigurationObserver configurationObserver;

        /**
         * The heating model that is transformed into a {@link HeatingModelConfiguration}.
         */
        @Nonnull
        private final HeatingModel model;

        /**
         * The observer attaches to the model and all its current rooms inside the constructor, so
         * saving starts as soon as this state exists.
         */
        private Observing(
                @Nonnull HeatingModel heatingModel,
                @Nonnull HeatingModelConfigurationResource configurationResource) {
            this.model = heatingModel;
            this.resource = configurationResource;
            this.configurationExtractor = new HeatingModelConfigurationExtractor(heatingModel);
            this.configurationObserver = new ModelConfigurationObserver(this);
            // The boolean result is ignored; if the model already knew this observer, its rooms
            // are not attached either.
            this.configurationObserver.startObserving(heatingModel);
        }

        /**
         * Runs once for every model or room event, so each change rewrites the whole
         * configuration.
         */
        @Override
        public void run() {
            LOGGER.trace("Heating model updated, extracting configuration");
            final HeatingModelConfiguration configuration = this.configurationExtractor.create();

            try {
                this.resource.save(configuration);
                LOGGER.debug("Saved heating model configuration to resource '{}'", this.resource);
            } catch (IOException e) {
                LOGGER.warn(
                        "Failed to save heating model configuration '{}' into resource '{}' due to error: '{}'",
                        configuration,
                        this.resource,
                        e.getMessage());
            }
        }

        @Override
        public void dispose(@Nonnull ConfigurationSavingObserver context) {
            // The state is switched to Disposed before detaching, so a later dispose call only
            // logs a warning.
            context.setState(Disposed.INSTANCE);
            this.configurationObserver.stopObserving(this.model);
        }

        @Override
        public String toString() {
            return String.format("%s[resource='%s']", getClass().getSimpleName(), resource);
        }
    }

    /**
     * The {@link HeatingModelObserver} that detects any major changes to the model's structure or fields that can be modeled by configurations.
     */
    private static final class ModelConfigurationObserver implements HeatingModelObserver, RoomObserver {

        /**
         * Invoked whenever any update to the model occurs.
         */
        @Nonnull
        private final Runnable updateCallback;

        private ModelConfigurationObserver(@Nonnull Runnable onUpdateCallback) {
            this.updateCallback = onUpdateCallback;
        }

        /**
         * The model has already added the room before this call, so the saved configuration
         * includes it; the room is attached afterwards to receive its interval and temperature
         * events.
         */
        @Override
        public void onRoomAdded(@Nonnull Room room) {
            this.updateCallback.run();
            room.attach(this);
        }

        /**
         * The configuration is saved first and the room is then detached so it no longer triggers
         * saves.
         */
        @Override
        public void onRoomRemoved(@Nonnull Room room) {
            this.updateCallback.run();
            room.detach(this);
        }

        @Override
        public void onIntervalAdded(@Nonnull Interval newInterval) {
            this.updateCallback.run();
        }

        @Override
        public void onIntervalRemoved(@Nonnull Interval removedInterval) {
            this.updateCallback.run();
        }

        @Override
        public void onComfortTemperatureChanged(double newValue) {
            this.updateCallback.run();
        }

        @Override
        public void onHeatingModeChanged(@Nonnull HeatingMode newMode) {
            this.updateCallback.run();
        }

        @Override
        public String toString() {
            return String.format("%s[updateCallback='%s']", getClass().getSimpleName(), updateCallback);
        }

        /**
         * Rooms are attached only when attaching to the model succeeds; existing rooms must be
         * covered here because onRoomAdded fires only for rooms added later.
         */
        private boolean startObserving(@Nonnull HeatingModel modelToObserve) {
            if (!modelToObserve.attach(this)) {
                return false;
            }

            modelToObserve.getRooms().forEach(room -> room.attach(this));
            return true;
        }

        /**
         * Rooms are detached only when this observer was attached to the model; rooms removed
         * earlier were already detached in onRoomRemoved.
         */
        private boolean stopObserving(@Nonnull HeatingModel modelToObserve) {
            if (!modelToObserve.detach(this)) {
                return false;
            }
            modelToObserve.getRooms().forEach(room -> room.detach(this));
            return true;
        }
    }


    /**
     * The logger for this class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationSavingObserver.class);

    /**
     * The current {@link State} of the instance.
     */
    @Nonnull
    private State state;

    ConfigurationSavingObserver(
            @Nonnull HeatingModel heatingModel,
            @Nonnull HeatingModelConfigurationResource configurationResource) {
        Objects.requireNonNull(heatingModel, "'heatingModel' must not be null");
        Objects.requireNonNull(configurationResource, "'configurationResource' must not be null");

        this.state = new Observing(heatingModel, configurationResource);
    }

    @Override
    public final String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), this.state);
    }

    /**
     * Disposes the {@link ConfigurationSavingObserver}.
     */
    final synchronized void dispose() {
        this.state.dispose(this);
    }

    /**
     * Sets the state of the {@link ConfigurationSavingObserver}.
     *
     * @param newState The new state for which the observer must switch.
     */
    private void setState(@Nonnull State newState) {
        this.state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }
}
