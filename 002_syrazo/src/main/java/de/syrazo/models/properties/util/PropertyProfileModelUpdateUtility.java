/*
 * Merges one property profile model into another, and also offers a small Swing entry point that
 * picks source and target XMI files, merges them and saves the target. The update pass matches
 * elements by identifier: it works through property types first, then profiles, and then the
 * parent links of the profiles it touched. This order lets each profile's type references be
 * re-pointed to objects already in the target before they are looked up. Any referenced property
 * type missing from the target aborts the update with an IllegalStateException. The chosen
 * directory is remembered between runs in a file in the system temp directory.
 */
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
import de.syrazo.models.properties.xmi.PropertyProfileModelXMILoaderFactory;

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

public final class PropertyProfileModelUpdateUtility {

    private static final Logger           LOGGER             = LoggerFactory.getLogger(PropertyProfileModelUpdateUtility.class);
    /**
     * Charset used both to write and to read back the remembered-directory file, so the stored
     * path round-trips unchanged.
     */
    private static final String           ENCODING_UTF_8     = "UTF-8";
    /**
     * Shared filter for every file dialog; directories are accepted so the user can still navigate
     * into them.
     */
    private static FileFilter             fileFilter         = new FileFilter() {

                                                                 @Override
                                                                 public boolean accept(File f) {
                                                                     // The regex needs the name to end in ".xmi" or
                                                                     // ".xml": "a.xmi" matches, "a.xmix" and "a.xm" do
                                                                     // not.
                                                                     return f.isDirectory() || f.getName().matches("^.*\\.xm[il]$");
                                                                 }

                                                                 @Override
                                                                 public String getDescription() {
                                                                     return "XML & XMI files";
                                                                 }
                                                             };

    /**
     * Throwing here keeps the class from being instantiated, even by reflection.
     */
    private PropertyProfileModelUpdateUtility() {
        throw new UnsupportedOperationException();
    }

