/*
 * Binds a RelativeLayout screen with a web view, a share button, a receipt container, an error
 * frame, and two included layouts: the app bar and the loading indicator. bind finds each included
 * layout's root by id and wraps it in that layout's binding, so appbar and loadingView are binding
 * objects rather than views. Every field is set once and only when all six ids are found.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class ReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final WebView webview;

  private ReceiptBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull FrameLayout errorView, @NonNull LoadingViewBinding loadingView,
      @NonNull LinearLayout receiptLayout, @NonNull Button shareButton, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.receiptLayout = receiptLayout;
    this.shareButton = shareButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The checks run in the order appbar, error_view, loading_view, receipt_layout, share_button,
   * webview. Each included layout is wrapped right after its id is found, before the next id is
   * checked.
   */
  @NonNull
  public static ReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs here, on the found view, before error_view and the later ids are
      // checked.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.error_view;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.receipt_layout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, so a root of another type fails only after every
      // child lookup has passed.
      return new ReceiptBinding((RelativeLayout) rootView, binding_appbar, errorView, binding_loadingView,
          receiptLayout, shareButton, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
