/*
 * Binds the card_list views and two native ad cards under a ConstraintLayout root. Unlike the Java
 * bindings, it uses findViewById, which can also match the root itself, and it names no missing
 * id. A missing view fails through Kotlin's null check on the constructor's non-null parameter
 * instead.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelreno.lemuroid.R
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd

/** A titled games list with a back button and an ad card above and below it (layout card_recycler_ad). */
class CardRecyclerAdBinding(
    private val rootView: ConstraintLayout,
    val titleText: TextView,
    val btnBack: View,
    val recyclerView: RecyclerView,
    val cvNativeTop: CardView,
    val cvNativeBottom: CardView,
    val firstAd: LazyViewNativeAd,
    val secondAd: LazyViewNativeAd,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Inflates with no parent, so the root's layout_ attributes are not applied.
         */
        fun inflate(inflater: LayoutInflater): CardRecyclerAdBinding = bind(inflater.inflate(R.layout.card_recycler_ad, null, false))

        /**
         * Argument order decides the fields: firstAd receives card_list_ad_bottom and secondAd
         * receives card_list_ad_top.
         */
        fun bind(root: View) = CardRecyclerAdBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.card_list_title),
            root.findViewById(R.id.card_list_back),
            root.findViewById(R.id.card_list_games),
            root.findViewById(R.id.cv_native_top),
            root.findViewById(R.id.cv_native_bottom),
            root.findViewById(R.id.card_list_ad_bottom),
            root.findViewById(R.id.card_list_ad_top),
        )
    }
}
