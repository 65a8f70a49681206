/*
 * Wraps Cling state variables in typed, visitable variables chosen by each variable's builtin UPnP
 * datatype. The constructor fills an EnumMap that sends each handled builtin to one of four small
 * strategy objects (integer, double, string, boolean), all sharing the one ClingSubscriber passed
 * in. create walks from the Cling variable to its type details, datatype and builtin, and looks up
 * the strategy. If any of these links is null, or the builtin has no entry, it logs a warning and
 * uses the string strategy. Each wrapper reads its name and evented flag from the Cling variable
 * and turns subscribe calls into subscriber queries by that name.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.upnp.NoSuchValueException;
import de.syrazo.common.discovery.upnp.NotEventedException;
import de.syrazo.common.discovery.upnp.StateVariableVisitor;
import de.syrazo.common.discovery.upnp.gena.BooleanStateVariable;
import de.syrazo.common.discovery.upnp.gena.BooleanValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.DoubleStateVariable;
import de.syrazo.common.discovery.upnp.gena.DoubleValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.IntegerStateVariable;
import de.syrazo.common.discovery.upnp.gena.IntegerValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.StateVariable;
import de.syrazo.common.discovery.upnp.gena.StringStateVariable;
import de.syrazo.common.discovery.upnp.gena.StringValueSubscriptionCallback;
import de.syrazo.common.discovery.upnp.gena.Subscription;
import de.syrazo.runtime.service.discovery.impl.upnp.gena.ClingSubscriber;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.meta.StateVariableEventDetails;
import org.fourthline.cling.model.meta.StateVariableTypeDetails;
import org.fourthline.cling.model.types.Datatype;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default factory for {@link org.fourthline.cling.model.meta.StateVariable}s.
 */
class StateVariableFactory {

  /**
   * Strategy for one group of builtin datatypes; each implementation below wraps the given Cling
   * variable in a new object and never returns null.
   */
  private interface VariableFactory {

    @Nonnull
    StateVariable create(
        @Nonnull org.fourthline.cling.model.meta.StateVariable<?> var);

  }

  /**
   * Common base for the four typed variants: name, evented flag and all four subscribe overloads
   * live here, so a subclass only adds its marker interface and accept.
   */
  private static abstract class AbstractStateVariable implements StateVariable {

    /**
     * Shared with every other variable built by the same factory; subscriptions are resolved
     * through it by variable name, not through the Cling variable itself.
     */
    @Nonnull
    private final ClingSubscriber subscriber;

    @Nonnull
    private final org.fourthline.cling.model.meta.StateVariable<?> variable;

    AbstractStateVariable(
        @Nonnull final ClingSubscriber sub,
        @Nonnull final org.fourthline.cling.model.meta.StateVariable<?> clingVar) {
      this.subscriber = sub;
      this.variable = clingVar;
    }

    @Nonnull
    @Override
    public final String getName() {
      // Validate.notNull throws a NullPointerException with this message when Cling has no name;
      // every subscribe method goes through this, so a nameless variable fails before the
      // subscriber is asked.
      return Validate.notNull(variable.getName(), "cling's variable name must not be null");
    }

    @Override
    public final boolean isEvented() {
      // A variable with no event details at all counts as not evented instead of causing an error.
      final StateVariableEventDetails eventDetails = variable.getEventDetails();
      return (eventDetails != null) && eventDetails.isSendEvents();
    }

    /**
     * The overload is picked by the callback's compile-time type, not by this variable's variant,
     * so any of the four can be called on any variable. NotEventedException from the subscriber
     * passes straight through; NoSuchValueException, thrown when the subscriber's manager does not
     * know the name, is rethrown unchecked inside an IllegalStateException.
     */
    public final Subscription subscribe(@Nonnull final BooleanValueSubscriptionCallback callback) throws NotEventedException {
      try {
        return subscriber.subscribeForBoolean(getName()).andUpdate(callback);
      } catch (NoSuchValueException e) {
        throw new IllegalStateException(e);
      }
    }

