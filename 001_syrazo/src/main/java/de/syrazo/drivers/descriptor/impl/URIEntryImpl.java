/*
 * Defines the URI entry type, which has no attributes of its own. createEntryValue parses the raw
 * string with java.net.URI, applies isValidValue, and wraps the result in the nested URIValue
 * under the entry type's name. Parsing is the only real filter, so a syntax error is the only
 * cause of rejection.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.URIEntry;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;

public class URIEntryImpl extends ConfigurationEntryTypeImpl<URI> implements URIEntry {

  /**
   * Created only by createEntryValue. It exposes the parsed URI through getURI, and through optURI
   * as an Optional that is always present.
   */
  private static final class URIValue extends AbstractConfigurationEntryValue<URI> {

    private URIValue(@Nonnull final String configurationEntryTypeName, @Nonnull final URI entryValue) {
      super(configurationEntryTypeName, entryValue);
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
  final ConfigurationEntryValue createEntryValue(@Nonnull final String value) throws IllegalConfigurationValueException, MalformedConfigurationEntryTypeException {
    URI uri;
    try {
      // The URI constructor accepts relative references such as "a/b" as well as absolute ones.
      // Syntax errors such as a space in "a b" throw URISyntaxException, which is kept as the
      // cause.
      uri = new URI(value);
    } catch(URISyntaxException e) {
      throw new IllegalConfigurationValueException(String.format("Value '%s' is not a valid URI", value), e);
    }
    if(!isValidValue(uri)) {
      throw new IllegalConfigurationValueException(String.format("Value '%s' is not valid according to the constraints of configuration entry type '%s'", value,
          this));
    }
    return new URIValue(getNonNullName(), uri);
  }

  @Override
  final boolean isValidValue(@Nonnull final URI value) {
    // Every parsed URI is accepted, so the rejection branch in createEntryValue does not trigger
    // with this implementation.
    return true;
  }

} //URIEntryImpl
