/*
 * Represents a container image version that install hands to updateService.installUpdate. The
 * two-argument constructor leaves the service null, so install on such an instance throws
 * IllegalStateException instead.
 */
package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.impl.AbstractUpdate;
import de.syrazo.runtime.service.update.impl.UpdateService;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

public class DockerUpdate extends AbstractUpdate {

    private final UpdateService updateService;

    public DockerUpdate(String id, String imageName) {
      super(id, imageName);
      this.updateService = null;
    }

    public DockerUpdate(String id, String imageName, UpdateService updateService) {
        super(id, imageName);
        this.updateService = Validate.notNull(updateService, "updateService must not be null");
    }

    @Override
    public void install() throws IOException {
      if (updateService == null) {
        throw new IllegalStateException("install() called on initial (already installed) update");
      }
      updateService.installUpdate(this);
    }

}
