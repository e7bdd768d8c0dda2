/*
 * Binds one modifier group row. The row has a title, a counter inside a wrapper, an error counter,
 * a barrier used as a layout constraint, a RecyclerView of modifiers and a horizontal scroller for
 * another set of modifiers. inflate builds the row layout and feeds its root to bind. bind
 * resolves the seven children in a fixed order, casts each to its declared type, and throws a
 * NullPointerException naming the first id that is absent. The holder keeps only final references
 * to one inflated row, so each row view needs its own bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.goulash.pushkasushi.R;

public final class ModifierGroupItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself against other views. It is looked
   * up like any other child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier buttonGuideline;

  /**
   * counter and errorCounter are separate text views, and both are required; bind fails if either
   * id is absent.
   */
  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final FrameLayout counterWrapper;

  @NonNull
  public final AppCompatTextView errorCounter;

  @NonNull
  public final AppCompatTextView groupTitle;

  @NonNull
  public final RecyclerView nonComboModifiersRecyclerView;

  @NonNull
  public final HorizontalScrollView nonComplementModifiersHorizontalScrollView;

  private ModifierGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonGuideline, @NonNull AppCompatTextView counter,
      @NonNull FrameLayout counterWrapper, @NonNull AppCompatTextView errorCounter,
      @NonNull AppCompatTextView groupTitle, @NonNull RecyclerView nonComboModifiersRecyclerView,
      @NonNull HorizontalScrollView nonComplementModifiersHorizontalScrollView) {
    this.rootView = rootView;
    this.buttonGuideline = buttonGuideline;
    this.counter = counter;
    this.counterWrapper = counterWrapper;
    this.errorCounter = errorCounter;
    this.groupTitle = groupTitle;
    this.nonComboModifiersRecyclerView = nonComboModifiersRecyclerView;
    this.nonComplementModifiersHorizontalScrollView = nonComplementModifiersHorizontalScrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifierGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps parent's layout
    // params while leaving attachment up to the caller. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.modifier_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifierGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Seven lookups run in declaration order. The first null breaks out to the error path and
    // leaves the remaining ids unchecked.
    missingId: {
      id = R.id.buttonGuideline;
      // findChildViewById returns a plain View, so this cast throws ClassCastException if the id
      // refers to a view that is not a Barrier.
      Barrier buttonGuideline = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.counter;
      AppCompatTextView counter = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counter_wrapper;
      FrameLayout counterWrapper = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (counterWrapper == null) {
        break missingId;
      }

      id = R.id.error_counter;
      AppCompatTextView errorCounter = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorCounter == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      AppCompatTextView groupTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.nonComboModifiersRecyclerView;
      RecyclerView nonComboModifiersRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nonComboModifiersRecyclerView == null) {
        break missingId;
      }

      id = R.id.nonComplementModifiersHorizontalScrollView;
      HorizontalScrollView nonComplementModifiersHorizontalScrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nonComplementModifiersHorizontalScrollView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type held by the rootView field.
      return new ModifierGroupItemBinding((ConstraintLayout) rootView, buttonGuideline, counter,
          counterWrapper, errorCounter, groupTitle, nonComboModifiersRecyclerView,
          nonComplementModifiersHorizontalScrollView);
    }
    // Resolving the name uses the view's Resources, so the message reads like the layout's id; for
    // example, it ends in id/counter_wrapper when that wrapper is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
