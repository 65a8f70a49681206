package de.syrazo.app.api.environment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Enumeration of different types of locations available inside an environment.
 */
public enum LocationType implements Enumerator {
	/**
	 * 'Undefined' type.
	 * 
	 */
	UNDEFINED(0, "Undefined", "Undefined"),
	
	/**
	 * 'Bath' type.
	 * 
	 */
	BATH(1, "Bath", "Bath"),
	
	/**
	 * 'Bedroom' type.
	 * 
	 */
	BEDROOM(2, "Bedroom", "Bedroom"),
	
	/**
	 * 'LivingRoom' type.
	 * 
	 */
	LIVING_ROOM(3, "LivingRoom", "Living Room"),
	
	/**
	 * 'FitnessRoom' type.
	 * 
	 */
	FITNESS_ROOM(4, "FitnessRoom", "Fitness Room"),
	
	/**
	 * 'Office' type.
	 * 
	 */
	OFFICE(5, "Office", "Office"),
	
	/**
	 * 'Kitchen' type.
	 * 
	 */
	KITCHEN(6, "Kitchen", "Kitchen"),
	
	/**
	 * 'Corridor' type.
	 * 
	 */
	CORRIDOR(7, "Corridor", "Corridor"),
	
	/**
	 * 'Toilet' type.
	 * 
	 */
	TOILET(8, "Toilet", "Toilet"),
	
	/**
	 * 'Terrace' type.
	 * 
	 */
	TERRACE(9, "Terrace", "Terrace"),
	
	/**
	 * 'Stairway' type.
	 * 
	 */
	STAIRWAY(10, "Stairway", "Stairway"),
	
	/**
	 * 'UtilityRoom' type.
	 * 
	 */
	UTILITY_ROOM(11, "UtilityRoom", "UtilityRoom"),
	
	/**
	 * 'Roof' type.
	 * 
	 */
	ROOF(12, "Roof", "Roof"),
	
	/**
	 * 'Storage' type.
	 * 
	 */
	STORAGE(13, "Storage", "Storage"),
	
	/**
	 * 'Playroom' type.
	 * 
	 */
	PLAYROOM(14, "Playroom", "Playroom"),
	
	/**
	 * 'Guestroom' type.
	 * 
	 */
	GUESTROOM(15, "Guestroom", "Guestroom"),
	
	/**
	 * 'Garden' type.
	 * 
	 */
	GARDEN(16, "Garden", "Garden"),
	
	/**
	 * 'Garage' type.
	 * 
	 */
	GARAGE(17, "Garage", "Garage"),
	
	/**
	 * 'Balcony' type.
	 * 
	 */
	BALCONY(18, "Balcony", "Balcony"),
	
	/**
	 * 'PartyRoom' type.
	 * 
	 */
	PARTY_ROOM(19, "PartyRoom", "PartyRoom"),
	
	/**
	 * 'Sunroom' type.
	 * 
	 */
	SUNROOM(20, "Sunroom", "Sunroom");

