/*
 * Loads one app's classes from a single jar, kept apart from the host. Because the parent loader
 * is null, lookups reach only the bootstrap classes and the jar, except that names on an
 * allow-list of class names and package prefixes go to the system class loader. The constructor
 * scans the jar's entry names once and records every folder path, so findResource can return jar
 * URLs for folders that the normal lookup misses.
 */
package de.syrazo.runtime.service.appmanagement.impl.repository;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.app.AbstractSYRAZOApp;
import de.syrazo.app.api.SYRAZOApp;
import de.syrazo.common.lifecycle.ComponentWithLifecycle;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class JarAppClassLoader extends URLClassLoader {
	private static final Logger LOG = LoggerFactory.getLogger(JarAppClassLoader.class);
	/**
	 * Both sets are static and shared by every instance. Each constructor call adds the same
	 * entries again, and the HashSet ignores the duplicates.
	 */
	private static final Set<String> CLASSES_FROM_SYSTEM_CLASS_LOADER = new HashSet<String>();
	private static final transient Set<String> PACKAGES_ALLOWED_TO_APPS = new HashSet<String>();
	
	private static final char JAR_PATH_SEPARATOR = '/';
	
	/**
	 * Holds folder paths without a trailing slash, such as "a" and "a/b", plus "/" for the top
	 * level.
	 */
	private final Set<String> jarFolders;
	
	public JarAppClassLoader(final URL jarURL) {
		// With a null parent, delegation skips the application class loader, so host classes are
		// visible only where loadClass redirects to the system class loader.
		super(new URL[] {jarURL}, null);

		// Main App classes shall always be loaded through system class loader
		CLASSES_FROM_SYSTEM_CLASS_LOADER.add(AbstractSYRAZOApp.class.getName());
		PACKAGES_ALLOWED_TO_APPS.add(SYRAZOApp.class.getPackage().getName());
		PACKAGES_ALLOWED_TO_APPS.add(IOLITEAPI.class.getPackage().getName());
		PACKAGES_ALLOWED_TO_APPS.add("de.syrazo.common");
		PACKAGES_ALLOWED_TO_APPS.add("de.syrazo.utilities");
		PACKAGES_ALLOWED_TO_APPS.add("org.eclipse.emf");
		PACKAGES_ALLOWED_TO_APPS.add("de.syrazo.models.properties");
		PACKAGES_ALLOWED_TO_APPS.add(ComponentWithLifecycle.class.getPackage().getName());
		PACKAGES_ALLOWED_TO_APPS.add(Logger.class.getPackage().getName());
		
		// collect jar folders
		this.jarFolders = new HashSet<String>();
		// If the jar cannot be opened or its URL is not a valid URI, the folder set stays empty.
		// Class loading still works, but findResource has no folder fallback.
		try (JarFile jarFile = new JarFile(Paths.get(jarURL.toURI()).toFile())) {
			Enumeration<JarEntry> entries = jarFile.entries();
			
			// top level folder entry
			this.jarFolders.add(Character.toString(JAR_PATH_SEPARATOR));
			
			// get further folders
			while (entries.hasMoreElements()) {
				JarEntry jarEntry = entries.nextElement();
				String name = jarEntry.getName();
				int indexOfSeparator = name.indexOf(JAR_PATH_SEPARATOR);
				// For "a/b/c.class", the first '/' is at index 1, which adds "a". The next one,
				// found from index 2, is at 3 and adds "a/b". Then indexOf returns -1 and the loop
				// ends. A slash at index 0 also ends the scan.
				while (indexOfSeparator > 0) {
					this.jarFolders.add(name.substring(0, indexOfSeparator));
					indexOfSeparator = name.indexOf(JAR_PATH_SEPARATOR, indexOfSeparator+1);
				}
			}
			
		} catch (IOException e) {
			LOG.warn("Failed to scan app jar '{}' for folders due to an I/O error: {}", jarURL, e.getMessage(), e);
		} catch (URISyntaxException e) {
			LOG.warn("Failed to scan app jar '{}' for folders due to an URI problem: {}", jarURL, e.getMessage(), e);
		}
	}
	
	/**
	 * Falls back to a jar-scheme URL only when the normal lookup fails and the name is a recorded
	 * folder, for example "jar:file:/path/app.jar!/a/b".
	 */
	@Override
	public URL findResource(String name) {
		URL url = super.findResource(name);
		
		// Deviation from URLClassLoader behavior: Load folder entries within the jar
		if (url == null && this.jarFolders.contains(name)) {
			//local variable for better readability
			URL jarURL = this.getURLs()[0];
			
			try {
				// Uses the first URL's external form, since the constructor passes exactly one URL.
				return new URL("jar", null, -1, jarURL.toExternalForm() + "!/" + name);
			}
			catch (MalformedURLException e) {
				// After this warning, url is still null, so the caller gets null.
				LOG.warn("Failed to construct URL to JAR folder '{}' due to URL format error: {}", name, e.getMessage(), e);
			}
		}
		return url;
		
	}
	
	@Override
	public final Class<?> loadClass(final String name) throws ClassNotFoundException {
		// An allow-listed name is taken from the system class loader even when the jar holds a
		// class with the same name.
		return isAllowedSystemClassRequested(name) ? getSystemClassLoader().loadClass(name) : super.loadClass(name);
	}

	private boolean isAllowedSystemClassRequested(final String className) {
		if (CLASSES_FROM_SYSTEM_CLASS_LOADER.contains(className)) {
			return true;
		}
		
		for (String packageAllowedToApps : PACKAGES_ALLOWED_TO_APPS) {
			// This is a plain string prefix test with no dot boundary, so "de.syrazo.commonx.Foo"
			// also matches "de.syrazo.common".
			if (className.startsWith(packageAllowedToApps)) {
				return true;
			}
		}
		
		return false;
	}

}
