/*
 * Runs the integral and minimum row visitors over ranges of four stored power readings: 10 at
 * 1000, 30 at 2500, 0 at 4000 and 50 at 6000. Each visitor is run over a range either seeded with
 * getValueAt at the range's start or unseeded. A range holding no rows is also checked. The
 * database is opened before and disconnected after each test, so each test sees only its own four
 * rows.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.syrazo.utilities.time.series.DatabaseTimeSeriesStorage;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.AutoConnectingDatabaseConnection;
import de.syrazo.utilities.time.series.database.DatabaseCredentials;
import de.syrazo.utilities.time.series.database.sql.SQLDatabase;

import java.nio.file.Path;
import java.time.Instant;
import java.util.OptionalDouble;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The computations that the integral and minimum data providers run over a time range of a device's stored values (a power
 * usage series in the H2 time series store), seeded with the value in force at the range's start as the providers do.
 */
class StoredValueComputationTest {

    /**
     * JUnit gives each test a fresh directory, so the file database built in it starts empty.
     */
    @TempDir
    Path folder;

    private SQLDatabase database;
    private TimeSeries.DoubleTimeSeries power;

    @BeforeEach
    void storeValues() throws Exception {
        // A file-based H2 database under the temporary folder, so the series survive only for the
        // one test.
        database = new SQLDatabase(new AutoConnectingDatabaseConnection(
                new DatabaseCredentials("org.h2.Driver", "jdbc:h2:" + folder.resolve("series").toAbsolutePath(), "syrazo", "")), SQLDatabase.Dialect.H2);
        power = new DatabaseTimeSeriesStorage(database).getOrCreateDoubleSeries("powerUsage");
        power.add(1000L, 10.0);
        power.add(2500L, 30.0);
        power.add(4000L, 0.0);
        power.add(6000L, 50.0);
    }

    @AfterEach
    void close() {
        database.disconnect();
    }

    @Test
    void integralOfARangeCountsTheValueInForceAtItsStartUntilItsEnd() throws Exception {
        // the value in force at 2000 is the 10 stored at 1000
        final double seed = power.getValueAt(2000L).orElseThrow();
        // The seed counts from the range start 2000 until the first row at 2500, adding 10 × 500 =
        // 5000. The row at 2500 adds 30 × 1500 = 45000, and the row at 4000 adds 0 up to 5000, for
        // 50000 in total.
        final ComputingValueRowVisitor integral = new IntegralRowVisitor(seed, 2000L);
        power.accept(2000L, 5000L, integral);
        // 10 for 500 ms, 30 for 1500 ms, 0 for the last 1000 ms
        assertEquals(OptionalDouble.of(10 * 500 + 30 * 1500), integral.getComputedValue(Instant.ofEpochMilli(5000L)));

        // Without a seed the integral starts at the first row at 2500, giving only 30 × 1500 =
        // 45000.
        final ComputingValueRowVisitor unseeded = new IntegralRowVisitor();
        power.accept(2000L, 5000L, unseeded);
        assertEquals(OptionalDouble.of(30 * 1500), unseeded.getComputedValue(Instant.ofEpochMilli(5000L)));
        final ComputingValueRowVisitor empty = new IntegralRowVisitor();
        // No row lies between 7000 and 9000 and there is no seed, so the result is empty rather
        // than 0, although 50 is in force there.
        power.accept(7000L, 9000L, empty);
        assertFalse(empty.getComputedValue(Instant.ofEpochMilli(9000L)).isPresent());
    }

    @Test
    void minimumOfARangeCountsTheValueInForceAtItsStart() throws Exception {
        // The seed is 10, and the range 2000 to 3500 holds only the 30 at 2500, so the minimum 10
        // comes from the seed alone.
        final ValueComputingRowVisitor min = new MinRowVisitor(power.getValueAt(2000L).orElseThrow());
        power.accept(2000L, 3500L, min);
        assertEquals(OptionalDouble.of(10.0), min.getComputedValue());

        final ValueComputingRowVisitor unseeded = new MinRowVisitor();
        // Unseeded, the range 2000 to 5000 sees the rows 30 and 0, so the minimum is 0.
        power.accept(2000L, 5000L, unseeded);
        assertEquals(OptionalDouble.of(0.0), unseeded.getComputedValue());
        final ValueComputingRowVisitor none = new MinRowVisitor();
        power.accept(7000L, 9000L, none);
        assertFalse(none.getComputedValue().isPresent());
    }
}
