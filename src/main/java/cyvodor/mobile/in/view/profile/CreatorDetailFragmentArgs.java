/*
 * Holds the three string arguments a creator detail screen receives, keyed "group_id", "title" and
 * "img_url", in one untyped map. Instances come from fromBundle, fromSavedStateHandle or the
 * nested Builder. They go back out through toBundle or toSavedStateHandle, which read and write
 * the same three keys. When a key is missing on the way in or out, the code substitutes a
 * two-character string made of two double-quote characters, not an empty string. Title and image
 * URL reject a present null value, while the group id is stored as given.
 */
package cyvodor.mobile.in.view.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreatorDetailFragmentArgs implements NavArgs {
  /**
   * Backing map read by every getter; values are Strings, and a key can be absent only when the
   * instance came from a Builder whose matching setter was not called.
   */
  private final HashMap arguments = new HashMap();

  private CreatorDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CreatorDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CreatorDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreatorDetailFragmentArgs __result = new CreatorDetailFragmentArgs();
    // Sets this app's class loader on the bundle before any read, so unparcelling resolves classes
    // through the app's loader.
    bundle.setClassLoader(CreatorDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("group_id")) {
      String groupId;
      groupId = bundle.getString("group_id");
      __result.arguments.put("group_id", groupId);
    } else {
      // An absent key yields the two-quote default; for example, a bundle holding only title "A"
      // gives groupId and imgUrl both equal to that two-quote string.
      __result.arguments.put("group_id", "\"\"");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A key that is present but mapped to null throws here instead of being stored behind a
      // @NonNull getter.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "\"\"");
    }
    if (bundle.containsKey("img_url")) {
      String imgUrl;
      imgUrl = bundle.getString("img_url");
      if (imgUrl == null) {
        throw new IllegalArgumentException("Argument \"img_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("img_url", imgUrl);
    } else {
      __result.arguments.put("img_url", "\"\"");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CreatorDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CreatorDetailFragmentArgs __result = new CreatorDetailFragmentArgs();
    // Same presence, null and default rules as fromBundle, so a handle and a bundle with the same
    // contents give equal args.
    if (savedStateHandle.contains("group_id")) {
      String groupId;
      groupId = savedStateHandle.get("group_id");
      __result.arguments.put("group_id", groupId);
    } else {
      __result.arguments.put("group_id", "\"\"");
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "\"\"");
    }
    if (savedStateHandle.contains("img_url")) {
      String imgUrl;
      imgUrl = savedStateHandle.get("img_url");
      if (imgUrl == null) {
        throw new IllegalArgumentException("Argument \"img_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("img_url", imgUrl);
    } else {
      __result.arguments.put("img_url", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGroupId() {
    // Returns null when a Builder never set the group id, or when a bundle or handle mapped it to
    // null.
    return (String) arguments.get("group_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getImgUrl() {
    return (String) arguments.get("img_url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Missing keys are written out as the two-quote default, so an instance from an empty Builder
    // comes back through fromBundle holding all three keys, and equals() then treats it as
    // different from the original.
    if (arguments.containsKey("group_id")) {
      String groupId = (String) arguments.get("group_id");
      __result.putString("group_id", groupId);
    } else {
      __result.putString("group_id", "\"\"");
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", "\"\"");
    }
    if (arguments.containsKey("img_url")) {
      String imgUrl = (String) arguments.get("img_url");
      __result.putString("img_url", imgUrl);
    } else {
      __result.putString("img_url", "\"\"");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("group_id")) {
      String groupId = (String) arguments.get("group_id");
      __result.set("group_id", groupId);
    } else {
      __result.set("group_id", "\"\"");
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    } else {
      __result.set("title", "\"\"");
    }
    if (arguments.containsKey("img_url")) {
      String imgUrl = (String) arguments.get("img_url");
      __result.set("img_url", imgUrl);
    } else {
      __result.set("img_url", "\"\"");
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
    CreatorDetailFragmentArgs that = (CreatorDetailFragmentArgs) object;
    // Key presence is compared before values, so an absent key and a key mapped to null are
    // unequal even though both getters return null.
    if (arguments.containsKey("group_id") != that.arguments.containsKey("group_id")) {
      return false;
    }
    if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("img_url") != that.arguments.containsKey("img_url")) {
      return false;
    }
    if (getImgUrl() != null ? !getImgUrl().equals(that.getImgUrl()) : that.getImgUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three values with multiplier 31 and treats null as 0, without hashing key
    // presence; with all three null the result is 31*(31*(31*1)) = 29791.
    result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getImgUrl() != null ? getImgUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreatorDetailFragmentArgs{"
        + "groupId=" + getGroupId()
        + ", title=" + getTitle()
        + ", imgUrl=" + getImgUrl()
        + "}";
  }

  /**
   * Mutable accumulator for building args in code; it starts empty, and build() omits any key
   * whose setter was not called instead of applying the default.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(CreatorDetailFragmentArgs original) {
      // Copies the source map, so edits to this Builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CreatorDetailFragmentArgs build() {
      // The private constructor copies the map, so one Builder can produce several independent
      // instances.
      CreatorDetailFragmentArgs result = new CreatorDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGroupId(@NonNull String groupId) {
      this.arguments.put("group_id", groupId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setImgUrl(@NonNull String imgUrl) {
      if (imgUrl == null) {
        throw new IllegalArgumentException("Argument \"img_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("img_url", imgUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupId() {
      // Reads this Builder's own map and returns null until the matching setter has run.
      return (String) arguments.get("group_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImgUrl() {
      return (String) arguments.get("img_url");
    }
  }
}
