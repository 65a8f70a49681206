/*
 * Declares what clients may read from the situation-profile service: a default situation profile
 * and the whole profile model, both declared never null.
 */
package de.syrazo.runtime.service.situationprofiles;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.SituationProfileModel;

import javax.annotation.Nonnull;

public interface SYRAZOSituationProfilesServiceAccess extends IOLITEAPI {

    @Nonnull
    public SituationProfile getDefaultSituationProfile();

    @Nonnull
    public SituationProfileModel getSituationProfileModel();

}
