/*
 * Binds the fragment_order_display_setting layout to its root ConstraintLayout and its typed child
 * views: several project ItemTitleView rows, TextViews used as buttons and titles, a CardView, a
 * Guideline, and a preview ImageView. Callers get an instance from one of the two inflate
 * overloads, which both end in bind, or by passing an existing root to bind. bind looks up each id
 * in declaration order and either builds the binding from all of them or throws a
 * NullPointerException naming the first id it cannot find. All fields are final and are set once
 * by the private constructor, so a binding bind returns carries no null child.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;

/**
 * Implementing ViewBinding lets shared code get the root through getRoot without knowing which
 * setting rows this layout holds.
 */
public final class FragmentOrderDisplaySettingBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind casts the root to ConstraintLayout, so the
     * layout's root element must be of that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so bind expects a TextView at this id, and a view of another class there
     * raises ClassCastException during bind.
     */
    @NonNull
    public final TextView backImageView;

    @NonNull
    public final CardView bottomView;

    /**
     * One of several fields typed as the project's ItemTitleView, which gives callers that class's
     * own methods without casting; each is found under its own id.
     */
    @NonNull
    public final ItemTitleView customColumnCountMv;

    @NonNull
    public final ItemTitleView dishCountFrontSizeMv;

    @NonNull
    public final ItemTitleView dishFrontSizeMv;

    /**
     * The Guideline is bound like the other children, so the layout must give it this id or bind
     * fails.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ItemTitleView orderRemarkEndble;

    @NonNull
    public final ItemTitleView orderRemarkFrontSizeMv;

    @NonNull
    public final ItemTitleView orderTemplateType;

    @NonNull
    public final ImageView previewIv;

    @NonNull
    public final TextView previewTv;

    /**
     * Held as TextView like saveBtn, so callers attach click handling to a TextView rather than to
     * a Button.
     */
    @NonNull
    public final TextView reStoreBtn;

    @NonNull
    public final ItemTitleView remarkContentMv;

    @NonNull
    public final ItemTitleView remarkFrontColorMv;

    @NonNull
    public final ItemTitleView remarkFrontSizeMv;

    @NonNull
    public final ItemTitleView remarkTagEndbleMv;

    @NonNull
    public final ItemTitleView remarkTagTypeMv;

    @NonNull
    public final TextView saveBtn;

    @NonNull
    public final ItemTitleView tableNameFrontSizeMv;

    /**
     * title1, title2 and title3 are distinct TextViews under distinct ids; their numbers come from
     * the ids alone.
     */
    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final ItemTitleView tranferFrontSizeMv;

    /**
     * Private, so instances come only from bind after each child passed its null check; the
     * constructor only stores references.
     */
    private FragmentOrderDisplaySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backImageView,
            @NonNull CardView bottomView, @NonNull ItemTitleView customColumnCountMv,
            @NonNull ItemTitleView dishCountFrontSizeMv, @NonNull ItemTitleView dishFrontSizeMv,
            @NonNull Guideline guideline, @NonNull ItemTitleView orderRemarkEndble,
            @NonNull ItemTitleView orderRemarkFrontSizeMv, @NonNull ItemTitleView orderTemplateType,
            @NonNull ImageView previewIv, @NonNull TextView previewTv, @NonNull TextView reStoreBtn,
            @NonNull ItemTitleView remarkContentMv, @NonNull ItemTitleView remarkFrontColorMv,
            @NonNull ItemTitleView remarkFrontSizeMv, @NonNull ItemTitleView remarkTagEndbleMv,
            @NonNull ItemTitleView remarkTagTypeMv, @NonNull TextView saveBtn,
            @NonNull ItemTitleView tableNameFrontSizeMv, @NonNull TextView title1, @NonNull TextView title2,
            @NonNull TextView title3, @NonNull RelativeLayout topBar, @NonNull ItemTitleView tranferFrontSizeMv) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.bottomView = bottomView;
        this.customColumnCountMv = customColumnCountMv;
        this.dishCountFrontSizeMv = dishCountFrontSizeMv;
        this.dishFrontSizeMv = dishFrontSizeMv;
        this.guideline = guideline;
        this.orderRemarkEndble = orderRemarkEndble;
        this.orderRemarkFrontSizeMv = orderRemarkFrontSizeMv;
        this.orderTemplateType = orderTemplateType;
        this.previewIv = previewIv;
        this.previewTv = previewTv;
        this.reStoreBtn = reStoreBtn;
        this.remarkContentMv = remarkContentMv;
        this.remarkFrontColorMv = remarkFrontColorMv;
        this.remarkFrontSizeMv = remarkFrontSizeMv;
        this.remarkTagEndbleMv = remarkTagEndbleMv;
        this.remarkTagTypeMv = remarkTagTypeMv;
        this.saveBtn = saveBtn;
        this.tableNameFrontSizeMv = tableNameFrontSizeMv;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.topBar = topBar;
        this.tranferFrontSizeMv = tranferFrontSizeMv;
    }

    /**
     * The covariant return narrows ViewBinding's View to ConstraintLayout, so callers can use
     * constraint APIs on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot build layout params for the root, so its layout size
     * attributes wait until the root is added somewhere.
     */
    @NonNull
    public static FragmentOrderDisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the parent only supplies layout params and the
        // addView below attaches the root; attachToParent true with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_order_display_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the views under rootView, not rootView itself, and each
     * assignment casts to the declared type, so a wrong class under a known id throws
     * ClassCastException, not the missing-view error.
     */
    @NonNull
    public static FragmentOrderDisplaySettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block gives every failed lookup one exit, which jumps past the return to the
        // shared throw below; the block only ends normally through that return.
        missingId: {
            id = R.id.backImageView;
            TextView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.bottomView;
            CardView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.customColumnCountMv;
            ItemTitleView customColumnCountMv = ViewBindings.findChildViewById(rootView, id);
            if (customColumnCountMv == null) {
                break missingId;
            }

            id = R.id.dishCountFrontSizeMv;
            ItemTitleView dishCountFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
            if (dishCountFrontSizeMv == null) {
                break missingId;
            }

            id = R.id.dishFrontSizeMv;
            ItemTitleView dishFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
            if (dishFrontSizeMv == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.orderRemarkEndble;
            ItemTitleView orderRemarkEndble = ViewBindings.findChildViewById(rootView, id);
            if (orderRemarkEndble == null) {
                break missingId;
            }

            id = R.id.orderRemarkFrontSizeMv;
            ItemTitleView orderRemarkFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
            if (orderRemarkFrontSizeMv == null) {
                break missingId;
            }

            id = R.id.orderTemplateType;
            ItemTitleView orderTemplateType = ViewBindings.findChildViewById(rootView, id);
            if (orderTemplateType == null) {
                break missingId;
            }

            id = R.id.previewIv;
            ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
            if (previewIv == null) {
                break missingId;
            }

            id = R.id.previewTv;
            TextView previewTv = ViewBindings.findChildViewById(rootView, id);
            if (previewTv == null) {
                break missingId;
            }

            id = R.id.reStoreBtn;
            TextView reStoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (reStoreBtn == null) {
                break missingId;
            }

            id = R.id.remarkContentMv;
            ItemTitleView remarkContentMv = ViewBindings.findChildViewById(rootView, id);
            if (remarkContentMv == null) {
                break missingId;
            }

            id = R.id.remarkFrontColorMv;
            ItemTitleView remarkFrontColorMv = ViewBindings.findChildViewById(rootView, id);
            if (remarkFrontColorMv == null) {
                break missingId;
            }

            id = R.id.remarkFrontSizeMv;
            ItemTitleView remarkFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
            if (remarkFrontSizeMv == null) {
                break missingId;
            }

            id = R.id.remarkTagEndbleMv;
            ItemTitleView remarkTagEndbleMv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTagEndbleMv == null) {
                break missingId;
            }

            id = R.id.remarkTagTypeMv;
            ItemTitleView remarkTagTypeMv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTagTypeMv == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.tableNameFrontSizeMv;
            ItemTitleView tableNameFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
            if (tableNameFrontSizeMv == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tranferFrontSizeMv;
            ItemTitleView tranferFrontSizeMv = ViewBindings.findChildViewById(rootView, id);
            if (tranferFrontSizeMv == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new FragmentOrderDisplaySettingBinding((ConstraintLayout) rootView, backImageView, bottomView,
                    customColumnCountMv, dishCountFrontSizeMv, dishFrontSizeMv, guideline, orderRemarkEndble,
                    orderRemarkFrontSizeMv, orderTemplateType, previewIv, previewTv, reStoreBtn, remarkContentMv,
                    remarkFrontColorMv, remarkFrontSizeMv, remarkTagEndbleMv, remarkTagTypeMv, saveBtn,
                    tableNameFrontSizeMv, title1, title2, title3, topBar, tranferFrontSizeMv);
        }
        // Example: if previewIv is absent, the lookups before it succeed, id stays R.id.previewIv,
        // and getResourceName gives a name of the form package:id/previewIv for the message;
        // lookups after it, such as previewTv, never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
