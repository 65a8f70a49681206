package de.syrazo.models.properties.util;

import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.ElementWithNamespace;
import de.syrazo.models.properties.GraphicalSymbolResolver;
import de.syrazo.models.properties.NamedNumberRange;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyTypeDictionary;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>V</b>ery <b>s</b>imple <b>m</b>odel <b>u</b>pdate <b>u</b>tility for {@link PropertyProfileModel}s.
 */
public final class PropertyProfileModelUpdateUtility {

	private static final Logger
		LOGGER = LoggerFactory.getLogger(PropertyProfileModelUpdateUtility.class);

	private static final String
		ENCODING_UTF_8 = "UTF-8";

	private static FileFilter
		fileFilter =
			new FileFilter()
			{

				@Override
				public boolean
				accept(
					final File f
				)
				{
					// Directories must be accepted so the user can navigate; the regex matches
					// names ending in ".xmi" or ".xml".
					return
						f.isDirectory() ||
							f.getName().matches(
								"^.*\\.xm[il]$"
							);
				}

				@Override
				public String
				getDescription()
				{
					return
						"XML & XMI files";
				}

			};

	/**
	 * Not intended for instantiation. This class consists exclusively of static methods.
	 */
	private
	PropertyProfileModelUpdateUtility()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Lets the user select a source and a target model file, updates the target model with the source model and saves it.
	 */
	public
	static void
	main(
		final String[] args
	)
	throws IOException
	{
		final File
			source =
				PropertyProfileModelUpdateUtility.selectFile("Source model");

		if (source == null)
		{
			System.out.println("No source model selected");

			return;
		}

		final File
			target =
				PropertyProfileModelUpdateUtility.selectFile("Target model");

		if (target == null)
		{
			System.out.println("No target model selected");

			return;
		}

		final PropertyProfileModel
			sourceModel =
				PropertyProfileModelUpdateUtility.loadPropertyProfileModel(source);

		final PropertyProfileModel
			targetModel;

		// An existing target is merged into, not replaced: its types and profiles that do not
		// appear in the source are kept.
		if (target.exists())
		{
			final int
				answer =
					JOptionPane.showConfirmDialog(
						null,
						MessageFormat.format(
							"{0} will be overwritten.{1}Are you sure?",
							target.getAbsolutePath(),
							"\n"
						),
						"Overwrite?",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE
					);

			if (answer != JOptionPane.YES_OPTION)
			{
				System.out.println("Update cancelled");

				return;
			}

			targetModel =
				PropertyProfileModelUpdateUtility.loadPropertyProfileModel(target);
		} else
		{
			// The empty file is created only to fail early on an unwritable path; the model is
			// saved into it at the end.
			if (!target.createNewFile())
			{
				System.out.printf(
					"Failed to create target file '%s'%n",
					target.getAbsolutePath()
				);

				return;
			}

			targetModel = PropertiesFactory.eINSTANCE.createPropertyProfileModel();

			System.out.printf(
				"Created new property profile model file '%s'%n",
				target.getAbsolutePath()
			);
		}

		// With overwrite set to true, existing types and profiles are synchronized with the source
		// as well as missing ones being added.
		PropertyProfileModelUpdateUtility.update(targetModel, sourceModel, true);

		System.out.println("Model update successfull");

		XMIUtility.saveAsXMI(targetModel, target);

		System.out.printf("Saved model to '%s'%n", target.getAbsolutePath());

	}

