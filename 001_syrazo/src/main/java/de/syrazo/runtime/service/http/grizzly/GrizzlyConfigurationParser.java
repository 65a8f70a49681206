package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.runtime.service.http.grizzly.exception.IOLITEHTTPServiceConfigurationException;
import de.syrazo.runtime.service.http.grizzly.sessiontoken.CookieSessionTokenExtractor;
import de.syrazo.runtime.service.http.grizzly.sessiontoken.HeaderSessionTokenExtractor;
import de.syrazo.runtime.service.http.grizzly.sessiontoken.JWTSessionTokenExtractor;
import de.syrazo.runtime.service.http.grizzly.sessiontoken.ParameterSessionTokenExtractor;
import de.syrazo.runtime.service.http.grizzly.sessiontoken.SessionTokenExtractor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * This class is responsible for parsing and verifying HTTP service configuration.
 * The configuration parameters are passed as map (string -> string) by 
 * configuration service and loaded by this class. 
 * 
 */
public class GrizzlyConfigurationParser  {
    
    /**
     * Returns all session token extractors.
     * 
     * @return Returns all session token extractors.
     */
    public Set<SessionTokenExtractor> getAllSessionTokenExtractors() {
        // A copy is returned so callers cannot change the parser's set, which the next load
        // clears.
        Set<SessionTokenExtractor> result = new HashSet<SessionTokenExtractor>();
        result.addAll(this.allSessionTokenExtractors);
        return result;
    }

    /**
     * Returns the client cookie prefix to be used.
     * 
     * @return Returns the client cookie prefix to be used.
     */
    public String getClientCookiePrefix() {
        return this.cookiePrefix;
    }

    /**
     * Returns the client cookie suffix to be used.
     * 
     * @return Returns the client cookie suffix to be used.
     */
    public String getClientCookieSuffix() {
        return this.cookieSuffix;
    }
    
    /**
     * Returns the cookie path.
     * 
     * @return
     *      Returns the client cookie path or null if not configured
     */
    public String getCookiePath() {
        return cookiePath;
    }
    
    /**
     * Returns the HTTP listener configuration previously loaded, null if none.
     * 
     * @return Returns the HTTP listener configuration previously loaded, null 
     * if none.
     */
    public GrizzlyHTTPListener getHttpListener() {
        return this.httpListener;
    }
    
    /**
     * Returns the root redirection path. 
     * @return
     *      Returns the root redirection path, null if no configuration 
     *      has been loaded yet
     */
    public String getRootRedirectionPath() {
        return this.rootRedirectionPath;
    }
    
    /**
     * This method is used give new configuration to parse and verify.
     * 
     * @param newConfiguration
     *          The configuration to be parsed and verified.
     * 
     * @throws IOLITEHTTPServiceConfigurationException
     *          when an error occurs.
     */
    public void loadAndValidate(final Map<String, String> newConfiguration) 
            throws IOLITEHTTPServiceConfigurationException {

        // This checks the internal map, which is final and never null; the argument itself is not
        // checked, and a null map fails in putAll after the old state has already been cleared.
        Validate.notNull(this.configuration, "configuration ");

        // Old keys and extractors are cleared first, so a setting left out of the new map falls
        // back to its default instead of keeping its old value.
        cleanAll();

        this.configuration.putAll(newConfiguration);
        
        // The listener goes first because a missing or bad port throws here, and the later steps
        // are then skipped, leaving the cookie, extractor and redirection values from the previous
        // load.
        loadListener();
        
        loadCookieParameters();
        
        loadSessionTokenExtractors();
        
        loadRootRedirectionPath();
    }

    /**
     * This method loads cookie prefix and cookie suffix parameters.
     */
    public void loadCookieParameters() {

        this.cookiePrefix = loadCookiePrefix();
        this.cookieSuffix = loadCookieSuffix();
    }
    
    /**
     * This method loads one listener and sets all properties depending on configuration.
     * @throws IOLITEHTTPServiceConfigurationException
     *          if the validation of the given parameters failed.
     */
    public void loadListener() throws IOLITEHTTPServiceConfigurationException {
    
        // A new listener is made on every load. Its constructor advances the shared name counter
        // and the default-port counter, even though setListenerPort then replaces the port.
        this.httpListener = new GrizzlyHTTPListener();
        
        // set port parameter
        setListenerPort();
        
        // set compressed parameter
        setListenerCompressed();
        
        // set secured parameter
        setListenerSecured();
        
        // set clientauth parameter
        setListenerClientAuthRequired(); 
        
        // set keystore parameters
        setKeystoreParameters();
        
        // set truststore parameters 
        setTruststoreParameters();
    }

