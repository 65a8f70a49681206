/*
 * Replaces index-based property type references on device property elements of an environment
 * model XMI document with the name and namespace URI of the referenced type, written directly onto
 * the property element. A singleton selector wraps the XPath query for
 * /Environment/devices/properties elements with a type attribute and drops those whose type text
 * is null. apply then strips the type reference prefix and looks the resulting index up in the
 * document's property type list. It copies the type's name and its namespaceURI, or a fixed
 * default, onto the property and removes type. Parse or lookup failures are logged and leave the
 * element unchanged.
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
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Replaces {@code //@propertyProfileModel/@propertyTypes.*} type references to {@linkplain #ATTRIBUTE_NAMESPACE_URI} and
 * {@linkplain #ATTRIBUTE_NAME} attributes of the types referenced in {@linkplain #ATTRIBUTE_TYPE} attributes of /Environment/devices/properties
 * elements in environment model XMI documents.
 */
final class ReplaceTypeAttributeOfPropertyWithNameAndNamespaceURI extends XMLNodePatchTemplate {
	/**
	 * Enum singleton, so the XPath expression is compiled once when the enum is initialized and is
	 * shared by every patch instance. A compile failure in its constructor surfaces as
	 * ExceptionInInitializerError the first time INSTANCE is used.
	 */
	private enum TypeAttributeSelector implements XMLNodePatchTemplate.Selector<Collection<Node>> {
		INSTANCE;

		@Nonnull
		private final XMLNodePatchTemplate.Selector<Collection<Node>> anyTypeAttributeSelector;

		TypeAttributeSelector() {
			try {
				this.anyTypeAttributeSelector = XMIDocumentXPathUtility.createNodeListSelector("/Environment/devices/properties[@type]",
						EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
			} catch (XPathExpressionException e) {
				throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
			}
		}

		@Nonnull
		@Override
		public Collection<Node> select(Node node) throws XMLDocumentPatchException {
			// Runs the XPath query from the given node and keeps only results whose type attribute
			// yields text, so apply normally receives elements with a usable type attribute.
			Validate.notNull(node, "'node' must not be null");
			return anyTypeAttributeSelector.select(node).stream()
					.filter(typeNode -> getTypeAttributeText(typeNode).isPresent()).collect(Collectors.toList());
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ReplaceTypeAttributeOfPropertyWithNameAndNamespaceURI.class);
	/**
	 * What follows this prefix is the zero-based position of the type in the document's property
	 * type list.
	 */
	private static final String PROPERTY_TYPE_REFERENCE_PREFIX = "//@propertyProfileModel/@propertyTypes.";

	@Nonnull
	private static final String ATTRIBUTE_NAMESPACE_URI = "namespaceURI";
	@Nonnull
	private static final String ATTRIBUTE_NAME = "name";
	@Nonnull
	private static final String ATTRIBUTE_TYPE = "type";

	ReplaceTypeAttributeOfPropertyWithNameAndNamespaceURI() {
		super(TypeAttributeSelector.INSTANCE);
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

	/**
	 * Fetches the type list from EnvironmentModelDocumentUtility on every call; with three types,
	 * index 2 is the last valid one, while index 3 logs an error and yields empty.
	 */
	@Nonnull
	private static Optional<Node> getPropertyType(@Nonnull Document document, int index) {
		List<Node> propertyTypes = EnvironmentModelDocumentUtility.getPropertyTypes(document);
		if (propertyTypes.size() <= index) {
			LOGGER.error("Property type index '{}', too high, only {} property types available in document", Integer.valueOf(index),
					Integer.valueOf(propertyTypes.size()));
			return Optional.empty();
		}

		return Optional.of(propertyTypes.get(index));
	}

	private static OptionalInt getPropertyTypeIndex(@Nonnull String referenceText) {
		try {
			return OptionalInt.of(Integer.parseInt(referenceText.replaceFirst(PROPERTY_TYPE_REFERENCE_PREFIX, "")));
		} catch (NumberFormatException e) {
			LOGGER.error("Failed to parse property type index number from text '{}' due to a number parsing error: '{}'", referenceText,
					e.getMessage());
			return OptionalInt.empty();
		}
	}

	@Nonnull
	private static Optional<String> getTypeAttributeText(@Nonnull Node node) {
		return getAttributeText(node, ATTRIBUTE_TYPE);
	}

	private static boolean removeAttribute(@Nonnull Node node, @Nonnull String attributeName) {
		return node.getAttributes().removeNamedItem(attributeName) != null;
	}

	@Override
	protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {
		// Repeats the selector's filter; each early return below leaves the element untouched
		// instead of throwing.
		Optional<String> typeReferenceText = getTypeAttributeText(node);
		if (!typeReferenceText.isPresent()) {
			LOGGER.trace("No type reference attribute found in node '{}', nothing to patch", node);
			return;
		}

		OptionalInt propertyTypeIndex = getPropertyTypeIndex(typeReferenceText.get());
		if (!propertyTypeIndex.isPresent()) {
			LOGGER.error(
					"Failed to extract property type index from type reference attribute text '{}' found in node '{}', node will not be patched",
					typeReferenceText.get(), node);
			return;
		}

		// Both the type list and the new attributes come from the owner document.
		Document document = node.getOwnerDocument();
		if (document == null) {
			LOGGER.error("Node '{}' has null owner document", node);
			return;
		}

		Optional<Node> propertyType = getPropertyType(document, propertyTypeIndex.getAsInt());
		if (!propertyType.isPresent()) {
			LOGGER.error("Failed to resolve property type reference '{}', aborting patch", typeReferenceText.get());
			return;
		}

		Optional<String> propertyTypeName = getNameAttributeText(propertyType.get());
		if (!propertyTypeName.isPresent()) {
			LOGGER.error("Property type node '{}' has no name, node '{}' will not be patched", propertyType.get(), node);
			return;
		}

		// A type without a namespaceURI attribute falls back to a fixed default namespace.
		String namespaceURI = getNamespaceURIAttributeText(propertyType.get()).orElse("http://syrazo.de");

		// Unlike the profile patch, the attributes written here are plain name and namespaceURI;
		// setNamedItem replaces an existing attribute of the same name on the property element.
		Attr nameAttribute = document.createAttribute(ATTRIBUTE_NAME);
		nameAttribute.setTextContent(propertyTypeName.get());
		node.getAttributes().setNamedItem(nameAttribute);

		Attr namespaceURIAttribute = document.createAttribute(ATTRIBUTE_NAMESPACE_URI);
		namespaceURIAttribute.setTextContent(namespaceURI);
		node.getAttributes().setNamedItem(namespaceURIAttribute);

		// The type reference is removed only after both replacement attributes are set.
		removeAttribute(node, ATTRIBUTE_TYPE);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.debug("Replaced property type reference {} with namespaceURI '{}' and name '{}'", typeReferenceText.get(), namespaceURI,
					propertyTypeName.get());
		}
	}
}
