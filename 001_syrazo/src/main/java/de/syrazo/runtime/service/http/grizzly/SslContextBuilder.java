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

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains methods to create the SSLContext required for SSL support.
 */
public class SslContextBuilder {
	private final static String JKS = "JKS";
	private final static String TLS = "TLS";
	private final static String EXCEPTION_CAUGHT = "exception caught";
	
	private final static Logger LOGGER = LoggerFactory.getLogger(SslContextBuilder.class);

	/**
	 * Create a SSLContext with keystore, truststore and relative passwords.
	 * 
	 * @param keyStoreInputStream
	 *            The stream of the keystore (null is valid value, no
	 *            certificate will be provided).
	 * @param keyStorePassword
	 *            The password to access the keystore.
	 * @param trustStoreInputStream
	 *            The stream of the truststore (null is valid value, the
	 *            default trust managers are used).
	 * @param trustStorePassword
	 *            The password to access the truststore.
	 * @return The initialized SSLContext, or null if it could not be created.
	 */
	public static SSLContext createSslContext(InputStream keyStoreInputStream, char[] keyStorePassword,
			InputStream trustStoreInputStream, char[] trustStorePassword ) {
		
		LOGGER.debug("Creating SSL context for inputstreams (keystore/truststore): {}/{}", keyStoreInputStream, trustStoreInputStream);
		
		try {
			KeyManagerFactory kmf = null;
			TrustManagerFactory tmf = null;
			// initialize truststore and keystore (if provided) and initialize
			// creation factories (keystore for server private key and
			// truststore for client validation)
			if (keyStoreInputStream != null) {
				kmf = createKeystoreMgr(keyStoreInputStream, keyStorePassword);
				Validate.notNull(kmf);
				
			}
			if (trustStoreInputStream != null) {
				tmf = createTruststoreMgr(trustStoreInputStream, trustStorePassword);
				Validate.notNull(tmf);
			}

			// Both factories may be null here; SSLContext.init then falls back to the installed
			// default key and trust managers.
			SSLContext sslServerContext = SSLContext.getInstance(TLS);
			// The third argument null lets the provider choose its default SecureRandom.
			sslServerContext.init((kmf != null) ? kmf.getKeyManagers() : null,
					(tmf != null) ? tmf.getTrustManagers() : null, null);
			return sslServerContext;
		} catch (NoSuchAlgorithmException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		} catch (KeyManagementException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		}
		// Callers must handle null: algorithm and key management failures are logged and not
		// rethrown.
		return null;
	}
	
	public static SSLContext createSslContext( String keyStoreFileName, char[] keyStorePassword,
			                                   String trustStoreFileName, char[] trustStorePassword
			                                  ) throws IOException {
		
		LOGGER.debug("Creating SSL context for files (keystore/truststore): {}/{}", keyStoreFileName, trustStoreFileName);

		// 1. Check if the file is available and get the URL...
		URL urlK = (keyStoreFileName != null) ? SslContextBuilder.class.getClassLoader().getResource(keyStoreFileName) : null;
		URL urlT = (trustStoreFileName != null) ? SslContextBuilder.class.getClassLoader().getResource(trustStoreFileName) : null;
		
		if(keyStoreFileName != null) {
			if(urlK == null) {
				try {
					urlK = new URL(keyStoreFileName);
				} catch (MalformedURLException e) {
					LOGGER.error("caught MalformedURLException", e);
				}
			}
			// Fails with an exception when the name is neither a classpath resource nor a valid
			// URL, rather than silently building a context without a keystore.
			Validate.notNull(urlK, "file URL for keystore is null : "+keyStoreFileName);
		}
		if(trustStoreFileName != null) {
			if(urlT == null) {
				try {
					urlT = new URL(trustStoreFileName);
				} catch (MalformedURLException e) {
					LOGGER.error("caught MalformedURLException", e);
				}
			}
			Validate.notNull(urlT, "file URL for truststore is null : "+trustStoreFileName);
		}

		// 2. Get the InputStream and call the overloaded method
		InputStream urlKStream = null;
		// Both streams are closed in the finally block after the overload has fully read them,
		// even if opening the second stream throws.
		InputStream urlTStream = null;
		try {
			urlKStream = (urlK != null) ? urlK.openStream() : null;
			urlTStream = (urlT != null) ? urlT.openStream() : null;
			// Returns null under the same conditions as the stream-based overload; an IOException
			// from opening a stream propagates.
			return createSslContext(urlKStream, keyStorePassword, urlTStream, trustStorePassword);
		} finally {
			Utils.close(urlKStream);
			Utils.close(urlTStream);
		}
	}

	/**
	 * Initializes the server keystore
	 *
	 * @param inputStream
	 *            The stream of the keystore.
	 * @param keyStorePassword
	 *            The password to access the keystore.
	 * @return The KeyManagerFactory instance to be used in the sslContext
	 *         initialization.
	 */	
	private static KeyManagerFactory createKeystoreMgr(InputStream inputStream, char[] keyStorePassword) {
		// Called only with a non-null stream; the password must also be non-null, otherwise an
		// exception is thrown rather than null returned.
		Validate.notNull(inputStream);
		Validate.notNull(keyStorePassword);

		try {
			KeyStore keystore = null;
			KeyManagerFactory kmf = null;

			keystore = KeyStore.getInstance(JKS);
			keystore.load(inputStream, keyStorePassword);

			kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// The same password unlocks both the store and the private keys, so every key entry
			// must share the store password.
			kmf.init(keystore, keyStorePassword);
			return kmf;
		} catch (NoSuchAlgorithmException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		} catch (CertificateException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		} catch (IOException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		} catch (KeyStoreException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		} catch (UnrecoverableKeyException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		}
		// Any load or key recovery failure yields null, which the caller's Validate.notNull turns
		// into an exception.
		return null;
	}

	/**
	 * Initializes the trust store (client certificates) by means the passed
	 * truststore stream, protected by the relative truststore password.
	 *
	 * @param trustStoreInputStream
	 *            the truststore stream to access
	 * @param trustStorePassword
	 *            the password used to access the truststore
	 * @return The TrustManagerFactory to be used in sslContext initialization.
	 */
	private static TrustManagerFactory createTruststoreMgr(InputStream trustStoreInputStream, char[] trustStorePassword) {
		Validate.notNull(trustStoreInputStream);
		Validate.notNull(trustStorePassword);

		try {
		    KeyStore truststore = null;
		    TrustManagerFactory tmf = null;		    	        
		    
			Validate.notNull(trustStorePassword, "trustStorePassword is null");
			
			//1. Get the truststore...
			truststore = KeyStore.getInstance(JKS);
			truststore.load( trustStoreInputStream, trustStorePassword);

			//2. Get the trustmanager...
			tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Only the certificates are used; the password served solely to load and check the
			// store's integrity.
			tmf.init(truststore);
			
			return tmf;
		} catch (NoSuchAlgorithmException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		} catch (CertificateException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		} catch (IOException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		} catch (KeyStoreException e) {
			LOGGER.error(EXCEPTION_CAUGHT, e);
		}
		// Load failures yield null, which the caller's Validate.notNull turns into an exception.
		return null;
	}
}
