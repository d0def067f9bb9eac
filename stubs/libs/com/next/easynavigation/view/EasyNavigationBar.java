// Stand-in for EasyNavigation (com.next.easynavigation.view.EasyNavigationBar): fragment pages above a row of text tabs.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Configure with the builder-style setters, then build(). The pages live in a ViewPager whose
 * fragments go through the given FragmentManager; a tab tap selects its page, and page changes
 * are reported through getViewPager()'s OnPageChangeListeners.
 */
public class EasyNavigationBar extends LinearLayout {

    /**
     * Fixed id of the page container, so the FragmentManager finds it again when the activity
     * is recreated and restores the pages into it.
     */
    private static final int PAGER_ID = 0x00EA5B01;

    private String[] titleItems = new String[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int normalTextColor = 0xFF666666;
    private int selectTextColor = 0xFF333333;
    private int tabTextSize = 12;
    private int navigationBackground = 0xFFFFFFFF;
    private boolean smoothScroll;
    private boolean canScroll;
    private int navigationHeight = 60;
    private int lineColor = 0xFFF7F7F7;
    private int lineHeight = 1;

    private PagesView viewPager;
    private LinearLayout navigationLayout;
    private final List<TextView> tabViews = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    /** Tabs here are text only, so there is no icon to size. */
    public EasyNavigationBar iconSize(float iconSize) {
        return this;
    }

    /** There is no separate centre button here, so every page is a fragment anyway. */
    public EasyNavigationBar centerAsFragment(boolean centerAsFragment) {
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    /** Takes effect on the next page change or refreshUi(). */
    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    /** In sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    /** Whether a tab tap animates the page change. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    /** Whether the pages can be changed by swiping. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /** In dp; 0 hides the line above the tabs. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    /** Builds the pages, the line and the tab row from the settings given so far. */
    public void build() {
        removeAllViews();
        tabViews.clear();
        float density = getResources().getDisplayMetrics().density;

        viewPager = new PagesView(getContext());
        viewPager.setId(PAGER_ID);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        View line = new View(getContext());
        line.setBackgroundColor(lineColor);
        line.setVisibility(lineHeight > 0 ? VISIBLE : GONE);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (lineHeight * density + 0.5f)));

        navigationLayout = new LinearLayout(getContext());
        navigationLayout.setOrientation(HORIZONTAL);
        navigationLayout.setBackgroundColor(navigationBackground);
        addView(navigationLayout, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (navigationHeight * density + 0.5f)));
        for (int i = 0; i < titleItems.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titleItems[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position, smoothScroll));
            navigationLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
        }

        viewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshUi();
            }
        });
        refreshUi();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public LinearLayout getNavigationLayout() {
        return navigationLayout;
    }

    /** Colours the tab of the current page with selectTextColor and the others with normalTextColor. */
    public void refreshUi() {
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(i == current ? selectTextColor : normalTextColor);
        }
    }

    /** The page container; ignores swipes unless canScroll is set. */
    private class PagesView extends ViewPager {

        PagesView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
