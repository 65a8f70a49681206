/*
 * Builds a TLS SSLContext from optional JKS key and trust stores, given either as names or as
 * input streams. The name-based overload resolves each name on the class path, then as a URL,
 * opens the streams, delegates to the stream-based overload and closes both streams afterwards.
 * Key or trust managers are built only for non-null streams. If loading a store fails, the error
 * is logged and Validate.notNull throws; if creating the context fails, the error is logged and
 * null is returned.
 */
package de.syrazo.runtime.service.http.grizzly;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SslContextBuilder {

	private static final String JKS = "JKS";
	private static final String TLS = "TLS";
	private static final String EXCEPTION_CAUGHT = "exception caught";

	private static final Logger LOGGER = LoggerFactory
			.getLogger(SslContextBuilder.class);

	public static SSLContext createSslContext(final String keyStoreFileName,
			final char[] keyStorePassword, final String trustStoreFileName,
			final char[] trustStorePassword) throws IOException {
		LOGGER.debug("Creating SSL context for files (keystore/truststore): {}/{}",
				keyStoreFileName, trustStoreFileName);

		// A null name skips that store; otherwise the class-path resource is tried first.
		URL urlK = keyStoreFileName != null ? SslContextBuilder.class.getClassLoader()
				.getResource(keyStoreFileName) : null;
		URL urlT = trustStoreFileName != null ? SslContextBuilder.class.getClassLoader()
				.getResource(trustStoreFileName) : null;

		if (keyStoreFileName != null) {
			if (urlK == null) {
				try {
					// Fallback that treats the name as a URL, e.g. a file: URL; if it is
					// malformed, urlK stays null and Validate.notNull below throws with the name
					// in the message.
					urlK = new URL(keyStoreFileName);
				} catch (MalformedURLException e) {
					LOGGER.error("caught MalformedURLException", e);
				}
			}
			Validate.notNull(
					urlK,
					"file URL for keystore is null : " + keyStoreFileName);
		}

		if (trustStoreFileName != null) {
			if (urlT == null) {
				try {
					// Same URL fallback for the trust store.
					urlT = new URL(trustStoreFileName);
				} catch (MalformedURLException e) {
					LOGGER.error("caught MalformedURLException", e);
				}
			}
			Validate.notNull(
					urlT,
					"file URL for truststore is null : " + trustStoreFileName);
		}

		InputStream urlKStream = null;
		InputStream urlTStream = null;
		try {
			// Streams opened here are closed in finally whether context creation succeeds or
			// fails; closeQuietly accepts null.
			urlKStream = urlK != null ? urlK.openStream() : null;
			urlTStream = urlT != null ? urlT.openStream() : null;
			return createSslContext(urlKStream, keyStorePassword, urlTStream,
					trustStorePassword);
		} finally {
			IOUtils.closeQuietly(urlKStream);
			IOUtils.closeQuietly(urlTStream);
		}
	}

	public static SSLContext createSslContext(final InputStream keyStoreInputStream,
			final char[] keyStorePassword, final InputStream trustStoreInputStream,
			final char[] trustStorePassword) {

		LOGGER.debug("Creating SSL context for inputstreams (keystore/truststore): {}/{}",
				keyStoreInputStream, trustStoreInputStream);

		try {
			KeyManagerFactory kmf = null;
			TrustManagerFactory tmf = null;

			// A null stream leaves kmf null, so SSLContext.init falls back to its default key
			// managers.
			if (keyStoreInputStream != null) {
				kmf = createKeystoreMgr(keyStoreInputStream, keyStorePassword);
				// createKeystoreMgr returns null after a logged failure, and this check turns that
				// into an exception instead of a context without keys.
				Validate.notNull(kmf);
			}

			if (trustStoreInputStream != null) {
				tmf = createTruststoreMgr(trustStoreInputStream, trustStorePassword);
				Validate.notNull(tmf);
			}

			SSLContext sslServerContext = SSLContext.getInstance(TLS);

			// A null third argument makes the context use its default SecureRandom.
			sslServerContext.init(kmf != null ? kmf.getKeyManagers() : null, tmf != null ?
					tmf.getTrustManagers() : null, null);

			return sslServerContext;
		} catch (NoSuchAlgorithmException | KeyManagementException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		}

		return null;
	}

	private static KeyManagerFactory createKeystoreMgr(
			final InputStream keyStoreInputStream, final char[] keyStorePassword) {
		Validate.notNull(keyStoreInputStream);
		Validate.notNull(keyStorePassword);

		try {
			KeyStore keystore = null;
			KeyManagerFactory kmf = null;
			// The store format is fixed to JKS, so PKCS12 or other stores fail to load here.
			keystore = KeyStore.getInstance(JKS);
			keystore.load(keyStoreInputStream, keyStorePassword);
			kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());

			// The same password both opens the store and unlocks its private keys.
			kmf.init(keystore, keyStorePassword);

			return kmf;
		} catch (NoSuchAlgorithmException | UnrecoverableKeyException
				| KeyStoreException | IOException | CertificateException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		}

		return null;
	}

	private static TrustManagerFactory createTruststoreMgr(
			final InputStream trustStoreInputStream, final char[] trustStorePassword) {
		Validate.notNull(trustStoreInputStream);
		Validate.notNull(trustStorePassword);

		try {
			KeyStore truststore = null;
			TrustManagerFactory tmf = null;
			Validate.notNull(trustStorePassword, "trustStorePassword is null");
			truststore = KeyStore.getInstance(JKS);
			truststore.load(trustStoreInputStream, trustStorePassword);

			tmf = TrustManagerFactory.getInstance(TrustManagerFactory
					.getDefaultAlgorithm());

			// Trust managers need only the loaded store; the password was used just to load it.
			tmf.init(truststore);

			return tmf;
		} catch (NoSuchAlgorithmException | KeyStoreException | IOException
				| CertificateException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		}

		return null;
	}

}
