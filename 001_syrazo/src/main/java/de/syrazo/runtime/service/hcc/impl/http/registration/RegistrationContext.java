package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;

import java.util.Collection;
import java.util.Locale;

/**
 * The context for the {@link RegistrationRequestHandler}.
 * 
 * @see RegistrationRequestHandler
 * 
 */
public interface RegistrationContext {
    /**
     * Registers the current box after a setup has been done.
     * 
     * @param boxName the humanly readable name of this syrazo box. The name must already be checked to be valid.
     * 
     * @return the generated uuid.
     */
    public abstract String registerBox(String boxName);

    /**
     * Check if the supplied Super PIN is valid.
     * 
     * @param pin the super PIN.
     * 
     * @return <code>true</code> if the supplied Super PIN is valid, otherwise <code>false</code>
     */
    boolean checkSuperPIN(char[] pin);

    /**
     * Check if a given user already exists
     * 
     * @param name name of the user to check
     * 
     * @return true if username exists.
     */
    public abstract boolean userExists(String name);

    /**
     * Get the list of user
     * 
     * @return the list of user
     */
    public abstract Collection<UserIdentifier> getUsers();

    /**
     * Create a new user
     * 
     * @param username the user name of the user ID
     * @param password the authinfo for the user ID
     * @param language the default language
     * 
     * @throws UserAlreadyExistsException this exception is thrown if the given user already exists
     * @throws InconsistentUserInformationException this exception is thrown if the given user credentials are not valid
     */
    public abstract void createUser(String username, char[] password, Locale language) throws UserAlreadyExistsException,
            InconsistentUserInformationException;

    /**
     * Gets the URI to the global login.
     * 
     * @return the URI to the global login
     */
    String getGlobalLoginURL();
}
