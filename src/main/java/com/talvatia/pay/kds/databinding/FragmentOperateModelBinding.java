/*
 * Binds the fragment_operate_model layout to typed final references: its root ScrollView and the
 * twenty child views that callers work with, so no repeated findViewById calls or casts are
 * needed. Callers either use one of the inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up every id in a fixed order and then either
 * builds the binding from all of them or throws on the first one it cannot find, so a binding it
 * returns holds no null child view. The instance keeps no other state; every field is set once in
 * the private constructor.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.views.DefineSeekView;
import com.talvatia.pay.kds.views.NoticeSetView;
import com.talvatia.pay.kds.views.SelectShowModelView;

/**
 * Implementing ViewBinding lets generic fragment or activity code get the root through getRoot
 * without knowing this layout's fields.
 */
public final class FragmentOperateModelBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot; typed as ScrollView because bind casts the
     * inflated root to that class before passing it in.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed as the project's NoticeSetView, like several fields below, so callers can use that
     * class's own methods without casting; bind's lookup gets its type from this declared class.
     */
    @NonNull
    public final NoticeSetView addDishNs;

    @NonNull
    public final RelativeLayout consolidatedGoodsRl;

    @NonNull
    public final Switch consolidatedGoodsSw;

    @NonNull
    public final TextView consolidatedGoodsTitleTv;

    @NonNull
    public final LinearLayout consolidatedGoodsView;

    @NonNull
    public final FrameLayout dishFl;

    @NonNull
    public final NoticeSetView hurriyNs;

    @NonNull
    public final NoticeSetView newOrderNs;

    @NonNull
    public final NoticeSetView noticeDCBNs;

    /**
     * Like rawCountDS, held as the project's DefineSeekView, so a view of another class at this id
     * makes bind fail with ClassCastException rather than a missing-view error.
     */
    @NonNull
    public final DefineSeekView orderHeightDS;

    @NonNull
    public final LinearLayout orderModelOperateLl;

    @NonNull
    public final NoticeSetView overTimeNs;

    @NonNull
    public final DefineSeekView rawCountDS;

    @NonNull
    public final NoticeSetView returnDishNs;

    /**
     * This field and showOrderModelSm share the SelectShowModelView type but are separate views,
     * found under separate ids.
     */
    @NonNull
    public final SelectShowModelView showDishModelSm;

    @NonNull
    public final SelectShowModelView showOrderModelSm;

    @NonNull
    public final RelativeLayout tangSiAndWaiMaiRl;

    @NonNull
    public final Switch tangSiAndWaiMaiTitleSw;

    @NonNull
    public final TextView tangSiAndWaiMaiTitleTv;

    @NonNull
    public final LinearLayout testLl;

    /**
     * Private, so every instance comes from bind, which has already null-checked each child before
     * this runs; the constructor only stores references and does no lookups of its own.
     */
    private FragmentOperateModelBinding(@NonNull ScrollView rootView, @NonNull NoticeSetView addDishNs,
            @NonNull RelativeLayout consolidatedGoodsRl, @NonNull Switch consolidatedGoodsSw,
            @NonNull TextView consolidatedGoodsTitleTv, @NonNull LinearLayout consolidatedGoodsView,
            @NonNull FrameLayout dishFl, @NonNull NoticeSetView hurriyNs, @NonNull NoticeSetView newOrderNs,
            @NonNull NoticeSetView noticeDCBNs, @NonNull DefineSeekView orderHeightDS,
            @NonNull LinearLayout orderModelOperateLl, @NonNull NoticeSetView overTimeNs,
            @NonNull DefineSeekView rawCountDS, @NonNull NoticeSetView returnDishNs,
            @NonNull SelectShowModelView showDishModelSm, @NonNull SelectShowModelView showOrderModelSm,
            @NonNull RelativeLayout tangSiAndWaiMaiRl, @NonNull Switch tangSiAndWaiMaiTitleSw,
            @NonNull TextView tangSiAndWaiMaiTitleTv, @NonNull LinearLayout testLl) {
        this.rootView = rootView;
        this.addDishNs = addDishNs;
        this.consolidatedGoodsRl = consolidatedGoodsRl;
        this.consolidatedGoodsSw = consolidatedGoodsSw;
        this.consolidatedGoodsTitleTv = consolidatedGoodsTitleTv;
        this.consolidatedGoodsView = consolidatedGoodsView;
        this.dishFl = dishFl;
        this.hurriyNs = hurriyNs;
        this.newOrderNs = newOrderNs;
        this.noticeDCBNs = noticeDCBNs;
        this.orderHeightDS = orderHeightDS;
        this.orderModelOperateLl = orderModelOperateLl;
        this.overTimeNs = overTimeNs;
        this.rawCountDS = rawCountDS;
        this.returnDishNs = returnDishNs;
        this.showDishModelSm = showDishModelSm;
        this.showOrderModelSm = showOrderModelSm;
        this.tangSiAndWaiMaiRl = tangSiAndWaiMaiRl;
        this.tangSiAndWaiMaiTitleSw = tangSiAndWaiMaiTitleSw;
        this.tangSiAndWaiMaiTitleTv = tangSiAndWaiMaiTitleTv;
        this.testLl = testLl;
    }

    /**
     * The covariant return narrows ViewBinding's View to ScrollView, so callers get the layout
     * root's real type without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater cannot build layout params for the root, so the root's
     * layout width and height attributes are not applied until it is added to some parent.
     */
    @NonNull
    public static FragmentOperateModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOperateModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so the parent only supplies layout params here and
        // the explicit addView below does the attaching; parent must be non-null whenever
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_operate_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding right after inflation means a layout that lacks any required id fails at this
        // call, through the throw at the end of bind.
        return bind(root);
    }

    /**
     * findChildViewById searches the views under rootView, not rootView itself, and each
     * assignment casts the result to the declared type, so a view with the right id but the wrong
     * class raises ClassCastException here.
     */
    @NonNull
    public static FragmentOperateModelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block exists so any failed lookup can jump past the final return to the
        // shared throw after the block; the block is left normally only through that return.
        missingId: {
            id = R.id.addDishNs;
            NoticeSetView addDishNs = ViewBindings.findChildViewById(rootView, id);
            if (addDishNs == null) {
                break missingId;
            }

            id = R.id.consolidatedGoodsRl;
            RelativeLayout consolidatedGoodsRl = ViewBindings.findChildViewById(rootView, id);
            if (consolidatedGoodsRl == null) {
                break missingId;
            }

            id = R.id.consolidatedGoodsSw;
            Switch consolidatedGoodsSw = ViewBindings.findChildViewById(rootView, id);
            if (consolidatedGoodsSw == null) {
                break missingId;
            }

            id = R.id.consolidatedGoodsTitleTv;
            TextView consolidatedGoodsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (consolidatedGoodsTitleTv == null) {
                break missingId;
            }

            id = R.id.consolidatedGoodsView;
            LinearLayout consolidatedGoodsView = ViewBindings.findChildViewById(rootView, id);
            if (consolidatedGoodsView == null) {
                break missingId;
            }

            id = R.id.dishFl;
            FrameLayout dishFl = ViewBindings.findChildViewById(rootView, id);
            if (dishFl == null) {
                break missingId;
            }

            id = R.id.hurriyNs;
            NoticeSetView hurriyNs = ViewBindings.findChildViewById(rootView, id);
            if (hurriyNs == null) {
                break missingId;
            }

            id = R.id.newOrderNs;
            NoticeSetView newOrderNs = ViewBindings.findChildViewById(rootView, id);
            if (newOrderNs == null) {
                break missingId;
            }

            id = R.id.noticeDCBNs;
            NoticeSetView noticeDCBNs = ViewBindings.findChildViewById(rootView, id);
            if (noticeDCBNs == null) {
                break missingId;
            }

            id = R.id.orderHeightDS;
            DefineSeekView orderHeightDS = ViewBindings.findChildViewById(rootView, id);
            if (orderHeightDS == null) {
                break missingId;
            }

            id = R.id.orderModelOperateLl;
            LinearLayout orderModelOperateLl = ViewBindings.findChildViewById(rootView, id);
            if (orderModelOperateLl == null) {
                break missingId;
            }

            id = R.id.overTimeNs;
            NoticeSetView overTimeNs = ViewBindings.findChildViewById(rootView, id);
            if (overTimeNs == null) {
                break missingId;
            }

            id = R.id.rawCountDS;
            DefineSeekView rawCountDS = ViewBindings.findChildViewById(rootView, id);
            if (rawCountDS == null) {
                break missingId;
            }

            id = R.id.returnDishNs;
            NoticeSetView returnDishNs = ViewBindings.findChildViewById(rootView, id);
            if (returnDishNs == null) {
                break missingId;
            }

            id = R.id.showDishModelSm;
            SelectShowModelView showDishModelSm = ViewBindings.findChildViewById(rootView, id);
            if (showDishModelSm == null) {
                break missingId;
            }

            id = R.id.showOrderModelSm;
            SelectShowModelView showOrderModelSm = ViewBindings.findChildViewById(rootView, id);
            if (showOrderModelSm == null) {
                break missingId;
            }

            id = R.id.tangSiAndWaiMaiRl;
            RelativeLayout tangSiAndWaiMaiRl = ViewBindings.findChildViewById(rootView, id);
            if (tangSiAndWaiMaiRl == null) {
                break missingId;
            }

            id = R.id.tangSiAndWaiMaiTitleSw;
            Switch tangSiAndWaiMaiTitleSw = ViewBindings.findChildViewById(rootView, id);
            if (tangSiAndWaiMaiTitleSw == null) {
                break missingId;
            }

            id = R.id.tangSiAndWaiMaiTitleTv;
            TextView tangSiAndWaiMaiTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (tangSiAndWaiMaiTitleTv == null) {
                break missingId;
            }

            id = R.id.testLl;
            LinearLayout testLl = ViewBindings.findChildViewById(rootView, id);
            if (testLl == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast assumes the layout's root element
            // is a ScrollView and throws ClassCastException otherwise.
            return new FragmentOperateModelBinding((ScrollView) rootView, addDishNs, consolidatedGoodsRl,
                    consolidatedGoodsSw, consolidatedGoodsTitleTv, consolidatedGoodsView, dishFl, hurriyNs, newOrderNs,
                    noticeDCBNs, orderHeightDS, orderModelOperateLl, overTimeNs, rawCountDS, returnDishNs,
                    showDishModelSm, showOrderModelSm, tangSiAndWaiMaiRl, tangSiAndWaiMaiTitleSw,
                    tangSiAndWaiMaiTitleTv, testLl);
        }
        // Example: if consolidatedGoodsSw is absent, id still holds R.id.consolidatedGoodsSw,
        // getResourceName returns a name of the form package:id/consolidatedGoodsSw, and that name
        // ends the exception message; ids after the first missing one are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
