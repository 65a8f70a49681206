/*
 * Adds an xsi:type attribute to each dictionaries element under
 * /PropertyProfileModel/propertyTypes that has no type attribute. The XPath selector is compiled
 * in the constructor and handed to the base class. For each node, apply writes the
 * PropertyTypeDictionary classifier's qualified name.
 */
package de.syrazo.models.properties.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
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

    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(AddMissingXSITypeOfPropertyTypeDictionaries.class);

    public AddMissingXSITypeOfPropertyTypeDictionaries() {
        super(createSelector());
    }

    private static @Nonnull Selector<NodeList> createSelector() {
        try {
            return XMIDocumentXPathUtility.createNodeListSelector(
                    "/PropertyProfileModel/propertyTypes/dictionaries[not(@type)]",
                    PropertiesPackage.eINSTANCE
            );
        } catch (XPathExpressionException e) {
            // The expression is a fixed literal, so a compile failure is a programming error. It
            // is rethrown unchecked so the constructor declares no checked exception.
            throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
        }
    }

    private static void setXSIType(Node item, EClassifier type) {
        // This joins the package's namespace prefix and the classifier name with a colon. A prefix
        // p and name N give "p:N", which XMI resolves to that EMF type.
        final String typeName = String.format("%s:%s", type.getEPackage().getNsPrefix(), type.getName());
        ((Element) item).setAttribute("xsi:type", typeName);
        LOGGER.debug("Added xsi:type information to node '{}'", item.getNodeName());
    }

    @Override
    protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {
        setXSIType(node, PropertiesPackage.Literals.PROPERTY_TYPE_DICTIONARY);
    }

}
