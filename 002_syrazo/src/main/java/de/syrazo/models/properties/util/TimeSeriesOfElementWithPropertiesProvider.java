package de.syrazo.models.properties.util;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * {@link FieldTimeSeriesProvider} that returns a time series based on the time series provider of the {@link ElementWithProperties}
 * the requested {@link Field} is contained in. This provides a means to assign native {@link FieldTimeSeriesProvider} to
 * {@link Field}s (namely, to the {@link ElementWithProperties} containing them).
 * <p>
 * If the requested {@link Field} is not contained in an {@link ElementWithProperties}, an {@link IllegalStateException} is thrown.
 * <p>
 * This implementation is stateless, unmodifiable, and thread-safe.
 */
public enum TimeSeriesOfElementWithPropertiesProvider implements FieldTimeSeriesProvider {

	/**
	 * The unique instance of {@link TimeSeriesOfElementWithPropertiesProvider}.
	 */
	INSTANCE;

	@Nonnull
	@Override
	public final TimeSeries.BooleanTimeSeries getBooleanTimeSeries(@Nonnull Field<Boolean, TimeSeries.BooleanTimeSeries> field) {
		Objects.requireNonNull(field, "'field' must not be null");

		ElementWithProperties elementOfField = field.getElement();
		if (elementOfField == null) {
			// A field without an owning element has no provider to delegate to, so this fails with
			// the field's name rather than returning an empty series.
			throw new IllegalStateException(String.format("Field '%s' is not contained in an element", field.getName()));
		}

		// The series comes from the owning element's provider; if that provider is this enum
		// instance, the call would recurse without end.
		return elementOfField.getTimeSeriesProvider().getBooleanTimeSeries(field);
	}

	@Nonnull
	@Override
	public final TimeSeries.DoubleTimeSeries getDoubleTimeSeries(@Nonnull Field<Double, TimeSeries.DoubleTimeSeries> field) {
		Objects.requireNonNull(field, "'field' must not be null");

		ElementWithProperties elementOfField = field.getElement();
		if (elementOfField == null) {
			throw new IllegalStateException(String.format("Field '%s' is not contained in an element", field.getName()));
		}

		// Same delegation as for booleans; the enum holds no state, so concurrent calls share
		// nothing here.
		return elementOfField.getTimeSeriesProvider().getDoubleTimeSeries(field);
	}

	@Nonnull
	@Override
	public final TimeSeries.IntTimeSeries getIntTimeSeries(@Nonnull Field<Integer, TimeSeries.IntTimeSeries> field) {
		Objects.requireNonNull(field, "'field' must not be null");

		ElementWithProperties elementOfField = field.getElement();
		if (elementOfField == null) {
			throw new IllegalStateException(String.format("Field '%s' is not contained in an element", field.getName()));
		}

		// Same delegation as for booleans; any null check on the element's provider rests with the
		// element.
		return elementOfField.getTimeSeriesProvider().getIntTimeSeries(field);
	}

	@Nonnull
	@Override
	public final TimeSeries.StringTimeSeries getStringTimeSeries(@Nonnull Field<String, TimeSeries.StringTimeSeries> field) {
		Objects.requireNonNull(field, "'field' must not be null");

		ElementWithProperties elementOfField = field.getElement();
		if (elementOfField == null) {
			throw new IllegalStateException(String.format("Field '%s' is not contained in an element", field.getName()));
		}

		// Same delegation as for booleans, for string fields.
		return elementOfField.getTimeSeriesProvider().getStringTimeSeries(field);
	}
}
