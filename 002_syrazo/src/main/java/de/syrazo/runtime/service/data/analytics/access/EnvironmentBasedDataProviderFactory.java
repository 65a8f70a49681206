/*
 * Turns profile data provider configurations into cached DataProviders. The public create method
 * dispatches on the DataSeriesType to one create method per type. Each of these checks the
 * property identifier, and sometimes the property value, to pick a concrete provider class.
 * addCache then wraps the chosen provider in three caching chain links with month, week and day
 * granularity. The environment adapter and the HTTP server adapter are built once in the
 * constructor and passed to every provider and cache link. Combinations the checks do not cover,
 * and every device configuration, end in UnsupportedOperationException.
 */
package de.syrazo.runtime.service.data.analytics.access;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.adapter.EnvironmentAdapter;
import de.syrazo.runtime.service.data.analytics.HTTPServiceFacadeAdapter;
import de.syrazo.runtime.service.data.analytics.http.HTTPServiceFacade;
import de.syrazo.runtime.service.data.analytics.provider.AverageDurationDataProvider;
import de.syrazo.runtime.service.data.analytics.provider.BooleanAmountDataProvider;
import de.syrazo.runtime.service.data.analytics.provider.CachingDataProviderChainLink;
import de.syrazo.runtime.service.data.analytics.provider.DurationPerRoomDataProvider;
import de.syrazo.runtime.service.data.analytics.provider.IntegralDataProvider;
import de.syrazo.runtime.service.data.analytics.provider.MaxDataProvider;
import de.syrazo.runtime.service.data.analytics.provider.MinDataProvider;
import de.syrazo.runtime.service.data.analytics.provider.OnDurationDataProvider;
import de.syrazo.runtime.service.data.analytics.provider.WeightedAverageDataProvider;
import de.syrazo.runtime.service.data.analytics.provider.caching.CachingDataProvider;
import de.syrazo.runtime.service.data.analytics.provider.caching.DataProviderAdapter;
import de.syrazo.runtime.service.data.analytics.provider.caching.DataProviderCache;
import de.syrazo.runtime.service.data.analytics.provider.caching.LatestPreservingDataProviderCache;

import java.time.Duration;
import java.util.Objects;

import javax.annotation.Nonnull;

public class EnvironmentBasedDataProviderFactory implements DataProviderFactory {
    /**
     * Compared ignoring case in createAmount but with exact equals in createAverage and
     * createDuration, so "True" is accepted only for AMOUNT.
     */
    @Nonnull
    private static final String TRUE = "true";
    @Nonnull
    private static final String FALSE = "false";
    /**
     * Interval of the outermost (day) cache: five minutes.
     */
    @Nonnull
    private static final Duration INTERVAL_DURATION_DAYS = Duration.ofMinutes(5);
    /**
     * 24 * 60 / 5 = 288 slots, which covers one day of five-minute intervals.
     */
    private static final int DAYS_CACHING_LIMIT = 24 * 60 / (int) INTERVAL_DURATION_DAYS.toMinutes();
    @Nonnull
    private static final Duration INTERVAL_DURATION_WEEK = Duration.ofMinutes(30);
    /**
     * 7 * 24 * 60 / 30 = 10080 / 30 = 336 slots, which covers one week of thirty-minute intervals.
     */
    private static final int WEEK_CACHING_LIMIT = 7 * 24 * 60 / (int) INTERVAL_DURATION_WEEK.toMinutes();
    @Nonnull
    private static final Duration INTERVAL_DURATION_MONTH = Duration
            .ofHours(2);
    /**
     * 363 slots of two hours are 726 hours, about 30.25 days of month data.
     */
    private static final int MONTH_CACHING_LIMIT = 363;
    /**
     * Environment facade shared by every provider this factory creates.
     */
    @Nonnull
    private final EnvironmentElement environment;
    /**
     * Server adapter shared by every provider and by each caching chain link.
     */
    @Nonnull
    private final DataProviderServer resourceServer;

