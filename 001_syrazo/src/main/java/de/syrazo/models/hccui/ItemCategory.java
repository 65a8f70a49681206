package de.syrazo.models.hccui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * This enum represents different categories of {@link Item}s.
 * <p>
 * The different categories are:
 *     <li>PLAIN</li>
 *     <li>AMBIENT</li>
 *     <li>APPLIANCE</li>
 *     <li>ENTERTAINMENT</li>
 *     <li>SENSOR</li>
 *     <li>RULE</li>
 * </p>
 * <!-- end-user-doc -->
 */
public enum ItemCategory implements Enumerator {

    /**
     * <!-- begin-user-doc -->
     * The cat value of a plain {@link Item}
     * <!-- end-user-doc -->
     */
    PLAIN(0, "Plain", "Plain"),
    /**
     * <!-- begin-user-doc -->
     * The cat value of a ambient {@link Item}
     * <!-- end-user-doc -->
     */
    AMBIENT(1, "Ambient", "Ambient"),
    /**
     * <!-- begin-user-doc -->
     * The cat value of a appliance {@link Item}
     * <!-- end-user-doc -->
     */
    APPLIANCE(2, "Appliance", "Appliance"),
    /**
     * <!-- begin-user-doc -->
     * The cat value of a entertainment {@link Item}
     * <!-- end-user-doc -->
     */
    ENTERTAINMENT(3, "Entertainment", "Entertainment"),
    /**
     * <!-- begin-user-doc -->
     * The cat value of a sensor {@link Item}
     * <!-- end-user-doc -->
     */
    SENSOR(4, "Sensor", "Sensor"),
    /**
     * <!-- begin-user-doc -->
     * The cat value of a rule {@link Item}.
     * <!-- end-user-doc -->
     */
    RULE(5, "Rule", "Rule");

    /**
     * <!-- begin-user-doc -->
     * The value of {@link #PLAIN} cat.
     * <!-- end-user-doc -->
     * @see #PLAIN
     * @ordered
     */
    public final static int PLAIN_VALUE = 0;
    /**
     * <!-- begin-user-doc -->
     * The value of {@link #AMBIENT} cat.
     * <!-- end-user-doc -->
     * @see #AMBIENT
     * @ordered
     */
    public final static int AMBIENT_VALUE = 1;
    /**
     * <!-- begin-user-doc -->
     * The value of {@link #APPLIANCE} cat.
     * <!-- end-user-doc -->
     * @see #APPLIANCE
     * @ordered
     */
    public final static int APPLIANCE_VALUE = 2;
    /**
     * <!-- begin-user-doc -->
     * The value of {@link #ENTERTAINMENT} cat.
     * <!-- end-user-doc -->
     * @see #ENTERTAINMENT
     * @ordered
     */
    public final static int ENTERTAINMENT_VALUE = 3;
    /**
     * <!-- begin-user-doc -->
     * The value of {@link #SENSOR} cat.
     * <!-- end-user-doc -->
     * @see #SENSOR
     * @ordered
     */
    public final static int SENSOR_VALUE = 4;
    /**
     * <!-- begin-user-doc -->
     * The value of {@link #RULE} cat.
     * <!-- end-user-doc -->
     * @see #RULE
     * @ordered
     */
    public final static int RULE_VALUE = 5;

    /**
     * <!-- begin-user-doc -->
     * An array of possible {@link ItemCategory} instances.
     * <!-- end-user-doc -->
     */
    private final static ItemCategory[] VALUES_ARRAY = new ItemCategory[] {PLAIN, AMBIENT, APPLIANCE, ENTERTAINMENT,
            SENSOR, RULE,};

