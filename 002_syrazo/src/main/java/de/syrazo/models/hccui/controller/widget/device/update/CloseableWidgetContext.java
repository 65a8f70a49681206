/*
 * Combines WidgetContext with AutoCloseable so contexts fit try-with-resources blocks.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

public interface CloseableWidgetContext extends WidgetContext, AutoCloseable {

}
