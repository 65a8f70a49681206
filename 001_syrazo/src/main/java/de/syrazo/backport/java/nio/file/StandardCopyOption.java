/*
 * Copy options for Files.copy, which checks only for REPLACE_EXISTING.
 */
package de.syrazo.backport.java.nio.file;

public enum StandardCopyOption {
	
	REPLACE_EXISTING
	
}
