/*
 * Declares the settings runtime service, whose access type is SYRAZOSettingsServiceAccess, under
 * the identifier "SYRAZO Settings".
 */
package de.syrazo.runtime.service.settings;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

public interface SYRAZOSettingsService extends SYRAZORuntimeService<SYRAZOSettingsServiceAccess> {

    ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZOSettingsService.class, "SYRAZO Settings");
}
