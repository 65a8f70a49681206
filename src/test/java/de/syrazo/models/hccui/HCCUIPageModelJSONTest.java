/*
 * Checks that an HCC page model, once the JSON serializer is populated into it, shows its first
 * content and later edits in its JSON, and that a sub list of its areas blocks while another
 * thread is writing the full list. The first test builds the model and populates the serializer
 * once. It then edits levels, containers, items and the locale, and reads the JSON again after
 * each group of edits without populating again. The second test uses a latch and a semaphore to
 * hold a writer thread inside removeIf while a reader tries to read through the sub list.
 */
package de.syrazo.models.hccui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.common.serialization.json.JSONSerializerFactory;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.utilities.cachingparts.DefaultGroupPartFactory;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * The hcc service builds a user's page model from the model's factory, the bus adds the JSON serializer to it when it
 * is published, and every later change shows in the JSON that clients read.
 */
class HCCUIPageModelJSONTest {

    private static Area createArea(final String identifier, final String title) {
        final Area area = HCCUIFactory.eINSTANCE.createArea();
        area.setIdentifier(identifier);
        area.setTitle(title);
        return area;
    }

    /**
     * Renders the model through its populated serializer and parses the text, so each call shows
     * the model as it is at that moment. The lambda is the fallback passed to getSerializedForm,
     * and its text is not a JSON object, so if it ever came back the JSONObject constructor would
     * throw.
     */
    private static JSONObject json(final HCCUI hcc) {
        return new JSONObject(hcc.getSerializedForm(element -> "no serializer").toString());
    }

    @Test
    void pageModelIsCreatedChangedAndSerializedToJSON() {
        final HCCUI hcc = HCCUIFactory.eINSTANCE.createHCCUI();
        hcc.setUsername("alice");
        hcc.setLocale("de_DE");
        final Area rules = createArea("RulesiF", "Rules");
        hcc.getAreas().add(createArea("DashboardiF", "Dashboard"));
        hcc.getAreas().add(rules);

        // Populating happens once, after both areas are added. Everything changed after this line
        // must reach the JSON without another populate call.
        new JSONSerializerFactory().populate(hcc, DefaultGroupPartFactory.createRoot());

        final JSONObject created = json(hcc);
        assertEquals("HCCUI", created.getString("class"));
        assertEquals("alice", created.getString("username"));
        // Index 1 is the rules area because it was added second, and its level list is still empty
        // here.
        assertEquals("RulesiF", created.getJSONArray("areas").getJSONObject(1).getString("identifier"));
        assertTrue(created.getJSONArray("areas").getJSONObject(1).getJSONArray("levels").isEmpty());

        // Levels, containers and items are added only after populating, so the next read shows
        // whether the serializer picks up new children.
        final Level level = HCCUIModelUtility.getOrCreateLevel(rules, "RulesiF_level", "My rules");
        final Container container = HCCUIModelUtility.getOrCreateContainer(level, "rule1", "Rule 1", "containers/rule.html", null);
        final Item item = HCCUIFactory.eINSTANCE.createHTMLItem();
        item.setIdentifier("rule1_condition");
        item.setTitle("Condition");
        item.setZone(LayoutZone.WEST);
        container.addItem(item);
        hcc.setLocale("en_US");

        final JSONObject changed = json(hcc);
        assertEquals("en_US", changed.getString("locale"));
        final JSONObject levelJSON = changed.getJSONArray("areas").getJSONObject(1).getJSONArray("levels").getJSONObject(0);
        assertEquals("My rules", levelJSON.getString("title"));
        final JSONObject containerJSON = levelJSON.getJSONArray("containers").getJSONObject(0);
        assertEquals("containers/rule.html", containerJSON.getString("template"));
        final JSONObject itemJSON = containerJSON.getJSONArray("items").getJSONObject(0);
        assertEquals("HTMLItem", itemJSON.getString("class"));
        assertEquals("rule1_condition", itemJSON.getString("identifier"));
        // The zone literal WEST is expected to appear in the JSON as West.
        assertEquals("West", itemJSON.getString("zone"));

        container.removeItem("rule1_condition");
        assertTrue(json(hcc).getJSONArray("areas").getJSONObject(1).getJSONArray("levels").getJSONObject(0)
                .getJSONArray("containers").getJSONObject(0).getJSONArray("items").isEmpty());
    }

    @Test
    void aSubListOfThePageModelWaitsForAWriterOfTheList() throws Exception {
        final HCCUI hcc = HCCUIFactory.eINSTANCE.createHCCUI();
        hcc.getAreas().add(createArea("DashboardiF", "Dashboard"));
        // The view is taken before any thread starts, so the reader below goes through the view
        // and not through the list itself.
        final List<Area> firstArea = hcc.getAreas().subList(0, 1);
        final CountDownLatch writing = new CountDownLatch(1);
        final Semaphore release = new Semaphore(0);
        // Two threads let the reader run while the writer is parked inside removeIf.
        final ExecutorService threads = Executors.newFixedThreadPool(2);
        try {
            // The predicate runs inside removeIf: it signals the latch, parks on the semaphore,
            // then returns false, so nothing is removed and removeIf yields false.
            final Future<Boolean> writer = threads.submit(() -> hcc.getAreas().removeIf(area -> {
                writing.countDown();
                release.acquireUninterruptibly();
                return false;
            }));
            // Waiting here makes sure the writer is inside removeIf before the reader is
            // submitted; otherwise the reader could finish first and the timeout check would fail.
            writing.await();
            final Future<String> reader = threads.submit(() -> firstArea.get(0).getIdentifier());
            assertThrows(TimeoutException.class, () -> reader.get(200, TimeUnit.MILLISECONDS));

            // The single permit lets the predicate return, after which the reader gets the
            // unchanged first area.
            release.release();
            assertFalse(writer.get());
            assertEquals("DashboardiF", reader.get());
        } finally {
            threads.shutdownNow();
        }
    }
}
