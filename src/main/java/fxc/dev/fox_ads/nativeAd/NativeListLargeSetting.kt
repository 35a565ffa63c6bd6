/*
 * Custom view wrapping the RecyclerView from its inflated layout. It offers setter methods only,
 * each taking a non-null adapter or layout manager, so reading those values back goes through the
 * exposed recyclerView.
 */
package fxc.dev.fox_ads.nativeAd

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.NativeListLargeSettingBinding

class NativeListLargeSetting(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding =
        NativeListLargeSettingBinding.inflate(LayoutInflater.from(context), this, true)

    val recyclerView: RecyclerView
        get() = binding.rvNativeAds

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun setLayoutManager(manager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = manager
    }
}
