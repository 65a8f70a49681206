/*
 * Creates the client-side field adapter that matches the concrete kind of a model field by double
 * dispatch. The field's accept calls the visit overload for its own type, and that overload stores
 * the matching adapter in the visitor. create then reads the stored adapter and rejects the field
 * if none was set.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.Field;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.TextAttribute;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.TypeSafeFieldVisitor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A utility class which contains the means to create adapters for adapted {@link Field Fields}.
 *
 */
final class FieldAdapterFactory {

	/**
	 * A fresh visitor is made for each create call, so the stored field is never shared between
	 * calls.
	 */
	private static final class FieldAdapterCreatingVisitor implements TypeSafeFieldVisitor {

		/**
		 * Stays null until a visit overload runs; create treats null as an unsupported field kind.
		 */
		@SuppressWarnings("null")
		@Nullable
		private Field field;

		@Nonnull
		private final Device device;

		private FieldAdapterCreatingVisitor(@Nonnull final Device fieldHolder) {
			this.device = fieldHolder;
		}

		/**
		 * Boolean, integer, double and text each have an attribute overload and a property
		 * overload; every overload wraps the visited field together with the owning device.
		 */
		@Override
		public void visit(@Nonnull final BooleanAttribute attribute) {
			this.field = new BooleanAttributeAdapter(this.device, attribute);
		}

		@Override
		public void visit(@Nonnull final BooleanProperty property) {
			this.field = new BooleanPropertyAdapter(this.device, property);
		}

		@Override
		public void visit(@Nonnull final DoubleAttribute attribute) {
			this.field = new DoubleAttributeAdapter(this.device, attribute);
		}

		@Override
		public void visit(@Nonnull final DoubleProperty property) {
			this.field = new DoublePropertyAdapter(this.device, property);
		}

		@Override
		public void visit(@Nonnull final IntegerAttribute attribute) {
			this.field = new IntegerAttributeAdapter(this.device, attribute);
		}

		@Override
		public void visit(@Nonnull final IntegerProperty property) {
			this.field = new IntegerPropertyAdapter(this.device, property);
		}

		@Override
		public void visit(@Nonnull final TextAttribute attribute) {
			this.field = new TextAttributeAdapter(this.device, attribute);
		}

		@Override
		public void visit(@Nonnull final TextProperty property) {
			this.field = new TextPropertyAdapter(this.device, property);
		}

	}

	/**
	 * Throwing here also blocks instantiation through reflection.
	 */
	private FieldAdapterFactory() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Adapts the provided field to a {@link Field}.
	 *
	 * @param device the adapted device the field belongs to.
	 * @param adaptee the field to adapt to a {@link Field}.
	 * @return the adapted field.
	 */
	@SuppressWarnings("null")
	@Nonnull
	static Field create(@Nonnull final Device device, @Nonnull final de.syrazo.models.properties.Field<?, ?> adaptee) {
		final FieldAdapterCreatingVisitor creatingVisitor = new FieldAdapterCreatingVisitor(device);
		adaptee.accept(creatingVisitor);

		final Field field = creatingVisitor.field;

		// Null means accept called none of the visit overloads; the message includes the field's
		// toString.
		if (field == null) {
			throw new IllegalArgumentException(String.format("Failed to adapt unknown type of field '%s'", adaptee));
		} else {
			return field;
		}
	}

}
