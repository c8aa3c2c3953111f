/*
 * Holds the two string arguments of the streams screen, pageId and title, in a private map and
 * converts them to and from a Bundle or a SavedStateHandle. The static readers fill both keys,
 * using "none" and "Streams" when a key is missing and throwing when a key is present with a null
 * value. toBundle and toSavedStateHandle write the same defaults for any key the map lacks.
 * Builder either copies an existing instance or starts empty, and build passes its map to a
 * private constructor that copies it.
 */
package cyvodor.mobile.in.view.sports;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StreamsFragmentArgs implements NavArgs {
  /**
   * Maps argument names to String values. Instances from fromBundle or fromSavedStateHandle always
   * hold both keys. One built from an empty Builder holds none, so its getters return null.
   */
  private final HashMap arguments = new HashMap();

  private  StreamsFragmentArgs() {
  }

  private  StreamsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so setters called on the Builder after build do not change the built
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StreamsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StreamsFragmentArgs __result = new StreamsFragmentArgs();
    // Sets the loader the Bundle uses if it has to unparcel its contents before the reads below.
    bundle.setClassLoader(StreamsFragmentArgs.class.getClassLoader());
    // An absent key takes the default, but a key mapped to null is rejected. A Bundle with pageId
    // set to null throws instead of yielding "none".
    if (bundle.containsKey("pageId")) {
      String pageId;
      pageId = bundle.getString("pageId");
      if (pageId == null) {
        throw new IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pageId", pageId);
    } else {
      __result.arguments.put("pageId", "none");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "Streams");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StreamsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    StreamsFragmentArgs __result = new StreamsFragmentArgs();
    // Same rules as fromBundle, reading from the handle. The cast expects any stored pageId to be
    // a String.
    if (savedStateHandle.contains("pageId")) {
      String pageId;
      pageId = (String) savedStateHandle.get("pageId");
      if (pageId == null) {
        throw new IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pageId", pageId);
    } else {
      __result.arguments.put("pageId", "none");
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = (String) savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "Streams");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPageId() {
    return (String) arguments.get("pageId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Example: Builder().setTitle("Live").build().toBundle() gives pageId "none" and title "Live".
    if (arguments.containsKey("pageId")) {
      String pageId = (String) arguments.get("pageId");
      __result.putString("pageId", pageId);
    } else {
      __result.putString("pageId", "none");
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", "Streams");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Produces a new handle with both keys set on every call, matching toBundle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("pageId")) {
      String pageId = (String) arguments.get("pageId");
      __result.set("pageId", pageId);
    } else {
      __result.set("pageId", "none");
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    } else {
      __result.set("title", "Streams");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    StreamsFragmentArgs that = (StreamsFragmentArgs) object;
    // Presence counts here. Builder().build() is unequal to fromBundle(new Bundle()), although
    // both convert to identical Bundles.
    if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
      return false;
    }
    if (getPageId() != null ? !getPageId().equals(that.getPageId()) : that.getPageId() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + ((getPageId() != null ? getPageId().hashCode() : 0));
    result = 31 * result + ((getTitle() != null ? getTitle().hashCode() : 0));
    return result;
  }

  @Override
  public String toString() {
    return "StreamsFragmentArgs{"
        + "pageId=" + getPageId()
        + ", title=" + getTitle()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so edits here leave the original untouched.
     */
    public  Builder(@NonNull StreamsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public  Builder() {
    }

    @NonNull
    public StreamsFragmentArgs build() {
      StreamsFragmentArgs result = new StreamsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPageId(@NonNull String pageId) {
      if (pageId == null) {
        throw new IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pageId", pageId);
      return this;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    /**
     * Returns null for an argument not yet set. Defaults apply only through fromBundle,
     * fromSavedStateHandle, or toBundle and toSavedStateHandle on a built instance.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getPageId() {
      return (String) arguments.get("pageId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
