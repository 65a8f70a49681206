package de.syrazo.models.common.xmi;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base class for all patches that change a subset of nodes of a patched document, identified by a certain {@link
 * Selector}.
 */
public abstract class XMLNodePatchTemplate implements XMLDocumentPatch {

    /**
     * Selects all nodes relevant to the patch from a given document or node.
     **/
    public interface Selector<E> {
        /**
         * Select elements relevant for a given patch from a given node.
         *
         * @param node the node to select nodes from.
         * @return always a non-{@code null} object.
         **/
        @Nonnull
        E select(@Nonnull Node node) throws XMLDocumentPatchException;
    }

    /**
     * The logger is shared by every subclass; messages name the concrete patch through getClass().
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(XMLNodePatchTemplate.class);
    @Nonnull
    private final Selector<NodeList> selector;

    /**
     * Subclasses supply the selector once; it is applied to each child of every patched document.
     */
    protected XMLNodePatchTemplate(@Nonnull Selector<NodeList> nodeSelector) {
        // Fails fast with an exception at construction rather than on first apply.
        this.selector = Validate.notNull(nodeSelector, "'nodeSelector' must not be null");
    }

    /**
     * Adds all elements in the node list to a collection.
     *
     * @param nodes      the node list with elements to be added.
     * @param collection the collection to add elements to.
     * @throws XMLDocumentPatchException if any of the node list's items are {@code null}.
     **/
    private static void addAll(@Nonnull NodeList nodes, @Nonnull Collection<? super Node> collection)
            throws XMLDocumentPatchException {
        // A null item aborts the whole selection, so no node is patched if any selector result
        // holds null.
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node == null) {
                throw new XMLDocumentPatchException("Got null in node list to patch");
            }
            collection.add(nodes.item(i));
        }
    }

    /**
     * Calls {@link #apply(Node)} for every node required by this patch.
     *
     * @see #apply(Node)
     **/
    @Nonnull
    @Override
    public final Result apply(@Nonnull Document document) throws XMLDocumentPatchException {
        // Throws an exception before selection when the document is null.
        Validate.notNull(document, "'document' must not be null");
        Collection<Node> nodesToPatch = selectNodesToPatch(document);
        // An empty selection reports the patch as not applicable instead of success, and
        // apply(Node) is never called.
        if (nodesToPatch.size() < 1) {
            return Result.PatchNotApplicable;
        }

        // Iteration order follows the HashSet, so apply(Node) must not depend on document order.
        for (Node node : nodesToPatch) {
            apply(node);
        }

        return Result.PatchSuccess;
    }

    /**
     * Applies the patch to a single node selected by {@link #apply(Document)}.
     *
     * @throws XMLDocumentPatchException if the node could not be patched.
     **/
    protected abstract void apply(@Nonnull Node node)
            throws XMLDocumentPatchException;

    /**
     * Selects all nodes below the document's children that this patch applies to.
     *
     * @see #apply(Document)
     **/
    @Nonnull
    private Collection<Node> selectNodesToPatch(@Nonnull Document document) throws XMLDocumentPatchException {
        // A set, so a node returned for more than one child is patched only once.
        Set<Node> allApplicableNodes = new HashSet<>();
        // Selection starts at the document's direct children, typically the root element plus any
        // comments or processing instructions.
        NodeList childNodes = document.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node childNode = childNodes.item(i);
            if (childNode == null) {
                throw new XMLDocumentPatchException("Got null child from document element");
            }
            // Any exception from the selector propagates and stops selection before any node is
            // changed.
            addAll(selector.select(childNode), allApplicableNodes);
        }
        // The count is logged after deduplication, so it equals the number of apply(Node) calls.
        LOGGER.info("Found {} nodes applicable for patch '{}'", allApplicableNodes.size(),
                getClass().getSimpleName());

        return allApplicableNodes;
    }
}
