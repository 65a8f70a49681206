/*
 * Process-level operations: scan and status return output lines, and enable and disable return
 * nothing.
 */
package de.syrazo.runtime.service.network.wireless.mobile.exec;

import java.util.List;

import javax.annotation.Nonnull;

public interface ProcessExecutor {

  @Nonnull
  List<String> scan();

  void enable();

  void disable();

  @Nonnull
  List<String> status();
}
