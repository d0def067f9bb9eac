// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a rounded line under the selected tab title that slides while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line is mLineWidth wide, centred under the title; otherwise it is as wide as the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineWidth;
    private float mLineHeight;
    private float mRoundRadius;
    private float mYOffset;
    private List<Integer> mColors = Collections.emptyList();
    private List<View> mTitleViews = Collections.emptyList();
    private int mPosition;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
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
        int to = Math.min(from + 1, count - 1);
        View a = mTitleViews.get(from);
        View b = mTitleViews.get(to);
        float left = left(a) + (left(b) - left(a)) * mOffset;
        float right = right(a) + (right(b) - right(a)) * mOffset;
        float bottom = getHeight() - mYOffset;
        mRect.set(left, bottom - mLineHeight, right, bottom);
        int color = Color.WHITE;
        if (!mColors.isEmpty()) {
            // The colour switches at halfway here, while the library blends the two colours.
            color = mColors.get((mOffset < 0.5f ? from : to) % mColors.size());
        }
        mPaint.setColor(color);
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(View title) {
        // Modes other than MODE_EXACTLY span the whole title here, while the library's
        // MODE_WRAP_CONTENT follows the text.
        if (mMode == MODE_EXACTLY) {
            return title.getLeft() + (title.getWidth() - mLineWidth) / 2f;
        }
        return title.getLeft();
    }

    private float right(View title) {
        if (mMode == MODE_EXACTLY) {
            return title.getLeft() + (title.getWidth() + mLineWidth) / 2f;
        }
        return title.getRight();
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }
}
