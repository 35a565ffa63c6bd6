/*
 * A fixed, in-memory list built with the view model. Each entry pairs a logo drawable, a web link
 * and a display name.
 */
package app.download

import ads3.AdViewModel
import com.pelreno.lemuroid.R

/** The download page's sources of free and homebrew games, in the order shown. */
class DownloadViewModel : AdViewModel() {
    val downloads: List<Download> = listOf(
        Download(R.drawable.download_logo_itch, "https://itch.io/games/free", "itch.io"),
        Download(R.drawable.download_logo_pdroms, "https://pdroms.de", "PDRoms"),
        Download(R.drawable.download_logo_homebrew_hub, "https://hh.gbdev.io", "Homebrew Hub"),
    )
}
