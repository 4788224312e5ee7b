/*
 * Binds the fragment_user_info layout to an object whose final public fields hold its CardView
 * root and 36 descendant views, 24 of them TextViews. The inflate overloads build the tree and
 * hand its root to bind. bind looks up every id in turn and stops with a NullPointerException at
 * the first id it cannot find. Only then does it pass all views to the private constructor in one
 * positional call. Field declarations, constructor parameters, lookups and that call all use the
 * same order, sorted by id name in character order, so a new view must be added at the same place
 * in all four.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/**
 * fragment_user_info 布局 ViewBinding
 */
public final class FragmentUserInfoBinding implements ViewBinding {

    /**
     * The layout root. bind casts the view it is given to CardView, and getRoot returns it with
     * that type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RelativeLayout appLogRl;

    @NonNull
    public final TextView appLogTitleTv;

    @NonNull
    public final TextView appLogTv;

    @NonNull
    public final TextView copyMchNoTv;

    @NonNull
    public final TextView copySerialNoTv;

    /**
     * Typed as TextView, so any TextView subclass in the layout, such as a Button, satisfies bind;
     * the same holds for exitLoginBtn.
     */
    @NonNull
    public final TextView delLogBtn;

    /**
     * A FrameLayout, unlike every other field ending in Rl, which is a RelativeLayout. The layout
     * must use a FrameLayout or a subclass for this id, or bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout deleteOrderRl;

    @NonNull
    public final TextView deleteOrderTitleTv;

    @NonNull
    public final TextView exitLoginBtn;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final RelativeLayout kdsInfoRl;

    @NonNull
    public final TextView kdsInfoTitleTv;

    @NonNull
    public final TextView kdsInfoTv;

    @NonNull
    public final RelativeLayout kdsSerailNoRl;

    @NonNull
    public final TextView kdsSerailNoTitleTv;

    @NonNull
    public final TextView kdsSerailNoTv;

    /**
     * Declared as plain View, so bind accepts any view class for this id.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final RelativeLayout logRl;

    @NonNull
    public final TextView logTitleTv;

    @NonNull
    public final TextView logUploadTv;

    @NonNull
    public final ImageView logoPicIv;

    @NonNull
    public final TextView mchNameTv;

    @NonNull
    public final RelativeLayout mchNoRl;

    @NonNull
    public final TextView mchNoTitleTv;

    @NonNull
    public final TextView mchNoTv;

    @NonNull
    public final ImageView redPointIv;

    @NonNull
    public final TextView serverContentTv;

    @NonNull
    public final RelativeLayout serverInfoRl;

    @NonNull
    public final TextView serverTitleTv;

    @NonNull
    public final RelativeLayout shopNameRl;

    @NonNull
    public final TextView shopNameTitleTv;

    @NonNull
    public final TextView shopNameTv;

    @NonNull
    public final TextView userInfoTitleTv;

    @NonNull
    public final RelativeLayout versionRl;

    @NonNull
    public final TextView versionTitleTv;

    @NonNull
    public final TextView versionTv;

    /**
     * Takes 36 views plus the root and assigns them by position. Because 24 parameters share the
     * TextView type, swapping two of them in bind's call still compiles but binds the wrong views,
     * so that call must keep exactly this order.
     */
    private FragmentUserInfoBinding(@NonNull CardView rootView,
                                    @NonNull RelativeLayout appLogRl,
                                    @NonNull TextView appLogTitleTv,
                                    @NonNull TextView appLogTv,
                                    @NonNull TextView copyMchNoTv,
                                    @NonNull TextView copySerialNoTv,
                                    @NonNull TextView delLogBtn,
                                    @NonNull FrameLayout deleteOrderRl,
                                    @NonNull TextView deleteOrderTitleTv,
                                    @NonNull TextView exitLoginBtn,
                                    @NonNull TextView hintTv,
                                    @NonNull RelativeLayout kdsInfoRl,
                                    @NonNull TextView kdsInfoTitleTv,
                                    @NonNull TextView kdsInfoTv,
                                    @NonNull RelativeLayout kdsSerailNoRl,
                                    @NonNull TextView kdsSerailNoTitleTv,
                                    @NonNull TextView kdsSerailNoTv,
                                    @NonNull View line1,
                                    @NonNull RelativeLayout logRl,
                                    @NonNull TextView logTitleTv,
                                    @NonNull TextView logUploadTv,
                                    @NonNull ImageView logoPicIv,
                                    @NonNull TextView mchNameTv,
                                    @NonNull RelativeLayout mchNoRl,
                                    @NonNull TextView mchNoTitleTv,
                                    @NonNull TextView mchNoTv,
                                    @NonNull ImageView redPointIv,
                                    @NonNull TextView serverContentTv,
                                    @NonNull RelativeLayout serverInfoRl,
                                    @NonNull TextView serverTitleTv,
                                    @NonNull RelativeLayout shopNameRl,
                                    @NonNull TextView shopNameTitleTv,
                                    @NonNull TextView shopNameTv,
                                    @NonNull TextView userInfoTitleTv,
                                    @NonNull RelativeLayout versionRl,
                                    @NonNull TextView versionTitleTv,
                                    @NonNull TextView versionTv) {
        // No null checks are needed here: bind is the only caller and has already rejected every
        // missing view.
        this.rootView = rootView;
        this.appLogRl = appLogRl;
        this.appLogTitleTv = appLogTitleTv;
        this.appLogTv = appLogTv;
        this.copyMchNoTv = copyMchNoTv;
        this.copySerialNoTv = copySerialNoTv;
        this.delLogBtn = delLogBtn;
        this.deleteOrderRl = deleteOrderRl;
        this.deleteOrderTitleTv = deleteOrderTitleTv;
        this.exitLoginBtn = exitLoginBtn;
        this.hintTv = hintTv;
        this.kdsInfoRl = kdsInfoRl;
        this.kdsInfoTitleTv = kdsInfoTitleTv;
        this.kdsInfoTv = kdsInfoTv;
        this.kdsSerailNoRl = kdsSerailNoRl;
        this.kdsSerailNoTitleTv = kdsSerailNoTitleTv;
        this.kdsSerailNoTv = kdsSerailNoTv;
        this.line1 = line1;
        this.logRl = logRl;
        this.logTitleTv = logTitleTv;
        this.logUploadTv = logUploadTv;
        this.logoPicIv = logoPicIv;
        this.mchNameTv = mchNameTv;
        this.mchNoRl = mchNoRl;
        this.mchNoTitleTv = mchNoTitleTv;
        this.mchNoTv = mchNoTv;
        this.redPointIv = redPointIv;
        this.serverContentTv = serverContentTv;
        this.serverInfoRl = serverInfoRl;
        this.serverTitleTv = serverTitleTv;
        this.shopNameRl = shopNameRl;
        this.shopNameTitleTv = shopNameTitleTv;
        this.shopNameTv = shopNameTv;
        this.userInfoTitleTv = userInfoTitleTv;
        this.versionRl = versionRl;
        this.versionTitleTv = versionTitleTv;
        this.versionTv = versionTv;
    }

