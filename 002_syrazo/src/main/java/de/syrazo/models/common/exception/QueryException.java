package de.syrazo.models.common.exception;

import javax.annotation.Nullable;

/**
 * Class representing all exceptions which can occur when executing a query.
 */
public abstract class QueryException extends ModelException {

	private static final long serialVersionUID = 1827349380732300132L;

	/**
	 * Base for failures while executing a query; subclasses pass message and cause straight
	 * through.
	 */
	protected QueryException(@Nullable String message) {
		super(message);
	}

	protected QueryException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}

	protected QueryException(Throwable cause) {
		super(cause);
	}

}
