package de.syrazo.models.properties.util;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.ElementWithNamespace;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.ProfileElement;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyTypeDictionary;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class to get dictionaries or elements with a specific namespace.
 * <p>
 * Moreover, contains the implementation logic to create a set of {@link de.syrazo.models.properties.Property}s.
 */
@SuppressWarnings({"TypeMayBeWeakened", "UtilityClass"})
public final class PropertyProfileUtility {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(PropertyProfileUtility.class);

	private PropertyProfileUtility() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Creates a property for each of the given property types and returns them as a set.
	 * <p>
	 * Never returns {@code null} but possibly an empty set.
	 *
	 * @param propertyTypes The property types from which the properties shall be created.
	 * @return The property for the given type or an empty set if {@code propertyTypes} is either {@code null} or empty.
	 */
	@Nonnull
	public static Set<Property<?, ?>> createProperties(@Nullable Collection<PropertyType<?, ?>> propertyTypes) {
		// A null collection is treated like an empty one, so callers may pass a missing type list
		// without checking it first.
		if (propertyTypes == null) {
			return Collections.emptySet();
		}

		// Iteration holds the collection's own monitor, so a synchronized collection cannot change
		// between the size check and the loop; callers mutating it must lock the same object.
		synchronized (propertyTypes) {
			if (propertyTypes.isEmpty()) {
				return Collections.emptySet();
			}

			// Properties go into a hash set, so two types whose created properties are equal yield
			// one entry; with three types the set may hold fewer than three.
			Set<Property<?, ?>> properties = new HashSet<>(propertyTypes.size());
			for (PropertyType<?, ?> propertyType : propertyTypes) {
				properties.add(propertyType.createProperty());
			}

			return properties;
		}
	}

	/**
	 * Creates a property for each type of the given property profile and returns them as a set.
	 * <p>
	 * Never returns {@code null} but possibly an empty set.
	 *
	 * @param propertyProfile The property profile from which the properties shall be created.
	 * @return The properties for the given profile or an empty set if {@code propertyProfile} is {@code null}.
	 */
	@Nonnull
	public static Set<Property<?, ?>> createProperties(@Nullable PropertyProfile propertyProfile) {
		if (propertyProfile == null) {
			return Collections.emptySet();
		}

		// Delegates to the collection overload, so a profile returning null or no types also gives
		// an empty set.
		return createProperties(propertyProfile.getAllPropertyTypes());
	}

	/**
	 * Returns the primary properties that are defined directly or indirectly by the profile of {@code element}.
	 *
	 * @param element The element of which the primary properties shall be returned.
	 * @return The primary properties of the given {@code element}. The list is never {@code null}.
	 */
	@Nonnull
	public static List<Property<?, ?>> getAllPrimaryProperties(@Nonnull final ElementWithProperties element) {
		Validate.notNull(element, "'element' must not be null");

		final PropertyProfile profile = element.getProfile();
		if (profile == null) {
			return Collections.emptyList();
		}

		// Types come nearest profile first, so the returned list keeps that order; a type the
		// element has no property for is skipped rather than giving a null entry.
		final List<PropertyType<?, ?>> primaryPropertyTypes = getPrimaryPropertyTypes(profile);
		final List<Property<?, ?>> primaryProperties = new LinkedList<>();
		for (PropertyType<?, ?> primaryPropertyType : primaryPropertyTypes) {
			final Property<?, ?> primaryProperty = element.getProperty(primaryPropertyType);
			if (primaryProperty != null) {
				primaryProperties.add(primaryProperty);
			}
		}

		return primaryProperties;
	}

	/**
	 * Returns the first {@link ElementDictionary} for the given {@code languageCode} of the given model {@code element}. This means
	 * there should be at most one {@link ElementDictionary} per language. If there
	 * are more (which would be invalid dictionaries), the first one is returned and the others are ignored.
	 *
	 * @param element {@link ProfileElement} which provides the {@link ElementDictionary}s.
	 * @param languageCode Language code of the requested {@link ElementDictionary}.
	 * @param <D> Actual implementation of the {@link ElementDictionary} interface.
	 * @return The first {@link ElementDictionary} for the given language code or {@code null}.
	 */
	@Nullable
	public static <D extends ElementDictionary> D getDictionary(@Nonnull ProfileElement<D> element, @Nonnull String languageCode) {
		Validate.notNull(element, "'element' must not be null");
		Validate.notNull(languageCode, "'languageCode' must not be null");

		return getDictionary(element.getDictionaries(), languageCode);
	}

