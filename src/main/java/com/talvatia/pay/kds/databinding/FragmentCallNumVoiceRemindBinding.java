/*
 * Binds the fragment_call_num_voice_remind layout to typed references for its eight child views,
 * so callers do not repeat id lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each required child by id and throws on the first one that is
 * absent; when all are found, it passes them to the private constructor. The object then holds the
 * root LinearLayout and the children in final fields, so a successful bind fixes the view set for
 * the life of the binding.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;

/**
 * Instances come only from bind, because the constructor is private, so every field holds a view
 * that bind has already checked to be non-null.
 */
public final class FragmentCallNumVoiceRemindBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
     * need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemTitleView callNumIv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final Switch openSw;

    @NonNull
    public final FrameLayout openSwFl;

    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView voiceRemindTitleTv;

    @NonNull
    public final ItemTitleView voiceTypeSetIv;

    private FragmentCallNumVoiceRemindBinding(@NonNull LinearLayout rootView,
            @NonNull ItemTitleView callNumIv, @NonNull ImageView closeIv, @NonNull Switch openSw,
            @NonNull FrameLayout openSwFl, @NonNull View titleLine, @NonNull TextView titleTv,
            @NonNull TextView voiceRemindTitleTv, @NonNull ItemTitleView voiceTypeSetIv) {
        this.rootView = rootView;
        this.callNumIv = callNumIv;
        this.closeIv = closeIv;
        this.openSw = openSw;
        this.openSwFl = openSwFl;
        this.titleLine = titleLine;
        this.titleTv = titleTv;
        this.voiceRemindTitleTv = voiceRemindTitleTv;
        this.voiceTypeSetIv = voiceTypeSetIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallNumVoiceRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallNumVoiceRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it without
        // adding the view. The add happens below only on request, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_call_num_voice_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallNumVoiceRemindBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each step writes id before searching, so a break leaves id at the missing view. For
        // example, if openSw (third) and titleTv (sixth) are both absent, the block stops at
        // openSw.
        missingId: {
            id = R.id.callNumIv;
            ItemTitleView callNumIv = ViewBindings.findChildViewById(rootView, id);
            if (callNumIv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.openSw;
            Switch openSw = ViewBindings.findChildViewById(rootView, id);
            if (openSw == null) {
                break missingId;
            }

            id = R.id.openSwFl;
            FrameLayout openSwFl = ViewBindings.findChildViewById(rootView, id);
            if (openSwFl == null) {
                break missingId;
            }

            id = R.id.titleLine;
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.voiceRemindTitleTv;
            TextView voiceRemindTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (voiceRemindTitleTv == null) {
                break missingId;
            }

            id = R.id.voiceTypeSetIv;
            ItemTitleView voiceTypeSetIv = ViewBindings.findChildViewById(rootView, id);
            if (voiceTypeSetIv == null) {
                break missingId;
            }

            // The cast runs only after all eight lookups succeed, so a root that is not a
            // LinearLayout fails here with ClassCastException instead of the missing-view message.
            return new FragmentCallNumVoiceRemindBinding((LinearLayout) rootView, callNumIv,
                    closeIv, openSw, openSwFl, titleLine, titleTv, voiceRemindTitleTv,
                    voiceTypeSetIv);
        }
        // The id still holds the failed lookup, so the message names the resource, for example
        // "com.talvatia.pay.kds:id/closeIv" when closeIv is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
