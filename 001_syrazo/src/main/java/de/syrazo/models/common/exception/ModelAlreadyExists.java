package de.syrazo.models.common.exception;

import de.syrazo.models.common.ModelIdentifier;

/**
 * Indicates that a model already existing was requested to be created.
 */
public final class ModelAlreadyExists extends ModelException {
	/**
	 * Filled by String.format with the identifier's value, for example an identifier valued
	 * "lights" gives "Model 'lights' already exists".
	 */
	private static final String MESSAGE_MODEL_ALREADY_EXISTS = "Model '%s' already exists";

	private static final long serialVersionUID = -3850308900986638631L;

	/**
	 * Constructs a <code>ModelAlreadyExists</code> exception with the identifier of the model that already exists.
	 *
	 * @param modelIdentifier The identifier of the model that already exists
	 */
	public ModelAlreadyExists(final ModelIdentifier modelIdentifier) {
		super(createMessage(modelIdentifier));
	}

	/**
	 * Creates the message for the exception based on the identifier of the model that already exists.
	 *
	 * @param modelIdentifier The identifier of the model that already exists
	 * @return A message for the exception
	 * @throws IllegalArgumentException {@code modelIdentifier} is {@code null}
	 */
	private static String createMessage(final ModelIdentifier modelIdentifier) {
		// The null check runs inside the super call argument, so a null identifier fails before
		// any exception object is built.
		if (modelIdentifier == null) {
			throw new IllegalArgumentException("modelIdentifier argument must not be null");
		}
		return String.format(MESSAGE_MODEL_ALREADY_EXISTS, modelIdentifier.value);
	}
}
