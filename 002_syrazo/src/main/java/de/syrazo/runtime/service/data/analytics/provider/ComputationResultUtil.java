package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.api.analytics.ComputationResult;
import de.syrazo.api.analytics.request.ImmutableEntry;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.ModelElement;
import de.syrazo.runtime.service.data.analytics.access.ArrayListComputationResult;
import de.syrazo.runtime.service.data.analytics.access.TypedDataProviderConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Helping functions for handling {@link ComputationResult} entries.
 */
final class ComputationResultUtil {

    /**
     * Element with computation value.
     */
    interface ElementValue<T extends Number> {

        /**
         * Converts the element value to an appropriate {@link de.syrazo.api.analytics.ComputationResult.Entry}
         * instance. Note that the identifier of the returned entry may not be {@code null} or empty.
         *
         * @return The element value. Never {@code null}.
         * May not have a {@code null} or empty identifier.
         */
        @Nonnull
        ComputationResult.Entry toEntry();

        /**
         * Computes a new value by adding the supplied summand to the current value.
         *
         * @param other The summand. Must not be {@code null}.
         * @return The sum. Never {@code null}.
         */
        @Nonnull
        T plus(@Nonnull T other);

        /**
         * Obtains the current value.
         *
         * @return The value. Never {@code null}.
         */
        @Nonnull
        T getValue();
    }

    /**
     * An element with a computed {@code Long} value.
     */
    static final class LongElementValue implements ElementValue<Long> {

        /**
         * The associated element.
         */
        @Nonnull
        private final ModelElement element;

        /**
         * The value of the element.
         */
        @Nonnull
        private final Long value;

        /**
         * Initializes this instance with the supplied values.
         *
         * @param modelElement The associated element. Must not be {@code null}.
         * @param elementValue The value of the supplied element. Must not be {@code null}.
         */
        LongElementValue(@Nonnull final ModelElement modelElement, @Nonnull final Long elementValue) {

            super();
            // Unlike DoubleElementValue, neither argument is null-checked here.
            this.element = modelElement;
            this.value = elementValue;
        }

        /**
         * {@inheritDoc}
         */
        @Nonnull
        @Override
        public ComputationResult.Entry toEntry() {

            return new ImmutableEntry(this.element.getName(), this.value);
        }

        /**
         * {@inheritDoc}
         */
        @Nonnull
        @Override
        public Long plus(@Nonnull final Long other) {

            // Long addition wraps silently on overflow.
            return this.value + other;
        }

        /**
         * {@inheritDoc}
         */
        @Nonnull
        @Override
        public Long getValue() {

            return this.value;
        }
    }

    /**
     * An element with a computed {@code Double} value.
     */
    static final class DoubleElementValue implements ElementValue<Double> {

        /**
         * The associated element.
         */
        @Nonnull
        private final ModelElement element;

        /**
         * The value of the element.
         */
        @Nonnull
        private final Double value;

        /**
         * Initializes this instance with the supplied values.
         *
         * @param modelElement The associated element. Must not be {@code null}.
         * @param elementValue The value of the supplied element. Must not be {@code null}.
         */
        DoubleElementValue(@Nonnull final ModelElement modelElement, @Nonnull final Double elementValue) {

            super();
            this.element = Objects.requireNonNull(modelElement, "'modelElement' must not be null");
            this.value = Objects.requireNonNull(elementValue, "'elementValue' must not be null");
        }

        /**
         * {@inheritDoc}
         */
        @Nonnull
        @Override
        public ComputationResult.Entry toEntry() {

            return new ImmutableEntry(this.element.getName(), this.value);
        }

        /**
         * {@inheritDoc}
         */
        @Nonnull
        @Override
        public Double plus(@Nonnull final Double other) {

            return this.value + other;
        }

        /**
         * {@inheritDoc}
         */
        @Nonnull
        @Override
        public Double getValue() {

            return this.value;
        }
    }

    /**
     * Identifier used for representing "other" items in a {@link de.syrazo.api.analytics.ComputationResult}.
     */
    @Nonnull
    private static final String OTHER = "Other";

    /**
     * Prevent creation of instances of this type.
     */
    private ComputationResultUtil() {

        throw new UnsupportedOperationException("utility class");
    }

