/*
 * Binds the fragment_dish_view_config layout, rooted in a ConstraintLayout, to fourteen child
 * views: ten ItemTitleView instances, three TextViews and one LinearLayout. inflate inflates the
 * layout without attaching it, adds it to the parent on request and passes the root to bind. bind
 * looks up the fourteen ids one after another and throws on the first one it cannot find. When all
 * are present, it hands them to the private constructor, which stores each in a final field that
 * callers then read directly, with the root available through getRoot.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;

/**
 * Ids such as callNumIv and voiceTypeSetIv also appear in FragmentCallNumVoiceRemindBinding.
 * Lookups are limited to the root passed to bind, so each binding gets the views of its own
 * layout.
 */
public final class FragmentDishViewConfigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemTitleView batchHandleDishImView;

    @NonNull
    public final ItemTitleView callNumIv;

    @NonNull
    public final ItemTitleView consolidatedDishImView;

    @NonNull
    public final TextView huaDishSettingTv;

    @NonNull
    public final ItemTitleView laneStylecardTypeMv;

    @NonNull
    public final ItemTitleView noConsolidatedDishView;

    @NonNull
    public final ItemTitleView orderTemplateMv;

    @NonNull
    public final ItemTitleView printTicketsIv;

    @NonNull
    public final ItemTitleView standardStyleMv;

    @NonNull
    public final ItemTitleView takeOutItv;

    @NonNull
    public final TextView title1;

    /**
     * Typed as LinearLayout, unlike the ItemTitleView fields around it, so the element with this
     * id must be a LinearLayout or subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout tranderDishView;

    @NonNull
    public final TextView uiSettingTv;

    @NonNull
    public final ItemTitleView voiceTypeSetIv;

    /**
     * Private, so bind is the only caller. Ten arguments share the ItemTitleView type, so a swap
     * in the order bind passes them would still compile but store views in the wrong fields.
     */
    private FragmentDishViewConfigBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemTitleView batchHandleDishImView, @NonNull ItemTitleView callNumIv,
            @NonNull ItemTitleView consolidatedDishImView, @NonNull TextView huaDishSettingTv,
            @NonNull ItemTitleView laneStylecardTypeMv,
            @NonNull ItemTitleView noConsolidatedDishView,
            @NonNull ItemTitleView orderTemplateMv, @NonNull ItemTitleView printTicketsIv,
            @NonNull ItemTitleView standardStyleMv, @NonNull ItemTitleView takeOutItv,
            @NonNull TextView title1, @NonNull LinearLayout tranderDishView,
            @NonNull TextView uiSettingTv, @NonNull ItemTitleView voiceTypeSetIv) {
        this.rootView = rootView;
        this.batchHandleDishImView = batchHandleDishImView;
        this.callNumIv = callNumIv;
        this.consolidatedDishImView = consolidatedDishImView;
        this.huaDishSettingTv = huaDishSettingTv;
        this.laneStylecardTypeMv = laneStylecardTypeMv;
        this.noConsolidatedDishView = noConsolidatedDishView;
        this.orderTemplateMv = orderTemplateMv;
        this.printTicketsIv = printTicketsIv;
        this.standardStyleMv = standardStyleMv;
        this.takeOutItv = takeOutItv;
        this.title1 = title1;
        this.tranderDishView = tranderDishView;
        this.uiSettingTv = uiSettingTv;
        this.voiceTypeSetIv = voiceTypeSetIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDishViewConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root has no parent and no layout
        // params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDishViewConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // addView runs before bind, so with attachToParent true a layout missing a child is
        // already in the parent when bind throws. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_dish_view_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDishViewConfigBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // For example, if takeOutItv (tenth) and uiSettingTv (thirteenth) are both absent, the
        // message names takeOutItv, and the last four ids are never searched.
        missingId: {
            id = R.id.batchHandleDishImView;
            ItemTitleView batchHandleDishImView = ViewBindings.findChildViewById(rootView, id);
            if (batchHandleDishImView == null) {
                break missingId;
            }

            id = R.id.callNumIv;
            ItemTitleView callNumIv = ViewBindings.findChildViewById(rootView, id);
            if (callNumIv == null) {
                break missingId;
            }

            id = R.id.consolidatedDishImView;
            ItemTitleView consolidatedDishImView = ViewBindings.findChildViewById(rootView, id);
            if (consolidatedDishImView == null) {
                break missingId;
            }

            id = R.id.huaDishSettingTv;
            TextView huaDishSettingTv = ViewBindings.findChildViewById(rootView, id);
            if (huaDishSettingTv == null) {
                break missingId;
            }

            id = R.id.laneStylecardTypeMv;
            ItemTitleView laneStylecardTypeMv = ViewBindings.findChildViewById(rootView, id);
            if (laneStylecardTypeMv == null) {
                break missingId;
            }

            id = R.id.noConsolidatedDishView;
            ItemTitleView noConsolidatedDishView = ViewBindings.findChildViewById(rootView, id);
            if (noConsolidatedDishView == null) {
                break missingId;
            }

            id = R.id.orderTemplateMv;
            ItemTitleView orderTemplateMv = ViewBindings.findChildViewById(rootView, id);
            if (orderTemplateMv == null) {
                break missingId;
            }

            id = R.id.printTicketsIv;
            ItemTitleView printTicketsIv = ViewBindings.findChildViewById(rootView, id);
            if (printTicketsIv == null) {
                break missingId;
            }

            id = R.id.standardStyleMv;
            ItemTitleView standardStyleMv = ViewBindings.findChildViewById(rootView, id);
            if (standardStyleMv == null) {
                break missingId;
            }

            id = R.id.takeOutItv;
            ItemTitleView takeOutItv = ViewBindings.findChildViewById(rootView, id);
            if (takeOutItv == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.tranderDishView;
            LinearLayout tranderDishView = ViewBindings.findChildViewById(rootView, id);
            if (tranderDishView == null) {
                break missingId;
            }

            id = R.id.uiSettingTv;
            TextView uiSettingTv = ViewBindings.findChildViewById(rootView, id);
            if (uiSettingTv == null) {
                break missingId;
            }

            id = R.id.voiceTypeSetIv;
            ItemTitleView voiceTypeSetIv = ViewBindings.findChildViewById(rootView, id);
            if (voiceTypeSetIv == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all fourteen lookups, so a root of another
            // type throws ClassCastException rather than the missing-view error.
            return new FragmentDishViewConfigBinding((ConstraintLayout) rootView,
                    batchHandleDishImView, callNumIv, consolidatedDishImView, huaDishSettingTv,
                    laneStylecardTypeMv, noConsolidatedDishView, orderTemplateMv, printTicketsIv,
                    standardStyleMv, takeOutItv, title1, tranderDishView, uiSettingTv,
                    voiceTypeSetIv);
        }
        // The id left by the break becomes its full resource name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
