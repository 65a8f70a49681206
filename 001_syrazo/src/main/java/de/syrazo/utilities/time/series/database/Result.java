package de.syrazo.utilities.time.series.database;

/**
 * Column getters return one array per column, holding one element per result row.
 */
public interface Result {
    
    /**
     * Reverses the row order of the result.
     */
    public void reverse();

    /**
     * 
     * @param selector
     *            the selector to search for in this result.
     * 
     * @return The value for the current row in the given column.
     */
    public long get(final Selector selector);

    /**
     * These overloads are picked by the static column type, so a LongColumn gives a long array.
     */
    public String[] get(final StringColumn column);

    public int[] get(final IntColumn column);

    public double[] get(final DoubleColumn column);

    public boolean[] get(final BooleanColumn column);

    public long[] get(final LongColumn column);

}
