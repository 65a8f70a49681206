package de.syrazo.runtime.service.storage;

import de.syrazo.models.common.xmi.XMLDocumentPatch;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Patches erroneous XML storage resource content so that the already persisted models can be imported even if the content is faulty in ways that trigger errors during importing.
 * 
 * @param <O> type supported by this converter
 */
public final class XMLPatchingConverterDecorator<O> implements StorageResourceWithInitialFile.Converter<O> {

    /**
     * Used for logging.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(XMLPatchingConverterDecorator.class);

    // ******************** ATTRIBUTES ********************

    /**
     * The converter to be decorated when converting from String to Object. The
     * <code>convertToString(O)</code> call is delegated directly to this converter.
     */
    @Nonnull
    private final StorageResourceWithInitialFile.Converter<O> delegate;

    /**
     * The at least one patch which is able to handle erroneous XML content.
     */
    @Nonnull
    private final Iterable<XMLDocumentPatch> documentPatches;

    // ******************** CONSTRUCTION ********************

    /**
     * Initializes this instance.
     * 
     * @param converterToDecorate The non-<code>null</code> converter to be decorated when converting from String to Object. The
     *        <code>convertToString(O)</code> call is delegated directly to this converter.
     * @param patches The non-<code>null</code>, non-empty collection of patches which are able to handle erroneous XML content.
     */
    public XMLPatchingConverterDecorator(final @Nonnull StorageResourceWithInitialFile.Converter<O> converterToDecorate, final @Nonnull Collection<XMLDocumentPatch> patches) {
        // Only the delegate is stored; every conversion goes through it.
        this.delegate = Validate.notNull(converterToDecorate, "'converter' must not be null");
        Validate.notEmpty(patches, "'patches' must hold at least one patch");

        // The patches are copied into a HashSet, so later changes to the caller's collection have
        // no effect and duplicates are dropped. Iteration order is not defined, so patches must
        // not depend on the order in which they run.
        this.documentPatches = new HashSet<XMLDocumentPatch>(patches);
    }

    // ******************** PRIVATE METHODS ********************