	/**
	 * Adds property types and profiles of <code>source</code> that are missing in <code>target</code>. Existing ones are
	 * synchronized with <code>source</code> only if <code>overwrite</code> is <code>true</code>.
	 */
	public
	static void
	update(
		@Nonnull final PropertyProfileModel target,
		@Nonnull final PropertyProfileModel source,
		final boolean overwrite
	)
	{
		Validate.notNull(
			target,
			"'target' must not be null"
		);

		Validate.notNull(
			source,
			"'source' must not be null"
		);

		// Property types are merged first, because the profile step below looks up referenced
		// types in the target by identifier and throws if one is missing.
		for (final PropertyType<?> newPropertyType : source.getPropertyTypes())
		{
			final PropertyType<?>
				oldPropertyType =
					PropertyProfileUtility.getElement(
						newPropertyType.getIdentifier(),
						target.getPropertyTypes()
					);

			if (oldPropertyType == null)
			{
				PropertyProfileModelUpdateUtility.LOGGER.debug(
					"Adding new property type '{}'",
					newPropertyType.getIdentifier()
				);

				// A copy is added so that the source model keeps its own instances.
				target.getPropertyTypes().add(
					EcoreUtil.copy(
						newPropertyType
					)
				);

				continue;
			} else
			{
				if (overwrite)
				{
					PropertyProfileModelUpdateUtility.LOGGER.debug(
						"Synchronizing property type '{}'",
						newPropertyType.getIdentifier()
					);

					// Throws IllegalArgumentException if the existing type has a different EClass
					// than the source type.
					PropertyProfileModelUpdateUtility.updateEAttributes(
						oldPropertyType,
						newPropertyType
					);

					if (newPropertyType instanceof NumberPropertyType<?>)
					{
						if (oldPropertyType instanceof NumberPropertyType<?>)
						{
							PropertyProfileModelUpdateUtility.updateFriendlyNameRanges(
								(NumberPropertyType<?>) oldPropertyType,
								(NumberPropertyType<?>) newPropertyType
							);
						} else
						{
							PropertyProfileModelUpdateUtility.LOGGER.warn(
								"Cannot update friendly name ranges of '{}' because the existing property is not a '{}', but '{}'",
								newPropertyType.getIdentifier(),
								PropertiesPackage.Literals.NUMBER_PROPERTY.getName(),
								oldPropertyType.eClass().getName()
							);
						}
					}

					// Dictionaries are replaced entirely rather than merged, so dictionaries only
					// present in the target are lost.
					oldPropertyType.getDictionaries().clear();

					for (final PropertyTypeDictionary newDictionary : newPropertyType.getDictionaries())
					{
						oldPropertyType.getDictionaries().add(
							EcoreUtil.copy(
								newDictionary
							)
						);
					}
				}
			}
		}

		// After updating the property types, we can simply add the references to the
		// already existing property types.

		final Set<PropertyProfile>
			profilesNeedingParentUpdate =
				new HashSet<PropertyProfile>();

		PropertyProfile
			oldPropertyProfile;

		for (final PropertyProfile newPropertyProfile : source.getProfiles())
		{
			oldPropertyProfile =
				PropertyProfileUtility.getElement(
					newPropertyProfile.getIdentifier(),
					target.getProfiles()
				);

			if (oldPropertyProfile == null)
			{
				// The copy has no types or parents, as those references have opposites;
				// addPropertyTypes and addParentProfiles add the target's own instances.
				oldPropertyProfile = EcoreUtil.copy(newPropertyProfile);

				PropertyProfileModelUpdateUtility.LOGGER.debug(
					"Adding new property profile '{}'",
					newPropertyProfile.getIdentifier()
				);

				target.getProfiles().add(
					oldPropertyProfile
				);

				PropertyProfileModelUpdateUtility.addPropertyTypes(
					target,
					oldPropertyProfile,
					newPropertyProfile
				);

				profilesNeedingParentUpdate.add(
					oldPropertyProfile
				);
			} else
			{
				if (overwrite)
				{
					PropertyProfileModelUpdateUtility.LOGGER.debug(
						"Overwriting property profile '{}'",
						newPropertyProfile.getIdentifier()
					);

					PropertyProfileModelUpdateUtility.updateEAttributes(
						oldPropertyProfile,
						newPropertyProfile
					);

					PropertyProfileModelUpdateUtility.addPropertyTypes(
						target,
						oldPropertyProfile,
						newPropertyProfile
					);

					profilesNeedingParentUpdate.add(
						oldPropertyProfile
					);

					// Now we remove these references that do not appear in the new set of
					// references

					PropertyProfileModelUpdateUtility.retainAllByIdentifier(
						oldPropertyProfile.getMandatoryPropertyTypes(),
						newPropertyProfile.getMandatoryPropertyTypes()
					);

					PropertyProfileModelUpdateUtility.retainAllByIdentifier(
						oldPropertyProfile.getOptionalPropertyTypes(),
						newPropertyProfile.getOptionalPropertyTypes()
					);

					PropertyProfileModelUpdateUtility.retainAllByIdentifier(
						oldPropertyProfile.getParents(),
						newPropertyProfile.getParents()
					);

					// Now we overwrite the graphical symbol of the property profile

					final GraphicalSymbolResolver
						newGraphicalSymbol =
							newPropertyProfile.getGraphicalSymbol();

					if (newGraphicalSymbol == null)
					{
						// Remove the current symbol in our model

						oldPropertyProfile.setGraphicalSymbol(null);
					} else
					{
						oldPropertyProfile.setGraphicalSymbol(
							EcoreUtil.<GraphicalSymbolResolver>copy(
								newGraphicalSymbol
							)
						);
					}

					// Now, we overwrite the element dictionaries that are contained within
					// the property profile.

					oldPropertyProfile.getDictionaries().clear();

					for (final ElementDictionary newDictionary : newPropertyProfile.getDictionaries())
					{
						oldPropertyProfile.getDictionaries().add(
							EcoreUtil.copy(
								newDictionary
							)
						);
					}
				}
			}
		}

		// Each profile's source counterpart is found again by identifier, since the set holds only
		// target profiles.
		for (final PropertyProfile profile : profilesNeedingParentUpdate)
		{
			PropertyProfileModelUpdateUtility.addParentProfiles(
				target,
				profile,
				PropertyProfileUtility.getElement(
					profile.getIdentifier(),
					source.getProfiles()
				)
			);
		}
	}

