/*
 * Holds typed references to the views of the sub_list_new layout and builds them in one pass.
 * inflate inflates the layout without attaching it, then looks up each required id in a fixed
 * order. The views of the nested offer window are searched only inside that window and wrapped in
 * a SubOfferWindowBinding. Only when every lookup succeeds does it call the constructor, which
 * stores the references in final fields; getRoot then returns the layout's ConstraintLayout root.
 * If a lookup returns null, the first missing id in that order is named in a NullPointerException,
 * and several containers are checked this way without being kept as fields.
 */
package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import cyvodor.mobile.in.R;

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree as
 * found at inflate time and is never re-resolved if views are later swapped out.
 */
public final class SubListNewBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; inflate casts the inflated view
     * to ConstraintLayout, so the layout's top element must be one.
     */
    public final ConstraintLayout rootLayout;
    public final TextView discountTxt;
    public final MaterialCardView flexiCv;
    public final TextView flexiTitleTxt;
    public final RecyclerView flexiplanTime;
    public final MaterialButton info2Btn;
    public final MaterialButton infoBtn;
    /**
     * Unlike the other fields this is a binding, not a view: inflate builds it from the
     * offer_window view and six views found inside it.
     */
    public final SubOfferWindowBinding offerWindow;
    public final TextView oldPrice;
    public final RecyclerView ottList;
    public final TextView packTxt;
    public final MaterialButton payBtn;
    public final MaterialButton paymentBtn;
    public final TextView plan;
    public final MaterialCardView planCv;
    public final RecyclerView planTime;
    /**
     * Filled from the view with id price, which inflate holds in the local priceTxt.
     */
    public final TextView price;
    /**
     * Filled from R.id.tvOTTCount, the last lookup in inflate, so it is bound only after every
     * earlier lookup has passed.
     */
    public final TextView tvOTTCount;

    /**
     * Stores the given references as they are, with no null checks; the non-null guarantee comes
     * only from inflate, which calls this after all lookups succeed. Several parameters share a
     * type (infoBtn and info2Btn, payBtn and paymentBtn, the three RecyclerViews), so a swapped
     * argument would still compile and silently bind the wrong view.
     */
    public SubListNewBinding(ConstraintLayout rootLayout, TextView discountTxt, MaterialCardView flexiCv, TextView flexiTitleTxt, RecyclerView flexiplanTime, MaterialButton info2Btn, MaterialButton infoBtn, SubOfferWindowBinding offerWindow, TextView oldPrice, RecyclerView ottList, TextView packTxt, MaterialButton payBtn, MaterialButton paymentBtn, TextView plan, MaterialCardView planCv, RecyclerView planTime, TextView price, TextView tvOTTCount) {
        this.rootLayout = rootLayout;
        this.discountTxt = discountTxt;
        this.flexiCv = flexiCv;
        this.flexiTitleTxt = flexiTitleTxt;
        this.flexiplanTime = flexiplanTime;
        this.info2Btn = info2Btn;
        this.infoBtn = infoBtn;
        this.offerWindow = offerWindow;
        this.oldPrice = oldPrice;
        this.ottList = ottList;
        this.packTxt = packTxt;
        this.payBtn = payBtn;
        this.paymentBtn = paymentBtn;
        this.plan = plan;
        this.planCv = planCv;
        this.planTime = planTime;
        this.price = price;
        this.tvOTTCount = tvOTTCount;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the layout
     * type without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    // Inflates sub_list_new and binds its views; throws if a required view is missing.
    public static SubListNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot false the view is returned unattached and the parent is used only to
        // build its layout params; whoever shows the view must add it to a parent. A null
        // viewGroup still inflates, but the root then gets no layout params from a parent.
        View root = layoutInflater.inflate(R.layout.sub_list_new, viewGroup, false);
        // missingId is set to each id just before that id is looked up, so whichever check fails
        // leaves it naming that view. For example, if dis_card is found but discount_txt is not,
        // the ifs fall through with missingId equal to R.id.discount_txt down to the final throw.
        int missingId = R.id.dis_card;
        // Each lookup casts its result, so a view with the right id but another class fails with
        // ClassCastException instead of the missing-view message. dis_card is only checked for
        // presence and is not kept.
        MaterialCardView disCard = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.dis_card);
        if (disCard != null) {
            missingId = R.id.discount_txt;
            TextView discountTxt = (TextView) ViewBindings.findChildViewById(root, R.id.discount_txt);
            if (discountTxt != null) {
                missingId = R.id.flexi_cv;
                MaterialCardView flexiCv = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.flexi_cv);
                if (flexiCv != null) {
                    missingId = R.id.flexi_linear;
                    // flexi_linear and flexiPlan_linear, like flexi_subtitle_txt, header_linear,
                    // linear, plans_linear, price_btn, steps_linear and style_linear, must exist
                    // for inflate to succeed, yet no field keeps them.
                    LinearLayout flexiLinear = (LinearLayout) ViewBindings.findChildViewById(root, R.id.flexi_linear);
                    if (flexiLinear != null) {
                        missingId = R.id.flexiPlan_linear;
                        ConstraintLayout flexiPlanLinear = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.flexiPlan_linear);
                        if (flexiPlanLinear != null) {
                            missingId = R.id.flexi_subtitle_txt;
                            TextView subtitleTxt = (TextView) ViewBindings.findChildViewById(root, R.id.flexi_subtitle_txt);
                            if (subtitleTxt != null) {
                                missingId = R.id.flexi_title_txt;
                                TextView flexiTitleTxt = (TextView) ViewBindings.findChildViewById(root, R.id.flexi_title_txt);
                                if (flexiTitleTxt != null) {
                                    missingId = R.id.flexiplanTime;
                                    RecyclerView flexiplanTime = (RecyclerView) ViewBindings.findChildViewById(root, R.id.flexiplanTime);
                                    if (flexiplanTime != null) {
                                        missingId = R.id.header_linear;
                                        LinearLayout headerLinear = (LinearLayout) ViewBindings.findChildViewById(root, R.id.header_linear);
                                        if (headerLinear != null) {
                                            missingId = R.id.info2_btn;
                                            MaterialButton info2Btn = (MaterialButton) ViewBindings.findChildViewById(root, R.id.info2_btn);
                                            if (info2Btn != null) {
                                                missingId = R.id.info_btn;
                                                MaterialButton infoBtn = (MaterialButton) ViewBindings.findChildViewById(root, R.id.info_btn);
                                                if (infoBtn != null) {
                                                    missingId = R.id.linear;
                                                    LinearLayout linear = (LinearLayout) ViewBindings.findChildViewById(root, R.id.linear);
                                                    if (linear != null) {
                                                        missingId = R.id.offer_window;
                                                        // Fetched as a plain View because it is the root of
                                                        // the nested window; its children are then searched
                                                        // inside it rather than in root.
                                                        View offerWindow = ViewBindings.findChildViewById(root, R.id.offer_window);
                                                        if (offerWindow != null) {
                                                            // A separate tracker for the nested lookups, so a
                                                            // failure inside the window can be reported by its
                                                            // own throw after this block.
                                                            int offerMissingId = R.id.offer_list;
                                                            // Searching offerWindow confines these ids to the
                                                            // nested window: a promo view placed elsewhere under
                                                            // root would not be found here.
                                                            LinearLayout offerList = (LinearLayout) ViewBindings.findChildViewById(offerWindow, R.id.offer_list);
                                                            if (offerList != null) {
                                                                offerMissingId = R.id.promo_apply;
                                                                TextView promoApply = (TextView) ViewBindings.findChildViewById(offerWindow, R.id.promo_apply);
                                                                if (promoApply != null) {
                                                                    offerMissingId = R.id.promo_error;
                                                                    TextView promoError = (TextView) ViewBindings.findChildViewById(offerWindow, R.id.promo_error);
                                                                    if (promoError != null) {
                                                                        offerMissingId = R.id.promo_input;
                                                                        EditText promoInput = (EditText) ViewBindings.findChildViewById(offerWindow, R.id.promo_input);
                                                                        if (promoInput != null) {
                                                                            offerMissingId = R.id.promo_link;
                                                                            TextView promoLink = (TextView) ViewBindings.findChildViewById(offerWindow, R.id.promo_link);
                                                                            if (promoLink != null) {
                                                                                offerMissingId = R.id.promo_row;
                                                                                LinearLayout promoRow = (LinearLayout) ViewBindings.findChildViewById(offerWindow, R.id.promo_row);
                                                                                if (promoRow != null) {
                                                                                    // Built as soon as all six inner views are found,
                                                                                    // before the remaining outer lookups. Casting
                                                                                    // offerWindow to LinearLayout requires the nested
                                                                                    // layout's root to be a LinearLayout.
                                                                                    SubOfferWindowBinding subOfferWindowBinding = new SubOfferWindowBinding((LinearLayout) offerWindow, offerList, promoApply, promoError, promoInput, promoLink, promoRow);
                                                                                    // Failures from here on fall out of the nested ifs
                                                                                    // to the throw placed just after the promo_row
                                                                                    // block, not to the outermost throw.
                                                                                    missingId = R.id.old_price;
                                                                                    TextView oldPrice = (TextView) ViewBindings.findChildViewById(root, R.id.old_price);
                                                                                    if (oldPrice != null) {
                                                                                        missingId = R.id.ott_list;
                                                                                        RecyclerView ottList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.ott_list);
                                                                                        if (ottList != null) {
                                                                                            missingId = R.id.pack_txt;
                                                                                            TextView packTxt = (TextView) ViewBindings.findChildViewById(root, R.id.pack_txt);
                                                                                            if (packTxt != null) {
                                                                                                missingId = R.id.pay_btn;
                                                                                                MaterialButton payBtn = (MaterialButton) ViewBindings.findChildViewById(root, R.id.pay_btn);
                                                                                                if (payBtn != null) {
                                                                                                    missingId = R.id.payment_btn;
                                                                                                    MaterialButton paymentBtn = (MaterialButton) ViewBindings.findChildViewById(root, R.id.payment_btn);
                                                                                                    if (paymentBtn != null) {
                                                                                                        missingId = R.id.plan;
                                                                                                        TextView plan = (TextView) ViewBindings.findChildViewById(root, R.id.plan);
                                                                                                        if (plan != null) {
                                                                                                            missingId = R.id.plan_cv;
                                                                                                            MaterialCardView planCv = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.plan_cv);
                                                                                                            if (planCv != null) {
                                                                                                                missingId = R.id.planTime;
                                                                                                                RecyclerView planTime = (RecyclerView) ViewBindings.findChildViewById(root, R.id.planTime);
                                                                                                                if (planTime != null) {
                                                                                                                    missingId = R.id.plans_linear;
                                                                                                                    ConstraintLayout plansLinear = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.plans_linear);
                                                                                                                    if (plansLinear != null) {
                                                                                                                        missingId = R.id.price;
                                                                                                                        TextView priceTxt = (TextView) ViewBindings.findChildViewById(root, R.id.price);
                                                                                                                        if (priceTxt != null) {
                                                                                                                            // From price_btn onward the order flips: missingId
                                                                                                                            // is set in the else branch after a failed lookup
                                                                                                                            // instead of before it, which reports the same id.
                                                                                                                            ImageView priceBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.price_btn);
                                                                                                                            if (priceBtn != null) {
                                                                                                                                LinearLayout stepsLinear = (LinearLayout) ViewBindings.findChildViewById(root, R.id.steps_linear);
                                                                                                                                if (stepsLinear != null) {
                                                                                                                                    LinearLayout styleLinear = (LinearLayout) ViewBindings.findChildViewById(root, R.id.style_linear);
                                                                                                                                    if (styleLinear != null) {
                                                                                                                                        TextView ottCountTxt = (TextView) ViewBindings.findChildViewById(root, R.id.tvOTTCount);
                                                                                                                                        if (ottCountTxt != null) {
                                                                                                                                            // Reached only when all lookups have returned
                                                                                                                                            // non-null, so every field of the new binding is
                                                                                                                                            // non-null.
                                                                                                                                            return new SubListNewBinding((ConstraintLayout) root, discountTxt, flexiCv, flexiTitleTxt, flexiplanTime, info2Btn, infoBtn, subOfferWindowBinding, oldPrice, ottList, packTxt, payBtn, paymentBtn, plan, planCv, planTime, priceTxt, ottCountTxt);
                                                                                                                                        }
                                                                                                                                        // Reached only when tvOTTCount was null, because the
                                                                                                                                        // branch above returns.
                                                                                                                                        missingId = R.id.tvOTTCount;
                                                                                                                                    } else {
                                                                                                                                        missingId = R.id.style_linear;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    missingId = R.id.steps_linear;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                missingId = R.id.price_btn;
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
                                                                                    // getResourceName gives the full package, type and
                                                                                    // entry name, for example one ending in
                                                                                    // id/old_price, so the message names the exact view
                                                                                    // that was absent.
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Copies the nested tracker so the message names the
                                                            // missing child of offer_window; for example, if
                                                            // offer_list, promo_apply and promo_error are found
                                                            // but promo_input is not, it reports promo_input.
                                                            missingId = offerMissingId;
                                                            // Resolves the name through offerWindow's resources,
                                                            // which come from the same inflated tree as root.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(offerWindow.getResources().getResourceName(missingId)));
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
        // Handles every failure up to and including the offer_window lookup itself, with missingId
        // naming the first absent view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
