package com.pelreno.lemuroid.app.mobile.shared

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DynamicGridLayoutManager(context: Context?) : GridLayoutManager(context, 1) {

    /**
     * Pixels per dp; set it before layout, because the default of 1 treats pixels as dp.
     */
    var density = 1.0f
    var columnDivisor = 1

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ) {
        // Recomputed on every layout pass so the columns follow width changes.
        updateSpanCount(width)
        super.onLayoutChildren(recycler, state)
    }

    // Computes span count based on view width
    fun computeSpanCount(width: Int): Int {
        val widthDp = toDp(width.toFloat())
        var cols = 4

        // For tablet layout
        if (widthDp >= 600) {
            cols = 8
            if (widthDp >= 840) {
                cols = 12
            }
        }

        // Divide the columns by the divisor, keeping at least one
        cols = maxOf(cols.div(columnDivisor), 1)

        return cols
    }

    // Update the span count based on width
    fun updateSpanCount(width: Int) {
        spanCount = computeSpanCount(width)
    }

    // Helper to convert pixels to dp
    fun toDp(pixels: Float): Int = (pixels / density).roundToInt()
}