    /**
     * Runs the steps in a fixed order: choose source, choose target, load source, confirm or
     * create the target, merge with overwrite on, save; cancelling any dialog ends the run without
     * writing.
     */
    public static void main(String[] args) throws IOException {
        File source = selectFile("Source model");
        if (source == null) {
            System.out.println("No source model selected");
            return;
        }
        File target = selectFile("Target model");
        if (target == null) {
            System.out.println("No target model selected");
            return;
        }
        // The source is loaded before the overwrite prompt, so an unreadable source fails before
        // the user is asked anything.
        PropertyProfileModel sourceModel = loadPropertyProfileModel(source);
        PropertyProfileModel targetModel;
        if (target.exists()) {
            int answer = JOptionPane.showConfirmDialog(null, target.getAbsolutePath() + " will be overwritten.\nAre you sure?",
                "Overwrite?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
            if (answer != JOptionPane.YES_OPTION) {
                System.out.println("Update cancelled");
                return;
            }
            // An existing target is loaded and merged into, so its elements that are not in the
            // source are kept.
            targetModel = loadPropertyProfileModel(target);
        } else {
            // createNewFile returns false when the file now exists or cannot be made; the run
            // stops instead of saving over it.
            if (!target.createNewFile()) {
                System.out.printf("Failed to create target file '%s'%n", target.getAbsolutePath());
                return;
            }
            targetModel = PropertiesFactory.eINSTANCE.createPropertyProfileModel();
            System.out.printf("Created new property profile model file '%s'%n", target.getAbsolutePath());

        }
        // Passing true makes elements present in both models take the source's values; with false
        // only missing elements would be added.
        update(targetModel, sourceModel, true);
        System.out.println("Model update successfull");
        XMIUtility.saveAsXMI(targetModel, target);
        System.out.printf("Saved model to '%s'%n", target.getAbsolutePath());
    }

    /**
     * Merges source into target in place and leaves the source's own lists untouched, since new
     * elements are EcoreUtil copies. Property types must be handled before profiles, because
     * addPropertyTypes and addAttributeTypes look types up in the target and throw when one is
     * absent. When overwrite is false, elements already in the target are left as they are.
     */
    public static void update(@Nonnull PropertyProfileModel target, @Nonnull PropertyProfileModel source, boolean overwrite) {
        Validate.notNull(target, "'target' must not be null");
        Validate.notNull(source, "'source' must not be null");

        // update property types
        for (PropertyType<?, ?> newPropertyType : source.getPropertyTypes()) {

            // Elements are matched by identifier, not by object identity, because the two models
            // hold distinct objects.
            PropertyType<?, ?> oldPropertyType = PropertyProfileUtility.getElement(newPropertyType.getIdentifier(), target.getPropertyTypes());
            if (oldPropertyType == null) {

                // add new PropertyType
                LOGGER.debug("Adding new property type '{}'", newPropertyType.getIdentifier());
                // EcoreUtil.copy yields a separate object graph, so the target gets its own
                // instance rather than the source's.
                target.getPropertyTypes().add(EcoreUtil.copy(newPropertyType));

            } else if (overwrite) {

                LOGGER.trace("Synchronizing property type '{}'", newPropertyType.getIdentifier());

                // updateEAttributes throws IllegalArgumentException when the two objects' EClasses
                // differ, so a type whose class changed stops the whole update here.
                updateEAttributes(oldPropertyType, newPropertyType);

                if (newPropertyType instanceof NumberPropertyType<?, ?>) {

                    if (oldPropertyType instanceof NumberPropertyType<?, ?>) {
                        updateFriendlyNameRanges((NumberPropertyType<?, ?>) oldPropertyType, (NumberPropertyType<?, ?>) newPropertyType);
                    } else {
                        LOGGER.warn("Cannot update friendly name ranges of '{}' because the existing property is not a '{}', but '{}'", newPropertyType.getIdentifier(),
                            PropertiesPackage.Literals.NUMBER_PROPERTY.getName(), oldPropertyType.eClass().getName());
                    }
                }

                // Dictionaries are replaced wholesale by copies rather than merged entry by entry.
                oldPropertyType.getDictionaries().clear();
                for (PropertyTypeDictionary newDictionary : newPropertyType.getDictionaries()) {
                    oldPropertyType.getDictionaries().add(EcoreUtil.copy(newDictionary));
                }
            }
        }

        // Collects the target profiles whose parents are linked in the last pass, after every
        // profile in the source has been placed in the target.
        Set<PropertyProfile> profilesNeedingParentUpdate = new HashSet<>();

        for (PropertyProfile newPropertyProfile : source.getProfiles()) {
            PropertyProfile oldPropertyProfile = PropertyProfileUtility.getElement(newPropertyProfile.getIdentifier(), target.getProfiles());
            if (oldPropertyProfile == null) {

                // add new PropertyProfile
                oldPropertyProfile = EcoreUtil.copy(newPropertyProfile);
                LOGGER.debug("Adding new property profile '{}'", newPropertyProfile.getIdentifier());
                target.getProfiles().add(oldPropertyProfile);

                // Re-points mandatory, optional and primary types to the target's own type objects
                // of the same identifiers.
                addPropertyTypes(target, oldPropertyProfile, newPropertyProfile);
                // the copy still refers to the attribute types of the source model
                oldPropertyProfile.getAttributeTypes().clear();
                addAttributeTypes(target, oldPropertyProfile, newPropertyProfile);
                // Parents are resolved later because a parent may come after its child in the
                // source's profile list.
                profilesNeedingParentUpdate.add(oldPropertyProfile);

            } else if (overwrite) {

                LOGGER.trace("Overwriting property profile '{}'", newPropertyProfile.getIdentifier());

                // Scalar and list attributes are synchronized first; the reference lists follow
                // below.
                updateEAttributes(oldPropertyProfile, newPropertyProfile);

                // Adding target types, then retaining by identifier, leaves each list with the
                // source's identifiers. Example: old mandatory {a,b}, source {b,c}: add gives
                // {a,b,c}, retain drops a, result {b,c}.
                addPropertyTypes(target, oldPropertyProfile, newPropertyProfile);
                addAttributeTypes(target, oldPropertyProfile, newPropertyProfile);
                profilesNeedingParentUpdate.add(oldPropertyProfile);
                retainAllByIdentifier(oldPropertyProfile.getMandatoryPropertyTypes(), newPropertyProfile.getMandatoryPropertyTypes());
                retainAllByIdentifier(oldPropertyProfile.getOptionalPropertyTypes(), newPropertyProfile.getOptionalPropertyTypes());
                retainAllByIdentifier(oldPropertyProfile.getAttributeTypes(), newPropertyProfile.getAttributeTypes());
                // Parents absent from the source are dropped here; parents the source adds are
                // linked in the last pass.
                retainAllByIdentifier(oldPropertyProfile.getParents(), newPropertyProfile.getParents());
                GraphicalSymbolResolver newGraphicalSymbol = newPropertyProfile.getGraphicalSymbol();
                // A source profile without a symbol clears the target's; otherwise the target gets
                // its own copy.
                if (newGraphicalSymbol == null) {
                    oldPropertyProfile.setGraphicalSymbol(null);
                } else {
                    oldPropertyProfile.setGraphicalSymbol(EcoreUtil.copy(newGraphicalSymbol));
                }
                oldPropertyProfile.getDictionaries().clear();
                for (ElementDictionary newDictionary : newPropertyProfile.getDictionaries()) {
                    oldPropertyProfile.getDictionaries().add(EcoreUtil.copy(newDictionary));
                }
            }
        }

        // Each collected profile is paired with its source prototype by identifier, so its parent
        // list can be rebuilt from the source.
        for (PropertyProfile profile : profilesNeedingParentUpdate) {
            addParentProfiles(target, profile, PropertyProfileUtility.getElement(profile.getIdentifier(), source.getProfiles()));
        }

    }

    /**
     * Appends to the profile, for each attribute type of the prototype, the target-model type with
     * the same identifier. It throws IllegalStateException naming the first identifier it cannot
     * find, so the property type pass must run first.
     */
    private static void addAttributeTypes(PropertyProfileModel modelOfProfile, PropertyProfile profile, PropertyProfile prototype) {
        for (PropertyType<?, ?> attributeType : prototype.getAttributeTypes()) {
            PropertyType<?, ?> oldAttributeType = PropertyProfileUtility.getElement(attributeType.getIdentifier(), modelOfProfile.getPropertyTypes());
            if (oldAttributeType == null) {
                throw new IllegalStateException(MessageFormat.format("Updated property model is missing property type ''{0}''", attributeType.getIdentifier()));
            }
            profile.getAttributeTypes().add(oldAttributeType);
        }
    }

    /**
     * Links each parent of the prototype to the profile by identifier. A parent already in the
     * target is linked at most once, thanks to the contains check. A parent missing from the
     * target is copied into it and then linked.
     */
    private static void addParentProfiles(PropertyProfileModel modelOfProfile, PropertyProfile profile, PropertyProfile prototype) {
        for (PropertyProfile newPropertyProfileParent : prototype.getParents()) {

            PropertyProfile oldPropertyProfileParent = PropertyProfileUtility.getElement(newPropertyProfileParent.getIdentifier(), modelOfProfile.getProfiles());
            if (oldPropertyProfileParent == null) {
                oldPropertyProfileParent = EcoreUtil.copy(newPropertyProfileParent);
                modelOfProfile.getProfiles().add(oldPropertyProfileParent);
                profile.getParents().add(oldPropertyProfileParent);
            } else if (!profile.getParents().contains(oldPropertyProfileParent)) {
                profile.getParents().add(oldPropertyProfileParent);
            }
        }
    }

    /**
     * Resolves the prototype's mandatory types, then optional types, then the primary property
     * against the model's types by identifier. It adds or sets the matching target objects and
     * throws on the first identifier that has no match.
     */
    private static void addPropertyTypes(PropertyProfileModel modelOfProfile, PropertyProfile profile, PropertyProfile prototype) {
        for (PropertyType<?, ?> propertyType : prototype.getMandatoryPropertyTypes()) {
            PropertyType<?, ?> oldPropertyType = PropertyProfileUtility.getElement(propertyType.getIdentifier(), modelOfProfile.getPropertyTypes());
            if (oldPropertyType == null) {
                throw new IllegalStateException(MessageFormat.format("Updated property model is missing property type ''{0}''", propertyType.getIdentifier()));
            }
            profile.getMandatoryPropertyTypes().add(oldPropertyType);
        }
        for (PropertyType<?, ?> propertyType : prototype.getOptionalPropertyTypes()) {
            PropertyType<?, ?> oldPropertyType = PropertyProfileUtility.getElement(propertyType.getIdentifier(), modelOfProfile.getPropertyTypes());
            if (oldPropertyType == null) {
                throw new IllegalStateException(MessageFormat.format("Updated property model is missing property type ''{0}''", propertyType.getIdentifier()));
            }
            profile.getOptionalPropertyTypes().add(oldPropertyType);
        }
        PropertyType<?, ?> primaryProperty = prototype.getPrimaryProperty();
        // A prototype without a primary property leaves the profile's current primary property
        // unchanged.
        if (primaryProperty != null) {
            PropertyType<?, ?> oldPrimaryProperty = PropertyProfileUtility.getElement(primaryProperty.getIdentifier(), modelOfProfile.getPropertyTypes());
            if (oldPrimaryProperty == null) {
                throw new IllegalStateException(MessageFormat.format("Updated property model is missing property type ''{0}''", primaryProperty.getIdentifier()));
            }
            profile.setPrimaryProperty(oldPrimaryProperty);
        }
    }

    /**
     * Determines the temporary directory by creating and deleting a temporary file.
     */
    private static File getTempDirectory() throws IOException {
        // The class name serves only as a prefix; the file's parent is the temp directory the
        // platform uses.
        File tempFile = File.createTempFile(PropertyProfileModelUpdateUtility.class.getName(), null);
        File parentFile = tempFile.getParentFile();
        // If the probe file cannot be deleted now, it is scheduled for deletion when the JVM exits
        // so it does not linger.
        if (!tempFile.delete()) {
            tempFile.deleteOnExit();
        }
        return parentFile;
    }

    /**
     * Loads a model from the file through the XMI loader and always closes the stream. A close
     * failure is only printed, so it neither masks the loaded model nor replaces an exception
     * thrown by the load.
     */
    private static PropertyProfileModel loadPropertyProfileModel(File file) throws IOException {
        if (file == null) {
            throw new IllegalArgumentException("'file' argument must not be null");
        }
        FileInputStream in = new FileInputStream(file);
        try {
            PropertyProfileModel propertyProfileModel = PropertyProfileModelXMILoaderFactory.create().load(in);
            System.out.printf("Successfully loaded property profile model from '%s'%n", file.getAbsolutePath());
            return propertyProfileModel;
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                System.out.printf("Ignoring I/O error during closing of input stream to file '%s'%n", file.getAbsolutePath());
            }
        }
    }