    public EnvironmentBasedDataProviderFactory(@Nonnull final Environment environmentElement,
            @Nonnull final HTTPServiceFacade httpServiceFacade) {
        super();

        Objects.requireNonNull(environmentElement, "'environmentElement' must not be null");
        Objects.requireNonNull(httpServiceFacade, "'httpServiceAccessAdapter' must not be null");

        // Both adapters are created once here, so all providers and caches built later use the
        // same two instances.
        this.resourceServer = new HTTPServiceFacadeAdapter(httpServiceFacade);
        this.environment = new EnvironmentAdapter(environmentElement);
    }
    private DataProvider createAmount(@Nonnull final ProfileDataProviderConfiguration configuration) {
        final TypedDataProviderConfiguration.PropertyConfiguration propertyConfiguration = configuration.getPropertyConfiguration();
        final String desiredValue = propertyConfiguration.getValue();
        // Only boolean target values are supported, in any letter case, such as "TRUE" or "false";
        // a value such as "5" falls through to the exception.
        if (configuration.getType() == DataSeriesType.AMOUNT &&
                (desiredValue.equalsIgnoreCase(TRUE) || desiredValue.equalsIgnoreCase(FALSE))) {
            return addCache(new BooleanAmountDataProvider(environment, configuration, resourceServer));
        }
        throw new UnsupportedOperationException(
                String.format("Configuration '%s' is currently unsupported.", configuration));
    }

    private DataProvider createAverage(@Nonnull final ProfileDataProviderConfiguration configuration) {
        final TypedDataProviderConfiguration.PropertyConfiguration propertyConfiguration = configuration.getPropertyConfiguration();
        final String mainPropertyIdentifier = propertyConfiguration.getIdentifier();
        // Movement with the value exactly "true" yields average durations. The temperature,
        // setpoint, CO2 and humidity identifiers yield weighted averages whatever their value.
        // Movement with any other value matches no branch and throws.
        if (configuration.getType() == DataSeriesType.AVERAGE &&
                mainPropertyIdentifier.equals("http://syrazo.de#movementDetected") &&
            propertyConfiguration.getValue().equals(TRUE)) {
            return addCache(new AverageDurationDataProvider(environment, configuration, resourceServer));
        } else if (configuration.getType() == DataSeriesType.AVERAGE &&
                mainPropertyIdentifier.equals("http://syrazo.de#currentEnvironmentTemperature")) {
            return addCache(new WeightedAverageDataProvider(environment, configuration, resourceServer));
        } else if (configuration.getType() == DataSeriesType.AVERAGE &&
                mainPropertyIdentifier.equals("http://syrazo.de#heatingTemperatureSetting")) {
            return addCache(new WeightedAverageDataProvider(environment, configuration, resourceServer));
        } else if (configuration.getType() == DataSeriesType.AVERAGE &&
                mainPropertyIdentifier.equals("http://syrazo.de#outsideEnvironmentTemperature")) {
            return addCache(new WeightedAverageDataProvider(environment, configuration, resourceServer));
        } else if (configuration.getType() == DataSeriesType.AVERAGE &&
                mainPropertyIdentifier
                        .equals("http://syrazo.de#carbonDioxidePPM")) {
        return addCache(new WeightedAverageDataProvider(environment, configuration, resourceServer));
        } else if (configuration.getType() == DataSeriesType.AVERAGE &&
                mainPropertyIdentifier.equals("http://syrazo.de#humidityLevel")) {
            return addCache(new WeightedAverageDataProvider(environment, configuration, resourceServer));
        }
        throw new UnsupportedOperationException(
                String.format("Configuration '%s' is currently unsupported.", configuration));
    }

    @Nonnull
    private DataProvider addCache(@Nonnull final DataProvider dataProvider) {
        // Builds the chain from the inside out: the adapted provider sits innermost behind the
        // month link, the week link wraps the month link, and the returned day link wraps the week
        // link. Each call builds new caches, so no two providers share a cache.
        final DataProviderAdapter dataProviderAdapter = new DataProviderAdapter(dataProvider);

        final DataProviderCache monthCache = new LatestPreservingDataProviderCache(
                INTERVAL_DURATION_MONTH,
                MONTH_CACHING_LIMIT);
        final CachingDataProvider monthCacheProvider =
                new CachingDataProviderChainLink(dataProviderAdapter,
                        monthCache,
                        resourceServer);

        final DataProviderCache weekCache = new LatestPreservingDataProviderCache(INTERVAL_DURATION_WEEK,
                WEEK_CACHING_LIMIT);
        final CachingDataProvider weekCacheProvider =
                new CachingDataProviderChainLink(monthCacheProvider,
                        weekCache,
                        resourceServer);

        final DataProviderCache daysCache = new LatestPreservingDataProviderCache(INTERVAL_DURATION_DAYS,
                DAYS_CACHING_LIMIT);
        return new CachingDataProviderChainLink(weekCacheProvider,
                daysCache,
                resourceServer);
    }

