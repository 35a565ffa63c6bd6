// Stand-in for com.tbuonomo:dotsindicator (not served): a plain LinearLayout where the layouts place the dots.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class DotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
