/*
 * Adapts an HCCServicesStub to the RegistrationContext interface by forwarding each call to the
 * stub, first rejecting null arguments through Validate, which throws NullPointerException with
 * the given message. The global login URL is fixed at construction and handed back unchanged.
 */
package de.syrazo.runtime.service.hcc.impl;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.impl.http.registration.RegistrationContext;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.usermanagement.InconsistentUserInformationException;
import de.syrazo.runtime.service.usermanagement.UserAlreadyExistsException;

import java.util.Collection;
import java.util.Locale;

import org.apache.commons.lang3.Validate;

class HccRegistrationContextAdapter implements RegistrationContext {

    private final HCCServicesStub hccServicesStub;
    /**
     * Never null once the constructor returns, so getGlobalLoginURL needs no check.
     */
    private final String loginURL;

    public HccRegistrationContextAdapter(HCCServicesStub hcc, String globalLoginURL) {
        // Each argument is validated before assignment, so a null aborts construction before any
        // field is set.
        hccServicesStub = Validate.notNull(hcc, "hcc must not be null");
        loginURL = Validate.notNull(globalLoginURL, "globalLoginURL must not be null");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String registerBox(String name) {
        Validate.notNull(name, "name must not be null");
        return hccServicesStub.registerBox(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean checkSuperPIN(char[] superPIN) {
        Validate.notNull(superPIN, "superPIN must not be null");
        // Only the array reference is checked; an empty array still reaches authenticate, whose
        // answer is returned directly.
        return hccServicesStub.authenticate(superPIN);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean userExists(String name) {
        Validate.notNull(name, "name must not be null");
        return hccServicesStub.hasUser(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Collection<UserIdentifier> getUsers() {
        // Takes no argument, so there is nothing to validate; the stub's collection is returned as
        // is.
        return hccServicesStub.getUsers();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void createUser(String username, char[] password, Locale locale)
            throws UserAlreadyExistsException, InconsistentUserInformationException {
        Validate.notNull(username, "username must not be null");
        Validate.notNull(password, "pin must not be null");
        Validate.notNull(locale, "locale must not be null");

        // All three checks run first, so the stub is never called with a null; its two checked
        // exceptions propagate to the caller.
        hccServicesStub.createUser(username, password, locale);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getGlobalLoginURL() {
        return loginURL;
    }
}
