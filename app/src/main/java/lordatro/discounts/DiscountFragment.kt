/*
 * Fragment that inflates a layout holding a back image and a ComposeView, then fills the
 * ComposeView with DiscountContent under MaterialTheme with the layout direction forced to
 * right-to-left. The compose content is set in onViewCreated because the view lookups need the
 * inflated layout. The back image and doBackPress both end by popping the host activity's fragment
 * back stack.
 */
package lordatro.discounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.LayoutDirection
import com.quatenex.appmall.R
import lordatro.discounts.ui.DiscountContent
import main.BaseFragment

class DiscountFragment : BaseFragment() {
    companion object {
        /**
         * JvmStatic lets Java code read TAG as a static member of the fragment.
         */
        @JvmStatic
        val TAG = "Discounts"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_disctount, container, false)
    }

    @ExperimentalTextApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.back_im).setOnClickListener {
            doBackPress()
        }
        // Entry point of the compose view: right-to-left layout with the material theme
        view.findViewById<ComposeView>(R.id.compose_discount_view).setContent {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                MaterialTheme {
                    DiscountContent()
                }
            }
        }
    }

    override  fun doBackPress() {
        // The activity check stops requireActivity from throwing IllegalStateException once the
        // fragment is detached.
        if (activity != null) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
