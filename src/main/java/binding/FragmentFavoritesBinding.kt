/*
 * Binds fragment_favorites to typed views: inflate builds the tree and bind fills the constructor
 * by plain findViewById calls, grouping the three placeholder views into FakeGameBinding. Unlike
 * the Java bindings, nothing here names a missing id.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelreno.lemuroid.R
import fxc.dev.fox_ads.nativeAd.NativeListLarge
import fxc.dev.fox_ads.nativeAd.view.LazyViewNativeAd

/** The favourites tab (layout fragment_favorites): the games grid, its empty placeholder and the ad cards. */
class FragmentFavoritesBinding(
    private val rootView: ConstraintLayout,
    val cvNativeTop: CardView,
    val cvNativeBottom: CardView,
    val nativeAdTop: LazyViewNativeAd,
    val nativeAdBottom: LazyViewNativeAd,
    val firstAdRow: NativeListLarge,
    val secondAdRow: NativeListLarge,
    val gamesList: RecyclerView,
    val fakeGame: FakeGameBinding,
) : ViewBinding {
    /**
     * Narrows ViewBinding's root type to the layout's ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The placeholder card shown while there are no favourites. */
    class FakeGameBinding(val cslFakeGame: ConstraintLayout, val cvGame: CardView, val cvFavorite: CardView)

    companion object {
        /**
         * When attachToParent is true but parent is null, the safe call skips addView and the root
         * stays detached without an error.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFavoritesBinding {
            val root = inflater.inflate(R.layout.fragment_favorites, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments are positional: swapping the two CardView ids or the two NativeListLarge ids
         * would compile and bind the wrong views. A missing id passes null into a non-null
         * parameter, which Kotlin's parameter check rejects with an exception at construction.
         */
        fun bind(root: View) = FragmentFavoritesBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.cv_native_top),
            root.findViewById(R.id.cv_native_bottom),
            root.findViewById(R.id.favorites_native_ad_top),
            root.findViewById(R.id.favorites_native_ad_bottom),
            root.findViewById(R.id.view_native_ad_list_one),
            root.findViewById(R.id.view_native_ad_list_two),
            root.findViewById(R.id.favorites_games_list),
            FakeGameBinding(
                root.findViewById(R.id.favorites_fake_game),
                root.findViewById(R.id.favorites_fake_game_card),
                root.findViewById(R.id.favorites_fake_game_favorite),
            ),
        )
    }
}
