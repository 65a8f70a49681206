/*
 * Declares the situation-profile runtime service and its fixed identifier, typed to hand out
 * SYRAZOSituationProfilesServiceAccess objects to clients.
 */
package de.syrazo.runtime.service.situationprofiles;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

public interface SYRAZOSituationProfilesService extends SYRAZORuntimeService<SYRAZOSituationProfilesServiceAccess> {

    final static ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZOSituationProfilesService.class, "SYRAZO Situation Management");

}
