package de.syrazo.runtime.service.usermanagement;

import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * Interface to store information about users.
 */
public interface SYRAZOUser {
    /**
     * @return User id.
     */
    @Nonnull
    public UserIdentifier getIdentifier();

    /**
     * @return User global identifier.
     */
    public String getGlobalIdentifier();

    /**
     * Sets the user global identifier.
     *
     * @param value The user global identifier. This parameter can be null.
     */
    public void setGlobalIdentifier(String value);

    /**
     * @return User email.
     */
    public String getEmail();

    /**
     * Sets the user email.
     *
     * @param value The user email. This parameter can be null.
     */
    public void setEmail(String value);

    /**
     * @return    {@code true} if the user is an admin, {@code false} otherwise.
     */
    public boolean isAdmin();

    /**
     * @param isAdmin    {@code true} if the user is an admin, {@code false} otherwise.
     */
    public void setAdmin(boolean isAdmin);

    /**
     * @return User full name.
     */
    public String getFullName();

    /**
     * Sets the user full name.
     *
     * @param value The user full name. This parameter can be null.
     */
    public void setFullName(String value);

    /**
     * @return User name.
     */
    public String getUsername();

    /**
     * Sets the user name.
     *
     * @param value The user name. This parameter can be not null.
     */
    public void setUsername(String value);

    /**
     * @return User locale.
     */
    public Locale getUserLocale();

    /**
     * Sets the user locale.
     *
     * @param newLocale The user locale. This parameter can be null.
     */
    public void setUserLocale(Locale newLocale);
}
