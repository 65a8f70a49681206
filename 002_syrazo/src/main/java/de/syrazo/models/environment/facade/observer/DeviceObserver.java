package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.DeviceElement;

import javax.annotation.Nonnull;

/**
 * An observer receiving information about changed field values.
 */
public interface DeviceObserver {

    /** Signals that the device has controllable properties. */
    default void onControllableProperties() {
        // no-op
    }

    /**
     * Signals that a field had its value set.
     *
     * @param device
     *            the device
     * @param fieldIdentifier
     *            the name of the field, must not be {@code null}.
     * @param value
     *            the value set.
     */
    default void onNewValue(@Nonnull DeviceElement device, @Nonnull String fieldIdentifier, boolean value) {
        // no-op
    }

    /**
     * Signals that a field had its value set.
     *
     * @param device
     *            the device
     * @param fieldIdentifier
     *            the name of the field, must not be {@code null}.
     * @param value
     *            the value set.
     */
    default void onNewValue(@Nonnull DeviceElement device, @Nonnull String fieldIdentifier, double value) {
        // no-op
    }

    /**
     * Signals that a field had its value set.
     *
     * @param device
     *            the device
     * @param fieldIdentifier
     *            the name of the field, must not be {@code null}.
     * @param value
     *            the value set.
     */
    default void onNewValue(@Nonnull DeviceElement device, @Nonnull String fieldIdentifier, int value) {
        // no-op
    }

    /**
     * Signals that a field had its value set.
     *
     * @param device
     *            the device
     * @param fieldIdentifier
     *            the name of the field, must not be {@code null}.
     * @param value
     *            the value set.
     */
    default void onNewValue(@Nonnull DeviceElement device, @Nonnull String fieldIdentifier, @Nonnull String value) {
        // no-op
    }

    /** Signals that the device has no controllable properties. */
    default void onNoControllableProperties() {
        // no-op
    }

    /**
     * Signals that the device has been renamed.
     *
     * @param device
     *            underlying model
     * @param newName
     *            the new name.
     */
    default void onRenamed(@Nonnull DeviceElement device, @Nonnull String newName) {
        // no-op
    }

    /**
     * Signals that the device's symbol URI has been changed.
     *
     * @param newSymbolURI
     *            the new value, must not be {@code null}
     */
    default void onSymbolChanged(@Nonnull String newSymbolURI) {
        // no-op
    }

}
