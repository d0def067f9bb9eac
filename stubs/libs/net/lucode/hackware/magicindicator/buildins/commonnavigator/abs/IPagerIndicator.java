// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark drawn at the selected tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Replaces the library's onPositionDataProvide, with no selection or scroll-state events.
 */
public interface IPagerIndicator {

    /** The title views, laid out in the same coordinates as the indicator. */
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
