package de.syrazo.api.eobject.impl;

import de.syrazo.api.eobject.IOLITEAPIEObject;
import de.syrazo.api.eobject.metadata.IOLITEAPIEObjectPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b> of {@link IOLITEAPIEObject}. The package holds one
 * abstract interface class, so its factory is the plain one of the base class.
 */
public class IOLITEAPIEObjectPackageImpl extends EPackageImpl implements IOLITEAPIEObjectPackage {

	private EClass ioliteapiEObjectEClass = null;

	private static boolean isInited = false;

	private boolean isCreated = false;

	private boolean isInitialized = false;

	private IOLITEAPIEObjectPackageImpl() {
		super(eNS_URI);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, or returns the registered
	 * one.
	 */
	public static IOLITEAPIEObjectPackage init() {
		// After the first call, init returns whatever the global package registry holds for
		// eNS_URI and skips the build.
		if (isInited) {
			return (IOLITEAPIEObjectPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}

		IOLITEAPIEObjectPackageImpl thePackage = (IOLITEAPIEObjectPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof IOLITEAPIEObjectPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI)
						: new IOLITEAPIEObjectPackageImpl());

		// This flag is set before the contents are built, so a nested init call during the build
		// cannot start a second build.
		isInited = true;

		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		// freeze marks the package as complete. It is registered only after that, so a lookup by
		// eNS_URI never finds a half-built package.
		thePackage.freeze();

		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	@Override
	public EClass getIOLITEAPIEObject() {
		return ioliteapiEObjectEClass;
	}

	public void createPackageContents() {
		// This guard makes the creation step run at most once per instance.
		if (isCreated) {
			return;
		}
		isCreated = true;

		ioliteapiEObjectEClass = createEClass(IOLITEAPI_EOBJECT);
	}

	public void initializePackageContents() {
		// This guard makes the initialization step run at most once, even if createPackageContents
		// has already run.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// The class is abstract and an interface and declares no features or operations, which is
		// why the counts in the package interface are all 0.
		initEClass(ioliteapiEObjectEClass, IOLITEAPIEObject.class, "IOLITEAPIEObject", IS_ABSTRACT, IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);

		createResource(eNS_URI);
	}

} //IOLITEAPIEObjectPackageImpl
