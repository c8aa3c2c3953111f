package cyvodor.mobile.in.view.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cyvodor.mobile.in.R;

/**
 * The groups menu's actions in the navigation graph app_details (Safe Args form).
 */
public class ChatMenuFragmentDirections {
  private ChatMenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChatMenuFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatMenuFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionChatMenuFragmentToOwngrpFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatMenuFragment_to_owngrpFragment);
  }

  @NonNull
  public static ActionChatMenuFragmentToChatDetailsFragment actionChatMenuFragmentToChatDetailsFragment(
      @NonNull String search) {
    return new ActionChatMenuFragmentToChatDetailsFragment().setSearch(search);
  }

  @NonNull
  public static NavDirections actionChatMenuFragmentToCreateFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatMenuFragment_to_createFragment);
  }

  @NonNull
  public static NavDirections actionChatMenuFragmentToStoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatMenuFragment_to_storyFragment);
  }

  @NonNull
  public static NavDirections actionChatMenuFragmentToSubscriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatMenuFragment_to_subscriptionFragment);
  }

  @NonNull
  public static NavDirections actionChatMenuFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatMenuFragment_to_profileFragment);
  }

  @NonNull
  public static ActionChatMenuFragmentToGroupDetailsFragment actionChatMenuFragmentToGroupDetailsFragment() {
    return new ActionChatMenuFragmentToGroupDetailsFragment();
  }

  @NonNull
  public static NavDirections actionChatMenuFragmentToDashboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatMenuFragment_to_dashboardFragment);
  }

  @NonNull
  public static NavDirections actionChatMenuFragmentToSportFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatMenuFragment_to_sportFragment);
  }

  @NonNull
  public static NavDirections actionChatMenuFragmentToLivetvFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatMenuFragment_to_livetvFragment);
  }

  @NonNull
  public static NavDirections actionChatMenuFragmentToMoreBottomFragment() {
    return new ActionOnlyNavDirections(R.id.action_chatMenuFragment_to_moreBottomFragment);
  }

  public static class ActionChatMenuFragmentToChatDetailsFragment implements NavDirections {
    private String search = "";

    @NonNull
    public ActionChatMenuFragmentToChatDetailsFragment setSearch(@NonNull String search) {
      this.search = search;
      return this;
    }

    @NonNull
    public String getSearch() {
      return search;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("search", search);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_chatMenuFragment_to_chatDetailsFragment;
    }
  }

  public static class ActionChatMenuFragmentToGroupDetailsFragment implements NavDirections {
    private String groupId = "";
    private String title = "";
    private String ownerPhone = "";
    private boolean isAdmin = false;
    private String ownerName = null;
    private int followers = 0;
    private String verified = null;

    @NonNull
    public ActionChatMenuFragmentToGroupDetailsFragment setGroupId(@NonNull String groupId) {
      this.groupId = groupId;
      return this;
    }

    @NonNull
    public ActionChatMenuFragmentToGroupDetailsFragment setTitle(@NonNull String title) {
      this.title = title;
      return this;
    }

    @NonNull
    public ActionChatMenuFragmentToGroupDetailsFragment setOwnerPhone(@NonNull String ownerPhone) {
      this.ownerPhone = ownerPhone;
      return this;
    }

    @NonNull
    public ActionChatMenuFragmentToGroupDetailsFragment setIsAdmin(boolean isAdmin) {
      this.isAdmin = isAdmin;
      return this;
    }

    @NonNull
    public ActionChatMenuFragmentToGroupDetailsFragment setOwnerName(String ownerName) {
      this.ownerName = ownerName;
      return this;
    }

    @NonNull
    public ActionChatMenuFragmentToGroupDetailsFragment setFollowers(int followers) {
      this.followers = followers;
      return this;
    }

    @NonNull
    public ActionChatMenuFragmentToGroupDetailsFragment setVerified(String verified) {
      this.verified = verified;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("groupId", groupId);
      result.putString("title", title);
      result.putString("ownerPhone", ownerPhone);
      result.putBoolean("isAdmin", isAdmin);
      result.putString("ownerName", ownerName);
      result.putInt("followers", followers);
      result.putString("verified", verified);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_chatMenuFragment_to_groupDetailsFragment;
    }
  }
}
