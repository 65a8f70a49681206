package de.syrazo.common.file;

import de.syrazo.utilities.string.parser.StringParser;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Collections;

import org.apache.commons.lang3.Validate;

/**
 * Handle and manage files inside the SYRAZO directory (ie. '~/.syrazo').
 * <p/>
 * Implementation note: This class is thread-safe
 */
public final class SYRAZODirectory {

	/**
	 * Default path to the SYRAZO directory.
	 */
	private static final String PATH_DEFAULT = "${user.home}/.syrazo";

	/**
	 * SYRAZO directory
	 */
	private final File syrazoDirectory;

	/**
	 * Initialize this class with the given path to the SYRAZO directory. The path can contain variables which will be
	 * substituted according to the rules of {@link StringParser#substituteVariables(String, java.util.Map)}.
	 *
	 * @param syrazoDirectoryPath
	 * 		Path to the SYRAZO directory - must not be <code>null</code> and must contain valid variables if any are
	 * 		specified.
	 * @throws java.text.ParseException
	 * 		If any invalid variable is found.
	 * @throws java.io.IOException
	 * 		If the SYRAZO directory could not be created in case it did not exist before.
	 * @see SYRAZODirectory#create(String)
	 * @see SYRAZODirectory#createDefault()
	 */
	private SYRAZODirectory(String syrazoDirectoryPath) throws ParseException, IOException {
		if (syrazoDirectoryPath == null) {
			throw new IllegalArgumentException("substitutablePath argument must not be null");
		}

		// Only built-in variables such as user.home are substituted, since no custom values are
		// supplied; an unknown variable raises ParseException.
		final String substitutedPath = StringParser.substituteVariables(syrazoDirectoryPath, Collections
				.<String, String>emptyMap());

		this.syrazoDirectory = assureDirectoryExists(substitutedPath);
	}

	/**
	 * Check if the given directory path exists and points to a valid directory - if necessary create it.
	 *
	 * @param directoryPath
	 * 		Path to directory.
	 * @return A directory with the given path.
	 * @throws IOException
	 * 		If the directory does not already exist or could not be created in the meantime.
	 */
	private static File assureDirectoryExists(String directoryPath) throws IOException {
		if (directoryPath == null) {
			throw new IllegalArgumentException("directoryPath argument must not be null");
		}

		final File directory = new File(directoryPath);
		// mkdirs also creates missing parent directories; a false result, including a race with
		// another creator, is reported as IOException.
		if (!directory.exists()) {
			if (directory.mkdirs()) {
				return directory;
			} else {
				throw new IOException(String.format("Failed to create directory '%s'", directoryPath));
			}
		} else {
			// An existing plain file at the path is rejected instead of being used.
			if (directory.isDirectory()) {
				return directory;
			} else {
				throw new IOException(String.format("Not a directory '%s'", directoryPath));
			}
		}
	}

	/**
	 * Create a new instance of this class using the default SYRAZO directory path.
	 *
	 * @return The new instance.
	 * @throws java.text.ParseException
	 * 		If the default path could not be parsed.
	 * @throws java.io.IOException
	 * 		If the SYRAZO directory could not be created in case it did not exist before.
	 * @see SYRAZODirectory#SYRAZODirectory(String)
	 */
	public static SYRAZODirectory createDefault() throws ParseException, IOException {
		return new SYRAZODirectory(PATH_DEFAULT);
	}

	/**
	 * Create a new instance of this class using the given SYRAZO directory path.
	 *
	 * @param syrazoDirectoryPath
	 * 		Path to the SYRAZO directory.
	 * @return The new instance.
	 * @throws java.text.ParseException
	 * 		If any invalid variable is found.
	 * @throws java.io.IOException
	 * 		If the SYRAZO directory could not be created in case it did not exist before.
	 * @see SYRAZODirectory#SYRAZODirectory(String)
	 */
	public static SYRAZODirectory create(String syrazoDirectoryPath) throws ParseException, IOException {
		return new SYRAZODirectory(syrazoDirectoryPath);
	}

	/**
	 * Assure/create the given sub-directory path if it does not exist yet.
	 *
	 * @param subPath
	 * 		Path to the sub-directory relative to the base SYRAZO directory
	 * @return An existing sub-directory - maybe just created
	 * @throws IOException
	 * 		If any IO error occurs while creating the new sub-directory.
	 */
	public File assureSubDirectoryExists(String subPath) throws IOException {

		if (subPath == null) {
			throw new IllegalArgumentException("subPath argument must not be null");
		}

		final String subDirectoryPath;
		// Avoids a doubled separator: with base /home/u/.syrazo, both "/logs" and "logs" give
		// /home/u/.syrazo/logs.
		if (subPath.startsWith(File.separator)) {
			// Leading separator is treated as relative to the SYRAZO directory, not as an absolute
			// path.
			subDirectoryPath = getDirectory().getAbsolutePath() + subPath;
		} else {
			subDirectoryPath = getDirectory().getAbsolutePath() + File.separatorChar + subPath;
		}

		return assureDirectoryExists(subDirectoryPath);
	}

	/**
	 * Get the directory associated with this instance of the SYRAZO directory
	 *
	 * @return SYRAZO directory
	 */
	public File getDirectory() {
		return this.syrazoDirectory;
	}

	/**
	 * Check if the SYRAZO directory contains a readable file with the given name. Note: The check does not respect any
	 * sub-directories - the file must be located directly inside the SYRAZO directory.
	 *
	 * @param name
	 * 		Filename.
	 * @return <code>true</code> if the SYRAZO directory contains a readable file with the given name. <code>false</code>
	 * otherwise.
	 * @throws NullPointerException
	 * 		If <code>name</code> is <code>null</code>
	 * @throws IllegalArgumentException
	 * 		If <code>name</code> is empty.
	 */
	public boolean containsReadableFile(String name) {
		Validate.notNull(name, "name must not be null");
		// An empty name would resolve to the SYRAZO directory itself.
		if (name.length() == 0) {
			throw new IllegalArgumentException("Invalid filename: name must not be empty");
		}

		// Only a direct child name is intended; the name is not checked for separators.
		final File file = new File(this.syrazoDirectory, name);
		// Directories and unreadable files both return false.
		return (file.isFile() && file.canRead());
	}

	/**
	 * Get the file contained in the SYRAZO directory with the given filename.
	 *
	 * @param filename
	 * 		Path of the requested file relative to the SYRAZO directory.
	 * @return The file
	 * @throws NullPointerException
	 * 		If <code>filename</code> is <code>null</code>.
	 * @throws IllegalArgumentException
	 * 		If <code>filename</code> is empty
	 */
	public File getFile(String filename) {
		Validate.notNull(filename, "filename must not be null");
		if (filename.length() == 0) {
			throw new IllegalArgumentException("Invalid filename: name must not be empty");
		}

		// The file is not required to exist; callers must check.
		return new File(this.syrazoDirectory, filename);
	}

}