    /**
     * Sorts a collection of element value items using the supplied comparator.
     * Also limits the result size to the supplied argument, summarizing subsequent items of the sorted list in an
     * item named {@value OTHER}.
     *
     * @param <T> The type of the supplied elementValues.
     * @param limit The maximum size of the resulting list of entries.
     * @param resultValues Set to sort and limit. Must not be {@code null}.
     * @param comparator Comparator for the supplied values.
     * @return The sorted and limited list of entries represented by a {@link ComputationResult}.
     */
    @Nonnull
    static <T extends Number> ComputationResult sortAndLimit(
        final int limit,
        @Nonnull final Collection<ElementValue<T>> resultValues,
        @Nonnull final Comparator<ComputationResultUtil.ElementValue<T>> comparator) {

        Objects.requireNonNull(resultValues, "'resultValues' must not be null");

        final List<ElementValue<T>> values = new ArrayList<>(resultValues);
        values.sort(comparator);

        return new ArrayListComputationResult(limitSetSize(values, limit));
    }

    /**
     * Limits the size of the supplied set of entries, creating a catch-all running sum of values
     * as the last item of the resulting list.
     *
     * @param <T> The type of the supplied values.
     * @param values Values to use. Must be non-{@code null} and sorted.
     * @param maxItems Maximum number of entries in the resulting list.
     * @return The limited list of entries. Never {@code null}.
     */
    @Nonnull
    private static <T extends Number> List<ComputationResult.Entry> limitSetSize(
        @Nonnull final Collection<ElementValue<T>> values,
        final int maxItems) {

        // When nothing exceeds the limit, every value is kept and no "Other" entry is added.
        if (values.size() <= maxItems) {

            return values.stream()
                .map(ElementValue::toEntry)
                .collect(Collectors.toList());
        }

        final Iterator<ElementValue<T>> iterator = values.iterator();

        final List<ComputationResult.Entry> result = new ArrayList<>(maxItems);
        // Pre-increment stops the loop after maxItems - 1 entries, which leaves the last slot for
        // the "Other" sum. Example: maxItems 3 keeps 2 entries plus "Other". With maxItems 1, ++i
        // reaches 1 at once, so only "Other" is returned. With maxItems 0 or less, i never equals
        // maxItems and every entry is kept with no "Other".
        int i = 0;

        while (iterator.hasNext() && ++i != maxItems) {

            final ElementValue<T> next = iterator.next();
            Objects.requireNonNull(next, "Iterator returned null: 'next' must not be null");
            result.add(next.toEntry());
        }

        T valueSum = null;

        while (iterator.hasNext()) {

            final ElementValue<T> next = iterator.next();
            Objects.requireNonNull(next, "Iterator returned null: 'next' must not be null");

            // The first overflow value seeds the sum, so no zero of the generic type T is needed.
            if (valueSum != null) {

                valueSum = next.plus(valueSum);
                continue;
            }

            valueSum = next.getValue();
        }

        // A null sum means no values were left after the kept items.
        if (valueSum == null) {

            return result;
        }

        // The "Other" identifier can collide with an element that is really named "Other".
        result.add(new ImmutableEntry(OTHER, valueSum));
        return result;
    }

    /**
     * Obtains the configured name of the supplied property configuration of the given device if known. In case the
     * configured property is not present for the given device, the configured alternative properties will be checked.
     * The fitting configuration is available as the resulting {@link de.syrazo.models.environment.facade.elements.FieldElement}
     * from the device.
     *
     * @param device The device for which the property should have an associated {@link de.syrazo.models.environment.facade.elements.FieldElement}.
     *               Must not be {@code null}.
     * @param configuration The configuration of the searched property. Must not be {@code null}.
     * @return The configured name of the property or an empty {@link Optional} if there is no property with the
     * given name that is a direct property of the given device.
     */
    @Nonnull
    static Optional<String> resolveProperty(
        @Nonnull final DeviceElement device,
        @Nonnull final TypedDataProviderConfiguration.PropertyConfiguration configuration) {

        Objects.requireNonNull(device, "'device' must not be null");
        Objects.requireNonNull(configuration, "'configuration' must not be null");

        final String property = configuration.getIdentifier();

        // The primary identifier takes precedence, then alternatives are tried in chain order and
        // the first one the device has wins.
        if (device.hasField(property)) {

            return Optional.of(property);
        }

        // The alternative chain is followed until an empty Optional; a cyclic chain would never
        // end.
        for (Optional<TypedDataProviderConfiguration.PropertyConfiguration> alternatePropertyOptional = configuration.getAlternative();
             alternatePropertyOptional.isPresent();
             alternatePropertyOptional = alternatePropertyOptional.get().getAlternative()) {

            final String alternativePropertyIdentifier = alternatePropertyOptional.get().getIdentifier();

            if (device.hasField(alternativePropertyIdentifier)) {

                return Optional.of(alternativePropertyIdentifier);
            }
        }

        return Optional.empty();
    }

