/*
 * Declares an enum of file storage features that has no constants.
 */
package de.syrazo.runtime.service.storage.file;

import de.syrazo.runtime.features.Feature;

public enum FileStorageFeatures implements Feature {
}
