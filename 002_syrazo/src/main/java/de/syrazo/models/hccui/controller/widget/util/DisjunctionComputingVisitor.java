package de.syrazo.models.hccui.controller.widget.util;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.properties.FieldVisitor;

import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Computes the disjunction of a field of given device elements.<br>
 */
public class DisjunctionComputingVisitor implements FieldVisitor {
    // -----------------------------------------------------------------------------------------------------------------
    // ATTRIBUTES
    // -----------------------------------------------------------------------------------------------------------------

    @Nonnull
    private final DeviceWidgetPredicates deviceWidgetPredicates;
    @Nonnull
    private final DeviceElement device;
    /**
     * Starts false, so the OR below only ever turns it true.
     */
    private boolean result;
    /**
     * Relevant field visits; zero means the device gave no answer at all.
     */
    private int visits = 0;

    // -----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    // -----------------------------------------------------------------------------------------------------------------

    public DisjunctionComputingVisitor(@Nonnull final DeviceWidgetPredicates pDeviceWidgetPredicates,
                                       @Nonnull final DeviceElement pDevice) {
        this.deviceWidgetPredicates = Objects.requireNonNull(pDeviceWidgetPredicates, "'pDeviceWidgetPredicates' must not be null");
        this.device = Objects.requireNonNull(pDevice, "'pDevice' must not be null");
    }

    // -----------------------------------------------------------------------------------------------------------------
    // FIELDVISITOR INTERFACE IMPLEMENTATION
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Computes a overall tri state value for a given list of devices.
     *
     * @param deviceWidgetPredicates Predicates used to decide whether devices are in boolean state `true` or `false`
     * @param deviceElements         Devices tested by the predicates
     * @return `true` if at least on device is in `true` state, `false` if all tested devices are in `false` state,
     * empty if no devices were tested.
     */
    @Nonnull
    public static Optional<Boolean> computeValue(@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates,
                                                 @Nonnull final Set<DeviceElement> deviceElements) {
        Objects.requireNonNull(deviceWidgetPredicates, "'deviceWidgetPredicates' must not be null");
        Objects.requireNonNull(deviceElements, "'deviceElements' must not be null");

        // Set once any device gives an answer, to tell "all false" apart from "nothing tested".
        boolean found = false;
        boolean overallResult = false;

        // Each device gets its own visitor because the predicates are evaluated against that
        // single device.
        for (final DeviceElement deviceElem : deviceElements) {
            // Test predicates
            final DisjunctionComputingVisitor valueVisitor = new DisjunctionComputingVisitor(deviceWidgetPredicates, deviceElem);
            deviceElem.accept(valueVisitor);

            // Check result
            final Optional<Boolean> result = valueVisitor.getResult();
            if (result.isPresent()) {
                found = true;
                // Devices with no relevant field leave the overall result untouched.
                overallResult = overallResult || result.get();

                // Abort if a truth was found
                if (overallResult) {
                    // One true device settles the disjunction, so the remaining devices are not
                    // visited.
                    break;
                }
            }
        }

        // Empty for an empty set or when no device had a relevant field; false only when every
        // answering device was false.
        return found ? Optional.of(overallResult) : Optional.empty();
    }

    @Override
    public final void visit(@Nonnull final String pFieldIdentifier, final boolean value) {
        // Skip ignored field identifiers
        if (this.deviceWidgetPredicates.isFieldRelevantForUpdate(pFieldIdentifier)) {
            // The predicate is tested on the whole device, not on the visited value, so every
            // relevant field visit gives the same answer.
            this.result = this.result || this.deviceWidgetPredicates.isTriggered(this.device);
            this.visits++;
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // ACCESS METHODS
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Returns the disjunction result.
     *
     * @return `true`, if the device was triggered on at least one relevant field, empty if no relevant field was visited
     */
    @Nonnull
    public final Optional<Boolean> getResult() {
        // Empty when no relevant field was visited, so callers can tell "untested" apart from
        // false.
        return this.visits == 0 ? Optional.empty() : Optional.of(this.result);
    }

    @Override
    public final String toString() {
        return String.format("%s{deviceWidgetPredicates=%s, result=%s, visits=%s}", getClass().getSimpleName(),
                this.deviceWidgetPredicates, this.result, this.visits);
    }
}
