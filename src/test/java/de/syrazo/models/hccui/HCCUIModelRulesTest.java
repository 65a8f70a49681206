/*
 * Exercises rules kept by the page model's own classes. An item copied to the dashboard stays
 * linked to its original, follows its title and leaves with it, and a container's dashboard copy
 * leaves when the container loses its last item. Widgets made through an area's widget factory are
 * kept ordered from large to small and closed on removal. Item configuration entries are kept one
 * per key, and a container refuses duplicate items and hands drops to its area's observer. The
 * helpers build areas, HTML items and a kitchen container on a ground-floor level of a Control
 * area beside a dashboard area.
 */
package de.syrazo.models.hccui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.util.HCCUIModelUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rules that the page model's own classes carry: dashboard copies, widget order, configuration entries and drops.
 */
class HCCUIModelRulesTest {

    private static final HCCUIFactory FACTORY = HCCUIFactory.eINSTANCE;

    /**
     * Adds the area to the model before returning it, so the caller can also make it the
     * dashboard.
     */
    private static Area addArea(final HCCUI hcc, final String identifier, final String title) {
        final Area area = FACTORY.createArea();
        area.setIdentifier(identifier);
        area.setTitle(title);
        hcc.getAreas().add(area);
        return area;
    }

    /**
     * An HTML item whose title equals its identifier.
     */
    private static Item createItem(final String identifier) {
        final Item item = FACTORY.createHTMLItem();
        item.setIdentifier(identifier);
        item.setTitle(identifier);
        return item;
    }

    /**
     * The Control title given here later names the dashboard levels and containers that copies
     * from this area go into.
     */
    private static Container addKitchenBesideADashboard(final HCCUI hcc) {
        hcc.setDashboard(addArea(hcc, "DashboardiF", "Dashboard"));
        final Level floor = HCCUIModelUtility.getOrCreateLevel(addArea(hcc, "DevicesiF", "Control"), "floor0", "Ground floor");
        return HCCUIModelUtility.getOrCreateContainer(floor, "kitchen", "Kitchen", "containers/place.html", null);
    }

    @Test
    void dashboardCopyOfAnItemFollowsTheOriginal() {
        final HCCUI hcc = FACTORY.createHCCUI();
        final Container kitchen = addKitchenBesideADashboard(hcc);
        final Area dashboard = hcc.getDashboard();
        final Item lamp = createItem("lamp");
        kitchen.addItem(lamp);

        // Copying links both ways: the original knows its dashboard item and the copy knows what
        // it copies.
        hcc.addItemToDashboard(lamp);

        final Item copy = lamp.getDashboardItem();
        assertSame(lamp, copy.getDashboardItemFor());
        // Only the prefix of the copy's identifier is fixed: the original's identifier followed by
        // _Dashboard_.
        assertTrue(copy.getIdentifier().startsWith("lamp_Dashboard_"));
        final Level dashboardLevel = dashboard.getLevels().get(0);
        // Copies are grouped by source area: the level and container take the area title Control
        // plus a suffix, and the level spans the full row.
        assertEquals("Control_DashboardLevel", dashboardLevel.getIdentifier());
        assertTrue(dashboardLevel.isFullRow());
        assertEquals("Control_DashboardLevelContainer", copy.getContainer().getIdentifier());
        // A dashboard copy cannot itself be copied to the dashboard.
        assertThrows(IllegalArgumentException.class, () -> hcc.addItemToDashboard(copy));

        lamp.setTitle("Ceiling lamp");
        // A title change on the original shows on the copy.
        assertEquals("Ceiling lamp", copy.getTitle());

        // Removing the original takes its dashboard level away as a whole and unlinks the copy.
        kitchen.removeItem("lamp");
        assertTrue(dashboard.getLevels().isEmpty());
        assertNull(copy.getDashboardItemFor());
    }

    @Test
    void dashboardCopyOfAContainerLeavesWithItsLastItem() {
        final HCCUI hcc = FACTORY.createHCCUI();
        final Container kitchen = addKitchenBesideADashboard(hcc);
        final Area dashboard = hcc.getDashboard();
        kitchen.addItem(createItem("lamp"));
        hcc.addContainerToDashboard(kitchen);

        // Losing its last item takes the container's dashboard copy away along with its level and
        // clears the link.
        kitchen.removeItem("lamp");
        assertTrue(dashboard.getLevels().isEmpty());
        assertNull(kitchen.getDashboardContainer());

        kitchen.addItem(createItem("fan"));
        // Copying again builds a fresh copy that holds only the item the container has now.
        hcc.addContainerToDashboard(kitchen);
        assertEquals(1, kitchen.getDashboardContainer().getItems().size());
    }