    /**
     * Removes from the collection each element whose identifier has no match in elementsToKeep,
     * using the iterator so removal is legal during the loop. Example: collection {p,q}, keep
     * {q,r} leaves {q}; r is not added.
     */
    private static <E extends ElementWithNamespace> void retainAllByIdentifier(Collection<E> collection, Collection<E> elementsToKeep) {
        Iterator<E> i = collection.iterator();
        while (i.hasNext()) {

            String objectId = i.next().getIdentifier();
            if (PropertyProfileUtility.getElement(objectId, elementsToKeep) == null) {
                i.remove();
            }
        }
    }

    /**
     * Shows a file chooser, remembering the last used directory in a temporary file.
     */
    private static File selectFile(String title) {
        // Builds a single-file dialog that starts in the directory stored by the last run, if any,
        // and stores the chosen file's directory for the next run.
        JFileChooser fileChooser = new JFileChooser();
        try {
            // The remembered directory is stored at "<temp dir>/<class name>.tmp"; the first line
            // of that file is the path.
            File tempFile = new File(MessageFormat.format("{0}/{1}.tmp", getTempDirectory().getAbsoluteFile(), PropertyProfileModelUpdateUtility.class.getName()));
            if (tempFile.exists()) {
                BufferedReader fileReader = new BufferedReader(new InputStreamReader(new FileInputStream(tempFile), ENCODING_UTF_8));
                try {
                    String parentPath = fileReader.readLine();
                    if (parentPath != null) {
                        fileChooser.setCurrentDirectory(new File(parentPath));
                    }
                } finally {
                    fileReader.close();
                }
            }
        } catch (IOException e) {
        }
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setFileFilter(fileFilter);
        fileChooser.setMultiSelectionEnabled(false);
        // Both cancelling and closing the dialog give null, which main treats as "nothing
        // selected".
        File selectedFile = fileChooser.showDialog(null, title) == JFileChooser.APPROVE_OPTION ? fileChooser.getSelectedFile() : null;
        if (selectedFile == null) {
            return null;
        }
        // A file with no parent path leaves the stored directory unchanged.
        String parent = selectedFile.getParent();
        if (parent != null) {
            try {
                File tempFile = new File(MessageFormat.format("{0}/{1}.tmp", getTempDirectory().getAbsoluteFile(), PropertyProfileModelUpdateUtility.class.getName()));
                // Opening the stream truncates the file, so it holds just this one path with no
                // line break, which is what readLine reads back.
                Writer fileWriter = new OutputStreamWriter(new FileOutputStream(tempFile), ENCODING_UTF_8);
                try {
                    fileWriter.write(parent);
                } finally {
                    fileWriter.close();
                }
            } catch (IOException e) {
            }
        }
        return selectedFile;
    }

