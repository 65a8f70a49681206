/*
 * Wraps one model device and reports renames, symbol changes and flips between having and not
 * having controllable properties to registered observers. A Running state, which is also an EMF
 * EContentAdapter attached to the device, receives the model notifications and forwards them.
 * After dispose, a stateless Disposed state refuses new observers and ignores further dispose
 * calls. Identifier, name, query and symbol are read straight from the device on each call, so
 * they do not depend on the state and still answer after disposal.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.hccui.controller.devices.DeviceIconURIFactory;
import de.syrazo.models.hccui.controller.devices.DevicesAreaControllerUtils;
import de.syrazo.models.hccui.icon.IconURIFactory;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter that wraps an {@link Device environment device element}. See interface {@link DeviceElement} for extended
 * documentation.
 */
final class DeviceAdapter implements DeviceElement
{
    private interface State
    {
        boolean attach(@Nonnull DeviceObserver observer);

        boolean detach(@Nonnull DeviceObserver observer);

        void dispose();

        boolean isDisposed();
    }

    private enum Disposed implements State
    {
        INSTANCE;

        @Override
        public boolean attach(@Nonnull DeviceObserver observer)
        {
            return false;
        }

        @Override
        public boolean detach(@Nonnull DeviceObserver observer)
        {
            return false;
        }

        @Override
        public void dispose()
        {
        }

        @Override
        public boolean isDisposed()
        {
            return true;
        }

        @Override
        public String toString()
        {
            return this.getClass().getSimpleName();
        }
    }

    /**
     * As an EContentAdapter it also follows the objects contained in the device, so notifications
     * from them reach notifyChanged here, not only those from the device itself; the writable-flag
     * check below depends on that.
     */
    private static final class Running extends EContentAdapter implements State
    {
        @Nonnull
        private final Set<DeviceObserver> observers = new CopyOnWriteArraySet<>();

        @Nonnull
        private final DeviceAdapter context;

        /**
         * Remembers the last reported controllable status so observers hear only about real
         * changes; it starts from the value computed at construction.
         */
        @Nonnull
        private final AtomicBoolean lastControllableProperties;

        private Running(@Nonnull DeviceAdapter deviceAdapter)
        {
            this.context = deviceAdapter;
            // Uses the outer device, so DeviceAdapter must assign its device field before creating
            // this state.
            this.context.addAdapter(this);
            this.lastControllableProperties = new AtomicBoolean(this.context.hasControllableProperties());
        }

        @Override
        public boolean attach(@Nonnull DeviceObserver observer)
        {
            return this.observers.add(observer);
        }

        @Override
        public boolean detach(@Nonnull DeviceObserver observer)
        {
            return this.observers.remove(observer);
        }

        @Override
        public synchronized void dispose()
        {
            // Switching to Disposed first makes concurrent attach and detach calls return false
            // instead of touching the observer set being cleared.
            this.context.setState(Disposed.INSTANCE);
            this.observers.clear();
            // Removing an EContentAdapter from its target also removes it from the contained
            // objects it had spread to.
            this.context.removeAdapter(this);
        }

        @Override
        public boolean isDisposed()
        {
            return false;
        }