    /**
     * Loads an XML resource content string into an XML document.
     * 
     * @param content The resource content to create an XML document from.
     * @return Non-<code>null</code> document, loaded from the given string.
     * @throws ParserConfigurationException if the document builder cannot be initialized for some reason.
     * @throws SAXException if the document cannot be loaded for some reason.
     * @throws IOException if the content cannot be read for some reason.
     */
    private static @Nonnull
    Document load(@Nonnull final String content) throws ParserConfigurationException, SAXException, IOException {
        // A new factory is created on each call, so no parser state is shared between conversions.
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities or DTDs referenced by the content
        docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // This feature name is specific to the Apache Xerces parser. setFeature throws
        // ParserConfigurationException if the parser does not support it, and the caller then
        // treats the content as unrepairable.
        docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

        ByteArrayInputStream in;
        try {
            in = new ByteArrayInputStream(content.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            XMLPatchingConverterDecorator.LOGGER.warn("UTF-8 encoding unsupported, falling back to default platform charset", e);
            in = new ByteArrayInputStream(content.getBytes(Charset.defaultCharset().name()));
        }

        // The content is encoded as UTF-8 bytes, so the parser reads those bytes using the
        // document's declared encoding or its default detection.
        Document document = docBuilder.parse(in);
        if (document == null) {
            throw new ParserConfigurationException("Document builder unexpectedly returned null");
        }

        return document;
    }

    /**
     * Converts an XML document into the corresponding XML string.
     * 
     * @param document The non-<code>null</code> document to convert.
     * @return Non-<code>null</code> string representation of the given document.
     * @throws TransformerException if the string cannot be created for some reason.
     * @throws UnsupportedEncodingException if the string cannot be created with either UTF-8 or the default platform encoding.
     */
    private static @Nonnull
    String toString(final @Nonnull Document document) throws TransformerException, UnsupportedEncodingException {
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        // The transformer has no output properties set, so its default output, usually with an XML
        // declaration, replaces the original formatting.
        Transformer transformer = transformerFactory.newTransformer();

        ByteArrayOutputStream contentStream = new ByteArrayOutputStream();
        transformer.transform(new DOMSource(document), new StreamResult(contentStream));
        try {
            return contentStream.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            XMLPatchingConverterDecorator.LOGGER.error("UTF-8 not supported, falling back to default platform encoding", e);
            return contentStream.toString(Charset.defaultCharset().name());
        }
    }

    /**
     * If the decorated converter replies that the content is erroneous, the patches try to modify the XML document (provided in its string representation). The patched content is then
     * processed again by the decorated converter to attempt to repair the failed conversion.
     * 
     * @param string The content to convert to an object. If <code>string</code> is <code>null</code>, an object representing initial state should be delivered.
     * @return non-<code>null</code> object, provided by this converter. Must be of type <code>O</code>.
     * @throws IllegalArgumentException if the object cannot be created using the given string.
     */
    @Override
    public @Nonnull
    O convertFromString(@Nullable final String string) {
        if (string == null) {
            // Requests for an initial value are passed straight to the delegate with no patching
            // attempt, since there is no content to patch.
            return this.delegate.convertFromString(string);
        }

        try {
            return this.delegate.convertFromString(string);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException triggers the repair path; other exceptions from the
            // delegate propagate without any patching.
            XMLPatchingConverterDecorator.LOGGER.warn("Delegate converter failed to convert value from string. Attempting patches.");

            /*
             * Delegate converter failed to convert the content string. Attempt to patch the XML file structure.
             */
            Document document;
            try {
                document = load(string);
            } catch (ParserConfigurationException e1) {
                XMLPatchingConverterDecorator.LOGGER.error("Failed to initialize document builder. Platform's XML infrastructure is misconfigured", e1);
                // Every repair failure rethrows the delegate's original exception, so callers see
                // the real conversion error rather than a problem from the patching machinery.
                throw e;
            } catch (SAXException e1) {
                XMLPatchingConverterDecorator.LOGGER.error("Failed to parse XML document from content", e1);
                throw e;
            } catch (IOException e1) {
                XMLPatchingConverterDecorator.LOGGER.error("Failed to read content due to an I/O error", e1);
                throw e;
            }

            try {
                // Patching is attempted exactly once; there is no loop of repeated patching.
                if (patch(document) == de.syrazo.models.common.xmi.XMLDocumentPatch.Result.PatchNotApplicable) {
                    XMLPatchingConverterDecorator.LOGGER.warn("None of the available patches was applicable, no recovery from error possible");
                    throw e;
                }
            } catch (XMLDocumentPatchException patchException) {
                XMLPatchingConverterDecorator.LOGGER.warn("Failed to patch content due to an unexpected patching error", patchException);
                throw e;
            }

            String patchedString;
            try {
                patchedString = toString(document);
            } catch (TransformerException e1) {
                XMLPatchingConverterDecorator.LOGGER.error("Failed to convert patched document to String", e1);
                throw e;
            } catch (UnsupportedEncodingException e1) {
                XMLPatchingConverterDecorator.LOGGER.error("Failed to convert patched document to String due to severe encoding problems", e1);
                throw e;
            }

            /*
             * Re-attempt to load from patched content.
             */
            XMLPatchingConverterDecorator.LOGGER.debug("Applied patches, re-attempting conversion with patched content string");
            // An exception thrown by this second attempt propagates directly, and its cause is the
            // patched content, not the original error.
            O result = this.delegate.convertFromString(patchedString);
            // The whole patched content is logged at info level, which can be large.
            XMLPatchingConverterDecorator.LOGGER.info("Successfully repaired content string '{}', loading of value from patched content worked", patchedString);

            return result;
        }
    }

    /**
     * The <code>convertToString(O)</code> call is delegated to the decorated converter.
     * 
     * @param obj The object to convert to a string or <code>null</code>. If <code>obj</code> is <code>null</code>, this converter should deliver an object that can be serialized as a string.
     *        This behavior might be used to provide initial values.
     * @return non-<code>null</code> string representation, provided by this converter.
     * @throws IllegalArgumentException if the string cannot be created using the given object.
     */
    @Override
    public @Nonnull
    String convertToString(@Nullable final O obj) {
        // The patched form of a value is never written back here. It is only saved when the
        // storage resource later stores the converted object.
        return this.delegate.convertToString(obj);
    }

    /**
     * Applies the patches stored in this instance to the given XML document.
     * 
     * @param document The non-<code>null</code> document to be patched.
     * 
     * @return <code>Result.PatchSuccess</code> if at least one patch could be successfully applied, <code>Result.PatchNotApplicable</code> if none of the patches was applicable.
     * 
     * @throws XMLDocumentPatchException if applying a patch fails.
     */
    private @Nonnull
    XMLDocumentPatch.Result patch(final @Nonnull Document document) throws XMLDocumentPatchException {
        // The result stays PatchNotApplicable only if no patch reports success. An exception from
        // any patch aborts the remaining patches and leaves the document partially patched.
        XMLDocumentPatch.Result result = XMLDocumentPatch.Result.PatchNotApplicable;
        for (XMLDocumentPatch patch : this.documentPatches) {
            if (patch.apply(document) == XMLDocumentPatch.Result.PatchSuccess) {
                XMLPatchingConverterDecorator.LOGGER.debug("Successfully applied patch '{}'", patch.getClass().getName());
                result = XMLDocumentPatch.Result.PatchSuccess;

                /*
                 * No break here: Apply all patches that are applicable.
                 */
            } else {
                XMLPatchingConverterDecorator.LOGGER.debug("Patch '{}' not applicable", patch.getClass().getName());
            }
        }

        return result;
    }

}
