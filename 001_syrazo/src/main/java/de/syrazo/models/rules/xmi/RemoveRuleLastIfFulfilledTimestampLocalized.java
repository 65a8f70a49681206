/*
 * Strips the lastIfFulfilledTimestampLocalized attribute from rule elements of a rule set XMI
 * document. The constructor compiles a fixed XPath query into a node-list selector for
 * XMLNodePatchTemplate. apply accepts only Element nodes and removes the attribute from them.
 */
package de.syrazo.models.rules.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.rules.RulesPackage;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <code>RemoveRuleLastIfFulfilledTimestampLocalized</code> patches serialized
 * XMI <code>rules</code> elements of a parsed {@link RuleSet}. This specific
 * patch removes the <code>lastIfFulfilledTimestampLocalized</code> attribute of
 * an XMI element representing a {@link Rule}.
 * 
 * @see RuleSetXMILoaderFactory
 */
public final class RemoveRuleLastIfFulfilledTimestampLocalized extends XMLNodePatchTemplate {

	private static final @Nonnull String ATTRIBUTE_NAME = "lastIfFulfilledTimestampLocalized";

	/**
	 * Matches only rules elements directly under a RuleSet root that have the attribute; elements
	 * nested deeper keep it.
	 */
	private static final @Nonnull String QUERY = String
			.format("/RuleSet/rules[@%1$s]", ATTRIBUTE_NAME);

	public RemoveRuleLastIfFulfilledTimestampLocalized() {
		super(createSelector());
	}

	private static @Nonnull Selector<NodeList> createSelector() {
		try {
			return XMIDocumentXPathUtility.createNodeListSelector(
					QUERY, RulesPackage.eINSTANCE);
		} catch (XPathExpressionException e) {
			// Thrown during construction, so a query that fails to compile surfaces when the patch
			// is created.
			throw new IllegalStateException(
					String.format(
							"Unexpectedly failed to compile patch expression '%s' due to error: '%s'",
							QUERY,
							e.getMessage()),
					e);
		}
	}

	@Override
	protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {

		// Any node that is not an Element aborts the patch with a checked exception.
		if (!(node instanceof Element)) {
			throw new XMLDocumentPatchException(
					"'node' must be an 'Element' to be patched");
		}

		final Element element = (Element) node;

		element.removeAttribute(ATTRIBUTE_NAME);
	}
}
