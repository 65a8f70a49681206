/*
 * Implemented by objects that report a content type identifier, such as MIME_APPLICATION_JSON.
 */
package de.syrazo.utilities.modelserialization;

public interface ModelToContentTypeAware {

    String MIME_APPLICATION_JSON = "application/json";

    String getContentTypeIdentifier();

}
