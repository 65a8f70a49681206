package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.api.analytics.ComputationRequest;
import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.Row;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Function;

import javax.annotation.Nonnull;

/** A {@link Row.RowVisitor} implementation that processes all rows of a query an creates an instant/value map, where instants are located at resolution
 * splits, i.e. the values present for each instant is the activity presence for the interval starting from this instant.
 *
 * The {@link Row.RowVisitor} exposes its computed map through its {@link #getActivityMap()} method. */
class ResolutionActivityRowVisitor implements Row.RowVisitor {
    
    /** The current value of the visited row. */
    private boolean currentValue;
    /** The time stamp of <code>currentValue</code>. */
    private long currentValueTime;
    /** The resolution instant/value map.*/
    @Nonnull
    private final SortedMap<Instant, Boolean> activityMap;
    /** The function to convert the {@link Row} values into activated/deactivated values. */
    @Nonnull
    private final Function<Boolean, Boolean> valueConverter;
    /** The value of the previous row, initially {@code false}. */
    private boolean lastValue = false;
    /** The time stamp of <code>lastValue</code>. */
    private long lastValueTime;
    
    /** Creates a new row visitor processing a query result.
     *
     * @param intervalStartValue
     *            the interval start value.
     * @param request
     *            the computation request responsible for this {@link Row.RowVisitor}
     * @param valueConverter
     *            the converter to derive the activation status from row values
     */
    ResolutionActivityRowVisitor(final boolean intervalStartValue, @Nonnull final ComputationRequest request,
                                 @Nonnull final Function<Boolean, Boolean> valueConverter) {
        // The map must be sorted because headMap and tailMap views are used to address slot
        // ranges.
        this.activityMap = new TreeMap<>();
        
        Objects.requireNonNull(request, "'request' must not be null");
        Objects.requireNonNull(valueConverter, "'valueConverter' must not be null");
        this.valueConverter = valueConverter;
        
        this.currentValueTime = request.getStart().toEpochMilli();
        
        // The slot length is truncated to whole nanoseconds, and a resolution of 0 throws
        // ArithmeticException.
        final Duration resolutionDuration = Duration.between(request.getStart(), request.getEnd())
                .dividedBy(request.getResolution());
        
        // Add initial instants to the activity map
        Instant start = request.getStart();
        // Only slots that end at or before the request end get a key. With a truncated slot
        // length, the trailing remainder gets no slot.
        while (!start.plus(resolutionDuration).isAfter(request.getEnd())) {
            this.activityMap.put(start, false);
            start = start.plus(resolutionDuration);
        }
        
        final boolean convertedIntervalStartValue = this.valueConverter.apply(intervalStartValue);
        
        // If we have last value status on, make sure the first instant of the map contains an active status.
        if (convertedIntervalStartValue) {
            // firstKey throws NoSuchElementException if no slot fits, for example when the
            // resolution duration is zero. A zero duration would in fact make the loop above never
            // end.
            this.activityMap.put(this.activityMap.firstKey(), true);
        }
        
        // lastValueTime stays 0 here. The first active row therefore marks every slot from the
        // epoch up to that row.
        this.currentValue = convertedIntervalStartValue;
        this.lastValue = convertedIntervalStartValue;
    }
    
    /** {@inheritDoc}. Sets the property {@link #currentValue} to the converted current value. See {@link #ResolutionActivityRowVisitor}. */
    @Override
    public final void visitBooleanType(@Nonnull final Column column, final boolean value) {
        this.currentValue = this.valueConverter.apply(value);
    }
    
    /** {@inheritDoc}
     *
     * @throws UnsupportedOperationException
     *             always, since this visitor only can operate on boolean values. Int values are not supported. */
    @Override
    public final void visitIntType(@Nonnull final Column column, final int value) {
        throw new UnsupportedOperationException("ResolutionActivityRowVisitor is unable to process int values.");
    }
    
    /** {@inheritDoc}
     *
     * @throws UnsupportedOperationException
     *             always, since this visitor only can operate on boolean values. Double values are not supported. */
    @Override
    public final void visitDoubleType(@Nonnull final Column column, final double value) {
        throw new UnsupportedOperationException("ResolutionActivityRowVisitor is unable to process double values.");
    }
    
    /** {@inheritDoc}
     *
     * @throws UnsupportedOperationException
     *             always, since this visitor only can operate on boolean values. String values are not supported. */
    @Override
    public final void visitStringType(@Nonnull final Column column, @Nonnull final String value) {
        throw new UnsupportedOperationException("ResolutionActivityRowVisitor is unable to process String values.");
    }
    
    /** {@inheritDoc}
     *
     * This {@link Row.RowVisitor} processes the timestamp of a {@link Column} named "timestamp". The processed values is stored in the field
     * {@link #currentValueTime}. **/
    @Override
    public final void visitLongType(@Nonnull final Column column, final long value) {
        // Only the column named exactly "timestamp" moves the time. Other long columns are
        // ignored.
        if ("timestamp".equals(column.getName())) {
            this.currentValueTime = value;
        }
    }
    
    /**
     * When the previous value was active, every slot starting in [lastValueTime, currentValueTime)
     * is marked active. The slot containing lastValueTime is marked too, even if it started
     * earlier. Inactive spans leave the slots unchanged, so a slot active at any moment stays
     * true.
     */
    @Override
    public final void onRowVisited() {
        if (this.lastValue) {
            final Instant currentInstant = Instant.ofEpochMilli(this.currentValueTime);
            final SortedMap<Instant, Boolean> headMap = this.activityMap.headMap(currentInstant);
            
            final Instant lastInstant = Instant.ofEpochMilli(this.lastValueTime);
            final SortedMap<Instant, Boolean> intervalMap = headMap.tailMap(lastInstant);
            
            // This writes through the views into activityMap.
            intervalMap.replaceAll((timeStamp, value) -> this.lastValue);
            
            // If lastValueTime falls inside a slot rather than on its start, that enclosing slot
            // is the last key before it.
            if (!intervalMap.containsKey(lastInstant)) {
                final SortedMap<Instant, Boolean> headMapLastInstant = headMap.headMap(lastInstant);
                
                if (!headMapLastInstant.isEmpty()) {
                    headMapLastInstant.put(headMapLastInstant.lastKey(), this.lastValue);
                }
            }
        }
        
        this.lastValue = this.currentValue;
        this.lastValueTime = this.currentValueTime;
    }
    
    /**
     * Works on a copy, so calling it more than once does not fold the open tail into the visitor's
     * own state.
     */
    @Nonnull
    public final SortedMap<Instant, Boolean> getActivityMap() {
        final Instant instant = Instant.ofEpochMilli(this.currentValueTime);
        final SortedMap<Instant, Boolean> returnValue = new TreeMap<>(this.activityMap);
        
        final SortedMap<Instant, Boolean> tailMap = returnValue.tailMap(instant);
        // From the last row onward, the final value holds up to the request end.
        tailMap.replaceAll((k, v) -> this.currentValue);
        
        if (!tailMap.containsKey(instant)) {
            final SortedMap<Instant, Boolean> headMap = returnValue.headMap(instant);
            
            if (this.currentValue && !headMap.isEmpty()) {
                // This marks the slot enclosing the last row's time as true when the final
                // value is active, because the value is on from inside that slot.
                headMap.put(headMap.lastKey(), true);
            }
        }
        
        return returnValue;
    }
    
    @Override
    public final String toString() {
        return String.format("%s{activityMap=%s, currentValue=%s, currentValueTime=%s}", this.getClass().getSimpleName(),
                this.activityMap, this.currentValue, this.currentValueTime);
    }
}
