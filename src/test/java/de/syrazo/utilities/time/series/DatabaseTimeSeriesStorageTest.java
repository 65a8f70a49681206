/*
 * Runs the same time-series scenarios against DatabaseTimeSeriesStorage, with a fresh file
 * database in a JUnit temporary folder for each test. Parameterized tests run once per constant of
 * SQLDatabase.Dialect. open builds H2 credentials for H2 and SQLite credentials for any other
 * dialect, and keeps the SQLDatabase in a field so close can disconnect it after each test. Each
 * test writes values with add and reads them back by time range, latest value, per-slice
 * aggregate, after a reopen or after a drop.
 */
package de.syrazo.utilities.time.series;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.utilities.time.series.database.AutoConnectingDatabaseConnection;
import de.syrazo.utilities.time.series.database.DatabaseCredentials;
import de.syrazo.utilities.time.series.database.QueryException;
import de.syrazo.utilities.time.series.database.sql.SQLDatabase;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import org.junit.jupiter.api.io.TempDir;

/**
 * The time series store over H2 (SQLTable) and SQLite (SQLiteTable) databases in a temp folder.
 */
class DatabaseTimeSeriesStorageTest {

    @TempDir
    Path folder;

    private SQLDatabase database;

    private TimeSeriesStorage open(final SQLDatabase.Dialect dialect) throws Exception {
        final DatabaseCredentials credentials = dialect == SQLDatabase.Dialect.H2
                ? new DatabaseCredentials("org.h2.Driver", "jdbc:h2:" + this.folder.resolve("series").toAbsolutePath(), "syrazo", "")
                : new DatabaseCredentials("org.sqlite.JDBC", "jdbc:sqlite:" + this.folder.resolve("series.db").toAbsolutePath(), "", "");
        // Kept in the field so close can disconnect it, and so the reopen test can disconnect it
        // before opening a second time.
        this.database = new SQLDatabase(new AutoConnectingDatabaseConnection(credentials), dialect);
        return new DatabaseTimeSeriesStorage(this.database);
    }

    @AfterEach
    void close() {
        // Null when a test failed before open ran.
        if (this.database != null) {
            this.database.disconnect();
        }
    }

    /**
     * Reduces entries to their timestamps, so the assertions compare which rows came back
     * regardless of value type.
     */
    private static List<Long> timestamps(final List<? extends DataEntries.DataEntry> entries) {
        return entries.stream().map(DataEntries.DataEntry::getTimestamp).collect(Collectors.toList());
    }

    @ParameterizedTest
    @EnumSource(SQLDatabase.Dialect.class)
    void valueWrittenIsReadBackByTimeRangeQuery(final SQLDatabase.Dialect dialect) throws Exception {
        final TimeSeries.DoubleTimeSeries series = open(dialect).getOrCreateDoubleSeries("temperature");
        series.add(1000L, 20.5);
        series.add(2000L, 21.0);
        series.add(3000L, 21.5);

        // Of 1000, 2000 and 3000, only 2000 and 3000 come back, so the lower bound leaves out 1000
        // and the upper bound 3000 is included.
        final List<DataEntries.DoubleEntry> between = series.getHistoryBetween(1500L, 3000L);

        assertEquals(List.of(2000L, 3000L), timestamps(between));
        assertEquals(21.0, between.get(0).getValue());
        assertEquals(21.5, between.get(1).getValue());
        // getSize counts all three rows, not just those in the queried range.
        assertEquals(3, series.getSize());
    }

    @ParameterizedTest
    @EnumSource(SQLDatabase.Dialect.class)
    void latestValueAtTimestampAndRemovalOfOldValues(final SQLDatabase.Dialect dialect) throws Exception {
        final TimeSeries.StringTimeSeries series = open(dialect).getOrCreateStringSeries("status", 16);
        series.add(1000L, "on");
        series.add(2000L, "off");

        // The latest value at or before the timestamp: 1999 gives "on" from 1000, 5000 gives "off"
        // from 2000, and 999 lies before the first row, so nothing is found.
        assertEquals("on", series.getValueAt(1999L).orElseThrow());
        assertEquals("off", series.getValueAt(5000L).orElseThrow());
        assertFalse(series.getValueAt(999L).isPresent());

        series.removeValuesBefore(2000L);
        // The row at exactly 2000 survives, so removeValuesBefore deletes only strictly older
        // rows.
        assertEquals(List.of(2000L), timestamps(series.getHistorySince(0L)));
    }

    @ParameterizedTest
    @EnumSource(SQLDatabase.Dialect.class)
    void valuesAreAggregatedPerSlice(final SQLDatabase.Dialect dialect) throws Exception {
        final TimeSeries.IntTimeSeries series = open(dialect).getOrCreateIntSeries("power");
        // two values in the first second, one in the second
        series.add(0L, 2);
        series.add(500L, 4);
        series.add(1200L, 10);

        // One-second slices: 0–999 holds 2 and 4, giving an average of 3.0; 1000–1999 holds 10,
        // giving 10.0.
        final List<DataEntries.AggregatedEntry> averages = series.getHistoryBetween(0L, 1999L, TimeInterval.SECOND, Function.AVERAGE);

        assertEquals(2, averages.size());
        assertEquals(3.0, averages.get(0).getAggregatedValue());
        assertEquals(10.0, averages.get(1).getAggregatedValue());
    }

    @Test
    void seriesOpenedAgainOnH2AsTheNextStartWouldKeepsItsRows() throws Exception {
        // each start's first table takes the key flag of the shared timestamp column
        TableBasedSeries.getTimestampColumn().setPrimaryKey();
        open(SQLDatabase.Dialect.H2).getOrCreateStringSeries("status", 16).add(1000L, "on");
        // Disconnecting and opening again over the same files imitates a restart that must find
        // the existing table.
        this.database.disconnect();

        // Repeated before the second open, as the next start would do.
        TableBasedSeries.getTimestampColumn().setPrimaryKey();
        final TimeSeries.StringTimeSeries reopened = open(SQLDatabase.Dialect.H2).getOrCreateStringSeries("status", 16);
        reopened.add(2000L, "off");

        // 1000 was written before the reopen and 2000 after, so both rows live in the same table.
        assertEquals(List.of(1000L, 2000L), timestamps(reopened.getHistorySince(0L)));
    }

    @Test
    void seriesNamedWithAnApostropheIsWrittenAndReadOnSQLite() throws Exception {
        // The apostrophe in the series name must survive both the write and the read on SQLite.
        final TimeSeries.DoubleTimeSeries series = open(SQLDatabase.Dialect.SQLite).getOrCreateDoubleSeries("tom's lamp");
        series.add(1000L, 20.5);

        assertEquals(List.of(1000L), timestamps(series.getHistorySince(0L)));
    }

    @ParameterizedTest
    @EnumSource(SQLDatabase.Dialect.class)
    void queryOnDroppedSeriesFails(final SQLDatabase.Dialect dialect) throws Exception {
        final TimeSeriesStorage storage = open(dialect);
        final TimeSeries.BooleanTimeSeries series = storage.getOrCreateBooleanSeries("window");
        series.add(1000L, true);
        // The series object outlives its dropped table, so a later query on it reaches the
        // database and fails there.
        storage.dropSeries("window");

        assertThrows(QueryException.class, () -> series.getHistorySince(0L));
    }
}
