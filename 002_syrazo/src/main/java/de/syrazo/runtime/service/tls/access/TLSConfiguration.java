/*
 * Supplies the key store and trust store, each as a stream with its password, from which the
 * access service builds a TLS context.
 */
package de.syrazo.runtime.service.tls.access;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

public interface TLSConfiguration {

	@Nonnull
	char[] getKeyStorePassword();

	@Nonnull
	InputStream getKeyStoreInputStream() throws IOException;

	@Nonnull
	char[] getTrustStorePassword();

	@Nonnull
	InputStream getTrustStoreInputStream() throws IOException;
}
