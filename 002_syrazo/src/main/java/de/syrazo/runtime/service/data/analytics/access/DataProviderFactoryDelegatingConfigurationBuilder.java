/*
 * Builds data providers through a fluent chain of short-lived builders. The top-level methods fix
 * a DataSeriesType. DeviceChoosingBuilder then picks one device or all devices, optionally limited
 * to profiles, and a device-level builder records an optional place and attribute filter. A
 * property-level builder collects one or more property/value alternatives. setTo ends the chain:
 * the alternatives, already linked as MutablePropertyConfiguration nodes, are copied into
 * immutable form, wrapped in a device or profile configuration and handed to the shared
 * DataProviderFactory, whose provider is returned. Each stage copies what it needs from the
 * previous one when it is constructed, so place and attribute must be set before withProperty is
 * called.
 */
package de.syrazo.runtime.service.data.analytics.access;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.DataProviderConfigurationBuilder;
import de.syrazo.runtime.service.data.analytics.access.TypedDataProviderConfiguration.AttributeConfiguration;
import de.syrazo.runtime.service.data.analytics.access.TypedDataProviderConfiguration.PropertyConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link DataProviderConfigurationBuilder} that creates the defined data providers using the configured {@link DataProviderFactory}.
 */
public class DataProviderFactoryDelegatingConfigurationBuilder implements DataProviderConfigurationBuilder {

  /**
   * Inner helper class, that configures data providers over all devices, optionally restricted to a set of device profiles.
   */
  private static final class AllDevicesConfigurationBuilder implements DeviceConfigurationBuilder {

    /**
     * Taken unchanged from the DeviceChoosingBuilder and passed on to the property builder, which
     * finally calls create on it.
     */
    @Nonnull
    private final DataProviderFactory factory;

    @Nonnull
    private final DataSeriesType configuredType;

    /**
     * A private copy of the requested profiles, so later changes to the caller's collection do not
     * reach this builder; it is empty when the builder came from ofAllDevices.
     */
    @Nonnull
    private final Set<String> configuredProfiles;

    /**
     * Stays null until inPlace is called; each call overwrites the previous value, so at most one
     * place is held.
     */
    @Nullable
    private String placeIdentifier = null;

    /**
     * Stays null unless withAttribute is called; a later call replaces the earlier condition
     * rather than adding to it.
     */
    @Nullable
    private AttributeConfiguration configuredAttribute = null;

