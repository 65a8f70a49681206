package de.syrazo.utilities.time.series.database.sql;

import java.sql.SQLException;

/**
 * An {@link AutoCloseable} SQL transaction whose closing may throw an {@link SQLException}.
 */
public interface Transaction extends AutoCloseable {

    /**
     * {@inheritDoc}
     */
    @Override
    void close() throws SQLException;

}