	/**
	 * Adds the parents of <code>prototype</code> to <code>profile</code>, copying parents that are missing in <code>modelOfProfile</code>.
	 */
	private static void
	addParentProfiles(
		final PropertyProfileModel modelOfProfile,
		final PropertyProfile profile,
		final PropertyProfile prototype
	)
	{
		PropertyProfile
			oldPropertyProfileParent;

		for (final PropertyProfile newPropertyProfileParent : prototype.getParents())
		{
			oldPropertyProfileParent =
				PropertyProfileUtility.getElement(
					newPropertyProfileParent.getIdentifier(),
					modelOfProfile.getProfiles()
				);

			if (oldPropertyProfileParent == null)
			{
				// A missing parent is copied as is; its own parents and property types are not
				// resolved against the target.
				oldPropertyProfileParent = EcoreUtil.copy(newPropertyProfileParent);

				modelOfProfile.getProfiles().add(
					oldPropertyProfileParent
				);

				profile.getParents().add(oldPropertyProfileParent);
			} else
			{
				// Checks for the same instance to avoid duplicate parent entries.
				if (!profile.getParents().contains(oldPropertyProfileParent))
				{
					profile.getParents().add(oldPropertyProfileParent);
				}
			}
		}
	}

	/**
	 * Adds the property types referenced by <code>prototype</code> to <code>profile</code>, using the property types of <code>modelOfProfile</code>.
	 *
	 * @throws IllegalStateException if a referenced property type is missing in <code>modelOfProfile</code>.
	 */
	private static void
	addPropertyTypes(
		final PropertyProfileModel modelOfProfile,
		final PropertyProfile profile,
		final PropertyProfile prototype
	)
	{
		PropertyType<?>
			oldPropertyType;

		for (final PropertyType<?> propertyType : prototype.getMandatoryPropertyTypes())
		{
			oldPropertyType =
				PropertyProfileUtility.getElement(
					propertyType.getIdentifier(),
					modelOfProfile.getPropertyTypes()
				);

			if (oldPropertyType == null)
			{
				// Arises when a source profile references a type that is not in the source's type
				// list, so the type merge never added it.
				throw new IllegalStateException(
					MessageFormat.format(
						"Updated property model is missing property type ''{0}''",
						propertyType.getIdentifier()
					)
				);
			}

			// Unlike parents, duplicates are not checked here; the list's own uniqueness rules
			// decide what a repeated add does.
			profile.getMandatoryPropertyTypes().add(oldPropertyType);
		}

		for (final PropertyType<?> propertyType : prototype.getOptionalPropertyTypes())
		{
			oldPropertyType =
				PropertyProfileUtility.getElement(
					propertyType.getIdentifier(),
					modelOfProfile.getPropertyTypes()
				);

			if (oldPropertyType == null)
			{
				throw new IllegalStateException(
					MessageFormat.format(
						"Updated property model is missing property type ''{0}''",
						propertyType.getIdentifier()
					)
				);
			}

			profile.getOptionalPropertyTypes().add(oldPropertyType);
		}

		final PropertyType<?>
			primaryProperty =
				prototype.getPrimaryProperty();

		if (primaryProperty != null)
		{
			final PropertyType<?>
				oldPrimaryProperty =
					PropertyProfileUtility.getElement(
						primaryProperty.getIdentifier(),
						modelOfProfile.getPropertyTypes()
					);

			if (oldPrimaryProperty == null)
			{
				throw new IllegalStateException(
					MessageFormat.format(
						"Updated property model is missing property type ''{0}''",
						primaryProperty.getIdentifier()
					)
				);
			}

			profile.setPrimaryProperty(oldPrimaryProperty);
		}
	}