    private AllDevicesConfigurationBuilder(final @Nonnull DeviceChoosingBuilder aBuilder, final @Nonnull Collection<String> aProfiles) {
      this.factory = aBuilder.factory;
      this.configuredType = aBuilder.configuredType;
      this.configuredProfiles = new HashSet<>(aProfiles);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DeviceConfigurationBuilder inPlace(final @Nonnull String anIdentifier) {
      // Returns this so calls can be chained; a null identifier fails here with a
      // NullPointerException instead of surfacing later in the factory.
      this.placeIdentifier = Objects.requireNonNull(anIdentifier, "'identifier' must not be null");
      return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
      // Profiles are shown only as a count, so the output stays short however many profiles were
      // requested.
      return String.format("%s{factory=%s, configuredType=%s, configuredProfiles=%s, placeIdentifier=%s}", this.getClass().getSimpleName(), this.factory, this.configuredType, this.configuredProfiles.size(), this.placeIdentifier);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DeviceConfigurationBuilder withAttribute(final @Nonnull String aDeviceProfileIdentifier, final @Nonnull String anAttributeIdentifier, final @Nonnull Predicate<String> anAttributeValue) {
      Objects.requireNonNull(aDeviceProfileIdentifier, "'deviceProfileIdentifier' must not be null");
      Objects.requireNonNull(anAttributeIdentifier, "'attributeIdentifier' must not be null");
      Objects.requireNonNull(anAttributeValue, "'attributeValue' must not be null");

      // Overwrites any earlier attribute, so withAttribute("p","a",x).withAttribute("p","b",y)
      // keeps only the "b" condition.
      this.configuredAttribute = new ImmutableAttributeConfiguration(aDeviceProfileIdentifier, anAttributeIdentifier, anAttributeValue);

      return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull PropertyConfigurationBuilder withProperty(final @Nonnull String anIdentifier) {
      Objects.requireNonNull(anIdentifier, "'identifier' must not be null");

      // The new builder copies the place and the attribute now, so inPlace or withAttribute calls
      // made on this builder afterwards do not affect it.
      return new AllDevicesPropertyCreatingConfigurationBuilder(this, anIdentifier, this.configuredAttribute);
    }
  }

  /**
   * Collects property/value alternatives for the all-devices path and ends them in a
   * ProfileDataProviderConfiguration that is passed to the factory.
   */
  private static final class AllDevicesPropertyCreatingConfigurationBuilder implements PropertyConfigurationBuilder, AlternativePropertyConfigurationBuilder {

    @Nonnull
    private final DataProviderFactory factory;

    @Nonnull
    private final DataSeriesType configuredType;

    /**
     * Fixed at construction from the parent's placeIdentifier; null means no place was set.
     */
    @Nullable
    private final String configuredPlace;

    /**
     * The same set instance as the parent builder holds, not a copy;
     * ImmutableProfileProviderConfiguration takes its own copy when the chain is finished.
     */
    @Nonnull
    private final Set<String> configuredProfiles;

    /**
     * Not final because withProperty can switch it mid-chain; only alternatives added after the
     * switch use the new identifier.
     */
    @Nonnull
    private String configuredProperty;

    /**
     * Every alternative in the order it was added; each entry is linked to the next one, and the
     * first entry is the root that setTo hands on.
     */
    @Nonnull
    private final List<MutablePropertyConfiguration> alternatives = new ArrayList<>();

    @Nullable
    private final AttributeConfiguration configuredAttribute;

    private AllDevicesPropertyCreatingConfigurationBuilder(final @Nonnull AllDevicesConfigurationBuilder aBuilder, final @Nonnull String aPropertyIdentifier, final @Nullable AttributeConfiguration anAttributeConfiguration) {
      this.factory = aBuilder.factory;
      this.configuredType = aBuilder.configuredType;
      this.configuredPlace = aBuilder.placeIdentifier;
      this.configuredProperty = aPropertyIdentifier;
      this.configuredProfiles = aBuilder.configuredProfiles;
      this.configuredAttribute = anAttributeConfiguration;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DataProvider setTo(final @Nonnull String aValue) {
      Objects.requireNonNull(aValue, "'value' must not be null");

      final MutablePropertyConfiguration rootConfiguration = addAlternativeConfiguration(this.configuredProperty, aValue);

      // toImmutable converts the whole linked chain starting at the root. Calling setTo again on
      // the same builder would append a further alternative and create a second provider from the
      // longer chain.
      return this.factory.create(new ImmutableProfileProviderConfiguration(this, rootConfiguration.toImmutable(), this.configuredAttribute));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull AlternativePropertyConfigurationBuilder setToOr(final @Nonnull String aValue) {
      Objects.requireNonNull(aValue, "'value' must not be null");

      // Only records the alternative and returns this for further setToOr, withProperty or setTo
      // calls; no provider is created yet.
      addAlternativeConfiguration(this.configuredProperty, aValue);

      return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
      return String.format("%s{factory=%s, configuredType=%s, configuredPlace=%s, configuredProfiles=%s, configuredProperty=%s, alternatives=%s}", this.getClass().getSimpleName(), this.factory, this.configuredType, this.configuredPlace, this.configuredProfiles.size(), this.configuredProperty, this.alternatives.size());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull PropertyConfigurationBuilder withProperty(final @Nonnull String anIdentifier) {
      Objects.requireNonNull(anIdentifier, "'propertyIdentifier' must not be null");

      // Earlier entries keep their own identifiers. For example,
      // withProperty("p").setToOr("1").withProperty("q").setTo("2") yields the chain p=1, then
      // q=2.
      this.configuredProperty = anIdentifier;

      return this;
    }

    /**
     * Creates a node for the identifier/value pair, links it to the tail of the chain and always
     * returns the head. For example, with an empty list the new node is both added and returned;
     * on the second call the old tail gets it as its alternative and entry 0 is returned.
     */
    private @Nonnull MutablePropertyConfiguration addAlternativeConfiguration(final @Nonnull String anIdentifier, final @Nonnull String aValue) {
      final MutablePropertyConfiguration configuration = new MutablePropertyConfiguration(anIdentifier, aValue);
      if (this.alternatives.isEmpty()) {
        this.alternatives.add(configuration);

        return configuration;

      } else {
        // The last entry is the current tail; giving it the new node as its alternative extends
        // the chain by one without walking it.
        final MutablePropertyConfiguration lastConfiguration = this.alternatives.get(this.alternatives.size() - 1);
        lastConfiguration.setAlternative(configuration);
        this.alternatives.add(configuration);

        // The root is returned rather than the new node, so setTo always builds from the start of
        // the chain.
        return this.alternatives.get(0);
      }
    }
  }

  /**
   * Internal helper class.
   */
  private static final class DeviceChoosingBuilder implements DataProviderBuilder {

    @Nonnull
    private final DataProviderFactory factory;

    @Nonnull
    private final DataSeriesType configuredType;

    /**
     * Holds only the factory and the series type; every ofX call returns a fresh device-level
     * builder that copies both.
     */
    private DeviceChoosingBuilder(final @Nonnull DataProviderFactory aDataProviderFactory, final @Nonnull DataSeriesType aType) {
      this.factory = aDataProviderFactory;
      this.configuredType = aType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DeviceConfigurationBuilder ofAllDevices() {
      // An empty profile collection becomes an empty set in the device-level builder.
      return new AllDevicesConfigurationBuilder(this, Collections.emptyList());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DeviceConfigurationBuilder ofAllDevicesOfProfile(final @Nonnull String aProfile, final @Nullable String... aFurtherProfiles) {
      // A null or empty varargs array leaves just the mandatory profile; otherwise all profiles
      // are merged into one set.
      if (aFurtherProfiles == null || aFurtherProfiles.length == 0) {
        return new AllDevicesConfigurationBuilder(this, Collections.singleton(aProfile));

      } else {
        // Sized for the mandatory profile plus the extras; duplicates collapse, so ("a", "b", "a")
        // gives a two-element set.
        final Set<String> profiles = new HashSet<>(aFurtherProfiles.length + 1);
        profiles.add(aProfile);
        Collections.addAll(profiles, aFurtherProfiles);

        return new AllDevicesConfigurationBuilder(this, profiles);
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DeviceConfigurationBuilder ofDevice(final @Nonnull String anIdentifier) {
      Objects.requireNonNull(anIdentifier, "'deviceIdentifier' must not be null");

      // The device identifier is null-checked here, while the place and attribute are set later on
      // the returned builder.
      return new SingleDeviceConfigurationBuilder(this, anIdentifier);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
      return String.format("%s{factory=%s, configuredType=%s}", this.getClass().getSimpleName(), this.factory, this.configuredType);
    }
  }

  /**
   * Snapshot handed to the factory for the single-device path; every field is final and is read
   * once from the finishing builder.
   */
  private static final class ImmutableDeviceDataProviderConfiguration implements DeviceDataProviderConfiguration {

    @Nonnull
    private final DataSeriesType configuredType;

    @Nonnull
    private final String configuredDevice;

    @Nonnull
    private final Set<String> configuredPlaces;

    @Nonnull
    private final PropertyConfiguration configuredProperty;

    @Nullable
    private final AttributeConfiguration configuredAttribute;

    private ImmutableDeviceDataProviderConfiguration(final @Nonnull SingleDevicePropertyCreatingConfigurationBuilder aBuilder, final @Nonnull PropertyConfiguration aPropertyConfiguration, final @Nullable AttributeConfiguration anAttributeConfiguration) {
      this.configuredType = aBuilder.configuredType;
      this.configuredDevice = aBuilder.configuredDevice;
      // A null place becomes an empty set; otherwise the set holds exactly that one place.
      this.configuredPlaces = aBuilder.configuredPlace == null ? Collections.emptySet() : Collections.singleton(aBuilder.configuredPlace);
      this.configuredProperty = aPropertyConfiguration;
      this.configuredAttribute = anAttributeConfiguration;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull Optional<AttributeConfiguration> getAttributeConfiguration() {
      // Empty when withAttribute was never called before withProperty.
      return Optional.ofNullable(this.configuredAttribute);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull String getDeviceIdentifier() {
      return this.configuredDevice;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull Set<String> getPlaces() {
      // Returns a read-only view, so callers cannot add places to the stored set.
      return Collections.unmodifiableSet(this.configuredPlaces);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull PropertyConfiguration getPropertyConfiguration() {
      return this.configuredProperty;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DataSeriesType getType() {
      return this.configuredType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
      return String.format("%s{configuredType=%s, configuredDevice=%s, configuredPlaces=%s, configuredProperty=%s}", this.getClass().getSimpleName(), this.configuredType, this.configuredDevice, this.configuredPlaces.size(), this.configuredProperty);
    }
  }

  /**
   * Snapshot handed to the factory for the all-devices path, carrying the requested profiles
   * instead of a device identifier.
   */
  private static final class ImmutableProfileProviderConfiguration implements ProfileDataProviderConfiguration {

    @Nonnull
    private final DataSeriesType configuredType;

    @Nonnull
    private final Set<String> configuredPlaces;

    @Nonnull
    private final PropertyConfiguration configuredProperty;

    @Nonnull
    private final Set<String> configuredProfiles;

    @Nonnull
    private final AttributeConfiguration configuredAttribute;

    private ImmutableProfileProviderConfiguration(final @Nonnull AllDevicesPropertyCreatingConfigurationBuilder aBuilder, final @Nonnull PropertyConfiguration aPropertyConfiguration, final @Nullable AttributeConfiguration anAttributeConfiguration) {
      this.configuredType = aBuilder.configuredType;
      // Copies the builder's profile set, which is shared with the device-level builder, so later
      // changes there do not alter this configuration.
      this.configuredProfiles = new HashSet<>(aBuilder.configuredProfiles);
      // The same rule as for single devices: no place gives an empty set, one place gives a
      // one-element set.
      this.configuredPlaces = aBuilder.configuredPlace == null ? Collections.emptySet() : Collections.singleton(aBuilder.configuredPlace);
      this.configuredProperty = aPropertyConfiguration;
      this.configuredAttribute = anAttributeConfiguration;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Optional<AttributeConfiguration> getAttributeConfiguration() {
      // Empty when no attribute condition was configured before withProperty.
      return Optional.ofNullable(this.configuredAttribute);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull Set<String> getDeviceProfiles() {
      // A read-only view over the private copy; an empty set means ofAllDevices was used without
      // profiles.
      return Collections.unmodifiableSet(this.configuredProfiles);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull Set<String> getPlaces() {
      return Collections.unmodifiableSet(this.configuredPlaces);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull PropertyConfiguration getPropertyConfiguration() {
      return this.configuredProperty;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DataSeriesType getType() {
      return this.configuredType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
      // Places and profiles are printed as counts, not their contents.
      return String.format("%s{configuredType=%s, configuredPlaces=%s, configuredProperty=%s, configuredProfiles=%s}", this.getClass().getSimpleName(), this.configuredType, this.configuredPlaces.size(), this.configuredProperty, this.configuredProfiles.size());
    }
  }

  /**
   * A node in a singly linked list of alternatives; the property builders append to it and
   * toImmutable later copies it.
   */
  private static final class MutablePropertyConfiguration implements PropertyConfiguration {

    @Nonnull
    private final String identifier;

    @Nonnull
    private final String value;

    /**
     * The next alternative, or null at the tail of the chain.
     */
    @Nullable
    private MutablePropertyConfiguration alternative;

    private MutablePropertyConfiguration(final @Nonnull String anIdentifier, final @Nonnull String aValue) {
      this.identifier = anIdentifier;
      this.value = aValue;
      this.alternative = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized @Nonnull Optional<PropertyConfiguration> getAlternative() {
      // Synchronized like setAlternative and toImmutable, so a reader sees the link as last set.
      return Optional.ofNullable(this.alternative);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull String getIdentifier() {
      return this.identifier;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull String getValue() {
      return this.value;
    }

    /**
     * Only called on the current tail by addAlternativeConfiguration, which replaces its null
     * link.
     */
    private synchronized void setAlternative(final @Nonnull MutablePropertyConfiguration aConfiguration) {
      this.alternative = aConfiguration;
    }

    /**
     * Works recursively from this node to the tail. For example, the chain a to b to c becomes
     * Immutable(a, Immutable(b, Immutable(c))), with a recursion depth equal to the chain length.
     */
    private synchronized @Nonnull PropertyConfiguration toImmutable() {
      if (this.alternative == null) {
        return new ImmutablePropertyConfiguration(this.identifier, this.value);

      } else {
        return new ImmutablePropertyConfiguration(this.identifier, this.value, this.alternative.toImmutable());
      }
    }
  }

  /**
   * Device-level builder for a single device identifier; it mirrors AllDevicesConfigurationBuilder
   * but carries the device instead of profiles.
   */
  private static final class SingleDeviceConfigurationBuilder implements DeviceConfigurationBuilder {

    @Nonnull
    private final DataProviderFactory factory;

    @Nonnull
    private final DataSeriesType configuredType;

    @Nonnull
    private final String configuredDevice;

    /**
     * Null until inPlace is called; the last call wins.
     */
    @Nullable
    private String configuredPlace = null;

    /**
     * Null until withAttribute is called; only the most recent condition is kept.
     */
    @Nullable
    private AttributeConfiguration configuredAttribute = null;

    private SingleDeviceConfigurationBuilder(final @Nonnull DeviceChoosingBuilder aBuilder, final @Nonnull String aDevice) {
      this.factory = aBuilder.factory;
      this.configuredType = aBuilder.configuredType;
      this.configuredDevice = aDevice;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DeviceConfigurationBuilder inPlace(final @Nonnull String aIdentifier) {
      // Returns this for chaining; a null argument throws immediately.
      this.configuredPlace = Objects.requireNonNull(aIdentifier, "'identifier' must not be null");
      return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
      return String.format("%s{factory=%s, configuredType=%s, configuredDevice=%s, configuredPlace=%s}", this.getClass().getSimpleName(), this.factory, this.configuredType, this.configuredDevice, this.configuredPlace);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DeviceConfigurationBuilder withAttribute(final @Nonnull String aDeviceProfileIdentifier, final @Nonnull String anAttributeIdentifier, final @Nonnull Predicate<String> anAttributeValue) {
      Objects.requireNonNull(aDeviceProfileIdentifier, "'deviceProfileIdentifier' must not be null");
      Objects.requireNonNull(anAttributeIdentifier, "'attributeIdentifier' must not be null");
      Objects.requireNonNull(anAttributeValue, "'attributeValue' must not be null");

      // Replaces any earlier attribute rather than combining conditions.
      this.configuredAttribute = new ImmutableAttributeConfiguration(aDeviceProfileIdentifier, anAttributeIdentifier, anAttributeValue);

      return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull PropertyConfigurationBuilder withProperty(final @Nonnull String anIdentifier) {
      Objects.requireNonNull(anIdentifier, "'identifier' must not be null");

      // The place and attribute are copied into the new builder now; later changes on this builder
      // are not seen by it.
      return new SingleDevicePropertyCreatingConfigurationBuilder(this, anIdentifier, this.configuredAttribute);
    }
  }

  /**
   * Collects alternatives for a single device and ends them in an
   * ImmutableDeviceDataProviderConfiguration that is passed to the factory.
   */
  private static final class SingleDevicePropertyCreatingConfigurationBuilder implements PropertyConfigurationBuilder, AlternativePropertyConfigurationBuilder {

    @Nonnull
    private final DataProviderFactory factory;

    @Nonnull
    private final DataSeriesType configuredType;

    @Nullable
    private final String configuredPlace;

    @Nonnull
    private final String configuredDevice;

    @Nonnull
    private final List<MutablePropertyConfiguration> alternatives = new ArrayList<>();

    @Nonnull
    private String configuredProperty;

    @Nullable
    private final AttributeConfiguration configuredAttribute;

    private SingleDevicePropertyCreatingConfigurationBuilder(final @Nonnull SingleDeviceConfigurationBuilder aBuilder, final @Nonnull String aPropertyIdentifier, final @Nullable AttributeConfiguration anAttributeConfiguration) {
      this.factory = aBuilder.factory;
      this.configuredType = aBuilder.configuredType;
      // Read once here, so the parent's place at the time of withProperty is the one used.
      this.configuredPlace = aBuilder.configuredPlace;
      this.configuredDevice = aBuilder.configuredDevice;
      this.configuredProperty = aPropertyIdentifier;
      this.configuredAttribute = anAttributeConfiguration;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull DataProvider setTo(final @Nonnull String aValue) {
      Objects.requireNonNull(aValue, "'value' must not be null");

      // Appends the final value and gets back the head, so setToOr("x").setTo("y") gives root x
      // with alternative y.
      final MutablePropertyConfiguration rootConfiguration = addAlternativeConfiguration(this.configuredProperty, aValue);

      // Converts the full chain to immutable form before wrapping it and delegating creation to
      // the factory.
      return this.factory.create(new ImmutableDeviceDataProviderConfiguration(this, rootConfiguration.toImmutable(), this.configuredAttribute));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull AlternativePropertyConfigurationBuilder setToOr(final @Nonnull String aValue) {
      Objects.requireNonNull(aValue, "'value' must not be null");

      // Only records the alternative; the provider is not created until setTo is called.
      addAlternativeConfiguration(this.configuredProperty, aValue);

      return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
      return String.format("%s{factory=%s, configuredType=%s, configuredPlace=%s, configuredDevice=%s, alternatives=%s, configuredProperty=%s}", this.getClass().getSimpleName(), this.factory, this.configuredType, this.configuredPlace, this.configuredDevice, this.alternatives.size(), this.configuredProperty);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public @Nonnull PropertyConfigurationBuilder withProperty(final @Nonnull String anIdentifier) {
      Objects.requireNonNull(anIdentifier, "'propertyIdentifier' must not be null");

      // Affects only alternatives added afterwards; earlier nodes keep their own identifier.
      this.configuredProperty = anIdentifier;

      return this;
    }

    /**
     * Same linking as the all-devices builder: the new node is attached to the tail, and the head
     * (entry 0) is returned.
     */
    private @Nonnull MutablePropertyConfiguration addAlternativeConfiguration(final @Nonnull String anIdentifier, final @Nonnull String aValue) {
      final MutablePropertyConfiguration configuration = new MutablePropertyConfiguration(anIdentifier, aValue);
      if (this.alternatives.isEmpty()) {
        this.alternatives.add(configuration);

        return configuration;

      } else {
        final MutablePropertyConfiguration lastConfiguration = this.alternatives.get(this.alternatives.size() - 1);
        lastConfiguration.setAlternative(configuration);
        this.alternatives.add(configuration);

        return this.alternatives.get(0);
      }
    }
  }


  /**
   * Shared by every builder chain started from this instance; it is never replaced after
   * construction.
   */
  @Nonnull
  private final DataProviderFactory factory;


  /**
   * Creates a new builder, that uses the given {@link DataProviderFactory} to create data providers.
   * @param aDataProviderFactory the {@link DataProviderFactory}
   */
  public DataProviderFactoryDelegatingConfigurationBuilder(final @Nonnull DataProviderFactory aDataProviderFactory) {
    super();

    // Rejects a null factory at construction, so no chain can reach create without one.
    this.factory = Objects.requireNonNull(aDataProviderFactory, "'dataProviderFactory' must not be null");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final @Nonnull DataProviderBuilder amount() {
    // Each call returns a fresh chain, so separate chains started here share only the factory.
    return new DeviceChoosingBuilder(this.factory, DataSeriesType.AMOUNT);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final @Nonnull DataProviderBuilder average() {
    return new DeviceChoosingBuilder(this.factory, DataSeriesType.AVERAGE);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final @Nonnull DataProviderBuilder duration() {
    return new DeviceChoosingBuilder(this.factory, DataSeriesType.DURATION);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final @Nonnull DataProviderBuilder integral() {
    return new DeviceChoosingBuilder(this.factory, DataSeriesType.INTEGRAL);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public @Nonnull DataProviderBuilder max() {
    return new DeviceChoosingBuilder(this.factory, DataSeriesType.MAX);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public @Nonnull DataProviderBuilder min() {
    return new DeviceChoosingBuilder(this.factory, DataSeriesType.MIN);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String toString() {
    // Shows only the factory, the one piece of state this class holds.
    return String.format("%s{factory=%s}", this.getClass().getSimpleName(), this.factory);
  }


}
