/*
 * A patch that deletes the dataPointSet element found directly under the SYRAZODriverModel root of
 * a driver model XMI document, together with everything it contains. The XPath selector, compiled
 * against the driver model package, is passed to the template base class at construction. apply
 * then removes each node it is given from that node's parent.
 */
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
import org.w3c.dom.Node;

/**
 * Removes legacy `dataPointSet` node of driver model XMI documents.
 */
final class RemoveDataPointSetNode extends XMLNodePatchTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoveDataPointSetNode.class);

    /**
     * Creates a new XMI patch instance.
     */
    public RemoveDataPointSetNode() {
        // createSelector is static because it runs as an argument to the super constructor, before
        // the instance exists.
        super(createSelector());
    }

    /**
     * Creates an XPath selector for selecting all data point set nodes.
     *
     * @return XPath selector implementation.
     */
    @Nonnull
    private static Selector<Collection<Node>> createSelector() {
        try {
            return XMIDocumentXPathUtility.createNodeListSelector(
                    "/SYRAZODriverModel/dataPointSet",
                    DriverModelPackage.eINSTANCE);
        } catch (XPathExpressionException e) {
            // A compile failure of this fixed expression becomes an unchecked exception, so
            // constructing the patch fails instead of producing one without a selector.
            throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
        }
    }

    @Override
    protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {
        Node parentNode = node.getParentNode();
        // A node without a parent cannot be detached, so it is left alone and an error is logged.
        if (parentNode == null) {
            LOGGER.error("Matched data point set node has null parent, skipping patch");
            return;
        }
        parentNode.removeChild(node);
        LOGGER.trace("Removed dataPointSet node from node '{}'", parentNode.getNodeName());
    }
}
