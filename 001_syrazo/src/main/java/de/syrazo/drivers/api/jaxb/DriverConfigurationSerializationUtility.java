package de.syrazo.drivers.api.jaxb;

import de.syrazo.drivers.api.DataPointConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.bind.DataBindingException;
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.SchemaOutputResolver;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.Validate;

/**
 * This class provides methods to manage sets of data point configurations as XML documents.
 */
public final class DriverConfigurationSerializationUtility {

    /**
     * The string round trip relies on this one charset in both directions: fromString encodes with
     * it and toString decodes the marshalled bytes with it.
     */
    private static final String ENCODING_UTF_8 = "UTF-8";

    /**
     * The element name and namespace fix the document root, so changing either makes previously
     * saved documents fail to load and changes the generated schema.
     */
    @XmlRootElement(name = "driverConfiguration", namespace = "http://www.syrazo.de/models/driver-configuration-1.0.xsd")
    private static final class DriverConfigurationXMLRootElement {

        /**
         * Stays null until the first non-null configuration is added, so an empty input yields a
         * root element with no data point children.
         */
        @Nullable
        private Set<MutableDataPointConfiguration> dataPoints;

        @Nullable
        public synchronized Set<MutableDataPointConfiguration> getDataPoints() {
            return this.dataPoints;
        }

        public synchronized void setDataPoints(@Nullable final Set<MutableDataPointConfiguration> newDataPoints) {
            this.dataPoints = newDataPoints;
        }

        /**
         * Null entries are skipped rather than rejected, so saving a set that contains null writes
         * only the remaining entries.
         */
        private synchronized void add(@Nullable final DataPointConfiguration configuration) {
            if (configuration == null) {
                return;
            }

            // Each entry is copied into a MutableDataPointConfiguration, so later changes to the
            // caller's object do not alter what is marshalled.
            Set<MutableDataPointConfiguration> dataPointSet = this.dataPoints;
            if (dataPointSet == null) {
                dataPointSet = new HashSet<>();
                setDataPoints(dataPointSet);
            }

            // All Strings should be still alive even if the configuration argument is changed.
            dataPointSet.add(new MutableDataPointConfiguration(configuration));
        }

    }

    /**
     * Forbid instance creation.
     */
    private DriverConfigurationSerializationUtility() {
        throw new UnsupportedOperationException();
    }

    /**
     * Loads a set of data point configurations from the content of a specified string.
     *
     * @param string The text to be parsed, must not be <code>null</code>.
     * @return The loaded set of data point configurations is returned. This method never returns
     *         <code>null</code>.
     * @throws IllegalArgumentException Thrown if argument <code>string</code> is <code>null</code>.
     * @throws DataBindingException Thrown on the internal JAXB exception handling. There are
     *         several reasons when JAXBException instances are created and caught by JAXB which are
     *         unknown to the designers of this method.
     */
    @Nonnull
    public static Set<DataPointConfiguration> fromString(final String string) {
        // This check runs before any encoding, so a null argument fails with
        // IllegalArgumentException and never reaches JAXB.
        if (string == null) throw new IllegalArgumentException("string argument must not be null");

        Set<DataPointConfiguration> dataPointConfigurations;

        try {
            // Encoding with UTF-8 matches toString, which decodes with UTF-8, so a string produced
            // by toString loads back unchanged.
            dataPointConfigurations = load(new ByteArrayInputStream(string.getBytes(ENCODING_UTF_8)));
        } catch (final UnsupportedEncodingException e) {
            // It is very unlikely that the UTF-8 encoding is not supported anymore.
            throw new DataBindingException("UTF-8 encoding is not supported", e);
        }

        return dataPointConfigurations;
    }

    /**
     * Loads a set of data point configurations from an input stream.
     *
     * @param in The input stream to be read, must not be <code>null</code>.
     * @return The loaded set of data point configurations is returned. This method never returns
     *         <code>null</code>.
     * @throws IllegalArgumentException Thrown if argument <code>in</code> is <code>null</code>.
     * @throws DataBindingException Thrown on the internal JAXB exception handling. There are
     *         several reasons when JAXBException instances are created and caught by JAXB which are
     *         unknown to the designers of this method.
     */
    @SuppressWarnings("javadoc")
    @Nonnull
    public static Set<DataPointConfiguration> load(@Nonnull final InputStream in) {
        Validate.notNull(in, "'in' must not be null");

        // JAXB.unmarshal wraps any JAXBException in DataBindingException, and the stream is not
        // closed here, so the caller keeps ownership of it.
        final DriverConfigurationXMLRootElement driverConfigurationXMLRootElement =
            JAXB.unmarshal(in, DriverConfigurationXMLRootElement.class);

        final Set<DataPointConfiguration> dataPointConfigurations = new HashSet<>();

        final Set<MutableDataPointConfiguration> dataPoints =
            driverConfigurationXMLRootElement.getDataPoints();

        // A document without data point elements leaves the set null, which is treated the same as
        // empty and yields an empty set rather than null.
        if (dataPoints != null && !dataPoints.isEmpty()) {
            for (final DataPointConfiguration dataPointConfiguration : dataPoints) {
                // Entries are converted to immutable copies, so callers never receive the mutable
                // JAXB objects.
                dataPointConfigurations.add(DataPointConfiguration.Immutable.create(dataPointConfiguration));
            }
        }

        return dataPointConfigurations;
    }

