/*
 * An EMF generator adapter that writes the access API from JET templates. For a GenClass it writes
 * an access interface and an access class. For a GenPackage it writes a transformation registry
 * factory. generateModel dispatches on the object's type. Templates are picked by their position
 * in the descriptor array. Output goes to sibling projects whose paths come from the GenModel's
 * model directory. The plugin's template folder is put ahead of the base template path, and each
 * emitter gets a classpath variable.
 */
package de.syrazo.api.internal.generator;

import java.util.List;

import org.eclipse.emf.codegen.ecore.generator.AbstractGeneratorAdapter;
import org.eclipse.emf.codegen.ecore.generator.GeneratorAdapterFactory;
import org.eclipse.emf.codegen.ecore.genmodel.GenClass;
import org.eclipse.emf.codegen.ecore.genmodel.GenModel;
import org.eclipse.emf.codegen.ecore.genmodel.GenPackage;
import org.eclipse.emf.codegen.ecore.genmodel.generator.GenBaseGeneratorAdapter;
import org.eclipse.emf.codegen.jet.JETEmitter;
import org.eclipse.emf.codegen.jet.JETException;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.Monitor;

/**
 * Creates the API for genmodels.
 */
public final class IOLITEAPIGeneratorAdapter extends GenBaseGeneratorAdapter {

    private static final String SLASH = "/";

    /**
     * The absolute location that contains all the templates.
     */
    public static final String TEMPLATE_LOCATION = IOLITEAPIGeneratorPlugin.INSTANCE.getBaseURL().toString()
            + "templates";

    /**
     * Name of the classpath variable that addClasspathEntries registers on every JET emitter.
     */
    public static final String CLASSPATH_VARIABLE_NAME = "ECORE_RT_GENERATOR";

    /**
     * Creates an instance.
     * 
     * @param generatorAdapterFactory
     *            The parent adapter factory.
     */
    public IOLITEAPIGeneratorAdapter(GeneratorAdapterFactory generatorAdapterFactory) {
        super(generatorAdapterFactory);
    }

    public IOLITEAPIGeneratorAdapter() {
        super();
    }

    /**
     * Position matters: index 0 is used for the access interface, 1 for the access class and 2 for
     * the registry factory.
     */
    protected static final AbstractGeneratorAdapter.JETEmitterDescriptor[] JET_EMITTER_DESCRIPTORS = {
            new AbstractGeneratorAdapter.JETEmitterDescriptor(
                    "model/AccessInterface.javajet",
                    "de.syrazo.api.internal.generator.AccessInterface"),
            new AbstractGeneratorAdapter.JETEmitterDescriptor(
                    "model/AccessClass.javajet",
                    "de.syrazo.api.internal.generator.AccessClass"),
            new AbstractGeneratorAdapter.JETEmitterDescriptor(
                    "model/AccessTransformationRegistryFactory.javajet",
                    "de.syrazo.api.internal.generator.AccessTransformationRegistryFactory") };

    protected AbstractGeneratorAdapter.JETEmitterDescriptor[] getJETEmitterDescriptors() {
        return JET_EMITTER_DESCRIPTORS;
    }

    /**
     * Only GenClass and GenPackage objects are accepted, so no model code is produced for a
     * GenModel.
     */
    @Override
    public boolean canGenerateModel(Object object) {
        return object instanceof GenClass || object instanceof GenPackage;
    }

    @Override
    protected Diagnostic generateModel(Object object, Monitor monitor) {
        // The result of the superclass call is discarded; only the diagnostic of the chosen branch
        // is returned.
        super.generateModel(object, monitor);
        if (object instanceof GenClass) {
            return generateGenClass(monitor, (GenClass) object);
        } else if (object instanceof GenPackage) {
            return generateGenPackage(monitor, (GenPackage) object);
        } else {
            // Reached only for objects other than GenClass or GenPackage.
            throw new IllegalStateException(String.format("Unable to generate model for '%s'", object));
        }
    }

    /**
     * Strips one leading slash, splits once at the next slash into project and rest, and suffixes
     * the project: "/org.x.model/src" becomes "/org.x.model.access/src", "org.x.model" becomes
     * "/org.x.model.access".
     */
    private static String getAccessInterfacePath(GenModel genModel) {
        String modelDirectory = genModel.getModelDirectory();
        String projectName;
        if (modelDirectory.startsWith(SLASH)) {
            projectName = modelDirectory.substring(SLASH.length());
        } else {
            projectName = modelDirectory;
        }

        String[] split = projectName.split(SLASH, 2);
        projectName = split[0];
        if (split.length > 1) {
            return String.format("/%s.access/%s", projectName, split[1]);
        } else {
            return String.format("/%s.access", projectName);
        }
    }