    public final Subscription subscribe(@Nonnull final DoubleValueSubscriptionCallback callback) throws NotEventedException {
      try {
        return subscriber.subscribeForDouble(getName()).andUpdate(callback);
      } catch (NoSuchValueException e) {
        throw new IllegalStateException(e);
      }
    }

    public final Subscription subscribe(@Nonnull final IntegerValueSubscriptionCallback callback) throws NotEventedException {
      try {
        return subscriber.subscribeForInteger(getName()).andUpdate(callback);
      } catch (NoSuchValueException e) {
        throw new IllegalStateException(e);
      }
    }

    public final Subscription subscribe(@Nonnull final StringValueSubscriptionCallback callback) throws NotEventedException {
      try {
        return subscriber.subscribeForString(getName()).andUpdate(callback);
      } catch (NoSuchValueException e) {
        throw new IllegalStateException(e);
      }
    }

  }

  private static final class VisitableBooleanStateVariable extends AbstractStateVariable implements
      BooleanStateVariable {

    VisitableBooleanStateVariable(
        @Nonnull final ClingSubscriber sub,
        @Nonnull final org.fourthline.cling.model.meta.StateVariable<?> clingVar) {

      super(sub, clingVar);
    }

    /**
     * Repeated in each subclass so that visit(this) is compiled against this class's own type and
     * the visitor receives the concrete variant; a null visitor fails with a NullPointerException
     * before any dispatch.
     */
    @Override
    public void accept(@Nonnull final StateVariableVisitor visitor) {
      Validate.notNull(visitor, ERROR_MSG_VISITOR_NULL);
      visitor.visit(this);
    }

  }

  /**
   * Variant for the signed and unsigned integer builtins mapped in the outer constructor.
   */
  private static final class VisitableIntegerStateVariable extends AbstractStateVariable implements
      IntegerStateVariable {

    VisitableIntegerStateVariable(
        @Nonnull final ClingSubscriber sub,
        @Nonnull final org.fourthline.cling.model.meta.StateVariable<?> clingVar) {

      super(sub, clingVar);
    }

    @Override
    public void accept(@Nonnull final StateVariableVisitor visitor) {
      Validate.notNull(visitor, ERROR_MSG_VISITOR_NULL);
      visitor.visit(this);
    }

  }

  /**
   * Variant for the real, number and fixed-point builtins.
   */
  private static final class VisitableDoubleStateVariable extends AbstractStateVariable implements
      DoubleStateVariable {

    VisitableDoubleStateVariable(
        @Nonnull final ClingSubscriber sub,
        @Nonnull final org.fourthline.cling.model.meta.StateVariable<?> clingVar) {

      super(sub, clingVar);
    }

    @Override
    public void accept(@Nonnull final StateVariableVisitor visitor) {
      Validate.notNull(visitor, ERROR_MSG_VISITOR_NULL);
      visitor.visit(this);
    }

  }

  /**
   * Variant for text, identifier, date/time and binary-encoded builtins, and the fallback for any
   * variable whose type cannot be mapped.
   */
  private static final class VisitableStringStateVariable extends AbstractStateVariable implements
      StringStateVariable {

    VisitableStringStateVariable(
        @Nonnull final ClingSubscriber sub,
        @Nonnull final org.fourthline.cling.model.meta.StateVariable<?> clingVar) {

      super(sub, clingVar);
    }

    @Override
    public void accept(@Nonnull final StateVariableVisitor visitor) {
      Validate.notNull(visitor, ERROR_MSG_VISITOR_NULL);
      visitor.visit(this);
    }

  }

  /**
   * Each strategy only binds the subscriber so that create stays a one-argument call selected by
   * datatype; it returns a fresh wrapper on every call, so two calls for the same Cling variable
   * give two distinct objects.
   */
  private static final class IntegerVariableFactory implements VariableFactory {

    @Nonnull
    private final ClingSubscriber subscriber;

