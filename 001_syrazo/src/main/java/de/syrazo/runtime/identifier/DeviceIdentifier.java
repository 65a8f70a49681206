package de.syrazo.runtime.identifier;

import de.syrazo.common.identifier.EntityIdentifier;

/**
 * Identifies a device.
 * 
 * 
 */
@SuppressWarnings("PMD.OverrideBothEqualsAndHashcode")
public final class DeviceIdentifier extends EntityIdentifier {

    private static final long serialVersionUID = -459286947551481770L;

    /**
     * Creates new {@link DeviceIdentifier} from {@code identifier}.
     * 
     * @param identifier
     *            Cannot be null.
     * @return New {@link DeviceIdentifier} with the specified {@code identifier}.
     */
    public static DeviceIdentifier create(final String identifier) {
        // No null check here; the identifier is passed straight to EntityIdentifier.
        return new DeviceIdentifier(identifier);
    }

    private DeviceIdentifier(final String entityIdentifier) {
        super(entityIdentifier);
    }
}
