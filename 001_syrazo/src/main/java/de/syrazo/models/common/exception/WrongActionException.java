package de.syrazo.models.common.exception;

import javax.annotation.Nonnull;

/**
 * Indicates that the action cannot be executed as it is not supported at all.
 */
public final class WrongActionException extends ExecuteException {
	/**
	 * Static fields are never serialized, so the transient marker on these constants changes
	 * nothing about the serialized form.
	 */
	@Nonnull
	private static final transient String MESSAGE_WRONG_ACTION = "Action '%s' is invalid";
	@Nonnull
	private static final transient String MESSAGE_WRONG_ACTION_WITH_ERROR = "Action '%s' is invalid, error: %s";

	private static final long serialVersionUID = -8533098085742646543L;

	/**
	 * Constructs a <code>WrongActionException</code> with the description of the invalid action.
	 *
	 * @param action The description of the invalid action
	 * @param problemDescription The description of the problem, may be {@code null}
	 */
	public WrongActionException(final String action, final String problemDescription) {
		super(createMessage(action, problemDescription));
	}

	/**
	 * Creates the message for the exception based on the invalid action.
	 *
	 * @param action The description of the invalid action
	 * @param problemDescription The description of the problem, may be {@code null}
	 * @return A message for the exception
	 * @throws IllegalArgumentException {@code action} is {@code null}
	 */
	private static String createMessage(final String action, final String problemDescription) {
		// Only the action is required; a null problem description selects the shorter template
		// instead of printing "error: null".
		if (action == null) {
			throw new IllegalArgumentException("action argument must not be null");
		}
		if (problemDescription == null) {
			return String.format(MESSAGE_WRONG_ACTION, action);
		}
		// For example action "dim" with problem "no lamp" gives "Action 'dim' is invalid, error:
		// no lamp".
		return String.format(MESSAGE_WRONG_ACTION_WITH_ERROR, action, problemDescription);
	}
}
