/*
 * Gathers the bonus-level screen's views into one object by looking each up once under a
 * RelativeLayout root. bind is the sole factory: it walks fifteen child ids in a fixed sequence,
 * and each lookup runs only if the previous one succeeded. The first absent view ends the walk
 * with an exception naming that id. A fully resolved set goes to a private constructor that stores
 * it in public final fields, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class BonusLevelBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as RelativeLayout so callers need no cast.
     */
    private final RelativeLayout rootView;
    public final RecyclerView bonusLevelList;
    /**
     * Typed as FragmentContainerView, so the layout must declare that class or a subclass at
     * content_view for the cast in bind to succeed.
     */
    public final FragmentContainerView contentView;
    public final ImageView firstRuleIcon;
    public final TextView intervalSum;
    public final TextView percentBonusLevel;
    public final AppCompatTextView regPersonalCheckText;
    public final ImageView secondRuleIcon;
    public final TextView statusBonusLevel;
    public final ImageView thirdRuleIcon;
    public final TextView title;
    public final TextView titleBonusProgram;
    public final GoulashToolbar toolbar;
    public final TextView tvFirstRule;
    public final TextView tvSecondRule;
    public final TextView tvThirdRule;

    /**
     * Reachable only from bind, which has already null-checked each argument, so no check is
     * repeated here.
     */
    private BonusLevelBinding(RelativeLayout rootView, RecyclerView bonusLevelList, FragmentContainerView contentView, ImageView firstRuleIcon, TextView intervalSum, TextView percentBonusLevel, AppCompatTextView regPersonalCheckText, ImageView secondRuleIcon, TextView statusBonusLevel, ImageView thirdRuleIcon, TextView title, TextView titleBonusProgram, GoulashToolbar toolbar, TextView tvFirstRule, TextView tvSecondRule, TextView tvThirdRule) {
        this.rootView = rootView;
        this.bonusLevelList = bonusLevelList;
        this.contentView = contentView;
        this.firstRuleIcon = firstRuleIcon;
        this.intervalSum = intervalSum;
        this.percentBonusLevel = percentBonusLevel;
        this.regPersonalCheckText = regPersonalCheckText;
        this.secondRuleIcon = secondRuleIcon;
        this.statusBonusLevel = statusBonusLevel;
        this.thirdRuleIcon = thirdRuleIcon;
        this.title = title;
        this.titleBonusProgram = titleBonusProgram;
        this.toolbar = toolbar;
        this.tvFirstRule = tvFirstRule;
        this.tvSecondRule = tvSecondRule;
        this.tvThirdRule = tvThirdRule;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves the views in field order and stops at the first missing one. The local id is
     * reassigned before every lookup, so on failure it still holds the failing id. If, say,
     * interval_sum is absent, the three earlier lookups succeed and the fourth returns null. The
     * thrown message then names interval_sum, and the later eleven ids are never searched.
     */
    public static BonusLevelBinding bind(View rootView) {
        int id = R.id.bonus_level_list;
        // findChildViewById returns null when no child of rootView carries this id, which sends
        // control straight to the throw at the end.
        RecyclerView bonusLevelList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (bonusLevelList != null) {
            id = R.id.content_view;
            FragmentContainerView contentView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                id = R.id.first_rule_icon;
                ImageView firstRuleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (firstRuleIcon != null) {
                    id = R.id.interval_sum;
                    TextView intervalSum = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (intervalSum != null) {
                        id = R.id.percent_bonus_level;
                        TextView percentBonusLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (percentBonusLevel != null) {
                            id = R.id.reg_personal_check_text;
                            // Cast to AppCompatTextView, a narrower type than the plain TextView
                            // used for the other labels, so the view under this id must be an
                            // AppCompatTextView.
                            AppCompatTextView regPersonalCheckText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (regPersonalCheckText != null) {
                                id = R.id.second_rule_icon;
                                ImageView secondRuleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (secondRuleIcon != null) {
                                    id = R.id.status_bonus_level;
                                    TextView statusBonusLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (statusBonusLevel != null) {
                                        id = R.id.third_rule_icon;
                                        ImageView thirdRuleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (thirdRuleIcon != null) {
                                            // title uses the velrovio SDK's id constant, as
                                            // EditAddressBinding does, so the view must carry that
                                            // id value.
                                            id = ru.velrovio.sdk.R.id.title;
                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (title != null) {
                                                id = R.id.title_bonus_program;
                                                TextView titleBonusProgram = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (titleBonusProgram != null) {
                                                    id = R.id.toolbar;
                                                    // The toolbar class comes from the design-system
                                                    // package imported above. A view of any other class
                                                    // under this id causes ClassCastException, not the
                                                    // missing-view message.
                                                    GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        id = R.id.tv_first_rule;
                                                        TextView tvFirstRule = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvFirstRule != null) {
                                                            id = R.id.tv_second_rule;
                                                            TextView tvSecondRule = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvSecondRule != null) {
                                                                id = R.id.tv_third_rule;
                                                                TextView tvThirdRule = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvThirdRule != null) {
                                                                    // The root is cast to RelativeLayout only after all
                                                                    // fifteen children resolve, so a wrong root type
                                                                    // surfaces as ClassCastException at this point.
                                                                    return new BonusLevelBinding((RelativeLayout) rootView, bonusLevelList, contentView, firstRuleIcon, intervalSum, percentBonusLevel, regPersonalCheckText, secondRuleIcon, statusBonusLevel, thirdRuleIcon, title, titleBonusProgram, toolbar, tvFirstRule, tvSecondRule, tvThirdRule);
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
        // getResourceName converts the id held in the local into its package:type/entry name for
        // the message. It throws Resources.NotFoundException if that id is not in the resource
        // table.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
