/*
 * Adds no behaviour to AppCompatButton. Its three constructors mirror the parent's, so the button
 * can be built in code, inflated from a layout through the two-argument one, or created with a
 * default style attribute.
 */
package com.cyrarex.timer.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The wide button at the bottom of the account screens. Its colours come from the layout.
 */
public class GreenBottomButton extends AppCompatButton {

    public GreenBottomButton(Context context) {
        super(context);
    }

    public GreenBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GreenBottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
