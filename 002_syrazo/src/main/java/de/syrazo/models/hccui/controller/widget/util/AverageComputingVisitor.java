/*
 * Averages one numeric field over a set of device elements, plain and unweighted. computeAverage
 * creates a single visitor, hands it to every device that reports the field, and then reads the
 * result. The visitor adds up and counts only the values whose identifier matches its own. The
 * result is empty when no matching value was visited.
 */
package de.syrazo.models.hccui.controller.widget.util;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.Objects;
import java.util.OptionalDouble;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Computes the average of a field of given device elements.<br>
 * This is <b>not</b> a weighted average, the field of EVERY device is taken into consideration.
 *
 */
public class AverageComputingVisitor implements FieldVisitor {
    // -----------------------------------------------------------------------------------------------------------------
    // ATTRIBUTES
    // -----------------------------------------------------------------------------------------------------------------

    @Nonnull
    private final String fieldIdentifier;
    /**
     * The running total and count carry over across every device the visitor is handed, and
     * nothing resets them, so each computation needs a fresh instance.
     */
    private double sum = 0;
    private int visits = 0;

    // -----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    // -----------------------------------------------------------------------------------------------------------------

    public AverageComputingVisitor(@Nonnull final String pFieldIdentifier) {
        fieldIdentifier = Objects.requireNonNull(pFieldIdentifier, "'pFieldIdentifier' must not be null");
    }

    // -----------------------------------------------------------------------------------------------------------------
    // FIELDVISITOR INTERFACE IMPLEMENTATION
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public final void visit(@Nonnull final String pFieldIdentifier, final double value) {
        // Skip ignored field identifiers
        if (pFieldIdentifier.equals(this.fieldIdentifier)) {
            // Example: values 20.0 and 23.0 give sum 43.0 and visits 2, so the average is 21.5.
            this.sum += value;
            this.visits++;
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // ACCESS METHODS
    // -----------------------------------------------------------------------------------------------------------------

    @Nonnull
    public static OptionalDouble computeAverage(@Nonnull final String identifier, @Nonnull final Set<DeviceElement> deviceElements) {
        Objects.requireNonNull(identifier, "'identifier' must not be null");
        Objects.requireNonNull(deviceElements, "'deviceElements' must not be null");

        // One shared visitor accumulates over all devices, so each matching value weighs equally.
        final AverageComputingVisitor valueVisitor = new AverageComputingVisitor(identifier);
        // Devices lacking the field are filtered out and never see the visitor.
        deviceElements.stream()
                .filter(device -> device.hasField(identifier))
                .forEach(d -> d.accept(valueVisitor));

        return valueVisitor.getComputedAverage();
    }

    @Nonnull
    public final OptionalDouble getComputedAverage() {
        // The zero check avoids dividing by zero, which would yield NaN, and reports an empty
        // result instead.
        return this.visits == 0 ? OptionalDouble.empty() : OptionalDouble.of(this.sum / this.visits);
    }

    @Override
    public final String toString() {
        // Shows the running sum and count, not the average.
        return String.format("%s{fieldIdentifier=%s, sum=%s, visits=%s}", getClass().getSimpleName(), this.fieldIdentifier,
                this.sum, this.visits);
    }
}
