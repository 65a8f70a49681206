package de.syrazo.models.common.exception;

import javax.annotation.Nonnull;

/**
 * Indicates that the value query cannot be charted to an existing value.
 */
public final class WrongValueQueryException extends QueryException {
	/**
	 * Belongs to the QueryException hierarchy, unlike the identically worded execute and subscribe
	 * variants.
	 */
	@Nonnull
	private static final transient String MESSAGE_WRONG_QUERY = "Query '%s' is invalid";
	@Nonnull
	private static final transient String MESSAGE_WRONG_QUERY_WITH_ERROR = "Query '%s' is invalid, error: %s";

	private static final long serialVersionUID = 8930952471825479934L;

	/**
	 * Constructs a <code>WrongValueQueryException</code> with the description of the invalid query.
	 *
	 * @param query The description of the query
	 * @param problemDescription The description of the problem, may be {@code null}
	 */
	public WrongValueQueryException(final String query, final String problemDescription) {
		super(createMessage(query, problemDescription));
	}

	/**
	 * Creates the message for the exception based on the query.
	 *
	 * @param query The description of the query
	 * @param problemDescription The description of the problem, may be {@code null}
	 * @return A message for the exception
	 * @throws IllegalArgumentException {@code query} is {@code null}
	 */
	private static String createMessage(final String query, final String problemDescription) {
		// Only the query is required; a null problem description selects the shorter template
		// instead of printing "error: null".
		if (query == null) {
			throw new IllegalArgumentException("query argument must not be null");
		}
		if (problemDescription == null) {
			return String.format(MESSAGE_WRONG_QUERY, query);
		}
		// For example query "temp" with problem "unknown" gives "Query 'temp' is invalid, error:
		// unknown".
		return String.format(MESSAGE_WRONG_QUERY_WITH_ERROR, query, problemDescription);
	}
}
