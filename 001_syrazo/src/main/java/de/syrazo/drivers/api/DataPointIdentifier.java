/*
 * Names one data point by its group identifier and its name, with a string value of the form
 * driver/group/name. Instances come from the factory methods or from parse, which splits such a
 * string back into its parts. The group identifier is kept, so driver and group questions are
 * delegated to it.
 */
package de.syrazo.drivers.api;

import de.syrazo.common.identifier.EntityIdentifier;

import java.text.MessageFormat;
import java.text.ParseException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public final class DataPointIdentifier extends EntityIdentifier {

    private static final long serialVersionUID = -3437109179954568785L;

    @Nonnull
    private final DataPointGroupIdentifier dataPointGroupIdentifier;

    @Nonnull
    private final String dataPointName;

    private DataPointIdentifier(@Nonnull DataPointGroupIdentifier dataPointGroupIdentifierValue,
            @Nonnull String dataPointName) {
        // The value is built and the arguments are checked for null before any field is set.
        super(createIdentifierValue(dataPointGroupIdentifierValue, dataPointName));
        this.dataPointName = dataPointName;
        this.dataPointGroupIdentifier = dataPointGroupIdentifierValue;
    }

    @Nonnull
    public static DataPointIdentifier create(@Nonnull DataPointGroupIdentifier dataPointGroupIdentifier,
            @Nonnull String dataPointName) {
        return new DataPointIdentifier(dataPointGroupIdentifier, dataPointName);
    }

    @Nonnull
    public static DataPointIdentifier create(@Nonnull String driverIdentifier, @Nonnull String dataPointGroupName,
            @Nonnull String dataPointName) {
        return create(DataPointGroupIdentifier.create(driverIdentifier, dataPointGroupName), dataPointName);
    }

    /**
     * Parses the string form of an identifier, driver, group and data point name separated by '/',
     * as {@link #toString()} gives it. Any further '/' belongs to the data point name.
     *
     * @throws ParseException if the string has fewer than three blocks
     */
    @Nonnull
    public static DataPointIdentifier parse(@Nonnull String dataPointIdentifier) throws ParseException {
        Validate.notNull(dataPointIdentifier, "'dataPointIdentifier' must not be null");
        // The limit of three keeps every further slash in the last block: "d/g/a/b" splits into
        // "d", "g" and "a/b". "d/g" yields only two blocks and leads to the ParseException, whose
        // error offset is the string's length.
        String[] blocks = dataPointIdentifier.split("/", 3);
        if (blocks.length < 3) {
            throw new ParseException(MessageFormat.format(
                    "Data point identifier ''{0}'' does not consist of driver, group and name separated by ''/''",
                    dataPointIdentifier), dataPointIdentifier.length());
        }
        // Each block goes through the string factories, so the driver part becomes a
        // DriverIdentifier and the first two blocks become a DataPointGroupIdentifier.
        return create(blocks[0], blocks[1], blocks[2]);
    }

    @Nonnull
    private static String createIdentifierValue(@Nonnull DataPointGroupIdentifier dataPointGroupIdentifier,
            @Nonnull String dataPointName) {
        Validate.notNull(dataPointGroupIdentifier, "'dataPointGroupIdentifier' must not be null");
        Validate.notNull(dataPointName, "'dataPointName' must not be null");
        // Reuses the group identifier's value: a group value "d/g" and name "t" give "d/g/t".
        return MessageFormat.format("{0}/{1}", dataPointGroupIdentifier.value, dataPointName);
    }

    @Nonnull
    public DataPointGroupIdentifier getDataPointGroupIdentifier() {
        return this.dataPointGroupIdentifier;
    }

    @Nonnull
    public String getDataPointName() {
        return dataPointName;
    }

    /**
     * True only when the group belongs to the given driver; null gives false.
     */
    public boolean isOfDriver(@Nullable DriverIdentifier driverIdentifier) {
        return this.getDataPointGroupIdentifier().isOfDriver(driverIdentifier);
    }
}
