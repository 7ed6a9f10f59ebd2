// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), a small replacement written
// from the app's calls: the mark under the strip's titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
