// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), a small replacement written
// from the app's calls: a title of the strip, told how far its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (its page fully shown) to 1 (gone). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (its page away) to 1 (fully shown). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