	/**
	 * Returns the first {@link PropertyTypeDictionary} for the given {@code languageCode} of the given model {@code element}. This means
	 * there should be at most one {@link PropertyTypeDictionary} per language. If there
	 * are more (which would be invalid dictionaries), the first one is returned and the others are ignored.
	 *
	 * @param element {@link PropertyType} which provides the {@link PropertyTypeDictionary}s.
	 * @param languageCode Language code of the requested {@link PropertyTypeDictionary}.
	 * @return The first {@link PropertyTypeDictionary} for the given language code or {@code null}.
	 */
	@Nullable
	public static PropertyTypeDictionary getDictionary(@Nonnull PropertyType<?, ?> element, @Nonnull String languageCode) {
		Validate.notNull(element, "'element' must not be null");
		Validate.notNull(languageCode, "'languageCode' must not be null");

		return getDictionary(element.getDictionaries(), languageCode);
	}

	@Nullable
	private static <E extends ElementDictionary> E getDictionary(@Nonnull Collection<? extends E> dictionaries, @Nonnull String languageCode) {
		// Locked on the dictionary collection for the same reason as in createProperties; the
		// first language match wins, so duplicates later in the order are never seen.
		synchronized (dictionaries) {
			for (E dictionary : dictionaries) {
				// Comparing from the non-null language code means a dictionary with a null
				// language code never matches and never throws.
				if (languageCode.equals(dictionary.getLanguageCode())) {
					return dictionary;
				}
			}
		}

		return null;
	}

	/**
	 * Returns the element with the given {@code identifier} from an iterable of {@code ElementWithNamespace}s. Returns {@code null} if no
	 * such {@code ElementWithNamespace} is found in the given iterable or if {@code elements} is {@code null}.
	 *
	 * @param identifier Identifier of the {@code ElementWithNamespace} that is looked for.
	 * @param elements An iterable with the elements that are searched for the given {@code identifier}.
	 * @param <E> Type of the elements
	 *
	 * @return The element that has the given identifier and is contained in the given {@code elements}.
	 */
	@Nullable
	public static <E extends ElementWithNamespace> E getElement(@Nonnull String identifier, Iterable<E> elements) {
		Validate.notNull(identifier, "'identifier' must not be null");
		if (elements == null) {
			return null;
		}

		// The whole scan runs under the iterable's monitor; the first element with an equal
		// identifier is returned even if later ones share it.
		synchronized (elements) {
			for (E element : elements) {
				if (identifier.equals(element.getIdentifier())) {
					return element;
				}
			}
		}

		return null;
	}

	/**
	 * Returns the primary property that is defined directly or indirectly by the profile of {@code element}.
	 *
	 * @param element The element of which the primary property shall be returned.
	 * @return The primary property of the given {@code element} or {@code null} if the given element does not have a {@code profile}
	 *     or no primary property exists.
	 */
	@Nullable
	public static Property<?, ?> getPrimaryProperty(@Nonnull final ElementWithProperties element) {
		Validate.notNull(element, "'element' must not be null");

		final PropertyProfile profile = element.getProfile();
		if (profile == null) {
			return null;
		}

		// Walks primary types from the element's own profile outward, so a primary property
		// defined closer to the element beats one inherited from a further parent.
		final List<PropertyType<?, ?>> primaryPropertyTypes = getPrimaryPropertyTypes(profile);
		for (PropertyType<?, ?> primaryPropertyType : primaryPropertyTypes) {
			final Property<?, ?> primaryProperty = element.getProperty(primaryPropertyType);
			if (primaryProperty != null) {
				return primaryProperty;
			}
		}

		return null;
	}

	/**
	 * Returns a list containing the primary property type of a property profile and recursively its parents.
	 * <p>
	 * Never returns {@code null}, but possibly an empty list if no primary property type could be found.
	 *
	 * @param profile The profile of which the primary property type and the primary property type of all its recursively parents shall be returned.
	 * @return The list of primary property types, both of this and of all the parent's profiles.
	 */
	@Nonnull
	public static List<PropertyType<?, ?>> getPrimaryPropertyTypes(@Nonnull PropertyProfile profile) {
		Validate.notNull(profile, "'profile' must not be null");

		List<PropertyType<?, ?>> propertyTypes = new LinkedList<>();
		// The search starts from a one-element level; each later level is the union of the
		// previous level's parents.
		addPrimaryPropertyTypesBreadthFirst(Collections.singleton(profile), propertyTypes);
		return propertyTypes;
	}

