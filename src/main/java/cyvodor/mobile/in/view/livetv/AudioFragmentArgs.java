/*
 * Holds seven String navigation arguments in one map keyed by argument name, and converts them to
 * and from a Bundle and a SavedStateHandle. The two static factories read each key and store the
 * four-character text "null" when a key is absent, so instances they create carry all seven keys.
 * The Builder, by contrast, holds only the keys whose setters were called. toBundle and
 * toSavedStateHandle write every key, with the same "null" substitution for absent ones. equals,
 * hashCode and toString read values through the getters, and equals also compares which keys are
 * present.
 */
package cyvodor.mobile.in.view.livetv;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AudioFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its String value. A key may be present with a null value, and
   * equals treats that differently from an absent key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factories, which then fill all seven keys themselves.
   */
  private AudioFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AudioFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AudioFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AudioFragmentArgs __result = new AudioFragmentArgs();
    // Bundle unparcels its contents lazily on first access, so the class loader is set before the
    // first containsKey or getString call.
    bundle.setClassLoader(AudioFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("token")) {
      String token;
      token = bundle.getString("token");
      __result.arguments.put("token", token);
    } else {
      // This default is the literal string "null". A caller comparing the getter result with null
      // will not see it as missing.
      __result.arguments.put("token", "null");
    }
    if (bundle.containsKey("playableUrl")) {
      String playableUrl;
      playableUrl = bundle.getString("playableUrl");
      __result.arguments.put("playableUrl", playableUrl);
    } else {
      __result.arguments.put("playableUrl", "null");
    }
    if (bundle.containsKey("licenseUrl")) {
      String licenseUrl;
      licenseUrl = bundle.getString("licenseUrl");
      __result.arguments.put("licenseUrl", licenseUrl);
    } else {
      __result.arguments.put("licenseUrl", "null");
    }
    if (bundle.containsKey("contentId")) {
      String contentId;
      contentId = bundle.getString("contentId");
      __result.arguments.put("contentId", contentId);
    } else {
      __result.arguments.put("contentId", "null");
    }
    if (bundle.containsKey("thumbNail")) {
      String thumbNail;
      thumbNail = bundle.getString("thumbNail");
      __result.arguments.put("thumbNail", thumbNail);
    } else {
      __result.arguments.put("thumbNail", "null");
    }
    if (bundle.containsKey("nextEpi")) {
      String nextEpi;
      nextEpi = bundle.getString("nextEpi");
      __result.arguments.put("nextEpi", nextEpi);
    } else {
      __result.arguments.put("nextEpi", "null");
    }
    if (bundle.containsKey("prevEpi")) {
      String prevEpi;
      prevEpi = bundle.getString("prevEpi");
      __result.arguments.put("prevEpi", prevEpi);
    } else {
      __result.arguments.put("prevEpi", "null");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AudioFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AudioFragmentArgs __result = new AudioFragmentArgs();
    if (savedStateHandle.contains("token")) {
      String token;
      token = savedStateHandle.get("token");
      __result.arguments.put("token", token);
    } else {
      __result.arguments.put("token", "null");
    }
    if (savedStateHandle.contains("playableUrl")) {
      String playableUrl;
      playableUrl = savedStateHandle.get("playableUrl");
      __result.arguments.put("playableUrl", playableUrl);
    } else {
      __result.arguments.put("playableUrl", "null");
    }
    if (savedStateHandle.contains("licenseUrl")) {
      String licenseUrl;
      licenseUrl = savedStateHandle.get("licenseUrl");
      __result.arguments.put("licenseUrl", licenseUrl);
    } else {
      __result.arguments.put("licenseUrl", "null");
    }
    if (savedStateHandle.contains("contentId")) {
      String contentId;
      contentId = savedStateHandle.get("contentId");
      __result.arguments.put("contentId", contentId);
    } else {
      __result.arguments.put("contentId", "null");
    }
    if (savedStateHandle.contains("thumbNail")) {
      String thumbNail;
      thumbNail = savedStateHandle.get("thumbNail");
      __result.arguments.put("thumbNail", thumbNail);
    } else {
      __result.arguments.put("thumbNail", "null");
    }
    if (savedStateHandle.contains("nextEpi")) {
      String nextEpi;
      nextEpi = savedStateHandle.get("nextEpi");
      __result.arguments.put("nextEpi", nextEpi);
    } else {
      __result.arguments.put("nextEpi", "null");
    }
    if (savedStateHandle.contains("prevEpi")) {
      String prevEpi;
      prevEpi = savedStateHandle.get("prevEpi");
      __result.arguments.put("prevEpi", prevEpi);
    } else {
      __result.arguments.put("prevEpi", "null");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getToken() {
    return (String) arguments.get("token");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPlayableUrl() {
    return (String) arguments.get("playableUrl");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getLicenseUrl() {
    return (String) arguments.get("licenseUrl");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getContentId() {
    return (String) arguments.get("contentId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getThumbNail() {
    return (String) arguments.get("thumbNail");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getNextEpi() {
    return (String) arguments.get("nextEpi");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPrevEpi() {
    return (String) arguments.get("prevEpi");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("token")) {
      String token = (String) arguments.get("token");
      __result.putString("token", token);
    } else {
      __result.putString("token", "null");
    }
    if (arguments.containsKey("playableUrl")) {
      String playableUrl = (String) arguments.get("playableUrl");
      __result.putString("playableUrl", playableUrl);
    } else {
      __result.putString("playableUrl", "null");
    }
    if (arguments.containsKey("licenseUrl")) {
      String licenseUrl = (String) arguments.get("licenseUrl");
      __result.putString("licenseUrl", licenseUrl);
    } else {
      __result.putString("licenseUrl", "null");
    }
    if (arguments.containsKey("contentId")) {
      String contentId = (String) arguments.get("contentId");
      __result.putString("contentId", contentId);
    } else {
      __result.putString("contentId", "null");
    }
    if (arguments.containsKey("thumbNail")) {
      String thumbNail = (String) arguments.get("thumbNail");
      __result.putString("thumbNail", thumbNail);
    } else {
      __result.putString("thumbNail", "null");
    }
    if (arguments.containsKey("nextEpi")) {
      String nextEpi = (String) arguments.get("nextEpi");
      __result.putString("nextEpi", nextEpi);
    } else {
      __result.putString("nextEpi", "null");
    }
    if (arguments.containsKey("prevEpi")) {
      String prevEpi = (String) arguments.get("prevEpi");
      __result.putString("prevEpi", prevEpi);
    } else {
      __result.putString("prevEpi", "null");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("token")) {
      String token = (String) arguments.get("token");
      __result.set("token", token);
    } else {
      __result.set("token", "null");
    }
    if (arguments.containsKey("playableUrl")) {
      String playableUrl = (String) arguments.get("playableUrl");
      __result.set("playableUrl", playableUrl);
    } else {
      __result.set("playableUrl", "null");
    }
    if (arguments.containsKey("licenseUrl")) {
      String licenseUrl = (String) arguments.get("licenseUrl");
      __result.set("licenseUrl", licenseUrl);
    } else {
      __result.set("licenseUrl", "null");
    }
    if (arguments.containsKey("contentId")) {
      String contentId = (String) arguments.get("contentId");
      __result.set("contentId", contentId);
    } else {
      __result.set("contentId", "null");
    }
    if (arguments.containsKey("thumbNail")) {
      String thumbNail = (String) arguments.get("thumbNail");
      __result.set("thumbNail", thumbNail);
    } else {
      __result.set("thumbNail", "null");
    }
    if (arguments.containsKey("nextEpi")) {
      String nextEpi = (String) arguments.get("nextEpi");
      __result.set("nextEpi", nextEpi);
    } else {
      __result.set("nextEpi", "null");
    }
    if (arguments.containsKey("prevEpi")) {
      String prevEpi = (String) arguments.get("prevEpi");
      __result.set("prevEpi", prevEpi);
    } else {
      __result.set("prevEpi", "null");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass rather than instanceof, so only exact AudioFragmentArgs instances compare equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AudioFragmentArgs that = (AudioFragmentArgs) object;
    if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
      return false;
    }
    if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
      return false;
    }
    if (arguments.containsKey("playableUrl") != that.arguments.containsKey("playableUrl")) {
      return false;
    }
    if (getPlayableUrl() != null ? !getPlayableUrl().equals(that.getPlayableUrl()) : that.getPlayableUrl() != null) {
      return false;
    }
    if (arguments.containsKey("licenseUrl") != that.arguments.containsKey("licenseUrl")) {
      return false;
    }
    if (getLicenseUrl() != null ? !getLicenseUrl().equals(that.getLicenseUrl()) : that.getLicenseUrl() != null) {
      return false;
    }
    if (arguments.containsKey("contentId") != that.arguments.containsKey("contentId")) {
      return false;
    }
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    if (arguments.containsKey("thumbNail") != that.arguments.containsKey("thumbNail")) {
      return false;
    }
    if (getThumbNail() != null ? !getThumbNail().equals(that.getThumbNail()) : that.getThumbNail() != null) {
      return false;
    }
    if (arguments.containsKey("nextEpi") != that.arguments.containsKey("nextEpi")) {
      return false;
    }
    if (getNextEpi() != null ? !getNextEpi().equals(that.getNextEpi()) : that.getNextEpi() != null) {
      return false;
    }
    if (arguments.containsKey("prevEpi") != that.arguments.containsKey("prevEpi")) {
      return false;
    }
    if (getPrevEpi() != null ? !getPrevEpi().equals(that.getPrevEpi()) : that.getPrevEpi() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
    result = 31 * result + (getPlayableUrl() != null ? getPlayableUrl().hashCode() : 0);
    result = 31 * result + (getLicenseUrl() != null ? getLicenseUrl().hashCode() : 0);
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (getThumbNail() != null ? getThumbNail().hashCode() : 0);
    result = 31 * result + (getNextEpi() != null ? getNextEpi().hashCode() : 0);
    result = 31 * result + (getPrevEpi() != null ? getPrevEpi().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AudioFragmentArgs{"
        + "token=" + getToken()
        + ", playableUrl=" + getPlayableUrl()
        + ", licenseUrl=" + getLicenseUrl()
        + ", contentId=" + getContentId()
        + ", thumbNail=" + getThumbNail()
        + ", nextEpi=" + getNextEpi()
        + ", prevEpi=" + getPrevEpi()
        + "}";
  }

  /**
   * Mutable map of argument values. build copies it into a new instance, so one Builder can
   * produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of original's entries, including which keys are present, so any setter
     * not called leaves that argument as it was in original.
     */
    public Builder(@NonNull AudioFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty. An argument never set stays absent: the built instance's getter returns null,
     * and toBundle writes "null" for it.
     */
    public Builder() {
    }

    @NonNull
    public AudioFragmentArgs build() {
      AudioFragmentArgs result = new AudioFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setToken(@Nullable String token) {
      this.arguments.put("token", token);
      return this;
    }

    @NonNull
    public Builder setPlayableUrl(@Nullable String playableUrl) {
      this.arguments.put("playableUrl", playableUrl);
      return this;
    }

    @NonNull
    public Builder setLicenseUrl(@Nullable String licenseUrl) {
      this.arguments.put("licenseUrl", licenseUrl);
      return this;
    }

    @NonNull
    public Builder setContentId(@Nullable String contentId) {
      this.arguments.put("contentId", contentId);
      return this;
    }

    @NonNull
    public Builder setThumbNail(@Nullable String thumbNail) {
      this.arguments.put("thumbNail", thumbNail);
      return this;
    }

    @NonNull
    public Builder setNextEpi(@Nullable String nextEpi) {
      this.arguments.put("nextEpi", nextEpi);
      return this;
    }

    @NonNull
    public Builder setPrevEpi(@Nullable String prevEpi) {
      this.arguments.put("prevEpi", prevEpi);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getToken() {
      return (String) arguments.get("token");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPlayableUrl() {
      return (String) arguments.get("playableUrl");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLicenseUrl() {
      return (String) arguments.get("licenseUrl");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getThumbNail() {
      return (String) arguments.get("thumbNail");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNextEpi() {
      return (String) arguments.get("nextEpi");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPrevEpi() {
      return (String) arguments.get("prevEpi");
    }
  }
}
