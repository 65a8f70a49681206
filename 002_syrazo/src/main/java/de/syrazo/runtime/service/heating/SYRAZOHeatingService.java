/*
 * Declares the heating runtime service type and the identifier under which HeatingService
 * registers itself.
 */
package de.syrazo.runtime.service.heating;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

import javax.annotation.Nonnull;

public interface SYRAZOHeatingService extends SYRAZORuntimeService<EmptyIOLITEAPI> {
	/**
	 * Built from this interface and a display name, and passed to the superclass in
	 * HeatingService's constructor.
	 */
	@Nonnull
	ServiceIdentifier IDENTIFIER =
            ServiceIdentifier.create(SYRAZOHeatingService.class, "Heating Service");
}
