package de.syrazo.framework.plainjava;

import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.service.update.SYRAZOUpdateServiceAccess;
import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateInstaller;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stops the framework when a confirmed update is to be installed
 */
public class FrameworkUpdateInstaller implements UpdateInstaller
{
    /**
     * The module logger 
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(FrameworkUpdateInstaller.class);
    
    /**
     * The update service access
     */
    private final SYRAZOUpdateServiceAccess updateServiceAccess;
    
    /**
     * The framework instance
     */
    private final SYRAZOPlainJavaFramework framework;
    
    /**
     * Creates a new framework update installer
     * @param runtime must not be null
     * @param framework the framework instance, must not be null
     */
    public FrameworkUpdateInstaller(final SYRAZORuntime runtime, final SYRAZOPlainJavaFramework framework) throws ServiceAccessNotFoundException
    {
        // Only checked here, not kept: the runtime is needed just to look up the update service
        // access.
        Validate.notNull(runtime, "runtime must not be null");
        this.framework = Validate.notNull(framework, "framework must not be null");
        
        // Throws if the update service is unavailable, so no installer exists without a service
        // access.
        this.updateServiceAccess = runtime.getServiceAccess(SYRAZOUpdateServiceAccess.class);
    }
    
    /**
     * Registration is a separate step so the installer is fully built before the service can call
     * install on it.
     */
    protected void startObserving()
    {
        LOGGER.debug("Start observing update service.");
        this.updateServiceAccess.registerInstaller(this);
    }
    
    /* (non-Javadoc)
     * @see de.syrazo.runtime.service.update.UpdateInstaller#install(de.syrazo.runtime.service.update.Update)
     */
    @Override
    public void install(final Update update)
    {
        // Installing means only stopping the framework; stop returns early if the framework is not
        // running.
        LOGGER.debug("Update available and confirmed by user, terminating SYRAZO ...");
        
        // Stop SYRAZO framework
        this.framework.stop();
    }
}