    /**
     * This method loads all session token extractors parameters successively.
     * @throws IOLITEHTTPServiceConfigurationException
     *          if no session token extractors are given.
     */
    public void loadSessionTokenExtractors() throws IOLITEHTTPServiceConfigurationException {

        // try to add a cookie session token extractor
        addCookieSessionTokenExtractorIfNecessary();
            
        // try to add a parameter session token extractor
        addParameterSessionTokenExtractorIfNecessary();
        
        // try to add a header session token extractor
        addHeaderSessionTokenExtractorIfNecessary();
        
        //try to add a jwt session token extractor
        addJWTSessionTokenExtractorIfNecessary();
        
        // At least one extractor must be switched on. A configuration that enables none of cookie,
        // parameter, header or JWT is rejected.
        if (this.allSessionTokenExtractors.size() <= 0) {
            throw new IOLITEHTTPServiceConfigurationException("No session token extractors are configured");
        }
    }

    private void addCookieSessionTokenExtractorIfNecessary() {

        String useCookieSessionTokenExtractorStr = this.configuration.get(STE_COOKIE);
        boolean useCookieSessionTokenExtractor = false;
        
        if(useCookieSessionTokenExtractorStr != null) {

            // Boolean.parseBoolean already ignores case, so "TRUE" and "true" both enable it and
            // any other text means false.
            useCookieSessionTokenExtractor = 
                    Boolean.parseBoolean(useCookieSessionTokenExtractorStr.toLowerCase());
        }

        if(useCookieSessionTokenExtractor) {
            
            String cookieName = loadSessionTokenExtractorCookieName();
            
            this.allSessionTokenExtractors.add(
                    new CookieSessionTokenExtractor(cookieName));
        }
    }

    private void addHeaderSessionTokenExtractorIfNecessary() {

        String useHeaderSessionTokenExtractorStr = 
                this.configuration.get(STE_HEADER);
        
        boolean useHeaderSessionTokenExtractor = false;
        
        if(useHeaderSessionTokenExtractorStr != null) {
            
            useHeaderSessionTokenExtractor = 
                    Boolean.parseBoolean(useHeaderSessionTokenExtractorStr.toLowerCase());
        }

        if(useHeaderSessionTokenExtractor) {
            
            // retrieve session token parameter name
            String sessionTokenHeaderName = 
                    this.configuration.get(STE_HEADER_NAME);
            
            // Only a missing key falls back to "sid"; an empty string is kept as the name.
            if(null == sessionTokenHeaderName) {
                
                // set default parameter name
                sessionTokenHeaderName = DEFAULT_STE_HEADER_NAME;
            }
            
            this.allSessionTokenExtractors.add(
                    new HeaderSessionTokenExtractor(sessionTokenHeaderName));
        }
    }
    
    private void addJWTSessionTokenExtractorIfNecessary() {

        String useJWTSessionTokenExtractorStr = 
                this.configuration.get(STE_JWT);
        
        boolean useJWTSessionTokenExtractor = false;
        
        if(useJWTSessionTokenExtractorStr != null) {
            
            useJWTSessionTokenExtractor = 
                    Boolean.parseBoolean(useJWTSessionTokenExtractorStr.toLowerCase());
        }

        if(useJWTSessionTokenExtractor) {
            
            // retrieve session token parameter name
            String sessionTokenHeaderName = 
                    this.configuration.get(STE_JWT_NAME);
            
            // When no name is configured the JWT extractor reads "Authorization".
            if(null == sessionTokenHeaderName) {
                
                // set default parameter name
                sessionTokenHeaderName = JWT_DEFAULT_NAME;
            }
            
            this.allSessionTokenExtractors.add(
                    new JWTSessionTokenExtractor(sessionTokenHeaderName));
        }
    }

    private void addParameterSessionTokenExtractorIfNecessary() {

        String useParameterSessionTokenExtractorStr = 
                this.configuration.get(STE_PARAMETER);
        
        boolean useParameterSessionTokenExtractor = false;
        
        if(useParameterSessionTokenExtractorStr != null) {
            
            useParameterSessionTokenExtractor = 
                    Boolean.parseBoolean(useParameterSessionTokenExtractorStr.toLowerCase());
        }

        if(useParameterSessionTokenExtractor) {

            // retrieve session token parameter name
            String sessionTokenParameterName = 
                    this.configuration.get(STE_PARAM_NAME);
            
            if(null == sessionTokenParameterName) {
                
                // set default parameter name
                sessionTokenParameterName = DEFAULT_STE_PARAM_NAME;
            }

            this.allSessionTokenExtractors.add(
                    new ParameterSessionTokenExtractor(sessionTokenParameterName));
        }
    }
    