    /**
     * Copies each non-transient attribute, inherited ones included, from the new object onto the
     * old one when the two values differ, and logs every overwrite. References are not touched.
     * Both objects must have exactly the same EClass.
     */
    @SuppressWarnings("unchecked")
    private static <E extends EObject> void updateEAttributes(E oldEObject, E newEObject) {

        EClass oldEObjectEClass = oldEObject.eClass();
        EClass newEObjectEClass = newEObject.eClass();

        if (oldEObjectEClass != newEObjectEClass) {
            throw new IllegalArgumentException(MessageFormat.format("EClass ''{0}'' of old EObject is not the same as EClass ''{1}'' of the new EObject", oldEObjectEClass,
                newEObjectEClass));
        }

        for (EAttribute eAttribute : oldEObjectEClass.getEAllAttributes()) {
            // Transient attributes are skipped.
            if (eAttribute.isTransient()) {
                continue;
            }
            Object newEAttributeValue = newEObject.eGet(eAttribute);
            Object oldEAttributeValue = oldEObject.eGet(eAttribute);

            if (eAttribute.isMany()) {

                // List equality is element by element in order, so [a,b] against [b,a] counts as a
                // change and the old list is refilled as [a,b].
                if (!newEAttributeValue.equals(oldEAttributeValue)) {
                    LOGGER.debug("Overwriting attribute '{}'", eAttribute.getName());
                    List<Object> oldEAttributeList = (List<Object>) oldEAttributeValue;
                    List<Object> newEAttributeList = (List<Object>) newEAttributeValue;
                    oldEAttributeList.clear();
                    for (Object value : newEAttributeList) {
                        oldEAttributeList.add(value);
                    }
                }

            } else if (newEAttributeValue == null) {

                if (oldEAttributeValue != null) {
                    LOGGER.debug("Overwriting attribute '{}'", eAttribute.getName());
                    oldEObject.eSet(eAttribute, null);
                }

            } else if (!newEAttributeValue.equals(oldEAttributeValue)) {
                LOGGER.debug("Overwriting attribute '{}'", eAttribute.getName());
                oldEObject.eSet(eAttribute, newEAttributeValue);
            }
        }

    }

