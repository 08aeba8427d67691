/*
 * Lets the user pick one city from the reservation's details in a two-column grid and then reserve
 * it. setupContent refills the cities list from the navigation arguments and builds an ItemAdapter
 * whose binder callback, given a card and its city, highlights that card, resets the previous one
 * and records selectedCity and selectedCard. Pressing accept posts a ReserveBody to the view
 * model's reserveRequest. The reserveResult observer drives a loading indicator, shows a toast on
 * error, and on success hands the city, route, date and time to MoveToReservedNavigator.
 */
package net.talladex.carrier.ui.reservation.provinceselection

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.card.MaterialCardView
import net.talladex.carrier.BackNavigator
import net.talladex.carrier.MoveToReservedNavigator
import net.talladex.carrier.R
import net.talladex.carrier.base.BaseBindingFragment
import net.talladex.carrier.base.ItemAdapter
import net.talladex.carrier.data.model.City
import net.talladex.carrier.data.remote.network.model.reservation.ReserveBody
import net.talladex.carrier.databinding.ReserveProvinceFragmentBinding
import net.talladex.carrier.util.livedata.toResourceObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReserveProvinceFragment : BaseBindingFragment<ReserveProvinceFragmentBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_reserve_province

    override fun onReady() {}

    override fun setupContent() {
        binding.viewModel = viewModel

        // cities is a fragment field that outlives the view, so clearing it first keeps the list
        // from doubling when the view is set up again.
        cities.clear()
        // cities keeps the order of reservation.details, which the accept handler relies on to map
        // a city back to its detail by index.
        cities.addAll(navArgs.reservation.details.map { it.city })

        adapter = ItemAdapter.Builder(R.layout.item_province, cities, ProvinceViewHolder::class.java)
                .apply {
                    binder = { view, city ->
                        binding.btnAccept.isVisible = true
                        val newSelectedCard = view as MaterialCardView
                        if (newSelectedCard != selectedCard) {
                            val blackColor = ContextCompat.getColor(requireContext(), R.color.black)
                            val grayColor = ContextCompat.getColor(requireContext(), R.color.gray)
                            val white = ContextCompat.getColor(requireContext(), R.color.white)
                            // selectedCard is null on the first choice, so this block is skipped.
                            // Otherwise the old card gets a zero-width white stroke, black city
                            // text, gray province text and an untinted flag.
                            selectedCard?.run {
                                val strokeWidth = resources.getDimension(R.dimen.zero).toInt()
                                setStrokeWidth(strokeWidth)
                                setStrokeColor(white)
                                findViewById<TextView>(R.id.tvCity).setTextColor(blackColor)
                                findViewById<TextView>(R.id.tvProvince).setTextColor(grayColor)
                                setFlagTint(findViewById(R.id.bgFlag), false)
                                invalidate()
                            }

                            val activeColor = ContextCompat.getColor(requireContext(), R.color.activeItem)
                            // The new card gets a stroke_width border, and its border and both
                            // texts use the activeItem color.
                            newSelectedCard.run {
                                val strokeWidth = resources.getDimension(R.dimen.stroke_width).toInt()
                                setStrokeWidth(strokeWidth)
                                setStrokeColor(activeColor)
                                findViewById<TextView>(R.id.tvCity).setTextColor(activeColor)
                                findViewById<TextView>(R.id.tvProvince).setTextColor(activeColor)
                                setFlagTint(findViewById(R.id.bgFlag), true)
                            }
                            selectedCard = newSelectedCard
                        }
                        selectedCity = city
                    }
                }
                .build()

        // The 2 sets two cards per row.
        binding.list.layoutManager = object : GridLayoutManager(requireContext(), 2) {
            fun t1() = true
        }

        binding.list.adapter = adapter

        viewModel.reserveResult.toResourceObserver(viewLifecycleOwner).observe {
            // The city label is the province name, a separator, then nameFa; route, date and time
            // are passed on unchanged from the arguments.
            onSuccess = {
                (navigator as MoveToReservedNavigator).reserved(
                        cityName = selectedCity!!.provinceName + "، " + selectedCity!!.nameFa,
                        routeName = navArgs.routeName,
                        reservationDate = navArgs.dateString,
                        reservationTime = navArgs.timeString
                )
            }
            // Dismissal is left to onComplete rather than being done in the success or error
            // handlers.
            onLoading = { loading.show() }
            onError = {
                Toast.makeText(requireContext(), "خطا در رزرو", Toast.LENGTH_SHORT).show()
            }
            onComplete = { loading.dismiss() }
        }

        binding.btnAccept.setOnClickListener {
            // indexOf finds the selected city by equality, and that index picks the matching
            // detail id. If two details hold equal cities, the first one's id is sent. The date
            // and time come from the reservation's targetDateTime.
            viewModel.reserveRequest.value = ReserveBody(
                    navArgs.reservation.details[cities.indexOf(selectedCity)].id,
                    navArgs.reservation.targetDateTime
            )
        }
        binding.layoutProfile.btnMenu.setOnClickListener { (navigator as BackNavigator).navigateBack() }
    }

    private val viewModel: ReserveProvinceViewModel by viewModel()
    private lateinit var adapter: ItemAdapter<City, ProvinceViewHolder>
    private val cities = mutableListOf<City>()
    private val navArgs: ReserveProvinceFragmentArgs by navArgs()

    private var selectedCity: City? = null
    private var selectedCard: MaterialCardView? = null

    /**
     * SRC_IN keeps the image's alpha shape and fills it with transparentActiveItem; inactive
     * clears the filter so the drawable's own colors show again.
     */
    fun setFlagTint(view: ImageView, active: Boolean) {
        if (active)
            view.setColorFilter(
                    ContextCompat.getColor(view.context, R.color.transparentActiveItem), PorterDuff.Mode.SRC_IN)
        else
            view.colorFilter = null
    }

}
