/*
 * Checked query failure naming a query whose parts cannot be used; the constructor formats the
 * query and an optional problem description into the message.
 */
package de.syrazo.models.common.exception;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Exception which is thrown when a general capability query is executed using an unknown or not applicable query parts.
 */
public final class WrongValueQueryException extends QueryException {

	@Nonnull
	private static final transient String MESSAGE_WRONG_QUERY = "Query '%s' is invalid";

	@Nonnull
	private static final transient String MESSAGE_WRONG_QUERY_WITH_ERROR = MESSAGE_WRONG_QUERY + ", error: %s";

	private static final long serialVersionUID = 8930952471825479934L;

	public WrongValueQueryException(@Nonnull String query, @Nullable String problemDescription) {
		// Null checking the query first means NullPointerException, not a formatted message, for a
		// null query.
		super(createMessage(Objects.requireNonNull(query, "'query' must not be null"), problemDescription));
	}

	private static String createMessage(@Nonnull String query, @Nullable String problemDescription) {
		// Example: query a with null description gives Query 'a' is invalid; with description
		// empty it gives Query 'a' is invalid, error: empty.
		if (problemDescription == null) {
			return String.format(MESSAGE_WRONG_QUERY, query);
		} else {
			return String.format(MESSAGE_WRONG_QUERY_WITH_ERROR, query, problemDescription);
		}
	}
}
