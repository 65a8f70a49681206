/*
 * Rewrites property elements of an environment XMI document so that a property type referenced by
 * list position is instead named directly on the property. The superclass receives a selector for
 * /Environment/devices/properties elements carrying a type attribute, and apply patches one such
 * node. The index parsed from the type attribute picks a propertyTypes element under
 * propertyProfileModel. That element's name and namespaceURI are copied onto the property under
 * the same attribute names, and the type attribute is then removed. Any failed step is logged and
 * leaves the node unchanged.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;
import java.util.Optional;
import java.util.OptionalInt;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class ReplaceTypeAttributeOfPropertyWithNameAndNamespaceURI extends XMLNodePatchTemplate {

    @Nonnull
    private static final String ATTRIBUTE_NAMESPACE_URI = "namespaceURI";

    @Nonnull
    private static final String ATTRIBUTE_NAME = "name";

    @Nonnull
    private static final String ATTRIBUTE_TYPE = "type";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ReplaceTypeAttributeOfPropertyWithNameAndNamespaceURI.class);

    /**
     * Each instance compiles its own selector; a failure is raised as an IllegalStateException at
     * construction.
     */
    ReplaceTypeAttributeOfPropertyWithNameAndNamespaceURI() {
        super(createSelector());
    }

    /**
     * The constant expression should always compile, so the checked exception is turned into an
     * unchecked one that super() can propagate.
     */
    @Nonnull
    private static Selector<NodeList> createSelector() {
        try {
            return XMIDocumentXPathUtility.createNodeListSelector("/Environment/devices/properties[@type]", EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
        }
        catch (final XPathExpressionException e) {
            throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
        }
    }

    /**
     * Returns empty for a missing attribute, otherwise the attribute text through ofNullable.
     */
    @Nonnull
    private static Optional<String> getAttributeText(@Nonnull final Node node, @Nonnull final String attributeName) {
        final Node attributeNode = node.getAttributes().getNamedItem(attributeName);
        if (attributeNode == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(attributeNode.getTextContent());
    }

    @Nonnull
    private static Optional<String> getNameAttributeText(@Nonnull final Node node) {
        return getAttributeText(node, ATTRIBUTE_NAME);
    }

    @Nonnull
    private static Optional<String> getNamespaceURIAttributeText(@Nonnull final Node node) {
        return getAttributeText(node, ATTRIBUTE_NAMESPACE_URI);
    }

    /**
     * Maps a zero-based type index to a one-based XPath position, so index 0 queries
     * propertyTypes[1]. The query is rebuilt on every call. A failure to compile, an empty result
     * or more than one match each log an error and return empty.
     */
    @Nonnull
    private static Optional<Node> getPropertyType(@Nonnull final Document document, final int index) throws XMLDocumentPatchException {
        final Selector<NodeList> propertyTypeSelector;
        try {
            propertyTypeSelector = XMIDocumentXPathUtility
                    .createNodeListSelector(String.format("/Environment/propertyProfileModel/propertyTypes[%d]", index + 1), EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
        }
        catch (final XPathExpressionException e) {
            LOGGER.error("Failed to construct XPath query pointing to property type due to an unexpected error: '{}'. Node will not be patched", e.getMessage());
            return Optional.empty();
        }

        final Collection<Node> propertyTypeNodes = selectNodesToPatch(document, propertyTypeSelector);
        if (propertyTypeNodes.isEmpty()) {
            LOGGER.error("Failed to resolve property type with index '{}', aborting patch", index);
            return Optional.empty();
        }
        // More than one match for a positional query means the reference cannot be resolved
        // unambiguously, so the node is left alone.
        if (propertyTypeNodes.size() > 1) {
            LOGGER.error("Property type query for index '{}', matched {} property types, aborting patch", index, propertyTypeNodes.size());
            return Optional.empty();
        }
        return Optional.ofNullable(propertyTypeNodes.iterator().next());
    }

    private static final String PROPERTY_TYPE_REFERENCE_PREFIX = "//@propertyProfileModel/@propertyTypes.";

    private static OptionalInt getPropertyTypeIndex(@Nonnull final String referenceText) {
        try {
            final String indexText = referenceText.replaceFirst(PROPERTY_TYPE_REFERENCE_PREFIX, "");
            return OptionalInt.of(Integer.parseInt(indexText));
        }
        catch (final NumberFormatException e) {
            LOGGER.error("Failed to parse property type index number from text '{}' due to a number parsing error: '{}'", referenceText, e.getMessage());
            return OptionalInt.empty();
        }
    }

    @Nonnull
    private static Optional<String> getTypeAttributeText(@Nonnull final Node node) {
        return getAttributeText(node, ATTRIBUTE_TYPE);
    }

    /**
     * Called only after the type attribute has been read successfully, because the DOM
     * removeNamedItem throws when the attribute is absent.
     */
    private static boolean removeAttribute(@Nonnull final Node node, @Nonnull final String attributeName) {
        return node.getAttributes().removeNamedItem(attributeName) != null;
    }

    /**
     * Guards run in dependency order: reference text, parsed index, owner document, resolved type,
     * then type name. Writes happen only after all of them pass, so a failed lookup never leaves a
     * half-patched node.
     */
    @Override
    protected void apply(@Nonnull final Node node) throws XMLDocumentPatchException {

        final Optional<String> typeReferenceText = getTypeAttributeText(node);
        if (!typeReferenceText.isPresent()) {
            LOGGER.trace("No type reference attribute found in node '{}', nothing to patch", node);
            return;
        }

        final OptionalInt propertyTypeIndex = getPropertyTypeIndex(typeReferenceText.get());
        if (!propertyTypeIndex.isPresent()) {
            LOGGER.error("Failed to extract property type index from type reference attribute text '{}' found in node '{}', node will not be patched", typeReferenceText.get(), node);
            return;
        }

        // The document serves both the lookup query and the creation of the new attributes.
        final Document document = node.getOwnerDocument();
        if (document == null) {
            LOGGER.error("Node '{}' has null owner document", node);
            return;
        }
        final Optional<Node> propertyType = getPropertyType(document, propertyTypeIndex.getAsInt());
        if (!propertyType.isPresent()) {
            LOGGER.error("Failed to resolve property type reference '{}', aborting patch", typeReferenceText.get());
            return;
        }

        final Optional<String> propertyTypeName = getNameAttributeText(propertyType.get());
        if (!propertyTypeName.isPresent()) {
            LOGGER.error("Property type node '{}' has no name, node '{}' will not be patched", propertyType.get(), node);
            return;
        }

        // A missing namespaceURI on the type falls back to a fixed default URI, whereas a missing
        // name aborts the patch.
        final String namespaceURI = getNamespaceURIAttributeText(propertyType.get()).orElse("http://namespace.example");

        // Add attributes "name" and "namespaceURI" to node
        final Attr nameAttribute = document.createAttribute(ATTRIBUTE_NAME);
        nameAttribute.setTextContent(propertyTypeName.get());
        // setNamedItem replaces any name attribute the property already had with the type's name.
        node.getAttributes().setNamedItem(nameAttribute);

        final Attr namespaceURIAttribute = document.createAttribute(ATTRIBUTE_NAMESPACE_URI);
        namespaceURIAttribute.setTextContent(namespaceURI);
        node.getAttributes().setNamedItem(namespaceURIAttribute);

        // Remove "type" attribute from node
        removeAttribute(node, ATTRIBUTE_TYPE);

        // Logged only once the type attribute is gone and both replacement attributes are set.
        LOGGER.debug("Replaced property type reference {} with namespaceURI '{}' and name '{}'", typeReferenceText.get(), namespaceURI, propertyTypeName.get());
    }
}
