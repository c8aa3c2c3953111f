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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cyvodor.mobile.in.R;

/** View binding of fragment_mylist.xml, in the form the generator gives. */
public final class FragmentMylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView mylistAnimation;

  @NonNull
  public final ImageButton mylistBack;

  @NonNull
  public final MaterialButton mylistBtn;

  @NonNull
  public final FloatingActionButton mylistFab;

  @NonNull
  public final ImageView mylistImg;

  @NonNull
  public final BottomNavigationView mylistNavigation;

  @NonNull
  public final RecyclerView mylistRecycle;

  @NonNull
  public final SwipeRefreshLayout mylistRefreshList;

  @NonNull
  public final TextView mylistTxt;

  private FragmentMylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView mylistAnimation, @NonNull ImageButton mylistBack,
      @NonNull MaterialButton mylistBtn, @NonNull FloatingActionButton mylistFab,
      @NonNull ImageView mylistImg, @NonNull BottomNavigationView mylistNavigation,
      @NonNull RecyclerView mylistRecycle, @NonNull SwipeRefreshLayout mylistRefreshList,
      @NonNull TextView mylistTxt) {
    this.rootView = rootView;
    this.mylistAnimation = mylistAnimation;
    this.mylistBack = mylistBack;
    this.mylistBtn = mylistBtn;
    this.mylistFab = mylistFab;
    this.mylistImg = mylistImg;
    this.mylistNavigation = mylistNavigation;
    this.mylistRecycle = mylistRecycle;
    this.mylistRefreshList = mylistRefreshList;
    this.mylistTxt = mylistTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mylist_animation;
      LottieAnimationView mylistAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mylistAnimation == null) {
        break missingId;
      }
      id = R.id.mylist_back;
      ImageButton mylistBack = ViewBindings.findChildViewById(rootView, id);
      if (mylistBack == null) {
        break missingId;
      }
      id = R.id.mylist_btn;
      MaterialButton mylistBtn = ViewBindings.findChildViewById(rootView, id);
      if (mylistBtn == null) {
        break missingId;
      }
      id = R.id.mylist_fab;
      FloatingActionButton mylistFab = ViewBindings.findChildViewById(rootView, id);
      if (mylistFab == null) {
        break missingId;
      }
      id = R.id.mylist_img;
      ImageView mylistImg = ViewBindings.findChildViewById(rootView, id);
      if (mylistImg == null) {
        break missingId;
      }
      id = R.id.mylist_navigation;
      BottomNavigationView mylistNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mylistNavigation == null) {
        break missingId;
      }
      id = R.id.mylist_recycle;
      RecyclerView mylistRecycle = ViewBindings.findChildViewById(rootView, id);
      if (mylistRecycle == null) {
        break missingId;
      }
      id = R.id.mylist_refresh_list;
      SwipeRefreshLayout mylistRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (mylistRefreshList == null) {
        break missingId;
      }
      id = R.id.mylist_txt;
      TextView mylistTxt = ViewBindings.findChildViewById(rootView, id);
      if (mylistTxt == null) {
        break missingId;
      }
      return new FragmentMylistBinding((ConstraintLayout) rootView, mylistAnimation, mylistBack,
          mylistBtn, mylistFab, mylistImg, mylistNavigation, mylistRecycle, mylistRefreshList,
          mylistTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
