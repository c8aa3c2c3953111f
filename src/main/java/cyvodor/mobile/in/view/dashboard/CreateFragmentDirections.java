package cyvodor.mobile.in.view.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cyvodor.mobile.in.R;

/**
 * The create screen's actions in the navigation graph app_details (Safe Args form).
 */
public class CreateFragmentDirections {
  private CreateFragmentDirections() {
  }

  @NonNull
  public static ActionCreateFragmentToInfoFragment actionCreateFragmentToInfoFragment() {
    return new ActionCreateFragmentToInfoFragment();
  }

  @NonNull
  public static NavDirections actionCreateFragmentToCreateChannelFragment() {
    return new ActionOnlyNavDirections(R.id.action_createFragment_to_createChannelFragment);
  }

  public static class ActionCreateFragmentToInfoFragment implements NavDirections {
    private String title = "";

    @NonNull
    public ActionCreateFragmentToInfoFragment setTitle(@NonNull String title) {
      this.title = title;
      return this;
    }

    @NonNull
    public String getTitle() {
      return title;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("title", title);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_createFragment_to_infoFragment;
    }
  }
}
