/*
 * Shows one freight passed in through navigation arguments. It lets the driver dial the freight's
 * contact and ask the view model to accept the freight. The fragment then observes the view
 * model's freight LiveData with a FreightObserver that is bound to the view lifecycle.
 */
package net.talladex.carrier.ui.freight.detail

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.navArgs
import net.talladex.carrier.R
import net.talladex.carrier.base.BaseFragment
import net.talladex.carrier.databinding.FreightDetailBinding
import net.talladex.carrier.util.observer.LiveDataObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FreightDetailFragment : BaseFragment<FreightDetailBinding>() {

    private val viewModel: FreightDetailViewModel by viewModel()
    private val args: FreightDetailFragmentArgs by navArgs()

    override val layoutId: Int
        get() =  R.layout.fragment_freight_detail_simple
    private val sharedViewModel:SharedApplyViewModel by sharedViewModel ()

    override fun setupViews() {
        // The layout renders everything from this bound freight, so the arguments must carry a
        // complete freight object.
        binding.freight = args.freight

        // Binding LiveData-backed expressions to the view lifecycle stops updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.cl.setOnClickListener {

        }
        binding.call.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            requireContext().startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:${args.freight.contact}")))
        }
        binding.probar.progressActionLoading.setOnClickListener {

            // The price is converted to Double because acceptFreight takes that type.
            viewModel.acceptFreight(args.freight.id,args.freight.price.toDouble())
        }

        // The safe call means that when freightLiveData is null, no observer is registered and the
        // result of accepting is never shown.
        viewModel.freightLiveData?.apply {
            LiveDataObserver(viewLifecycleOwner, this).observe(FreightObserver(this@FreightDetailFragment))
        }

    }

    override fun setupObservers() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
