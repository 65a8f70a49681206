/*
 * Strips the fulfilledTimestamp attribute from rule conditions in an XMI document. The selector
 * matches each if element under /RuleSet/rules that carries the attribute, plus any element nested
 * anywhere below an if that carries it. The selector goes to the base patch template, and apply
 * removes the attribute from each node it is handed.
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

public final class RemoveConditionFullfilledTimestamp extends XMLNodePatchTemplate {
	@Nonnull
	private final static String ATTRIBUTE_NAME_FULFILLED_TIMESTAMP = "fulfilledTimestamp";
	@Nonnull
	private final static String QUERY = String.format("/RuleSet/rules/if//*[@%1$s] | /RuleSet/rules/if[@%1$s]", ATTRIBUTE_NAME_FULFILLED_TIMESTAMP);

	@Nonnull
	private static Selector<Collection<Node>> createSelector() {
		try {
			return XMIDocumentXPathUtility.createNodeListSelector(QUERY, RulesPackage.eINSTANCE);
		} catch (final XPathExpressionException e) {
			// The query is a constant, so a compile failure is rethrown unchecked and stops
			// construction of the patch.
			throw new IllegalStateException(
					String.format("Unexpectedly failed to compile patch expression '%s' due to error: '%s'", QUERY, e.getMessage()), e);
		}
	}

	public RemoveConditionFullfilledTimestamp() {
		super(createSelector());
	}

	@Override
	protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {
		if (!(node instanceof Element)) {
			throw new XMLDocumentPatchException("'node' must be an 'Element' to be patched");
		}

		final Element element = (Element) node;
		element.removeAttribute(ATTRIBUTE_NAME_FULFILLED_TIMESTAMP);
	}
}
