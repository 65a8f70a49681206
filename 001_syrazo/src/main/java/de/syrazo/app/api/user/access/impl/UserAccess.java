package de.syrazo.app.api.user.access.impl;

import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.app.api.user.UserLocale;
import de.syrazo.app.api.user.access.User;
import de.syrazo.app.api.user.metadata.UserPackage;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;
import de.syrazo.utilities.transformation.Transformation;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implements a secure access to the wrapped {@link de.syrazo.app.api.user.User}
 * using transformations and permission checks.
 */
public class UserAccess extends Access implements User {

    /**
     * Transformation used to decouple API implementation from handling of
     * SYRAZO Device access.
     */
    static final class UserTransformation extends
            CachingTransformation<de.syrazo.app.api.user.User, User> {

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
        UserTransformation(final AccessContext accessContext) {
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
        protected User transformHook(final de.syrazo.app.api.user.User original) {
            // Each wrapper gets the context this transformation holds, so all User wrappers from
            // one registry share one permission manager.
            return new UserAccess(original, context);
        }

    }

    /**
     * The unwrapped value.
     */
    private final de.syrazo.app.api.user.User value;

    /**
     * Transformation for nested locale field.
     */
    private final Transformation<UserLocale, de.syrazo.app.api.user.access.UserLocale> localeTransformation;

    /**
     * Permission checker for identifier.
     */
    private final PermissionCheck identifierPermission;

    /**
     * Permission checker for locale.
     */
    private final PermissionCheck localePermission;

    /**
     * Observer interface used to notify about changes in this object.
     */
    private UserObserver observer;

    /**
     * Constructor.
     * 
     * @param apiValue
     *            The value to protect. Must not be {@code null}.
     * @param accessContext
     *            The context for accessing an SYRAZO system. Must not be
     *            {@code null}.
     */
    UserAccess(final de.syrazo.app.api.user.User apiValue,
            final AccessContext accessContext) {
        // The super call must come first, so Access receives apiValue before the null check below.
        super(apiValue, accessContext);
        if (apiValue == null) {
            throw new IllegalArgumentException("apiValue must not be null");
        }

        value = apiValue;

        // Identifier and locale each have their own check, derived from their model features. A
        // caller may be allowed to read one and denied the other.
        identifierPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                UserPackage.eINSTANCE.getUser_Identifier());

        localePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(), UserPackage.eINSTANCE.getUser_Locale());

        // Only locale needs a transformation, because the identifier is a String and is returned
        // unwrapped. The pair is registered by UserTransformationRegistryFactory.
        localeTransformation = getTransformationRegistry().getTransformation(
                UserLocale.class, de.syrazo.app.api.user.access.UserLocale.class);
    }

    /**
     * Sets the observer to listen for {@link #getIdentifier} and {@link #getLocale}
     * changes.
     * 
     * @param newObserver
     *            New observer to be informed about such changes. {@code null}
     *            will disable all change notifications.
     */
    @Override
    public final synchronized void setObserver(final UserObserver newObserver) {
        // The observer is stored before observing starts. newValue holds the same lock, so it sees
        // either the old or the new observer, never a mix.
        observer = newObserver;
        if (observer == null) {
            stopObserving();
        } else {
            startObserving();
        }
    }

    @Override
    public final java.lang.String getIdentifier() {
        // Security check.
        identifierPermission.assertPermitted();

        // Returned as the model holds it, which may be null.
        final java.lang.String fieldValue = value.getIdentifier();

        return fieldValue;
    }

    /**
     * Sends change notifications for identifier to the listening observer, if
     * any.
     * 
     * @param observerToNotify
     *            Observer receiving change notifications for identifier.
     * @param value
     *            The changed value.
     */
    final void
            notifyIdentifierChanged(final UserObserver observerToNotify, final Object value) {
        // Unpermitted changes are skipped quietly. The getter asserts instead, so the two paths
        // react differently to a missing permission.
        if (observerToNotify != null && identifierPermission.isPermitted()) {
            observerToNotify.identifierChanged((java.lang.String) value);
        }
    }

    @Override
    public final de.syrazo.app.api.user.access.UserLocale getLocale() {
        // Security check.
        localePermission.assertPermitted();

        // An absent locale yields null without going through the transformation.
        final UserLocale fieldValue = value.getLocale();
        if (fieldValue == null) {
            return null;
        }

        return localeTransformation.transform(fieldValue);
    }

    /**
     * Sends change notifications for locale to the listening observer, if any.
     * 
     * @param observerToNotify
     *            Observer receiving change notifications for locale.
     * @param value
     *            The changed value.
     */
    final void
            notifyLocaleChanged(final UserObserver observerToNotify, final Object value) {
        if (observerToNotify != null && localePermission.isPermitted()) {
            // The new value is cast to the model UserLocale and wrapped before delivery, so
            // observers only get the access type; null is reported as null.
            observerToNotify.localeChanged(value == null ? null : localeTransformation.transform((UserLocale) value));
        }
    }

    @Override
    protected synchronized void newValue(final EStructuralFeature eStructuralFeature,
            final Object value) {
        // Base handling runs before the observer is notified.
        super.newValue(eStructuralFeature, value);

        // IDs follow the feature order of User in the model: 0 is identifier and 1 is locale.
        // Other IDs are ignored.
        switch (eStructuralFeature.getFeatureID()) {
        case 0: // identifier
            notifyIdentifierChanged(observer, value);
            break;
        case 1: // locale
            notifyLocaleChanged(observer, value);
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