    private IntegerVariableFactory(@Nonnull final ClingSubscriber clingSubscriber) {
      this.subscriber = clingSubscriber;
    }

    @Nonnull
    @Override
    public StateVariable create(
        @Nonnull final org.fourthline.cling.model.meta.StateVariable<?> variable) {
      return new VisitableIntegerStateVariable(this.subscriber, variable);
    }
  }

  private static final class DoubleVariableFactory implements VariableFactory {

    @Nonnull
    private final ClingSubscriber subscriber;

    private DoubleVariableFactory(@Nonnull final ClingSubscriber clingSubscriber) {
      this.subscriber = clingSubscriber;
    }

    @Nonnull
    @Override
    public StateVariable create(
        @Nonnull final org.fourthline.cling.model.meta.StateVariable<?> variable) {
      return new VisitableDoubleStateVariable(this.subscriber, variable);
    }
  }

  private static final class StringVariableFactory implements VariableFactory {

    @Nonnull
    private final ClingSubscriber subscriber;

    private StringVariableFactory(@Nonnull final ClingSubscriber clingSubscriber) {
      this.subscriber = clingSubscriber;
    }

    @Nonnull
    @Override
    public StateVariable create(
        @Nonnull final org.fourthline.cling.model.meta.StateVariable<?> variable) {
      return new VisitableStringStateVariable(this.subscriber, variable);
    }
  }

  private static final class BooleanVariableFactory implements VariableFactory {

    @Nonnull
    private final ClingSubscriber subscriber;

    private BooleanVariableFactory(@Nonnull final ClingSubscriber clingSubscriber) {
      this.subscriber = clingSubscriber;
    }

    @Nonnull
    @Override
    public StateVariable create(
        @Nonnull final org.fourthline.cling.model.meta.StateVariable<?> variable) {
      return new VisitableBooleanStateVariable(this.subscriber, variable);
    }
  }

  @Nonnull
  private static final String ERROR_MSG_VISITOR_NULL = "visitor must not be null";

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(StateVariableFactory.class);

  /**
   * Filled once in the constructor and only read afterwards. A builtin missing here is not an
   * error; it selects the default strategy.
   */
  @Nonnull
  private final Map<Datatype.Builtin, VariableFactory> strategyMap =
      new EnumMap<Datatype.Builtin, VariableFactory>(Datatype.Builtin.class);

  /**
   * Used on every fallback path in create; it is the same string strategy instance stored in the
   * map.
   */
  @Nonnull
  private final VariableFactory defaultVariableFactory;

