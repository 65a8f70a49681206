/*
 * Rewrites the place reference of a device into a placeIdentifier attribute that holds the bare
 * identifier. The selector matches /Environment/devices that carry a place attribute. apply reads
 * that attribute's text, takes the part between its first pair of single quotes with
 * getQuoteContent, URL-decodes it as UTF-8, sets it as placeIdentifier and only then removes
 * place. A reference without a complete quoted part aborts this node's patch with
 * XMLDocumentPatchException.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Replaces the {@code place} reference of devices with a {@code placeIdentifier} attribute holding
 * the URL-decoded identifier quoted in the reference.
 */
final class ReplacePlaceReferenceOfDeviceWithPlaceIdentifier extends XMLNodePatchTemplate {
	private static final char QUOTE = '\'';
	@Nonnull
	private static final String ATTRIBUTE_PLACE = "place";
	@Nonnull
	private static final String ATTRIBUTE_PLACE_IDENTIFIER = "placeIdentifier";
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ReplacePlaceReferenceOfDeviceWithPlaceIdentifier.class);


	ReplacePlaceReferenceOfDeviceWithPlaceIdentifier() {
		super(createSelector());
	}


	@Nonnull
	private static XMLNodePatchTemplate.Selector<NodeList> createSelector() {
		try {
			return XMIDocumentXPathUtility.createNodeListSelector(
					"/Environment/devices[@" + ATTRIBUTE_PLACE + "]", EnvironmentPackage.eINSTANCE,
					PropertiesPackage.eINSTANCE);
		} catch (final XPathExpressionException e) {
			throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
		}
	}


	@Nonnull
	private static Optional<String> getAttributeText(@Nonnull final Node node, @Nonnull final String attributeName) {
		final Node attributeNode = node.getAttributes().getNamedItem(attributeName);
		if (attributeNode == null)
			return Optional.empty();
		return Optional.ofNullable(attributeNode.getTextContent());
	}


	@Nonnull
	private static Optional<String> getQuoteContent(final String reference) {
		// Takes the text between the first and second single quote and ignores anything after the
		// second one; for example a'b%20c'd yields b%20c.
		final int idStart = reference.indexOf(QUOTE);
		if (idStart < 0) {
			LOGGER.warn("Unable to parse quote from '{}', opening quote character {} not found", reference, QUOTE);
			return Optional.empty();
		}

		// A quote in the last position gets its own warning, because there is nothing left in
		// which to look for a closing quote; two adjacent quotes pass and yield an empty
		// identifier.
		if (idStart == reference.length() - 1) {
			LOGGER.warn("Unable to parse quote from '{}', opening quote character {} is at end of string", reference, QUOTE);
			return Optional.empty();
		}

		final int idEnd = reference.indexOf(QUOTE, idStart + 1);
		if (idEnd < 0) {
			LOGGER.warn("Unable to parse quote from '{}', ending quote character {} not found", reference, QUOTE);
			return Optional.empty();
		}

		return Optional.of(reference.substring(idStart + 1, idEnd));
	}


	private static boolean removeAttribute(@Nonnull final Node node, @Nonnull final String attributeName) {
		return node.getAttributes().removeNamedItem(attributeName) != null;
	}


	@Override
	protected void apply(@Nonnull final Node node) throws XMLDocumentPatchException {
		// Read the quoted place identifier from the place reference
		final Optional<String> place = getAttributeText(node, ATTRIBUTE_PLACE);
		// A node without the attribute is skipped with a warning, whereas a present but
		// unparseable value throws below.
		if (!place.isPresent()) {
			LOGGER.warn("Got node without '{}' attribute, although it is part of the selector query. Skipping patch of node");
			return;
		}
		// Turns the warning already logged by getQuoteContent into an exception that stops the
		// patch of this node.
		String placeIdentifier = getQuoteContent(place.get()).orElseThrow(() -> new XMLDocumentPatchException(
				String.format("Failed to parse place identifier from '%s' attribute value '%s'", ATTRIBUTE_PLACE,
						place.get())));

		// Decode the URL-encoded place identifier
		try {
			// Decoding replaces escapes and '+' with characters, so b%20c becomes "b c"; UTF-8 is
			// always available, and the catch exists only because this String-charset overload
			// declares the checked exception.
			placeIdentifier = URLDecoder.decode(placeIdentifier, StandardCharsets.UTF_8.name());
		} catch (final UnsupportedEncodingException e) {
			throw new XMLDocumentPatchException(
					String.format("Failed to decode URL-encoded place identifier '%s'", placeIdentifier), e);
		}

		// Replace with attribute
		final Attr nameAttribute = node.getOwnerDocument().createAttribute(ATTRIBUTE_PLACE_IDENTIFIER);
		nameAttribute.setTextContent(placeIdentifier);
		node.getAttributes().setNamedItem(nameAttribute);

		// The result is not checked, since getAttributeText has just shown that the place
		// attribute is present.
		removeAttribute(node, ATTRIBUTE_PLACE);
		LOGGER.debug("Replaced '{}' reference '{}' to place '{}' with '{}' attribute", ATTRIBUTE_PLACE,
				place.get(), placeIdentifier, ATTRIBUTE_PLACE_IDENTIFIER);
	}

}
