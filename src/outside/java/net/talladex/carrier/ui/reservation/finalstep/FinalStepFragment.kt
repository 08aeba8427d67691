/*
 * Shows a confirmation screen whose title is built from three fixed text pieces plus the route and
 * city names passed as navigation arguments. The two names are colored, enlarged and bolded with
 * spans. setupContent binds the view model, assembles the title, wires the cancel, menu and back
 * buttons, and observes the view model's cancel result through FinalStepObserver.
 */
package net.talladex.carrier.ui.reservation.finalstep

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import net.talladex.carrier.BackNavigator
import net.talladex.carrier.R
import net.talladex.carrier.base.BaseBindingFragment
import net.talladex.carrier.databinding.FinalStepFragmentBinding
import net.talladex.carrier.util.ConfirmDialog
import net.talladex.carrier.util.livedata.ResourceObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class FinalStepFragment : BaseBindingFragment<FinalStepFragmentBinding>() {

    override val layoutId: Int
        get() = R.layout.final_step_fragment

    override fun onReady() {}

    override fun setupContent() {
        binding.viewModel = viewModel
        // The pieces alternate with the arguments, one per line: piece 0, route name, piece 1,
        // city name, piece 2.
        val parts = listOf(
                "\u0634\u0645\u0627 \u0628\u0631\u0627\u06cc",
                "\u062f\u0631 \u0644\u06cc\u0633\u062a \u0646\u0648\u0628\u062a\u200c\u06af\u06cc\u0631\u06cc",
                "\u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a\u0647\u200c\u0627\u06cc\u062f."
        )
        val reservationTitle =
                parts[0] + "\n" + navArgs.routeName + "\n" + parts[1] + "\n" + navArgs.cityName + "\n" + parts[2]

        val color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        val wordToSpan = SpannableString(reservationTitle)
        // Highlights every given word inside the title; each word must be present
        for (word in arrayOf(navArgs.cityName, navArgs.routeName)) {
            // Only the first match is styled, and the route comes first, so a city name contained
            // in the route name gets its span inside the route line. A name that does not occur
            // throws and stops setup.
            val range = Regex.fromLiteral(word).find(reservationTitle)?.range
                    ?: throw Exception("Provided Word:$word, not found in source string")

            // range.last is inclusive while setSpan's end is exclusive, hence the +1; a name at
            // indices 5..9 spans 5 to 10.
            wordToSpan.setSpan(
                    ForegroundColorSpan(color), range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            wordToSpan.setSpan(
                    AbsoluteSizeSpan(24, true), range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            wordToSpan.setSpan(StyleSpan(Typeface.BOLD), range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvContent.text = wordToSpan

        // Both navigation buttons cast navigator to BackNavigator, so the host must implement it
        // or a ClassCastException is thrown.
        binding.btnCancelReservation.setOnClickListener { showCancelDialog(this) }
        binding.layoutProfile.btnMenu.setOnClickListener {
            (navigator as BackNavigator).navigateBack()
        }
        binding.btnBack.setOnClickListener {
            (navigator as BackNavigator).navigateBack()
        }
        // cancelResult must be non-null by view setup; tying the observer to viewLifecycleOwner
        // ends observation with the view.
        val cancelResult = viewModel.cancelResult!!
        ResourceObserver(viewLifecycleOwner, cancelResult).observe(FinalStepObserver(this))
    }

    private fun showCancelDialog(fragment: FinalStepFragment) {
        ConfirmDialog.create(
                fragment.requireContext(),
                title = fragment.getString(R.string.confirm_cancel_reservation),
                positiveButtonTitle = fragment.getString(R.string.yes),
                negativeButtonTitle = fragment.getString(R.string.no),
                cancellable = true,
                positiveAction = CancelCallback(fragment),
                negativeAction = FinalStepDialogDefaults.noAction
        ).show()
    }

    private val viewModel: FinalStepViewModel by viewModel()
    private val navArgs: FinalStepFragmentArgs by navArgs()

}
