/*
 * Shows the trip history as a paged list of freights in a RecyclerView. initViews binds the view
 * model to the layout, builds an ItemAdapter over the fragment's own freights list, and attaches a
 * ScrollPagination listener given the list's layout manager and 10. It then registers
 * TripHistoryObserver on the view model's freight resource and passes 0 to page.
 */
package net.talladex.carrier.ui.triphistory

import androidx.recyclerview.widget.LinearLayoutManager

import net.talladex.carrier.R
import net.talladex.carrier.base.BaseFragment
import net.talladex.carrier.base.ItemAdapter
import net.talladex.carrier.data.Freight
import net.talladex.carrier.databinding.TripHistoryBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class TripHistoryFragment : BaseFragment<TripHistoryBinding>() {

    private val viewModel by viewModel<TripHistoryViewModel>()
    /**
     * Backing list handed to the adapter builder as its item source.
     */
    private val freights = ArrayList<Freight>()
    private lateinit var adapter: ItemAdapter<Freight, FreightHistoryHolder>

    override fun getLayoutId(): Int {
        return R.layout.fragment_trip_history
    }

    /**
     * The scroll-listener setup casts rvFreightHistory's layout manager to LinearLayoutManager, so
     * it throws ClassCastException if the list has another kind or none.
     */
    override fun initViews() {
        binding.viewModel = viewModel
        binding.btnBack.setOnClickListener(TripHistoryClickListener(this))
        adapter = ItemAdapter
            .Builder<Freight, FreightHistoryHolder>(
                R.layout.item_freight_history,
                freights,
                FreightHistoryHolder::class.java
            ).build()
        // loads the next page once the list is scrolled near its end
        binding.rvFreightHistory.addOnScrollListener(
            ScrollPagination(
                this,
                this.binding.rvFreightHistory.layoutManager as LinearLayoutManager,
                10
            )
        )
        binding.rvFreightHistory.adapter = adapter

        // The safe call skips attaching the observer when freightsResource is null.
        viewModel.freightsResource?.autoError(viewLifecycleOwner, observer = TripHistoryObserver(this))
        viewModel.page.k(0)
    }

    override fun initData() {

    }

    override fun U() {
        super.U()
    }

}
