package de.syrazo.models.common.exception;

import de.syrazo.models.common.ModelIdentifier;

import javax.annotation.Nonnull;

/**
 * Indicates that it is not allowed to remove a specific model.
 */
public final class ModelNotRemovable extends ModelException {
	/**
	 * The single placeholder takes the identifier's value, for example "door" gives "Not allowed
	 * to remove model 'door'".
	 */
	@Nonnull
	private static final String MESSAGE_REMOVE_NOT_ALLOWED = "Not allowed to remove model '%s'";

	private static final long serialVersionUID = -4484653921588629132L;

	/**
	 * Constructs a <code>ModelNotRemovable</code> exception with the identifier of the model that cannot be removed.
	 *
	 * @param modelIdentifier The identifier of the model that cannot be removed
	 */
	public ModelNotRemovable(final ModelIdentifier modelIdentifier) {
		super(createMessage(modelIdentifier));
	}

	/**
	 * Creates the message for the exception based on the identifier of the model that cannot be removed.
	 *
	 * @param modelIdentifier The identifier of the model that cannot be removed
	 * @return A message for the exception
	 * @throws IllegalArgumentException {@code modelIdentifier} is {@code null}
	 */
	private static String createMessage(final ModelIdentifier modelIdentifier) {
		// Checked before formatting, because String.format would otherwise print "null" for a
		// missing identifier and a null identifier would fail on reading its value.
		if (modelIdentifier == null) {
			throw new IllegalArgumentException("modelIdentifier argument must not be null");
		}
		return String.format(MESSAGE_REMOVE_NOT_ALLOWED, modelIdentifier.value);
	}
}
