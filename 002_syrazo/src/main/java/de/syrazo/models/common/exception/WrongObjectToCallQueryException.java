/*
 * Reports an unusable query object as an execute failure rather than a query failure; the message
 * holds the query text and, if given, a problem description.
 */
package de.syrazo.models.common.exception;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Exception which is thrown when a general capability query is executed using an unknown or not applicable query object.
 */
public final class WrongObjectToCallQueryException extends ExecuteException {

	@Nonnull
	private static final transient String MESSAGE_WRONG_QUERY = "Query '%s' is invalid";

	@Nonnull
	private static final transient String MESSAGE_WRONG_QUERY_WITH_ERROR = MESSAGE_WRONG_QUERY + ", error: %s";

	private static final long serialVersionUID = 6119201616062283117L;

	public WrongObjectToCallQueryException(@Nonnull String query, @Nullable String problemDescription) {
		// A null query is rejected with NullPointerException before createMessage is reached.
		super(createMessage(Objects.requireNonNull(query, "'query' must not be null"), problemDescription));
	}

	private static String createMessage(@Nonnull String query, @Nullable String problemDescription) {
		// The description is appended only when non-null. For example, query q and description
		// missing id give Query 'q' is invalid, error: missing id.
		if (problemDescription == null) {
			return String.format(MESSAGE_WRONG_QUERY, query);
		} else {
			return String.format(MESSAGE_WRONG_QUERY_WITH_ERROR, query, problemDescription);
		}
	}
}
