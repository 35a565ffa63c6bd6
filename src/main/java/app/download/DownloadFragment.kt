/*
 * Shows the view model's fixed list in a vertical RecyclerView that is set up once in setupViews.
 * The adapter's click callback casts the item to Download and opens its link with an ACTION_VIEW
 * intent, leaving the choice of app to the system.
 */
package app.download

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentDownloadBinding

/** The guide's download page: the download sources; a tap opens the source's link. */
class DownloadFragment : BaseBindingFragment<FragmentDownloadBinding, DownloadViewModel>() {
    override val viewModel: DownloadViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentDownloadBinding.inflate(inflater, parent, false)

    override fun setupViews(savedInstanceState: Bundle?) {
        val adapter = DownloadAdapter { openLink(it as Download) }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        // The list never changes, so it is submitted once.
        adapter.submitList(viewModel.downloads)
    }

    private fun openLink(download: Download) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(download.link)))
    }
}
