/*
 * Represents storage-service failures as a checked IOException, so callers can catch them together
 * with other I/O errors; both constructors pass the message and optional cause straight to
 * IOException.
 */
package de.syrazo.runtime.service.storage;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * {@link SYRAZOStorageServiceException}s serve as general Storage-Service exception.
 *
 */
public class SYRAZOStorageServiceException extends IOException {
	private static final long serialVersionUID = -746387329066680307L;

	public SYRAZOStorageServiceException(@Nullable String message) {
		super(message);
	}

	public SYRAZOStorageServiceException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}
}
