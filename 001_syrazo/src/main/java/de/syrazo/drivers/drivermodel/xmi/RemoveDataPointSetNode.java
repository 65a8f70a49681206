package de.syrazo.drivers.drivermodel.xmi;

import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Removes 'SYRAZODriverModel/dataPointSet' node
 */
final class RemoveDataPointSetNode extends XMLNodePatchTemplate {
    
    /** Logger of this class */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoveDataPointSetNode.class);
    
    /**
     * Creates the patch.
     */
    public RemoveDataPointSetNode() {
        // The selector is compiled once here; an invalid expression fails construction.
        super(createSelector());
    }
    
    @Nonnull
    private static Selector<NodeList> createSelector() {
        try {
            /*
             * Select all 'dataPointSet' elements within the 'SYRAZODriverModel' element at the document root
             */
            return XMIDocumentXPathUtility.createNodeListSelector("/SYRAZODriverModel/dataPointSet", DriverModelPackage.eINSTANCE);
        } catch (final XPathExpressionException e) {
            // A fixed path that fails to compile is a programming error, so it is rethrown
            // unchecked.
            throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
        }
    }
    
    /* Method description inherited from super type */
    @Override
    protected void apply(@Nonnull final Node node) throws XMLDocumentPatchException {
        // The selected node is a child of the root model element, so a parent is expected; the
        // check keeps removeChild from being called on null.
        final Node parentNode = node.getParentNode();
        if (parentNode == null) {
            // Node has no parent, which shouldn't happen
            LOGGER.error("Matched data point set node has null parent, skipping patch");
            // Skipping instead of throwing lets the remaining patches still run on the document.
            return;
        }
        
        // Remove data point set node from its parent
        parentNode.removeChild(node);
        
        // The whole 'dataPointSet' subtree is gone at this point, including all of its
        // descendants.
        LOGGER.trace("Removed dataPointSet node from node '{}'", parentNode.getNodeName());
    }
    
}
