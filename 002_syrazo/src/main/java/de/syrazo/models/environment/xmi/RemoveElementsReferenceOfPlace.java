/*
 * XML patch that selects every place element directly under the environment root that carries an
 * elements attribute and deletes that attribute. The selector is compiled against both the
 * environment and properties packages, like the sibling patches in this package.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;

final class RemoveElementsReferenceOfPlace extends XMLNodePatchTemplate {

	@Nonnull
	private static final String ATTRIBUTE_ELEMENTS = "elements";

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RemoveElementsReferenceOfPlace.class);

	RemoveElementsReferenceOfPlace() {
		super(createSelector());
	}

	@Nonnull
	private static Selector<Collection<Node>> createSelector() {
		try {
			// Places without the attribute are never selected, so apply only sees nodes where the
			// attribute is present.
			return XMIDocumentXPathUtility.createNodeListSelector("/Environment/places[@elements]",
					EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
		} catch (XPathExpressionException e) {
			// A fixed expression that fails to compile is a programming error, reported unchecked
			// at construction.
			throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
		}
	}

	/**
	 * Reports true when an attribute node was actually removed, so the trace message is written
	 * only in that case.
	 */
	private static boolean removeAttribute(final @Nonnull Node node, final @Nonnull String attributeName) {
		return node.getAttributes().removeNamedItem(attributeName) != null;
	}

	@Override
	protected void apply(final @Nonnull Node node) throws XMLDocumentPatchException {
		if (removeAttribute(node, ATTRIBUTE_ELEMENTS)) {
			LOGGER.trace("Removed '{}' attribute", ATTRIBUTE_ELEMENTS);
		}
	}

};
