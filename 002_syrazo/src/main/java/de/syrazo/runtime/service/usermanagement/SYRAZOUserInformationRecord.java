package de.syrazo.runtime.service.usermanagement;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.HCCFeatures;

import java.util.Locale;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Represents a user of this syrazo box. This information record has to be
 * used inside the syrazo service.
 * 
 */
public class SYRAZOUserInformationRecord implements SYRAZOUser {

  /**
   * Stores the global identifier for remote authority users
   */
  @Nonnull
  private Optional<String> globalIdentifier = Optional.empty();

  /**
   * Stores the email for this user.
   */
  private String email = null;
  /**
   * Defines if the user is an admin.
   */
  private boolean admin = false;
  /**
   * Stores the realname of the user.
   */
  private String fullName = null;
  /**
   * Stores the local user name. (Realname != Username)
   */
  private String userName = null;
  /**
   * Stores the subject ID for HCC users
   */
  @Nonnull
  private Optional<String> subjectID = Optional.empty();
  /**
   * Stores the user identifier.
   */
  @Nonnull
  private final UserIdentifier userIdentifier;
  /**
   * Stores the Language Locale of the User.
   */
  private Locale locale = null;

  /**
   * Copies the information of the given user.
   */
  public SYRAZOUserInformationRecord(@Nonnull SYRAZOUser userInfo) {
    Validate.notNull(userInfo, "userInfo must be not null");

    this.userIdentifier = userInfo.getIdentifier();
    this.email = userInfo.getEmail();
    this.fullName = userInfo.getFullName();
    this.userName = userInfo.getUsername();
    this.locale = userInfo.getUserLocale();
    // The Optional is shared with the source; an Optional cannot be changed, so this is still a
    // plain copy of the value.
    this.globalIdentifier = userInfo.getGlobalIdentifier();
    this.admin = userInfo.isAdmin();
    // The subject ID is copied only while the cloud service access feature is on; otherwise the
    // copy keeps an empty subject ID.
    if (HCCFeatures.CLOUD_SERVICE_ACCESS.isActive()) {
      userInfo.getSubjectID().ifPresent(this::setSubjectID);
    }
  }

  /**
   * Creates a record holding only the identifier; the other fields stay null or empty until set.
   */
  public SYRAZOUserInformationRecord(@Nonnull UserIdentifier userID) {
    Validate.notNull(userID, "userID must be not null");

    this.userIdentifier = userID;
  }

  @Override
  public final String getEmail() {
    return this.email;
  }

  @Override
  public final String getFullName() {
    return this.fullName;
  }

  @Override
  @Nonnull
  public final Optional<String> getGlobalIdentifier() {
    return this.globalIdentifier;
  }

  @Override
  @Nonnull
  public final UserIdentifier getIdentifier() {
    return this.userIdentifier;
  }

  @Override
  public final Locale getUserLocale() {
    return this.locale;
  }

  @Override
  public final String getUsername() {
    return this.userName;
  }

  @Override
  public final boolean isAdmin() {
    return this.admin;
  }

  @Override
  public final synchronized boolean removeGlobalIdentifier() {
    // False here lets callers see that there was nothing to remove.
    if (!this.globalIdentifier.isPresent()) {
      return false;
    }
    this.globalIdentifier = Optional.empty();
    return true;
  }

  @Override
  public final void setAdmin(boolean value) {
    this.admin = value;
  }

  @Override
  public final void setEmail(String value) {
    this.email = value;
  }

  @Override
  public final void setFullName(String value) {
    this.fullName = value;
  }

  @Override
  public final synchronized void setGlobalIdentifier(@Nonnull String value) {
    // Optional.of throws on null, so a null value is rejected here.
    this.globalIdentifier = Optional.of(value);
  }

  @Override
  public final void setUserLocale(Locale newLocale) {
    this.locale = newLocale;
  }

  @Override
  public final void setUsername(String value) {
    // The username may be null only when never set, since the setter rejects null.
    Validate.notNull(value, "value must be not null");
    this.userName = value;
  }

  @Override
  @Nonnull
  public final Optional<String> getSubjectID() {
    return this.subjectID;
  }

  @Override
  public final void setSubjectID(@Nonnull String value) {
    Validate.notNull(value, "Parameter value must not be null");
    // The field is replaced only when the value differs from the current one.
    if (!this.subjectID.isPresent() || !value.equals(this.subjectID.get())) {
      this.subjectID = Optional.of(value);
    }
  }
}
