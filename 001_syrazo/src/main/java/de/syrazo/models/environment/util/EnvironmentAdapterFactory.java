/*
 * Builds EMF adapters for environment model objects by routing each target through an
 * EnvironmentSwitch whose case methods call matching createXxxAdapter hooks. Every hook returns
 * null here, so subclasses override only the ones they need. A null from a specific hook lets the
 * switch move on to the target's supertypes and finally to createEObjectAdapter. The model package
 * is held in a static field shared by all instances and read by isFactoryForType.
 */
package de.syrazo.models.environment.util;

import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.environment.Area;
import de.syrazo.models.environment.Bed;
import de.syrazo.models.environment.Cabinet;
import de.syrazo.models.environment.Chair;
import de.syrazo.models.environment.Couch;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Door;
import de.syrazo.models.environment.ElementWithPosition;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Furniture;
import de.syrazo.models.environment.LocalizationTag;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.Shelf;
import de.syrazo.models.environment.SituationTransition;
import de.syrazo.models.environment.Table;
import de.syrazo.models.environment.User;
import de.syrazo.models.environment.Vector;
import de.syrazo.models.environment.Window;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.ElementWithProperties;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class EnvironmentAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Static, so it is shared across every instance and subclass; it stays null until the first
	 * constructor runs.
	 */
	protected static EnvironmentPackage modelPackage;

	
	public EnvironmentAdapterFactory() {
		// Only the first construction assigns it; reading EnvironmentPackage.eINSTANCE here makes
		// sure the package interface is initialized before isFactoryForType compares against it.
		if (modelPackage == null) {
			modelPackage = EnvironmentPackage.eINSTANCE;
		}
	}

	
	/**
	 * Answers whether this factory handles a given type key: the package object itself, or any
	 * EObject whose class is declared in that same package, compared by identity. A Room instance
	 * yields true. An object whose class belongs to another package yields false even if it
	 * inherits from a class here, and null or a non-EObject also yields false.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	
	/**
	 * Each case only forwards to its create hook, so the adapter chosen depends on which hooks a
	 * subclass overrides and on the fallback order in EnvironmentSwitch.
	 */
	protected EnvironmentSwitch<Adapter> modelSwitch = new EnvironmentSwitch<Adapter>() {

		
		@Override
		public Adapter caseEnvironment(Environment object) {
			return createEnvironmentAdapter();
		}


		@Override
		public Adapter caseEnvironmentElement(EnvironmentElement object) {
			return createEnvironmentElementAdapter();
		}


		@Override
		public Adapter caseUser(User object) {
			return createUserAdapter();
		}


		@Override
		public Adapter caseLocalizationTag(LocalizationTag object) {
			return createLocalizationTagAdapter();
		}


		@Override
		public Adapter caseElementWithPosition(ElementWithPosition object) {
			return createElementWithPositionAdapter();
		}


		@Override
		public Adapter casePlace(Place object) {
			return createPlaceAdapter();
		}


		@Override
		public Adapter caseRoom(Room object) {
			return createRoomAdapter();
		}


		@Override
		public Adapter caseOutdoors(Outdoors object) {
			return createOutdoorsAdapter();
		}


		@Override
		public Adapter caseDoor(Door object) {
			return createDoorAdapter();
		}


		@Override
		public Adapter caseWindow(Window object) {
			return createWindowAdapter();
		}


		@Override
		public Adapter caseDevice(Device object) {
			return createDeviceAdapter();
		}


		@Override
		public Adapter caseVector(Vector object) {
			return createVectorAdapter();
		}


		@Override
		public Adapter caseArea(Area object) {
			return createAreaAdapter();
		}


		@Override
		public Adapter caseFurniture(Furniture object) {
			return createFurnitureAdapter();
		}


		@Override
		public Adapter caseCouch(Couch object) {
			return createCouchAdapter();
		}


		@Override
		public Adapter caseTable(Table object) {
			return createTableAdapter();
		}


		@Override
		public Adapter caseShelf(Shelf object) {
			return createShelfAdapter();
		}


		@Override
		public Adapter caseChair(Chair object) {
			return createChairAdapter();
		}


		@Override
		public Adapter caseCabinet(Cabinet object) {
			return createCabinetAdapter();
		}


		@Override
		public Adapter caseBed(Bed object) {
			return createBedAdapter();
		}


		// Handles a type from the properties package, the last specific fallback before
		// defaultCase for elements such as rooms or devices.
		@Override
		public Adapter caseElementWithProperties(ElementWithProperties object) {
			return createElementWithPropertiesAdapter();
		}


		@Override
		public Adapter caseModelComponent(ModelComponent object) {
			return createModelComponentAdapter();
		}


		@Override
		public Adapter caseFloor(Floor object) {
			return createFloorAdapter();
		}


		@Override
		public Adapter caseSituationTransition(SituationTransition object) {
			return createSituationTransitionAdapter();
		}


		// Last resort once every matching case returned null, and also taken for classifiers the
		// switch does not list.
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
		
		
	};

	
	/**
	 * Casts without checking, so a Notifier that is not an EObject throws ClassCastException.
	 * Example: for a Couch with no hooks overridden, the switch tries the couch, furniture,
	 * element-with-position, environment-element and element-with-properties hooks, all null, then
	 * createEObjectAdapter, so null is returned.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	
	/**
	 * Base hooks all return null, meaning no adapter for this type; override one to return a
	 * non-null adapter and it wins over every more general hook for that object.
	 */
	public Adapter createEnvironmentAdapter() {
		return null;
	}


	public Adapter createEnvironmentElementAdapter() {
		return null;
	}


	public Adapter createUserAdapter() {
		return null;
	}


	public Adapter createLocalizationTagAdapter() {
		return null;
	}


	public Adapter createElementWithPositionAdapter() {
		return null;
	}


	public Adapter createPlaceAdapter() {
		return null;
	}


	public Adapter createRoomAdapter() {
		return null;
	}


	public Adapter createOutdoorsAdapter() {
		return null;
	}


	public Adapter createDoorAdapter() {
		return null;
	}


	public Adapter createWindowAdapter() {
		return null;
	}


	public Adapter createDeviceAdapter() {
		return null;
	}


	public Adapter createVectorAdapter() {
		return null;
	}


	public Adapter createAreaAdapter() {
		return null;
	}


	public Adapter createFurnitureAdapter() {
		return null;
	}


	public Adapter createCouchAdapter() {
		return null;
	}


	public Adapter createTableAdapter() {
		return null;
	}


	public Adapter createShelfAdapter() {
		return null;
	}


	public Adapter createChairAdapter() {
		return null;
	}


	public Adapter createCabinetAdapter() {
		return null;
	}


	public Adapter createBedAdapter() {
		return null;
	}


	public Adapter createElementWithPropertiesAdapter() {
		return null;
	}


	public Adapter createModelComponentAdapter() {
		return null;
	}


	public Adapter createFloorAdapter() {
		return null;
	}


	public Adapter createSituationTransitionAdapter() {
		return null;
	}


	public Adapter createEObjectAdapter() {
		return null;
	}

}
