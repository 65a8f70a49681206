/*
 * Keeps, for each component, a root path and a lazily created GrizzlyServiceAccess bound to the
 * shared GrizzlyHTTPService. Root paths live in two maps that are exact inverses of each other, so
 * a path resolves to one component and a component to one path; setRootPath,
 * serviceAccessDisposedHook and removeAllComponents change both together. Every public method is
 * synchronized on the instance, so all three maps are read and written under that one lock. A
 * service access can exist without a root path and the reverse, because separate calls fill these
 * maps.
 */
package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;

class ComponentsMappingManager {

    public ComponentsMappingManager(final GrizzlyHTTPService service){
        this.httpService = Validate.notNull(service, "service must be not null");
    }
    
    /**
     * Returns the stored access, or creates and stores one on the first call. Repeated calls with
     * the same identifier therefore yield the same object until serviceAccessDisposedHook or
     * removeAllComponents drops it.
     */
    public final synchronized IOLITEHTTPServiceAccess getOrCreateServiceAccess(
            ComponentIdentifier componentIdentifier) {
        
        Validate.notNull(componentIdentifier, "componentIdentifier must be not null");

        if( ! this.componentIDtoServiceAccess.containsKey(componentIdentifier) ) {
            
            GrizzlyServiceAccess grizzlyServiceAccess = 
                    new GrizzlyServiceAccess(this.httpService, componentIdentifier);
            this.componentIDtoServiceAccess.put(componentIdentifier, 
                    grizzlyServiceAccess);
        }
        
        return this.componentIDtoServiceAccess.get(componentIdentifier);
    }
    
    public final synchronized GrizzlyServiceAccess getServiceAccessByComponentID(
            final ComponentIdentifier targetComponentID ) {

        Validate.notNull(targetComponentID, "targetComponentID must be not null");
        
        // Returns null when no access was ever created for this component or it has already been
        // disposed.
        return this.componentIDtoServiceAccess.get(targetComponentID);
    }
    
    public final synchronized ComponentIdentifier getTargetComponentByRootPath(
            final String rootPath ) {

        Validate.notNull(rootPath, "rootPath must be not null");
        
        return this.componentPathToID.get(rootPath);
    }
    
    public final synchronized URI getURI(
            final ComponentIdentifier componentIdentifier,
            final String relativeMapping) throws URISyntaxException {
        
        Validate.notNull(componentIdentifier, "componentIdentifier must be not null");
        Validate.notNull(relativeMapping, "relativeMapping must be not null");

        String rootPath = this.componentIDtoPath.get(componentIdentifier);
        
        if (rootPath == null) {
            
            throw new IllegalArgumentException(MessageFormat.format(
                    "Could not find root path for component ID = {0}",
                    componentIdentifier));
        }
        
        // Slashes are neither added nor stripped, so root "app" with mapping "index.html" gives
        // "/app/index.html", while root "/app" gives "//app/index.html". Characters not allowed in
        // a URI make the constructor throw URISyntaxException.
        return new URI(String.format("/%s/%s", rootPath, relativeMapping)); 
    }

    public final synchronized void removeAllComponents() {
        
        // Each access unregisters its handlers before the maps are cleared, because afterwards
        // this manager holds no reference to it.
        for (GrizzlyServiceAccess component : this.componentIDtoServiceAccess.values()) {
            
            component.unregisterAllRequestHandlers();
        }
        
        this.componentPathToID.clear();
        this.componentIDtoPath.clear();
        this.componentIDtoServiceAccess.clear();
    }

    public final synchronized void removeAllHandlersForCaller(final EntityIdentifier callerEntity) {

        Validate.notNull(callerEntity, "callerEntity must be not null");

        // Visits every component's access, so handlers the caller registered under any root path
        // are removed.
        for (GrizzlyServiceAccess serviceAccess : this.componentIDtoServiceAccess.values()) {
            
            serviceAccess.removeAllHandlersForCaller(callerEntity);
        }
    }
    
    public final synchronized void serviceAccessDisposedHook(final ComponentIdentifier componentIdentifier) {

        Validate.notNull(componentIdentifier, "componentIdentifier must be not null");
        
        // Removing by ID first yields the old path, which is then the key dropped from the inverse
        // map. A component that had no path leaves the path map untouched.
        String oldPath = this.componentIDtoPath.remove(componentIdentifier);
        
        if (oldPath != null) {
            this.componentPathToID.remove(oldPath);
        }
        
        this.componentIDtoServiceAccess.remove(componentIdentifier);
    }
    
    public final synchronized void setRootPath(
            final ComponentIdentifier componentIdentifier, 
            final String path) {

        Validate.notNull(componentIdentifier, "componentIdentifier must be not null");
        Validate.notNull(path, "path must be not null");

        // Any existing owner blocks the path, including this same component, so setting a
        // component's current path again also throws.
        boolean pathAlreadyOccupied = this.componentPathToID.get(path) != null;
        
        if (pathAlreadyOccupied) {
            
            throw new IllegalArgumentException("Root path already occupied");
        }

        // The component's previous path is freed in both maps, so another component can take it
        // and the mapping stays one to one.
        String oldPath = this.componentIDtoPath.get(componentIdentifier);
        
        if (oldPath != null) {
            
            this.componentIDtoPath.remove(componentIdentifier);
            this.componentPathToID.remove(oldPath);
        }
        
        // Both assertions hold here: the removal above cleared this component's entry, and the
        // occupation check proved the new path was free.
        assert ! this.componentIDtoPath.containsKey(componentIdentifier) : "Entry not removed properly from componentIDtoPath";
        assert ! this.componentPathToID.containsKey(path) : "Entry not removed properly from componentPathToID";
        
        this.componentIDtoPath.put(componentIdentifier, path);
        this.componentPathToID.put(path, componentIdentifier);
    }

    /**
     * Inverse of componentIDtoPath; every method that changes one of the two maps changes the
     * other in the same way.
     */
    private final Map<String, ComponentIdentifier> componentPathToID = 
            new HashMap<String, ComponentIdentifier>();
    private final Map<ComponentIdentifier, String> componentIDtoPath = 
            new HashMap<ComponentIdentifier, String>();

    private final Map<ComponentIdentifier, GrizzlyServiceAccess> componentIDtoServiceAccess = 
            new HashMap<ComponentIdentifier, GrizzlyServiceAccess>();
    
    private final GrizzlyHTTPService httpService;
}
