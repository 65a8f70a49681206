/*
 * Removes the lastIfFulfilledTimestampLocalized attribute from XMI rule elements. The selector
 * matches each /RuleSet/rules element that carries the attribute and is passed to the base patch
 * template. apply deletes the attribute from every element it is handed.
 */
package de.syrazo.models.rules.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.rules.RulesPackage;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class RemoveRuleLastIfFulfilledTimestampLocalized extends XMLNodePatchTemplate {
	@Nonnull
	private final static String ATTRIBUTE_NAME = "lastIfFulfilledTimestampLocalized";
	@Nonnull
	private final static String QUERY = String.format("/RuleSet/rules[@%1$s]", ATTRIBUTE_NAME);

	@Nonnull
	private static Selector<Collection<Node>> createSelector() {
		try {
			return XMIDocumentXPathUtility.createNodeListSelector(QUERY, RulesPackage.eINSTANCE);
		} catch (final XPathExpressionException e) {
			// The constant query is the only thing compiled, so a failure is rethrown unchecked at
			// construction.
			throw new IllegalStateException(
					String.format("Unexpectedly failed to compile patch expression '%s' due to error: '%s'", QUERY, e.getMessage()), e);
		}
	}

	public RemoveRuleLastIfFulfilledTimestampLocalized() {
		super(createSelector());
	}

	@Override
	protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {
		if (!(node instanceof Element)) {
			throw new XMLDocumentPatchException("'node' must be an 'Element' to be patched");
		}

		final Element element = (Element) node;
		// Per DOM, removeAttribute has no effect when the attribute is already absent.
		element.removeAttribute(ATTRIBUTE_NAME);
	}
}