    /**
     * Same split as getAccessInterfacePath with the suffix ".access.impl": "/org.x.model/src"
     * becomes "/org.x.model.access.impl/src".
     */
    private static String getAccessClassPath(GenModel genModel) {
        String modelDirectory = genModel.getModelDirectory();
        String projectName;
        if (modelDirectory.startsWith(SLASH)) {
            projectName = modelDirectory.substring(SLASH.length());
        } else {
            projectName = modelDirectory;
        }

        String[] split = projectName.split(SLASH, 2);
        projectName = split[0];
        if (split.length > 1) {
            return String.format("/%s.access.impl/%s", projectName, split[1]);
        } else {
            return String.format("/%s.access.impl", projectName);
        }
    }

    /**
     * Writes the registry factory into the access class project under the impl package; the two
     * monitor units cover project setup and generation.
     */
    private Diagnostic generateGenPackage(Monitor monitor, GenPackage object) {
        GenPackage genPackage = object;

        monitor.beginTask("Generate Access Transformation Registry", 2);
        monitor.subTask("Generate Access Transformation Registry");

        GenModel genModel = genPackage.getGenModel();

        // Whether the project classpath is updated follows the GenModel's setting here.
        ensureProjectExists(getAccessClassPath(genModel), genModel,
                "org.eclipse.emf.codegen.ecore.genmodel.generator.ModelProject",
                genModel.isUpdateClasspath(), createMonitor(monitor, 1));

        // Descriptor index 2 is the registry factory template.
        JETEmitter accessInterfaceEmitter = getJETEmitter(getJETEmitterDescriptors(), 2);

        AccessGenPackage accessGenPackage = new AccessGenPackage(genPackage);

        // The file is named after transformationRegistryFactoryName and placed in the access class
        // package.
        generateJava(getAccessClassPath(genModel), accessGenPackage.accessClassPackageName(),
                    accessGenPackage.transformationRegistryFactoryName(), accessInterfaceEmitter, new Object[] { new Object[] { accessGenPackage } },
                    createMonitor(monitor, 1));

        return Diagnostic.OK_INSTANCE;
    }

    /**
     * The three monitor units cover project setup, the interface and the class.
     */
    private Diagnostic generateGenClass(Monitor monitor, GenClass genClass) {
        monitor.beginTask("Generate Access Code", 3);
        monitor.subTask("Generating Access Code");

        GenModel genModel = genClass.getGenModel();

        String accessInterfacePath = getAccessInterfacePath(genModel);
        String accessClassPath = getAccessClassPath(genModel);

        // Here the classpath update is forced on, whatever the GenModel's setting.
        ensureProjectExists(accessInterfacePath, genClass,
                "org.eclipse.emf.codegen.ecore.genmodel.generator.ModelProject", true, createMonitor(monitor, 1));

        JETEmitter accessInterfaceEmitter = getJETEmitter(getJETEmitterDescriptors(), 0);

        JETEmitter accessClassEmitter = getJETEmitter(getJETEmitterDescriptors(), 1);

        // The flag is saved and forced on while both templates run, so type names resolved through
        // the GenModel during generation see EMF types suppressed; it is set back at the end.
        boolean suppressEMFTypes = genModel.isSuppressEMFTypes();
        genModel.setSuppressEMFTypes(true);

        // One AccessGenClass serves both templates, so the interface and the class see the same
        // strategies and names.
        AccessGenClass accessGenClass = new AccessGenClass(new AccessGenPackage(genClass.getGenPackage()), genClass);

        generateJava(accessInterfacePath, accessGenClass.accessInterface().packageName(), accessGenClass.accessInterface().name(),
                accessInterfaceEmitter, new Object[] { new Object[] { accessGenClass } }, createMonitor(monitor, 1));

        generateJava(accessClassPath, accessGenClass.accessClass().packageName(), accessGenClass.accessClass().name(), accessClassEmitter,
                new Object[] { new Object[] { accessGenClass } }, createMonitor(monitor, 1));

        genModel.setSuppressEMFTypes(suppressEMFTypes);

        return Diagnostic.OK_INSTANCE;
    }

    @Override
    protected void addBaseTemplatePathEntries(List<String> templatePath) {
        // Added before the base entries, so templates in the plugin folder are found ahead of the
        // base ones.
        templatePath.add(TEMPLATE_LOCATION);
        super.addBaseTemplatePathEntries(templatePath);
    }

    @Override
    protected void addClasspathEntries(JETEmitter jetEmitter) throws JETException {
        super.addClasspathEntries(jetEmitter);
        // Registers CLASSPATH_VARIABLE_NAME with the generator plugin id on the emitter, after the
        // base entries.
        jetEmitter.addVariable(CLASSPATH_VARIABLE_NAME,
                "de.syrazo.api.internal.generator.IOLITEAPIGenerator");
    }

}
