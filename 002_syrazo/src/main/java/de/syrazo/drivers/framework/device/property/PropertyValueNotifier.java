/*
 * Lets a source push property values through one abstract method, notifyValue(PropertyValue), so a
 * lambda is enough to implement it. Every convenience default funnels into the three-argument
 * form, which null-checks the parts and wraps them in an ImmutablePropertyValue. notifyTrue and
 * notifyFalse send the strings "true" and "false". The shorter forms stamp the value with
 * Instant.now().
 */
package de.syrazo.drivers.framework.device.property;

import java.time.Instant;
import java.util.Objects;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface PropertyValueNotifier {
	
	default void notifyFalse(@Nonnull final String property) {
		this.notifyValue(property, Boolean.FALSE.toString(), Instant.now());
	}
	
	default void notifyTrue(@Nonnull final String property) {
		this.notifyValue(property, Boolean.TRUE.toString(), Instant.now());
	}
	
	void notifyValue(@Nonnull final PropertyValue value);
	
	default void notifyValue(@Nonnull final String property, @Nonnull final String propertyValue) {
		this.notifyValue(property, propertyValue, Instant.now());
	}
	
	default void notifyValue(@Nonnull final String property, @Nonnull final String propertyValue, @Nonnull final Instant timestamp) {
		Objects.requireNonNull(property, "'property' must not be null");
		Objects.requireNonNull(propertyValue, "'propertyValue' must not be null");
		Objects.requireNonNull(timestamp, "'timestamp' must not be null");
		this.notifyValue(new ImmutablePropertyValue(property, propertyValue, timestamp));
	}

}
