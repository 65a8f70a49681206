package de.syrazo.runtime.identifier;

import de.syrazo.runtime.api.controller.IOLITEAPIController;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * The app API controller instance identifier.
 *
 */
public final class AppAPIControllerInstanceIdentifier extends
		ComponentIdentifier {

	/**
	 * The serial version identifier.
	 */
	private static final long serialVersionUID = -2602476050699056285L;

	/**
	 * Create a new instance of the identifier.
	 *
	 * @param entityIdentifier
	 *            the entity identifier
	 */
	private AppAPIControllerInstanceIdentifier(
			@Nonnull final String entityIdentifier) {
		super(entityIdentifier);
	}

	/**
	 * Creates a new app API controller instance identifier from the provided
	 * instance identifier and the controller class name.
	 * 
	 * @param instance
	 *            the app instance identifier
	 * @param controller
	 *            the controller to create the identifier for
	 * @return the created identifier
	 */
	@Nonnull
	public static AppAPIControllerInstanceIdentifier create(
			final AppInstanceIdentifier instance,
			final IOLITEAPIController<?> controller) {
		Validate.notNull(instance, "instance must not be null");
		Validate.notNull(controller, "controller must not be null");

		final String controllerClassName = controller.getClass().getName();
		// The identifier joins the app instance value and the fully qualified controller class
		// name with an underscore, e.g. "app1_com.example.Ctrl", so one instance gets one
		// identifier per controller class.
		final String identifier = String.format("%s_%s", instance.value,
				controllerClassName);

		return create(identifier);
	}

	/**
	 * Create an entity identifier.
	 * 
	 * <p>
	 * Currently no syntactic or structural checks are performed.
	 * 
	 * @param identifier
	 *            the identifier
	 * 
	 * @return the entity identifier
	 */
	@Nonnull
	public static AppAPIControllerInstanceIdentifier create(
			final String identifier) {
		// This null check throws IllegalArgumentException, unlike the NullPointerException used by
		// the other identifier factories.
		if (identifier == null) {
			throw new IllegalArgumentException(
					"identifier argument must not be null");
		}

		return new AppAPIControllerInstanceIdentifier(identifier);
	}
}
