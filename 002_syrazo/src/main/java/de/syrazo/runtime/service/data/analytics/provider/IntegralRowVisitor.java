/*
 * Accumulates the integral of a double value over timestamped rows, treating each value as
 * constant until the next row's timestamp. A row supplies its value through visitDoubleType and
 * its time through visitLongType, onRowVisited closes the row, and any other column type throws
 * UnsupportedOperationException. The behaviour switches between two states. Without a starting
 * point, the first row only becomes the starting point; after that, each row adds the previous
 * value multiplied by the elapsed time. getComputedValue adds the remaining stretch up to a given
 * instant without changing the state, so it can be called more than once.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.utilities.time.series.database.Column;

import java.time.Instant;
import java.util.Objects;
import java.util.OptionalDouble;

import javax.annotation.Nonnull;

class IntegralRowVisitor implements ComputingValueRowVisitor {

  @Nonnull
  private VisitorState state;

  /**
   * Starts without a reference point, so getComputedValue returns empty until a row has been
   * visited.
   */
  IntegralRowVisitor() {
    this.state = new UnInitializedState();
  }

  /**
   * Starts with a known value at a known time, so the first row already adds area from
   * initialTimestamp to its own time.
   */
  IntegralRowVisitor(final double initialValue, final long initialTimestamp) {
    this.state = new InitializedState(initialValue, initialTimestamp);
  }

  private void setState(@Nonnull final VisitorState newState) {
    this.state = newState;
  }

  @Override
  public final void visitBooleanType(@Nonnull final Column column, final boolean value) {
    throw new UnsupportedOperationException("IntegralRowVisitor cannot operate on boolean values.");
  }

  @Override
  public final void visitIntType(@Nonnull final Column column, final int value) {
    throw new UnsupportedOperationException("IntegralRowVisitor cannot operate on integer values.");
  }

  @Override
  public final void visitDoubleType(@Nonnull final Column column, final double value) {
    // The column is ignored, so any double column is taken as the row's value.
    this.state.visitDoubleType(this, column, value);
  }

  @Override
  public final void visitStringType(@Nonnull final Column column, @Nonnull final String value) {
    throw new UnsupportedOperationException("IntegralRowVisitor cannot operate on String values.");
  }

  @Override
  public final void visitLongType(@Nonnull final Column column, final long timestamp) {
    // Any long column is taken as the row's timestamp, which must be in epoch milliseconds because
    // getComputedValue measures against toEpochMilli.
    this.state.visitLongType(this, column, timestamp);
  }

  @Override
  public final void onRowVisited() {
    this.state.onRowVisited(this);
  }

  @Nonnull
  @Override
  public final OptionalDouble getComputedValue(@Nonnull final Instant expandUntil) {
    Objects.requireNonNull(expandUntil, "'expandUntil' must not be null");

    return this.state.getComputedValue(expandUntil);
  }

  @Override
  public final String toString() {
    return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
  }

  private interface VisitorState {

    void visitDoubleType(@Nonnull IntegralRowVisitor context, @Nonnull Column column, double value);

    void visitLongType(@Nonnull IntegralRowVisitor context, @Nonnull Column column, long value);

    void onRowVisited(@Nonnull IntegralRowVisitor context);

    @Nonnull OptionalDouble getComputedValue(@Nonnull Instant expandUntil);
  }

  private static final class UnInitializedState implements VisitorState {

    private long initialTime = 0;
    private double initialValue = 0;

    @Override
    public void visitDoubleType(@Nonnull final IntegralRowVisitor context, @Nonnull final Column column, final double value) {
      this.initialValue = value;
    }

    @Override
    public void visitLongType(@Nonnull final IntegralRowVisitor context, @Nonnull final Column column, final long value) {
      this.initialTime = value;
    }

    @Override
    public void onRowVisited(@Nonnull final IntegralRowVisitor context) {
      // The first row contributes no area; its value and time only become the starting point, and
      // a row lacking one of the two columns leaves that one at its default of 0.
      context.setState(new InitializedState(this.initialValue, this.initialTime));
    }

    @Nonnull
    @Override
    public OptionalDouble getComputedValue(@Nonnull final Instant expandUntil) {
      return OptionalDouble.empty();
    }

    @Override
    public String toString() {
      return String.format("%s{initialTime=%s, initialValue=%s}", this.getClass().getSimpleName(), this.initialTime, this.initialValue);
    }
  }

  private static final class InitializedState implements VisitorState {

    private long lastTime;
    private long currentTime;
    private double lastValue;
    private double currentValue;
    private double integralValue = 0;

    private InitializedState(final double initialValue, final long initialTimestamp) {
      this.currentValue = initialValue;
      this.lastValue = initialValue;
      this.currentTime = initialTimestamp;
      this.lastTime = initialTimestamp;
    }


    @Override
    public void visitDoubleType(@Nonnull final IntegralRowVisitor context, @Nonnull final Column column, final double value) {
      this.currentValue = value;
    }

    @Override
    public void visitLongType(@Nonnull final IntegralRowVisitor context, @Nonnull final Column column, final long value) {
      this.currentTime = value;
    }

    @Override
    public void onRowVisited(@Nonnull final IntegralRowVisitor context) {
      // The span uses the previous value. With a last value of 3.0 at 0 and a row of 5.0 at 1000,
      // 3.0 × 1000 = 3000 is added and 5.0 at 1000 becomes the new reference.
      final long intervalLength = this.currentTime - this.lastTime;
      this.integralValue += this.lastValue * intervalLength;
      this.lastValue = this.currentValue;
      this.lastTime = this.currentTime;
    }

    @Nonnull
    @Override
    public OptionalDouble getComputedValue(@Nonnull final Instant expandUntil) {
      // The remaining stretch is added without being stored: continuing the example, expanding to
      // 2000 gives 3000 + 5.0 × 1000 = 8000.
      return OptionalDouble.of(this.integralValue + this.lastValue * (expandUntil.toEpochMilli() - this.lastTime));
    }

    @Override
    public String toString() {
      return String.format("%s{lastTime=%s, currentTime=%s, lastValue=%s, currentValue=%s, integralValue=%s}", this.getClass().getSimpleName(), this.lastTime, this.currentTime, this.lastValue, this.currentValue, this.integralValue);
    }
  }
}
