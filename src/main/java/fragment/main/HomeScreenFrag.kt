package fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import lordatro.components.setStatusBarGradiant
import kotlinx.coroutines.flow.MutableSharedFlow
import main.BaseFragment

class HomeScreenFrag() : BaseFragment() {
    val showDialogFlow = MutableSharedFlow<Boolean>()
    private var composeView: ComposeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            // Disposal follows the fragment's view lifecycle, so the composition outlives a detach
            // but ends with this view instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            // Runs each time the view is created, so the status bar styling is reapplied whenever
            // the view is recreated.
            activity?.setStatusBarGradiant()

            setContent {
                MaterialTheme {
                    HomeScreen(activity, showDialogFlow, onAboutButtonClick = {
                        showDialogFlow.tryEmit(true)
                    })
                }
            }
        }
        composeView = view
        return view
    }

    /**
     * Back closes the whole hosting activity rather than popping fragments; it does nothing once
     * the fragment is detached.
     */
    override fun doBackPress() {
        activity?.apply {
            finish()
        }
    }
}
