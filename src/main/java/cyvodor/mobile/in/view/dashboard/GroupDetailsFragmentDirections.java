package cyvodor.mobile.in.view.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import cyvodor.mobile.in.R;

/**
 * A group page's actions in the navigation graph app_details (Safe Args form).
 */
public class GroupDetailsFragmentDirections {
  private GroupDetailsFragmentDirections() {
  }

  @NonNull
  public static ActionGroupDetailsFragmentToStoryFragment actionGroupDetailsFragmentToStoryFragment() {
    return new ActionGroupDetailsFragmentToStoryFragment();
  }

  @NonNull
  public static ActionGroupDetailsFragmentToGroupDetailsBottomSheetFragment actionGroupDetailsFragmentToGroupDetailsBottomSheetFragment() {
    return new ActionGroupDetailsFragmentToGroupDetailsBottomSheetFragment();
  }

  @NonNull
  public static ActionGroupDetailsFragmentToVoteResultFragment actionGroupDetailsFragmentToVoteResultFragment() {
    return new ActionGroupDetailsFragmentToVoteResultFragment();
  }

  @NonNull
  public static ActionGroupDetailsFragmentToAttachmentFragment actionGroupDetailsFragmentToAttachmentFragment() {
    return new ActionGroupDetailsFragmentToAttachmentFragment();
  }

  @NonNull
  public static ActionGroupDetailsFragmentToPlayContentFragment actionGroupDetailsFragmentToPlayContentFragment() {
    return new ActionGroupDetailsFragmentToPlayContentFragment();
  }

  public static class ActionGroupDetailsFragmentToStoryFragment implements NavDirections {
    private String phoneNumber = "";
    private boolean isAdmin = false;

    @NonNull
    public ActionGroupDetailsFragmentToStoryFragment setPhoneNumber(@NonNull String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    @NonNull
    public String getPhoneNumber() {
      return phoneNumber;
    }

    @NonNull
    public ActionGroupDetailsFragmentToStoryFragment setIsAdmin(boolean isAdmin) {
      this.isAdmin = isAdmin;
      return this;
    }

    public boolean getIsAdmin() {
      return isAdmin;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("phoneNumber", phoneNumber);
      result.putBoolean("isAdmin", isAdmin);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_groupDetailsFragment_to_storyFragment;
    }
  }

  public static class ActionGroupDetailsFragmentToGroupDetailsBottomSheetFragment implements NavDirections {
    private String groupId = "";
    private boolean isAdmin = false;

    @NonNull
    public ActionGroupDetailsFragmentToGroupDetailsBottomSheetFragment setGroupId(@NonNull String groupId) {
      this.groupId = groupId;
      return this;
    }

    @NonNull
    public String getGroupId() {
      return groupId;
    }

    @NonNull
    public ActionGroupDetailsFragmentToGroupDetailsBottomSheetFragment setIsAdmin(boolean isAdmin) {
      this.isAdmin = isAdmin;
      return this;
    }

    public boolean getIsAdmin() {
      return isAdmin;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("groupId", groupId);
      result.putBoolean("isAdmin", isAdmin);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_groupDetailsFragment_to_groupDetailsBottomSheetFragment;
    }
  }

  public static class ActionGroupDetailsFragmentToVoteResultFragment implements NavDirections {
    private String grpId = "\"\"";
    private String pollId = "\"\"";

    @NonNull
    public ActionGroupDetailsFragmentToVoteResultFragment setGrpId(@NonNull String grpId) {
      this.grpId = grpId;
      return this;
    }

    @NonNull
    public String getGrpId() {
      return grpId;
    }

    @NonNull
    public ActionGroupDetailsFragmentToVoteResultFragment setPollId(@NonNull String pollId) {
      this.pollId = pollId;
      return this;
    }

    @NonNull
    public String getPollId() {
      return pollId;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("grpId", grpId);
      result.putString("pollId", pollId);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_groupDetailsFragment_to_voteResultFragment;
    }
  }

  public static class ActionGroupDetailsFragmentToAttachmentFragment implements NavDirections {
    private String tabName = "";

    @NonNull
    public ActionGroupDetailsFragmentToAttachmentFragment setTabName(@NonNull String tabName) {
      this.tabName = tabName;
      return this;
    }

    @NonNull
    public String getTabName() {
      return tabName;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("tabName", tabName);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_groupDetailsFragment_to_attachmentFragment;
    }
  }

  public static class ActionGroupDetailsFragmentToPlayContentFragment implements NavDirections {
    private String url = "";
    private boolean isImg = false;

    @NonNull
    public ActionGroupDetailsFragmentToPlayContentFragment setUrl(@NonNull String url) {
      this.url = url;
      return this;
    }

    @NonNull
    public String getUrl() {
      return url;
    }

    @NonNull
    public ActionGroupDetailsFragmentToPlayContentFragment setIsImg(boolean isImg) {
      this.isImg = isImg;
      return this;
    }

    public boolean getIsImg() {
      return isImg;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("url", url);
      result.putBoolean("isImg", isImg);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_groupDetailsFragment_to_playContentFragment;
    }
  }
}
