/*
 * A title bar that reads its styled attributes once, inflates layout_title into itself and applies
 * the title and right-side text, the left and right icons, the divider, the background and the
 * text colors. Every constructor funnels into init, so a view created in code gets the same
 * defaults as one from XML. By default the back icon finishes the hosting Activity; setLister
 * replaces that behaviour. The remaining setters change the inflated child views directly after
 * construction.
 */
package com.taltevio.video.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevio.video.R;

public class TitleView extends LinearLayout {

    private boolean isLeftImg;
    private boolean isRightImg;
    private boolean isLine;
    private String title;
    private int leftImgRes;
    private boolean isDefaultBack;
    private TextView mTv_title;
    private ImageView mImg_back;
    private int rightImgRes;
    private boolean isDarkStyle;
    private ImageView img_title_right;
    private View mLine;
    private RelativeLayout mRelativeLayout;
    private int bgColor;
    private int titleColor;
    private TextView mTvRight;

    //  构造:直接new
    public TitleView(Context context) {
        // Without attributes, init inflates the layout with every default.
        super(context);
        init(context, null, 0, 0);
    }

    //  构造:从布局创建
    public TitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public TitleView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public TitleView(final Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        //引入资源集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView, defStyleAttr, defStyleRes);
        title = typedArray.getString(R.styleable.TitleView_tvTitleText);
        String rightTitle = typedArray.getString(R.styleable.TitleView_tvTitleRight);
        rightImgRes = typedArray.getResourceId(R.styleable.TitleView_tvRightImg, R.mipmap.more);
        leftImgRes = typedArray.getResourceId(R.styleable.TitleView_tvLeftImg, R.mipmap.icon_back);
        isDefaultBack = typedArray.getBoolean(R.styleable.TitleView_tvBackDefault, true);
        isDarkStyle = typedArray.getBoolean(R.styleable.TitleView_tvDarkStyle, false);
        isRightImg = typedArray.getBoolean(R.styleable.TitleView_tvIsRightImg, false);
        isLeftImg = typedArray.getBoolean(R.styleable.TitleView_tvIsLeftImg, true);
        isLine = typedArray.getBoolean(R.styleable.TitleView_tvIsLine, true);
        // tvBgColor and tvTitleColor are read as resource ids, so they expect color references. A
        // value that is not a reference falls back to the default.
        bgColor = typedArray.getResourceId(R.styleable.TitleView_tvBgColor, R.color.black);
        // The dark style's title is white unless tvTitleColor says otherwise.
        titleColor = typedArray.getResourceId(R.styleable.TitleView_tvTitleColor, isDarkStyle ? R.color.white : R.color.black);
        //回收一下
        typedArray.recycle();

        // Keeps getTitle from returning null until setTitle changes it.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        //生成xml View
        LayoutInflater.from(context).inflate(R.layout.layout_title, this);

        mTv_title = findViewById(R.id.tv_title);
        mTvRight = findViewById(R.id.tv_title_right);
        mTvRight.setText(rightTitle);
        mImg_back = findViewById(R.id.img_back);
        img_title_right = findViewById(R.id.img_title_right);
        // The right icon is hidden unless tvIsRightImg is true.
        img_title_right.setVisibility(isRightImg ? VISIBLE : GONE);

        mTv_title.setText(title);

        //返回事件:默认关闭页面
        mImg_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果Context属于Activity的话
                if (context instanceof Activity) {
                    // Nothing happens when the context is not itself an Activity or when
                    // tvBackDefault is false.
                    if (isDefaultBack) {
                        //则返回
                        ((Activity) context).finish();
                    }
                }
            }
        });
        //右侧图标资源
        img_title_right.setImageResource(rightImgRes);
        //左侧图标资源
        mImg_back.setImageResource(leftImgRes);
        //左侧图标显示
        mImg_back.setVisibility(isLeftImg ? VISIBLE : GONE);
        //分割线
        mLine = findViewById(R.id.view_line);
        mLine.setVisibility(isLine ? VISIBLE : GONE);
        //背景Layout
        mRelativeLayout = findViewById(R.id.rl_bg);
        mRelativeLayout.setBackgroundResource(bgColor);
        //黑化
        if (isDarkStyle) {
            // titleColor below, white by default in this style, sets the title color again.
            mTv_title.setTextColor(getResources().getColor(R.color.white));
            // The dark style always uses the white back icon, replacing any tvLeftImg set above.
            mImg_back.setImageResource(R.mipmap.icon_white_back);
        }
        //设置文字的颜色
        mTv_title.setTextColor(getResources().getColor(titleColor));
        //设置右边的颜色
        mTvRight.setTextColor(getResources().getColor(titleColor));
    }

    public void setBgColor(int color) {
        // Takes a color value, whereas setBgColorRes takes a resource id.
        mRelativeLayout.setBackgroundColor(color);
    }

    public void setBgColorRes(int res) {
        mRelativeLayout.setBackgroundResource(res);
    }

    public void setTitleColor(int color) {
        //设置文字的颜色
        mTv_title.setTextColor(color);
        //设置右边的颜色
        mTvRight.setTextColor(color);
    }

    /**
     * 获取标题值
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置标题的值
     */
    public void setTitle(String title) {
        this.title = title;
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    /**
     * 右边的监听事件
     * isRightImg:是不是设置的图片
     */
    public void rightLister(boolean isRightImg, final listerRight listerRight) {
        //如果设置的是图片：则 图片布局生效
        if (isRightImg) {
            // Only the chosen view gets the listener. Calling again with the other flag adds a
            // listener there too and keeps the earlier one.
            img_title_right.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listerRight.onClick();
                }
            });
        } else {
            //如果设置的是文字 则生效
            mTvRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listerRight.onClick();
                }
            });

        }
    }

    public void setLister(final listerBack listerBack) {
        // Replaces the default listener from init, so the Activity is no longer finished on click.
        mImg_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listerBack.onClick();
            }
        });
    }

    public void setRightImg(boolean rightImg) {
        isRightImg = rightImg;
        // Changes visibility only; the click listener is set through rightLister.
        img_title_right.setVisibility(rightImg ? VISIBLE : GONE);
    }

    public void setLeftImgRes(int leftImgRes) {
        this.leftImgRes = leftImgRes;
        mImg_back.setImageResource(leftImgRes);
    }

    public void setTvRight(String title) {
        mTvRight.setText(title);

    }

    /**
     * 右边字色
     */
    public void setTvRightColor(int colorId) {
        // Passes colorId straight to setTextColor, so it must be a resolved color value, not a
        // resource id.
        mTvRight.setTextColor(colorId);
    }

    //返回点击的回调
    public interface listerBack {
        void onClick();
    }

    //右边点击的回调
    public interface listerRight {
        void onClick();
    }
}
