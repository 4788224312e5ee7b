/*
 * Binds the fragment_voice_remind layout to an object holding typed references to its LinearLayout
 * root and six descendants: an ImageView, a plain View, a TextView, a RecyclerView and two
 * ItemTitleView instances. The inflate overloads build the tree and pass its root to bind. bind
 * checks each id in declaration order and throws a NullPointerException naming the first one
 * missing. It then calls the private constructor, so no instance holds a null view.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;

/**
 * fragment_voice_remind 布局 ViewBinding
 */
public final class FragmentVoiceRemindBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    /**
     * Plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView titleTv;

    /**
     * Shares the ItemTitleView type with voiceRemindTableNameView, so swapping the two in the
     * constructor call still compiles but binds them the wrong way round.
     */
    @NonNull
    public final ItemTitleView voiceRemindItemView;

    /**
     * Only located here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView voiceRemindRw;

    @NonNull
    public final ItemTitleView voiceRemindTableNameView;

    /**
     * Private, so bind is the only source of instances and the only caller that must match this
     * parameter order.
     */
    private FragmentVoiceRemindBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView closeIv,
                                       @NonNull View titleLine,
                                       @NonNull TextView titleTv,
                                       @NonNull ItemTitleView voiceRemindItemView,
                                       @NonNull RecyclerView voiceRemindRw,
                                       @NonNull ItemTitleView voiceRemindTableNameView) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.titleLine = titleLine;
        this.titleTv = titleTv;
        this.voiceRemindItemView = voiceRemindItemView;
        this.voiceRemindRw = voiceRemindRw;
        this.voiceRemindTableNameView = voiceRemindTableNameView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoiceRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root comes back detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoiceRemindBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated detached so that the layout root is returned. A parent, when given, only
        // supplies layout params, and it must be non-null if attachToParent is true or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_voice_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id throws here, after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentVoiceRemindBinding bind(@NonNull View rootView) {
        int id = R.id.closeIv;
        // findChildViewById searches below rootView only, and its generic result is cast to
        // ImageView. A view of another class under this id therefore throws ClassCastException
        // instead of returning null.
        ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
        if (closeIv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.titleLine;
        View titleLine = ViewBindings.findChildViewById(rootView, id);
        if (titleLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.titleTv;
        TextView titleTv = ViewBindings.findChildViewById(rootView, id);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.voiceRemindItemView;
        ItemTitleView voiceRemindItemView = ViewBindings.findChildViewById(rootView, id);
        if (voiceRemindItemView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.voiceRemindRw;
        RecyclerView voiceRemindRw = ViewBindings.findChildViewById(rootView, id);
        if (voiceRemindRw == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.voiceRemindTableNameView;
        ItemTitleView voiceRemindTableNameView = ViewBindings.findChildViewById(rootView, id);
        if (voiceRemindTableNameView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new FragmentVoiceRemindBinding((LinearLayout) rootView, closeIv, titleLine, titleTv,
                voiceRemindItemView, voiceRemindRw, voiceRemindTableNameView);
    }
}
