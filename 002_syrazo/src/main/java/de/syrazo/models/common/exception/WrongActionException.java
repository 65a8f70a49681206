/*
 * Checked execute failure naming an unusable action; the constructor builds the whole message from
 * the action and an optional problem description.
 */
package de.syrazo.models.common.exception;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Exception which is thrown when a general capability is executed using an unknown or not applicable action.
 */
public final class WrongActionException extends ExecuteException {

	@Nonnull
	private static final transient String MESSAGE_WRONG_ACTION = "Action '%s' is invalid";

	@Nonnull
	private static final transient String MESSAGE_WRONG_ACTION_WITH_ERROR = MESSAGE_WRONG_ACTION + ", error: %s";

	private static final long serialVersionUID = -8533098085742646543L;

	public WrongActionException(@Nonnull String action, @Nullable String problemDescription) {
		// The null check runs before formatting, so a null action throws NullPointerException
		// rather than printing null.
		super(createMessage(Objects.requireNonNull(action, "'action' must not be null"), problemDescription));
	}

	private static String createMessage(@Nonnull String action, @Nullable String problemDescription) {
		// Example: action delete with no description gives Action 'delete' is invalid; with
		// description unknown it gives Action 'delete' is invalid, error: unknown.
		if (problemDescription == null) {
			return String.format(MESSAGE_WRONG_ACTION, action);
		} else {
			return String.format(MESSAGE_WRONG_ACTION_WITH_ERROR, action, problemDescription);
		}
	}
}
