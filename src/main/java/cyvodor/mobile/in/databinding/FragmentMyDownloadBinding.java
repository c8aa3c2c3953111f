package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvodor.mobile.in.R;

/** View binding of fragment_my_download.xml, in the form the generator gives. */
public final class FragmentMyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView mydownloadsAnimation;

  @NonNull
  public final ImageButton downBack;

  @NonNull
  public final ImageView mydownloadsImg;

  @NonNull
  public final RecyclerView mydownloadsRecycle;

  @NonNull
  public final SwipeRefreshLayout mydownloadsRefreshList;

  @NonNull
  public final TextView mydownloadsTxt;

  private FragmentMyDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView mydownloadsAnimation, @NonNull ImageButton downBack, @NonNull ImageView mydownloadsImg, @NonNull RecyclerView mydownloadsRecycle, @NonNull SwipeRefreshLayout mydownloadsRefreshList, @NonNull TextView mydownloadsTxt) {
    this.rootView = rootView;
    this.mydownloadsAnimation = mydownloadsAnimation;
    this.downBack = downBack;
    this.mydownloadsImg = mydownloadsImg;
    this.mydownloadsRecycle = mydownloadsRecycle;
    this.mydownloadsRefreshList = mydownloadsRefreshList;
    this.mydownloadsTxt = mydownloadsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mydownloads_animation;
      LottieAnimationView mydownloadsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadsAnimation == null) {
        break missingId;
      }
      id = R.id.down_back;
      ImageButton downBack = ViewBindings.findChildViewById(rootView, id);
      if (downBack == null) {
        break missingId;
      }
      id = R.id.mydownloads_img;
      ImageView mydownloadsImg = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadsImg == null) {
        break missingId;
      }
      id = R.id.mydownloads_recycle;
      RecyclerView mydownloadsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadsRecycle == null) {
        break missingId;
      }
      id = R.id.mydownloads_refresh_list;
      SwipeRefreshLayout mydownloadsRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadsRefreshList == null) {
        break missingId;
      }
      id = R.id.mydownloads_txt;
      TextView mydownloadsTxt = ViewBindings.findChildViewById(rootView, id);
      if (mydownloadsTxt == null) {
        break missingId;
      }
      return new FragmentMyDownloadBinding((ConstraintLayout) rootView, mydownloadsAnimation, downBack, mydownloadsImg, mydownloadsRecycle, mydownloadsRefreshList, mydownloadsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
