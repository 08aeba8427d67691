/*
 * Lets the driver pick a reservable day from a list with pull-to-refresh and then continue.
 * setupViews builds an adapter over reservables and attaches one click listener class, keyed by
 * index, to four buttons. It also subscribes observers to the view model's reservable days and
 * reservation. Days are requested only when the session profile's truck has a non-blank loader
 * type name. onCreate re-runs that check whenever a loader-selection result arrives, so the load
 * can start after the driver returns.
 */
package net.talladex.carrier.ui.reservation.dayselection

import android.os.Bundle

import com.google.android.material.card.MaterialCardView

import listeners.ReserveDayClickListener

import net.talladex.carrier.R
import net.talladex.carrier.base.BaseBindingFragment
import net.talladex.carrier.base.ListItemAdapter
import net.talladex.carrier.data.remote.network.model.reservation.Reservable
import net.talladex.carrier.databinding.FragmentReserveDayBinding
import net.talladex.carrier.util.bindTo

import org.koin.androidx.viewmodel.ext.android.viewModel

class ReserveDayFragment : BaseBindingFragment<FragmentReserveDayBinding>() {

    private val viewModel: ReserveDayViewModel by viewModel()

    /**
     * Public state, so the observers and callbacks that receive this fragment can read and set the
     * selection.
     */
    var selectedReservable: Reservable? = null


    /**
     * Given to the adapter as its items when setupViews builds it.
     */
    var reservables: List<Reservable> = mutableListOf()

    lateinit var adapter: ListItemAdapter<Reservable, ReservableHolder>

    var onLoaderSelected: (() -> Unit)? = null
    var selectedCard: MaterialCardView? = null

    override fun setupViews() {
        binding.viewModel = viewModel
        adapter = ListItemAdapter.ListItemAdapterBuilder(
            resId = R.layout.item_reserve_day,
            items = reservables,
            viewHolderCls = ReservableHolder::class.java
        ).apply {
            itemCallback = ReserveDayItemCallback(this@ReserveDayFragment)
        }.build()

        binding.list.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(ReserveDayRefreshListener(this))

        binding.header.backButton.setOnClickListener(ReserveDayClickListener(0, this))
        binding.footer.setOnClickListener(ReserveDayClickListener(1, this))
        binding.continueButton.setOnClickListener(ReserveDayClickListener(2, this))
        binding.stateLayout.actionButton.setOnClickListener(ReserveDayClickListener(3, this))

        viewModel.reservableDays.bindTo(viewLifecycleOwner).subscribe(ReservablesObserver(this))
        viewModel.reservation.bindTo(viewLifecycleOwner).subscribe(ReservationObserver(this))
        // Runs last in setup so the button state and first load reflect the profile as the view is
        // created.
        updateContinueButton()
    }

    // Continuing is only possible once the driver's truck has a loader type; days are loaded then.
    private fun updateContinueButton() {
        // A null profile, truck or loader type, or a name that is empty or only spaces, gives
        // false and skips loading days.
        binding.continueEnabled =
            !viewModel.session.profile?.truck?.loaderType?.name.isNullOrBlank()
        // Each call that passes the check requests days again, so a repeated fragment result means
        // a repeated load.
        if (binding.continueEnabled) viewModel.loadReservableDays()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the parent manager with this fragment as lifecycle owner, so a result set
        // under this key by another fragment of that manager reaches it.
        parentFragmentManager.setFragmentResultListener("REQ_KEY_SELECT_LOADER", this) { _, bundle ->
            bundle.getBoolean("REQ_KEY_SELECT_LOADER")
            // The boolean read from the bundle is discarded; any result only re-reads the session
            // profile through updateContinueButton.
            updateContinueButton()
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_reserve_day

}
