/*
 * Shows the carrier's applied freight as a paged list with pull-to-refresh. setupViews binds the
 * view model, builds an adapter over cargoList and attaches a scroll listener for further pages.
 * It then subscribes to the view model's applied list and action result and finally requests page
 * 1. The listener and callback objects each receive this fragment, which gives them access to
 * cargoList and the fragment's view model.
 */
package net.talladex.carrier.ui.requestedcargo

import androidx.recyclerview.widget.LinearLayoutManager

import listeners.AppliedCargoClickListener

import net.talladex.carrier.R
import net.talladex.carrier.base.BaseFragment
import net.talladex.carrier.base.ItemAdapter
import net.talladex.carrier.data.model.Freight
import net.talladex.carrier.databinding.FragmentAppliedCargoListBinding
import net.talladex.carrier.util.EndlessScrollListener
import net.talladex.carrier.util.bindTo
import net.talladex.carrier.util.observeResource

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AppliedCargoListFragment :
    BaseFragment<FragmentAppliedCargoListBinding>() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity get the same view model.
     */
    private val viewModel: AppliedListViewModel by sharedViewModel()

    /**
     * Passed to the adapter as its items, and public, so code holding this fragment can change
     * what the list shows.
     */
    val cargoList = arrayListOf<Freight>()
    private lateinit var adapter: ItemAdapter<Freight, AppliedCargoViewHolder>

    private lateinit var endlessScrollListener: EndlessScrollListener


    override fun setupViews() {
        binding.viewModel = viewModel
        binding.swipeToRefresh.isNestedScrollingEnabled = false
        // The loading state is set before any data arrives because setupViews itself ends by
        // requesting page 1.
        binding.loading = true
        binding.swipeToRefresh.isRefreshing = true
        binding.swipeToRefresh.setOnRefreshListener(AppliedCargoRefreshListener(this))

        binding.rvRequestedList.setHasFixedSize(true)
        // The integer tells the one listener class which of the three buttons it was attached to.
        binding.stateLayout.actionButton.setOnClickListener(AppliedCargoClickListener(0, this))
        binding.toolbar.backButton.setOnClickListener(AppliedCargoClickListener(1, this))
        binding.stateLayout.secondaryButton.setOnClickListener(AppliedCargoClickListener(2, this))

        adapter = ItemAdapter.ItemAdapterBuilder(
            resId = R.layout.item_applied_cargo_simple,
            items = cargoList,
            viewHolderCls = AppliedCargoViewHolder::class.java,
        ).apply {
            itemCallback = AppliedCargoItemCallback(this@AppliedCargoListFragment)
        }.build()

        // The cast needs rvRequestedList to have a LinearLayoutManager already, for instance from
        // the layout; any other manager throws ClassCastException.
        endlessScrollListener =
            AppliedCargoScrollListener(this, binding.rvRequestedList.layoutManager as LinearLayoutManager, 20)

        binding.rvRequestedList.addOnScrollListener(endlessScrollListener)
        binding.rvRequestedList.adapter = adapter


        viewModel.appliedList.bindTo(viewLifecycleOwner).subscribe(AppliedCargoListObserver(this))
        // actionResult is nullable; if it is null when setupViews runs, no action result is
        // observed for this view.
        viewModel.actionResult?.observeResource(
            viewLifecycleOwner,
            onSuccess = AppliedCargoResponseCallback(this),
            onError = AppliedCargoErrorCallback(this)
        )

        viewModel.loadPage(1)
    }

    override val layoutId: Int
        get() = R.layout.fragment_applied_cargo_list

}
