package de.syrazo.utilities.time.series.database.sql;

import de.syrazo.utilities.time.series.database.Column;
import de.syrazo.utilities.time.series.database.QueryExpressionVisitor;
import de.syrazo.utilities.time.series.database.ResultModifier;
import de.syrazo.utilities.time.series.database.Selector;
import de.syrazo.utilities.time.series.database.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class collecting all {@link Selector} and {@link ResultModifier} for a query.
 */
class SQLSelectionQueryExpressionVisitor implements QueryExpressionVisitor {

	private static final Logger LOGGER = LoggerFactory.getLogger(SQLSelectionQueryExpressionVisitor.class);

	private static final String COUNT_PATTERN = "count(%s) as %s";
	private static final String MIN_PATTERN = "min(%s) as %s";
	private static final String MAX_PATTERN = "max(%s) as %s";
	private static final String ORDER_BY_PATTERN = "ORDER BY %s %s";
	private static final String LIMIT_PATTERN = "LIMIT %s";
	private static final String SELECTION_SEPARATOR = ", ";
	private static final String COLUMN_NAME_ESCAPE_PATTERN = "\"%s\"";

	private final Collection<String> selectors = new ArrayList<>();
	private final Collection<String> resultModifiers = new ArrayList<>();

	private final Table correspondingTable;

	public SQLSelectionQueryExpressionVisitor(Table table) {
		this.correspondingTable = Validate.notNull(table, "table must not be null");
	}

	@Override
	public final void visitSelector(Selector.CountSelector selector) {
		// The column name is quoted but the alias from getName() is inserted unquoted, so e.g.
		// column "value" named cnt yields count("value") as cnt.
		this.selectors.add(String.format(COUNT_PATTERN, escapeColumnName(selector.getColumn().getName()), selector.getName()));

		LOGGER.trace("Count selector '{}' visited.", selector);
	}

	@Override
	public final void visitSelector(Selector.MinSelector selector) {
		this.selectors.add(String.format(MIN_PATTERN, escapeColumnName(selector.getColumn().getName()), selector.getName()));

		LOGGER.trace("MinSelector '{}' visited.", selector);
	}

	@Override
	public final void visitSelector(Selector.MaxSelector selector) {
		this.selectors.add(String.format(MAX_PATTERN, escapeColumnName(selector.getColumn().getName()), selector.getName()));

		LOGGER.trace("MaxSelector '{}' visited.", selector);
	}

	@Override
	public final void visitResultModifier(ResultModifier.OrderByModifier modifier) {
		// The order value is inserted through its string form, giving e.g. ORDER BY "time" ASC
		// when that form is ASC.
		this.resultModifiers.add(String.format(ORDER_BY_PATTERN, escapeColumnName(modifier.getColumn().getName()), modifier.getOrder()));

		LOGGER.trace("OrderByModifier '{}' ({}) visited.", modifier, modifier.getOrder());

	}

	@Override
	public final void visitResultModifier(ResultModifier.LimitModifier limitModifier) {
		final int numRows = limitModifier.getNumRows();
		// The row count is inserted as a number, so 10 gives LIMIT 10; no range check is made, so
		// zero or negative values reach the statement as is.
		this.resultModifiers.add(String.format(LIMIT_PATTERN, numRows));

		LOGGER.trace("LimitModifier '{}' ({}) visited.", limitModifier, numRows);
	}

	@Override
	public final void visitSelector(Selector.ColumnSelector columnSelector) {
		// Unlike the aggregate selectors, only the selector's own name is quoted here; its column
		// is not read.
		this.selectors.add(escapeColumnName(columnSelector.getName()));

		LOGGER.trace("ColumnSelector '{}' visited.", columnSelector);
	}

	/**
	 * @return Part of the sql statement responsible for selecting columns.
	 */
	public final String getSelectorStatementPart() {
		final StringBuilder queryBuilder = new StringBuilder();

		// If no explicit column was selected, select all columns
		if (this.selectors.isEmpty()) {
			for (Column column : this.correspondingTable.getColumns()) {
				this.selectors.add(escapeColumnName(column.getName()));
			}

			LOGGER.trace("No column selected. Explicitly selecting every column from the table.");
		}

		// Create sql string part
		createMultiValueString(queryBuilder, this.selectors, SELECTION_SEPARATOR);

		// Trimming only removes outer whitespace; with no selectors and a table without columns
		// the result is an empty string.
		return queryBuilder.toString().trim();
	}

	/**
	 * Escapes the column name by putting it in double quotes.
	 *
	 * @param columnName Name of the column to insert
	 * @return Name of the column in quotes
	 */
	private static String escapeColumnName(String columnName) {
		assert columnName != null : "columnName must not be null";

		// Quotes inside the name are not doubled, so a name that contains a double quote ends the
		// quoted identifier early.
		return (String.format(COLUMN_NAME_ESCAPE_PATTERN, columnName));
	}

	/**
	 * @return Part of the sql statement modifying the results.
	 */
	public final String getResultModifierStatementPart() {
		final StringBuilder queryBuilder = new StringBuilder();

		// Create sql string part
		createMultiValueString(queryBuilder, this.resultModifiers, " ");

		LOGGER.trace("Returning modifying part '{}'.", queryBuilder);

		return queryBuilder.toString().trim();
	}

	/**
	 * Appends all elements from the given collection to the builder, separated by the given separator.
	 * <p/>
	 * Example: The elements {"foo", "bar", "42"} with ", " as separator result in "foo, bar, 42".
	 *
	 * @param queryBuilder   String builder instance which will be used to insert the elements
	 * @param valueCollection Collection holding all elements
	 * @param valueSeparator Separator used to separate the elements of the collection
	 */
	private static void createMultiValueString(StringBuilder queryBuilder, Iterable<String> valueCollection, String valueSeparator) {
		assert queryBuilder != null : "queryBuilder must not be null";
		assert valueCollection != null : "valueCollection must not be null";

		final Iterator<String> valueIterator = valueCollection.iterator();

		// Checking hasNext after each append places separators only between elements, so one
		// element gets none and an empty collection appends nothing.
		while (valueIterator.hasNext()) {
			queryBuilder.append(valueIterator.next());

			// If there remains another element add the separator
			if (valueIterator.hasNext()) {
				queryBuilder.append(valueSeparator);
			}
		}
	}
}
