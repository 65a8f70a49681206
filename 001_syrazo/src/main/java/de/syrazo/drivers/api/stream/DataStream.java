/*
 * Contract for a named, identified, disposable source of content that is read through newly opened
 * input streams and reports open and close events to observers.
 */
package de.syrazo.drivers.api.stream;

import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.observer.Observer;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

public interface DataStream extends Disposeable {
	public @Nonnull Disposeable addObserver(@Nonnull Observer<DataInputStreamEvent> observer);

	public @Nonnull String getContentType();

	public @Nonnull String getIdentifier();

	public @Nonnull String getName();

	public @Nonnull InputStream openInputStream() throws IOException;
}
