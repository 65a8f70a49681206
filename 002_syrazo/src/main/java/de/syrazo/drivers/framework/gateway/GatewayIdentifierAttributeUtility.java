/*
 * Reads a device's gateway identifier by visiting its attributes and recording the value of the
 * string attribute under the fixed gateway key. The result is empty if the device has no such
 * attribute.
 */
package de.syrazo.drivers.framework.gateway;

import de.syrazo.drivers.framework.device.AttributeVisitor;
import de.syrazo.drivers.framework.device.Device;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class GatewayIdentifierAttributeUtility {
    private static final class GatewayIdentifierVisitor implements AttributeVisitor {
        private @Nonnull Optional<String> gatewayIdentifier = Optional.empty();

        @Override
        public void visit(@Nonnull String attributeIdentifier, @Nonnull String value) {
            // If the key is visited more than once, the last value wins; if it is never visited,
            // the result stays empty.
            if ("http://syrazo.de#gatewayIdentifier".equals(attributeIdentifier)) {
                gatewayIdentifier = Optional.of(value);
            }
        }

        private @Nonnull Optional<String> getGatewayIdentifier() {
            return gatewayIdentifier;
        }
    }

    private GatewayIdentifierAttributeUtility() {
        // Throwing here means the class cannot be instantiated even through reflection.
        throw new UnsupportedOperationException();
    }

    public static @Nonnull Optional<String> getGatewayIdentifier(@Nonnull Device device) {
        Validate.notNull(device, "'device' must not be null");

        GatewayIdentifierVisitor visitor = new GatewayIdentifierVisitor();

        device.accept(visitor);

        return visitor.getGatewayIdentifier();
    }
}
