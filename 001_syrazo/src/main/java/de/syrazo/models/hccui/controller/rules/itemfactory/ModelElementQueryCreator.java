package de.syrazo.models.hccui.controller.rules.itemfactory;

/**
 * Interface of a creator of model element query strings, identified by a model element 
 * identifier, which is a key part of the created query string
 */
public interface ModelElementQueryCreator  {
    /**
     * Create a query string, which identifies an unique model element
     * @param modelElementIdentifier to make the query string unique
     * @return the new created query string
     */
    String create(String modelElementIdentifier);
}
