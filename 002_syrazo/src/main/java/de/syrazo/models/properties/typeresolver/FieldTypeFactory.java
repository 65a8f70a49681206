package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.ElementWithNamespace;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.util.ElementWithNamespacePredicates;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides the ability to resolve a {@link PropertyType} by a {@link Field}.
 */
public class FieldTypeFactory implements PropertyTypeFactory<PropertyType<?, ?>> {
	/**
	 * Supplies the attribute types of the profile of the field's owning element. A missing element
	 * or profile gives an empty set rather than null.
	 */
	private static final class AttributeTypesSupplier implements Supplier<Collection<PropertyType<?, ?>>> {
		@Nonnull
		private final Field<?, ?> field;

		/**
		 * The field is kept as a Field so get only needs getElement; the constructor's parameter
		 * type alone decides that attribute types are read.
		 */
		private AttributeTypesSupplier(@Nonnull Attribute<?, ?> attribute) {
			this.field = attribute;
		}

		@Override
		public Collection<PropertyType<?, ?>> get() {
			ElementWithProperties element = field.getElement();
			if (element == null) {
				return Collections.emptySet();
			}
			PropertyProfile profile = element.getProfile();
			if (profile == null) {
				return Collections.emptySet();
			}
			return profile.getAllAttributeTypes();
		}
	}

	/**
	 * Same lookup as AttributeTypesSupplier, but it reads the property types of the profile.
	 */
	private static final class PropertyTypesSupplier implements Supplier<Collection<PropertyType<?, ?>>> {
		@Nonnull
		private final Field<?, ?> field;
	
		private PropertyTypesSupplier(@Nonnull Property<?, ?> property) {
			this.field = property;
		}
	
		@Override
		public Collection<PropertyType<?, ?>> get() {
			ElementWithProperties element = field.getElement();
			if (element == null) {
				return Collections.emptySet();
			}
			PropertyProfile profile = element.getProfile();
			if (profile == null) {
				return Collections.emptySet();
			}
			return profile.getAllPropertyTypes();
		}
	
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(FieldTypeFactory.class);

	@Nonnull
	private final Supplier<Collection<PropertyType<?, ?>>> propertyTypesSupplier;
	@Nonnull
	private final Field<?, ?> field;

	/**
	 * Creates a resolver using an attribute.
	 * 
	 * @param attribute
	 * 		the attribute are used to access the intern {@link PropertyType} data, such as name and ID, must not be <code>null</code>
	 */
	public FieldTypeFactory(@Nonnull Attribute<?, ?> attribute) {
		// Arguments run left to right, so the null check fails before the supplier is built around
		// the same reference.
		this(Objects.requireNonNull(attribute, "'attribute' must not be null"), new AttributeTypesSupplier(attribute));
	}

	/**
	 * Creates a resolver using an property.
	 * 
	 * @param property
	 * 		the property are used to access the intern {@link PropertyType} data, such as name and ID, must not be <code>null</code>
	 */
	public FieldTypeFactory(@Nonnull Property<?, ?> property) {
		this(Objects.requireNonNull(property, "'property' must not be null"), new PropertyTypesSupplier(property));
	}

	/**
	 * Creates a resolver using a field and a collection of property types in which to look for that field.
	 * 
	 * @param fieldToResolve
	 * 		the field is used to access the intern {@link PropertyType} data, such as name and ID, must not be <code>null</code>
	 * @param typesSupplier
	 * 		the collection of property types is used to map the data for the given field, must not be <code>null</code>
	 */
	private FieldTypeFactory(@Nonnull Field<?, ?> fieldToResolve, @Nonnull Supplier<Collection<PropertyType<?, ?>>> typesSupplier) {
		this.field = fieldToResolve;
		this.propertyTypesSupplier = typesSupplier;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return {@inheritDoc}
	 */
	@Override
	@Nonnull
	public Optional<PropertyType<?, ?>> create() {
		// A missing name or namespace URI returns empty before the supplier is asked, and nothing
		// is logged.
		String name = field.getName();
		if (name == null) {
			return Optional.empty();
		}
		String namespaceURI = field.getNamespaceURI();
		if (namespaceURI == null) {
			return Optional.empty();
		}
		Collection<PropertyType<?, ?>> propertyTypes = propertyTypesSupplier.get();
		// A null or empty type collection also ends early without an error log.
		if (propertyTypes == null || propertyTypes.isEmpty()) {
			return Optional.empty();
		}
		// A type matches only when both its name and its namespace URI are equal to the field's.
		Predicate<ElementWithNamespace> hasIdentifier = ElementWithNamespacePredicates.hasName(name) //
				.and(ElementWithNamespacePredicates.hasNamespaceURI(namespaceURI));
		// If several types share name and namespace URI, findAny makes no promise which one is
		// returned.
		Optional<PropertyType<?, ?>> propertyType = propertyTypes.stream().filter(hasIdentifier).findAny();
		if (propertyType.isPresent()) {
			LOGGER.trace("Resolved property type '{}#{}' in '{}'", namespaceURI, name, propertyTypesSupplier);
		} else {
			LOGGER.error("Property type '{}#{}' does not exist in'{}'", namespaceURI, name, propertyTypesSupplier);
		}
		return propertyType;
	}
}
