/*
 * Describes a configuration entry whose values are URIs. validate only exercises the entry's name.
 * createEntryValue parses a raw string into a java.net.URI, applies isValidValue, and returns the
 * result wrapped in the nested URIValue under the entry's name. URIValue passes the parsed URI to
 * visitors and accessors.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.URIEntry;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.DataPointConfigurationVisitor;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;

public class URIEntryImpl extends ConfigurationEntryTypeImpl<URI> implements URIEntry {

    /**
     * Holds an already-parsed URI, so consumers never reparse the string.
     */
    private static final class URIValue extends AbstractConfigurationEntryValue<URI> {

        private URIValue(@Nonnull String configurationEntryTypeName, @Nonnull URI entryValue) {
            super(configurationEntryTypeName, entryValue);
        }


        @Override
        public void accept(@Nonnull DataPointConfigurationVisitor visitor) {
            Objects.requireNonNull(visitor, "'visitor' must not be null");
            visitor.visit(getConfigurationEntryTypeName(), getValue());
        }


        @Override
        @Nonnull
        public URI getURI() {
            return getValue();
        }

        @Override
        @Nonnull
        public Optional<URI> optURI() {
            return Optional.of(getValue());
        }

    }

    protected URIEntryImpl() {
        super();
    }


    @Override
    public final void validate() throws MalformedConfigurationEntryTypeException {
        getNonNullName();
    }

    @Override
    protected EClass eStaticClass() {
        return DescriptorPackage.Literals.URI_ENTRY;
    }


    @Override
    @Nonnull
    final ConfigurationEntryValue createEntryValue(@Nonnull String value)
            throws IllegalConfigurationValueException, MalformedConfigurationEntryTypeException {

        URI uri;
        try {
            // Parsing follows java.net.URI syntax, so a relative string like "config/a" passes,
            // while "a b" with a space fails and is rethrown with the cause attached.
            uri = new URI(value);
        } catch (URISyntaxException e) {
            throw new IllegalConfigurationValueException(String.format("Value '%s' is not a valid URI", value), e);
        }

        // isValidValue accepts every URI in this class, so only a parse failure rejects a value at
        // this point.
        if (!isValidValue(uri)) {
            throw new IllegalConfigurationValueException(String.format(
                    "Value '%s' is not valid according to the constraints of configuration entry type '%s'", value, this));
        }

        return new URIValue(getNonNullName(), uri);
    }

    @Override
    final boolean isValidValue(@Nonnull URI value) {
        // No constraint beyond successful parsing; the method is final, so subclasses cannot add
        // one here.
        return true;
    }

}
