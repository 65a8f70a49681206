/*
 * Names a data point group by its driver and group name, and keeps both parts for later queries.
 * The string value handed to the base class joins the driver identifier's string form and the
 * group name with a slash. Both factory methods end in the private constructor, which builds that
 * value before storing the parts.
 */
package de.syrazo.drivers.api;

import de.syrazo.common.identifier.EntityIdentifier;

import java.text.MessageFormat;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * The `DataPointGroupIdentifier` is an immutable, globally unique identifier for a consumer-side DataPoint
 * group as provided by a driver.
 */
public final class DataPointGroupIdentifier extends EntityIdentifier {

    private static final long serialVersionUID = -152884979285367829L;

    @Nonnull
    private final DriverIdentifier driverIdentifier;

    @Nonnull
    private final String groupName;

    private DataPointGroupIdentifier(@Nonnull DriverIdentifier driver, @Nonnull String dataPointGroupName) {
        // The base value is computed first; createIdentifierValue throws NullPointerException
        // through Validate for a null driver or name, so nothing is built from null parts.
        super(createIdentifierValue(driver, dataPointGroupName));
        this.groupName = dataPointGroupName;
        this.driverIdentifier = driver;
    }

    @Nonnull
    public static DataPointGroupIdentifier create(@Nonnull DriverIdentifier driverIdentifier,
            @Nonnull String dataPointGroupName) {
        return new DataPointGroupIdentifier(driverIdentifier, dataPointGroupName);
    }

    @Nonnull
    public static DataPointGroupIdentifier create(@Nonnull String driverIdentifier,
            @Nonnull String dataPointGroupName) {
        // The driver string is first turned into a DriverIdentifier by DriverIdentifier.create.
        return create(DriverIdentifier.create(driverIdentifier), dataPointGroupName);
    }

    @Nonnull
    private static String createIdentifierValue(@Nonnull DriverIdentifier driverIdentifier,
            @Nonnull String dataPointGroupName) {
        Validate.notNull(driverIdentifier, "'driverIdentifier' must not be null");
        Validate.notNull(dataPointGroupName, "'dataPointGroupName' must not be null");
        // For a driver whose string form is "d" and a group "g", the value is "d/g".
        return MessageFormat.format("{0}/{1}", driverIdentifier, dataPointGroupName);
    }

    @Nonnull
    public DriverIdentifier getDriverIdentifier() {
        return driverIdentifier;
    }

    /**
     * Returns the data point group name
     *
     * @return The data point group name
     */
    @Nonnull
    public String getGroupName() {
        return this.groupName;
    }

    /**
     * Null gives false; otherwise it compares against the stored driver identifier with equals.
     */
    public boolean isOfDriver(@Nullable DriverIdentifier identifier) {
        return identifier != null && identifier.equals(this.getDriverIdentifier());
    }

}
