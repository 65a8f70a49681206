package de.syrazo.runtime.service.usermanagement;

import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.Locale;

/**
 * A SingleSYRAZOUserObserver that reports the user's locale when the user is added
 * and when the user's locale changes. Updates that leave the locale unchanged are ignored.
 */
public abstract class SYRAZOUserLocaleObserver extends SingleSYRAZOUserObserver {

    /**
     * The last locale handed to the subclass, guarded by this. Null means none has been reported
     * yet, or the user has no locale.
     */
    private Locale currentLocale;

    protected SYRAZOUserLocaleObserver(final UserIdentifier userIdentifier) {
        super(userIdentifier);
    }

    @Override
    protected final void userAdded(final SYRAZOUser userInfo) {
        final Locale userLocale;
        // Only the read and store are locked, so the subclass callback runs without holding this
        // monitor.
        synchronized (this) {
            userLocale = userInfo.getUserLocale();
            currentLocale = userLocale;
        }
        userAddedWithLocale(userLocale);
    }

    @Override
    protected void userUpdated(final SYRAZOUser userInfo) {
        final Locale userLocale = userInfo.getUserLocale();
        synchronized (this) {
            // A null-safe comparison: null against null, and equal locales, both count as no
            // change and skip the callback.
            if (userLocale == null) {
                if (currentLocale == null) {
                    return;
                }
            } else {
                if (userLocale.equals(currentLocale)) {
                    return;
                }
            }
            currentLocale = userLocale;
        }
        userLocaleUpdated(userLocale);
    }

    /**
     * Informs a client about the change of its user's locale.
     *
     * @param userLocale
     *            the new user locale. This can be {@code null}.
     */
    protected abstract void userLocaleUpdated(Locale userLocale);

    protected abstract void userAddedWithLocale(Locale userLocale);
}
