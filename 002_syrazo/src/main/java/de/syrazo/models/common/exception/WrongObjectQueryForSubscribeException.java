/*
 * Checked subscribe failure naming a query that cannot be used; the message is built once in the
 * constructor from the query and an optional description.
 */
package de.syrazo.models.common.exception;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Exception which is thrown when a general capability subscribe is executed using an unknown or not applicable query parts.
 */
public final class WrongObjectQueryForSubscribeException extends SubscribeException {

	private static final transient String MESSAGE_WRONG_QUERY = "Query '%s' is invalid";

	private static final transient String MESSAGE_WRONG_QUERY_WITH_ERROR = MESSAGE_WRONG_QUERY + ", error: %s";

	private static final long serialVersionUID = -4103487347795613569L;

	public WrongObjectQueryForSubscribeException(@Nonnull String query, @Nullable String problemDescription) {
		// Objects.requireNonNull runs first, so a null query fails with NullPointerException and
		// its fixed text.
		super(createMessage(Objects.requireNonNull(query, "'query' must not be null"), problemDescription));
	}

	private static String createMessage(@Nonnull String query, @Nullable String problemDescription) {
		// Example: query x=1 with a null description yields Query 'x=1' is invalid; with
		// description bad field it yields Query 'x=1' is invalid, error: bad field.
		if (problemDescription == null) {
			return String.format(MESSAGE_WRONG_QUERY, query);
		} else {
			return String.format(MESSAGE_WRONG_QUERY_WITH_ERROR, query, problemDescription);
		}
	}
}