    /**
     * Returns the root passed to bind, narrowed to CardView rather than View.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the root is returned detached and without layout params from a
     * parent.
     */
    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent with attachToParent false makes the inflater build layout params for the
        // root from parent without adding it, and makes inflate return the layout root rather than
        // parent, which bind needs. For example, with a FrameLayout parent, the CardView root gets
        // FrameLayout.LayoutParams built from its layout_width and layout_height attributes.
        View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
        // Attaching is done here by hand so the return value stays the layout root. parent must be
        // non-null when attachToParent is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs even when the root was just attached, so a missing id throws while the root is
        // already inside parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree has these ids, not only one built by inflate. Views are looked
     * up once here and kept, so later replacing a view in the tree is not reflected in the fields.
     */
    @NonNull
    public static FragmentUserInfoBinding bind(@NonNull View rootView) {
        // findChildViewById searches only below rootView, so the root's own id never matches. Its
        // generic result is cast to the variable's type, so a view of the wrong class fails here
        // with ClassCastException rather than returning null.
        int id = R.id.appLogRl;
        RelativeLayout appLogRl = ViewBindings.findChildViewById(rootView, id);
        if (appLogRl == null) {
            // A missing id throws at once, so only the first missing id in this order is reported.
            // The message gives the id's full resource name from getResourceName.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.appLogTitleTv;
        TextView appLogTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (appLogTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.appLogTv;
        TextView appLogTv = ViewBindings.findChildViewById(rootView, id);
        if (appLogTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.copyMchNoTv;
        TextView copyMchNoTv = ViewBindings.findChildViewById(rootView, id);
        if (copyMchNoTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.copySerialNoTv;
        TextView copySerialNoTv = ViewBindings.findChildViewById(rootView, id);
        if (copySerialNoTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.delLogBtn;
        TextView delLogBtn = ViewBindings.findChildViewById(rootView, id);
        if (delLogBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The only FrameLayout lookup. A RelativeLayout under this id would fail the cast, even
        // though the neighbouring Rl ids are RelativeLayouts.
        id = R.id.deleteOrderRl;
        FrameLayout deleteOrderRl = ViewBindings.findChildViewById(rootView, id);
        if (deleteOrderRl == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.deleteOrderTitleTv;
        TextView deleteOrderTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (deleteOrderTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.exitLoginBtn;
        TextView exitLoginBtn = ViewBindings.findChildViewById(rootView, id);
        if (exitLoginBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Example of the first-missing rule: if the layout lacked both hintTv and versionTv, the
        // exception would name hintTv, because it is looked up first. Only after hintTv is added
        // would a run report versionTv.
        id = R.id.hintTv;
        TextView hintTv = ViewBindings.findChildViewById(rootView, id);
        if (hintTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // RelativeLayout lookups such as this one accept a RelativeLayout or a subclass; any other
        // ViewGroup fails the cast.
        id = R.id.kdsInfoRl;
        RelativeLayout kdsInfoRl = ViewBindings.findChildViewById(rootView, id);
        if (kdsInfoRl == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.kdsInfoTitleTv;
        TextView kdsInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (kdsInfoTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.kdsInfoTv;
        TextView kdsInfoTv = ViewBindings.findChildViewById(rootView, id);
        if (kdsInfoTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.kdsSerailNoRl;
        RelativeLayout kdsSerailNoRl = ViewBindings.findChildViewById(rootView, id);
        if (kdsSerailNoRl == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.kdsSerailNoTitleTv;
        TextView kdsSerailNoTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (kdsSerailNoTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.kdsSerailNoTv;
        TextView kdsSerailNoTv = ViewBindings.findChildViewById(rootView, id);
        if (kdsSerailNoTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Assigned to a View, so this lookup fails only when the id is absent, never because of
        // the view's class.
        id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.logRl;
        RelativeLayout logRl = ViewBindings.findChildViewById(rootView, id);
        if (logRl == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.logTitleTv;
        TextView logTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (logTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.logUploadTv;
        TextView logUploadTv = ViewBindings.findChildViewById(rootView, id);
        if (logUploadTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Example of the ordering rule: logUploadTv comes before logoPicIv because uppercase U
        // sorts before lowercase o. logoPicIv and redPointIv are the only ImageView lookups.
        id = R.id.logoPicIv;
        ImageView logoPicIv = ViewBindings.findChildViewById(rootView, id);
        if (logoPicIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.mchNameTv;
        TextView mchNameTv = ViewBindings.findChildViewById(rootView, id);
        if (mchNameTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.mchNoRl;
        RelativeLayout mchNoRl = ViewBindings.findChildViewById(rootView, id);
        if (mchNoRl == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.mchNoTitleTv;
        TextView mchNoTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (mchNoTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.mchNoTv;
        TextView mchNoTv = ViewBindings.findChildViewById(rootView, id);
        if (mchNoTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.redPointIv;
        ImageView redPointIv = ViewBindings.findChildViewById(rootView, id);
        if (redPointIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.serverContentTv;
        TextView serverContentTv = ViewBindings.findChildViewById(rootView, id);
        if (serverContentTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.serverInfoRl;
        RelativeLayout serverInfoRl = ViewBindings.findChildViewById(rootView, id);
        if (serverInfoRl == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.serverTitleTv;
        TextView serverTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (serverTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.shopNameRl;
        RelativeLayout shopNameRl = ViewBindings.findChildViewById(rootView, id);
        if (shopNameRl == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.shopNameTitleTv;
        TextView shopNameTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (shopNameTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Another ordering example: shopNameTitleTv comes before shopNameTv because, after the
        // shared prefix shopNameT, i sorts before v. A view added to the layout is placed by the
        // same comparison.
        id = R.id.shopNameTv;
        TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
        if (shopNameTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.userInfoTitleTv;
        TextView userInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (userInfoTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.versionRl;
        RelativeLayout versionRl = ViewBindings.findChildViewById(rootView, id);
        if (versionRl == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.versionTitleTv;
        TextView versionTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (versionTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Last lookup. Reaching the constructor call below means all 36 ids were found with
        // matching classes.
        id = R.id.versionTv;
        TextView versionTv = ViewBindings.findChildViewById(rootView, id);
        if (versionTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException if the layout's root is not a CardView, and this
        // happens only after all child lookups have run. The arguments must follow the
        // constructor's parameter order exactly.
        return new FragmentUserInfoBinding((CardView) rootView, appLogRl, appLogTitleTv, appLogTv,
                copyMchNoTv, copySerialNoTv, delLogBtn, deleteOrderRl, deleteOrderTitleTv, exitLoginBtn,
                hintTv, kdsInfoRl, kdsInfoTitleTv, kdsInfoTv, kdsSerailNoRl, kdsSerailNoTitleTv,
                kdsSerailNoTv, line1, logRl, logTitleTv, logUploadTv, logoPicIv, mchNameTv, mchNoRl,
                mchNoTitleTv, mchNoTv, redPointIv, serverContentTv, serverInfoRl, serverTitleTv,
                shopNameRl, shopNameTitleTv, shopNameTv, userInfoTitleTv, versionRl, versionTitleTv,
                versionTv);
    }
}
