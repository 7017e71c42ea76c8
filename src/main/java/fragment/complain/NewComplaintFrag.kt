package fragment.complain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import lordatro.components.setStatusBarGradiant
import main.BaseFragment

class NewComplaintFrag : BaseFragment() {
    private var composeView: ComposeView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed, not the fragment
            // itself, so each new view builds fresh content.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                MaterialTheme {
                    ComplaintScreen(activity, onBackNavigation = {
                        doBackPress()
                    })
                }
            }
        }
        return composeView!!

    }

    override fun doBackPress() {
        // Guard keeps requireActivity from throwing once the fragment is detached.
        if (activity != null) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }


    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only at creation.
        activity?.let { setStatusBarGradiant(it) }

    }
}
