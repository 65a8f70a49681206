package de.syrazo.app.api.user.controller;

import de.syrazo.app.api.user.UserLocale;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserLocaleObserver;

import java.util.Locale;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Synchronizes a {@link UserLocale} with the locale of the user management system.
 */
/* package */ final class UserLocaleSynchronizer extends SYRAZOUserLocaleObserver {
    /**
     * Null locales from the user management service are logged here and dropped rather than
     * thrown, so one bad event does not break the observer.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(UserLocaleSynchronizer.class);
    
    @Nonnull
    private final UserLocale userLocale;
    
    /* package */ UserLocaleSynchronizer(@Nonnull final UserIdentifier userIdentifier,
                                         @Nonnull final UserLocale locale) {
        super(userIdentifier);
        // The UserLocale is shared with the model User, so updates made here are visible to anyone
        // holding the API.
        this.userLocale = Validate.notNull(locale, "'locale' must not be null");
    }
    
    /**
     * Updates {@code userLocale} using the information provided by {@code locale}.
     *
     * @param userLocale the user locale to update.
     * @param locale the user management locale as source for the update.
     */
    private static void update(@Nonnull final UserLocale userLocale, @Nonnull final Locale locale) {
        // Fails fast on null. The callers already filter null out, so this only catches direct
        // misuse.
        Validate.notNull(locale, "'locale' must not be null");
        
        // The three setters run one after another without a lock, so a reader in between can see a
        // mix of old and new fields. Each setter fires its own model notification.
        userLocale.setCountry(locale.getCountry());
        userLocale.setLanguage(locale.getLanguage());
        userLocale.setVariant(locale.getVariant());
    }
    
    @Override
    protected void userAddedWithLocale(final Locale locale) {
        if ( locale == null ) {
            LOGGER.error("Received null user locale.");
        } else {
            // A user being added reports the locale through the same path as an update, so both
            // events overwrite the same three fields.
            update(userLocale, locale);
        }
    }
    
    @Override
    protected void userDeleted() {
        // Nothing to do.
    }
    
    @Override
    protected void userLocaleUpdated(final Locale locale) {
        if ( locale == null ) {
            LOGGER.error("Received null user locale.");
        } else {
            update(userLocale, locale);
        }
    }
}
