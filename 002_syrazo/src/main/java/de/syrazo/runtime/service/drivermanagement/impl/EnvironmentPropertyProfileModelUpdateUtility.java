package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.util.PropertyProfileModelUpdateUtility;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Utility which prompts the user for the location of an Environment model file, loads it and updates the contained property profile model
 * with the basic SYRAZO property profile model. In other words, all new property types in the latter are <b>merged</b> into the former.
 */
public final class EnvironmentPropertyProfileModelUpdateUtility {

	/**
	 * Character encoding used to read and write files.
	 */
	private static final String ENCODING_UTF_8 = "UTF-8";

	/**
	 * Private constructor of this utility class.
	 */
	private EnvironmentPropertyProfileModelUpdateUtility() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Runs the Utility. See class documentation for details.
	 *
	 * @param args Command-line arguments, currently unused
	 * @throws IOException In case a file could not be read or written
	 * @throws FileNotFoundException If the user selected model could not be found
	 */
	public static void main(final String[] args) throws FileNotFoundException, IOException {

		// Obtain the basic SYRAZO property profile model
		final PropertyProfileModel propertyProfileModel = new BasicSYRAZOPropertyProfileModelFactory().create();

		// The profile model is built before any dialog opens, so a failure here stops the tool
		// before the user picks a file.
		System.out.printf("Successfully loaded SYRAZO's basic property profile model%n");

		// retrieve the file to load the environment model from
		final JFileChooser fileChooser;
		// The chooser is created before the remembered directory is read so it can start in that
		// directory.
		fileChooser = new JFileChooser();
		// The temp file keeps the last used parent directory across runs; its name comes from the
		// class name so it stays the same between runs.
		final File tempFile = new File(MessageFormat.format("{0}/{1}.tmp", getTempDirectory().getAbsoluteFile(),
				EnvironmentPropertyProfileModelUpdateUtility.class.getName()));

		System.out.println(tempFile);
		// Only the first line is read; an empty file leaves the chooser's default directory in
		// place.
		if (tempFile.exists()) {
			final BufferedReader fileReader = new BufferedReader(new InputStreamReader(new FileInputStream(tempFile), ENCODING_UTF_8));
			try {
				final String parentPath = fileReader.readLine();
				if (parentPath != null) {
					fileChooser.setCurrentDirectory(new File(parentPath));
				}
			} finally {
				// Closing in finally releases the file even if reading fails.
				fileReader.close();
			}
		}

		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setMultiSelectionEnabled(false);
		// A selection counts only if the dialog was approved.
		final File selectedFile = fileChooser.showDialog(null, "Update") == JFileChooser.APPROVE_OPTION ? fileChooser.getSelectedFile() : null;
		// Null means the dialog was closed without a choice; nothing is written or loaded.
		if (selectedFile == null) {
			System.out.println("No file selected, aborting");
			return;
		}

		final String parent = selectedFile.getParent();
		System.out.println(parent);
		// The directory is remembered before loading, so it is saved even if loading the model
		// fails afterwards.
		if (parent != null) {
			final OutputStreamWriter fileWriter = new OutputStreamWriter(new FileOutputStream(tempFile), ENCODING_UTF_8);
			try {
				fileWriter.write(parent);
			} finally {
				fileWriter.close();
			}
		}

		// load the environment model
		final Environment environment = (Environment) XMIUtility.convert(new FileInputStream(selectedFile),
				EnvironmentPackage.eINSTANCE).get(0);

		System.out.printf("Successfully loaded Environment model from '%s'%n", selectedFile.getAbsolutePath());

		// actually update
		PropertyProfileModelUpdateUtility.update(environment.getPropertyProfileModel(), propertyProfileModel, true);

		// prompt the user before saving back
		final int answer = JOptionPane.showConfirmDialog(null,
				String.format("%s will be overwritten.%nAre you sure?", selectedFile.getAbsolutePath()),
				"Overwrite?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		// Any answer other than Yes, including closing the dialog, leaves the file unchanged.
		if (answer != JOptionPane.YES_OPTION) {
			System.out.println("Update cancelled");
			return;
		}

		// save back
		XMIUtility.saveAsXMI(environment, selectedFile);
		System.out.printf("Saved model to '%s'%n", selectedFile.getAbsolutePath());
	}

	/**
	 * Determines the location of the temporary directory by creating a file in the default location and extracting the containing
	 * directory.
	 *
	 * @return The temporary directory on the current machine
	 * @throws IOException In case the file creation or deletion results in an IOException
	 */
	private static File getTempDirectory() throws IOException {
		// Creating a real temp file is how the default temp directory is found.
		final File tempFile = File.createTempFile(EnvironmentPropertyProfileModelUpdateUtility.class.getName(), null);

		// The temporary directory is the location of this file, remember it and move on
		final File parentFile = tempFile.getParentFile();

		// Delete the file itself (so that the directory is not polluted)
		if (!tempFile.delete()) {
			System.out.printf("Failed to delete temporary file '%s'%n", tempFile.getPath());
		}

		return parentFile;
	}
}
