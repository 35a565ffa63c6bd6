// Stand-in for com.tbuonomo:dotsindicator (not served): a plain LinearLayout where the layouts place
// the dots; attached to a ViewPager2 it shows one dot per page and selects the current one.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun attachTo(pager: ViewPager2) {
        val adapter = pager.adapter ?: return
        fun refresh() {
            removeAllViews()
            // The library reads dotsColor, dotsSize and dotsSpacing attributes; here every dot is
            // 8dp white with a 4dp gap.
            val size = (8 * resources.displayMetrics.density).toInt()
            repeat(adapter.itemCount) {
                addView(
                    View(context).apply {
                        background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFFFFFFFF.toInt()) }
                        layoutParams = LayoutParams(size, size).apply { marginEnd = size / 2 }
                    },
                )
            }
            select(pager.currentItem)
        }
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = refresh()

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
            },
        )
        pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = select(position)
            },
        )
        refresh()
    }

    /**
     * The library widens the selected dot; here others just fade to 40%.
     */
    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
            getChildAt(i).alpha = if (i == position) 1f else 0.4f
        }
    }
}