    /**
     * Generates the schema.
     *
     * @param args No arguments are supported.
     * @throws Exception May be thrown on an error case.
     */
    public static void main(final String[] args) throws Exception {
        // Running this class writes the schema for the root element into the working directory,
        // using the file name JAXB suggests for each namespace.
        final JAXBContext jaxbContext = JAXBContext.newInstance(DriverConfigurationXMLRootElement.class);

        final SchemaOutputResolver sor = new SchemaOutputResolver() {

            @Override
            public Result createOutput(final String namespaceUri, final String suggestedFileName)
                throws IOException {
                final File file = new File(suggestedFileName);
                final StreamResult result = new StreamResult(file);
                // The system id must be set on the StreamResult or JAXB cannot resolve references
                // between the generated schema files.
                result.setSystemId(file.toURI().toURL().toString());

                System.out.println("DriverConfigurationSerializationUtility - generating schema to: " +
                    result.getSystemId());

                return result;
            }

        };

        jaxbContext.generateSchema(sor);

    }

    /**
     * Saves a set of data point configurations to an output stream.
     *
     * @param dataPointConfigurations The set of data point configurations to be saved, must not be
     *            <code>null</code>.
     * @param out The output stream to be written to, must not be <code>null</code>.
     * @throws IllegalArgumentException Thrown if argument <code>dataPointConfigurations</code> or
     *             argument <code>out</code> is <code>null</code>.
     * @throws DataBindingException Thrown on the internal JAXB exception handling. There are
     *             several reasons when JAXBException instances are created and caught by JAXB which
     *             are unknown to the designers of this method.
     */
    public static void save(@Nonnull final Set<DataPointConfiguration> dataPointConfigurations,
        @Nonnull final OutputStream out) {
        Validate.notNull(dataPointConfigurations, "'dataPointConfigurations' must not be null");
        Validate.notNull(out, "'out' must not be null");

        final DriverConfigurationXMLRootElement xmlRootElement =
            new DriverConfigurationXMLRootElement();

        // Because the backing collection is a HashSet, equal configurations collapse into one
        // entry and the element order in the XML is not defined.
        for (final DataPointConfiguration dataPointConfiguration : dataPointConfigurations) {
            xmlRootElement.add(dataPointConfiguration);
        }

        // No finally required.
        JAXB.marshal(xmlRootElement, out);
    }

    /**
     * Converts a set of data point configurations to its string representation.
     *
     * @param dataPointConfigurations The set of data point configurations to be converted, must not
     *            be <code>null</code>.
     * @return The string is returned. This method never returns <code>null</code>.
     * @throws IllegalArgumentException Thrown if argument <code>dataPointConfigurations</code> is
     *             <code>null</code>.
     * @throws DataBindingException Thrown on an I/O error or on the internal JAXB exception
     *             handling. There are several reasons when JAXBException instances are created and
     *             caught by JAXB which are unknown to the designers of this method.
     */
    @Nonnull
    public static String toString(final Iterable<DataPointConfiguration> dataPointConfigurations) {
        if (dataPointConfigurations == null) {
            throw new IllegalArgumentException("dataPointConfigurations argument must not be null");
        }

        final DriverConfigurationXMLRootElement xmlRootElement =
            new DriverConfigurationXMLRootElement();
        for (final DataPointConfiguration dataPointConfiguration : dataPointConfigurations) {
            xmlRootElement.add(dataPointConfiguration);
        }

        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            // Any failure, including DataBindingException from marshal, is rewrapped as
            // DataBindingException with an I/O message.
            JAXB.marshal(xmlRootElement, out);

            return out.toString(ENCODING_UTF_8);
        } catch (final Exception e) {
            throw new DataBindingException(MessageFormat.format(
                "Unexpected I/O error: {0}", e.getMessage()), e);
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect; the close call and the ignored
                // IOException only satisfy the stream contract.
                out.close();
            } catch (final IOException e) {
                // Ignored
            }
        }
    }

}
