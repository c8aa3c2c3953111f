/*
 * Supplies the navigation actions available from the creator detail screen: one to the vote result
 * screen carrying a group id and a poll id, and the shared create-channel action. The vote result
 * action starts with no arguments. Callers chain setGrpId and setPollId, then hand the object to
 * navigation, which reads getActionId and getArguments.
 */
package cyvodor.mobile.in.view.profile;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import cyvodor.mobile.in.AppDetailsDirections;
import cyvodor.mobile.in.R;

public class CreatorDetailFragmentDirections {
  private CreatorDetailFragmentDirections() {
  }

  @NonNull
  public static ActionCreatorDetailFragmentToVoteResultFragment actionCreatorDetailFragmentToVoteResultFragment(
      ) {
    // Returns an action with both ids unset until the setters are called.
    return new ActionCreatorDetailFragmentToVoteResultFragment();
  }

  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment() {
    // Delegates to AppDetailsDirections, so each screen that offers this action returns the same
    // type from one place.
    return AppDetailsDirections.actionGlobalCreateChannelFragment();
  }

  public static class ActionCreatorDetailFragmentToVoteResultFragment implements NavDirections {
    /**
     * Holds only the ids a caller has set; getArguments fills the gaps with defaults.
     */
    private final HashMap arguments = new HashMap();

    private ActionCreatorDetailFragmentToVoteResultFragment() {
    }

    @NonNull
    public ActionCreatorDetailFragmentToVoteResultFragment setGrpId(@NonNull String grpId) {
      // Rejects null at the call site, so once this key is present its value is a non-null string.
      if (grpId == null) {
        throw new IllegalArgumentException("Argument \"grpId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("grpId", grpId);
      return this;
    }

    @NonNull
    public ActionCreatorDetailFragmentToVoteResultFragment setPollId(@NonNull String pollId) {
      if (pollId == null) {
        throw new IllegalArgumentException("Argument \"pollId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pollId", pollId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("grpId")) {
        String grpId = (String) arguments.get("grpId");
        __result.putString("grpId", grpId);
      } else {
        // An unset grpId is sent as the two-quote default string; for example, setPollId("7")
        // alone yields a bundle whose grpId is that two-quote string and whose pollId is "7".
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_creatorDetailFragment_to_voteResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGrpId() {
      // Returns null while grpId is unset, even though getArguments would send the default for it.
      return (String) arguments.get("grpId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPollId() {
      return (String) arguments.get("pollId");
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
      ActionCreatorDetailFragmentToVoteResultFragment that = (ActionCreatorDetailFragmentToVoteResultFragment) object;
      // Compares key presence, then values, then action id, so an unset id differs from one
      // explicitly set to the two-quote default even though both produce identical bundles.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGrpId() != null ? getGrpId().hashCode() : 0);
      result = 31 * result + (getPollId() != null ? getPollId().hashCode() : 0);
      // Adds the action id as the last term; with both ids unset the result is 29791 plus that id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreatorDetailFragmentToVoteResultFragment(actionId=" + getActionId() + "){"
          + "grpId=" + getGrpId()
          + ", pollId=" + getPollId()
          + "}";
    }
  }
}
