/*
 * Binds a RelativeLayout-rooted screen layout with a recycler, a nested scroll view, two buttons,
 * a button container and two included layouts. bind finds each view by id in a fixed order and
 * wraps the two includes in EmptyStateBinding and LoadingViewBinding. It then either builds the
 * holder or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class RecyclerScreenBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoulashButton buttonAdd;

  @NonNull
  public final LinearLayoutCompat buttonsLayout;

  @NonNull
  public final GoulashButton cancelBtn;

  /**
   * A nested binding for the include under R.id.layout_empty_message; the include's own views are
   * reached through it rather than through fields here.
   */
  @NonNull
  public final EmptyStateBinding layoutEmptyMessage;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  private RecyclerScreenBinding(@NonNull RelativeLayout rootView, @NonNull GoulashButton buttonAdd,
      @NonNull LinearLayoutCompat buttonsLayout, @NonNull GoulashButton cancelBtn,
      @NonNull EmptyStateBinding layoutEmptyMessage, @NonNull LoadingViewBinding loadingView,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonsLayout = buttonsLayout;
    this.cancelBtn = cancelBtn;
    this.layoutEmptyMessage = layoutEmptyMessage;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.scrollView = scrollView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The order of lookups decides which id is reported when several are absent. With both cancelBtn
   * and recycler missing, id is R.id.cancelBtn at the break, so only that one is named.
   */
  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.buttonAdd;
      GoulashButton buttonAdd = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayoutCompat buttonsLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      GoulashButton cancelBtn = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.layout_empty_message;
      View layoutEmptyMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMessage == null) {
        break missingId;
      }
      EmptyStateBinding binding_layoutEmptyMessage = EmptyStateBinding.bind(layoutEmptyMessage);

      // The search is scoped to this root's descendants, so only a loading_view inside this
      // screen's tree can match.
      id = R.id.loading_view;
      View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this app's, so the layout must
      // use that id for the scroll view to be found.
      id = ru.velrovio.sdk.R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup succeeded. A root of
      // another type therefore throws ClassCastException at this point, not a missing-view error.
      return new RecyclerScreenBinding((RelativeLayout) rootView, buttonAdd, buttonsLayout,
          cancelBtn, binding_layoutEmptyMessage, binding_loadingView, recycler, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
