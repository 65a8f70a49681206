/*
 * Builds, for one access context, a registry that maps each user model type to the access type
 * that wraps it. The create method makes one caching transformation per type, all sharing the same
 * context, and registers each one under its model class and access interface. The access wrappers
 * then fetch these transformations through getTransformationRegistry to wrap nested values.
 */
package de.syrazo.app.api.user.access.impl;

import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.access.EObjectClassRetriever;
import de.syrazo.api.internal.access.TransformationRegistryFactory;
import de.syrazo.app.api.user.User;
import de.syrazo.app.api.user.UserAPI;
import de.syrazo.app.api.user.UserLocale;
import de.syrazo.utilities.transformation.SingleTransformationPerOriginalRegistry;
import de.syrazo.utilities.transformation.Transformation;
import de.syrazo.utilities.transformation.TransformationRegistry;

/**
 * Factory to generate a secure transformation for
 * <code>UserPackage.eINSTANCE</code>.
 */
public final class UserTransformationRegistryFactory implements
        TransformationRegistryFactory {

    /**
     * Each call builds new transformations and a new registry, so calls share nothing except the
     * given context.
     */
    @Override
    public TransformationRegistry create(final AccessContext context) {
        // A null context makes this constructor throw IllegalArgumentException, so no registry is
        // returned.
        final Transformation<UserAPI, de.syrazo.app.api.user.access.UserAPI> userAPIBasicTransformation = new UserAPIAccess.UserAPITransformation(
                context);
        final Transformation<User, de.syrazo.app.api.user.access.User> userBasicTransformation = new UserAccess.UserTransformation(
                context);
        final Transformation<UserLocale, de.syrazo.app.api.user.access.UserLocale> userLocaleBasicTransformation = new UserLocaleAccess.UserLocaleTransformation(
                context);

        final TransformationRegistry transformationRegistry = new SingleTransformationPerOriginalRegistry(
                EObjectClassRetriever.INSTANCE);

        transformationRegistry.addTransformation(userAPIBasicTransformation,
                UserAPI.class, de.syrazo.app.api.user.access.UserAPI.class);
        // UserAPIAccess fetches this pair to wrap the user it returns and reports.
        transformationRegistry.addTransformation(userBasicTransformation, User.class,
                de.syrazo.app.api.user.access.User.class);
        // UserAccess fetches this pair to wrap its locale field.
        transformationRegistry.addTransformation(userLocaleBasicTransformation,
                UserLocale.class, de.syrazo.app.api.user.access.UserLocale.class);

        return transformationRegistry;
    }

}
