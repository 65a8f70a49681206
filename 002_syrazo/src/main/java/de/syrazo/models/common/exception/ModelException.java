/*
 * Abstract checked base for the model layer's exceptions; its protected constructors only pass a
 * message, a cause or both on to Exception.
 */
package de.syrazo.models.common.exception;

import javax.annotation.Nullable;

/**
 * Class representing all model exceptions.
 */
public abstract class ModelException extends Exception {

	private static final long serialVersionUID = -3699359896170177470L;

	protected ModelException(@Nullable String message) {
		super(message);
	}

	protected ModelException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}

	protected ModelException(Throwable cause) {
		super(cause);
	}

}
