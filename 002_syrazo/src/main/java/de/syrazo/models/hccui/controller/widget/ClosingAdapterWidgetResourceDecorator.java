/*
 * Wraps a widget resource so that closing it also closes the device widget adapter paired with it.
 * The widget itself is passed straight through from the wrapped resource. All public methods are
 * final, so subclasses cannot change this closing order.
 */
package de.syrazo.models.hccui.controller.widget;

import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.controller.widget.device.HCCUIDeviceWidgetAdapter;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Decorator that calls {@code delegate.close()} and {@code widgetAdapter.close()}.
 *
 * @param <W> Type of the managed widget.
 */
public class ClosingAdapterWidgetResourceDecorator<W extends Widget> implements WidgetResource<W> {
    @Nonnull
    private final HCCUIDeviceWidgetAdapter widgetAdapter;
    @Nonnull
    private final WidgetResource<W> delegate;

    public ClosingAdapterWidgetResourceDecorator(@Nonnull WidgetResource<W> widgetResource,
                                                 @Nonnull HCCUIDeviceWidgetAdapter deviceWidgetAdapter) {
        // Both references are required, because close dereferences each of them without further
        // checks.
        this.widgetAdapter = Objects.requireNonNull(deviceWidgetAdapter, "'deviceWidgetAdapter' must not be null");
        this.delegate = Objects.requireNonNull(widgetResource, "'widgetResource' must not be null");
    }

    @Override
    @Nonnull
    public final W getWidget() {
        return delegate.getWidget();
    }

    @Override
    public final void close() throws Exception {
        // The delegate is closed first. If its close throws, the exception propagates and the
        // adapter's close is not reached.
        delegate.close();
        widgetAdapter.close();
    }

    @Override
    public final String toString() {
        // The output names both parts, for example in the factory's debug and error logs.
        return String.format("%s{widgetAdapter=%s, delegate=%s}", getClass().getSimpleName(), widgetAdapter, delegate);
    }
}
