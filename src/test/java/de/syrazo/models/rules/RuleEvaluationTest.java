/*
 * Runs if-then-else rules inside a rule set started against a hand-made model group. The group
 * holds only an environment model and a scheduler backed by a single-thread executor. Each test
 * adds rules and conditions through the rule helper and checks fulfilment of time-of-week,
 * day-of-week and situation conditions and the rule's last-fulfilled timestamp. Other tests cover
 * XMI storage and reloading, limits on condition slots, the stop order of a rule and its
 * condition, and a restart with a new environment. The rule set is started before any rule is
 * added, and the executor is shut down after each test.
 */
package de.syrazo.models.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;
import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.rules.impl.TimeOfWeekConditionImpl;
import de.syrazo.models.rules.xmi.RuleSetXMILoaderFactory;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Rules started in a model group with the environment model, as the HCC service starts the rule set: time conditions
 * decide the branch of their if-then-else rule.
 */
class RuleEvaluationTest {

    /**
     * Both are created fresh for each test: the executor drives the scheduler handed to the rule
     * set, and ruleSet is the started set that the rule helper adds to.
     */
    private ScheduledExecutorService executor;
    private RuleSet ruleSet;

    /** The model group of the rule set: the environment model and a scheduler, as the bus hands them in. */
    private static ModelGroup<Object> group(final Environment environment, final Scheduler scheduler) {
        // Only getIdentifier and getValue are answered. Any other call throws, so a rule that
        // tried to execute, query or subscribe on this model would fail the test.
        final Model<Object> environmentModel = new Model<Object>() {
            @Override
            public Object execute(final String action, final String outputQuery, final ActionParameter... parameters) {
                throw new UnsupportedOperationException();
            }

            @Override
            public ModelIdentifier getIdentifier() {
                return Environment.IDENTIFIER;
            }

            @Override
            public Object getValue() {
                return environment;
            }

            @Override
            public Object queryValue(final String query) {
                throw new UnsupportedOperationException();
            }

            @Override
            public List<Object> queryValues(final String query) {
                throw new UnsupportedOperationException();
            }

            @Override
            public SubscribeDisposeable subscribe(final String subscriptionID, final String subscription, final ModelObserver observer,
                final long requestedMinimumChangePeriod) {
                throw new UnsupportedOperationException();
            }
        };
        return new ModelGroup<Object>() {
            @Override
            public Model<Object> getModel(final ModelIdentifier modelIdentifier) {
                // Any other identifier yields null, so only the environment model can be found in
                // this group.
                return Environment.IDENTIFIER.equals(modelIdentifier) ? environmentModel : null;
            }

            @Override
            public Set<ModelIdentifier> getModelIdentifiers() {
                return Collections.singleton(Environment.IDENTIFIER);
            }

            @Override
            public Scheduler getScheduler() {
                return scheduler;
            }
        };
    }

    @BeforeEach
    void startRuleSet() {
        executor = Executors.newSingleThreadScheduledExecutor();
        ruleSet = RulesFactory.eINSTANCE.createRuleSet();
        // The set is started while still empty. Rules and conditions added later are expected to
        // start with it, which the stop-order test checks with isStarted.
        ModelComponentUtility.startAllModelComponents(ruleSet,
            group(EnvironmentFactory.eINSTANCE.createEnvironment(), new ScheduledExecutorServiceScheduler(executor)));
    }

    @AfterEach
    void stop() {
        executor.shutdownNow();
    }

    /**
     * The rule gets its id and joins the started set before its single if-condition is attached.
     */
    private IfThenElseRule rule(final String id, final RuleCondition condition) {
        final IfThenElseRule rule = RulesFactory.eINSTANCE.createIfThenElseRule();
        rule.setId(id);
        ruleSet.addRule(rule);
        rule.addIfCondition(condition);
        return rule;
    }

    /**
     * Sets all seven days, numbered 0 to 6, to the given state.
     */
    private static TimeOfWeekCondition everyHalfHourOfTheWeek(final boolean active) {
        final TimeOfWeekCondition condition = RulesFactory.eINSTANCE.createTimeOfWeekCondition();
        for (int day = 0; day < 7; day++) {
            condition.setActiveDay(day, active);
        }
        return condition;
    }

    @Test
    void aTimeOfWeekRuleRunsItsThenBranchAndIsStoredAsXMI() throws Exception {
        final TimeOfWeekCondition always = everyHalfHourOfTheWeek(true);
        final IfThenElseRule rule = rule("always", always);
        rule.activate();

        assertTrue(always.isFulfilled());
        // A timestamp above zero shows the if part was found fulfilled at least once; zero, as in
        // the next test, means never.
        assertTrue(rule.getLastIfFulfilledTimestamp() > 0);

        final String xmi = XMIUtility.convert(ruleSet);
        // The XMI text is turned back into UTF-8 bytes and loaded by a fresh loader, and the rule
        // is found again by its id.
        final RuleSet loaded = RuleSetXMILoaderFactory.create().load(new ByteArrayInputStream(xmi.getBytes(StandardCharsets.UTF_8)));
        final IfThenElseRule loadedRule = (IfThenElseRule) loaded.getRule("always");
        final TimeOfWeekCondition loadedCondition = (TimeOfWeekCondition) loadedRule.getIf().get(0);
        // The reloaded Sunday list is expected to hold 48 values, all true.
        assertEquals(48, loadedCondition.getSunday().size());
        assertTrue(loadedCondition.getSunday().stream().allMatch(Boolean::booleanValue));
    }

