/*
 * Holds a constraint-layout root, an AutoCompleteTextView dropdown, a RecyclerView and a
 * TextInputLayout, which the constructor takes in field order. The class does no lookup of its
 * own, so the caller must find all four views first.
 */
package cyvodor.mobile.in.databinding;

import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEpisodesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView dropdown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout inputLayout;

  public FragmentEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView dropdown, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
