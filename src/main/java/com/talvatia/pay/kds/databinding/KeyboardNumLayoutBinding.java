/*
 * Binds the keyboard_num_layout layout, a ConstraintLayout with twenty-three required children.
 * Most are Buttons: num0 to num9, num00, numRight, clear and confirm. The rest are a del
 * FrameLayout with its delIv image, two plain views, and five Flow helpers, contentView and flow1
 * to flow4. inflate builds the tree, and bind resolves every child by id in a fixed order,
 * throwing on the first one absent; the private constructor then stores them in public final
 * fields. No listeners or text are set here, so the binding only hands out references.
 */
package com.talvatia.pay.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.kds.R;

public final class KeyboardNumLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button clear;

    @NonNull
    public final Button confirm;

    /**
     * Plain View type: the lookup accepts any view class under this id, so only its absence can
     * make bind fail.
     */
    @NonNull
    public final View conifrmEmpty1;

    @NonNull
    public final View conifrmEmpty2;

    /**
     * Typed as Flow, so bind throws ClassCastException if the view carrying this id is any other
     * class.
     */
    @NonNull
    public final Flow contentView;

    /**
     * A FrameLayout; delIv is a separate required field found by its own id, not taken from this
     * frame.
     */
    @NonNull
    public final FrameLayout del;

    @NonNull
    public final ImageView delIv;

    /**
     * flow1 to flow4 and contentView are five independent Flow fields, and each one is required.
     */
    @NonNull
    public final Flow flow1;

    @NonNull
    public final Flow flow2;

    @NonNull
    public final Flow flow3;

    @NonNull
    public final Flow flow4;

    @NonNull
    public final Button num0;

    /**
     * A separate Button from num0 with its own id; both must exist in the layout.
     */
    @NonNull
    public final Button num00;

    @NonNull
    public final Button num1;

    @NonNull
    public final Button num2;

    @NonNull
    public final Button num3;

    @NonNull
    public final Button num4;

    @NonNull
    public final Button num5;

    @NonNull
    public final Button num6;

    @NonNull
    public final Button num7;

    @NonNull
    public final Button num8;

    @NonNull
    public final Button num9;

    @NonNull
    public final Button numRight;

    /**
     * Private, so a binding can only come from bind, which has already checked every argument for
     * null.
     */
    private KeyboardNumLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button clear,
                                     @NonNull Button confirm, @NonNull View conifrmEmpty1,
                                     @NonNull View conifrmEmpty2, @NonNull Flow contentView,
                                     @NonNull FrameLayout del, @NonNull ImageView delIv, @NonNull Flow flow1,
                                     @NonNull Flow flow2, @NonNull Flow flow3, @NonNull Flow flow4,
                                     @NonNull Button num0, @NonNull Button num00, @NonNull Button num1,
                                     @NonNull Button num2, @NonNull Button num3, @NonNull Button num4,
                                     @NonNull Button num5, @NonNull Button num6, @NonNull Button num7,
                                     @NonNull Button num8, @NonNull Button num9, @NonNull Button numRight) {
        this.rootView = rootView;
        this.clear = clear;
        this.confirm = confirm;
        this.conifrmEmpty1 = conifrmEmpty1;
        this.conifrmEmpty2 = conifrmEmpty2;
        this.contentView = contentView;
        this.del = del;
        this.delIv = delIv;
        this.flow1 = flow1;
        this.flow2 = flow2;
        this.flow3 = flow3;
        this.flow4 = flow4;
        this.num0 = num0;
        this.num00 = num00;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.num7 = num7;
        this.num8 = num8;
        this.num9 = num9;
        this.numRight = numRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the keypad's own root rather than the
        // parent, which is what bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.keyboard_num_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardNumLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block.
        int id;
        // id is assigned before each lookup, so after a break it names exactly the step that
        // failed.
        missingId: {
            id = R.id.clear;
            Button clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.conifrmEmpty1;
            View conifrmEmpty1 = ViewBindings.findChildViewById(rootView, id);
            if (conifrmEmpty1 == null) {
                break missingId;
            }

            id = R.id.conifrmEmpty2;
            View conifrmEmpty2 = ViewBindings.findChildViewById(rootView, id);
            if (conifrmEmpty2 == null) {
                break missingId;
            }

            id = R.id.contentView;
            // The lookup's type comes from this assignment, so a non-Flow view with this id throws
            // ClassCastException here rather than reaching the missing-id message.
            Flow contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.del;
            FrameLayout del = ViewBindings.findChildViewById(rootView, id);
            if (del == null) {
                break missingId;
            }

            id = R.id.delIv;
            ImageView delIv = ViewBindings.findChildViewById(rootView, id);
            if (delIv == null) {
                break missingId;
            }

            // The four flows are checked in numeric order; if flow2 and flow4 are both absent,
            // flow2 is reported.
            id = R.id.flow1;
            Flow flow1 = ViewBindings.findChildViewById(rootView, id);
            if (flow1 == null) {
                break missingId;
            }

            id = R.id.flow2;
            Flow flow2 = ViewBindings.findChildViewById(rootView, id);
            if (flow2 == null) {
                break missingId;
            }

            id = R.id.flow3;
            Flow flow3 = ViewBindings.findChildViewById(rootView, id);
            if (flow3 == null) {
                break missingId;
            }

            id = R.id.flow4;
            Flow flow4 = ViewBindings.findChildViewById(rootView, id);
            if (flow4 == null) {
                break missingId;
            }

            // num0 and num00 are looked up before num1, so the order here is not purely numeric. A
            // layout missing both num00 and num5 reports num00.
            id = R.id.num0;
            Button num0 = ViewBindings.findChildViewById(rootView, id);
            if (num0 == null) {
                break missingId;
            }

            id = R.id.num00;
            Button num00 = ViewBindings.findChildViewById(rootView, id);
            if (num00 == null) {
                break missingId;
            }

            id = R.id.num1;
            Button num1 = ViewBindings.findChildViewById(rootView, id);
            if (num1 == null) {
                break missingId;
            }

            id = R.id.num2;
            Button num2 = ViewBindings.findChildViewById(rootView, id);
            if (num2 == null) {
                break missingId;
            }

            id = R.id.num3;
            Button num3 = ViewBindings.findChildViewById(rootView, id);
            if (num3 == null) {
                break missingId;
            }

            id = R.id.num4;
            Button num4 = ViewBindings.findChildViewById(rootView, id);
            if (num4 == null) {
                break missingId;
            }

            id = R.id.num5;
            Button num5 = ViewBindings.findChildViewById(rootView, id);
            if (num5 == null) {
                break missingId;
            }

            id = R.id.num6;
            Button num6 = ViewBindings.findChildViewById(rootView, id);
            if (num6 == null) {
                break missingId;
            }

            id = R.id.num7;
            Button num7 = ViewBindings.findChildViewById(rootView, id);
            if (num7 == null) {
                break missingId;
            }

            id = R.id.num8;
            Button num8 = ViewBindings.findChildViewById(rootView, id);
            if (num8 == null) {
                break missingId;
            }

            id = R.id.num9;
            Button num9 = ViewBindings.findChildViewById(rootView, id);
            if (num9 == null) {
                break missingId;
            }

            // The final lookup; a layout missing only numRight runs all twenty-two earlier lookups
            // before failing here.
            id = R.id.numRight;
            Button numRight = ViewBindings.findChildViewById(rootView, id);
            if (numRight == null) {
                break missingId;
            }

            // Reached only when all twenty-three children were found; the root is cast to
            // ConstraintLayout, and any other root type throws ClassCastException.
            return new KeyboardNumLayoutBinding((ConstraintLayout) rootView, clear, confirm, conifrmEmpty1,
                    conifrmEmpty2, contentView, del, delIv, flow1, flow2, flow3, flow4, num0, num00, num1,
                    num2, num3, num4, num5, num6, num7, num8, num9, numRight);
        }
        // Looks up the resource name of the failed id, so the NullPointerException message
        // identifies which of the twenty-three children is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
