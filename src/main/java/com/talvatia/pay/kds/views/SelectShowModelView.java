/*
 * A selectable tile that shows a name and an image taken from XML attributes, with a check icon
 * for the selected state. An OperationModel can be bound to it, and from then on every setSelected
 * call writes the selection into the model's isUse field. getModel returns that same model, so
 * callers read the choice from it.
 */
package com.talvatia.pay.kds.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.databinding.ViewSelectShowModelBinding;
import com.talvatia.pay.saas.model.OperationModel;

public class SelectShowModelView extends LinearLayout {

    Context mContext;
    ViewSelectShowModelBinding binding;
    View rootView;
    OperationModel model;

    public SelectShowModelView(Context context) {
        this(context, null);
    }

    public SelectShowModelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectShowModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        binding = ViewSelectShowModelBinding.inflate(LayoutInflater.from(context), this, true);
        // Attributes are read by index within R.styleable.SelectShowModelView. Index 1 supplies
        // the label text and index 0 supplies the image.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectShowModelView);
        String name = typedArray.getString(1);
        Drawable image = typedArray.getDrawable(0);
        binding.modelNmTv.setText(name);
        binding.imageIv.setImageDrawable(image);
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // INVISIBLE rather than GONE keeps the check icon's space, so the tile's layout does not
        // shift when its selection changes.
        binding.selectIv.setVisibility(selected ? VISIBLE : INVISIBLE);
        // Before setModel is called no model is updated, and only the view's own selected state
        // changes.
        if (model != null) {
            model.isUse = selected;
        }
    }

    public OperationModel getModel() {
        return model;
    }

    /**
     * this.model is assigned before setSelected, so setSelected writes the new model's own isUse
     * back to it and the old model is not touched. A null model hides the view for good; no branch
     * makes it visible again.
     */
    public void setModel(OperationModel model) {
        this.model = model;
        if (model == null) {
            setVisibility(GONE);
        } else {
            setSelected(model.isUse);
        }
    }

}
