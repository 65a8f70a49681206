/*
 * Describes an app icon as a name, a MIME type and the raw image bytes.
 */
package de.syrazo.runtime.service.appmanagement;

public interface AppIcon {
	
	String getName();
	
	String getMimeType();
	
	byte[] getImage();
	
}
