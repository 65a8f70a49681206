/*
 * Database capabilities a feature set can declare; SQLITE is the only one.
 */
package de.syrazo.runtime.service.storage.database;

import de.syrazo.runtime.features.Feature;

public enum DatabaseFeatures implements Feature {
  SQLITE;
}
