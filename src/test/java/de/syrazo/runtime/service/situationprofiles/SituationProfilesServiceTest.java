/*
 * Runs only the situation profiles service in a fresh data directory. The first test checks that
 * the default profile is Home, that its default situation is one of its own situations, and that
 * each situation is a type in the model. It then clears the model and profile it was handed and
 * asks the service again: the service's answers are unchanged, so it returns copies. The second
 * test sets a default profile identifier that the model lacks and expects requesting the access to
 * fail.
 */
package de.syrazo.runtime.service.situationprofiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.framework.plainjava.ServicesTestRuntime;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.models.properties.util.PropertyProfileUtility;
import de.syrazo.runtime.service.situationprofiles.impl.SituationProfilesService;

import java.nio.file.Path;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SituationProfilesServiceTest {

    /**
     * The identifier expected as the default profile when no profile.identifier.default setting is
     * given.
     */
    private static final String HOME = "https://dev.syrazo.de/situation/profile#Home";

    @TempDir
    Path data;

    @Test
    void theStoredProfilesAreServedWithHomeAsDefaultAndOnlyAsCopies() throws Exception {
        try (ServicesTestRuntime runtime = ServicesTestRuntime.start(this.data,
                ServicesTestRuntime.service("situation-profiles", SituationProfilesService.class, 3, Map.of()))) {
            final SYRAZOSituationProfilesServiceAccess profiles = runtime.access(SYRAZOSituationProfilesServiceAccess.class);

            final SituationProfile home = profiles.getDefaultSituationProfile();
            assertEquals(HOME, home.getIdentifier());
            assertTrue(home.getSituations().contains(home.getDefaultSituation()));
            final SituationProfileModel model = profiles.getSituationProfileModel();
            for (final String situation : home.getSituations()) {
                // getElement looks the situation up among the model's situation types by
                // identifier; null would mean the profile names a situation that the model does
                // not define.
                assertNotNull(PropertyProfileUtility.getElement(situation, model.getSituationTypes()), situation);
            }

            // Both returned objects are emptied here; the assertions below ask the service again
            // and find its data unchanged.
            model.getSituationProfiles().clear();
            home.getSituations().clear();
            assertEquals(1, profiles.getSituationProfileModel().getSituationProfiles().size());
            assertEquals(home.getDefaultSituation(), profiles.getDefaultSituationProfile().getDefaultSituation());
            // More than one situation comes back even though the copy held by home was emptied
            // above.
            assertTrue(profiles.getDefaultSituationProfile().getSituations().size() > 1);
        }
    }

    @Test
    void aDefaultProfileThatTheModelLacksIsRefused() throws Exception {
        try (ServicesTestRuntime runtime = ServicesTestRuntime.start(this.data,
                ServicesTestRuntime.service("situation-profiles", SituationProfilesService.class, 3,
                        Map.of("profile.identifier.default", "https://dev.syrazo.de/situation/profile#Office")))) {
            // The runtime's start inside the try goes through; the failure shows only when the
            // access is requested.
            assertThrows(NoSuchElementException.class, () -> runtime.access(SYRAZOSituationProfilesServiceAccess.class));
        }
    }
}