	/**
	 * @return The directory returned by {@link System#getProperty(String)} with key <code>java.io.tmpdir</code>.
	 * @throws IOException on I/O errors
	 */
	private static File
	getTempDirectory()
	throws IOException
	{
		// Creating a real temp file is how the temp directory path is found; the file is removed
		// right away, or on exit if that fails.
		final File
			tempFile =
				File.createTempFile(
					PropertyProfileModelUpdateUtility.class.getName(),
					null
				);

		final File
			parentFile =
				tempFile.getParentFile();

		if (!tempFile.delete())
		{
			tempFile.deleteOnExit();
		}

		return parentFile;
	}

	/**
	 * @param file The property profile model file. <b>Must not be null</b>.
	 * @return The loaded property profile model.
	 * @throws IOException On I/O errors.
	 */
	private static PropertyProfileModel
	loadPropertyProfileModel(
		final File file
	)
	throws IOException
	{
		if (file == null)
		{
			throw new IllegalArgumentException("'file' argument must not be null");
		}

		final FileInputStream
			in =
				new FileInputStream(file);

		try
		{
			final PropertyProfileModel
				propertyProfileModel =
					PropertyProfileModelXMIUtility.loadPropertyProfileModel(in);

			System.out.printf(
				"Successfully loaded property profile model from '%s'%n",
				file.getAbsolutePath()
			);

			return propertyProfileModel;
		} finally
		{
			try
			{
				// A failure to close is reported but not rethrown, so it cannot hide the model
				// that was loaded or an exception raised earlier.
				in.close();
			} catch (final Exception e)
			{
				System.out.printf(
					"Ignoring I/O error during closing of input stream to file '%s'%n",
					file.getAbsolutePath()
				);
			}
		}
	}

	/**
	 * Removes all elements from <code>collection</code> whose identifier does not occur in <code>elementsToKeep</code>.
	 */
	private static
	<E extends ElementWithNamespace>
	void
	retainAllByIdentifier(
		final Collection<E> collection,
		final Collection<E> elementsToKeep
	)
	{
		final Iterator<E> i = collection.iterator();

		while (i.hasNext())
		{
			if (PropertyProfileUtility.getElement(i.next().getIdentifier(), elementsToKeep) == null)
			{
				i.remove();
			}
		}
	}

