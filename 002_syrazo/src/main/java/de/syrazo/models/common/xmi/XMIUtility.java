package de.syrazo.models.common.xmi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Converts model elements from and to their XMI form.
 */
public final class XMIUtility {

    @Nonnull
    private static final URI STREAM_URI = URI.createURI("stream.xmi");

    @Nonnull
    private static final Map<String, Object> SAVE_OPTIONS = Collections.singletonMap(XMLResource.OPTION_ENCODING, StandardCharsets.UTF_8.name());

    private XMIUtility() {
        throw new UnsupportedOperationException();
    }

    /**
     * Reads all root elements of an XMI stream. The stream is not closed.
     *
     * @param in the stream to read from, never {@code null}
     * @param ePackages the packages of the elements; packages registered globally are found as well
     * @return the root elements in document order, never {@code null}
     * @throws IOException if the stream cannot be read or is no XMI of the known packages
     */
    @Nonnull
    public static EList<EObject> convert(@Nonnull final InputStream in, @Nonnull final EPackage... ePackages) throws IOException {
        Validate.notNull(in, "'in' must not be null");
        Validate.noNullElements(ePackages, "'ePackages' must not contain null");
        final ResourceSet resourceSet = new ResourceSetImpl();
        // The XMI factory is registered only on this resource set, under the default extension, so
        // createResource accepts STREAM_URI without changing any global registry.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
        for (final EPackage ePackage : ePackages) {
            // Packages are keyed by namespace URI. A later package with the same URI replaces an
            // earlier one.
            resourceSet.getPackageRegistry().put(ePackage.getNsURI(), ePackage);
        }
        final Resource resource = resourceSet.createResource(STREAM_URI);
        resource.load(in, Collections.emptyMap());
        // This is the resource's live contents list. The returned elements stay contained in that
        // resource.
        return resource.getContents();
    }

    /**
     * Reads the first root element of the given type from an XMI stream. The stream is not closed.
     *
     * @param in the stream to read from, never {@code null}
     * @param type the type of the wanted element, never {@code null}
     * @param ePackages the packages of the elements
     * @param <T> the element type
     * @return the first root element of the type, or {@code null} if the stream holds none
     * @throws IOException if the stream cannot be read or is no XMI of the known packages
     */
    @Nullable
    public static <T> T convert(@Nonnull final InputStream in, @Nonnull final Class<T> type, @Nonnull final EPackage... ePackages) throws IOException {
        Validate.notNull(type, "'type' must not be null");
        // Only root elements are checked, in document order. A nested element of the type is never
        // returned.
        for (final EObject eObject : convert(in, ePackages)) {
            if (type.isInstance(eObject)) {
                return type.cast(eObject);
            }
        }
        return null;
    }

    /**
     * Writes an element and its contents in XMI form. The element itself is left untouched: a copy
     * of it is saved.
     *
     * @param element the element to convert, never {@code null}
     * @return the XMI document, never {@code null}
     */
    @Nonnull
    public static String convert(@Nonnull final EObject element) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            save(element, out);
        } catch (final IOException e) {
            // writes into memory only fail for elements that cannot be saved, e.g. dangling references
            throw new IllegalStateException(String.format("Failed to convert '%s' to XMI: %s", element, e.getMessage()), e);
        }
        // The bytes hold the whole document once save returns, because the stream is only in
        // memory.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Writes an element and its contents in XMI form into a file, replacing its content.
     *
     * @param element the element to save, never {@code null}
     * @param file the file to write, never {@code null}
     * @throws IOException if the file cannot be written
     */
    public static void saveAsXMI(@Nonnull final EObject element, @Nonnull final File file) throws IOException {
        Validate.notNull(file, "'file' must not be null");
        // FileOutputStream empties an existing file first. If save fails, the file may be left
        // partly written. The stream is closed in either case.
        try (OutputStream out = new FileOutputStream(file)) {
            save(element, out);
        }
    }

    private static void save(@Nonnull final EObject element, @Nonnull final OutputStream out) throws IOException {
        // The check is here so that both public callers reject a null element.
        Validate.notNull(element, "'element' must not be null");
        final Resource resource = new XMIResourceImpl(STREAM_URI);
        // A copy is added because adding the element itself would move it out of its current
        // container or resource.
        resource.getContents().add(EcoreUtil.copy(element));
        resource.save(out, SAVE_OPTIONS);
    }
}
