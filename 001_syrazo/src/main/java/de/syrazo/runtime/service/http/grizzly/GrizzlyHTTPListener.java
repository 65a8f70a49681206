/*
 * Mutable holder for one HTTP listener's settings: port, compression, TLS on or off, client
 * authentication, and key store and trust store files and passwords. Each new instance takes a
 * name and a default port from two static counters, so the Nth listener made in the process gets
 * port 1337 + N - 1 unless setPort replaces it. The booleans stay false and the store fields stay
 * null until their setters are called.
 */
package de.syrazo.runtime.service.http.grizzly;

class GrizzlyHTTPListener {

    public GrizzlyHTTPListener() {
        // The name counter is static and not synchronized, so listeners created from different
        // threads at once may get the same name. The first listener is
        // "SYRAZO-Grizzly-Listener-1".
        this.name = SYRAZO_GRIZZLY_LISTENER + GrizzlyHTTPListener.count++;
        // The first instance gets 1337, the second 1338, and so on, which always overwrites the
        // field's initial -1. The counter is never reset and still advances when setPort later
        // replaces the value.
        this.port = nextFreePort++;
    }
    
    public String getKeyStoreFileName() {
        return keyStoreFileName;
    }

    public String getKeyStorePassword() {
        return keyStorePassword;
    }

    public String getKeyStorePasswordFile() {
        return keyStorePasswordFile;
    }

    public String getName() {
        return name;
    }

    public int getPort() {
        return port;
    }

    public String getTrustStoreFileName() {
        return trustStoreFileName;
    }

    public String getTrustStorePassword() {
        return trustStorePassword;
    }

    public String getTrustStorePasswordFile() {
        return trustStorePasswordFile;
    }

    public boolean isClientAuthRequired() {
        return clientAuthRequired;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isSecured() {
        return secured;
    }

    public void setClientAuthRequired(boolean clientAuthRequired) {
        this.clientAuthRequired = clientAuthRequired;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setKeyStoreFileName(String keyStoreFileName) {
        this.keyStoreFileName = keyStoreFileName;
    }

    public void setKeyStorePassword(String keyStorePassword) {
        this.keyStorePassword = keyStorePassword;
    }

    public void setKeyStorePasswordFile(String keyStorePasswordFile) {
        this.keyStorePasswordFile = keyStorePasswordFile;
    }

    /**
     * There is no range check here. Values set by GrizzlyConfigurationParser have already been
     * checked against 0 to 65535.
     */
    public void setPort(int port) {
        this.port = port;
    }

    public void setSecured(boolean secured) {
        this.secured = secured;
    }

    public void setTrustStoreFileName(String trustStoreFileName) {
        this.trustStoreFileName = trustStoreFileName;
    }

    public void setTrustStorePassword(String trustStorePassword) {
        this.trustStorePassword = trustStorePassword;
    }

    public void setTrustStorePasswordFile(String trustStorePasswordFile) {
        this.trustStorePasswordFile = trustStorePasswordFile;
    }

    private final String name;
    private int port = -1;
    private String keyStoreFileName;
    private String keyStorePasswordFile;
    private String keyStorePassword;
    private String trustStoreFileName;
    private String trustStorePasswordFile;
    private String trustStorePassword;
    private boolean compressed = false;
    private boolean secured = false;
    private boolean clientAuthRequired = false;
    
    public static final int DEFAULT_PORT = 1337;
    private static final String SYRAZO_GRIZZLY_LISTENER = "SYRAZO-Grizzly-Listener-";
    /**
     * Shared by all instances; holds the port that the next constructed listener gets by default.
     */
    private static int nextFreePort = DEFAULT_PORT;
    private static int count = 1;
}
