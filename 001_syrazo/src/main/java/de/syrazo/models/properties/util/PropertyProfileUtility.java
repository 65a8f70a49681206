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
 * Static helpers for property profiles, their primary properties, dictionaries and namespaced
 * elements; never instantiated.
 */
public final class PropertyProfileUtility {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(PropertyProfileUtility.class);

	private PropertyProfileUtility() {
		// Throwing here keeps reflection from creating an instance of this helper class.
		throw new UnsupportedOperationException();
	}

	/**
	 * Creates a new {@link Property property} for each given {@link PropertyType property type}.
	 * 
	 * @param propertyTypes
	 *            The {@link PropertyType property types}.
	 * @return Returns the created {@link Property properties}.
	 */
	@Nonnull
	public static Set<Property<?>> createProperties(@Nullable final Collection<PropertyType<?>> propertyTypes) {
		// A null collection is treated like an empty one rather than rejected.
		if (propertyTypes == null) {
			return Collections.emptySet();
		}

		// Holds the collection's monitor while iterating, so writers that lock the same collection
		// cannot change it mid-loop.
		synchronized (propertyTypes) {
			if (propertyTypes.isEmpty()) {
				return Collections.emptySet();
			}

			// One new property per type; the result is a new mutable set, while the empty cases
			// return the shared immutable empty set.
			final Set<Property<?>> properties = new HashSet<Property<?>>(propertyTypes.size());
			for (final PropertyType<?> propertyType : propertyTypes) {
				properties.add(propertyType.createProperty());
			}
			return properties;
		}
	}

	/**
	 * Creates a new {@link Property property} for each {@link PropertyType property type} of the given {@link PropertyProfile property profile}.
	 * 
	 * @param propertyProfile
	 *            The {@link PropertyProfile property profile}.
	 * @return Returns the created {@link Property properties}.
	 */
	@Nonnull
	public static Set<Property<?>> createProperties(@Nullable final PropertyProfile propertyProfile) {
		// A null profile yields an empty set; all property types of the profile are used, not only
		// the primary ones.
		if (propertyProfile == null) {
			return Collections.emptySet();
		}
		return createProperties(propertyProfile.getAllPropertyTypes());
	}

	/**
	 * Gets all primary properties of the given {@link ElementWithProperties element with properties}.
	 * 
	 * @param element
	 *            The {@link ElementWithProperties element with properties}.
	 * @return Returns the properties of the given {@link ElementWithProperties element with properties}.
	 */
	@Nonnull
	public static List<Property<?>> getAllPrimaryProperties(@Nonnull final ElementWithProperties element) {
		// Null is rejected with an exception even though the other overloads tolerate null inputs.
		Validate.notNull(element, "'element' must not be null");

		final PropertyProfile profile = element.getProfile();
		// An element without a profile has no primary properties; the empty list returned here is
		// immutable.
		if (profile == null) {
			return Collections.emptyList();
		}
		// Order follows the breadth-first profile walk, so the element's own profile comes before
		// its parents.
		final List<PropertyType<?>> primaryPropertyTypes = getPrimaryPropertyTypes(profile);
		final List<Property<?>> primaryProperties = new LinkedList<Property<?>>();
		for (final PropertyType<?> primaryPropertyType : primaryPropertyTypes) {
			// Types the element has no property for are skipped, so the list may be shorter than
			// the type list.
			final Property<?> primaryProperty = element.getProperty(primaryPropertyType);
			if (primaryProperty != null) {
				primaryProperties.add(primaryProperty);
			}
		}
		return primaryProperties;
	}

	/**
	 * Gets the dictionary in the specified language of the given {@link ElementDictionary dictionary} owner.
	 * 
	 * @param element
	 *            The {@link ElementDictionary dictionary} owner.
	 * @param languageCode
	 *            The language code.
	 * @return Returns the dictionary in the specified language.
	 */
	@Nullable
	public static <D extends ElementDictionary> D getDictionary(@Nonnull final ProfileElement<D> element, @Nonnull final String languageCode) {
		// Both arguments must be non-null; the first dictionary whose language code equals the
		// given one is returned, or null.
		Validate.notNull(element, "'element' must not be null");
		Validate.notNull(languageCode, "'languageCode' must not be null");
		return getDictionary(element.getDictionaries(), languageCode);
	}

