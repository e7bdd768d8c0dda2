/*
 * Holds direct references to the bonus screen's views, looked up once from an inflated root so
 * callers reach each view through a public field instead of searching again. The static bind
 * method is the only way to build an instance, since the constructor is private. It resolves each
 * child id in a fixed order, stops at the first one that is absent, and throws an exception naming
 * that id. Only when every view is found does it cast the root to ConstraintLayout and pass
 * everything to the constructor. The shimmer placeholder is wrapped by a nested binding, so that
 * binding's own work runs in the middle of this sequence.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class BonusFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the concrete ConstraintLayout
     * type rather than the plain View declared by the ViewBinding interface.
     */
    private final ConstraintLayout rootView;
    public final TextView bonusFirstRule;
    public final RecyclerView bonusRecycler;
    public final LinearLayout bonusRecyclerHeader;
    public final TextView bonusRulesTitle;
    public final TextView bonusSecondRule;
    public final ConstraintLayout card;
    public final TextView cardNumber;
    public final TextView countBonus;
    public final TextView currentUserStatus;
    /**
     * This field holds a nested binding rather than a view. It is built from the view found under
     * the layoutShimmer id, and callers reach that part of the layout through it.
     */
    public final ShimmerPlaceholderBinding layoutShimmer;
    public final NestedScrollView nestedScroll;
    public final LinearLayout parentLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView regPersonalCheckText;
    public final TextView statusCount;
    public final TextView tillNextStatus;
    public final GoulashToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The constructor just stores the arguments and does no checking of its own.
     */
    private BonusFragmentBinding(ConstraintLayout rootView, TextView bonusFirstRule, RecyclerView bonusRecycler, LinearLayout bonusRecyclerHeader, TextView bonusRulesTitle, TextView bonusSecondRule, ConstraintLayout card, TextView cardNumber, TextView countBonus, TextView currentUserStatus, ShimmerPlaceholderBinding layoutShimmer, NestedScrollView nestedScroll, LinearLayout parentLayout, ProgressBar progressBar, AppCompatTextView regPersonalCheckText, TextView statusCount, TextView tillNextStatus, GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.bonusFirstRule = bonusFirstRule;
        this.bonusRecycler = bonusRecycler;
        this.bonusRecyclerHeader = bonusRecyclerHeader;
        this.bonusRulesTitle = bonusRulesTitle;
        this.bonusSecondRule = bonusSecondRule;
        this.card = card;
        this.cardNumber = cardNumber;
        this.countBonus = countBonus;
        this.currentUserStatus = currentUserStatus;
        this.layoutShimmer = layoutShimmer;
        this.nestedScroll = nestedScroll;
        this.parentLayout = parentLayout;
        this.progressBar = progressBar;
        this.regPersonalCheckText = regPersonalCheckText;
        this.statusCount = statusCount;
        this.tillNextStatus = tillNextStatus;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required view under rootView and wraps them, throwing NullPointerException if
     * any is absent. The local id always holds the id of the lookup in progress, so when a check
     * fails, control falls out of the nesting to the throw with that id still set. For example, if
     * card_number is missing, id was last set to R.id.card_number and the message ends with that
     * id's resource name.
     */
    public static BonusFragmentBinding bind(View rootView) {
        int id = R.id.bonus_first_rule;
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
        // and returns null when nothing matches. The cast throws ClassCastException if the view
        // with this id is of another type.
        TextView bonusFirstRule = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bonusFirstRule != null) {
            id = R.id.bonus_recycler;
            RecyclerView bonusRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bonusRecycler != null) {
                id = R.id.bonus_recycler_header;
                LinearLayout bonusRecyclerHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (bonusRecyclerHeader != null) {
                    id = R.id.bonus_rules_title;
                    TextView bonusRulesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (bonusRulesTitle != null) {
                        id = R.id.bonus_second_rule;
                        TextView bonusSecondRule = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (bonusSecondRule != null) {
                            id = R.id.card;
                            ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (card != null) {
                                id = R.id.card_number;
                                TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (cardNumber != null) {
                                    id = R.id.count_bonus;
                                    TextView countBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (countBonus != null) {
                                        id = R.id.current_user_status;
                                        TextView currentUserStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (currentUserStatus != null) {
                                            id = R.id.layoutShimmer;
                                            View viewFindChildViewById = ViewBindings.findChildViewById(rootView, id);
                                            if (viewFindChildViewById != null) {
                                                // The wrapping happens before the next lookup, so
                                                // any exception raised inside the nested bind
                                                // escapes here and the remaining views are never
                                                // searched.
                                                ShimmerPlaceholderBinding layoutShimmer = ShimmerPlaceholderBinding.bind(viewFindChildViewById);
                                                id = R.id.nested_scroll;
                                                NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (nestedScroll != null) {
                                                    id = R.id.parent_layout;
                                                    LinearLayout parentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (parentLayout != null) {
                                                        id = R.id.progressBar;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                        if (progressBar != null) {
                                                            id = R.id.reg_personal_check_text;
                                                            AppCompatTextView regPersonalCheckText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (regPersonalCheckText != null) {
                                                                id = R.id.status_count;
                                                                TextView statusCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (statusCount != null) {
                                                                    id = R.id.till_next_status;
                                                                    TextView tillNextStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tillNextStatus != null) {
                                                                        id = R.id.toolbar;
                                                                        GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                        if (toolbar != null) {
                                                                            // The cast to ConstraintLayout happens only after
                                                                            // all seventeen children were found. A root of
                                                                            // another layout type therefore fails with
                                                                            // ClassCastException rather than with the
                                                                            // missing-view message.
                                                                            return new BonusFragmentBinding((ConstraintLayout) rootView, bonusFirstRule, bonusRecycler, bonusRecyclerHeader, bonusRulesTitle, bonusSecondRule, card, cardNumber, countBonus, currentUserStatus, layoutShimmer, nestedScroll, parentLayout, progressBar, regPersonalCheckText, statusCount, tillNextStatus, toolbar);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // readable package:type/entry form, for example ending in id/card when the card view is
        // absent. It throws Resources.NotFoundException if the id is unknown to the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
