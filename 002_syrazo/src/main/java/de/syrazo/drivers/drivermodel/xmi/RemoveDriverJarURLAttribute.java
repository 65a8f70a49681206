/*
 * A patch that deletes the jarURL attribute from each drivers element under driverSet in a driver
 * model XMI document. The element and its other attributes are left in place. The XPath predicate
 * already limits selection to drivers elements that carry the attribute, and apply removes it from
 * each node it receives.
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
 * Removes legacy `jarURL` attribute from driver nodes.
 */
final class RemoveDriverJarURLAttribute extends XMLNodePatchTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoveDriverJarURLAttribute.class);

    /**
     * Creates a new XMI patch instance.
     */
    public RemoveDriverJarURLAttribute() {
        // The selector is compiled once per patch instance. A compile failure becomes an
        // IllegalStateException, so construction fails.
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
                    "/SYRAZODriverModel/driverSet/drivers[@jarURL]",
                    DriverModelPackage.eINSTANCE);
        } catch (XPathExpressionException e) {
            throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
        }
    }

    @Override
    protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {
        // The attribute is looked up before removal because DOM removeNamedItem throws a
        // NOT_FOUND_ERR DOMException for an absent name. A node without it is left untouched and
        // nothing is logged.
        Node jarURL = node.getAttributes().getNamedItem("jarURL");
        if (jarURL == null) {
            return; // Skip patch without logging
        }
        node.getAttributes().removeNamedItem("jarURL");
        LOGGER.trace("Removed 'jarURL' attribute from node '{}'", node.getNodeName());
    }
}
