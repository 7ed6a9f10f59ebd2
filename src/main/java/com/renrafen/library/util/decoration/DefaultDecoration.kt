package com.renrafen.library.util.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Empty spacing of [setDivider] pixels between items; start and end spacing before the first and
 * after the last item (in a grid: around the outer cells) only when made visible.
 */
class DefaultDecoration : RecyclerView.ItemDecoration() {

    private var size = 0
    private var orientation = DividerOrientation.HORIZONTAL
    private var startVisible = false
    private var endVisible = false

    fun setDivider(px: Int) {
        size = px
    }

    fun setOrientation(orientation: DividerOrientation) {
        this.orientation = orientation
    }

    fun setStartVisible(visible: Boolean) {
        startVisible = visible
    }

    fun setEndVisible(visible: Boolean) {
        endVisible = visible
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val start = if (startVisible) size else 0
        val end = if (endVisible) size else 0
        when (orientation) {
            DividerOrientation.HORIZONTAL -> outRect.set(0, if (position == 0) start else 0, 0, if (position == count - 1) end else size)
            DividerOrientation.VERTICAL -> outRect.set(if (position == 0) start else 0, 0, if (position == count - 1) end else size, 0)
            DividerOrientation.GRID -> gridOffsets(outRect, position, count, parent.layoutManager as GridLayoutManager, start, end)
        }
    }

    private fun gridOffsets(outRect: Rect, position: Int, count: Int, manager: GridLayoutManager, start: Int, end: Int) {
        val spanCount = manager.spanCount
        val lookup = manager.spanSizeLookup
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val spanSize = lookup.getSpanSize(position)
        val group = lookup.getSpanGroupIndex(position, spanCount)
        val lastGroup = lookup.getSpanGroupIndex(count - 1, spanCount)
        // Each cell takes a share of the spacing so that every column ends up equally wide: the
        // outer edges take start and end, the gaps between columns take size.
        val total = start + end + size * (spanCount - 1)
        val per = total / spanCount
        val left = start + spanIndex * (size - per)
        val right = per - left - (spanSize - 1) * (size - per)
        outRect.set(left, if (group == 0) start else 0, right, if (group == lastGroup) end else size)
    }
}