	/**
	 * @param title The title of the dialog.
	 * @return The selected file. If the user cancels the dialog, then null is returned.
	 */
	private static File
	selectFile(
		final String title
	)
	{
		final JFileChooser
			fileChooser =
				new JFileChooser();

		try
		{
			// The last directory used is kept in a fixed file in the temp directory so the next
			// dialog opens there; read errors are ignored.
			final File
				tempFile =
					new File(
						MessageFormat.format(
							"{0}/{1}.tmp",
							PropertyProfileModelUpdateUtility.getTempDirectory().getAbsoluteFile(),
							PropertyProfileModelUpdateUtility.class.getName()
						)
					);

			if (tempFile.exists())
			{
				final BufferedReader
					fileReader =
						new BufferedReader(
							new InputStreamReader(
								new FileInputStream(tempFile),
								PropertyProfileModelUpdateUtility.ENCODING_UTF_8
							)
						);

				try
				{
					final String
						parentPath =
							fileReader.readLine();

					if (parentPath != null)
					{
						fileChooser.setCurrentDirectory(
							new File(
								parentPath
							)
						);
					}
				}
				finally
				{
					fileReader.close();
				}
			}
		} catch (final IOException e)
		{
			 // Never mind
		}

		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setFileFilter(fileFilter);
		fileChooser.setMultiSelectionEnabled(false);

		// A dialog that was not approved counts as cancelled.
		if (fileChooser.showDialog(null, title) != JFileChooser.APPROVE_OPTION)
		{
			return null;
		}

		final File
			selectedFile =
				fileChooser.getSelectedFile();

		if (selectedFile == null) // User cancelled the dialog
		{
			return null;
		}

		final String
			parent =
				selectedFile.getParent();

		if (parent != null)
		{
			try
			{
				final File
					tempFile =
						new File(
							MessageFormat.format(
								"{0}/{1}.tmp",
								PropertyProfileModelUpdateUtility.getTempDirectory().getAbsoluteFile(),
								PropertyProfileModelUpdateUtility.class.getName()
							)
						);

				// The file is overwritten each time, so it keeps only the most recent directory.
				final Writer
					fileWriter =
						new OutputStreamWriter(
							new FileOutputStream(tempFile),
							PropertyProfileModelUpdateUtility.ENCODING_UTF_8
						);

				try
				{
					fileWriter.write(parent);
				}
				finally
				{
					fileWriter.close();
				}
			} catch (final IOException e)
			{
				 // Never mind
			}
		}

		return selectedFile;
	}