	/**
	 * Gets the dictionary in the specified language of the given {@link PropertyTypeDictionary dictionary} owner.
	 * 
	 * @param element
	 *            The {@link PropertyTypeDictionary dictionary} owner.
	 * @param languageCode
	 *            The language code.
	 * @return Returns the dictionary in the specified language.
	 */
	@Nullable
	public static PropertyTypeDictionary getDictionary(@Nonnull final PropertyType<?> element, @Nonnull final String languageCode) {
		// Same lookup as the profile element overload, over the property type's dictionaries.
		Validate.notNull(element, "'element' must not be null");
		Validate.notNull(languageCode, "'languageCode' must not be null");
		return getDictionary(element.getDictionaries(), languageCode);
	}

	/**
	 * Gets the {@link ElementWithNamespace element} by the given identifier(namespace URI) from the given {@link ElementWithNamespace elements}.
	 * 
	 * @param identifier
	 *            The namespace URI.
	 * @param elements
	 *            The {@link ElementWithNamespace elements}.
	 * @return Returns the {@link ElementWithNamespace element}.
	 */
	@Nullable
	public static <E extends ElementWithNamespace> E getElement(@Nonnull final String identifier, final Iterable<E> elements) {
		// The identifier must not be null, but a null element collection simply gives null.
		Validate.notNull(identifier, "'identifier' must not be null");

		if (elements == null) {
			return null;
		}

		// Locks the collection during iteration; the first element with an equal identifier wins,
		// so duplicates after it are never returned.
		synchronized (elements) {
			for (final E element : elements) {
				if (identifier.equals(element.getIdentifier())) {
					return element;
				}
			}
		}

		return null;
	}

	/**
	 * Gets the primary {@link Property property} of the given {@link ElementWithProperties element with properties}.
	 * 
	 * @param element
	 *            The {@link ElementWithProperties element with properties}.
	 * @return Returns the primary {@link Property property}.
	 */
	@Nullable
	public static Property<?> getPrimaryProperty(@Nonnull final ElementWithProperties element) {
		Validate.notNull(element, "'element' must not be null");

		// Returns the first property found in breadth-first order, so the element's own profile
		// takes precedence over parents; null if none exists.
		final PropertyProfile profile = element.getProfile();
		if (profile == null) {
			return null;
		}
		final List<PropertyType<?>> primaryPropertyTypes = getPrimaryPropertyTypes(profile);
		for (final PropertyType<?> primaryPropertyType : primaryPropertyTypes) {
			final Property<?> primaryProperty = element.getProperty(primaryPropertyType);
			if (primaryProperty != null) {
				return primaryProperty;
			}
		}

		return null;
	}

	/**
	 * Gets all primary {@link PropertyType property types} of the given {@link PropertyProfile property profile} and its parent profiles, breadth first.
	 * 
	 * @param profile
	 *            The {@link PropertyProfile profile}.
	 * @return Returns the {@link PropertyType property types}.
	 */
	@Nonnull
	public static List<PropertyType<?>> getPrimaryPropertyTypes(@Nonnull final PropertyProfile profile) {
		// Starts the walk from a one-element level holding only the given profile.
		Validate.notNull(profile, "'profile' must not be null");
		final List<PropertyType<?>> propertyTypes = new LinkedList<PropertyType<?>>();
		addPrimaryPropertyTypesBreadthFirst(Collections.singleton(profile), propertyTypes);
		return propertyTypes;
	}

	/**
	 * Gets the {@link PropertyType property type} referenced by the given identifier(namespace URI) of the given {@link PropertyProfile property profile}.
	 * 
	 * @param propertyTypeIdentifier
	 *            The identifier(namespace URI) of the property type.
	 * @param propertyProfile
	 *            The {@link PropertyProfile property profile}.
	 * @return Returns the {@link PropertyType property type}.
	 */
	public static PropertyType<?> getPropertyType(@Nonnull final String propertyTypeIdentifier, @Nonnull final PropertyProfile propertyProfile) {
		// Searches all property types of the profile by identifier; returns null if none matches.
		Validate.notNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
		Validate.notNull(propertyProfile, "'propertyProfile' must not be null");

		return getElement(propertyTypeIdentifier, propertyProfile.getAllPropertyTypes());
	}

