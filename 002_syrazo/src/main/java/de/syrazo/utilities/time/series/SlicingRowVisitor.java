package de.syrazo.utilities.time.series;

import de.syrazo.utilities.time.series.database.Row;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A row visitor that also groups the visited rows into consecutive slices, so an aggregation can
 * emit one result per slice.
 */
public interface SlicingRowVisitor extends Row.RowVisitor {

  /**
   * Returns whether the currently visited element is within the current slice.
   * @return See above.
   */
  boolean isInSlice();

  /**
   * Moves on to the next slice.
   */
  void nextSlice();

  /**
   * Returns the result of the aggregation on the current slice.
   * @param timestamp A timestamp valid for the slice.
   * @return The aggregated result.
   */
  @Nonnull
  DataEntries.AggregatedEntry createSliceResult(double timestamp);

  /**
   * Returns the results of the remaining slices.
   * @param amount The amount of slices to be collected.
   * @return The slices or an empty list if there are no remaining slices.
   */
  @Nonnull
  List<DataEntries.AggregatedEntry> createRemainingResults(double amount);
}
