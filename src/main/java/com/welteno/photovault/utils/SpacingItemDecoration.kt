package com.welteno.photovault.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even [spacing] pixels between the cells of a grid of [spanCount] columns, and round its outside
 * too when [includeEdge]. Cells spanning several columns (the ad rows) are handled.
 */
class SpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val column = params.spanIndex
        val end = column + params.spanSize
        val firstRow = parent.getChildAdapterPosition(view) < spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = end * spacing / spanCount
            if (firstRow) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - end * spacing / spanCount
            if (!firstRow) outRect.top = spacing
        }
    }
}