	/**
	 * Returns <code>true</code> if <code>parent</code> is a parent profile of <code>child</code>, else <code>false</code>.
	 * 
	 * @param parent
	 *            The parent.
	 * @param child
	 *            The child.
	 * @return Returns <code>true</code> if <code>parent</code> is a parent profile of <code>child</code>, else <code>false</code>.
	 */
	public static boolean isParent(@Nonnull final PropertyProfile parent, @Nonnull final PropertyProfile child) {
		// A profile counts as its own parent, since equal identifiers return true.
		Validate.notNull(child, "'child' must not be null");
		Validate.notNull(parent, "'parent' must not be null");

		return isParent(parent.getIdentifier(), child);
	}

	/**
	 * Returns <code>true</code> if <code>parentIdentifier</code> is a parent profile of <code>child</code>, else <code>false</code>.
	 * 
	 * @param parentIdentifier
	 *            The parent identifier.
	 * @param child
	 *            The child.
	 * @return Returns <code>true</code> if <code>parentIdentifier</code> is a parent profile of <code>child</code>, else <code>false</code>.
	 */
	public static boolean isParent(@Nonnull final String parentIdentifier, @Nonnull final PropertyProfile child) {
		Validate.notNull(parentIdentifier, "'parentIdentifier' must not be null");
		Validate.notNull(child, "'child' must not be null");

		// Matching the child's own identifier ends the recursion with true.
		if (parentIdentifier.equals(child.getIdentifier())) {
			return true;
		}

		final List<PropertyProfile> parents = child.getParents();
		// A null parent list is treated as having no parents.
		if (parents == null) {
			return false;
		}

		// Depth-first recursion over all ancestors; a cycle in the parent graph would recurse
		// without end.
		for (final PropertyProfile parent : parents) {
			if (isParent(parentIdentifier, parent)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns <code>true</code> if the given {@link Property property} is one of the primary properties of the corresponding {@link ElementWithProperties
	 * element with properties}, else <code>false</code>.
	 * 
	 * @param property
	 *            The {@link Property property}.
	 * @return Returns <code>true</code> if the given {@link Property property} is one of the primary properties of the corresponding {@link ElementWithProperties
	 *         element with properties}, else <code>false</code>.
	 */
	public static boolean isPrimaryProperty(@Nonnull final Property<?> property) {
		Validate.notNull(property, "'property' must not be null");

		// A property without an owning element is logged and reported as not primary.
		final ElementWithProperties element = property.getElement();
		if (element == null) {
			LOGGER.warn("Unable to get the element of property: {}", property);
			return false;
		}

		final List<Property<?>> primaryProperties = getAllPrimaryProperties(element);
		// Membership uses the list's contains, so it relies on the properties' equals.
		return primaryProperties.contains(property);
	}

	/**
	 * Processes one level of profiles, then recurses with the union of their parents as the next
	 * level.
	 */
	@SuppressWarnings("unchecked")
	private static void addPrimaryPropertyTypesBreadthFirst(@Nonnull final Iterable<PropertyProfile> profiles, @Nonnull final List<PropertyType<?>> primaryPropertyTypes) {
		// A set merges a parent shared by several profiles of one level, so its type is added once
		// per level; it can still reappear at a later level.
		final Set<PropertyProfile> parents = new HashSet<PropertyProfile>();
		for (final PropertyProfile profile : profiles) {
			final PropertyType<?> primaryProperty = profile.getPrimaryProperty();
			if (primaryProperty != null) {
				primaryPropertyTypes.add(primaryProperty);
			}
			// Parents are read through the atomic model accessor; the cast to a profile collection
			// is unchecked.
			final Collection<PropertyProfile> profileParents =
					(Collection<PropertyProfile>) GenericModelUtility.atomicGetValue(profile, PropertiesPackage.Literals.PROPERTY_PROFILE__PARENTS);
			parents.addAll(profileParents);
		}
		// Recursion stops once a level has no parents; cyclic parent chains would never reach
		// this.
		if (parents.isEmpty()) {
			return;
		}

		addPrimaryPropertyTypesBreadthFirst(parents, primaryPropertyTypes);
	}

	@Nullable
	private static <E extends ElementDictionary> E getDictionary(@Nonnull final Collection<? extends E> dictionaries, @Nonnull final String languageCode) {
		// Locks the dictionary collection while scanning; the first matching language code wins.
		synchronized (dictionaries) {
			for (final E dictionary : dictionaries) {
				if (languageCode.equals(dictionary.getLanguageCode())) {
					return dictionary;
				}
			}
		}

		return null;
	}
}
