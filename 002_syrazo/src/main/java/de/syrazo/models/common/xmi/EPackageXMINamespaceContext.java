/*
 * Maps XML namespace prefixes to namespace URIs and back for documents written with the given EMF
 * packages. The constructor fills one prefix-to-URI table with the xml, xmlns, xmi and xsi
 * bindings and then each package's own prefix. Both lookup directions read only that table, and
 * getPrefix just takes the first entry that getPrefixes finds.
 */
package de.syrazo.models.common.xmi;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.xmi.XMIResource;

/**
 * {@link NamespaceContext} of XMI documents of the given {@link EPackage}s: each package's namespace
 * prefix stands for its namespace URI, {@code xmi} and {@code xsi} for the XMI and XML schema
 * instance namespaces.
 */
public final class EPackageXMINamespaceContext implements NamespaceContext {

    /**
     * Filled once in the constructor and only read afterwards.
     */
    @Nonnull
    private final Map<String, String> namespaceURIs = new HashMap<>();

    public EPackageXMINamespaceContext(@Nonnull final EPackage... ePackages) {
        Validate.noNullElements(ePackages, "'ePackages' must not contain null");
        // The built-in bindings are put first, so a package whose prefix is xml, xmlns, xmi or xsi
        // replaces that binding. Among packages with the same prefix, the later argument wins.
        namespaceURIs.put(XMLConstants.XML_NS_PREFIX, XMLConstants.XML_NS_URI);
        namespaceURIs.put(XMLConstants.XMLNS_ATTRIBUTE, XMLConstants.XMLNS_ATTRIBUTE_NS_URI);
        namespaceURIs.put(XMIResource.XMI_NS, XMIResource.XMI_URI);
        namespaceURIs.put("xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
        for (final EPackage ePackage : ePackages) {
            namespaceURIs.put(ePackage.getNsPrefix(), ePackage.getNsURI());
        }
    }

    @Override
    public String getNamespaceURI(final String prefix) {
        Validate.notNull(prefix, "'prefix' must not be null");
        final String namespaceURI = namespaceURIs.get(prefix);
        // An unknown prefix gives NULL_NS_URI, the empty string, instead of null.
        return namespaceURI == null ? XMLConstants.NULL_NS_URI : namespaceURI;
    }

    @Override
    public String getPrefix(final String namespaceURI) {
        final Iterator<String> prefixes = getPrefixes(namespaceURI);
        // When several prefixes share a URI, which one is returned follows HashMap iteration
        // order, not argument order.
        return prefixes.hasNext() ? prefixes.next() : null;
    }

    @Override
    public Iterator<String> getPrefixes(final String namespaceURI) {
        Validate.notNull(namespaceURI, "'namespaceURI' must not be null");
        final Map<String, String> matching = new HashMap<>();
        namespaceURIs.forEach((prefix, uri) -> {
            if (uri.equals(namespaceURI)) {
                matching.put(prefix, uri);
            }
        });
        // The iterator cannot remove entries, and it is empty when no prefix maps to the URI.
        return Collections.unmodifiableSet(matching.keySet()).iterator();
    }
}