    /**
     * Aligns the old ranges with the new ones by position: it trims surplus entries from the end
     * or appends new blank ranges, then copies attributes pairwise. Example: 3 old and 1 new gives
     * sizeDifference -2, which removes the last two entries and updates index 0. 1 old and 3 new
     * appends two blank ranges, then fills all three.
     */
    private static void updateFriendlyNameRanges(NumberPropertyType<?, ?> oldPropertyType, NumberPropertyType<?, ?> newPropertyType) {
        List<NamedNumberRange> newFriendlyNameRanges = newPropertyType.getFriendlyNameRanges();
        List<NamedNumberRange> oldFriendlyNameRanges = oldPropertyType.getFriendlyNameRanges();
        // An empty new list clears the old ranges, with no positional matching.
        if (newFriendlyNameRanges.isEmpty()) {
            if (!oldFriendlyNameRanges.isEmpty()) {
                oldFriendlyNameRanges.clear();
            }
            return;
        }

        /*
         * Ensure that old and new friendly name ranges have the same size
         */
        int sizeDifference = newFriendlyNameRanges.size() - oldFriendlyNameRanges.size();
        if (sizeDifference < 0) {
            for (; sizeDifference < 0; sizeDifference++) {
                oldFriendlyNameRanges.remove(oldFriendlyNameRanges.size() - 1);
            }
        } else if (sizeDifference > 0) {
            for (int i = 0; i < sizeDifference; i++) {
                oldFriendlyNameRanges.add(PropertiesFactory.eINSTANCE.createNamedNumberRange());
            }
        }

        /*
         * Update old friendly name ranges with new ones
         */
        for (int i = 0; i < newFriendlyNameRanges.size(); i++) {
            updateEAttributes(oldFriendlyNameRanges.get(i), newFriendlyNameRanges.get(i));
        }
    }

}
