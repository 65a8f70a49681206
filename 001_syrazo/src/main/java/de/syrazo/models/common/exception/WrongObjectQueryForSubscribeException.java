package de.syrazo.models.common.exception;

/**
 * Indicates that the subscribe query cannot be charted to an existing object.
 */
public final class WrongObjectQueryForSubscribeException extends SubscribeException {
	/**
	 * The same two templates are used by the other query exceptions, so messages read alike
	 * whichever operation fails.
	 */
	private static final transient String MESSAGE_WRONG_QUERY = "Query '%s' is invalid";
	private static final transient String MESSAGE_WRONG_QUERY_WITH_ERROR = "Query '%s' is invalid, error: %s";

	private static final long serialVersionUID = -4103487347795613569L;

	/**
	 * Constructs a <code>WrongObjectQueryForSubscribeException</code> with the description of the invalid query.
	 *
	 * @param query The description of the query
	 * @param problemDescription The description of the problem, may be {@code null}
	 */
	public WrongObjectQueryForSubscribeException(final String query, final String problemDescription) {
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
		// Only the query is required; a null problem description selects the shorter template.
		if (query == null) {
			throw new IllegalArgumentException("query argument must not be null");
		}
		if (problemDescription == null) {
			return String.format(MESSAGE_WRONG_QUERY, query);
		}
		// For example query "a/b" with problem "no such object" gives "Query 'a/b' is invalid,
		// error: no such object".
		return String.format(MESSAGE_WRONG_QUERY_WITH_ERROR, query, problemDescription);
	}
}
