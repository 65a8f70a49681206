/*
 * XML patch that finds property type dictionary elements under the environment's property profile
 * model that lack a type attribute and writes an xsi:type value onto each one. The selector is
 * compiled once per instance and passed to the template base class, and apply patches one selected
 * node at a time.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adds bootstrap attributes required for loading XMI data models.
 * 
 * Sets the <em>xsi:type</em> attribute of property type dictionaries if this
 * information is missing.
 */
@SuppressWarnings("deprecation")
final class AddMissingXSITypeOfPropertyTypeDictionaries extends XMLNodePatchTemplate {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AddMissingXSITypeOfPropertyTypeDictionaries.class);

	/**
	 * Built from the dictionary class's package prefix and class name in the form prefix:Name, so
	 * renaming either in the metadata changes the written value.
	 */
	@Nonnull
	private static final String XSI_TYPE = String.format("%s:%s",
			PropertiesPackage.Literals.PROPERTY_TYPE_DICTIONARY.getEPackage().getNsPrefix(),
			PropertiesPackage.Literals.PROPERTY_TYPE_DICTIONARY.getName());

	AddMissingXSITypeOfPropertyTypeDictionaries() {
		super(createSelector());
	}

	@Nonnull
	private static Selector<Collection<Node>> createSelector() {
		try {
			// The not(@type) filter leaves dictionaries that already carry a type untouched, so
			// running the patch twice adds nothing.
			return XMIDocumentXPathUtility.createNodeListSelector(
					"/Environment/propertyProfileModel/propertyTypes/dictionaries[not(@type)]",
					EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
		} catch (XPathExpressionException e) {
			// The expression is fixed, so a compile failure is a programming error and surfaces as
			// an unchecked exception when the patch is constructed.
			throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
		}
	}

	@Override
	protected void apply(final @Nonnull Node node) throws XMLDocumentPatchException {
		((Element) node).setAttribute("xsi:type", XSI_TYPE);
		// The guard skips the getNodeName call when trace logging is off.
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Added xsi:type information to node '{}'", node.getNodeName());
		}
	}

};
