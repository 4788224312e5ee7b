/*
 * Binds the fragment_dialog_remind layout, whose root is a CardView, to seven child views, among
 * them a RecyclerView, a Switch and a FrameLayout. The inflate overloads inflate the layout, add
 * it to the parent only on request and call bind. bind searches for the ids one by one and throws
 * at the first one missing; otherwise it stores all seven through the private constructor.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

/**
 * bind casts the root to CardView, so the layout's top element must be a CardView for a binding to
 * be built.
 */
public final class FragmentDialogRemindBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView closeIv;

    /**
     * Only the reference is held; no adapter or layout manager is set here, so the caller must
     * attach them before the list shows any items.
     */
    @NonNull
    public final RecyclerView dialogRemindRw;

    @NonNull
    public final TextView dialogRemindTitleTv;

    @NonNull
    public final Switch openSw;

    @NonNull
    public final FrameLayout openSwFl;

    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView titleTv;

    private FragmentDialogRemindBinding(@NonNull CardView rootView, @NonNull ImageView closeIv,
            @NonNull RecyclerView dialogRemindRw, @NonNull TextView dialogRemindTitleTv,
            @NonNull Switch openSw, @NonNull FrameLayout openSwFl, @NonNull View titleLine,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.dialogRemindRw = dialogRemindRw;
        this.dialogRemindTitleTv = dialogRemindTitleTv;
        this.openSw = openSw;
        this.openSwFl = openSwFl;
        this.titleLine = titleLine;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with attach false so the inflater can build layout params from it; the
        // separate attach below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogRemindBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // For example, if dialogRemindTitleTv (third) and titleLine (sixth) are both missing, id
        // stops at dialogRemindTitleTv and titleLine is never searched.
        missingId: {
            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.dialogRemindRw;
            RecyclerView dialogRemindRw = ViewBindings.findChildViewById(rootView, id);
            if (dialogRemindRw == null) {
                break missingId;
            }

            id = R.id.dialogRemindTitleTv;
            TextView dialogRemindTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogRemindTitleTv == null) {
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

            // The constructor runs only after every lookup succeeds, so no binding exists with a
            // null field.
            return new FragmentDialogRemindBinding((CardView) rootView, closeIv, dialogRemindRw,
                    dialogRemindTitleTv, openSw, openSwFl, titleLine, titleTv);
        }
        // The message names the single id left by the break, not a list of all missing views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
