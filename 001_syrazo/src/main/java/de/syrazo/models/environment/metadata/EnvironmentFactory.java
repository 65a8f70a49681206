/*
 * Declares the factory contract for the environment model: a shared instance obtained once from
 * the implementation's init method, one create method for each model class that can be built
 * directly, and access to the package metadata that describes those classes.
 */
package de.syrazo.models.environment.metadata;

import de.syrazo.models.environment.Area;
import de.syrazo.models.environment.Bed;
import de.syrazo.models.environment.Cabinet;
import de.syrazo.models.environment.Chair;
import de.syrazo.models.environment.Couch;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Door;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Group;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.Shelf;
import de.syrazo.models.environment.SituationTransition;
import de.syrazo.models.environment.Table;
import de.syrazo.models.environment.Vector;
import de.syrazo.models.environment.Window;
import de.syrazo.models.environment.impl.EnvironmentFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface EnvironmentFactory extends EFactory {

	/**
	 * Interface fields are implicitly static and final, so this is set exactly once, when the
	 * interface is initialized, and every caller gets the same factory.
	 */
	EnvironmentFactory eINSTANCE = EnvironmentFactoryImpl.init();

	
	Environment createEnvironment();


	Room createRoom();


	Outdoors createOutdoors();


	Door createDoor();


	Window createWindow();


	Device createDevice();


	Vector createVector();


	Area createArea();


	Couch createCouch();


	Table createTable();


	Shelf createShelf();


	Chair createChair();


	Cabinet createCabinet();


	Bed createBed();


	Floor createFloor();


	SituationTransition createSituationTransition();


	Group createGroup();

	
	EnvironmentPackage getEnvironmentPackage();

}
