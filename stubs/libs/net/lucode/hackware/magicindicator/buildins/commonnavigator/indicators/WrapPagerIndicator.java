// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a filled rounded box behind the selected tab title's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private int mVerticalPadding;
    private int mHorizontalPadding;
    private float mRoundRadius;
    private List<View> mTitleViews = Collections.emptyList();
    private int mPosition;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mA = new RectF();
    private final RectF mB = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        mTitleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mTitleViews.size();
        if (count == 0) {
            return;
        }
        int from = Math.max(0, Math.min(mPosition, count - 1));
        box(mTitleViews.get(from), mA);
        box(mTitleViews.get(Math.min(from + 1, count - 1)), mB);
        mA.set(mA.left + (mB.left - mA.left) * mOffset, mA.top + (mB.top - mA.top) * mOffset,
                mA.right + (mB.right - mA.right) * mOffset, mA.bottom + (mB.bottom - mA.bottom) * mOffset);
        // The radius stays as set, 0 by default, while the library uses half the box height until
        // one is set.
        canvas.drawRoundRect(mA, mRoundRadius, mRoundRadius, mPaint);
    }

    /** The title's text bounds (the whole title if it is not a TextView), grown by the paddings. */
    private void box(View title, RectF out) {
        float centerX = (title.getLeft() + title.getRight()) / 2f;
        float centerY = (title.getTop() + title.getBottom()) / 2f;
        float halfWidth = title.getWidth() / 2f;
        float halfHeight = title.getHeight() / 2f;
        if (title instanceof TextView) {
            TextView text = (TextView) title;
            Paint.FontMetrics metrics = text.getPaint().getFontMetrics();
            halfWidth = Math.min(text.getPaint().measureText(text.getText().toString()) / 2f, halfWidth);
            halfHeight = (metrics.descent - metrics.ascent) / 2f;
        }
        out.set(centerX - halfWidth - mHorizontalPadding, centerY - halfHeight - mVerticalPadding,
                centerX + halfWidth + mHorizontalPadding, centerY + halfHeight + mVerticalPadding);
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
        invalidate();
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }
}
