package de.syrazo.app.api.user.access.impl;

import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.app.api.user.access.UserLocale;
import de.syrazo.app.api.user.metadata.UserPackage;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implements a secure access to the wrapped {@link de.syrazo.app.api.user.UserLocale}
 * using transformations and permission checks.
 */
public class UserLocaleAccess extends Access implements UserLocale {

    /**
     * Transformation used to decouple API implementation from handling of
     * SYRAZO Device access.
     */
    static final class UserLocaleTransformation extends
            CachingTransformation<de.syrazo.app.api.user.UserLocale, UserLocale> {

        /**
         * Protected against null assignments.
         */
        private final AccessContext context;

        /**
         * Constructor.
         * 
         * @param accessContext Shared services for part of API implementation. Must
         *   not be null.
         */
        UserLocaleTransformation(final AccessContext accessContext) {
            super();
            if (accessContext == null) {
                throw new IllegalArgumentException("accessContext must not be null");
            }

            context = accessContext;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected UserLocale transformHook(final de.syrazo.app.api.user.UserLocale original) {
            // Wrappers share the context held here, so all UserLocale wrappers from one registry
            // use one permission manager.
            return new UserLocaleAccess(original, context);
        }

    }

    /**
     * The unwrapped value.
     */
    private final de.syrazo.app.api.user.UserLocale value;

    /**
     * Permission checker for language.
     */
    private final PermissionCheck languagePermission;

    /**
     * Permission checker for country.
     */
    private final PermissionCheck countryPermission;

    /**
     * Permission checker for variant.
     */
    private final PermissionCheck variantPermission;

    /**
     * Permission checker for getLocale.
     */
    private final PermissionCheck getLocalePermission;

    /**
     * Observer interface used to notify about changes in this object.
     */
    private UserLocaleObserver observer;

    /**
     * Constructor.
     * 
     * @param apiValue
     *            The value to protect. Must not be {@code null}.
     * @param accessContext
     *            The context for accessing an SYRAZO system. Must not be
     *            {@code null}.
     */
    UserLocaleAccess(final de.syrazo.app.api.user.UserLocale apiValue,
            final AccessContext accessContext) {
        // The super call must come first, so Access receives apiValue before the null check below.
        super(apiValue, accessContext);
        if (apiValue == null) {
            throw new IllegalArgumentException("apiValue must not be null");
        }

        value = apiValue;

        // Language, country and variant each get their own check from their model attribute. Each
        // getter and each notification uses only its own check.
        languagePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                UserPackage.eINSTANCE.getUserLocale_Language());

        countryPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                UserPackage.eINSTANCE.getUserLocale_Country());

        variantPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                UserPackage.eINSTANCE.getUserLocale_Variant());

        // getLocale is checked against the model operation, not the three attributes. Permission
        // to build the Locale is therefore independent of permission to read language, country or
        // variant.
        getLocalePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                UserPackage.eINSTANCE.getUserLocale__GetLocale());
    }

    /**
     * Sets the observer to listen for {@link #getLanguage}, {@link #getCountry}, and
     * {@link #getVariant} changes.
     * 
     * @param newObserver
     *            New observer to be informed about such changes. {@code null}
     *            will disable all change notifications.
     */
    @Override
    public final synchronized void setObserver(final UserLocaleObserver newObserver) {
        // The observer is stored before observing starts. newValue holds the same lock, so a
        // notification never sees a half-finished change.
        observer = newObserver;
        if (observer == null) {
            stopObserving();
        } else {
            startObserving();
        }
    }

    @Override
    public final java.lang.String getLanguage() {
        // Security check.
        languagePermission.assertPermitted();

        // No transformation is needed for String values. Null is returned unchanged, which the
        // interface uses for an unset language.
        final java.lang.String fieldValue = value.getLanguage();

        return fieldValue;
    }

    /**
     * Sends change notifications for language to the listening observer, if
     * any.
     * 
     * @param observerToNotify
     *            Observer receiving change notifications for language.
     * @param value
     *            The changed value.
     */
    final void
            notifyLanguageChanged(final UserLocaleObserver observerToNotify, final Object value) {
        // A change the caller may not read is dropped without notice, unlike the getter, which
        // asserts.
        if (observerToNotify != null && languagePermission.isPermitted()) {
            observerToNotify.languageChanged((java.lang.String) value);
        }
    }

    @Override
    public final java.lang.String getCountry() {
        // Security check.
        countryPermission.assertPermitted();

        final java.lang.String fieldValue = value.getCountry();

        return fieldValue;
    }

    /**
     * Sends change notifications for country to the listening observer, if any.
     * 
     * @param observerToNotify
     *            Observer receiving change notifications for country.
     * @param value
     *            The changed value.
     */
    final void
            notifyCountryChanged(final UserLocaleObserver observerToNotify, final Object value) {
        if (observerToNotify != null && countryPermission.isPermitted()) {
            observerToNotify.countryChanged((java.lang.String) value);
        }
    }

    @Override
    public final java.lang.String getVariant() {
        // Security check.
        variantPermission.assertPermitted();

        final java.lang.String fieldValue = value.getVariant();

        return fieldValue;
    }

    /**
     * Sends change notifications for variant to the listening observer, if any.
     * 
     * @param observerToNotify
     *            Observer receiving change notifications for variant.
     * @param value
     *            The changed value.
     */
    final void
            notifyVariantChanged(final UserLocaleObserver observerToNotify, final Object value) {
        if (observerToNotify != null && variantPermission.isPermitted()) {
            observerToNotify.variantChanged((java.lang.String) value);
        }
    }

    @Override
    public final java.util.Locale getLocale() {
        // Security check.
        getLocalePermission.assertPermitted();

        // The Locale comes straight from the model object's own getLocale, guarded only by the
        // operation permission above.
        final java.util.Locale fieldValue = value.getLocale();

        return fieldValue;
    }

    @Override
    protected synchronized void newValue(final EStructuralFeature eStructuralFeature,
            final Object value) {
        super.newValue(eStructuralFeature, value);

        // IDs follow the attribute order of UserLocale in the model: 0 language, 1 country, 2
        // variant. getLocale is an operation, so it never produces a notification.
        switch (eStructuralFeature.getFeatureID()) {
        case 0: // language
            notifyLanguageChanged(observer, value);
            break;
        case 1: // country
            notifyCountryChanged(observer, value);
            break;
        case 2: // variant
            notifyVariantChanged(observer, value);
            break;
        default:
            break;
        }
    }

    @Override
    protected synchronized void added(final EStructuralFeature eStructuralFeature,
            final Object value) {
        super.added(eStructuralFeature, value);
    }

    @Override
    protected synchronized void removed(final EStructuralFeature eStructuralFeature,
            final Object value) {
        super.removed(eStructuralFeature, value);
    }

}
