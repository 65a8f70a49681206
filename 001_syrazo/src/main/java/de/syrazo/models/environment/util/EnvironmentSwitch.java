/*
 * Dispatches on the concrete class of an environment model object, calling the most specific
 * caseXxx method first and then each supertype's case in a fixed order until one returns non-null,
 * ending at defaultCase. All case methods return null here, so a subclass picks a result type T
 * and overrides just the cases it cares about. EMF's Switch base uses isSwitchFor to decide when
 * the numbered doSwitch applies. The static modelPackage set by the first constructor is what that
 * check compares against.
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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class EnvironmentSwitch <T> extends Switch<T> {

	/**
	 * Shared by all switch instances of any T; assigned once, by the first constructor to run.
	 */
	protected static EnvironmentPackage modelPackage;


	public EnvironmentSwitch() {
		if (modelPackage == null) {
			modelPackage = EnvironmentPackage.eINSTANCE;
		}
	}


	/**
	 * Identity comparison against the shared package; the base Switch uses this to decide whether
	 * the numbered dispatch below applies to an object's class.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}


	/**
	 * Each case casts the object to the type its ID stands for and tries cases from most specific
	 * to most general, returning the first non-null result. The order matters: a subclass
	 * overriding both caseFurniture and caseElementWithPosition gets the furniture answer for a
	 * chair.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// classifier IDs of the environment package
		switch (classifierID) {
			// Environment falls back to caseModelComponent, a type from the common package, not to
			// the element hierarchy.
			case 0: {
				Environment environment = (Environment) theEObject;
				T result = caseEnvironment(environment);
				if (result == null) result = caseModelComponent(environment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The root of the element hierarchy here: its only fallback is
			// caseElementWithProperties.
			case 1: {
				EnvironmentElement environmentElement = (EnvironmentElement) theEObject;
				T result = caseEnvironmentElement(environmentElement);
				if (result == null) result = caseElementWithProperties(environmentElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Positioned elements try the position case before the general element case, so an
			// override of caseElementWithPosition covers users, localization tags, doors, windows,
			// devices and furniture alike.
			case 2: {
				User user = (User) theEObject;
				T result = caseUser(user);
				if (result == null) result = caseElementWithPosition(user);
				if (result == null) result = caseEnvironmentElement(user);
				if (result == null) result = caseElementWithProperties(user);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				LocalizationTag localizationTag = (LocalizationTag) theEObject;
				T result = caseLocalizationTag(localizationTag);
				if (result == null) result = caseElementWithPosition(localizationTag);
				if (result == null) result = caseEnvironmentElement(localizationTag);
				if (result == null) result = caseElementWithProperties(localizationTag);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				ElementWithPosition elementWithPosition = (ElementWithPosition) theEObject;
				T result = caseElementWithPosition(elementWithPosition);
				if (result == null) result = caseEnvironmentElement(elementWithPosition);
				if (result == null) result = caseElementWithProperties(elementWithPosition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Places have no position step: the chain goes straight from casePlace to the general
			// element case.
			case 5: {
				Place place = (Place) theEObject;
				T result = casePlace(place);
				if (result == null) result = caseEnvironmentElement(place);
				if (result == null) result = caseElementWithProperties(place);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Example: with only casePlace overridden, a Room yields casePlace's result, because
			// caseRoom returns null first.
			case 6: {
				Room room = (Room) theEObject;
				T result = caseRoom(room);
				if (result == null) result = casePlace(room);
				if (result == null) result = caseEnvironmentElement(room);
				if (result == null) result = caseElementWithProperties(room);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				Outdoors outdoors = (Outdoors) theEObject;
				T result = caseOutdoors(outdoors);
				if (result == null) result = casePlace(outdoors);
				if (result == null) result = caseEnvironmentElement(outdoors);
				if (result == null) result = caseElementWithProperties(outdoors);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				Door door = (Door) theEObject;
				T result = caseDoor(door);
				if (result == null) result = caseElementWithPosition(door);
				if (result == null) result = caseEnvironmentElement(door);
				if (result == null) result = caseElementWithProperties(door);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				Window window = (Window) theEObject;
				T result = caseWindow(window);
				if (result == null) result = caseElementWithPosition(window);
				if (result == null) result = caseEnvironmentElement(window);
				if (result == null) result = caseElementWithProperties(window);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				Device device = (Device) theEObject;
				T result = caseDevice(device);
				if (result == null) result = caseElementWithPosition(device);
				if (result == null) result = caseEnvironmentElement(device);
				if (result == null) result = caseElementWithProperties(device);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Vector, Area, Floor and SituationTransition have no supertype cases, so a null from
			// their own case goes directly to defaultCase.
			case 11: {
				Vector vector = (Vector) theEObject;
				T result = caseVector(vector);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				Area area = (Area) theEObject;
				T result = caseArea(area);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Furniture itself is positioned, so after its own case it shares the chain used by
			// doors and devices.
			case 13: {
				Furniture furniture = (Furniture) theEObject;
				T result = caseFurniture(furniture);
				if (result == null) result = caseElementWithPosition(furniture);
				if (result == null) result = caseEnvironmentElement(furniture);
				if (result == null) result = caseElementWithProperties(furniture);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Couch and the other furniture kinds below insert caseFurniture between their own
			// case and the positioned-element case, giving five typed steps before defaultCase.
			case 14: {
				Couch couch = (Couch) theEObject;
				T result = caseCouch(couch);
				if (result == null) result = caseFurniture(couch);
				if (result == null) result = caseElementWithPosition(couch);
				if (result == null) result = caseEnvironmentElement(couch);
				if (result == null) result = caseElementWithProperties(couch);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				Table table = (Table) theEObject;
				T result = caseTable(table);
				if (result == null) result = caseFurniture(table);
				if (result == null) result = caseElementWithPosition(table);
				if (result == null) result = caseEnvironmentElement(table);
				if (result == null) result = caseElementWithProperties(table);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				Shelf shelf = (Shelf) theEObject;
				T result = caseShelf(shelf);
				if (result == null) result = caseFurniture(shelf);
				if (result == null) result = caseElementWithPosition(shelf);
				if (result == null) result = caseEnvironmentElement(shelf);
				if (result == null) result = caseElementWithProperties(shelf);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				Chair chair = (Chair) theEObject;
				T result = caseChair(chair);
				if (result == null) result = caseFurniture(chair);
				if (result == null) result = caseElementWithPosition(chair);
				if (result == null) result = caseEnvironmentElement(chair);
				if (result == null) result = caseElementWithProperties(chair);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				Cabinet cabinet = (Cabinet) theEObject;
				T result = caseCabinet(cabinet);
				if (result == null) result = caseFurniture(cabinet);
				if (result == null) result = caseElementWithPosition(cabinet);
				if (result == null) result = caseEnvironmentElement(cabinet);
				if (result == null) result = caseElementWithProperties(cabinet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				Bed bed = (Bed) theEObject;
				T result = caseBed(bed);
				if (result == null) result = caseFurniture(bed);
				if (result == null) result = caseElementWithPosition(bed);
				if (result == null) result = caseEnvironmentElement(bed);
				if (result == null) result = caseElementWithProperties(bed);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				Floor floor = (Floor) theEObject;
				T result = caseFloor(floor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				SituationTransition situationTransition = (SituationTransition) theEObject;
				T result = caseSituationTransition(situationTransition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any ID not listed, including classes this switch has no case for, ends in
			// defaultCase without trying any typed case.
			default: return defaultCase(theEObject);
		}
	}


	/**
	 * Every case method returns null, meaning not handled, which lets the chain in doSwitch
	 * continue; overriding one with a non-null value stops the chain there.
	 */
	public T caseEnvironment(Environment object) {
		return null;
	}


	public T caseEnvironmentElement(EnvironmentElement object) {
		return null;
	}


	public T caseUser(User object) {
		return null;
	}


	public T caseLocalizationTag(LocalizationTag object) {
		return null;
	}


	public T caseElementWithPosition(ElementWithPosition object) {
		return null;
	}


	public T casePlace(Place object) {
		return null;
	}


	public T caseRoom(Room object) {
		return null;
	}


	public T caseOutdoors(Outdoors object) {
		return null;
	}


	public T caseDoor(Door object) {
		return null;
	}


	public T caseWindow(Window object) {
		return null;
	}


	public T caseDevice(Device object) {
		return null;
	}


	public T caseVector(Vector object) {
		return null;
	}


	public T caseArea(Area object) {
		return null;
	}


	public T caseFurniture(Furniture object) {
		return null;
	}


	public T caseCouch(Couch object) {
		return null;
	}


	public T caseTable(Table object) {
		return null;
	}


	public T caseShelf(Shelf object) {
		return null;
	}


	public T caseChair(Chair object) {
		return null;
	}


	public T caseCabinet(Cabinet object) {
		return null;
	}


	public T caseBed(Bed object) {
		return null;
	}


	/**
	 * Shared fallback for all element types, reached only after every more specific case for that
	 * object returned null.
	 */
	public T caseElementWithProperties(ElementWithProperties object) {
		return null;
	}


	/**
	 * Reached only from an Environment, after caseEnvironment returned null.
	 */
	public T caseModelComponent(ModelComponent object) {
		return null;
	}


	public T caseFloor(Floor object) {
		return null;
	}


	public T caseSituationTransition(SituationTransition object) {
		return null;
	}


	/**
	 * Final step of every chain; returning null here makes the whole switch yield null, and
	 * EnvironmentAdapterFactory overrides it to call createEObjectAdapter.
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

}
