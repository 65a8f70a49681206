/*
 * Repairs a parsed environment XMI document: each property-type dictionaries element that has no
 * type attribute gets an xsi:type attribute naming the property type dictionary class. The
 * constructor compiles the XPath selector once and hands it to the base patch template. apply
 * handles one selected node.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.eclipse.emf.ecore.EClassifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class AddMissingXSITypeOfPropertyTypeDictionaries extends XMLNodePatchTemplate {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AddMissingXSITypeOfPropertyTypeDictionaries.class);

    public AddMissingXSITypeOfPropertyTypeDictionaries() {
        super(createSelector());
    }

    @Nonnull
    private static Selector<NodeList> createSelector() {
        try {
            // The not(@type) test selects only untyped dictionaries, so nodes that are already
            // typed are left unchanged.
            return XMIDocumentXPathUtility.createNodeListSelector("/Environment/propertyProfileModel/propertyTypes/dictionaries[not(@type)]", EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
        } catch (XPathExpressionException e) {
            // The expression is fixed, so a compile failure is a programming error; rethrowing it
            // unchecked keeps the constructor free of XPathExpressionException.
            throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
        }
    }

    /**
     * The cast to Element holds because the XPath selects only element nodes.
     */
    private static void setXSIType(final Node item, final EClassifier type) {
        // Package prefix p and class name C give "p:C", a qualified xsi:type value.
        final String typeName = String.format("%s:%s", type.getEPackage().getNsPrefix(), type.getName());
        ((Element) item).setAttribute("xsi:type", typeName);
        LOGGER.debug("Added xsi:type information to node '{}'", item.getNodeName());
    }

    @Override
    protected void apply(@Nonnull final Node node) throws XMLDocumentPatchException {
        setXSIType(node, PropertiesPackage.Literals.PROPERTY_TYPE_DICTIONARY);
    }
}