    @Test
    void widgetsAreOrderedFromLargeToSmallAndClosedOnRemoval() throws Exception {
        final HCCUI hcc = FACTORY.createHCCUI();
        final Area dashboard = addArea(hcc, "DashboardiF", "Dashboard");
        // Without a widget factory the area cannot create any widget.
        assertThrows(WidgetActionException.class, () -> dashboard.addWidget("lamp", WidgetSize.SMALL, Collections.emptyMap()));

        final List<String> closed = new ArrayList<>();
        // The factory ignores the requested type and builds a lamp widget; its resource records
        // the widget's identifier on close, which shows which widgets were closed.
        dashboard.setWidgetFactory((type, size, configuration) -> {
            final LampWidget widget = DefaultModelPackageWidgetFactoryMultiton.LAMP_WIDGET.create(size, configuration);
            return new WidgetResource<LampWidget>() {
                @Override
                public LampWidget getWidget() {
                    return widget;
                }

                @Override
                public void close() {
                    closed.add(widget.getIdentifier());
                }
            };
        });
        dashboard.addWidget("lamp", WidgetSize.SMALL, Collections.emptyMap());
        dashboard.addWidget("lamp", WidgetSize.LARGE, Collections.emptyMap());
        dashboard.addWidget("lamp", WidgetSize.MEDIUM, Collections.emptyMap());
        dashboard.addWidget("lamp", WidgetSize.LARGE, Collections.emptyMap());
        // Added as small, large, medium, large, the widgets come out large, large, medium, small,
        // so the order follows size rather than insertion.
        assertEquals(List.of(WidgetSize.LARGE, WidgetSize.LARGE, WidgetSize.MEDIUM, WidgetSize.SMALL), sizes(dashboard));
        final String firstLarge = dashboard.getWidgetIDs().get(0);

        final String small = dashboard.getWidgetIDs().get(3);
        // A resized widget joins its new size group behind the widgets already in it: the small
        // one at index 3 becomes large at index 2, and the first large one stays at 0.
        dashboard.resizeWidget(small, WidgetSize.LARGE);
        assertEquals(small, dashboard.getWidgetIDs().get(2));
        assertEquals(firstLarge, dashboard.getWidgetIDs().get(0));

        // Removal closes only that widget's resource and drops it from the model's widget list as
        // well, from 4 to 3.
        dashboard.removeWidget(small);
        assertEquals(List.of(small), closed);
        assertEquals(3, hcc.getWidgets().size());
        assertFalse(dashboard.getWidgetIDs().contains(small));
        // An unknown identifier is refused both for removal and for resizing.
        assertThrows(WidgetActionException.class, () -> dashboard.removeWidget(small));
        assertThrows(WidgetActionException.class, () -> dashboard.resizeWidget(small, WidgetSize.SMALL));
    }

    /**
     * Lists the sizes in the area's widget order by resolving each identifier.
     */
    private static List<WidgetSize> sizes(final Area area) {
        final List<WidgetSize> sizes = new ArrayList<>();
        for (final String identifier : area.getWidgetIDs()) {
            sizes.add(area.resolveWidget(identifier).getSize());
        }
        return sizes;
    }

    @Test
    void configurationEntriesAreAddedChangedAndRemovedByKey() {
        final Item item = createItem("sensor");
        // A key that was never set reads as null.
        assertNull(item.getConfigurationEntryValue("selectedProperty"));

        item.updateConfigurationEntryValue("selectedProperty", "temperature");
        item.updateConfigurationEntryValue("originContainer", "kitchen");
        // Updating a key that exists replaces its value, so three updates leave two entries.
        item.updateConfigurationEntryValue("selectedProperty", "humidity");
        assertEquals("humidity", item.getConfigurationEntryValue("selectedProperty"));
        assertEquals(2, item.getConfiguration().size());

        // A null value removes the entry, and the other keys stay.
        item.updateConfigurationEntryValue("selectedProperty", null);
        assertNull(item.getConfigurationEntryValue("selectedProperty"));
        assertEquals("kitchen", item.getConfigurationEntryValue("originContainer"));
    }

    @Test
    void containerRefusesDuplicatesAndHandsDropsToItsAreaObserver() {
        final HCCUI hcc = FACTORY.createHCCUI();
        final Area rules = addArea(hcc, "RulesiF", "Rules");
        final Area devices = addArea(hcc, "DevicesiF", "Control");
        final Container rule = HCCUIModelUtility.getOrCreateContainer(
                HCCUIModelUtility.getOrCreateLevel(rules, "rules", "Rules"), "rule1", "Rule 1", "containers/rule.html", null);
        final Container kitchen = HCCUIModelUtility.getOrCreateContainer(
                HCCUIModelUtility.getOrCreateLevel(devices, "floor0", "Ground floor"), "kitchen", "Kitchen", "containers/place.html", null);
        final Item condition = createItem("condition");
        final Item lamp = createItem("lamp");
        // The same item added twice returns false; a different item under an identifier already
        // present throws instead.
        assertTrue(rule.addItem(condition));
        assertFalse(rule.addItem(condition));
        assertThrows(IllegalArgumentException.class, () -> rule.addItem(createItem("condition")));
        kitchen.addItem(lamp);

        // The rules area has no observer yet, so a drop is refused.
        assertThrows(IllegalStateException.class, () -> rule.drop("lamp", LayoutZone.WEST, null));
        final List<String> drops = new ArrayList<>();
        rules.setObserver(new AreaObserver() {
            @Override
            public void externalDrop(final Item item, final Container dropTarget, final LayoutZone newZone, final String newClasses) {
                drops.add("external " + item.getIdentifier() + " " + newZone.name());
            }

            @Override
            public void internalDrop(final Item item, final Container dropTarget, final LayoutZone newZone, final String newClasses) {
                drops.add("internal " + item.getIdentifier() + " " + newZone.name());
            }
        });
        // lamp sits in a container of another area, so it reaches externalDrop; condition already
        // sits in rule, so it reaches internalDrop, and its null zone arrives as CENTER.
        rule.drop("lamp", LayoutZone.WEST, null);
        rule.drop("condition", null, null);
        assertEquals(List.of("external lamp WEST", "internal condition CENTER"), drops);
    }
}
