package de.syrazo.app.api.user.access.impl;

import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.app.api.user.User;
import de.syrazo.app.api.user.access.UserAPI;
import de.syrazo.app.api.user.metadata.UserPackage;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;
import de.syrazo.utilities.transformation.Transformation;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implements a secure access to the wrapped {@link de.syrazo.app.api.user.UserAPI}
 * using transformations and permission checks.
 */
public class UserAPIAccess extends Access implements UserAPI {

    /**
     * Transformation used to decouple API implementation from handling of
     * SYRAZO Device access.
     */
    static final class UserAPITransformation extends
            CachingTransformation<de.syrazo.app.api.user.UserAPI, UserAPI> {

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
        UserAPITransformation(final AccessContext accessContext) {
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
        protected UserAPI transformHook(final de.syrazo.app.api.user.UserAPI original) {
            // Every wrapper made here is given the same context this transformation was built
            // with, so it shares that context's permission manager.
            return new UserAPIAccess(original, context);
        }

    }

    /**
     * The unwrapped value.
     */
    private final de.syrazo.app.api.user.UserAPI value;

    /**
     * Transformation for nested user field.
     */
    private final Transformation<User, de.syrazo.app.api.user.access.User> userTransformation;

    /**
     * Permission checker for user.
     */
    private final PermissionCheck userPermission;

    /**
     * Observer interface used to notify about changes in this object.
     */
    private UserAPIObserver observer;

    /**
     * Constructor.
     * 
     * @param apiValue
     *            The value to protect. Must not be {@code null}.
     * @param accessContext
     *            The context for accessing an SYRAZO system. Must not be
     *            {@code null}.
     */
    UserAPIAccess(final de.syrazo.app.api.user.UserAPI apiValue,
            final AccessContext accessContext) {
        // The language requires the super call first, so Access receives apiValue before the null
        // check below can reject it.
        super(apiValue, accessContext);
        if (apiValue == null) {
            throw new IllegalArgumentException("apiValue must not be null");
        }

        value = apiValue;

        // The check is resolved once per wrapper from the model feature for the user reference and
        // reused by both the getter and change notifications.
        userPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(), UserPackage.eINSTANCE.getUserAPI_User());

        // The User to access User pair comes from UserTransformationRegistryFactory. The nested
        // user is always handed out through it, never as the model object.
        userTransformation = getTransformationRegistry().getTransformation(
                User.class, de.syrazo.app.api.user.access.User.class);
    }

    /**
     * Sets the observer to listen for {@link #getUser} changes.
     * 
     * @param newObserver
     *            New observer to be informed about such changes. {@code null}
     *            will disable all change notifications.
     */
    @Override
    public final synchronized void setObserver(final UserAPIObserver newObserver) {
        // The field is set before observing starts or stops. Because newValue holds the same lock,
        // a notification never sees a half-finished swap.
        observer = newObserver;
        if (observer == null) {
            stopObserving();
        } else {
            startObserving();
        }
    }

    @Override
    public final de.syrazo.app.api.user.access.User getUser() {
        // Security check.
        userPermission.assertPermitted();

        // Read only after the permission assertion. An absent user yields null instead of being
        // passed to the transformation.
        final User fieldValue = value.getUser();
        if (fieldValue == null) {
            return null;
        }

        return userTransformation.transform(fieldValue);
    }

    /**
     * Sends change notifications for user to the listening observer, if any.
     * 
     * @param observerToNotify
     *            Observer receiving change notifications for user.
     * @param value
     *            The changed value.
     */
    final void
            notifyUserChanged(final UserAPIObserver observerToNotify, final Object value) {
        // When permission is missing, the change is silently dropped rather than asserted, so
        // observers never see a failure from this path.
        if (observerToNotify != null && userPermission.isPermitted()) {
            observerToNotify.userChanged(value == null ? null : userTransformation.transform((User) value));
        }
    }

    @Override
    protected synchronized void newValue(final EStructuralFeature eStructuralFeature,
            final Object value) {
        // The base class handles the change first, and only then is the observer told.
        super.newValue(eStructuralFeature, value);

        // Feature ID 0 is the user reference of UserAPI. Any other ID produces no notification.
        switch (eStructuralFeature.getFeatureID()) {
        case 0: // user
            notifyUserChanged(observer, value);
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

    @Override
    public boolean isDisposed() {
        // This wrapper always reports itself as not disposed.
        return false;
    }

    @Override
    public void dispose() {

    }

}
