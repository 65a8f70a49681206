package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.ElementWithNamespace;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.util.ElementWithNamespacePredicates;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A property profile identifier that accesses a {@link PropertyProfileModel}.
 */
public final class ModelBasedPropertyProfileResolver implements ElementWithNamespaceResolver<PropertyProfile> {

	private final PropertyProfileModel model;

	/**
	 * Creates a profile identifier accessing the given model.
	 *
	 * @param propertyProfileModel
	 * 		the property profile model to be accessed, must not be <code>null</code>
	 */
	public ModelBasedPropertyProfileResolver(@Nonnull PropertyProfileModel propertyProfileModel) {
		this.model = Validate.notNull(propertyProfileModel, "'propertyProfileModel' must not be null");
	}

	/**
	 * {@inheritDoc} If could not be found, the returned value is <code>Optional.empty()</code>.
	 *
	 * @param namespaceURI
	 * 		the namespace URI of the profile type to be resolved, must not be <code>null</code>
	 * @param name
	 * 		the name of the profile type to be resolved, must not be <code>null</code>
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	@Nonnull
	public Optional<PropertyProfile> resolve(@Nonnull String namespaceURI, @Nonnull String name) {
		// Both name and namespace URI must match. Null arguments are not checked here; what they
		// do depends on the predicates.
		Predicate<ElementWithNamespace> hasNameAndNamespaceURI = ElementWithNamespacePredicates.hasName(name).and(ElementWithNamespacePredicates.hasNamespaceURI(namespaceURI));

		// Profiles are scanned on every call; wrapping in LastElementCachingResolverProxy avoids
		// repeated scans. If several match, findAny picks one without a fixed order.
		return this.model.getProfiles().stream().filter(hasNameAndNamespaceURI).findAny();
	}
}