	/**
	 * Value representing the 'Undefined' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int UNDEFINED_VALUE = 0;
	
	/** 
	 * Value representing the 'Bath' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int BATH_VALUE = 1;
	
	/** 
	 * Value representing the 'Bedroom' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int BEDROOM_VALUE = 2;
	
	/** 
	 * Value representing the 'LivingRoom' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int LIVING_ROOM_VALUE = 3;
	
	/**
	 * Value representing the 'FitnessRoom' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int FITNESS_ROOM_VALUE = 4;
	
	/**
	 * Value representing the 'Office' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int OFFICE_VALUE = 5;
	
	/**
	 * Value representing the 'Kitchen' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int KITCHEN_VALUE = 6;
	
	/**
	 * Value representing the 'Corridor' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int CORRIDOR_VALUE = 7;
	
	/**
	 * Value representing the 'Toilet' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int TOILET_VALUE = 8;
	
	/**
	 * Value representing the 'Terrace' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int TERRACE_VALUE = 9;
	
	/**
	 * Value representing the 'Stairway' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int STAIRWAY_VALUE = 10;
	
	/** 
	 * Value representing the 'UtilityRoom' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int UTILITY_ROOM_VALUE = 11;
	
	/** 
	 * Value representing the 'Roof' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int ROOF_VALUE = 12;
	
	/** 
	 * Value representing the 'Storage' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int STORAGE_VALUE = 13;
	
	/**
	 * Value representing the 'Playroom' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int PLAYROOM_VALUE = 14;
	
	/**
	 * Value representing the 'Guestroom' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int GUESTROOM_VALUE = 15;
	
	/**
	 * Value representing the 'Garden' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int GARDEN_VALUE = 16;
	
	/**
	 * Value representing the 'Garage' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int GARAGE_VALUE = 17;
	
	/**
	 * Value representing the 'Balcony' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int BALCONY_VALUE = 18;
	
	/**
	 * Value representing the 'PartyRoom' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int PARTY_ROOM_VALUE = 19;
	
	/**
	 * Value representing the 'Sunroom' type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final int SUNROOM_VALUE = 20;

	/**
	 * Collection of all possible values.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	private static final LocationType[] VALUES_ARRAY =
		new LocationType[] {
			UNDEFINED,
			BATH,
			BEDROOM,
			LIVING_ROOM,
			FITNESS_ROOM,
			OFFICE,
			KITCHEN,
			CORRIDOR,
			TOILET,
			TERRACE,
			STAIRWAY,
			UTILITY_ROOM,
			ROOF,
			STORAGE,
			PLAYROOM,
			GUESTROOM,
			GARDEN,
			GARAGE,
			BALCONY,
			PARTY_ROOM,
			SUNROOM,
		};
	
	/**
	 * List representing all possible values.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public static final List<LocationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Gets the enumeration value for the specified value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param integerValue The value.
	 * @return The enumeration value, or null, if not found.
	 */
	public static LocationType get(int integerValue) {
		// Cases use the _VALUE constants, which must match the integers passed to the
		// constructors. A new constant needs a matching _VALUE, a case here and a slot in
		// VALUES_ARRAY. For example, get(3) gives LIVING_ROOM.
		switch(integerValue) {
			case UNDEFINED_VALUE: 
				return UNDEFINED;
			case BATH_VALUE: 
				return BATH;
			case BEDROOM_VALUE: 
				return BEDROOM;
			case LIVING_ROOM_VALUE: 
				return LIVING_ROOM;
			case FITNESS_ROOM_VALUE: 
				return FITNESS_ROOM;
			case OFFICE_VALUE: 
				return OFFICE;
			case KITCHEN_VALUE: 
				return KITCHEN;
			case CORRIDOR_VALUE: 
				return CORRIDOR;
			case TOILET_VALUE: 
				return TOILET;
			case TERRACE_VALUE: 
				return TERRACE;
			case STAIRWAY_VALUE: 
				return STAIRWAY;
			case UTILITY_ROOM_VALUE: 
				return UTILITY_ROOM;
			case ROOF_VALUE: 
				return ROOF;
			case STORAGE_VALUE: 
				return STORAGE;
			case PLAYROOM_VALUE: 
				return PLAYROOM;
			case GUESTROOM_VALUE: 
				return GUESTROOM;
			case GARDEN_VALUE: 
				return GARDEN;
			case GARAGE_VALUE: 
				return GARAGE;
			case BALCONY_VALUE: 
				return BALCONY;
			case PARTY_ROOM_VALUE: 
				return PARTY_ROOM;
			case SUNROOM_VALUE: 
				return SUNROOM;
		}
		// Unknown integers such as -1 or 21 give null rather than an exception, so callers must
		// check the result.
		return null;
	}
	
	/**
	 * Gets the enumeration value for the specified literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param literal The literal.
	 * @return The enumeration value, or null, if not found.
	 */
	public static LocationType get(String literal) {
		// Matches against toString(), which is the literal, and is case-sensitive. "Living Room"
		// finds LIVING_ROOM, while "LivingRoom" or "living room" give null. A null argument never
		// matches and gives null.
		for(int i = 0; i < VALUES_ARRAY.length; ++i) {
			LocationType result = VALUES_ARRAY[i];
			if(result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Gets the enumeration value for the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param name The name.
	 * @return The enumeration value, or null, if not found.
	 */
	public static LocationType getByName(String name) {
		// Matches the model name, not the Java constant name: "LivingRoom" finds LIVING_ROOM, but
		// "LIVING_ROOM" gives null. Where name and literal coincide, as for UTILITY_ROOM, both
		// lookups accept the same string. The scan runs in array order, so the first equal name
		// wins.
		for(int i = 0; i < VALUES_ARRAY.length; ++i) {
			LocationType result = VALUES_ARRAY[i];
			if(result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The integer value of the given enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	private final int value;

	/**
	 * The name of the given enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	private final String name;

	/**
	 * The literal value of the given enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	private final String literal;

	/**
	 * Creates a new enumeration value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	LocationType(int integerValue, String name, String literal) {
		// The three values are fixed per constant. The integer must equal the matching _VALUE
		// constant, or get(int) and getValue() will disagree.
		this.value = integerValue;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Gets the integer value of this enumeration value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	@Override
	public int getValue() {
		// The integer form used by get(int); for example, BATH gives 1.
		return value;
	}

	/**
	 * Gets the name of this enumeration value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	@Override
	public String getName() {
		// The name form searched by getByName, e.g. "FitnessRoom" for FITNESS_ROOM.
		return name;
	}

	/**
	 * Gets the literal value of this enumeration value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	@Override
	public String getLiteral() {
		// The display literal, which may contain spaces, e.g. "Fitness Room".
		return literal;
	}

	/** 
	 * Gets a string representation of this enumeration value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	@Override
	public String toString() {
		// Returns the literal, not the Java constant name, so string concatenation shows "Living
		// Room". get(String) relies on this, so changing it changes which strings that lookup
		// accepts.
		return literal;
	}
} // LocationType
