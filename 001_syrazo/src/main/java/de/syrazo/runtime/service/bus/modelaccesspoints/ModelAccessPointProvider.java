package de.syrazo.runtime.service.bus.modelaccesspoints;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.exception.ModelException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

/**
 * A {@link ModelAccessPointProvider} is responsible to provide a {@link ModelAccessPoint ModelAccessPoint} for
 * a specific {@link Model}. It is up to the {@link ModelAccessPointProvider} implementation to implement the appropriate
 * way for a component to access this model, either by registering/racquiring specific {@link IOLITEHTTPRequestHandler handlers} or via
 * some other means.
 */
public interface ModelAccessPointProvider extends Disposeable {

	/**
	 * Provides a {@link ModelAccessPoint ModelAccessPoint} for the specified {@link Model model} under the specified {@link EntityIdentifier caller entity's}
	 * access point name and path. The mentioned parameters will have a specific meaning in the concret implementation, but should be interpreted as follows:
	 * <ul>
	 *  <li>The access point name in combination with the provided access point path of a caller entity specifies the URI to be used to access the
	 *      provided {@link ModelAccessPoint ModelAccessPoint}.</li>
	 *  <li>The access point path specifies the sub path of the provided URI and allows to differentiate between
	 *      models that might need to be accessible under an equal URI since they are equal in most following aspects:
	 *      model metatype (eCore model etc.), model author, model identifier etc.. Typically, the path is used to specify the index under which the
	 *      specified model resides in a accessable list of models.</li>
	 * </ul>
	 * @param model
	 * The {@link Model model}.
	 * @param componentIdentifier
	 * This parameter is only needed since every caller entity should get an unique access point name under which caller entities can be accessed by other components.
	 * Pass an unique identifier of the caller entity's component here.
	 * @param callerId
	 * The unique identifier of the caller entity that will access the provided {@link ModelAccessPoint ModelAccessPoint}.
	 * @param accessPointName
	 * The access point name. See above for details. Must not be <code>null</code>.
	 * @param accessPointPath
	 * The access point path. See above for details. Must not be <code>null</code>.
	 * @return
	 * The {@link ModelAccessPoint ModelAccessPoint} providing access to the specified <code>model</code>.
	 * @throws ModelException
	 * Whenever any kind of problem occurs that prohibits the provisiontion of the {@link ModelAccessPoint ModelAccessPoint}.
	 */
    @Nonnull
    public SYRAZOBusServiceAccess.ModelAccessPoint provide(@Nonnull Model<?> model, @Nonnull ComponentIdentifier componentIdentifier, @Nonnull EntityIdentifier callerId, @Nonnull String accessPointName, @Nonnull String accessPointPath)
            throws ModelException;

	/**
	 * Determines whether a {@link ModelAccessPoint ModelAccessPoint} for the specified {@link Model model} under the specified {@link EntityIdentifier caller entity's}
	 * access point name and URI can be provided by this {@link ModelAccessPointProvider}. See {@link #provide(Model, ComponentIdentifier, EntityIdentifier, String, String)} for details
	 * about the respective parameters.
	 * 
	 * @param model
	 * The {@link Model model}.
	 * @param componentIdentifier
	 * The unique identifier of the {@link Component Component} of the caller entity that will access the provided {@link ModelAccessPoint ModelAccessPoint}.
	 * @param callerId
	 * The unique identifier of the caller entity that will access the provided {@link ModelAccessPoint ModelAccessPoint}.
	 * @param accessPointName
	 * The impl-specific access point name. See above for details. Must not be <code>null</code>.
	 * @param accessPointPath
	 * The impl-specific access point path. See above for details. Must not be <code>null</code>.
	 * @return
	 * {@code true} if this {@link ModelAccessPointProvider} is capable of providing a {@link ModelAccessPoint ModelAccessPoint} for the specified {@code model}.
	 */
    public boolean isResponsibleFor(@Nonnull Model<?> model, @Nonnull ComponentIdentifier componentIdentifier, @Nonnull EntityIdentifier callerId, @Nonnull String accessPointName,
            @Nonnull String accessPointPath);
}
