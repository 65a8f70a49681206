/*
 * Helper of the HTTPS stand-ins (push server, app store, ID server): builds a server TLS context from a PKCS12 key
 * store that holds the stand-in's key and certificate.
 */
package standins;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LoopbackTLS {

    private LoopbackTLS() {
    }

    public static SSLContext serverContext(final InputStream keyStore, final char[] password)
            throws IOException, GeneralSecurityException {
        final KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(keyStore, password);
        final KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, password);
        final SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }
}
