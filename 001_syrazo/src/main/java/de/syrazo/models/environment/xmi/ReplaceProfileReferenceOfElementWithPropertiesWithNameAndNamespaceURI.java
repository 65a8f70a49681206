/*
 * Rewrites device elements of an environment XMI document so that a profile reference given by
 * list position becomes a reference by name. The constructor hands the superclass a selector for
 * /Environment/devices elements that carry a profile attribute, and apply patches one such node.
 * It parses the numeric index out of the profile attribute and looks up the profile element at
 * that position under propertyProfileModel. It then copies that profile's name and namespaceURI
 * onto the device as typeName and typeNamespaceURI and removes the profile attribute. Every
 * failure along the way is logged and leaves the node as it was.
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
     * A new selector is compiled for each instance; because the expression is constant, a compile
     * failure is a programming error and surfaces here as an IllegalStateException.
     */
    ReplaceProfileReferenceOfElementWithPropertiesWithNameAndNamespaceURI() {
        super(createSelector());
    }

    /**
     * The checked XPathExpressionException is wrapped in an unchecked exception so that the
     * constructor can call this inline inside super().
     */
    @Nonnull
    private static Selector<NodeList> createSelector() {
        try {
            return XMIDocumentXPathUtility.createNodeListSelector("/Environment/devices[@profile]", EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
        }
        catch (final XPathExpressionException e) {
            throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
        }
    }

    /**
     * Returns empty when the node has no attribute of that name, otherwise the attribute's text
     * wrapped with ofNullable.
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

    @Nonnull
    private static Optional<String> getProfileAttributeText(@Nonnull final Node node) {
        return getAttributeText(node, ATTRIBUTE_PROFILE);
    }

    /**
     * Resolves a zero-based profile index to its element by building a one-off positional XPath
     * query; for example index 2 becomes profiles[3], because XPath positions start at 1. A query
     * that fails to compile, matches nothing or matches several nodes is logged and yields empty
     * instead of an exception.
     */
    @Nonnull
    private static Optional<Node> getPropertyProfile(@Nonnull final Document document, final int index) throws XMLDocumentPatchException {
        final Selector<NodeList> profileSelector;
        try {
            profileSelector = XMIDocumentXPathUtility
                    .createNodeListSelector(String.format("/Environment/propertyProfileModel/profiles[%d]", index + 1), EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
        }
        catch (final XPathExpressionException e) {
            LOGGER.error("Failed to construct XPath query pointing to property profile due to an unexpected error: '{}'. Node will not be patched", e.getMessage());
            return Optional.empty();
        }

        final Collection<Node> propertyProfileNodes = selectNodesToPatch(document, profileSelector);
        if (propertyProfileNodes.isEmpty()) {
            LOGGER.error("Failed to resolve property profile with index '{}', aborting patch", index);
            return Optional.empty();
        }
        // A positional predicate should select at most one node, so a larger count is treated as
        // an ambiguous reference and rejected.
        if (propertyProfileNodes.size() > 1) {
            LOGGER.error("Property profile query for index '{}', matched {} property profiles, aborting patch", index, propertyProfileNodes.size());
            return Optional.empty();
        }
        return Optional.ofNullable(propertyProfileNodes.iterator().next());
    }

    private static final String PROFILE_REFERENCE_PREFIX = "//@propertyProfileModel/@profiles.";

    private static OptionalInt getPropertyProfileIndex(@Nonnull final String referenceText) {
        try {
            final String indexText = referenceText.replaceFirst(PROFILE_REFERENCE_PREFIX, "");
            return OptionalInt.of(Integer.parseInt(indexText));
        }
        catch (final NumberFormatException e) {
            LOGGER.error("Failed to parse property profile index number from text '{}' due to a number parsing error: '{}'", referenceText, e.getMessage());
            return OptionalInt.empty();
        }
    }

    /**
     * The DOM removeNamedItem throws a DOMException when the attribute is absent, so this is
     * called only after apply has confirmed that the attribute exists.
     */
    private static boolean removeAttribute(@Nonnull final Node node, @Nonnull final String attributeName) {
        return node.getAttributes().removeNamedItem(attributeName) != null;
    }

    /**
     * Every guard returns before anything is written. A node therefore either gains both new
     * attributes and loses profile, or stays unchanged. The profile attribute is removed only
     * after both replacements are set.
     */
    @Override
    protected void apply(@Nonnull final Node node) throws XMLDocumentPatchException {

        final Optional<String> profileReferenceText = getProfileAttributeText(node);
        if (!profileReferenceText.isPresent()) {
            LOGGER.trace("No type reference attribute found in node '{}', nothing to patch", node);
            return;
        }

        final OptionalInt propertyProfileIndex = getPropertyProfileIndex(profileReferenceText.get());
        if (!propertyProfileIndex.isPresent()) {
            LOGGER.error("Failed to extract property profile index from profile reference attribute text '{}' found in node '{}', node will not be patched", profileReferenceText.get(), node);
            return;
        }

        // The owner document is needed both to run the profile lookup and to create the new Attr
        // nodes.
        final Document document = node.getOwnerDocument();
        if (document == null) {
            LOGGER.error("Node '{}' has null owner document", node);
            return;
        }
        final Optional<Node> profile = getPropertyProfile(document, propertyProfileIndex.getAsInt());
        if (!profile.isPresent()) {
            LOGGER.error("Failed to resolve property profile reference '{}', aborting patch", profileReferenceText.get());
            return;
        }

        final Optional<String> profileName = getNameAttributeText(profile.get());
        if (!profileName.isPresent()) {
            LOGGER.error("Property profile node '{}' has no name, node '{}' will not be patched", profile.get(), node);
            return;
        }

        // A profile without namespaceURI is still patched with a fixed default URI, while a
        // profile without a name stops the patch.
        final String namespaceURI = getNamespaceURIAttributeText(profile.get()).orElse("http://namespace.example");

        // Add attributes "typeName" and "typeNamespaceURI" to node
        final Attr nameAttribute = document.createAttribute(ATTRIBUTE_TYPE_NAME);
        nameAttribute.setTextContent(profileName.get());
        // setNamedItem replaces any typeName attribute the node already has, so running the patch
        // again overwrites rather than duplicates.
        node.getAttributes().setNamedItem(nameAttribute);

        final Attr namespaceURIAttribute = document.createAttribute(ATTRIBUTE_TYPE_NAMESPACE_URI);
        namespaceURIAttribute.setTextContent(namespaceURI);
        node.getAttributes().setNamedItem(namespaceURIAttribute);

        // Remove "profile" attribute from node
        removeAttribute(node, ATTRIBUTE_PROFILE);

        LOGGER.debug("Replaced property profile reference {} with typeNamespaceURI '{}' and typeName '{}' attributes", profileReferenceText.get(), namespaceURI,
                profileName.get());
    }
}
