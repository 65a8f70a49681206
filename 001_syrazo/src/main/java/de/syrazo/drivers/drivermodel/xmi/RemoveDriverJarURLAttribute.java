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
 * Removes 'jarURL' attribute from {@link de.syrazo.drivers.drivermodel.Driver} elements under {@link de.syrazo.drivers.drivermodel.DriverSet} elements
 */
final class RemoveDriverJarURLAttribute extends XMLNodePatchTemplate {
    
    /** Logger of this class */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoveDriverJarURLAttribute.class);
    
    /**
     * Creates the patch
     */
    public RemoveDriverJarURLAttribute() {
        // The selector is compiled once per instance; an invalid expression fails construction.
        super(createSelector());
    }
    
    @Nonnull
    private static Selector<NodeList> createSelector() {
        try {
            /*
             * Select all 'drivers' elements with a 'jarURL' attribute under the 'driverSet' elements of the single
             * 'SYRAZODriverModel' element under the document root
             */
            return XMIDocumentXPathUtility.createNodeListSelector("/SYRAZODriverModel/driverSet/drivers[@jarURL]",
                    DriverModelPackage.eINSTANCE);
        } catch (final XPathExpressionException e) {
            // The path is a constant, so a compile failure is a programming error and is rethrown
            // unchecked.
            throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
        }
    }
    
    /* Method description inherited from super type */
    @Override
    protected void apply(@Nonnull final Node node) throws XMLDocumentPatchException {
        // The selector already requires the attribute, so this check only guards against nodes
        // changed between selection and patching.
        final Node jarURL = node.getAttributes().getNamedItem("jarURL");
        if (null == jarURL) {
            // A node without the attribute is left untouched.
            return;
        }
        
        // Remove 'jarURL' attribute
        node.getAttributes().removeNamedItem("jarURL");
        
        // Only the attribute is removed; the driver element and its children stay in place.
        LOGGER.trace("Removed 'jarURL' attribute from node '{}'", node.getNodeName());
    }
    
}
