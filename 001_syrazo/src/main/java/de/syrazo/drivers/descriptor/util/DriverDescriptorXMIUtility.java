package de.syrazo.drivers.descriptor.util;

import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.models.common.xmi.XMIUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Contains methods for reading syrazo driver descriptor files from streams and jar files
 * 
 */
public final class DriverDescriptorXMIUtility {
	/**
	 * Message for the exception when a file can't be found
	 */
	private static final String MSG_ERROR_CONFIG_FILE_NOT_FOUND = "Unable to read driver descriptor: File '%s' not found.";
	
	/**
	 * This utility class has only static methods and no public c'tor. Should not
	 * be invoked
	 */
	private DriverDescriptorXMIUtility() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Reads an {@link SYRAZODriverDescriptor} from an syrazo driver descriptor file to an EMF model
	 * 
	 * @param in
	 *            The stream to read from. must not be <code>null</code>
	 * 
	 * @return The {@link SYRAZODriverDescriptor} model instance read from the stream
	 * 
	 * @throws IOException
	 *             An {@link IOException} occurs when the configuration file
	 *             could not be read
	 */
	public static SYRAZODriverDescriptor load(final InputStream in) throws IOException {
		if(in == null) {
			throw new IllegalArgumentException("in argument must not be null");
		}
		// The conversion is given this package's eINSTANCE; reading that field first triggers
		// package init and registers it under eNS_URI.
		final EList<EObject> eObjects = XMIUtility.convert(in, DescriptorPackage.eINSTANCE);
		// A null or empty result falls through to the IllegalArgumentException below, not an
		// IOException.
		if(eObjects != null && !eObjects.isEmpty()) {
			// Only the first SYRAZODriverDescriptor in the list is returned; any later ones and
			// any other object types are ignored.
			for(final EObject eObject : eObjects) {
				if(eObject instanceof SYRAZODriverDescriptor) {
					return (SYRAZODriverDescriptor) eObject;
				}
			}
		}
		
		// in other case an exception is thrown
		throw new IllegalArgumentException(MessageFormat.format("stream does not contain an XMI description of an {0}", SYRAZODriverDescriptor.class.getSimpleName()));
	}
	
	/**
	 * Loads an {@link SYRAZODriverDescriptor} object from a given .jar file
	 * 
	 * @param pathToJar
	 *            The path of the .jar file. Must not be <code>null</code>.
	 * @param filename
	 *            The name of the file to be read from the jar. Must not be
	 *            <code>null</code> and must not be empty.
	 * @return an {@link SYRAZODriverDescriptor} object
	 * @throws IOException
	 *             if there was an error while reading from the jar file, or the
	 *             file could not be found
	 */
	public static SYRAZODriverDescriptor loadDriverDescriptor(final Path pathToJar, final String filename) throws IOException {
		Validate.notNull(pathToJar, "pathToJar must not be null");
		Validate.notNull(filename, "filename must not be null");
		if (filename.length() == 0) {
			throw new IllegalArgumentException("filename must not be empty");
		}
		
		// The path is made absolute so the JarFile does not depend on how the caller's relative
		// path is resolved later.
		final File jarPath = pathToJar.toAbsolutePath().toFile();
		SYRAZODriverDescriptor descriptor = null;
		
		// try to open jarfile
		final JarFile jarFile = new JarFile(jarPath);
		try {
			// look up the descriptor entry
			final ZipEntry zipEntry = jarFile.getEntry(filename);
			// getEntry matches the exact entry name inside the jar, so a leading slash or a
			// different case finds nothing.
			if (zipEntry == null) {
				throw new IOException(String.format(MSG_ERROR_CONFIG_FILE_NOT_FOUND, filename));
			}
			
			final InputStream zipInputStream = jarFile.getInputStream(zipEntry);
			
			try {
				// open the descriptor stream
				if (zipInputStream == null) {
					throw new IOException(String.format(MSG_ERROR_CONFIG_FILE_NOT_FOUND, filename));
				}
				// load the descriptor from the stream
				descriptor = load(zipInputStream);
			} finally {
				// The null check keeps the finally block from masking the IOException thrown above
				// with a NullPointerException.
				if (zipInputStream != null) {
					zipInputStream.close();
				}
			}
		} finally {
			// The jar is closed even when load throws, so a malformed descriptor does not leave
			// the file handle open.
			jarFile.close();
		}
		
		// Never null here: every path that leaves descriptor unset ends in an exception.
		return descriptor;
	}
}
