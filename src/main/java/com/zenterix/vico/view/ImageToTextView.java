/*
 * Compound view that pairs an icon and a text label like ImageTextView, but inflates a different
 * layout. It reads the same ImageTextView attributes and uses the same child ids. The constructors
 * chain to the three-argument one, which binds the children, reads an optional drawable and
 * string, and applies them. Null-ignoring setters leave the layout's defaults when an attribute is
 * unset.
 */
package com.zenterix.vico.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterix.vico.R;

public class ImageToTextView extends RelativeLayout {

    @BindView(R.id.left_img)
    public ImageView mLeftImg;
    @BindView(butterknife.R.id.text)
    public TextView mTextView;

    public Drawable icon;
    public String text;

    public ImageToTextView(Context context) {
        this(context,null);
    }
    public ImageToTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageToTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The views must be inflated and bound before the setters run, because binding is what
        // assigns mLeftImg and mTextView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_imagetotext, this, true);
        ButterKnife.bind(this, view);

        // The attribute set is shared with ImageTextView, so index 0 is read as the icon and index
        // 1 as the text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        if (typedArray != null) {
            icon = typedArray.getDrawable(0);
            text = typedArray.getString(1);
            // Recycled only after both values are read, since a recycled TypedArray must not be
            // used again.
            typedArray.recycle();
        }
        setText(text);
        setImageDrawable(icon);
    }




    /**
     * Null leaves the current image in place.
     */
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            mLeftImg.setImageDrawable(drawable);
        }
    }

    /**
     * Null leaves the current text in place; an empty string clears it.
     */
    public void setText(String desc) {
        if (desc != null) {
            mTextView.setText(desc);
        }
    }
}
