package de.syrazo.models.common.exception;

import javax.annotation.Nonnull;

/**
 * Indicates that the query cannot be charted to an existing object.
 */
public final class WrongObjectToCallQueryException extends ExecuteException {
	/**
	 * Identical templates to the subscribe and value query exceptions, but this class belongs to
	 * the execute hierarchy, so it is caught as an ExecuteException.
	 */
	@Nonnull
	private static final transient String MESSAGE_WRONG_QUERY = "Query '%s' is invalid";
	@Nonnull
	private static final transient String MESSAGE_WRONG_QUERY_WITH_ERROR = "Query '%s' is invalid, error: %s";

	private static final long serialVersionUID = 6119201616062283117L;

	/**
	 * Constructs a <code>WrongObjectToCallQueryException</code> with the description of the invalid query.
	 *
	 * @param query The description of the query
	 * @param problemDescription The description of the problem, may be {@code null}
	 */
	public WrongObjectToCallQueryException(final String query, final String problemDescription) {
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
		// For example query "x" with problem "gone" gives "Query 'x' is invalid, error: gone".
		return String.format(MESSAGE_WRONG_QUERY_WITH_ERROR, query, problemDescription);
	}
}