    /**
     * <!-- begin-user-doc -->
     * A list of available {@link ItemCategory}.
     * The order of an item in {@link #VALUES} depends on its value.
     * <!-- end-user-doc -->
     */
    public final static List<ItemCategory> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * <!-- begin-user-doc -->
     * Returns an {@link ItemCategory} depending on its value.
     * <!-- end-user-doc -->
     * @param value the value of the {@link ItemCategory}.
     * @return the {@link ItemCategory} for the corresponding value.
     */
    public static ItemCategory get(int value) {
        // Switches on the *_VALUE constants, so each constant must equal the first constructor
        // argument of its category; e.g. 3 gives ENTERTAINMENT.
        switch (value) {
            case PLAIN_VALUE: {
                return PLAIN;
            }
            case AMBIENT_VALUE: {
                return AMBIENT;
            }
            case APPLIANCE_VALUE: {
                return APPLIANCE;
            }
            case ENTERTAINMENT_VALUE: {
                return ENTERTAINMENT;
            }
            case SENSOR_VALUE: {
                return SENSOR;
            }
            case RULE_VALUE: {
                return RULE;
            }
            // Any value outside 0 to 5, including negatives, gives null rather than an exception,
            // so callers must check the result.
            default: {
                return null;
            }
        }
    }

    /**
     * <!-- begin-user-doc -->
     * Returns an {@link ItemCategory} depending on its literal.
     * If the {@link ItemCategory} wasn't found, {@code null} is returned.
     * <!-- end-user-doc -->
     * @param literal the literal of the {@link ItemCategory}.
     * @return the {@link ItemCategory} for the corresponding value.
     */
    public static ItemCategory get(String literal) {
        // Linear scan in declaration order, comparing with toString(), which returns the literal.
        // The match is case-sensitive, so "sensor" gives null. A null literal also gives null,
        // because equals(null) is false.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ItemCategory itemCategory = VALUES_ARRAY[i];
            if (itemCategory.toString().equals(literal)) {
                return itemCategory;
            }
        }
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns an {@link ItemCategory} depending on its name.
     * If the {@link ItemCategory} wasn't found, {@code null} is returned.
     * <!-- end-user-doc -->
     * @param name the name of the {@link ItemCategory}.
     * @return the {@link ItemCategory} for the corresponding name.
     */
    public static ItemCategory getByName(String name) {
        // Compares with getName(). Name and literal are identical for every category here, so
        // get(String) and getByName(String) return the same result. A null name gives null.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ItemCategory result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * The value of the '<em><b>Item Category</b></em>' enumerated type.
     * <!-- end-user-doc -->
     * @see #getValue()
     * @ordered
     */
    private final int value;

    /**
     * <!-- begin-user-doc -->
     * The name of the '<em><b>Item Category</b></em>' enumerated type.
     * <!-- end-user-doc -->
     * @see #getName()
     * @ordered
     */
    private final String name;

    /**
     * <!-- begin-user-doc -->
     * The literal of the '<em><b>Item Category</b></em>' enumerated type.
     * <!-- end-user-doc -->
     * @see #getLiteral()
     * @ordered
     */
    private final String literal;

    /**
     * <!-- begin-user-doc -->
     * Only this class can construct instances.
     * <!-- end-user-doc -->
     * @param value the value of the {@link ItemCategory}.
     * @param name the name of the {@link ItemCategory}.
     * @param literal the literal of the {@link ItemCategory}.
     */
    private ItemCategory(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the literal value of the {@link ItemCategory}.
     * <!-- end-user-doc -->
     * @return the literal value of the {@link ItemCategory}.
     */
    @Override
    public String getLiteral() {
        // Same string as the name for every category here, e.g. "Sensor".
        return literal;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the name of the {@link ItemCategory}.
     * <!-- end-user-doc -->
     * @return the name of the {@link ItemCategory}.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the value of the {@link ItemCategory}.
     * <!-- end-user-doc -->
     * @return the value of the {@link ItemCategory}.
     */
    @Override
    public int getValue() {
        // Equals the matching *_VALUE constant, which get(int) maps back; e.g. SENSOR gives 4.
        return value;
    }

    /**
     * <!-- begin-user-doc -->
     * Returns the literal of the {@link ItemCategory}.
     * <!-- end-user-doc -->
     * @return the literal value of the {@link ItemCategory}.
     */
    @Override
    public String toString() {
        // Returns the literal, not the constant name, so SENSOR prints as "Sensor". get(String)
        // relies on this when it matches a literal.
        return literal;
    }

} // ItemCategory
