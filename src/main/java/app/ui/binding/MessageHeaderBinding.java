/*
 * Wraps a message header row rooted in a LinearLayout: cancel and confirm buttons, a question
 * title, five star images with their row, a completion label and their containers. It can be built
 * from an existing view with bind, or from scratch with inflate, which inflates the header layout
 * and then calls bind. bind looks up each child in turn and throws a NullPointerException naming
 * the first id not found. The app's ids are written fully qualified because the imported R is the
 * SDK's.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.velrovio.sdk.R;

@SuppressWarnings("unused")
public final class MessageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView questionTitle;

  /**
   * The five star images are separate fields, one per star, found by rate_star_1 through
   * rate_star_5 in that order.
   */
  @NonNull
  public final AppCompatImageView rateStar1;

  @NonNull
  public final AppCompatImageView rateStar2;

  @NonNull
  public final AppCompatImageView rateStar3;

  @NonNull
  public final AppCompatImageView rateStar4;

  @NonNull
  public final AppCompatImageView rateStar5;

  @NonNull
  public final LinearLayout rateStarLayout;

  @NonNull
  public final TextView voteComplete;

  @NonNull
  public final LinearLayout voteLayout;

  private MessageHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirm, @NonNull LinearLayout confirmLayout, @NonNull TextView questionTitle,
      @NonNull AppCompatImageView rateStar1, @NonNull AppCompatImageView rateStar2,
      @NonNull AppCompatImageView rateStar3, @NonNull AppCompatImageView rateStar4,
      @NonNull AppCompatImageView rateStar5, @NonNull LinearLayout rateStarLayout,
      @NonNull TextView voteComplete, @NonNull LinearLayout voteLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.questionTitle = questionTitle;
    this.rateStar1 = rateStar1;
    this.rateStar2 = rateStar2;
    this.rateStar3 = rateStar3;
    this.rateStar4 = rateStar4;
    this.rateStar5 = rateStar5;
    this.rateStarLayout = rateStarLayout;
    this.voteComplete = voteComplete;
    this.voteLayout = voteLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts any view whose subtree contains these ids; only the final cast requires rootView
   * itself to be a LinearLayout.
   */
  @NonNull
  public static MessageHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Because ru.velrovio.sdk.R is imported, this unqualified R.id is the SDK's constant. Every
      // later id is qualified with the app's R instead.
      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.confirm;
      Button confirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.confirm_layout;
      LinearLayout confirmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.question_title;
      TextView questionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.rate_star_1;
      AppCompatImageView rateStar1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rateStar1 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.rate_star_2;
      AppCompatImageView rateStar2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rateStar2 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.rate_star_3;
      AppCompatImageView rateStar3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rateStar3 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.rate_star_4;
      AppCompatImageView rateStar4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rateStar4 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.rate_star_5;
      AppCompatImageView rateStar5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rateStar5 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.rate_star_layout;
      LinearLayout rateStarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rateStarLayout == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.vote_complete;
      TextView voteComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voteComplete == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.vote_layout;
      LinearLayout voteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voteLayout == null) {
        break missingId;
      }

      return new MessageHeaderBinding((LinearLayout) rootView, cancelButton, confirm, confirmLayout,
          questionTitle, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, rateStarLayout,
          voteComplete, voteLayout);
    }
    // Resources resolve the name of an SDK id as well as an app id, so the message names whichever
    // constant failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is always inflated with attachToParent false, so the inflater returns the header's
   * own root rather than parent, which is the view bind needs.
   */
  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(ru.goulash.pushkasushi.R.layout.list_item_message_header, parent, false);
    // When requested, the view is added to parent only after inflation; the returned binding is
    // still built from the inflated view itself.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
