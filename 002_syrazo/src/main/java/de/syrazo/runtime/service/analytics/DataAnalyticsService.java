/*
 * Declares the analytics runtime service, typed by its access interface, with one identifier built
 * from this class and a display name.
 */
package de.syrazo.runtime.service.analytics;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

import javax.annotation.Nonnull;

public interface DataAnalyticsService extends SYRAZORuntimeService<DataAnalyticsServiceAccess> {
	@Nonnull
	ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(DataAnalyticsService.class, "Data Analytics Service");
}
