/*
 * Helpers for XML patching driven by XPath. createNodeListSelector compiles an XPath expression,
 * resolving prefixes through a namespace context built from the given EPackages, into a Selector.
 * That Selector evaluates the expression against a node and returns the matching nodes as a List.
 * asList copies a DOM NodeList into an ArrayList, and emptyNodeList supplies a shared NodeList of
 * length zero.
 */
package de.syrazo.models.common.xmi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;
import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EPackage;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XMIDocumentXPathUtility {

    private static final class NodeListXPathSelector implements XMLNodePatchTemplate.Selector<Collection<Node>> {
        @Nonnull
        private final XPathExpression expression;

        private NodeListXPathSelector(@Nonnull final String xPathExpression, @Nonnull final NamespaceContext namespaceContext) throws XPathExpressionException {
            super();
            final XPath xpath = XPathFactory.newInstance().newXPath();
            xpath.setNamespaceContext(namespaceContext);
            // Compiling in the constructor means a malformed expression fails with
            // XPathExpressionException when the selector is created, not on each select.
            expression = xpath.compile(xPathExpression);
        }

        @Nonnull
        @Override
        public Collection<Node> select(@Nonnull final Node node) throws XMLDocumentPatchException {
            Validate.notNull(node, "'node' must not be null");
            final Object result;
            try {
                result = expression.evaluate(node, XPathConstants.NODESET);
            } catch (final XPathExpressionException e) {
                throw new XMLDocumentPatchException(String.format("Failed to evaluate XPath expression '%s' due to unexpected error: '%s'", expression, e.getMessage()), e);
            }
            // A NODESET result is expected to be a NodeList; anything else is reported as a patch
            // error rather than failing in a cast.
            if (!(result instanceof NodeList)) {
                throw new XMLDocumentPatchException(String.format("XPath unexpectedly did not return a NodeList but '%s'", result));
            }
            return asList((NodeList)result);
        }
    }

    @Nonnull
    private static final NodeList EMPTY = new NodeList() {
        @Override
        public int getLength() {
            return 0;
        }

        @Override
        public Node item(final int index) {
            return null;
        }
    };

    @Nonnull
    public static List<Node> asList(@Nonnull final NodeList nodes) throws XMLDocumentPatchException {
        Validate.notNull(nodes, "'nodes' must not be null");
        // The copy holds the same Node references but does not follow later changes to a live
        // NodeList. An empty NodeList yields an empty list, and a null item stops with
        // XMLDocumentPatchException.
        final List<Node> list = new ArrayList<>(nodes.getLength());
        for (int i = 0; i < nodes.getLength(); i++) {
            final Node node = nodes.item(i);
            if (node == null) {
                throw new XMLDocumentPatchException("Got null in node list to patch");
            }
            list.add(nodes.item(i));
        }
        return list;
    }

    @Nonnull
    public static XMLNodePatchTemplate.Selector<Collection<Node>> createNodeListSelector(@Nonnull final String xPathExpression, @Nonnull final EPackage... ePackages) throws XPathExpressionException {
        Validate.notNull(xPathExpression, "'xPathExpression' must not be null");
        Validate.notNull(ePackages, "'ePackages' must not be null");
        // Validate throws NullPointerException for a null expression or a null package array
        // before anything is compiled.
        return new NodeListXPathSelector(xPathExpression, new EPackageXMINamespaceContext(ePackages));
    }

    @Nonnull
    public static NodeList emptyNodeList() {
        return EMPTY;
    }
}
