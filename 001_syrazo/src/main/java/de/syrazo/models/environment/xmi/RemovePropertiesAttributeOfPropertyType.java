/*
 * Drops the properties reference attribute from the property types of the environment's property
 * profile model. createSelector compiles an XPath for
 * /Environment/propertyProfileModel/propertyTypes, restricted to types that still carry the
 * attribute, and passes it to the superclass constructor. apply removes the attribute from a node
 * it is given and logs a debug message naming the property type only when a removal took place.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Removes the {@code properties} reference attribute from the property types of the
 * propertyProfileModel.
 */
final class RemovePropertiesAttributeOfPropertyType extends XMLNodePatchTemplate {
	@Nonnull
	private static final String ATTRIBUTE_PROPERTIES = "properties";
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RemovePropertiesAttributeOfPropertyType.class);


	RemovePropertiesAttributeOfPropertyType() {
		super(createSelector());
	}


	@Nonnull
	private static XMLNodePatchTemplate.Selector<NodeList> createSelector() {
		try {
			return XMIDocumentXPathUtility.createNodeListSelector(
					"/Environment/propertyProfileModel/propertyTypes[@" + ATTRIBUTE_PROPERTIES + "]",
					EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
		} catch (final XPathExpressionException e) {
			// A fixed expression that fails to compile is a programming error, so it is rethrown
			// unchecked and the constructor fails.
			throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
		}
	}


	@Nonnull
	private static Optional<String> getAttributeText(@Nonnull final Node node, @Nonnull final String attributeName) {
		// An absent attribute gives an empty Optional, and a present one gives its text content,
		// wrapped with ofNullable so a null text also ends up empty.
		final Node attributeNode = node.getAttributes().getNamedItem(attributeName);
		if (attributeNode == null)
			return Optional.empty();
		return Optional.ofNullable(attributeNode.getTextContent());
	}


	private static boolean removeAttribute(@Nonnull final Node node, @Nonnull final String attributeName) {
		return node.getAttributes().removeNamedItem(attributeName) != null;
	}


	@Override
	protected void apply(@Nonnull final Node node) throws XMLDocumentPatchException {
		// The logged name is the name attribute node itself rather than its value, read after the
		// removal; it is null when the property type has no name attribute.
		if (removeAttribute(node, ATTRIBUTE_PROPERTIES))
			LOGGER.debug("Removed '{}' reference attribute from property type '{}'", ATTRIBUTE_PROPERTIES,
					node.getAttributes().getNamedItem("name"));
	}
}
