/*
 * Wraps a device configuration builder so that every device it adds carries a gateway identifier
 * attribute with this decorator's identifier. The chaining setters forward to the delegate but
 * return the decorator, so a chain of calls still ends in this class's add methods. Both add
 * methods write the attribute just before delegating the add. The configuration and data point
 * methods return the delegate's own builders instead.
 */
package de.syrazo.drivers.framework.gateway;

import de.syrazo.drivers.framework.device.DataPointConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.PropertyConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

final class GatewayIdentifierAddingDeviceConfigurationBuilderDecorator implements DeviceConfigurationBuilder {
    private final @Nonnull DeviceConfigurationBuilder delegate;
    private final @Nonnull String identifier;

    GatewayIdentifierAddingDeviceConfigurationBuilderDecorator(@Nonnull DeviceConfigurationBuilder delegateBuilder,
                                                               @Nonnull String gatewayIdentifier) {
        delegate = Validate.notNull(delegateBuilder, "'delegateBuilder' must not be null");
        identifier = Validate.notNull(gatewayIdentifier, "'gatewayIdentifier' must not be null");
    }

    @Override
    public boolean addIfAbsent() throws DeviceConfigurationException {
        // The attribute is written at add time, under the same key that
        // GatewayIdentifierAttributeUtility reads when it routes devices to gateway drivers.
        delegate.withAttribute("http://syrazo.de#gatewayIdentifier", identifier);

        // Whatever the delegate returns from the add, and any exception it throws, passes back to
        // the caller unchanged.
        return delegate.addIfAbsent();
    }

    @Override
    public boolean forceAdd() throws DeviceConfigurationException {
        // forceAdd tags the device in the same way before delegating, so both ways of adding a
        // device carry the identifier.
        delegate.withAttribute("http://syrazo.de#gatewayIdentifier", identifier);

        return delegate.forceAdd();
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder fromManufacturer(@Nonnull String name) {
        // The delegate's return value is ignored and this decorator is returned, so the caller's
        // next call in the chain still goes through the decorator.
        delegate.fromManufacturer(name);

        return this;
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, boolean value)
    throws DeviceConfigurationException {
        // Attributes the caller sets are forwarded as given; only the gateway identifier attribute
        // is added at add time.
        delegate.withAttribute(attributeIdentifier, value);

        return this;
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, double value)
    throws DeviceConfigurationException {
        delegate.withAttribute(attributeIdentifier, value);

        return this;
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier, int value)
    throws DeviceConfigurationException {
        delegate.withAttribute(attributeIdentifier, value);

        return this;
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder withAttribute(@Nonnull String attributeIdentifier,
                                                             @Nonnull String value)
    throws DeviceConfigurationException {
        delegate.withAttribute(attributeIdentifier, value);

        return this;
    }

    @Override
    public @Nonnull DataPointConfigurationBuilder withConfiguration(@Nonnull String key, boolean value)
    throws DataPointConfigurationException {
        // The returned builder comes from the delegate, not from this decorator.
        return delegate.withConfiguration(key, value);
    }

    @Override
    public @Nonnull DataPointConfigurationBuilder withConfiguration(@Nonnull String key, double value)
    throws DataPointConfigurationException {
        return delegate.withConfiguration(key, value);
    }

    @Override
    public @Nonnull DataPointConfigurationBuilder withConfiguration(@Nonnull String key, int value)
    throws DataPointConfigurationException {
        return delegate.withConfiguration(key, value);
    }

    @Override
    public @Nonnull DataPointConfigurationBuilder withConfiguration(@Nonnull String key, @Nonnull String value)
    throws DataPointConfigurationException {
        return delegate.withConfiguration(key, value);
    }

    @Override
    public @Nonnull PropertyConfigurationBuilder withDataPoint(@Nonnull String dataPointType)
    throws DataPointConfigurationException {
        // Like the configuration methods, this returns the delegate's builder rather than the
        // decorator.
        return delegate.withDataPoint(dataPointType);
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder withFriendlyName(@Nonnull String name) {
        // The name is forwarded and this decorator is returned, so the chain stays on the
        // decorator.
        delegate.withFriendlyName(name);

        return this;
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder withModelName(@Nonnull String name) {
        delegate.withModelName(name);

        return this;
    }
}
