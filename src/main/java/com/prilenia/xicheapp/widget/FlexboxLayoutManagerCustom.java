package com.prilenia.xicheapp.widget;

import android.content.Context;
import android.graphics.Rect;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * FlexboxLayoutManager that wraps its items into as many lines as they need but shows only the
 * first maxLines of them: the RecyclerView is measured to the height of those lines and the rest
 * is clipped. moreThanLine tells whether lines were hidden that way.
 * (The base class's own setMaxLine squeezes every item into the last allowed line instead, after
 * which the real line count is unknown.)
 */
public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {
    private int maxLines;

    public FlexboxLayoutManagerCustom(Context context, int maxLine) {
        super(context);
        this.maxLines = maxLine;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    /**
     * True when the laid-out items take more than the given number of lines.
     */
    public boolean moreThanLine(int line) {
        return getFlexLines().size() > line;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
        List<FlexLine> lines = getFlexLines();
        if (maxLines > 0 && lines.size() > maxLines) {
            int height = 0;
            for (int i = 0; i < maxLines; i++) {
                height += lines.get(i).getCrossSize();
            }
            childrenBounds.bottom = childrenBounds.top + height;
        }
        super.setMeasuredDimension(childrenBounds, widthSpec, heightSpec);
    }
}
