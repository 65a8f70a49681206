/*
 * Patches property profile XMI documents by finding each dictionaries element under propertyTypes
 * of the PropertyProfileModel root that has no type attribute and writing an xsi:type attribute
 * onto it. The XPath selector is compiled when an instance is built and handed to the base
 * template. apply then stamps each node it is given with the type name of the property type
 * dictionary classifier.
 */
package de.syrazo.models.properties.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.eclipse.emf.ecore.EClassifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class AddMissingXSITypeOfPropertyTypeDictionaries extends XMLNodePatchTemplate {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(AddMissingXSITypeOfPropertyTypeDictionaries.class);

  public AddMissingXSITypeOfPropertyTypeDictionaries() {
    super(createSelector());
  }

  @Nonnull
  private static Selector<Collection<Node>> createSelector() {
    try {
      // The expression is a constant, so a compile failure is a programming error; it is rethrown
      // unchecked so the constructor needs no throws clause.
      return XMIDocumentXPathUtility.createNodeListSelector("/PropertyProfileModel/propertyTypes/dictionaries[not(@type)]",
        PropertiesPackage.eINSTANCE);
    } catch (final XPathExpressionException e) {
      throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
    }
  }

  private static void setXSIType(final Node item, final EClassifier type) {
    // The value is the classifier's package namespace prefix, a colon and the classifier name, so
    // a prefix p and a name X give "p:X".
    final var typeName = String.format("%s:%s", type.getEPackage().getNsPrefix(), type.getName());
    ((Element) item).setAttribute("xsi:type", typeName);
    LOGGER.debug("Added xsi:type information to node '{}'", item.getNodeName());
  }

  @Override
  protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {
    setXSIType(node, PropertiesPackage.Literals.PROPERTY_TYPE_DICTIONARY);
  }
}
