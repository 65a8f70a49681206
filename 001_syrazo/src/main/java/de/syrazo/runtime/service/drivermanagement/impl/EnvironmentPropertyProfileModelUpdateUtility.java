/*
 * A standalone tool with Swing dialogs that merges the basic property profile model, loaded from a
 * classpath resource, into an environment model file picked by the user. After confirmation it
 * writes the merged model back over that same file. It remembers the parent directory of the last
 * picked file in a file in the system temp directory and opens the chooser there on the next run.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.util.PropertyProfileModelUpdateUtility;
import de.syrazo.models.properties.util.PropertyProfileModelXMIUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * This utility can be used to update respectively add property profiles
 * and property types to an existing environment model
 */
public final class EnvironmentPropertyProfileModelUpdateUtility {

	private static final String ENCODING_UTF_8 = "UTF-8";

	/**
	 * Constructor
	 */
	private EnvironmentPropertyProfileModelUpdateUtility() {
		// Throws even when called through reflection, so no instance can exist.
		throw new UnsupportedOperationException();
	}

	/**
	 * Main method
	 * 
	 * @param args
	 *            command line arguments are ignored
	 * @throws IOException
	 *             if an I/O error is occurred
	 */
	public static void main(final String[] args) throws FileNotFoundException, IOException {
		final String pathBasicProfileModel = "de/syrazo/drivers/basic/PropertyProfileModel.xmi";
		// The resource is resolved through DriverManagementService's class loader. If it is
		// missing, the tool prints a message and exits before any dialog opens.
		final InputStream inputStream = DriverManagementService.class.getClassLoader().getResourceAsStream(pathBasicProfileModel);
		if (inputStream == null) {
			System.err.printf("Initial PropertyProfileModel resource '%s' not found%n", pathBasicProfileModel);
			return;
		}
		final PropertyProfileModel propertyProfileModel = PropertyProfileModelXMIUtility.loadPropertyProfileModel(inputStream);
		System.out.printf("Successfully loaded basic property profile model from SYRAZO driver management's classpath resource '%s'%n", pathBasicProfileModel);

		final JFileChooser fileChooser = new JFileChooser();

		// Remembers the last used directory between runs
		final File tempFile = new File(MessageFormat.format("{0}/{1}.tmp", getTempDirectory().getAbsoluteFile(),
				EnvironmentPropertyProfileModelUpdateUtility.class.getName()));
		System.out.println(tempFile);
		// Only the first line of the remembered-directory file is used; an empty file leaves the
		// chooser at its default directory.
		if (tempFile.exists()) {
			final BufferedReader fileReader = new BufferedReader(new InputStreamReader(new FileInputStream(tempFile), ENCODING_UTF_8));
			try {
				final String parentPath = fileReader.readLine();
				if (parentPath != null) {
					fileChooser.setCurrentDirectory(new File(parentPath));
				}
			} finally {
				fileReader.close();
			}
		}

		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setMultiSelectionEnabled(false);
		// Cancelling or closing the dialog yields null and ends the run before anything is
		// written.
		final File selectedFile = fileChooser.showDialog(null, "Update") == JFileChooser.APPROVE_OPTION ? fileChooser.getSelectedFile() : null;
		if (selectedFile == null) {
			System.out.println("No file selected, aborting");
			return;
		}

		final String parent = selectedFile.getParent();
		System.out.println(parent);

		// getParent returns null for a path with no parent, and then no directory is remembered.
		// The directory is saved before the model loads, so it is kept even if loading fails.
		if (parent != null) {
			final OutputStreamWriter fileWriter = new OutputStreamWriter(new FileOutputStream(tempFile), ENCODING_UTF_8);
			try {
				fileWriter.write(parent);
			} finally {
				fileWriter.close();
			}
		}

		// The first root object of the XMI resource is taken as the Environment.
		final Environment environment = (Environment) XMIUtility.convert(new FileInputStream(selectedFile), EnvironmentPackage.eINSTANCE).get(0);
		System.out.printf("Successfully loaded Environment model from '%s'%n", selectedFile.getAbsolutePath());

		// Merges the basic profiles into the environment's profile model in memory only; the file
		// is unchanged until saveAsXMI.
		PropertyProfileModelUpdateUtility.update(environment.getPropertyProfileModel(), propertyProfileModel, true);

		final int answer = JOptionPane.showConfirmDialog(null, selectedFile.getAbsolutePath() + " will be overwritten.\nAre you sure?", "Overwrite?",
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		// Any answer other than Yes, including closing the dialog, drops the in-memory changes.
		if (answer != JOptionPane.YES_OPTION) {
			System.out.println("Update cancelled");
			return;
		}

		XMIUtility.saveAsXMI(environment, selectedFile);
		System.out.printf("Saved model to '%s'%n", selectedFile.getAbsolutePath());
	}

	/**
	 * Finds the temp directory by creating a temp file, keeping its parent and deleting the file.
	 * An IOException from createTempFile propagates to main.
	 */
	private static final File getTempDirectory() throws IOException {
		final File tempFile = File.createTempFile(EnvironmentPropertyProfileModelUpdateUtility.class.getName(), null);
		final File parentFile = tempFile.getParentFile();
		tempFile.delete();
		return parentFile;
	}
}
