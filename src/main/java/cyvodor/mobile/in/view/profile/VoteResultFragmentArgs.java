/*
 * Holds the group id and poll id a vote result screen receives, in one untyped map under the keys
 * "grpId" and "pollId". Values arrive through fromBundle, fromSavedStateHandle or the nested
 * Builder, and leave through toBundle or toSavedStateHandle with the same keys. A missing key
 * becomes a two-character string of two double-quote characters, while a key present with a null
 * value throws IllegalArgumentException. The key names match the ones
 * ActionCreatorDetailFragmentToVoteResultFragment writes into its bundle.
 */
package cyvodor.mobile.in.view.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VoteResultFragmentArgs implements NavArgs {
  /**
   * Only a Builder-built instance can lack a key; both static factories store both keys.
   */
  private final HashMap arguments = new HashMap();

  private VoteResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VoteResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VoteResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VoteResultFragmentArgs __result = new VoteResultFragmentArgs();
    // Sets this app's class loader on the bundle before any read, so unparcelling resolves classes
    // through the app's loader.
    bundle.setClassLoader(VoteResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("grpId")) {
      String grpId;
      grpId = bundle.getString("grpId");
      // A present null is rejected, so after fromBundle both getters return non-null strings.
      if (grpId == null) {
        throw new IllegalArgumentException("Argument \"grpId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("grpId", grpId);
    } else {
      // Example: a bundle with only pollId "5" yields a grpId equal to the two-quote default and a
      // pollId of "5".
      __result.arguments.put("grpId", "\"\"");
    }
    if (bundle.containsKey("pollId")) {
      String pollId;
      pollId = bundle.getString("pollId");
      if (pollId == null) {
        throw new IllegalArgumentException("Argument \"pollId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pollId", pollId);
    } else {
      __result.arguments.put("pollId", "\"\"");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VoteResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VoteResultFragmentArgs __result = new VoteResultFragmentArgs();
    // Applies the same presence, null and default rules as fromBundle.
    if (savedStateHandle.contains("grpId")) {
      String grpId;
      grpId = savedStateHandle.get("grpId");
      if (grpId == null) {
        throw new IllegalArgumentException("Argument \"grpId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("grpId", grpId);
    } else {
      __result.arguments.put("grpId", "\"\"");
    }
    if (savedStateHandle.contains("pollId")) {
      String pollId;
      pollId = savedStateHandle.get("pollId");
      if (pollId == null) {
        throw new IllegalArgumentException("Argument \"pollId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pollId", pollId);
    } else {
      __result.arguments.put("pollId", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGrpId() {
    // Returns null only when a Builder never set grpId.
    return (String) arguments.get("grpId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPollId() {
    return (String) arguments.get("pollId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing key is written as the default, so toBundle followed by fromBundle turns a
    // half-built instance into one that holds both keys.
    if (arguments.containsKey("grpId")) {
      String grpId = (String) arguments.get("grpId");
      __result.putString("grpId", grpId);
    } else {
      __result.putString("grpId", "\"\"");
    }
    if (arguments.containsKey("pollId")) {
      String pollId = (String) arguments.get("pollId");
      __result.putString("pollId", pollId);
    } else {
      __result.putString("pollId", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("grpId")) {
      String grpId = (String) arguments.get("grpId");
      __result.set("grpId", grpId);
    } else {
      __result.set("grpId", "\"\"");
    }
    if (arguments.containsKey("pollId")) {
      String pollId = (String) arguments.get("pollId");
      __result.set("pollId", pollId);
    } else {
      __result.set("pollId", "\"\"");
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
    VoteResultFragmentArgs that = (VoteResultFragmentArgs) object;
    // Key presence is checked first, so an instance from an empty Builder differs from one made by
    // fromBundle on an empty bundle, even though toBundle gives the same contents for both.
    if (arguments.containsKey("grpId") != that.arguments.containsKey("grpId")) {
      return false;
    }
    if (getGrpId() != null ? !getGrpId().equals(that.getGrpId()) : that.getGrpId() != null) {
      return false;
    }
    if (arguments.containsKey("pollId") != that.arguments.containsKey("pollId")) {
      return false;
    }
    if (getPollId() != null ? !getPollId().equals(that.getPollId()) : that.getPollId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses multiplier 31 with null counted as 0; with both values null the hash is 31*31 = 961.
    result = 31 * result + (getGrpId() != null ? getGrpId().hashCode() : 0);
    result = 31 * result + (getPollId() != null ? getPollId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VoteResultFragmentArgs{"
        + "grpId=" + getGrpId()
        + ", pollId=" + getPollId()
        + "}";
  }

  /**
   * Starts empty; build() copies whatever the setters stored without applying defaults.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(VoteResultFragmentArgs original) {
      // Copies the source map, so changes here leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public VoteResultFragmentArgs build() {
      VoteResultFragmentArgs result = new VoteResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGrpId(@NonNull String grpId) {
      // Both setters reject null, so this Builder's map holds only non-null strings.
      if (grpId == null) {
        throw new IllegalArgumentException("Argument \"grpId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("grpId", grpId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPollId(@NonNull String pollId) {
      if (pollId == null) {
        throw new IllegalArgumentException("Argument \"pollId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pollId", pollId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGrpId() {
      // Returns null until setGrpId has been called on this Builder.
      return (String) arguments.get("grpId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPollId() {
      return (String) arguments.get("pollId");
    }
  }
}
