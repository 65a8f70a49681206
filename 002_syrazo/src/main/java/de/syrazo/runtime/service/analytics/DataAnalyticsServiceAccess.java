/*
 * Combines the platform API marker with the data provider configuration builder into one access
 * type.
 */
package de.syrazo.runtime.service.analytics;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.analytics.DataProviderConfigurationBuilder;

public interface DataAnalyticsServiceAccess extends IOLITEAPI, DataProviderConfigurationBuilder {
}
