/*
 * Strips the elements attribute from places directly under the Environment root. createSelector
 * compiles an XPath that matches only /Environment/places carrying that attribute and hands it to
 * the superclass constructor. apply removes the attribute from a node it is given and writes a
 * trace message only when a removal took place.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class RemoveElementsReferenceOfPlace extends XMLNodePatchTemplate {
	@Nonnull
	private static final String ATTRIBUTE_ELEMENTS = "elements";
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RemoveElementsReferenceOfPlace.class);


	RemoveElementsReferenceOfPlace() {
		super(createSelector());
	}


	@Nonnull
	private static XMLNodePatchTemplate.Selector<NodeList> createSelector() {
		try {
			return XMIDocumentXPathUtility.createNodeListSelector(
					"/Environment/places[@" + ATTRIBUTE_ELEMENTS + "]", EnvironmentPackage.eINSTANCE,
					PropertiesPackage.eINSTANCE);
		} catch (final XPathExpressionException e) {
			// The expression is a fixed string, so a compile failure is a programming error rather
			// than bad document content; it surfaces as an unchecked exception out of the
			// constructor.
			throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
		}
	}


	private static boolean removeAttribute(@Nonnull final Node node, @Nonnull final String attributeName) {
		// Reports true when removeNamedItem hands back a removed attribute node, and apply uses
		// that result to decide whether to log.
		return node.getAttributes().removeNamedItem(attributeName) != null;
	}


	@Override
	protected void apply(@Nonnull final Node node) throws XMLDocumentPatchException {
		if (removeAttribute(node, ATTRIBUTE_ELEMENTS))
			LOGGER.trace("Removed '{}' attribute", ATTRIBUTE_ELEMENTS);
	}
}
