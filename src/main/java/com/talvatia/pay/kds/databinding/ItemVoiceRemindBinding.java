/*
 * Binds the item_voice_remind layout: a ConstraintLayout root with seven required children,
 * including a Switch, a plain View and several TextViews. inflate creates the tree and bind
 * fetches each child by id in a fixed order. bind stops at the first absent child and throws with
 * its resource name. Otherwise the private constructor fills public final fields that callers read
 * directly, and getRoot exposes the root for adding to a container.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class ItemVoiceRemindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentTv;

    /**
     * Declared as plain View, so any view class with this id in the layout satisfies the lookup.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final Switch openSw;

    @NonNull
    public final TextView titleTimesTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Typed as TextView, so the lookup succeeds for a TextView or any subclass of it, Button
     * included, under this id.
     */
    @NonNull
    public final TextView tryVoiceBtn;

    @NonNull
    public final TextView voiceTimesTv;

    private ItemVoiceRemindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
                                   @NonNull View lineView, @NonNull Switch openSw, @NonNull TextView titleTimesTv,
                                   @NonNull TextView titleTv, @NonNull TextView tryVoiceBtn,
                                   @NonNull TextView voiceTimesTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.lineView = lineView;
        this.openSw = openSw;
        this.titleTimesTv = titleTimesTv;
        this.titleTv = titleTv;
        this.tryVoiceBtn = tryVoiceBtn;
        this.voiceTimesTv = voiceTimesTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoiceRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoiceRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent, if given, only shapes the layout params; the view is attached in the next
        // step, and only when asked.
        View root = inflater.inflate(R.layout.item_voice_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoiceRemindBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block.
        int id;
        // id is kept outside the block so the failure path can still read it. If titleTv and
        // voiceTimesTv are both missing, titleTv is reported because it is looked up fifth, before
        // voiceTimesTv at seventh.
        missingId: {
            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.lineView;
            // The generic lookup infers View here, which accepts every view class, so this step
            // can fail only on a missing id, never on a wrong type.
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.openSw;
            // If a view with this id exists but is not a Switch, the assignment throws
            // ClassCastException instead of reaching the missing-id path.
            Switch openSw = ViewBindings.findChildViewById(rootView, id);
            if (openSw == null) {
                break missingId;
            }

            id = R.id.titleTimesTv;
            TextView titleTimesTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTimesTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tryVoiceBtn;
            TextView tryVoiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (tryVoiceBtn == null) {
                break missingId;
            }

            id = R.id.voiceTimesTv;
            TextView voiceTimesTv = ViewBindings.findChildViewById(rootView, id);
            if (voiceTimesTv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a different root type throws here even though
            // every child was found.
            return new ItemVoiceRemindBinding((ConstraintLayout) rootView, contentTv, lineView, openSw,
                    titleTimesTv, titleTv, tryVoiceBtn, voiceTimesTv);
        }
        // Reached only through a break, so id is the one whose lookup returned null;
        // getResourceName expands it for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
