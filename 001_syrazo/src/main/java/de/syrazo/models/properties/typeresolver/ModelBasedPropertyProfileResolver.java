package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.util.ElementWithNamespacePredicates;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link PropertyProfileResolver} implementation that resolves property profiles via a {@link PropertyProfileModel}.
 */
public final class ModelBasedPropertyProfileResolver implements
		PropertyProfileResolver {
	/**
	 * Profiles are read from this model on every call, so later changes to the model are seen.
	 */
	private final PropertyProfileModel model;

	/**
	 * @param propertyProfileModel A property profile model the resolver gets property profiles from.
	 */
	public ModelBasedPropertyProfileResolver(@Nonnull final PropertyProfileModel propertyProfileModel) {
		this.model = Validate.notNull(propertyProfileModel, "'propertyProfileModel' must not be null");
	}

	@Override
	@Nonnull
	public Optional<PropertyProfile> resolve(@Nonnull final String namespaceURI, @Nonnull final String name) {
		// findAny gives no order guarantee, so if several profiles share the name and namespace
		// URI, which one is returned is unspecified.
		return this.model.getProfiles().stream()
				.filter(ElementWithNamespacePredicates.hasName(name)
						.and(ElementWithNamespacePredicates.hasNamespaceURI(namespaceURI)))
				.findAny();
	}
}
