package de.syrazo.runtime.service.usermanagement.i18n;

import de.syrazo.common.i18n.LocalizedMessageUnknown;
import de.syrazo.common.i18n.MessageLocalizer;
import de.syrazo.common.i18n.ResourceBundleMessageLocalizerFactory;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserLocaleObserver;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.Validate;

/**
 * Helper class for creating and managing message localizers for a specific user.
 */
public final class SYRAZOUserMessageLocalizer {
    /**
     * Pairs the localizer with the handle that stops locale tracking. After disposal the localizer
     * still works but stays on its last locale.
     */
    public static final class MessageLocalizerAndUserObserverDisposeable {
        private final MessageLocalizer messageLocalizer;
        private final Disposeable userObserverDisposeable;

        MessageLocalizerAndUserObserverDisposeable(final MessageLocalizer localizer, final Disposeable disposeable) {
            messageLocalizer = Validate.notNull(localizer);
            userObserverDisposeable = Validate.notNull(disposeable);
        }

        public MessageLocalizer getMessageLocalizer() {
            return messageLocalizer;
        }

        public Disposeable getUserObserverDisposeable() {
            return userObserverDisposeable;
        }
    }

    /**
     * Callers keep this one object, and locale changes only swap the delegate behind it, so they
     * never need to fetch a new localizer.
     */
    private static final class MessageLocalizerProxy implements MessageLocalizer {
        /**
         * Replaced by setSubject from observer callbacks; the constructor and setSubject keep it
         * non-null.
         */
        private MessageLocalizer subject;

        MessageLocalizerProxy(final MessageLocalizer initialLocalizer) {
            subject = Validate.notNull(initialLocalizer, "'initialLocalizer' must not be null");
        }

        void setSubject(final MessageLocalizer newSubject) {
            subject = Validate.notNull(newSubject, "'subject' must not be null");
        }

        @Override
        public String getMessage(final String messageKey) throws LocalizedMessageUnknown {
            return subject.getMessage(messageKey);
        }

        @Override
        public boolean hasMessage(final String messageKey) {
            return subject.hasMessage(messageKey);
        }

        @Override
        public Locale getLocale() {
            return subject.getLocale();
        }

        @Override
        public Set<String> getAllMessageKeys() {
            return subject.getAllMessageKeys();
        }

        @Override
        public String optMessage(final String messageKey, final String defaultMessage) {
            return subject.optMessage(messageKey, defaultMessage);
        }
    }

    /**
     * Creates an i18n MessageLocalizer for a specific user.
     * <p>
     * Returned MessageLocalizer has {@link Locale} set to user's locale or default Locale if user's Locale is unavailable.
     * The MessageLocalizer switches bundles when the user changes their Locale, as long as the
     * returned user observer is not disposed.
     *
     * @param userIdentifier user identifier of the user for which the localizer is defined
     * @param userManagementService User Management Service
     * @param messageLocalizerFactory message localizer factory to be used to create the MessageLocalizer
     * @throws SYRAZOUserManagementServiceException
     *             if the user indicated by <code>userIdentifier</code> was not found.
     * @return MessageLocalizerAndUserObserverDisposeable which contains the MessageLocalizer and a
     *          Disposeable that unsubscribes the user observer
     */
    public static MessageLocalizerAndUserObserverDisposeable createLocalizerForUser(final UserIdentifier userIdentifier,
            final SYRAZOUserManagementServiceAccess userManagementService,
            final ResourceBundleMessageLocalizerFactory messageLocalizerFactory)
            throws SYRAZOUserManagementServiceException {

        // Arguments are checked before the service is queried, so a null argument throws
        // NullPointerException and nothing is subscribed.
        Validate.notNull(userIdentifier, "'userIdentifier' argument must not be null");
        Validate.notNull(userManagementService, "'userManagementService' argument must not be null");
        Validate.notNull(messageLocalizerFactory, "'messageLocalizerFactory' argument must not be null");

        // get locale and throw if the user doesn't exist
        Locale userLocale = userManagementService.getUserInfo(userIdentifier).getUserLocale();
        // A user without a locale gets the JVM default here, so the first localizer is built for a
        // concrete locale.
        if (userLocale == null) {
            userLocale = Locale.getDefault();
        }
        final MessageLocalizerProxy messageLocalizerProxy = new MessageLocalizerProxy(
                messageLocalizerFactory.createMessageLocalizer(userLocale));

        // SingleSYRAZOUserObserver limits callbacks to userIdentifier. Deleting the user leaves
        // the current localizer in place.
        SYRAZOUserManagementServiceObserver userLocaleObserver = new SYRAZOUserLocaleObserver(userIdentifier) {
            @Override
            protected void userDeleted() {
                // do nothing
            }

            // The locale may be null when the user clears it. It is passed to the factory
            // unchanged, without the default used for the first lookup.
            @Override
            protected void userLocaleUpdated(final Locale locale) {
                // locale changed, get a new MessageLocalizer
                messageLocalizerProxy.setSubject(messageLocalizerFactory.createMessageLocalizer(locale));
            }

            // Runs when an add event arrives for this user and rebuilds the localizer from the
            // locale in that event.
            @Override
            protected void userAddedWithLocale(final Locale locale) {
                // get a new MessageLocalizer
                messageLocalizerProxy.setSubject(messageLocalizerFactory.createMessageLocalizer(locale));
            }
        };
        /*
         * Register the user locale observer to detect locale changes.
         */
        userManagementService.subscribeObserver(userLocaleObserver);
        // The observer stays subscribed, and keeps replacing the proxy's delegate, until the
        // returned handle is disposed.
        return new MessageLocalizerAndUserObserverDisposeable(
                messageLocalizerProxy,
                new AbstractDisposeable() {
                    @Override
                    protected void disposeHook() {
                        // This only unsubscribes. The proxy keeps its current delegate and can
                        // still be used afterwards.
                        userManagementService.unsubscribeObserver(userLocaleObserver);
                    }
                });
    }

    private SYRAZOUserMessageLocalizer() {
        // A static helper only; the constructor throws if it is ever called, including by
        // reflection.
        throw new UnsupportedOperationException();
    }

}
