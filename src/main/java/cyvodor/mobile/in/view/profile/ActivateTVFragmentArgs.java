/*
 * Carries two navigation arguments for the TV activation screen in a raw HashMap: activateCode, a
 * non-null string that defaults to "none", and isCode, a boolean that defaults to false.
 * fromBundle and fromSavedStateHandle read the arguments in, filling defaults for absent keys and
 * rejecting an explicit null code. toBundle and toSavedStateHandle write them back out, again
 * filling defaults. Builder copies or assembles the same map for new instances, and equals,
 * hashCode and toString work through the getters.
 */
package cyvodor.mobile.in.view.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class ActivateTVFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names and values are a String and a Boolean; the map is raw so both
   * types can share it, and the getters cast on read.
   */
  private final HashMap arguments = new HashMap();

  private ActivateTVFragmentArgs() {
  }

  /**
   * Copies the entries, so changes made to a Builder after build do not reach this instance.
   */
  private ActivateTVFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ActivateTVFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ActivateTVFragmentArgs __result = new ActivateTVFragmentArgs();
    // Makes the Bundle unpack its values with this class's loader.
    bundle.setClassLoader(ActivateTVFragmentArgs.class.getClassLoader());
    // A missing key means the argument was not passed, so the default "none" is stored; a key that
    // is present with a null value throws instead.
    if (bundle.containsKey("activateCode")) {
      String activateCode;
      activateCode = bundle.getString("activateCode");
      if (activateCode == null) {
        throw new IllegalArgumentException("Argument \"activateCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activateCode", activateCode);
    } else {
      __result.arguments.put("activateCode", "none");
    }
    // Absence is mapped to false explicitly, so the map always holds the key after this method.
    if (bundle.containsKey("isCode")) {
      boolean isCode;
      isCode = bundle.getBoolean("isCode");
      __result.arguments.put("isCode", isCode);
    } else {
      __result.arguments.put("isCode", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ActivateTVFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ActivateTVFragmentArgs __result = new ActivateTVFragmentArgs();
    // Same rules as fromBundle: an absent key gives "none", and a key that is present but null
    // throws.
    if (savedStateHandle.contains("activateCode")) {
      String activateCode;
      activateCode = savedStateHandle.get("activateCode");
      if (activateCode == null) {
        throw new IllegalArgumentException("Argument \"activateCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activateCode", activateCode);
    } else {
      __result.arguments.put("activateCode", "none");
    }
    // isCode is read as a boxed Boolean because the handle stores objects.
    if (savedStateHandle.contains("isCode")) {
      Boolean isCode;
      isCode = savedStateHandle.get("isCode");
      // Unboxing fails fast on a stored null
      isCode.booleanValue();
      __result.arguments.put("isCode", isCode);
    } else {
      __result.arguments.put("isCode", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getActivateCode() {
    // Returns null for an instance built by a Builder that never set the code, because build
    // copies only the keys that were set.
    return (String) arguments.get("activateCode");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCode() {
    return (boolean) arguments.get("isCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances from fromBundle or fromSavedStateHandle always hold both keys; the else branches
    // cover Builder-made instances that lack an argument and write the same defaults.
    if (arguments.containsKey("activateCode")) {
      String activateCode = (String) arguments.get("activateCode");
      __result.putString("activateCode", activateCode);
    } else {
      __result.putString("activateCode", "none");
    }
    if (arguments.containsKey("isCode")) {
      boolean isCode = (boolean) arguments.get("isCode");
      __result.putBoolean("isCode", isCode);
    } else {
      __result.putBoolean("isCode", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle with the same defaults: for example, Builder().setIsCode(true).build()
    // yields activateCode "none" and isCode true in either form.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("activateCode")) {
      String activateCode = (String) arguments.get("activateCode");
      __result.set("activateCode", activateCode);
    } else {
      __result.set("activateCode", "none");
    }
    if (arguments.containsKey("isCode")) {
      boolean isCode = (boolean) arguments.get("isCode");
      __result.set("isCode", isCode);
    } else {
      __result.set("isCode", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActivateTVFragmentArgs that = (ActivateTVFragmentArgs) object;
    // Presence must match as well as value, so an instance built with no code differs from one
    // read by fromBundle with the default "none", even though both write the same Bundle.
    if (arguments.containsKey("activateCode") != that.arguments.containsKey("activateCode")) {
      return false;
    }
    if (getActivateCode() != null ? !getActivateCode().equals(that.getActivateCode()) : that.getActivateCode() != null) {
      return false;
    }
    if (arguments.containsKey("isCode") != that.arguments.containsKey("isCode")) {
      return false;
    }
    if (getIsCode() != that.getIsCode()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int __result = 1;
    // Uses the usual 31-multiplier fold: code "none" with isCode true gives 31 * (31 +
    // "none".hashCode()) + 1.
    __result = 31 * __result + (getActivateCode() != null ? getActivateCode().hashCode() : 0);
    __result = 31 * __result + (getIsCode() ? 1 : 0);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ActivateTVFragmentArgs{"
        + "activateCode=" + getActivateCode()
        + ", isCode=" + getIsCode()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    /**
     * Starts empty unless it is copied from an existing instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ActivateTVFragmentArgs original) {
      // Copies the original's entries, so edits to the builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public ActivateTVFragmentArgs build() {
      // Only the keys set so far are passed on; defaults are filled later by toBundle or
      // toSavedStateHandle, not here.
      ActivateTVFragmentArgs result = new ActivateTVFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setActivateCode(@NonNull String activateCode) {
      // The check still runs despite the annotation, since nullness annotations are not enforced
      // at run time.
      if (activateCode == null) {
        throw new IllegalArgumentException("Argument \"activateCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activateCode", activateCode);
      return this;
    }

    @NonNull
    public Builder setIsCode(boolean isCode) {
      // Stored as a boxed Boolean in the raw map.
      this.arguments.put("isCode", isCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActivateCode() {
      return (String) arguments.get("activateCode");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCode() {
      return (boolean) arguments.get("isCode");
    }
  }
}
