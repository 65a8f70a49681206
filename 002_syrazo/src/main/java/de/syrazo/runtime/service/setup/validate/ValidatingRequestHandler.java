package de.syrazo.runtime.service.setup.validate;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.runtime.service.http.response.ErrorResponse;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Evaluates the setup and responds with the evaluation result:
 * <p>
 * <ul>
 * <li>A JSON array with one entry per evaluation error, empty if the
 * evaluation did not result in any errors.
 * <li>An internal error if no validator is available.
 * </ul>
 */
public class ValidatingRequestHandler implements IOLITEHTTPRequestHandler {

  /**
   * A set, so adding the same validator twice runs it only once; the order in which validators run
   * is not defined.
   */
  @Nonnull
  private final Collection<SetupValidator> validators = new HashSet<>();

  @Nonnull
  private final EvaluationLog evaluationLog;

  /**
   * Constructor. Creates the handler to respond to a validation request.
   *
   * @param log the log to log evaluation information to
   */
  public ValidatingRequestHandler(@Nonnull final EvaluationLog log) {
    evaluationLog = Objects.requireNonNull(log, "'logMessage' must not be null");
  }

  @Nonnull
  @Override
  public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
      final String subPath) {
    Objects.requireNonNull(request, "'request' must not be null");
    evaluationLog.info("Evaluation started.");

    // With no validator registered, the handler answers with an internal error and not with "[]",
    // so the caller cannot take silence for success.
    if (this.validators.isEmpty()) {
      return ErrorResponse.internalError("Failed to validate the setup. No "
          + "evaluator available.");
    }

    // Every validator runs on every request, and each one logs as it goes; only the errors reach
    // the response.
    final List<SetupValidator.ValidationResult> validationResults =
        this.validators.stream().map(SetupValidator::validate)
            .flatMap(Collection::stream)
            .collect(Collectors.toList());

    final List<SetupValidator.ValidationResult> validationErrors =
        validationResults.stream()
            .filter(SetupValidator.ValidationResult::isError)
            .collect(Collectors.toList());

    if (!validationErrors.isEmpty()) {
      evaluationLog.error("Evaluation failed.");

      final JsonArray jsonArray = new JsonArray();
      validationErrors
          .stream()
          .map(ValidatingRequestHandler::toJsonObject)
          .forEach(jsonArray::add);
      return new IOLITEHTTPStaticResponse(jsonArray.toString(),
          "application/json");
    }

    evaluationLog.info("Evaluation successful.");
    // An empty array means all checks passed.
    return new IOLITEHTTPStaticResponse("[]", "application/json");
  }

  private static JsonObject toJsonObject(
      @Nonnull final SetupValidator.ValidationResult result) {
    final JsonObject jsonObject = new JsonObject();

    // Each error becomes an object like {"msg":"INVALID_SIGNAL","id":"d1","value":"-85.0"}. A
    // property named "msg" would overwrite the type.
    jsonObject.addProperty("msg", result.getType().toString());
    result.getResultProperties().forEach(jsonObject::addProperty);

    return jsonObject;
  }

  @Override
  public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
  }

  /**
   * Adds a given validator.
   *
   * @param validator the validator to add
   *
   * @return {@code true} if the validator was successfully added,
   * {@code false} otherwise
   */
  public final boolean addValidator(@Nonnull final SetupValidator validator) {
    Objects.requireNonNull(validator, "'validator' must not be null");
    // Returns false when the validator is already present.
    return validators.add(validator);
  }

  @Override
  public final String toString() {
    return String.format("%s{validators=%s, evaluationLog=%s}",
        this.getClass().getSimpleName(), this.validators.size(),
        this.evaluationLog);
  }
}