	/**
	 * Checks if the {@code parent} {@code PropertyProfile} is a parent {@code PropertyProfile} of the {@code child}
	 * profile, i.e., if the {@code child} profile inherits from the {@code parent} {@code PropertyProfile} or a child
	 * of this {@link PropertyProfile} in the hierarchy.
	 *
	 * @param child The Property Profile whose {@link PropertyProfile} shall be checked.
	 * @param parent The Property Profile that shall be checked.
	 *
	 * @return {@code true} if {@code parent} is a parent of the given {@code child} or {@code parent equals child}.
	 * 		{@code false} otherwise.
	 *
	 * @see #isParent(String, PropertyProfile)
	 * @see #isParent(PropertyProfile, PropertyProfile)
	 */
	@SuppressWarnings("MethodWithMultipleReturnPoints")
	public static boolean isParent(@Nonnull PropertyProfile parent, @Nonnull PropertyProfile child) {
		Validate.notNull(child, "'child' must not be null");
		Validate.notNull(parent, "'parent' must not be null");

		return isParent(parent.getIdentifier(), child);
	}

	/**
	 * Checks if the {@code parent} {@code PropertyProfile} is a parent {@code PropertyProfile} of the {@code child}
	 * profile, i.e., if the {@code child} profile inherits from the {@code parent} {@code PropertyProfile} or a child
	 * of this {@link PropertyProfile} in the hierarchy.
	 *
	 * @param child The Property Profile whose {@link PropertyProfile} shall be checked.
	 * @param parentIdentifier The identifier of the Property Profile that shall be checked.
	 *
	 * @return {@code true} if {@code parent} is a parent of the given {@code child} or {@code parent equals child}.
	 * 		{@code false} otherwise.
	 *
	 * @see #isParent(String, PropertyProfile)
	 * @see #isParent(PropertyProfile, PropertyProfile)
	 */
	@SuppressWarnings("MethodWithMultipleReturnPoints")
	public static boolean isParent(@Nonnull String parentIdentifier, @Nonnull PropertyProfile child) {
		Validate.notNull(parentIdentifier, "'parentIdentifier' must not be null");
		Validate.notNull(child, "'child' must not be null");

		// A profile counts as its own parent, so isParent(p, p) is true.
		if (parentIdentifier.equals(child.getIdentifier())) {
			return true;
		}

		// Recursion follows every parent chain depth first and stops at the first match; a cycle
		// in the parent graph would not terminate.
		List<PropertyProfile> parents = child.getParents();
		if (parents == null) {
			return false;
		}

		for (PropertyProfile parent : parents) {
			if (isParent(parentIdentifier, parent)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks if a given {@code property} is a primary property of its {@link de.syrazo.models.properties.ElementWithProperties}
	 * (see {@link #getAllPrimaryProperties(ElementWithProperties)}).
	 *
	 * @param property The property that shall be checked if it is a primary property.
	 * @return {@code true} if this property is a primary property. {@code false} otherwise or if the given {@code property}
	 * 		is not attached to an {@link ElementWithProperties}.
	 */
	public static boolean isPrimaryProperty(@Nonnull Property<?, ?> property) {
		Validate.notNull(property, "'property' must not be null");

		ElementWithProperties element = property.getElement();
		if (element == null) {
			LOGGER.warn("Unable to get the element of property: {}", property);
			return false;
		}

		// Uses the list of all primary properties, not just the first, so a property inherited as
		// primary from any ancestor profile counts.
		return getAllPrimaryProperties(element).contains(property);
	}


	/**
	 * Adds all primary property types of the given profiles and of all their parent profiles to {@code
	 * primaryPropertyTypes}, iterating in breadth first manner.
	 * <p>
	 * Hence, the primary property types of the given profiles are added first, followed by the primary property types of the first level parents,
	 * of the second level parents, and so on.
	 *
	 * @param profiles A collection of property profiles from which the primary property type and of all its recursively parents shall be returned.
	 * @param primaryPropertyTypes The list to which the primary properties shall be added.
	 */
	private static void addPrimaryPropertyTypesBreadthFirst(@Nonnull final Iterable<PropertyProfile> profiles, @Nonnull final List<PropertyType<?, ?>> primaryPropertyTypes) {

		// A set, so a parent shared by several profiles on one level is visited once on the next
		// level; a type reached through separate levels can still be added twice.
		Set<PropertyProfile> parents = new HashSet<>();

		for (PropertyProfile profile : profiles) {
			PropertyType<?, ?> primaryProperty = profile.getPrimaryProperty();
			if (primaryProperty != null){
				primaryPropertyTypes.add(primaryProperty);
			}

			//noinspection unchecked
			final Collection<PropertyProfile> profileParents = (Collection<PropertyProfile>) GenericModelUtility.atomicGetValue(profile, PropertiesPackage.Literals.PROPERTY_PROFILE__PARENTS);
			parents.addAll(profileParents);
		}
		// Recursion ends when a level has no parents; a cyclic hierarchy would keep producing
		// non-empty levels.
		if (parents.isEmpty()) {
			return;
		}

		addPrimaryPropertyTypesBreadthFirst(parents, primaryPropertyTypes);
	}
}
