/*
 * Lays out two bound child text views on one row, the complaint number at the left edge and the
 * status label flush with the right edge. ButterKnife fills both child fields in onFinishInflate,
 * so onMeasure and onLayout rely on inflation having finished first. onMeasure sizes both children
 * and records their measured sizes, which onLayout then reads to place them.
 */
package com.selvevan.ecims.Customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvevan.ecims.R;

public class CustomViewGroup extends ViewGroup
{
    /**
     * Null until ButterKnife.bind runs in onFinishInflate; the id must exist in the inflated
     * children.
     */
    @BindView(R.id.comp_no)
    public TextView complaintNoTv;
    @BindView(R.id.textView55)
    public StatusTextView statusTextView;

    public CustomViewGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p)
    {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams()
    {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Any params passed in are replaced with wrap-content defaults, so the width and height they
     * carried are dropped.
     */
    @Override
    public LayoutParams generateLayoutParams(LayoutParams p)
    {
        return generateDefaultLayoutParams();
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        // Children exist only once inflation has finished, so binding here is what keeps onMeasure
        // from reaching null fields.
        ButterKnife.bind(this);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Each child is measured against the whole parent spec, not against the room left over by
        // the other child.
        measureChild(complaintNoTv, widthMeasureSpec, heightMeasureSpec);
        measureChild(statusTextView, widthMeasureSpec, heightMeasureSpec);



        // Height follows the taller child, so a wrapped complaint number is not clipped.
        int height = Math.max(complaintNoTv.getMeasuredHeight(), statusTextView.getMeasuredHeight());

        // The width is resolved from the spec: its size when exact, else both children's widths,
        // capped by an at-most size.
        int measuredWidth = resolveSize(complaintNoTv.getMeasuredWidth() + statusTextView.getMeasuredWidth(),
                widthMeasureSpec);
        setMeasuredDimension(measuredWidth, height);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        complaintNoTv.layout(0, 0, complaintNoTv.getMeasuredWidth(), complaintNoTv.getMeasuredHeight());
        // The status label's left edge is the measured width minus its own width, so its right
        // edge meets this view's right edge; with a width of 400 and a label 120 wide, it spans
        // 280 to 400.
        int rightSide = getMeasuredWidth() - statusTextView.getMeasuredWidth();
        statusTextView.layout(rightSide, 0, rightSide + statusTextView.getMeasuredWidth(), statusTextView.getMeasuredHeight());
    }
}