  StateVariableFactory(@Nonnull final ClingSubscriber subscriber) {
    // The subscriber is checked first because every strategy keeps it; one integer, one double and
    // one string strategy instance are each shared by all builtins of their group.
    Validate.notNull(subscriber, "subscriber must not be null");

    final VariableFactory integerVariableFactory =
        new IntegerVariableFactory(subscriber);
    final VariableFactory doubleVariableFactory =
        new DoubleVariableFactory(subscriber);
    final VariableFactory stringVariableFactory =
        new StringVariableFactory(subscriber);

    // Signed and unsigned widths, including the short variant, all go to the integer variant.
    this.strategyMap.put(Datatype.Builtin.UI1, integerVariableFactory);
    this.strategyMap.put(Datatype.Builtin.UI2, integerVariableFactory);
    this.strategyMap.put(Datatype.Builtin.UI4, integerVariableFactory);
    this.strategyMap.put(Datatype.Builtin.I1, integerVariableFactory);
    this.strategyMap.put(Datatype.Builtin.I2, integerVariableFactory);
    this.strategyMap.put(Datatype.Builtin.I2_SHORT, integerVariableFactory);
    this.strategyMap.put(Datatype.Builtin.I4, integerVariableFactory);
    this.strategyMap.put(Datatype.Builtin.INT, integerVariableFactory);

    this.strategyMap.put(Datatype.Builtin.R4, doubleVariableFactory);
    this.strategyMap.put(Datatype.Builtin.R8, doubleVariableFactory);
    this.strategyMap.put(Datatype.Builtin.NUMBER, doubleVariableFactory);
    this.strategyMap.put(Datatype.Builtin.FIXED144, doubleVariableFactory);
    this.strategyMap.put(Datatype.Builtin.FLOAT, doubleVariableFactory);

    /*
     * string
     */
    this.strategyMap.put(Datatype.Builtin.CHAR, stringVariableFactory);
    // Besides plain text, identifiers, URIs, date and time values and base64 or hex binary data
    // are exposed as strings.
    this.strategyMap.put(Datatype.Builtin.STRING, stringVariableFactory);
    this.strategyMap.put(Datatype.Builtin.UUID, stringVariableFactory);
    this.strategyMap.put(Datatype.Builtin.URI, stringVariableFactory);
    this.strategyMap.put(Datatype.Builtin.DATE, stringVariableFactory);
    this.strategyMap.put(Datatype.Builtin.DATETIME, stringVariableFactory);
    this.strategyMap.put(Datatype.Builtin.DATETIME_TZ, stringVariableFactory);
    this.strategyMap.put(Datatype.Builtin.TIME, stringVariableFactory);
    this.strategyMap.put(Datatype.Builtin.TIME_TZ, stringVariableFactory);
    this.strategyMap.put(Datatype.Builtin.BIN_BASE64, stringVariableFactory);
    this.strategyMap.put(Datatype.Builtin.BIN_HEX, stringVariableFactory);

    /*
     * boolean
     */
    this.strategyMap.put(Datatype.Builtin.BOOLEAN, new BooleanVariableFactory(subscriber));

    // A builtin with no put above is therefore treated like STRING rather than rejected.
    this.defaultVariableFactory = stringVariableFactory;
  }

  /**
   * Creates a specific instance of the given
   * {@link org.fourthline.cling.model.meta.StateVariable}.
   */
  @Nonnull
  final StateVariable create(@Nonnull final org.fourthline.cling.model.meta.StateVariable<?> variable) {
    // A null variable throws a NullPointerException; every other input returns a wrapper. Example:
    // a variable typed UI4 passes all checks, maps to the integer strategy and becomes a
    // VisitableIntegerStateVariable; one with no type details stops at the first check and becomes
    // a VisitableStringStateVariable.
    Validate.notNull(variable, "variable must not be null");

    final StateVariableTypeDetails typeDetails = variable.getTypeDetails();
    // Each of the four checks below logs a warning naming the variable and returns the string
    // variant, so missing metadata never makes create throw.
    if(typeDetails == null) {
      LOGGER.warn("Required type details are missing at variable '{}'. Falling back to STRING treatment.",
          variable);
      return this.defaultVariableFactory.create(variable);
    }
    final Datatype<?> type = typeDetails.getDatatype();
    if(type == null) {
      LOGGER.warn("Required data type is missing at variable '{}'. Falling back to STRING treatment.",
          variable);
      return this.defaultVariableFactory.create(variable);
    }
    final Datatype.Builtin builtin = type.getBuiltin();
    if(builtin == null) {
      LOGGER.warn(
          "Required builtin data type mapping is missing at variable '{}'. Falling back to STRING treatment.",
          variable);
      return this.defaultVariableFactory.create(variable);
    }

    // EnumMap.get returns null for a builtin that was never put, which is the last fallback case.
    final VariableFactory variableFactory = this.strategyMap.get(builtin);
    if(variableFactory == null) {
      LOGGER.warn(
          "No type mapping is available for builtin type '{}' at variable '{}'. Falling back to STRING treatment.",
          builtin,
          variable);
      return this.defaultVariableFactory.create(variable);
    }

    return variableFactory.create(variable);
  }

  @Override
  public final String toString() {
    // Prints only the simple class name; the map and the subscriber are not shown.
    return this.getClass().getSimpleName();
  }

}
