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
 * Subclasses need to implement the method {@link XMLNodePatchTemplate#apply(Node)}, which gets called for every
 * collected node.
 */
public abstract class XMLNodePatchTemplate implements XMLDocumentPatch {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(XMLNodePatchTemplate.class);

  /**
   * Selects nodes to patch.
   *
   */
  @FunctionalInterface
  public interface Selector<E> {

    /**
     * Specifies which nodes are applicable for patching.
     * 
     * @param rootNode the node from which nodes are selected for patching
     * @return a collection of applicable nodes. This method never returns <code>null</code>.
     * @throws XMLDocumentPatchException if some node could not be selected
     */
    @Nonnull
    abstract E select(@Nonnull Node rootNode) throws XMLDocumentPatchException;
  }

  @Nonnull
  private final Selector<Collection<Node>> selector;

  /** Creates an <code>XMLDocumentPatch</code> instance.
   * 
   * @param nodeSelector the selector which selects applicable nodes for patching
   */
  protected XMLNodePatchTemplate(@Nonnull Selector<Collection<Node>> nodeSelector) {
    this.selector = Validate.notNull(nodeSelector, "'nodeSelector' must not be null");
  }

  /**
   * Selection will be based on the document's child nodes.
   * 
   * @param document a node representing a valid parsed XML document. Must not be <code>null</code>.
   * @param selector a selector implementation to use for selection. Must not be <code>null</code>.
   * @return a collection of applicable nodes. Never <code>null</code>.
   * @throws XMLDocumentPatchException if something expected was not found or not supported e.g.
   */
  @Nonnull
  protected static Collection<Node> selectNodesToPatch(
      @Nonnull Document document,
      @Nonnull Selector<Collection<Node>> selector) throws XMLDocumentPatchException {
    Validate.notNull(document, "'document' must not be null");
    Validate.notNull(selector, "'selector' must not be null");

    // A set, so a node returned by the selector for several top-level children is patched only
    // once; iteration order is not kept.
    Set<Node> allApplicableNodes = new HashSet<>();
    NodeList childNodes = document.getChildNodes();
    // Only the document's direct children are passed to the selector, usually just the root
    // element plus any comments or processing instructions; descending further is the selector's
    // job.
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node childNode = childNodes.item(i);
      // The loop stays within getLength, so a null item means the node list is inconsistent;
      // failing here keeps a null out of the selector.
      if (childNode == null) {
        throw new XMLDocumentPatchException("Got null child from document element");
      }
      allApplicableNodes.addAll(selector.select(childNode));
    }
    return allApplicableNodes;
  }

  @Override
  @Nonnull
  public final Result apply(@Nonnull Document document) throws XMLDocumentPatchException {
    Validate.notNull(document, "'document' must not be null");

    Collection<Node> nodesToPatch = selectNodesToPatch(document);
    // An empty selection is not an error: the document is left untouched and the caller gets
    // PatchNotApplicable instead of PatchSuccess.
    if (nodesToPatch.size() < 1) {
      LOGGER.trace("Nothing to patch with '{}'", this.getClass().getSimpleName());
      return Result.PatchNotApplicable;
    }
    // Nodes are patched one by one; if one throws, the ones before it stay modified and the
    // document is left partly patched.
    for (Node node : nodesToPatch) {
      apply(node);
    }
    // The count logged is the number of distinct selected nodes, e.g. 3 nodes found under two
    // children gives "3 nodes patched".
    LOGGER.info("{} nodes patched with '{}'", nodesToPatch.size(), this.getClass().getSimpleName());
    return Result.PatchSuccess;
  }

  /**
   * Patch a single <code>Node</code>.
   * 
   * @param node the node to be patched. Must not be <code>null</code>.
   * @throws XMLDocumentPatchException if something expected was not found or not supported e.g.
   */
  protected abstract void apply(@Nonnull Node node) throws XMLDocumentPatchException;

  /**
   * Selection will be based on the document's child nodes.
   * 
   * @param document a node representing a valid parsed XML document. Must not be <code>null</code>.
   * @return a collection of applicable nodes. Never <code>null</code>.
   * @throws XMLDocumentPatchException if something expected was not found or not supported e.g.
   */
  @Nonnull
  private Collection<Node> selectNodesToPatch(
      @Nonnull Document document) throws XMLDocumentPatchException {
    // Uses the selector given to the constructor, which cannot be null after construction.
    return selectNodesToPatch(document, selector);
  }
}
