/*
 * Finds the largest value of one numeric field over a set of device elements. computeMaximum
 * creates a single visitor, passes it to every device that reports the field, and then reads the
 * result. The visitor considers only the values whose identifier matches its own. The result is
 * empty when no matching value was visited.
 */
package de.syrazo.models.hccui.controller.widget.util;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.properties.FieldVisitor;

import java.util.Objects;
import java.util.OptionalDouble;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Computes the maximum value of a field of given device elements.<br>
 *
 */
public class MaximumComputingVisitor implements FieldVisitor {
    // -----------------------------------------------------------------------------------------------------------------
    // ATTRIBUTES
    // -----------------------------------------------------------------------------------------------------------------

    @Nonnull
    private final String fieldIdentifier;
    /**
     * The initial 0 is only a placeholder and never becomes the result, because the first matching
     * visit overwrites it.
     */
    private double max = 0;
    private int visits = 0;

    // -----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    // -----------------------------------------------------------------------------------------------------------------
    public MaximumComputingVisitor(@Nonnull final String pFieldIdentifier) {
        fieldIdentifier = Objects.requireNonNull(pFieldIdentifier, "'pFieldIdentifier' must not be null");
    }

    // -----------------------------------------------------------------------------------------------------------------
    // FIELDVISITOR INTERFACE IMPLEMENTATION
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public final void visit(@Nonnull final String pFieldIdentifier, final double value) {
        // Skip ignored field identifiers
        if (pFieldIdentifier.equals(this.fieldIdentifier)) {
            // The visits check makes the first value win even if it is below zero: for -5 then -3,
            // max becomes -5 and then -3 instead of staying at 0.
            if (this.visits == 0 || this.max < value) {
                this.max = value;
            }
            // Counted on every match, so later visits compare against the stored maximum.
            visits++;
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // ACCESS METHODS
    // -----------------------------------------------------------------------------------------------------------------

    @Nonnull
    public static OptionalDouble computeMaximum(@Nonnull final String identifier, @Nonnull final Set<DeviceElement> deviceElements) {
        Objects.requireNonNull(identifier, "'identifier' must not be null");
        Objects.requireNonNull(deviceElements, "'deviceElements' must not be null");

        final MaximumComputingVisitor valueVisitor = new MaximumComputingVisitor(identifier);
        // Only devices that report the field receive the visitor.
        deviceElements.stream()
                .filter(device -> device.hasField(identifier))
                .forEach(d -> d.accept(valueVisitor));

        return valueVisitor.getComputedMaximum();
    }

    @Nonnull
    public final OptionalDouble getComputedMaximum() {
        // Empty when nothing matched, so the placeholder 0 is never returned.
        return this.visits == 0 ? OptionalDouble.empty() : OptionalDouble.of(this.max);
    }

    @Override
    public final String toString() {
        // The value printed after the label sum is the current maximum.
        return String.format("%s{fieldIdentifier=%s, sum=%s, visits=%s}", getClass().getSimpleName(), this.fieldIdentifier,
                this.max, this.visits);
    }
}