    private void cleanAll() {

        this.configuration.clear();
        this.allSessionTokenExtractors.clear();
    } 

    private String loadCookiePrefix() {

        String result = DEFAULT_COOKIE_PREFIX; 
        
        if (this.configuration.containsKey(GrizzlyConfigurationParser.COOKIE_PREFIX_PAR))
        {
            // The prefix is taken whenever the key exists, so an empty or null mapped value
            // replaces the default "syrazo.client.".
            result = this.configuration.get(GrizzlyConfigurationParser.COOKIE_PREFIX_PAR);
        }

        return result;
    }

    private String loadCookieSuffix() {

        String result = DEFAULT_COOKIE_SUFFIX; 
        
        if (this.configuration.containsKey(GrizzlyConfigurationParser.COOKIE_SUFFIX_PAR))
        {
            result = this.configuration.get(GrizzlyConfigurationParser.COOKIE_SUFFIX_PAR);
        }

        return result;
    }

    private void loadRootRedirectionPath() {
        
        this.rootRedirectionPath = 
                this.configuration.get(GrizzlyConfigurationParser.ROOT_REDIRECTION_PATH);
        
        if (this.rootRedirectionPath == null ) {
            
            // When no path is set it becomes "/hcc/".
            this.rootRedirectionPath = 
                    GrizzlyConfigurationParser.DEFAULT_ROOT_REDIRECTION_PATH;
        }
    }
    
    private String loadSessionTokenExtractorCookieName() {

        // retrieve session token parameter name
        String result = this.configuration.get(STE_COOKIE_NAME);
        
        if(null == result) {
            
            // set default parameter name
            result = DEFAULT_STE_COOKIE_NAME;
        }
        
        return result;
    }

    private void setKeystoreParameters(){
        
        String keyFile, keyPass;
        keyFile = this.configuration.get(KEYSTORE_FILE);
        keyPass = this.configuration.get(KEYSTORE_PASSWORD_FILE);
        
        // An absent file key leaves the listener's field null; nothing checks that a secured
        // listener has a keystore.
        if(keyFile != null)
        {
            this.httpListener.setKeyStoreFileName(keyFile);    
        }
        
        // A password file takes precedence, and the inline password is then not read at all, so at
        // most one of the two is set.
        if(keyPass != null)
        {
            this.httpListener.setKeyStorePasswordFile(keyPass);    
        }
        else
        {
            //if the key store password file isn't set, we check if there is a password directly
            keyPass = this.configuration.get(KEYSTORE_PASSWORD);
            if(keyPass != null)
            {
                this.httpListener.setKeyStorePassword(keyPass);
            }
        }
    }
    
    private void setListenerClientAuthRequired(){
        
        String clientAuthStr = this.configuration.get(CLIENTAUTHREQUIRED);
        boolean clientauthrequired = false;
        if(clientAuthStr != null)
        {
            clientauthrequired = Boolean.parseBoolean(clientAuthStr.toLowerCase());
        }
        
        this.httpListener.setClientAuthRequired(clientauthrequired);
    }
    
    private void setListenerCompressed(){
        
        String compressedStr = this.configuration.get(COMPRESSED);
        boolean compressed = false;             // DEFAULT VALUE !!!
        
        if(compressedStr != null)
        {
            compressed = Boolean.parseBoolean(compressedStr.toLowerCase());
        }
        this.httpListener.setCompressed(compressed);
    }
    