    @Test
    void timeOfWeekFollowsChangesWhileActiveAndRejectsSlotsOutsideTheWeek() {
        final TimeOfWeekCondition never = everyHalfHourOfTheWeek(false);
        final IfThenElseRule rule = rule("never", never);
        rule.activate();
        assertFalse(never.isFulfilled());
        assertEquals(0, rule.getLastIfFulfilledTimestamp());

        for (int day = 0; day < 7; day++) {
            // The days are changed while the rule is active, and the condition must turn fulfilled
            // and set the timestamp without being activated again.
            never.setActiveDay(day, true);
        }
        assertTrue(never.isFulfilled());
        assertTrue(rule.getLastIfFulfilledTimestamp() > 0);

        // Day 7, hour 24 and hour -1 each throw, so valid days run from 0 to 6 and valid hours
        // from 0 to 23.
        assertThrows(IllegalArgumentException.class, () -> never.setActiveAt(7, 0, true, false));
        assertThrows(IllegalArgumentException.class, () -> never.setActiveAt(0, 24, true, false));
        assertThrows(IllegalArgumentException.class, () -> never.setActiveHour(-1, true));
    }

    @Test
    void dayOfWeekIsFulfilledOnlyOnSelectedDays() {
        final DayOfWeekCondition noDay = RulesFactory.eINSTANCE.createDayOfWeekCondition();
        rule("noDay", noDay).activate();
        // A day-of-week condition with no day selected is expected to stay unfulfilled.
        assertFalse(noDay.isFulfilled());

        final DayOfWeekCondition everyDay = RulesFactory.eINSTANCE.createDayOfWeekCondition();
        everyDay.setMonday(true);
        everyDay.setTuesday(true);
        everyDay.setWednesday(true);
        everyDay.setThursday(true);
        everyDay.setFriday(true);
        everyDay.setSaturday(true);
        everyDay.setSunday(true);
        final IfThenElseRule rule = rule("everyDay", everyDay);
        rule.activate();
        assertTrue(everyDay.isFulfilled());
        assertTrue(rule.getLastIfFulfilledTimestamp() > 0);
    }

    @Test
    void aRuleTakesOneTimeConditionAndDetachingAConditionKeepsTheRuleInItsSet() {
        final TimeOfWeekCondition time = everyHalfHourOfTheWeek(true);
        final IfThenElseRule rule = rule("timed", time);
        // A rule that holds a time-of-week condition refuses a second condition of the day-of-week
        // kind.
        assertThrows(IllegalArgumentException.class, () -> rule.addIfCondition(RulesFactory.eINSTANCE.createDayOfWeekCondition()));

        // Clearing the condition's rule empties the rule's if list, while the rule itself stays in
        // its set.
        time.setRule(null);
        assertTrue(rule.getIf().isEmpty());
        assertSame(ruleSet, rule.getRuleSet());
        assertEquals(List.of(rule), ruleSet.getRules());
    }

    @Test
    void aRuleStopsBeforeTheConditionsItContains() {
        final List<Boolean> ruleStartedWhenTheConditionStops = new ArrayList<>();
        // The implementation class is subclassed to hook the protected stopHook and record whether
        // the owning rule is still started at that moment.
        final TimeOfWeekCondition time = new TimeOfWeekConditionImpl() {
            @Override
            protected void stopHook() {
                ruleStartedWhenTheConditionStops.add(getRule().isStarted());
                super.stopHook();
            }
        };
        rule("stopping", time);
        assertTrue(time.isStarted());

        ModelComponentUtility.stopAllModelComponents(ruleSet);

        // A single false entry means the condition stopped once, after its rule had already
        // stopped.
        assertEquals(List.of(false), ruleStartedWhenTheConditionStops);
    }

    @Test
    void aSituationConditionFollowsTheSituationAgainAfterARestart() {
        final SituationCondition atHome = RulesFactory.eINSTANCE.createSituationCondition();
        // The condition refers to the environment model by the value of its identifier and waits
        // for the situation home.
        atHome.setModelID(Environment.IDENTIFIER.value);
        atHome.activate("home");
        rule("atHome", atHome);
        ModelComponentUtility.stopAllModelComponents(ruleSet);

        final Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();
        // The restart uses a new environment instance, and the condition must read the situation
        // from this one, not from the one it started with.
        ModelComponentUtility.startAllModelComponents(ruleSet, group(environment, new ScheduledExecutorServiceScheduler(executor)));
        environment.setCurrentSituationIdentifier("home");
        assertTrue(atHome.isFulfilled());
    }

    @Test
    void aConditionDeactivatedWithinItsDurationStaysUnfulfilled() throws Exception {
        final TimeOfWeekCondition always = everyHalfHourOfTheWeek(true);
        // The duration is 200 ms and the rule is deactivated at once. After a 400 ms wait, twice
        // the duration, the condition must still be unfulfilled.
        always.setDurationMillis(200);
        final IfThenElseRule rule = rule("later", always);
        rule.activate();
        rule.deactivate();

        Thread.sleep(400);
        assertFalse(always.isFulfilled());
    }

    @Test
    void aPropertyConditionIsEnabledAgainBeforeItsDeviceIsBound() {
        final BooleanPropertyCondition on = RulesFactory.eINSTANCE.createBooleanPropertyCondition();
        on.setPropertyName("on");
        // Disabling and enabling again happen before any device is bound, and the condition must
        // report enabled afterwards.
        on.setEnabled(false);
        on.setEnabled(true);
        assertTrue(on.isEnabled());
    }
}
