/*
 * Strips the fulfilledTimestamp attribute from condition elements of a rule set XMI document. Each
 * instance compiles a fixed XPath query into a node-list selector and hands it to
 * XMLNodePatchTemplate. For each node apply receives, it rejects anything that is not an Element
 * and removes the attribute.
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
 * <code>RemoveConditionFullfilledTimestamp</code> patches serialized XMI
 * <code>if</code> elements of a parsed {@link RuleSet}. This specific patch
 * removes the <code>fulfilledTimestamp</code> attribute of an XMI element
 * representing a {@link Condition}.
 * 
 * @see RuleSetXMILoaderFactory
 */
public final class RemoveConditionFullfilledTimestamp extends XMLNodePatchTemplate {

	private static final @Nonnull String ATTRIBUTE_NAME_FULFILLED_TIMESTAMP = "fulfilledTimestamp";

	/**
	 * The union matches an if element under a rule that carries the attribute, and also any
	 * element with it nested at any depth below such an if; both an attributed if and a condition
	 * two levels inside it are selected.
	 */
	private static final @Nonnull String QUERY = String
			.format("/RuleSet/rules/if//*[@%1$s] | /RuleSet/rules/if[@%1$s]", ATTRIBUTE_NAME_FULFILLED_TIMESTAMP);

	public RemoveConditionFullfilledTimestamp() {
		super(createSelector());
	}

	private static @Nonnull Selector<NodeList> createSelector() {
		try {
			return XMIDocumentXPathUtility.createNodeListSelector(
					QUERY, RulesPackage.eINSTANCE);
		} catch (XPathExpressionException e) {
			// A compile failure becomes an unchecked exception, so the constructor itself fails.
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

		if (!(node instanceof Element)) {
			throw new XMLDocumentPatchException(
					"'node' must be an 'Element' to be patched");
		}

		final Element element = (Element) node;

		// Per the DOM contract this is a no-op when the attribute is absent.
		element.removeAttribute(ATTRIBUTE_NAME_FULFILLED_TIMESTAMP);
	}
}
