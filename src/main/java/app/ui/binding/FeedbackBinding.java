/*
 * Binds the feedback screen layout: bind(View) looks up each required child of the given root by
 * id, in a fixed order, and stores them in final public fields together with the root, which
 * getRoot returns. The loading area is wrapped in its own LoadingViewBinding rather than kept as a
 * plain view. If any child is absent the lookup stops at the first missing one and an exception
 * names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coloredText;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final LinearLayout feedbackScrollContent;

  @NonNull
  public final HorizontalScrollView feedbackScrollView;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final RecyclerView feedbackUploadImageRecycler;

  @NonNull
  public final AppCompatImageButton feedbackUploadImageView;

  /**
   * Holds a nested binding for the included loading layout, so its inner views are reached through
   * this object rather than through a single View.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final GoulashButton submit;

  private FeedbackBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView coloredText, @NonNull final TextView confirmationText,
      @NonNull final LinearLayout feedbackScrollContent,
      @NonNull final HorizontalScrollView feedbackScrollView, @NonNull final EditText feedbackText,
      @NonNull final RecyclerView feedbackUploadImageRecycler,
      @NonNull final AppCompatImageButton feedbackUploadImageView,
      @NonNull final LoadingViewBinding loadingView, @NonNull final GoulashButton submit) {
    this.rootView = rootView;
    this.coloredText = coloredText;
    this.confirmationText = confirmationText;
    this.feedbackScrollContent = feedbackScrollContent;
    this.feedbackScrollView = feedbackScrollView;
    this.feedbackText = feedbackText;
    this.feedbackUploadImageRecycler = feedbackUploadImageRecycler;
    this.feedbackUploadImageView = feedbackUploadImageView;
    this.loadingView = loadingView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout holding every listed id; on success each field is non-null,
   * and on failure nothing is constructed.
   */
  @NonNull
  public static FeedbackBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The id variable is reassigned before every lookup, so after a break it still holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.colored_text;
      final TextView coloredText = ViewBindings.findChildViewById(rootView, id);
      if (coloredText == null) {
        break missingId;
      }

      id = R.id.confirmation_text;
      final TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.feedback_scroll_content;
      final LinearLayout feedbackScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrollContent == null) {
        break missingId;
      }

      id = R.id.feedback_scroll_view;
      final HorizontalScrollView feedbackScrollView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrollView == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      final EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.feedback_upload_image_recycler;
      final RecyclerView feedbackUploadImageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackUploadImageRecycler == null) {
        break missingId;
      }

      id = R.id.feedback_upload_image_view;
      final AppCompatImageButton feedbackUploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackUploadImageView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      final View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The found container is handed to LoadingViewBinding.bind before the submit lookup runs, so
      // that binding is built even when submit turns out to be missing.
      final LoadingViewBinding loadingViewBinding = LoadingViewBinding.bind(loadingView);

      id = R.id.submit;
      final GoulashButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // children were found.
      return new FeedbackBinding((RelativeLayout) rootView, coloredText, confirmationText, feedbackScrollContent, feedbackScrollView, feedbackText, feedbackUploadImageRecycler, feedbackUploadImageView, loadingViewBinding, submit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, so a missing submit view reports the resource name of submit.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