    private void setListenerPort() throws IOLITEHTTPServiceConfigurationException {
        
        String portStr = this.configuration.get(PORT);
        // -1 is never used: a missing key throws, and a parsed value outside 0 to 65535 throws as
        // well.
        int port = -1;
        if (portStr != null)                                        //port is set in configuration
        {
            try{
                port = Integer.parseInt(portStr);
            }
            catch(NumberFormatException e)
            {
                final String message = "FRONTEND CONFIGURATION DISCARDED. Could not parse the port for listener. Error: " + e.getMessage();
                LOGGER.error(message);
                throw new IOLITEHTTPServiceConfigurationException(message);
            }
            // Port 0 is accepted, as it lies in the checked range.
            if(port >= 0 && port <= 65535)
            {
                this.httpListener.setPort(port);
            }
            else
            {
                final String message = "FRONTEND CONFIGURATION DISCARDED. Could not parse the port for listener. Not a valid port: " + port;
                LOGGER.error(message);
                throw new IOLITEHTTPServiceConfigurationException(message);
            }
        }
        else                                                        //port isn't set in configuration
        {
            final String message = "FRONTEND CONFIGURATION DISCARDED. Did not find port parameter for listener";
            LOGGER.error(message);
            throw new IOLITEHTTPServiceConfigurationException(message);
        }
    }
    
    private void setListenerSecured(){
        
        String securedStr = this.configuration.get(SECURED);
        boolean secured = false;
        if(securedStr != null)
        {
            secured = Boolean.parseBoolean(securedStr.toLowerCase());
        }
        this.httpListener.setSecured(secured);
    }
    
    private void setTruststoreParameters() {
        
        String trustFile, trustPass;
        trustFile = this.configuration.get(TRUSTSTORE_FILE);
        trustPass = this.configuration.get(TRUSTSTORE_PASSWORD_FILE);
        if(trustFile != null)
        {
            this.httpListener.setTrustStoreFileName(trustFile);    
        }
        
        // As with the keystore, a password file wins over an inline truststore password.
        if(trustPass != null)
        {
            this.httpListener.setTrustStorePasswordFile(trustPass);    
        }
        else
        {
            //if the trust store password file isn't set, we check if there is a password directly
            trustPass = this.configuration.get(TRUSTSTORE_PASSWORD);
            if(trustPass != null)
            {
                this.httpListener.setTrustStorePassword(trustPass);
            }
        }
    }

    public static final String ROOT_REDIRECTION_PATH = "root.path";
    public static final String DEFAULT_ROOT_REDIRECTION_PATH = "/hcc/";
    public static final String COOKIE_PREFIX_PAR = "cookie.prefix";
    public static final String COOKIE_SUFFIX_PAR = "cookie.suffix";
    public static final String STE_JWT = "ste.jwt";
    public static final String STE_JWT_NAME = "ste.jwt.parameter.name";
    public static final String JWT_DEFAULT_NAME = "Authorization";
    public static final String STE_COOKIE = "ste.cookie";
    public static final String STE_COOKIE_NAME = "ste.cookie.name";
    public static final String STE_PARAMETER = "ste.parameter";
    public static final String STE_PARAM_NAME = "ste.parameter.name";
    public static final String STE_HEADER = "ste.header";
    public static final String STE_HEADER_NAME = "ste.header.name";
    public static final String PORT = "http.port";
    public static final String WS_PORT = "ws.port";
    public static final String COMPRESSED = "compression.enabled";
    public static final String SECURED = "ssl.enabled";
    public static final String CLIENTAUTHREQUIRED = "ssl.clientauthrequired";
    public static final String KEYSTORE_FILE = "ssl.keystore.file";
    public static final String KEYSTORE_PASSWORD_FILE = "ssl.keystore.password.file";
    public static final String KEYSTORE_PASSWORD = "ssl.keystore.password";
    public static final String TRUSTSTORE_FILE = "ssl.truststore.file";
    public static final String TRUSTSTORE_PASSWORD_FILE = "ssl.truststore.password.file";
    public static final String TRUSTSTORE_PASSWORD = "ssl.truststore.password";
    public static final String DEFAULT_STE_HEADER_NAME = "sid";
    public static final String DEFAULT_STE_PARAM_NAME = "SID";
    public static final String DEFAULT_STE_COOKIE_NAME = "syrazo.system.SID";
    public static final String DEFAULT_COOKIE_PREFIX = "syrazo.client.";
    public static final String DEFAULT_COOKIE_SUFFIX = ".";

    private final Map<String, String> configuration = 
            new HashMap<String, String>();
    private final Set<SessionTokenExtractor> allSessionTokenExtractors =
            new HashSet<SessionTokenExtractor>();
    private String cookiePrefix;
    private String cookieSuffix;
    /**
     * Nothing in this class assigns this field, so getCookiePath returns null.
     */
    private String cookiePath;
    private String rootRedirectionPath;
    private GrizzlyHTTPListener httpListener;

    private static final Logger LOGGER = 
            LoggerFactory.getLogger(GrizzlyConfigurationParser.class);
}
