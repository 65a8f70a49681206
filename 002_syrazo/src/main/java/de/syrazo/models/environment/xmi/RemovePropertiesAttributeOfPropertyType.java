/*
 * XML patch that selects property type elements under the environment's property profile model
 * that carry a properties attribute and deletes that attribute. The selector is compiled once per
 * instance and passed to the template base class. apply removes the attribute and, at trace level,
 * logs the type's name attribute.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

final class RemovePropertiesAttributeOfPropertyType extends XMLNodePatchTemplate {

	@Nonnull
	private static final String ATTRIBUTE_PROPERTIES = "properties";

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RemovePropertiesAttributeOfPropertyType.class);

	RemovePropertiesAttributeOfPropertyType() {
		super(createSelector());
	}

	@Nonnull
	private static Selector<Collection<Node>> createSelector() {
		try {
			// Only property types that still have the attribute match, so already patched
			// documents produce no selected nodes.
			return XMIDocumentXPathUtility.createNodeListSelector(
					"/Environment/propertyProfileModel/propertyTypes[@properties]", EnvironmentPackage.eINSTANCE,
					PropertiesPackage.eINSTANCE);
		} catch (XPathExpressionException e) {
			// A fixed expression that fails to compile is a programming error, reported unchecked
			// at construction.
			throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
		}
	}

	@Nonnull
	private static Optional<String> getAttributeText(final @Nonnull Node node, final @Nonnull String attributeName) {
		final Node attributeNode = node.getAttributes().getNamedItem(attributeName);
		if (attributeNode == null) {
			return Optional.empty();
		}

		return Optional.ofNullable(attributeNode.getTextContent());
	}

	/**
	 * True when an attribute node was actually removed; the trace message depends on it.
	 */
	private static boolean removeAttribute(final @Nonnull Node node, final @Nonnull String attributeName) {
		return node.getAttributes().removeNamedItem(attributeName) != null;
	}

	@Override
	protected void apply(final @Nonnull Node node) throws XMLDocumentPatchException {
		if (removeAttribute(node, ATTRIBUTE_PROPERTIES)) {
			// The guard avoids looking up the name attribute when trace logging is off; a type
			// with no name attribute is logged as null.
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("Removed 'properties' reference attribute from property type '{}'",
						node.getAttributes().getNamedItem("name"));
			}
		}
	}

};
