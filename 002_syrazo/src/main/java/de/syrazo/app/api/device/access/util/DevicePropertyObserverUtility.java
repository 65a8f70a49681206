/*
 * Attaches one PropertyObserver to every property of a device and hands back a Runnable that
 * detaches it again. observe checks both arguments, then lets the device accept a visitor that
 * picks a matching adapter for each property type and installs it with setObserver. Each adapter
 * drops the new value and passes the property itself to the delegate, so the onValueChanged
 * overload chosen at compile time matches the property type and the observer reads the value from
 * the property. The returned Runnable uses a shared ObserverRemover to set to null the observer of
 * every property the device lists when it runs.
 */
package de.syrazo.app.api.device.access.util;

import de.syrazo.app.api.device.access.Device;
import de.syrazo.app.api.device.access.DeviceBooleanProperty;
import de.syrazo.app.api.device.access.DeviceDoubleProperty;
import de.syrazo.app.api.device.access.DeviceIntegerProperty;
import de.syrazo.app.api.device.access.DeviceProperty;
import de.syrazo.app.api.device.access.DevicePropertyVisitor;
import de.syrazo.app.api.device.access.DeviceStringProperty;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

public final class DevicePropertyObserverUtility {

	/**
	 * Bridges boolean property callbacks to a PropertyObserver; both fields are checked for null,
	 * so a bad adapter fails when it is built rather than at the first change.
	 */
	private static final class BooleanPropertyObserverAdapter implements DeviceBooleanProperty.DeviceBooleanPropertyObserver {

		@Nonnull
		private final DeviceBooleanProperty property;
		@Nonnull
		private final PropertyObserver delegate;

		private BooleanPropertyObserverAdapter(@Nonnull final DeviceBooleanProperty deviceProperty, @Nonnull final PropertyObserver adaptee) {
			this.property = Objects.requireNonNull(deviceProperty, "'deviceProperty' must not be null");
			this.delegate = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
		}

		@Override
		public String toString() {
			return String.format("%s[property='%s',delegate='%s']", this.getClass().getSimpleName(), this.property, this.delegate);
		}

		/**
		 * The value is ignored: the delegate gets the property and reads the current value from
		 * it.
		 */
		@Override
		public void valueChanged(final Boolean value) {
			this.delegate.onValueChanged(this.property);
		}
	}

	/**
	 * Visitor that gives each visited property a new adapter bound to the same observer; the
	 * observer is not null-checked here because observe checks it before building this visitor.
	 */
	private static final class DevicePropertyObserverPopulator implements DevicePropertyVisitor {

		@Nonnull
		private final PropertyObserver observer;

		private DevicePropertyObserverPopulator(@Nonnull final PropertyObserver propertyObserver) {
			this.observer = propertyObserver;
		}

		@Override
		public void visit(@Nonnull final DeviceBooleanProperty property) {
			property.setObserver(new BooleanPropertyObserverAdapter(property, this.observer));
		}

		@Override
		public void visit(@Nonnull final DeviceDoubleProperty property) {
			property.setObserver(new DoublePropertyObserverAdapter(property, this.observer));
		}

		@Override
		public void visit(@Nonnull final DeviceIntegerProperty property) {
			property.setObserver(new IntegerPropertyObserverAdapter(property, this.observer));
		}

		@Override
		public void visit(@Nonnull final DeviceStringProperty property) {
			property.setObserver(new StringPropertyObserverAdapter(property, this.observer));
		}
	}

	/**
	 * Same bridge as the boolean adapter, for double properties.
	 */
	private static final class DoublePropertyObserverAdapter implements DeviceDoubleProperty.DeviceDoublePropertyObserver {

		@Nonnull
		private final DeviceDoubleProperty property;
		@Nonnull
		private final PropertyObserver delegate;

		private DoublePropertyObserverAdapter(@Nonnull final DeviceDoubleProperty deviceProperty, @Nonnull final PropertyObserver adaptee) {
			this.property = Objects.requireNonNull(deviceProperty, "'deviceProperty' must not be null");
			this.delegate = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
		}

		@Override
		public String toString() {
			return String.format("%s[property='%s',delegate='%s']", this.getClass().getSimpleName(), this.property, this.delegate);
		}

		@Override
		public void valueChanged(final Double value) {
			this.delegate.onValueChanged(this.property);
		}
	}

	/**
	 * Same bridge for integer properties; valueChanged forwards the property, not the Integer.
	 */
	private static final class IntegerPropertyObserverAdapter implements DeviceIntegerProperty.DeviceIntegerPropertyObserver {

		@Nonnull
		private final DeviceIntegerProperty property;
		@Nonnull
		private final PropertyObserver delegate;

		private IntegerPropertyObserverAdapter(@Nonnull final DeviceIntegerProperty deviceProperty, @Nonnull final PropertyObserver adaptee) {
			this.property = Objects.requireNonNull(deviceProperty, "'deviceProperty' must not be null");
			this.delegate = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
		}

		@Override
		public String toString() {
			return String.format("%s[property='%s',delegate='%s']", this.getClass().getSimpleName(), this.property, this.delegate);
		}

		@Override
		public void valueChanged(final Integer value) {
			this.delegate.onValueChanged(this.property);
		}
	}

	/**
	 * Stateless singleton consumer that clears a property's observer, shared by every Runnable
	 * that observe returns.
	 */
	private enum ObserverRemover implements Consumer<DeviceProperty<?,?>> {
		INSTANCE;

		@Override
		public void accept(final DeviceProperty<?,?> property) {
			property.setObserver(null);
		}
	}

	/**
	 * Same bridge for string properties.
	 */
	private static final class StringPropertyObserverAdapter implements DeviceStringProperty.DeviceStringPropertyObserver {

		@Nonnull
		private final DeviceStringProperty property;
		@Nonnull
		private final PropertyObserver delegate;

		private StringPropertyObserverAdapter(@Nonnull final DeviceStringProperty deviceProperty, @Nonnull final PropertyObserver adaptee) {
			this.property = Objects.requireNonNull(deviceProperty, "'deviceProperty' must not be null");
			this.delegate = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
		}

		@Override
		public String toString() {
			return String.format("%s[property='%s',delegate='%s']", this.getClass().getSimpleName(), this.property, this.delegate);
		}

		@Override
		public void valueChanged(final String value) {
			this.delegate.onValueChanged(this.property);
		}
	}

	/**
	 * Throws so that even reflective construction fails; the class only offers the static observe.
	 */
	private DevicePropertyObserverUtility() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Installs the adapters at once and returns the undo step; each run of the Runnable sets every
	 * listed property's observer to null again.
	 */
	@Nonnull
	public static Runnable observe(@Nonnull final Device device, @Nonnull final PropertyObserver observer) {
		Objects.requireNonNull(device, "'device' must not be null");
		Objects.requireNonNull(observer, "'observer' must not be null");

		device.accept(new DevicePropertyObserverPopulator(observer));
		// The lambda reads getProperties when it runs, not now, so it clears whatever observer
		// each property holds at that moment, including one that other code installed after this
		// call.
		return () -> device.getProperties().forEach(ObserverRemover.INSTANCE);
	}
}
