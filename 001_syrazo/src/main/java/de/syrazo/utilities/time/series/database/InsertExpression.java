package de.syrazo.utilities.time.series.database;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to crate an insert expression for a table.
 */
public final class InsertExpression {

    private static final Logger LOGGER =
        LoggerFactory.getLogger(InsertExpression.class);

    /**
     * Rows are added only through createRow, in creation order, and are never removed, so running
     * execute twice sends the same rows again.
     */
    private final Collection<Row> rows = new ArrayList<Row>();

    private final Table correspondingTable;

    public InsertExpression(
        final Table table
    ) {
        this.correspondingTable = Validate.notNull(
            table,
            "table must not be null");
    }

    /**
     * Returns the columns of the table in a collection.
     */
    public Collection<Column> getColumns() {
        // Wraps the table's current collection in a read-only view. This is a live view, not a
        // copy.
        return Collections
            .unmodifiableCollection(this.correspondingTable.getColumns());
    }

    /**
     * A new empty row is added before it is filled, so rows left empty are still part of the
     * insert.
     */
    public Row createRow() {
        // The row is given the columns the table has at this moment, so a later change to the
        // table's columns does not change rows that already exist.
        final Row newRow = new ValueStoringRow(this.correspondingTable
                                               .getColumns());
        this.rows.add(newRow);

        LOGGER.trace("Created new row on insert expression '{}'.", this);

        return newRow;
    }

    public Collection<Row> getRows() {
        return Collections.unmodifiableCollection(this.rows);
    }

    /**
     * Executes the insert expression on the table.
     *
     * @throws QueryException
     *             Thrown when a database operation fails or could not be
     *             accomplished.
     */
    public void execute() throws QueryException {
        this.correspondingTable.insert(this);
    }
}
