/*
 * Turns a raw string map into validated user-management settings: the ID server URL plus the key
 * store, trust store, their secret files and the box id file name. loadAndValidate checks each
 * known key and keeps the parsed values in fields, and the getters then answer with those values
 * or fall back to built-in defaults. Because the constructor leaves every setting null, the
 * getters already return the defaults before any configuration has been loaded.
 */
package de.syrazo.runtime.service.usermanagement.impl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;

/**
 * handles loading and validation of SYRAZO user management service configuration
 */

public class UserManagementConfigurationParser {

    /**
     * Keys looked up in the map given to loadAndValidate; keys not listed here are not checked.
     */
    public static final String IDSERVER_URL = "idserver.url";
    public static final String SSL_KEYSTORE_FILE = "ssl.keystore.file";
    public static final String SSL_TRUSTSTORE_FILE = "ssl.truststore.file";
    public static final String SSL_KEYSTORE_PASSWORD_FILE = "ssl.keystore.password.file";
    public static final String SSL_TRUSTSTORE_PASSWORD_FILE = "ssl.truststore.password.file";
    public static final String BOX_ID_FILE = "box.id.file";
    /**
     * Fallback values that the getters return when the matching setting is null.
     */
    private static final String DEFAULT_KEY_STORE_SECRET_FILENAME = "ssl_keystore_secret";
    private static final String DEFAULT_TRUST_STORE_SECRET_FILENAME = "ssl_truststore_secret";
    private static final String DEFAULT_ID_SERVER_CLIENT_KEY_STORE = "ssl_client_keystore.jks";
    private static final String DEFAULT_ID_SERVER_CLIENT_TRUST_STORE = "ssl_truststore.jks";
    private static final String DEFAULT_ID_SERVER_URL = "https://203.0.113.10:8444/api";
    private static final String DEFAULT_BOX_ID_FILENAME = "box_id";

    /**
     * Holds the last map that passed every check; it is assigned only at the end of
     * loadAndValidate.
     */
    private Map<String, String> configuration;

    /**
     * Null means no URL has been configured, and getIDServerURL then builds the default.
     */
    private URL idServerURL;
    private String keystoreFile;
    private String truststoreFile;
    private String keystoreSecretFile;
    private String truststoreSecretFile;
    private String boxIdFile;

    /**
     * setup
     */
    public UserManagementConfigurationParser() {
        configuration = new HashMap<>();
        idServerURL = null;
        keystoreFile = null;
        truststoreFile = null;
        keystoreSecretFile = null;
        truststoreSecretFile = null;
        boxIdFile = null;
    }

    /**
     * convert the generic configuration string properties to specific user management service
     * configuration parameter while verifying the property values.
     * @param newConfiguration the raw string configuration store
     * @throws SYRAZOUserManagementServiceConfigurationException on configuration validation failures
     */
    public void loadAndValidate(Map<String, String> newConfiguration)
                    throws SYRAZOUserManagementServiceConfigurationException {
        // A missing map fails here with an exception from Validate, not with the configuration
        // exception.
        Validate.notNull(newConfiguration, "configuration ");
        // The URL key is optional, and when it is absent idServerURL keeps whatever an earlier
        // call set. The file settings below are different: each call overwrites them, with null
        // when the key is missing.
        if (newConfiguration.containsKey(IDSERVER_URL)) {
            String s = newConfiguration.get(IDSERVER_URL);
            // Only the exact empty string is caught here. A value of spaces gets through and then
            // fails the scheme check.
            if ("".equals(s)) {
                throw new SYRAZOUserManagementServiceConfigurationException(
                                "bad id server url : empty");
            }
        
            if (!s.startsWith("http://") && !s.startsWith("https://")) {
                throw new SYRAZOUserManagementServiceConfigurationException(
                                "bad id server url : not http(s) scheme");
            }
            try {
                this.idServerURL = new URL(s);
            } catch (MalformedURLException ex) {
                // The URL parser's message is added to the text so the cause can be seen in the
                // configuration error.
                throw new SYRAZOUserManagementServiceConfigurationException(
                                "bad id server url : " + ex.getMessage());
            }
        }
        
        // A missing key gives null, which makes the getter use the default. A value that is empty
        // after trim, such as "   ", is rejected.
        this.keystoreFile = newConfiguration.get(SSL_KEYSTORE_FILE);
        if (this.keystoreFile != null && "".equals(this.keystoreFile.trim())) {
            throw new SYRAZOUserManagementServiceConfigurationException("empty keystoreFile");
        }
        
        this.keystoreSecretFile = newConfiguration.get(SSL_KEYSTORE_PASSWORD_FILE);
        if (this.keystoreSecretFile != null && "".equals(this.keystoreSecretFile.trim())) {
            throw new SYRAZOUserManagementServiceConfigurationException(
                            "empty keystoreSecretFile");
        }
        
        this.truststoreFile = newConfiguration.get(SSL_TRUSTSTORE_FILE);
        if (this.truststoreFile != null && "".equals(this.truststoreFile.trim())) {
            throw new SYRAZOUserManagementServiceConfigurationException("empty truststoreFile");
        }
        
        this.truststoreSecretFile = newConfiguration.get(SSL_TRUSTSTORE_PASSWORD_FILE);
        if (this.truststoreSecretFile != null && "".equals(this.truststoreSecretFile.trim())) {
            throw new SYRAZOUserManagementServiceConfigurationException(
                            "empty truststoreSecretFile");
        }
        
        this.boxIdFile = newConfiguration.get(BOX_ID_FILE);
        if (this.boxIdFile != null && "".equals(this.boxIdFile.trim())) {
            throw new SYRAZOUserManagementServiceConfigurationException("empty boxIdFile");
        }
        // This is reached only when every check above has passed.
        this.configuration = newConfiguration;
    }

    /**
     * gets the box id file name
     * @return the file name
     */
    public String getBoxIdFile() {
        return this.boxIdFile == null ? DEFAULT_BOX_ID_FILENAME : boxIdFile;
    }

    /**
     * derives the SYRAZO idserver URL from the configuration
     * @return the URL to the server
     * @throws MalformedURLException on invalid server URLs
     */
    public URL getIDServerURL() throws MalformedURLException {
        // The default is parsed again on each call while no URL is configured, so the
        // MalformedURLException can only come from the default string.
        return this.idServerURL == null ? new URL(DEFAULT_ID_SERVER_URL) : this.idServerURL;
    }

    /**
     * gets the filename of key store file
     * @return file name
     */
    public String getKeystoreFile() {
        return this.keystoreFile == null ? DEFAULT_ID_SERVER_CLIENT_KEY_STORE : this.keystoreFile;
    }

    /**
     * gets the filename of trust store file
     * @return file name
     */
    public String getTruststoreFile() {
        return this.truststoreFile == null ? DEFAULT_ID_SERVER_CLIENT_TRUST_STORE
                        : this.truststoreFile;
    }

    /**
     * gets the filename of key store secret file
     * @return file name
     */
    public String getKeystoreSecretFile() {
        return this.keystoreSecretFile == null ? DEFAULT_KEY_STORE_SECRET_FILENAME
                        : this.keystoreSecretFile;
    }

    /**
     * gets the filename of trust store secret file
     * @return file name
     */
    public String getTruststoreSecretFile() {
        return this.truststoreSecretFile == null ? DEFAULT_TRUST_STORE_SECRET_FILENAME
                        : this.truststoreSecretFile;
    }
}
