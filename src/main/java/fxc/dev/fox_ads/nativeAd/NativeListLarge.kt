/*
 * Custom view that inflates a layout holding a RecyclerView. It exposes that list, its adapter and
 * its layout manager as properties that read and write straight through to the inner RecyclerView,
 * so callers can set them as if working on the list itself.
 */
package fxc.dev.fox_ads.nativeAd

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.NativeListLargeBinding

class NativeListLarge(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = NativeListLargeBinding.inflate(LayoutInflater.from(context), this, true)

    val recyclerView: RecyclerView
        get() = binding.rvNativeAds

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(adapter) { recyclerView.adapter = adapter }

    var layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager
        set(manager) { recyclerView.layoutManager = manager }
}