        @Override
        public void notifyChanged(Notification msg)
        {
            // Must run first: it lets EContentAdapter attach itself to newly added contents and
            // detach from removed ones, otherwise later changes in those contents would be missed.
            super.notifyChanged(msg);

            if (msg.getFeature() == EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME)
            {
                String newValue = msg.getNewStringValue();
                if (newValue == null)
                {
                    LOGGER.error("Ignoring floor name notification '{}' with new value 'null'", msg);
                    return;
                }
                // The observer set is copy-on-write, so each loop walks a snapshot and an observer
                // may detach itself during its callback.
                this.observers.forEach(observer -> observer.onRenamed(newValue));
                return;
            }

            if (msg.getFeature() == PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__GRAPHICAL_SYMBOL_URI)
            {
                this.observers.forEach(observer -> observer.onSymbolChanged(this.context.getSymbolURI()));
                return;
            }

            if (msg.getFeature() == PropertiesPackage.Literals.PROPERTY__WRITABLE)
            {
                // The status is recomputed from the device's category rather than read from the
                // notification, and the compare-and-set succeeds only if the stored value is the
                // opposite. Example: stored true, recomputed false, so CAS(true, false) succeeds
                // and observers get onNoControllableProperties; if true is recomputed instead,
                // CAS(false, true) fails and nothing is sent.
                boolean hasControllableProperties = this.context.hasControllableProperties();
                // only notify observers when the status actually flipped
                if (!this.lastControllableProperties.compareAndSet(!hasControllableProperties,
                    hasControllableProperties))
                    return;
                LOGGER.trace("hasControllableProperties status changed to '{}' in device '{}'", hasControllableProperties,
                                this.context.getIdentifier());
                this.observers.forEach(hasControllableProperties ? DeviceObserver::onControllableProperties
                                : DeviceObserver::onNoControllableProperties);
            }
        }

        @Override
        public String toString()
        {
            return this.getClass().getSimpleName();
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceAdapter.class);

    @Nonnull
    private static final IconURIFactory<ElementWithProperties> DYNAMIC_ICON_FACTORY = DeviceIconURIFactory
                    .getDynamicIconFactory();

    @Nonnull
    private final Device device;

    @Nonnull
    private volatile State state;

    DeviceAdapter(@Nonnull Device deviceToAdapt)
    {
        Validate.notNull(deviceToAdapt, "'deviceToAdapt' must not be null");
        this.device = deviceToAdapt;

        this.state = new Running(this);
    }

    private void addAdapter(@Nonnull Adapter adapter)
    {
        this.device.eAdapters().add(adapter);
    }

    @Override
    public boolean attach(@Nonnull DeviceObserver observer)
    {
        Validate.notNull(observer, "'observer' must not be null");
        return this.state.attach(observer);
    }

    @Override
    public boolean detach(@Nonnull DeviceObserver observer)
    {
        Validate.notNull(observer, "'observer' must not be null");
        return this.state.detach(observer);
    }

    @Override
    public void dispose()
    {
        this.state.dispose();
    }

    @Override
    @Nonnull
    public String getIdentifier()
    {
        // Validate.notNull throws a NullPointerException naming the device if the id is missing.
        return Validate.notNull(this.device.getId(), "device '%s' returned null id", this.device);
    }

    @Override
    @Nonnull
    public String getModelIdentifier()
    {
        return Environment.IDENTIFIER.value;
    }

    @Override
    @Nonnull
    public String getName()
    {
        return Validate.notNull(this.device.getFriendlyName(),
            "device '%s' returned null friendly name", this.device);
    }

    @Override
    @Nonnull
    public String getQuery()
    {
        // The pattern is reference[attribute='id'], built from the EMF feature names of the
        // environment's devices reference and the id attribute, with this device's identifier
        // quoted; a missing id throws through getIdentifier.
        return String.format("%s[%s='%s']", EnvironmentPackage.Literals.ENVIRONMENT__DEVICES.getName(),
            EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), getIdentifier());
    }

    @Override
    @Nonnull
    public String getSymbolURI()
    {
        return DYNAMIC_ICON_FACTORY.createIconURI(this.device);
    }

    @Override
    public boolean hasControllableProperties()
    {
        // Every device outside the sensor category counts as controllable; the individual property
        // flags are not inspected here.
        return !DevicesAreaControllerUtils.isOfSensorCategory(this.device);
    }

    @Override
    public boolean isDisposed()
    {
        return this.state.isDisposed();
    }

    private void removeAdapter(@Nonnull Adapter adapter)
    {
        this.device.eAdapters().remove(adapter);
    }

    private void setState(@Nonnull State newState)
    {
        this.state = newState;
    }

    @Override
    public String toString()
    {
        // Reads the id directly rather than through getIdentifier, so a device without an id
        // prints null instead of throwing.
        return String.format("%s[deviceId='%s',state='%s']", this.getClass().getSimpleName(),
            this.device.getId(), this.state);
    }

}