    private DataProvider createDuration(@Nonnull final ProfileDataProviderConfiguration configuration) {
        final TypedDataProviderConfiguration.PropertyConfiguration propertyConfiguration = configuration.getPropertyConfiguration();
        final String mainPropertyIdentifier = propertyConfiguration.getIdentifier();
        // Only the value "true" is supported here, for movement (duration per room) and for on
        // (on-duration); for example, on = "false" throws.
        if (configuration.getType() == DataSeriesType.DURATION &&
                mainPropertyIdentifier.equals("http://syrazo.de#movementDetected") &&
                propertyConfiguration.getValue().equals(TRUE)) {
            // Unlike the other providers, DurationPerRoomDataProvider takes the server first and
            // the environment last.
            return addCache(new DurationPerRoomDataProvider(resourceServer, configuration, environment));
        } else if (configuration.getType() == DataSeriesType.DURATION &&
                mainPropertyIdentifier.equals("http://syrazo.de#on") &&
                propertyConfiguration.getValue().equals(TRUE)) {
            return addCache(new OnDurationDataProvider(environment, configuration, resourceServer));
        }
        throw new UnsupportedOperationException(
                String.format("Configuration '%s' is currently unsupported.", configuration));
    }

    private DataProvider createIntegral(@Nonnull final ProfileDataProviderConfiguration configuration) {
        final TypedDataProviderConfiguration.PropertyConfiguration propertyConfiguration = configuration.getPropertyConfiguration();
        final String mainPropertyIdentifier = propertyConfiguration.getIdentifier();
        // Only the powerUsage property can be integrated; any other identifier throws.
        if (configuration.getType() == DataSeriesType.INTEGRAL &&
            mainPropertyIdentifier.equals("http://syrazo.de#powerUsage")) {
            return addCache(new IntegralDataProvider(environment, configuration, resourceServer));
        }
        throw new UnsupportedOperationException(
                String.format("Configuration '%s' is currently unsupported.", configuration));
    }

    private DataProvider createMax(@Nonnull final ProfileDataProviderConfiguration configuration) {
        // MAX and MIN do no property checks: any configuration gets a cached min or max provider.
        return addCache(new MaxDataProvider(environment, configuration, resourceServer));
    }
    private DataProvider createMin(@Nonnull final ProfileDataProviderConfiguration configuration) {
        return addCache(new MinDataProvider(environment, configuration, resourceServer));
    }

    @Nonnull
    @Override
    public final DataProvider create(@Nonnull final ProfileDataProviderConfiguration configuration) {
        // Each supported type goes to exactly one create method; any other DataSeriesType reaches
        // the exception below.
        if (configuration.getType() == DataSeriesType.DURATION) {
            return createDuration(configuration);
        } else if (configuration.getType() == DataSeriesType.AMOUNT) {
            return createAmount(configuration);
        } else if (configuration.getType() == DataSeriesType.AVERAGE) {
            return createAverage(configuration);
        } else if (configuration.getType() == DataSeriesType.INTEGRAL) {
            return createIntegral(configuration);
        } else if (configuration.getType() == DataSeriesType.MAX) {
            return createMax(configuration);
        } else if (configuration.getType() == DataSeriesType.MIN) {
            return createMin(configuration);
        }
        throw new UnsupportedOperationException(
                String.format("Configuration '%s' is currently unsupported.", configuration));
    }

    @Nonnull
    @Override
    public final DataProvider create(@Nonnull final DeviceDataProviderConfiguration configuration) {
        // Device-based configurations are always rejected, whatever their content.
        throw new UnsupportedOperationException("Not implemented yet.");
    }

}
