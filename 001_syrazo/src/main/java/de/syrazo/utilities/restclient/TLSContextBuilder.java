package de.syrazo.utilities.restclient;

import java.io.IOException;
import java.io.InputStream;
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
 * Utility class for creating SSL/TLS context objects for REST clients.
 * 
 */
public class TLSContextBuilder {

	/**
	 * Not used in this class.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(TLSContextBuilder.class);
	
	/**
	 * Both stores are read as JKS, so other keystore formats fail to load.
	 */
	private static final String JKS = "JKS";
	private static final String TLS = "TLS";
	
	/**
	 * Creates an SSL/TLS context for the legacy REST client.
	 * 
	 * @return An SSL/TLS context for the legacy REST client.
	 * @throws ConnectionInitializationException If the SSL context could not be created.
	 */
	public static SSLContext createTLSContext() throws ConnectionInitializationException {
		try {
			SSLContext sslContext = SSLContext.getInstance(TLS);
			sslContext.init(null, null, null);
			return sslContext;
		} catch (NoSuchAlgorithmException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		} catch (KeyManagementException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		}
	}

	/**
	 * Creates an SSL/TLS context for the legacy REST client.
	 * 
	 * @param keyStoreInputStream The input stream of the key store, never <code>null</code>.
	 * @param keyStorePassword The password of the key store, never <code>null</code>.
	 * @param trustStoreInputStream The input stream of the trust store, never <code>null</code>.
	 * @param trustStorePassword The password of the trust store, never <code>null</code>.
	 * @return An SSL/TLS context for the legacy REST client.
	 * @throws ConnectionInitializationException If the SSL context could not be created.
	 */
	public static SSLContext createTLSContext(InputStream keyStoreInputStream, char[] keyStorePassword, InputStream trustStoreInputStream, char[] trustStorePassword) throws ConnectionInitializationException {
		Validate.notNull(keyStoreInputStream, "keyStoreInputStream must not be null");
		Validate.notNull(keyStorePassword, "keyStorePassword must not be null");
		Validate.notNull(trustStoreInputStream, "trustStoreInputStream must not be null");
		Validate.notNull(trustStorePassword, "trustStorePassword must not be null");
		
		try {
	        KeyManagerFactory keyManagerFactory = createKeyStoreManager(keyStoreInputStream, keyStorePassword);
	        TrustManagerFactory trustManagerFactory = createTrustStoreManager(trustStoreInputStream, trustStorePassword);

	        SSLContext sslServerContext = SSLContext.getInstance(TLS);
	        // A null SecureRandom lets the platform pick its default source.
	        sslServerContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
	        
	        return sslServerContext;
		} catch (NoSuchAlgorithmException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		} catch (KeyManagementException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		}
	}

	/**
	 * The keystore password also unlocks the private keys, so all keys must share that password or
	 * UnrecoverableKeyException is raised.
	 */
	private static KeyManagerFactory createKeyStoreManager(InputStream keyStoreInputStream, char[] keyStorePassword) throws ConnectionInitializationException {
	    assert keyStoreInputStream != null : "keyStoreInputStream must not be null";
	    assert keyStorePassword != null : "keyStorePassword must not be null";

	    try {
	        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
	        keyManagerFactory.init(createKeyStore(keyStoreInputStream, keyStorePassword), keyStorePassword);
	        return keyManagerFactory;
		} catch (NoSuchAlgorithmException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		} catch (CertificateException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		} catch (IOException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		} catch (KeyStoreException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		} catch (UnrecoverableKeyException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		}
	}

	/**
	 * Certificates in this store decide which server certificates are accepted.
	 */
	private static TrustManagerFactory createTrustStoreManager(InputStream trustStoreInputStream, char[] trustStorePassword) throws ConnectionInitializationException {
	    assert trustStoreInputStream != null : "trustStoreInputStream must not be null";
	    assert trustStorePassword != null : "trustStorePassword must not be null";

	    try {
	        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
	        trustManagerFactory.init(createKeyStore(trustStoreInputStream, trustStorePassword));
	        return trustManagerFactory;
		} catch (NoSuchAlgorithmException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		} catch (CertificateException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		} catch (IOException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		} catch (KeyStoreException e) {
			throw new ConnectionInitializationException(e.getMessage(), e);
		}
	}

	/**
	 * Parameter names say trust store, but this loads any JKS store and is also used for the key
	 * store. The stream is read but not closed.
	 */
	private static KeyStore createKeyStore(InputStream trustStoreInputStream, char[] trustStorePassword) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
	    assert trustStoreInputStream != null : "trustStoreInputStream must not be null";
	    assert trustStorePassword != null : "trustStorePassword must not be null";

	    KeyStore keyStore = KeyStore.getInstance(JKS);
	    keyStore.load(trustStoreInputStream, trustStorePassword);
	    
	    return keyStore;
	}
}
