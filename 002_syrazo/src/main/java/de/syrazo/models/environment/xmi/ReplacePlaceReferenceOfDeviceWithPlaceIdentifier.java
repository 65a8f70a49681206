/*
 * Rewrites device elements of an environment model XMI document so that their place reference
 * attribute becomes a placeIdentifier attribute holding a plain identifier. The selector built in
 * the constructor picks /Environment/devices elements that have a place attribute. apply then
 * takes one such element, cuts out the text between the first two single quotes of the reference,
 * URL-decodes it as UTF-8 and swaps the attributes. A reference that cannot be parsed or decoded
 * throws XMLDocumentPatchException, while an element lacking the attribute is only logged and left
 * as it is.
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
import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Node;

/**
 * Replaces the {@linkplain #ATTRIBUTE_PLACE} reference attribute of /Environment/devices[@place] elements of an environment model XMI
 * document with a {@linkplain #ATTRIBUTE_PLACE_IDENTIFIER} attribute holding the quoted, URL-decoded place identifier of the reference.
 */
final class ReplacePlaceReferenceOfDeviceWithPlaceIdentifier extends XMLNodePatchTemplate {
	/**
	 * Delimiter of the identifier inside a place reference; only its first two occurrences are
	 * looked at.
	 */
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

	/**
	 * Compiles the fixed XPath query against the Environment and Properties packages; since the
	 * expression is constant, a compile failure is turned into an unchecked IllegalStateException
	 * so the constructor declares no checked exception.
	 */
	@Nonnull
	private static XMLNodePatchTemplate.Selector<Collection<Node>> createSelector() {
		try {
			return XMIDocumentXPathUtility.createNodeListSelector("/Environment/devices[@place]", EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
		} catch (XPathExpressionException e) {
			throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
		}
	}

	@Nonnull
	private static Optional<String> getAttributeText(@Nonnull Node node, @Nonnull String attributeName) {
		Node attributeNode = node.getAttributes().getNamedItem(attributeName);
		if (attributeNode == null) {
			return Optional.empty();
		}

		// An attribute that exists but yields null text is reported the same way as a missing one.
		return Optional.ofNullable(attributeNode.getTextContent());
	}

	/**
	 * Returns the text between the first and second single quote: x'ab%2Fc'y gives ab%2Fc, and ''
	 * gives an empty string; text after the second quote is ignored. Each of the three failure
	 * cases logs a warning and returns empty.
	 */
	@Nonnull
	private static Optional<String> getQuoteContent(String reference) {
		int idStart = reference.indexOf(QUOTE);
		if (idStart < 0) {
			LOGGER.warn("Unable to parse quote from '{}', opening quote character {} not found", reference, Character.valueOf(QUOTE));
			return Optional.empty();
		}
		// A quote in the last position leaves no room for a closing quote; this case gets its own
		// warning before the search from idStart + 1.
		if (idStart == reference.length() - 1) {
			LOGGER.warn("Unable to parse quote from '{}', opening quote character {} is at end of string", reference,
					Character.valueOf(QUOTE));
			return Optional.empty();
		}
		int idEnd = reference.indexOf(QUOTE, idStart + 1);
		if (idEnd < 0) {
			LOGGER.warn("Unable to parse quote from '{}', ending quote character {} not found", reference, Character.valueOf(QUOTE));
			return Optional.empty();
		}
		return Optional.of(reference.substring(idStart + 1, idEnd));
	}

	/**
	 * Reports whether an attribute was removed; the caller in this class ignores the result.
	 */
	private static boolean removeAttribute(@Nonnull Node node, @Nonnull String attributeName) {
		return node.getAttributes().removeNamedItem(attributeName) != null;
	}

	@Override
	protected void apply(@Nonnull Node node) throws XMLDocumentPatchException {
		Optional<String> place = getAttributeText(node, ATTRIBUTE_PLACE);
		if (!place.isPresent()) {
			LOGGER.warn("Got node without '{}' attribute, although it is part of the selector query. Skipping patch of node", ATTRIBUTE_PLACE);
			return;
		}

		// A place value without a quoted part aborts the patch with an exception instead of
		// skipping the element.
		String placeIdentifier = getQuoteContent(place.get()).orElseThrow(() -> new XMLDocumentPatchException(
				String.format("Failed to parse place identifier from '%s' attribute value '%s'", ATTRIBUTE_PLACE, place.get())));
		try {
			// Decoding turns %XX escapes and '+' into characters, so ab%2Fc becomes ab/c; a
			// malformed escape makes decode throw IllegalArgumentException, which is not caught
			// here.
			placeIdentifier = URLDecoder.decode(placeIdentifier, StandardCharsets.UTF_8.name());
		} catch (UnsupportedEncodingException e) {
			throw new XMLDocumentPatchException(String.format("Failed to decode URL-encoded place identifier '%s'", placeIdentifier), e);
		}

		// The attribute is created through the element's owner document so it can be attached to
		// this element; the place attribute is removed only after its replacement is set.
		Attr nameAttribute = node.getOwnerDocument().createAttribute(ATTRIBUTE_PLACE_IDENTIFIER);
		nameAttribute.setTextContent(placeIdentifier);
		node.getAttributes().setNamedItem(nameAttribute);
		removeAttribute(node, ATTRIBUTE_PLACE);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Replaced '{}' reference '{}' to place '{}' with '{}' attribute", ATTRIBUTE_PLACE, place.get(), placeIdentifier,
					ATTRIBUTE_PLACE_IDENTIFIER);
		}
	}
}
