/*
 * Holds one user's properties in memory as a plain mutable object that satisfies SYRAZOUser; its
 * setters change only these fields. The identifier is fixed at construction, either given directly
 * or read from another SYRAZOUser along with all its other properties. Besides the identifier,
 * only the username setter rejects null; every other property accepts null.
 */
package de.syrazo.runtime.service.usermanagement;

import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.Locale;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A record implementation of {@link SYRAZOUser}.
 * This class just stores the information, but does not update the user management service.
 */
public class SYRAZOUserInformationRecord implements SYRAZOUser {
    private String globalIdentifier = null;
    private String email = null;
    private boolean admin = false;
    private String fullName = null;
    /**
     * Stays null after the identifier-only constructor until setUsername is called, even though
     * setUsername itself refuses null.
     */
    private String userName = null;
    /**
     * Final and assigned once by either constructor; with no setter, a record keeps the user it
     * was built for.
     */
    @Nonnull
    private final UserIdentifier userIdentifier;
    private Locale locale = null;

    /**
     * Instantiates a new syrazo user impl.
     *
     * @param userID user identifier
     */
    public SYRAZOUserInformationRecord(@Nonnull final UserIdentifier userID) {
        // Throws NullPointerException before any field is assigned.
        Validate.notNull(userID, "userID must be not null");

        this.userIdentifier = userID;
    }

    /**
     * Reads each of the seven properties of the given user once into this record's fields, so
     * later setter calls on either object leave the other's fields unchanged.
     */
    public SYRAZOUserInformationRecord(final SYRAZOUser userInfo) {
        Validate.notNull(userInfo, "userInfo must be not null");

        this.userIdentifier = userInfo.getIdentifier();
        this.email = userInfo.getEmail();
        this.fullName = userInfo.getFullName();
        this.userName = userInfo.getUsername();
        this.locale = userInfo.getUserLocale();
        this.globalIdentifier = userInfo.getGlobalIdentifier();
        this.admin = userInfo.isAdmin();
    }

    @Override
    public String getGlobalIdentifier() {
        return globalIdentifier;
    }

    @Override
    public void setGlobalIdentifier(final String value) {
        this.globalIdentifier = value;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(final String value) {
        this.email = value;
    }

    @Override
    public boolean isAdmin() {
        return admin;
    }

    @Override
    public void setAdmin(final boolean value) {
        this.admin = value;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public void setFullName(final String value) {
        this.fullName = value;
    }

    @Override
    public String getUsername() {
        return userName;
    }

    @Override
    public void setUsername(final String value) {
        // A null name throws NullPointerException and leaves the previous name in place.
        Validate.notNull(value, "value must be not null");
        this.userName = value;
    }

    @Override
    @Nonnull
    public UserIdentifier getIdentifier() {
        return userIdentifier;
    }

    @Override
    public Locale getUserLocale() {
        return locale;
    }

    @Override
    public void setUserLocale(final Locale newLocale) {
        locale = newLocale;
    }
}
