package app.guides

import androidx.fragment.app.Fragment
import com.pelreno.lemuroid.R

/** The guide's second tab: how to get game files onto the device. */
class GuidePageFragment : Fragment(R.layout.fragment_guide_download)
