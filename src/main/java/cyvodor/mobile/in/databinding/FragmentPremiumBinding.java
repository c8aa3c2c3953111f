/*
 * Binds the fragment_premium layout: inflate builds the view tree and passes it to bind, which
 * requires one RecyclerView child and wraps it with the ConstraintLayout root. A missing list
 * stops binding with a NullPointerException whose message names the id.
 */
package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvodor.mobile.in.R;

public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView planList;

  public FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView planList) {
    this.rootView = rootView;
    this.planList = planList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand keeps the new root as the view bound
    // below; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // With a single required child no id tracking is needed; the error message below uses
    // R.id.plan_list directly.
    RecyclerView planList = ViewBindings.findChildViewById(rootView, R.id.plan_list);
    if (planList == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.plan_list));
    }
    return new FragmentPremiumBinding((ConstraintLayout) rootView, planList);
  }
}
