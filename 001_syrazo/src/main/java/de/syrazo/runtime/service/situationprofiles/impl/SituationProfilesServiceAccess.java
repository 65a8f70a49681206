/*
 * Gives one client read access to a situation profile model and a default profile taken from it.
 * The constructor resolves the default profile once by identifier and throws if the model lacks
 * it. Both getters return EMF deep copies, so callers may change what they receive without
 * touching the shared model or other accesses.
 */
package de.syrazo.runtime.service.situationprofiles.impl;

import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.models.properties.util.PropertyProfileUtility;
import de.syrazo.runtime.service.situationprofiles.SYRAZOSituationProfilesServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.NoSuchElementException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

final class SituationProfilesServiceAccess extends AbstractDisposeable implements SYRAZOSituationProfilesServiceAccess {

    @Nonnull
    private final SituationProfileModel model;

    @Nonnull
    private final SituationProfile defaultSituationProfile;

    SituationProfilesServiceAccess(@Nonnull final SituationProfileModel situationProfileModel, @Nonnull final String defaultProfileID) {

        this.model = Validate.notNull(situationProfileModel, "'situationProfileModel' must not be null");
        // Looked up by identifier in the model's profile list; null means no profile matched.
        final SituationProfile situationProfile = PropertyProfileUtility.getElement(defaultProfileID, situationProfileModel.getSituationProfiles());
        if (situationProfile == null)
            throw new NoSuchElementException(String.format("Profile '%s' not found in model, available profiles are: '%s'", defaultProfileID, situationProfileModel.getSituationProfiles()));

        this.defaultSituationProfile = situationProfile;
    }

    /**
     * EcoreUtil.copy deep-copies the object with its contained children; the generic signature
     * keeps the caller's static type.
     */
    @Nonnull
    static <E extends EObject> E copy(@Nonnull final E source) {
        Validate.notNull(source, "'source' must not be null");

        return EcoreUtil.copy(source);
    }

    @Override
    protected void disposeHook() {
        // Empty on purpose
    }

    @Override
    @Nonnull
    public SituationProfile getDefaultSituationProfile() {

        return copy(this.defaultSituationProfile);
    }

    @Override
    @Nonnull
    public SituationProfileModel getSituationProfileModel() {

        return copy(this.model);
    }

}
