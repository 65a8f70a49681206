/*
 * Rewrites XML input before another XMILoader sees it. load parses the whole stream into a DOM,
 * applies the patches one after another to that same document, writes the result into an in-memory
 * byte buffer and gives the delegate a stream over it. Errors from factory setup, parsing,
 * patching or serialization that arrive as XMLDocumentPatchException leave load as IOException.
 * IOExceptions raised while reading or patching pass through unchanged.
 */
package de.syrazo.models.common.xmi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import javax.annotation.Nonnull;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.Validate;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * {@link XMILoader} implementation that applies a list of {@link XMLDocumentPatch XML document patches}
 * to input streams before loading them with the decorated {@link XMILoader}.
 *
 * @param <E> the elements type
 */
public final class PatchingXMILoaderDecorator<E> implements XMILoader<E> {

    @Nonnull
    private final XMILoader<E> delegate;

    @Nonnull
    private final XMLDocumentPatch[] xmlPatches;

    /**
     * Creates a new instance that delegates all {@link XMILoader} operations to {@code loader}
     * and applies {@code patches} to the input before passing it to {@code loader}.
     * Patches are applied in order of {@link Collection#iterator()}.
     *
     * @param loader the model loader to decorate
     * @param patches the patches to apply to the input stream before loading
     */
    public PatchingXMILoaderDecorator(@Nonnull final XMILoader<E> loader, @Nonnull final Collection<XMLDocumentPatch> patches) {
        delegate = Validate.notNull(loader, "'loader' must not be null");
        // Validate.notEmpty throws NullPointerException for a null collection and
        // IllegalArgumentException for an empty one, so every decorator holds at least one patch.
        Validate.notEmpty(patches, "'patches' must contain at least on path");
        xmlPatches = new XMLDocumentPatch[patches.size()];
        int i = 0;
        for (final XMLDocumentPatch patch : patches) {
            // A null element stops construction with NullPointerException.
            Validate.notNull(patch, "Encountered null in 'patches' collection");
            xmlPatches[i++] = patch;
        }
    }

    @Nonnull
    private static Document parse(@Nonnull final InputStream in) throws XMLDocumentPatchException, IOException {
        final DocumentBuilderFactory builderFactory;
        try {
            // A factory misconfiguration in the JVM surfaces as an Error, and it is wrapped here
            // so callers see the checked patch exception.
            builderFactory = DocumentBuilderFactory.newInstance();
        } catch (final FactoryConfigurationError e) {
            throw new XMLDocumentPatchException("Failed to instantiate document builder factory due to a factory configuration error in the JVM", e);
        }
        final DocumentBuilder documentBuilder;
        try {
            // keep external entities out of the parsed input
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setXIncludeAware(false);
            builderFactory.setExpandEntityReferences(false);
            // setFeature throws ParserConfigurationException when the parser implementation does
            // not support a feature, and that lands in the catch below.
            documentBuilder = builderFactory.newDocumentBuilder();
        } catch (final ParserConfigurationException e) {
            throw new XMLDocumentPatchException("Failed to instantiate document builder due to a parser configuration error", e);
        }
        try {
            // The whole input is read here. An IOException from reading propagates unwrapped,
            // while malformed XML becomes an XMLDocumentPatchException.
            return documentBuilder.parse(in);
        } catch (final SAXException e) {
            throw new XMLDocumentPatchException("Failed to parse input stream due to an XML parsing error", e);
        }
    }

    @Nonnull
    private static InputStream patch(@Nonnull final InputStream in, @Nonnull final XMLDocumentPatch... patches) throws XMLDocumentPatchException, IOException {
        final Document document = parse(in);
        // Each patch changes the one shared document in array order, so it sees the edits of the
        // patches before it.
        for (final XMLDocumentPatch patch : patches) {
            Validate.notNull(patch, "Encountered null in 'patches' vararg parameter array");
            patch.apply(document);
        }
        return toInputStream(document);
    }

    @Nonnull
    private static InputStream toInputStream(@Nonnull final Document document) throws XMLDocumentPatchException {
        final TransformerFactory transformerFactory = TransformerFactory.newInstance();
        final Transformer transformer;
        try {
            // A Transformer created without a stylesheet copies its source to the result
            // unchanged, which here serializes the patched document.
            transformer = transformerFactory.newTransformer();
        } catch (final TransformerConfigurationException e) {
            throw new XMLDocumentPatchException("Failed to instantiate XML document transformer", e);
        }
        final ByteArrayOutputStream contentStream = new ByteArrayOutputStream();
        try {
            transformer.transform(new DOMSource(document), new StreamResult(contentStream));
        } catch (final TransformerException e) {
            throw new XMLDocumentPatchException("Failed to transform patched document", e);
        }
        // At this point both the DOM and its serialized bytes are held in memory.
        return new ByteArrayInputStream(contentStream.toByteArray());
    }

    @Nonnull
    @Override
    public E load(@Nonnull final InputStream in) throws IOException {
        Validate.notNull(in, "'in' must not be null");
        final InputStream patchedInputStream;
        try {
            patchedInputStream = patch(in, xmlPatches);
        } catch (final XMLDocumentPatchException e) {
            // The message of the patch exception goes into the IOException text, and the exception
            // itself is kept as the cause.
            throw new IOException(String.format("Failed to patch input stream due to error: %s", e.getMessage()), e);
        }
        try {
            return delegate.load(patchedInputStream);
        } finally {
            // Closes the patched in-memory stream even when the delegate throws.
            patchedInputStream.close();
        }
    }
}