    /**
     * Resolves a {@code Boolean} function applicable for this provider. The processed function in 
     * the result of this method needs to be searched for the property and alternative properties 
     * from {@link TypedDataProviderConfiguration.PropertyConfiguration} of the provided {@link TypedDataProviderConfiguration}. 
     * Otherwise a identity function applied to a boolean evaluated by the current device returns 
     * false though it is true and other way around.
     * 
     * @param device The device for which the property should have an associated {@link de.syrazo.models.environment.facade.elements.FieldElement}.
     * Must not be {@code null}.
     * @param configuration The configuration of the searched property. Must not be {@code null}.
     * @return The function applied over the current property to meet the required value in a criteria.
     * The function does not process the property value if some of the accepted properties does not exists 
     * or these has the correct expected value
     */
    @Nonnull
    static Function<Boolean, Boolean> resolveBooleanValueFunction(
        @Nonnull final DeviceElement device,
        @Nonnull final TypedDataProviderConfiguration.PropertyConfiguration configuration) {

        Objects.requireNonNull(device, "'device' must not be null");
        Objects.requireNonNull(configuration, "'configuration' must not be null");

        final String property = configuration.getIdentifier();

        if (device.hasField(property)) {

            return createValueFunction(configuration.getValue());
        }

        for (Optional<TypedDataProviderConfiguration.PropertyConfiguration> alternatePropertyOptional = configuration.getAlternative();
             alternatePropertyOptional.isPresent();
             alternatePropertyOptional = alternatePropertyOptional.get().getAlternative()) {

            final TypedDataProviderConfiguration.PropertyConfiguration alternativeConfiguration = alternatePropertyOptional.get();
            final String alternativePropertyIdentifier = alternativeConfiguration.getIdentifier();

            if (device.hasField(alternativePropertyIdentifier)) {

                return createValueFunction(alternativeConfiguration.getValue());
            }
        }

        // If no configured property exists on the device, values pass through unchanged.
        return Function.identity();
    }

    /**
     * Creates a boolean function based on Identity and negation which expect as value the result 
     * of the device's property value. 
     * 
     * @param desiredValue The desired value for the device property.
     * @return A function evaluating if the property value meet the desired value. 
     * The defined function returns as value the same value given by the property field, otherwise
     * returns its negation
     */
    @Nonnull
    private static Function<Boolean, Boolean> createValueFunction(@Nonnull final String desiredValue) {

        // Only "true" in any letter case keeps the value as it is; every other desired value,
        // including "false" or an unknown string, negates it. The negating function throws on a
        // null input because of unboxing.
        return desiredValue.equalsIgnoreCase(Boolean.TRUE.toString()) ? value -> value 
            : value -> !value;
    }

    /**
     * Obtains the full set of possible values for the configured property, including its alternatives, represented
     * by the supplied configuration.
     *
     * @param configuration The configuration of the searched property. Must not be {@code null}.
     * @return All possible values of the supplied configuration. Never {@code null}.
     */
    @Nonnull
    static Set<String> getAcceptedProperties(@Nonnull final TypedDataProviderConfiguration.PropertyConfiguration configuration) {

        Objects.requireNonNull(configuration, "'configuration' must not be null");

        // A set removes duplicates when alternatives repeat an identifier.
        final Set<String> acceptedProperties = new HashSet<>();
        acceptedProperties.add(configuration.getIdentifier());

        for (Optional<TypedDataProviderConfiguration.PropertyConfiguration> alternatePropertyOptional = configuration.getAlternative();
             alternatePropertyOptional.isPresent();
             alternatePropertyOptional = alternatePropertyOptional.get().getAlternative()) {

            final String alternativePropertyIdentifier = alternatePropertyOptional.get().getIdentifier();
            acceptedProperties.add(alternativePropertyIdentifier);
        }

        return acceptedProperties;
    }
}
