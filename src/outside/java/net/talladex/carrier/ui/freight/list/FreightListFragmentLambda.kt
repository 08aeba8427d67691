/*
 * Turns an integer case number into one action on the freight list fragment, so a single callable
 * object can serve as many callbacks. The actions are building a location service, reopening this
 * screen with default cities, going back while clearing paging data, opening city selection,
 * search or authentication, and showing a score dialog. A second class draws the Compose screen
 * from the view model's UI state.
 */
package net.talladex.carrier.ui.freight.list

import android.app.Dialog
import android.view.Window
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.zzab
import io.sentry.util.LogUtils
import net.talladex.carrier.R
import net.talladex.carrier.base.BaseAdapter
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.search.citySelection.CitySelectionMode
import net.talladex.carrier.util.datastore.FreightListStartingPoint
import net.talladex.carrier.util.livedata.LocationService
import net.talladex.carrier.util.ui.MarginItemDecoration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * Each instance is tied to one fragment and one classId fixed at construction, so invoke always
 * performs the same action for that instance.
 */
class `FreightListFragment$$ExternalSyntheticLambda1`(
    private val fragment: FreightListFragment,
    private val classId : Int
): () -> Any {
    override fun invoke(): Any {
        // Only case 0 returns a value of its own; every other branch falls through to Unit, so
        // only id 0 gives callers a useful result.
        when (classId) {
            0 -> return LocationService(fragment)

            // Reopens this same destination with SearchCity.DEFAULT for both cities, a null
            // argument, -1L and two false flags, through LogUtils.navigateSafe rather than
            // navigate.
            1 -> LogUtils.navigateSafe(
                fragment.findNavController(),
                FreightListFragmentDirections.actionFreightListFragmentSelf(
                    SearchCity.DEFAULT,
                    SearchCity.DEFAULT,
                    null,
                    -1L,
                    false,
                    false
                ),
                null
            )

            2 -> {
                // Navigation goes back first and clearPagingData runs afterwards; ids 3, 6 and 7
                // repeat this order.
                fragment.findNavController().navigateUp()
                fragment.viewModel.clearPagingData()
            }

            3 -> {
                fragment.findNavController().navigateUp()
                fragment.viewModel.clearPagingData()
            }

            // Ids 4 and 5 open the same city selection destination and differ only in mode: ORIGIN
            // here, DESTINATION in the next case.
            4 -> LogUtils.navigateSafe(
                fragment.findNavController(),
                FreightListFragmentDirections.actionFreightListFragmentToCitySelectionFragment(
                    mode = CitySelectionMode.ORIGIN
                ),
                null
            )

            5 -> LogUtils.navigateSafe(
                fragment.findNavController(),
                FreightListFragmentDirections.actionFreightListFragmentToCitySelectionFragment(
                    mode = CitySelectionMode.DESTINATION
                ),
                null
            )

            6 -> {
                fragment.findNavController().navigateUp()
                fragment.viewModel.clearPagingData()
            }

            7 -> {
                fragment.findNavController().navigateUp()
                fragment.viewModel.clearPagingData()
            }

            // The also block runs only after navigate returns without throwing, so
            // SEARCH_FREIGHT_LIST_HEADER is recorded only when the search dialog was reached.
            8 -> fragment.findNavController().navigate(R.id.action_freightListFragment_to_searchDialogFragment)
                .also {
                    FreightListStartingPoint
                        .setValue(FreightListFragment.StartingPoint.SEARCH_FREIGHT_LIST_HEADER)
                }

            9 -> LogUtils.navigateSafe(
                fragment.findNavController(),
                R.id.action_freightListFragment_to_authenticationIntroFragment,
                null
            )

            else -> {
                // Any id outside 0 to 9 lands here and builds the score dialog.
                val context = fragment.requireContext()
                // The profile must already be loaded: the !! throws NullPointerException before
                // any dialog is created.
                val profile: DriverProfile = fragment.viewModel.userRepository.profile!!
                val score = profile.score
                val scoreDescriptions: List<String> = fragment.viewModel.userRepository.config.scoreDescriptions
                val dialog = Dialog(context, R.style.MyDialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                // setContentView must come before the findViewById calls below; otherwise those
                // lookups would find no views.
                dialog.setContentView(R.layout.dialog_score_description)
                dialog.findViewById<TextView>(R.id.tvScoreValue).text = score.toString()
                val recyclerView = dialog.findViewById<RecyclerView>(R.id.rvScoreDesc)
                val itemBinder = zzab(scoreDescriptions)
                // zzab gets the description list and is passed to BaseAdapter. The decoration
                // below turns 8 dp into pixels as densityDpi / 160 * 8, truncated: 420 dpi gives
                // 21 px, 480 dpi gives 24 px.
                val adapter = BaseAdapter(itemBinder)
                // 8dp spacing between the score descriptions
                recyclerView.addItemDecoration(
                    MarginItemDecoration(
                        (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 8f).toInt()
                    )
                )
                recyclerView.adapter = adapter
                // The positive button only dismisses; setCancelable(true) also lets the back key
                // close the dialog.
                dialog.findViewById<TextView>(R.id.btnPositive).setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        }
        return Unit
    }
}

/**
 * Wraps the fragment so its screen can be called as a composable function.
 */
class FreightListFragmentLambda(

    private val fragment: FreightListFragment

) {
    @Composable
    operator fun invoke() {
        AppTheme(false) {
            // collectAsState subscribes to uiState, so each new state recomposes FreightListScreen
            // under AppTheme(false).
            val pageState by fragment.viewModel.uiState.collectAsState()
            fragment.FreightListScreen(pageState)
        }
    }
}
