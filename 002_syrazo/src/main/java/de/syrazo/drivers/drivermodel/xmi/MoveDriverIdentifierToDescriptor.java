package de.syrazo.drivers.drivermodel.xmi;

import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Moves value of legacy `identifier` attribute of `Drivers` element from the
 * element to the `descriptor` child node.
 */
final class MoveDriverIdentifierToDescriptor extends XMLNodePatchTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(MoveDriverIdentifierToDescriptor.class);

    /**
     * Creates a new XMI patch instance.
     */
    public MoveDriverIdentifierToDescriptor() {
        // The selector matches only drivers that still carry an identifier attribute, so running
        // the patch again finds nothing.
        super(createSelector());
    }

    /**
     * Creates an XPath selector for selecting all driver nodes.
     *
     * @return XPath selector implementation.
     */
    @Nonnull
    private static Selector<Collection<Node>> createSelector() {
        try {
            return XMIDocumentXPathUtility.createNodeListSelector(
                    "/SYRAZODriverModel/driverSet/drivers[@identifier]",
                    DriverModelPackage.eINSTANCE);
        } catch (XPathExpressionException e) {
            // The expression is a fixed string, so a compile failure is a programming error rather
            // than bad input.
            throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
        }
    }

    /**
     * Looks up child node with given name on given node. If no child node with
     * the specified name exists, it will be created.
     *
     * @param node Node to lookup or create child node on.
     * @param childNodeName Name of child node to lookup or create.
     * @return Looked up or created child node.
     */
    @Nonnull
    private static Node getChild(@Nonnull Node node, @Nonnull String childNodeName) {
        // Only direct children are searched, by exact node name; the first match wins when several
        // exist.
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); ++i) {
            Node child = children.item(i);
            if (childNodeName.equals(child.getNodeName())) {
                return child;
            }
        }
        // A missing descriptor is created and appended as the last child so the identifier has
        // somewhere to go.
        Element child = node.getOwnerDocument().createElement(childNodeName);
        node.appendChild(child);
        return child;
    }

    @Override
    protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {
        // The attribute is removed before being copied; this removal is what keeps the patch from
        // matching the node again.
        Node identifier = node.getAttributes().removeNamedItem("identifier");
        if (identifier == null) {
            return; // Skip patch without logging
        }
        Node descriptorNode = getChild(node, "descriptor");
        ((Element) descriptorNode).setAttribute("identifier", identifier.getTextContent());
        LOGGER.trace("Moved 'identifier' attribute from driver node '{}' to descriptor", node.getNodeName());
    }
}
