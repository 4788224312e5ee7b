/*
 * Gives typed access to the twenty-four required child views of the item_order_product layout,
 * whose root is a CardView. Views come either from an inflate overload, which inflates the layout
 * detached and hands its root to bind, or from a root the caller already holds. bind resolves
 * every child by id in alphabetical order, covering text views, image views, nested layouts, a
 * FrameLayout and a RecyclerView, and creates the holder only once all are found. The first
 * missing id aborts the whole bind. The fields are final and assigned once, so a binding keeps
 * pointing at the same views for its lifetime.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemOrderProductBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView actionTv;

    @NonNull
    public final ImageView addDishIv;

    @NonNull
    public final TextView alreadyTranferInfoTv;

    @NonNull
    public final ImageView bookIv;

    @NonNull
    public final RelativeLayout bookRl;

    @NonNull
    public final TextView bookTitleTv;

    @NonNull
    public final TextView cellOrderIsOutTv;

    @NonNull
    public final TextView changeDeskTv;

    @NonNull
    public final TextView channelTypeTv;

    @NonNull
    public final ImageView cuiDishIv;

    @NonNull
    public final ImageView dabaoIv;

    @NonNull
    public final TextView devierTmTv;

    /**
     * Only the RecyclerView instance is bound; nothing in this class sets an adapter or layout
     * manager on it, so the caller must supply both.
     */
    @NonNull
    public final RecyclerView dishRw;

    @NonNull
    public final LinearLayout hintLl;

    @NonNull
    public final LinearLayout ll;

    /**
     * bind requires a TextView, or a subclass of it, under this id.
     */
    @NonNull
    public final TextView notifyBtn;

    @NonNull
    public final TextView orderNmTv;

    @NonNull
    public final TextView orderRemarkTv;

    @NonNull
    public final ImageView overTimeIv;

    /**
     * bind only accepts a FrameLayout, or a subclass of it, under this id.
     */
    @NonNull
    public final FrameLayout playVoiceBtn;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final RelativeLayout topDeskRl;

    @NonNull
    public final LinearLayout topTagLl;

    @NonNull
    public final ImageView waitCallIv;

    /**
     * Parameters mirror the fields one to one. Many share a type (eleven TextViews, six
     * ImageViews), so swapping two of the same type would still compile and silently bind the
     * wrong view; the order must match the call in bind exactly.
     */
    private ItemOrderProductBinding(@NonNull CardView rootView, @NonNull TextView actionTv,
            @NonNull ImageView addDishIv, @NonNull TextView alreadyTranferInfoTv,
            @NonNull ImageView bookIv, @NonNull RelativeLayout bookRl,
            @NonNull TextView bookTitleTv, @NonNull TextView cellOrderIsOutTv,
            @NonNull TextView changeDeskTv, @NonNull TextView channelTypeTv,
            @NonNull ImageView cuiDishIv, @NonNull ImageView dabaoIv, @NonNull TextView devierTmTv,
            @NonNull RecyclerView dishRw, @NonNull LinearLayout hintLl, @NonNull LinearLayout ll,
            @NonNull TextView notifyBtn, @NonNull TextView orderNmTv,
            @NonNull TextView orderRemarkTv, @NonNull ImageView overTimeIv,
            @NonNull FrameLayout playVoiceBtn, @NonNull TextView timeTv,
            @NonNull RelativeLayout topDeskRl, @NonNull LinearLayout topTagLl,
            @NonNull ImageView waitCallIv) {
        this.rootView = rootView;
        this.actionTv = actionTv;
        this.addDishIv = addDishIv;
        this.alreadyTranferInfoTv = alreadyTranferInfoTv;
        this.bookIv = bookIv;
        this.bookRl = bookRl;
        this.bookTitleTv = bookTitleTv;
        this.cellOrderIsOutTv = cellOrderIsOutTv;
        this.changeDeskTv = changeDeskTv;
        this.channelTypeTv = channelTypeTv;
        this.cuiDishIv = cuiDishIv;
        this.dabaoIv = dabaoIv;
        this.devierTmTv = devierTmTv;
        this.dishRw = dishRw;
        this.hintLl = hintLl;
        this.ll = ll;
        this.notifyBtn = notifyBtn;
        this.orderNmTv = orderNmTv;
        this.orderRemarkTv = orderRemarkTv;
        this.overTimeIv = overTimeIv;
        this.playVoiceBtn = playVoiceBtn;
        this.timeTv = timeTv;
        this.topDeskRl = topDeskRl;
        this.topTagLl = topTagLl;
        this.waitCallIv = waitCallIv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the CardView root rather than parent; addView below does the
        // attach, and a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.item_order_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderProductBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // With twenty-four lookups, a layout missing both bookRl and waitCallIv reports only
        // bookRl, because the block exits at the first null and id is not updated afterwards.
        missingId: {
            id = R.id.actionTv;
            TextView actionTv = ViewBindings.findChildViewById(rootView, id);
            if (actionTv == null) {
                break missingId;
            }

            id = R.id.addDishIv;
            ImageView addDishIv = ViewBindings.findChildViewById(rootView, id);
            if (addDishIv == null) {
                break missingId;
            }

            id = R.id.alreadyTranferInfoTv;
            TextView alreadyTranferInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (alreadyTranferInfoTv == null) {
                break missingId;
            }

            id = R.id.bookIv;
            ImageView bookIv = ViewBindings.findChildViewById(rootView, id);
            if (bookIv == null) {
                break missingId;
            }

            id = R.id.bookRl;
            RelativeLayout bookRl = ViewBindings.findChildViewById(rootView, id);
            if (bookRl == null) {
                break missingId;
            }

            id = R.id.bookTitleTv;
            TextView bookTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bookTitleTv == null) {
                break missingId;
            }

            id = R.id.cellOrderIsOutTv;
            TextView cellOrderIsOutTv = ViewBindings.findChildViewById(rootView, id);
            if (cellOrderIsOutTv == null) {
                break missingId;
            }

            id = R.id.changeDeskTv;
            TextView changeDeskTv = ViewBindings.findChildViewById(rootView, id);
            if (changeDeskTv == null) {
                break missingId;
            }

            id = R.id.channelTypeTv;
            TextView channelTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (channelTypeTv == null) {
                break missingId;
            }

            id = R.id.cuiDishIv;
            ImageView cuiDishIv = ViewBindings.findChildViewById(rootView, id);
            if (cuiDishIv == null) {
                break missingId;
            }

            id = R.id.dabaoIv;
            ImageView dabaoIv = ViewBindings.findChildViewById(rootView, id);
            if (dabaoIv == null) {
                break missingId;
            }

            id = R.id.devierTmTv;
            TextView devierTmTv = ViewBindings.findChildViewById(rootView, id);
            if (devierTmTv == null) {
                break missingId;
            }

            id = R.id.dishRw;
            // The class check happens at this assignment, so a non-RecyclerView with this id
            // throws ClassCastException instead of the missing-view error.
            RecyclerView dishRw = ViewBindings.findChildViewById(rootView, id);
            if (dishRw == null) {
                break missingId;
            }

            id = R.id.hintLl;
            LinearLayout hintLl = ViewBindings.findChildViewById(rootView, id);
            if (hintLl == null) {
                break missingId;
            }

            id = R.id.ll;
            // ll and hintLl are both LinearLayouts, so a layout that swapped their ids would still
            // bind without any error.
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.notifyBtn;
            TextView notifyBtn = ViewBindings.findChildViewById(rootView, id);
            if (notifyBtn == null) {
                break missingId;
            }

            id = R.id.orderNmTv;
            TextView orderNmTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNmTv == null) {
                break missingId;
            }

            id = R.id.orderRemarkTv;
            TextView orderRemarkTv = ViewBindings.findChildViewById(rootView, id);
            if (orderRemarkTv == null) {
                break missingId;
            }

            id = R.id.overTimeIv;
            ImageView overTimeIv = ViewBindings.findChildViewById(rootView, id);
            if (overTimeIv == null) {
                break missingId;
            }

            id = R.id.playVoiceBtn;
            FrameLayout playVoiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (playVoiceBtn == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.topDeskRl;
            RelativeLayout topDeskRl = ViewBindings.findChildViewById(rootView, id);
            if (topDeskRl == null) {
                break missingId;
            }

            id = R.id.topTagLl;
            LinearLayout topTagLl = ViewBindings.findChildViewById(rootView, id);
            if (topTagLl == null) {
                break missingId;
            }

            id = R.id.waitCallIv;
            ImageView waitCallIv = ViewBindings.findChildViewById(rootView, id);
            if (waitCallIv == null) {
                break missingId;
            }

            // The CardView cast runs last, only after every child lookup has succeeded; the
            // arguments follow the constructor's parameter order.
            return new ItemOrderProductBinding((CardView) rootView, actionTv, addDishIv,
                    alreadyTranferInfoTv, bookIv, bookRl, bookTitleTv, cellOrderIsOutTv,
                    changeDeskTv, channelTypeTv, cuiDishIv, dabaoIv, devierTmTv, dishRw, hintLl, ll,
                    notifyBtn, orderNmTv, orderRemarkTv, overTimeIv, playVoiceBtn, timeTv,
                    topDeskRl, topTagLl, waitCallIv);
        }
        // The message carries the full resource name of the id that was still being looked up when
        // the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
