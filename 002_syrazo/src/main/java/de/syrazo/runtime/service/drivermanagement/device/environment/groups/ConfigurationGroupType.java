package de.syrazo.runtime.service.drivermanagement.device.environment.groups;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Group;
import de.syrazo.models.environment.metadata.EnvironmentFactory;

import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * An enumeration of known types of {@link Group groups} for
 * {@link de.syrazo.models.environment.Device devices} with incomplete
 * configurations.
 *
 */
public enum ConfigurationGroupType {

	CONFIGURATION_INCOMPLETE( "ConfigurationIncomplete" ),
	NEEDS_PLACE( "NeedsPlace" ),
	NEEDS_NAME( "NeedsName" ),
	NEEDS_DRIVER_CONFIGURATION( "NeedsDriverConfiguration" );

	/**
	 * All group types share one namespace, so a group is identified by this namespace plus the
	 * type's name.
	 */
	@Nonnull
	private static final String NAMESPACE_URI = "http://syrazo.de/groups";

	@Nonnull
	private final String name;

	private ConfigurationGroupType( @Nonnull final String labelName ) {
		this.name = labelName;
	}

	/**
	 * Gets the matching group of this type from {@code environment}.
	 *
	 * @param environment
	 *            the environment to be searched for a group of this type.
	 * @return an {@link Optional optional} containing any match or
	 *         {@link Optional#empty() nothing}.
	 */
	@Nonnull
	public Optional< Group > get( @Nonnull final Environment environment ) {
		final Collection< Group > groups = environment.getGroups();
		// The groups collection is locked while streaming so it is not changed during the search;
		// findAny means that with duplicate matching groups any one may be returned.
		synchronized ( groups ) {
			return groups.stream().filter( this::sameAs ).findAny();
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @return the simple class name followed by the namespace URI and the name of
	 *         the group type.
	 */
	@Override
	public String toString() {
		return String.format( "%s[%s#%s]", this.getClass().getSimpleName(), getNamespaceURI(), getName() ); //$NON-NLS-1$
	}

	@Nonnull
	Group create() {
		final Group group = EnvironmentFactory.eINSTANCE.createGroup();
		group.setName( this.name );
		group.setNamespaceURI( NAMESPACE_URI );
		return group;
	}

	@Nonnull
	String getName() {
		return this.name;
	}

	@Nonnull
	String getNamespaceURI() {
		return NAMESPACE_URI;
	}

	boolean sameAs( @Nonnull final Group group ) {
		Validate.notNull( group, "'group' must not be null" ); //$NON-NLS-1$
		// Both name and namespace must match, so a group with the same name in another namespace
		// is not treated as this type.
		return this.name.equals( group.getName() ) && getNamespaceURI().equals( group.getNamespaceURI() );
	}

}
