// Stand-in for Material's MaterialButton: a Button whose label keeps an inset from its rounded corners.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.ButtonShape;

public class MaterialButton extends Button {
    public final Shape shapeHolder = new Shape();
    /** The corners follow the shape's size. */
    public boolean cornersFollowShape;
    /** Inset of the label from the corners, in pixels. */
    public int cornerInset;
    /** The shape has its size. */
    public boolean hasShape;
    private final int startPadding;
    private final int endPadding;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        startPadding = getPaddingStart();
        endPadding = getPaddingEnd();
    }

    /** Applies the corner inset to the label's padding. */
    public void applyCornerInset() {
        setPaddingRelative(startPadding + cornerInset, getPaddingTop(), endPadding + cornerInset, getPaddingBottom());
    }

    /** The button's shape, once it has one. */
    public static final class Shape {
        public ButtonShape shape;

        public ButtonShape getShape() {
            return shape;
        }
    }
}
