package de.syrazo.drivers.drivermodel.xmi;

import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Moves 'identifier' attribute from driver node to its 'descriptor' element
 */
final class MoveDriverIdentifierToDescriptor extends XMLNodePatchTemplate {
    
    /** Logger of this class */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(MoveDriverIdentifierToDescriptor.class);
    
    /**
     * Creates the patch
     */
    public MoveDriverIdentifierToDescriptor() {
        // The selector is built once per patch instance; an invalid expression makes the
        // constructor throw instead of the patch silently matching nothing.
        super(createSelector());
    }
    
    @Nonnull
    private static Selector<NodeList> createSelector() {
        try {
            /*
             * Select all 'drivers' elements with an 'identifier' attribute under the 'driverSet' elements of the
             * single 'SYRAZODriverModel' element under the document root
             */
            return XMIDocumentXPathUtility.createNodeListSelector("/SYRAZODriverModel/driverSet/drivers[@identifier]",
                    DriverModelPackage.eINSTANCE);
        } catch (final XPathExpressionException e) {
            // The path is a constant, so a compile failure indicates a programming error and is
            // raised as an unchecked exception.
            throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
        }
    }
    
    /* Returns the child of 'node' with the given name, creating and appending it if missing */
    @Nonnull
    private static Node getChild(@Nonnull final Node node, @Nonnull final String childNodeName) {
        // Search all child elements of the provided 'node' for a element with the specified name
        final NodeList children = node.getChildNodes();
        // Only direct children are searched, and the first child with a matching node name wins,
        // so a duplicate 'descriptor' beyond the first is never touched.
        for (int i = 0; i < children.getLength(); i++) {
            final Node child = children.item(i);
            if (childNodeName.equals(child.getNodeName())) {
                return child;
            }
        }
        
        // Not having found any such element, add a new element to the specified 'node' itself
        final Element child = node.getOwnerDocument().createElement(childNodeName);
        // The new element is appended last, after any existing children of the driver node.
        node.appendChild(child);
        return child;
    }
    
    /* Method description inherited from super type */
    @Override
    protected void apply(@Nonnull final Node node) throws XMLDocumentPatchException {
        // Obtain 'identifier' attribute from the node and remove it
        final Node identifier = node.getAttributes().removeNamedItem("identifier");
        // Removal and lookup happen in one step; a missing attribute leaves the node unchanged.
        if (null == identifier) {
            return;
        }
        
        // Obtain a 'descriptor' element from the submitted node, creating one if it doesn't already exist
        final Node descriptorNode = getChild(node, "descriptor");
        
        // Set obtained 'identifier' attribute on descriptor
        ((Element) descriptorNode).setAttribute("identifier", identifier.getTextContent());
        
        // The identifier is now on the descriptor, overwriting any identifier the descriptor
        // already had.
        LOGGER.trace("Moved 'identifier' attribute from driver node '{}' to descriptor", node.getNodeName());
    }
    
}