	/**
	 * Updates all EAttributes of <code>oldEObject</code> with values from <code>newEObject</code> except of transient EAttributes. <b>Both EObjects need to be of
	 * the same type (their corresponding {@link EClass} of their EClassifier must be the same EObject (reference) and must not be <code>null</code>.</b>
	 *
	 * @param oldEObject The old EObject that needs to get updated.
	 * @param newEObject The new EObject that needs to provide knowledge.
	 */
	private static <E extends EObject> void
	updateEAttributes(
		final E oldEObject,
		final E newEObject
	)
	{
		final EClass
			oldEObjectEClass =
				oldEObject.eClass();

		final EClass
			newEObjectEClass =
				newEObject.eClass();

		// Compared by reference: an instance of a subclass is rejected as well, not only an
		// unrelated type.
		if (oldEObjectEClass != newEObjectEClass)
		{
			throw new IllegalArgumentException(
				MessageFormat.format(
					"EClass ''{0}'' of old EObject is not the same as EClass ''{1}'' of the new EObject",
					oldEObjectEClass,
					newEObjectEClass
				)
			);
		}

		Object
			newEAttributeValue,
			oldEAttributeValue;

		for (final EAttribute eAttribute : oldEObjectEClass.getEAllAttributes())
		{
			// Transient attributes are not saved, so they are not synchronized.
			if (eAttribute.isTransient())
			{
				continue;
			}

			newEAttributeValue = newEObject.eGet(eAttribute);
			oldEAttributeValue = oldEObject.eGet(eAttribute);

			if (eAttribute.isMany())
			{
				// A many-valued eGet returns a list that is never null; its contents are compared
				// element by element, and the list is only rewritten on a difference.
				if (!newEAttributeValue.equals(oldEAttributeValue))
				{
					PropertyProfileModelUpdateUtility.LOGGER.debug(
						"Overwriting attribute '{}'",
						eAttribute.getName()
					);

					@SuppressWarnings("unchecked")
					final List<Object>
						oldEAttributeList =
							(List<Object>) oldEAttributeValue;

					@SuppressWarnings("unchecked")
					final List<Object>
						newEAttributeList =
							(List<Object>) newEAttributeValue;

					oldEAttributeList.clear();

					for (final Object value : newEAttributeList)
					{
						oldEAttributeList.add(value);
					}
				}
			} else
			{
				if (newEAttributeValue == null)
				{
					if (oldEAttributeValue != null)
					{
						PropertyProfileModelUpdateUtility.LOGGER.debug(
							"Overwriting attribute '{}'",
							eAttribute.getName()
						);

						oldEObject.eSet(eAttribute, null);
					}
				} else // EAttribute is not many valued and the new value is not null
				{
					if (!newEAttributeValue.equals(oldEAttributeValue))
					{
						PropertyProfileModelUpdateUtility.LOGGER.debug(
							"Overwriting attribute '{}'",
							eAttribute.getName()
						);

						oldEObject.eSet(eAttribute, newEAttributeValue);
					}
				}
			}
		}
	}

	/**
	 * Iterates simultaneously over the lists of named number ranges and updates each pair of named number ranges.
	 *
	 * @param oldPropertyType The old property type with existing friendly name ranges.
	 * @param newPropertyType The new property type with updated friendly name ranges.
	 * @see PropertyProfileModelUpdateUtility#updateEAttributes(EObject, EObject)
	 */
	private static void
	updateFriendlyNameRanges(
		final NumberPropertyType<?> oldPropertyType,
		final NumberPropertyType<?> newPropertyType
	)
	{
		final List<NamedNumberRange>
			newFriendlyNameRanges =
				newPropertyType.getFriendlyNameRanges();

		final List<NamedNumberRange>
			oldFriendlyNameRanges =
				oldPropertyType.getFriendlyNameRanges();

		// An empty source list clears all existing ranges.
		if (newFriendlyNameRanges.isEmpty())
		{
			if (!oldFriendlyNameRanges.isEmpty())
			{
				oldFriendlyNameRanges.clear();
			}

			return;
		}

		// Brings the lists to the same length by trimming or padding at the end, so ranges are
		// matched by position. Example: 5 old and 3 new ranges drop the last 2; 2 old and 4 new
		// add 2 blank ranges that are then filled.
		int
			sizeDifference =
				newFriendlyNameRanges.size() - oldFriendlyNameRanges.size();

		if (sizeDifference < 0)
			for (; sizeDifference < 0; sizeDifference++)
			{
				oldFriendlyNameRanges.remove(oldFriendlyNameRanges.size() - 1);
			}
		else
		if (sizeDifference > 0)
			for (int i = 0; i < sizeDifference; i++)
			{
				oldFriendlyNameRanges.add(PropertiesFactory.eINSTANCE.createNamedNumberRange());
			}

		for (int i = 0; i < newFriendlyNameRanges.size(); i++)
		{
			PropertyProfileModelUpdateUtility.updateEAttributes(
				oldFriendlyNameRanges.get(i),
				newFriendlyNameRanges.get(i)
			);
		}
	}

}
