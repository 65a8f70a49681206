package de.syrazo.models.environment.xmi;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility for retrieving defined parts of an {@link Environment} model
 * document.
 */
final class EnvironmentModelDocumentUtility {

	@Nonnull
	private static final String NODE_PROPERTY_PROFILE_MODEL = "propertyProfileModel";

	@Nonnull
	private static final String NODE_ENVIRONMENT = "environment:Environment";

	@Nonnull
	private static final String NODE_PROFILES = "profiles";

	@Nonnull
	private static final String NODE_PROPERTY_TYPES = "propertyTypes";

	private EnvironmentModelDocumentUtility() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns all property profiles contained in the given <code>document</code>.
	 * 
	 * @param document Document to get profiles from. Must not be <code>null</code>.
	 * @return List of nodes defining property profiles.
	 */
	@Nonnull
	static List<Node> getPropertyProfiles(final @Nonnull Document document) {
		Validate.notNull(document, "'document' must not be null");

		final Optional<Node> propertyProfileModel = getPropertyProfileModel(document);
		if (!propertyProfileModel.isPresent()) {
			return Collections.emptyList();
		}

		return getAll(propertyProfileModel.get().getChildNodes(), NODE_PROFILES);
	}

	/**
	 * Returns all property types contained in the given <code>document</code>.
	 * 
	 * @param document Document to get property types from. Must not be <code>null</code>.
	 * @return List of nodes defining property types.
	 */
	@Nonnull
	static List<Node> getPropertyTypes(final @Nonnull Document document) {
		Validate.notNull(document, "'document' must not be null");

		final Optional<Node> propertyProfileModel = getPropertyProfileModel(document);
		if (!propertyProfileModel.isPresent()) {
			return Collections.emptyList();
		}

		return getAll(propertyProfileModel.get().getChildNodes(), NODE_PROPERTY_TYPES);
	}

	@Nonnull
	private static List<Node> getAll(final @Nonnull NodeList list, final @Nonnull String nodeName) {
		// Matching children are kept in document order. No match gives an empty list, never null.
		final List<Node> nodes = new LinkedList<>();

		// Only direct children are checked, not deeper descendants. Names are compared with their
		// prefix, as written in the document.
		for (int i = 0; i < list.getLength(); i++) {
			final Node item = list.item(i);
			if (nodeName.equals(item.getNodeName())) {
				nodes.add(item);
			}
		}

		return nodes;
	}

	@Nonnull
	private static Optional<Node> getFirst(final @Nonnull NodeList list, final @Nonnull String nodeName) {
		for (int i = 0; i < list.getLength(); i++) {
			final Node item = list.item(i);
			if (nodeName.equals(item.getNodeName())) {
				return Optional.of(item);
			}
		}

		return Optional.empty();
	}

	@Nonnull
	private static Optional<Node> getPropertyProfileModel(final @Nonnull Document document) {
		// The root must be named exactly "environment:Environment"; a different prefix means no
		// profile model is found and the public getters return empty lists.
		final Optional<Node> environmentNode = getFirst(document.getChildNodes(), NODE_ENVIRONMENT);
		if (!environmentNode.isPresent()) {
			return Optional.empty();
		}

		return getFirst(environmentNode.get().getChildNodes(), NODE_PROPERTY_PROFILE_MODEL);
	}
	
}
