/*
 * Replaces index-based profile references on device elements of an environment model XMI document
 * with the name and namespace URI of the referenced property profile. The selector picks
 * /Environment/devices elements that have a profile attribute. For each one, apply strips the
 * reference prefix to get a numeric index and looks it up in the document's property profile list.
 * It then copies the profile's name into typeName and its namespaceURI, or a fixed default, into
 * typeNamespaceURI before removing profile. Every parse or lookup failure only logs an error and
 * leaves that element unchanged, so the other elements are still patched.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.OptionalInt;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Replaces {@code //@propertyProfileModel/@profiles.*} profile references in the {@linkplain #ATTRIBUTE_PROFILE} attribute of
 * /Environment/devices elements with {@linkplain #ATTRIBUTE_TYPE_NAMESPACE_URI} and {@linkplain #ATTRIBUTE_TYPE_NAME} attributes, taken
 * from the {@linkplain #ATTRIBUTE_NAMESPACE_URI} and {@linkplain #ATTRIBUTE_NAME} attributes of the referenced profile.
 */
final class ReplaceProfileReferenceOfElementWithPropertiesWithNameAndNamespaceURI extends XMLNodePatchTemplate {
	@Nonnull
	private static final String ATTRIBUTE_NAMESPACE_URI = "namespaceURI";
	@Nonnull
	private static final String ATTRIBUTE_TYPE_NAMESPACE_URI = "typeNamespaceURI";
	@Nonnull
	private static final String ATTRIBUTE_NAME = "name";
	@Nonnull
	private static final String ATTRIBUTE_TYPE_NAME = "typeName";
	@Nonnull
	private static final String ATTRIBUTE_PROFILE = "profile";

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ReplaceProfileReferenceOfElementWithPropertiesWithNameAndNamespaceURI.class);
	/**
	 * What follows this prefix is the zero-based position of the profile in the document's
	 * property profile list.
	 */
	private static final String PROFILE_REFERENCE_PREFIX = "//@propertyProfileModel/@profiles.";

	ReplaceProfileReferenceOfElementWithPropertiesWithNameAndNamespaceURI() {
		super(createSelector());
	}

	/**
	 * The XPath expression is fixed, so a compile failure is turned into an unchecked
	 * IllegalStateException.
	 */
	@Nonnull
	private static XMLNodePatchTemplate.Selector<Collection<Node>> createSelector() {
		try {
			return XMIDocumentXPathUtility.createNodeListSelector("/Environment/devices[@profile]", EnvironmentPackage.eINSTANCE,
					PropertiesPackage.eINSTANCE);
		} catch (XPathExpressionException e) {
			throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
		}
	}

	@Nonnull
	private static Optional<String> getAttributeText(@Nonnull Node node, @Nonnull String attributeName) {
		Node attributeNode = node.getAttributes().getNamedItem(attributeName);
		if (attributeNode == null) {
			return Optional.empty();
		}

		return Optional.ofNullable(attributeNode.getTextContent());
	}

	@Nonnull
	private static Optional<String> getNameAttributeText(@Nonnull Node node) {
		return getAttributeText(node, ATTRIBUTE_NAME);
	}

	@Nonnull
	private static Optional<String> getNamespaceURIAttributeText(@Nonnull Node node) {
		return getAttributeText(node, ATTRIBUTE_NAMESPACE_URI);
	}

	@Nonnull
	private static Optional<String> getProfileAttributeText(@Nonnull Node node) {
		return getAttributeText(node, ATTRIBUTE_PROFILE);
	}

	/**
	 * Fetches the profile list from EnvironmentModelDocumentUtility on every call; with two
	 * profiles, index 1 gives the second one, while index 2 logs an error and yields empty.
	 */
	@Nonnull
	private static Optional<Node> getPropertyProfile(@Nonnull Document document, int index) {
		List<Node> propertyProfiles = EnvironmentModelDocumentUtility.getPropertyProfiles(document);
		if (propertyProfiles.size() <= index) {
			LOGGER.error("Property profile index '{}', too high, only {} property profiles available in document", Integer.valueOf(index),
					Integer.valueOf(propertyProfiles.size()));
			return Optional.empty();
		}

		return Optional.of(propertyProfiles.get(index));
	}

	private static OptionalInt getPropertyProfileIndex(@Nonnull String referenceText) {
		try {
			return OptionalInt.of(Integer.parseInt(referenceText.replaceFirst(PROFILE_REFERENCE_PREFIX, "")));
		} catch (NumberFormatException e) {
			LOGGER.error("Failed to parse property profile index number from text '{}' due to a number parsing error: '{}'", referenceText,
					e.getMessage());
			return OptionalInt.empty();
		}
	}

	private static boolean removeAttribute(@Nonnull Node node, @Nonnull String attributeName) {
		return node.getAttributes().removeNamedItem(attributeName) != null;
	}

	@Override
	protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {
		// Each early return below leaves the element untouched; an unresolvable reference raises
		// no exception.
		Optional<String> profileReferenceText = getProfileAttributeText(node);
		if (!profileReferenceText.isPresent()) {
			LOGGER.trace("No type reference attribute found in node '{}', nothing to patch", node);
			return;
		}

		OptionalInt propertyProfileIndex = getPropertyProfileIndex(profileReferenceText.get());
		if (!propertyProfileIndex.isPresent()) {
			LOGGER.error(
					"Failed to extract property profile index from profile reference attribute text '{}' found in node '{}', node will not be patched",
					profileReferenceText.get(), node);
			return;
		}

		// The owner document is needed both to list the profiles and to create the new attributes.
		Document document = node.getOwnerDocument();
		if (document == null) {
			LOGGER.error("Node '{}' has null owner document", node);
			return;
		}

		Optional<Node> profile = getPropertyProfile(document, propertyProfileIndex.getAsInt());
		if (!profile.isPresent()) {
			LOGGER.error("Failed to resolve property profile reference '{}', aborting patch", profileReferenceText.get());
			return;
		}

		Optional<String> profileName = getNameAttributeText(profile.get());
		if (!profileName.isPresent()) {
			LOGGER.error("Property profile node '{}' has no name, node '{}' will not be patched", profile.get(), node);
			return;
		}

		// A profile without a namespaceURI attribute is still used, with a fixed default namespace
		// in its place.
		String namespaceURI = getNamespaceURIAttributeText(profile.get()).orElse("http://syrazo.de");

		// setNamedItem replaces an existing typeName or typeNamespaceURI attribute of the element,
		// if one is present.
		Attr nameAttribute = document.createAttribute(ATTRIBUTE_TYPE_NAME);
		nameAttribute.setTextContent(profileName.get());
		node.getAttributes().setNamedItem(nameAttribute);

		Attr namespaceURIAttribute = document.createAttribute(ATTRIBUTE_TYPE_NAMESPACE_URI);
		namespaceURIAttribute.setTextContent(namespaceURI);
		node.getAttributes().setNamedItem(namespaceURIAttribute);

		// The reference is removed last, once both replacement attributes are in place, and only
		// when resolution has succeeded.
		removeAttribute(node, ATTRIBUTE_PROFILE);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Replaced property profile reference {} with typeNamespaceURI '{}' and typeName '{}' attributes", profileReferenceText.get(),
					namespaceURI, profileName.get());
		}
	}
}
