/*
 * Lets the user pick a loader type from a tree up to three levels deep, shown as cascading
 * dropdowns, and then submits the chosen leaf id. When loaderTypeTree succeeds, the top list fills
 * the first dropdown. Each click either binds the next dropdown with that item's children or, at a
 * leaf, stores the leaf's id in selectedId. The submit button reads selectedId. Spinner
 * subscriptions are kept per dropdown index so they can be replaced on rebinding and disposed
 * together.
 */
package net.talladex.carrier.ui.loader

import a0.e.a.a.b.p.c
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavArgsLazy
import com.jakewharton.rxbinding3.widget.AdapterViewItemClickEvent
import com.jakewharton.rxbinding3.widget.itemClickEvents
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.BiPredicate
import net.talladex.carrier.DestinationArgs
import net.talladex.carrier.Directions
import net.talladex.carrier.R
import net.talladex.carrier.base.BaseFragment
import net.talladex.carrier.data.model.LoaderType
import net.talladex.carrier.databinding.FragmentLoaderBinding
import net.talladex.carrier.databinding.LayoutSpinnerBinding

class LoaderFragment : BaseFragment<FragmentLoaderBinding>() {

    /**
     * Parsed on first access from the fragment's arguments, so reading it throws if the fragment
     * was created without any.
     */
    private val arguments: LoaderFragmentArgs by NavArgsLazy(LoaderFragmentArgs::class, ArgumentsProvider(this))

    private val viewModel: LoaderViewModel by lazy(LoaderViewModelInitializer(this))

    private var title: String? = null


    /**
     * Top level of the tree from the last successful response. It is cleared and refilled in
     * place, so the first dropdown's click handler indexes the current list.
     */
    internal val loaderTypes: MutableList<LoaderType> = mutableListOf()

    private var selectedIndex: Int = -1
    private var disposable: Disposable? = null
    /**
     * One subscription slot per dropdown, matching the three entries of spinnerList;
     * observeSpinner disposes a slot before refilling it.
     */
    private val spinnerDisposables = arrayOfNulls<Disposable>(3)
    /**
     * Id of the chosen leaf, or -1L while no leaf is chosen; the submit click checks it.
     */
    internal var selectedId: Long = -1L

    internal var onBindingReady: (() -> Unit)? = null


    /**
     * Assigned in setupView; observeSpinner and the success handler index it from 0 to 2, so they
     * must run after setupView.
     */
    private lateinit var spinnerList: List<LayoutSpinnerBinding>


    override fun setupView() {
        binding.setViewModel(viewModel)
        binding.tvTerms.paintFlags = binding.tvTerms.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        spinnerList = listOf(binding.spinnerFirst, binding.spinnerSecond, binding.spinnerThird)
        // Aligns the inner frames of every dropdown layout to the start
        for (spinnerBinding in spinnerList) {
            // Casts the first child of each spinnerLayout to FrameLayout; the cast throws if that
            // child is anything else.
            val child = spinnerBinding.spinnerLayout.getChildAt(0) as FrameLayout

            val childCount = child.childCount
            for (i in 0..childCount) {
                if (child.getChildAt(i) is FrameLayout) {
                    val params = (child.getChildAt(i) as FrameLayout).layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.START
                    child.getChildAt(i).layoutParams = params
                }
            }
        }


        binding.btnSubmit.setOnClickListener {
            // Only a leaf id is sent. With -1L, a fixed string is passed to c.y1 instead and
            // nothing is requested.
            if (selectedId != -1L)
                viewModel.selectLoaderRequest.k(selectedId)
            else
                c.y1(this, "\u0628\u0627\u0631\u06af\u06cc\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f")
        }

        c.G1(viewModel.selectLoaderResult, viewLifecycleOwner)
            .observe {
                onLoading = {

                }
                onError = {

                }
                onSuccess = {

                }
                onComplete { }
            }

        c.G1(viewModel.loaderTypeTree, viewLifecycleOwner)
            .observe {
                onLoading = {

                }
                onError = {

                }
                // Each success refills the top list and rebinds the first dropdown. The nested
                // observeSpinner calls then replace the lower dropdowns' subscriptions each time a
                // parent item is clicked.
                onSuccess = { response ->
                    loaderTypes.clear()
                    loaderTypes.addAll(response.loaderTypeTree.orEmpty())
                    bindSpinner(spinnerList[0], loaderTypes, title.orEmpty())
                    observeSpinner(0) { position, _ ->
                        val first = loaderTypes[position]
                        // Example: for a tree A with children B and C, where C has child D,
                        // clicking A sets selectedId to -1L and shows B and C. Clicking B sets it
                        // to B.id; clicking C shows D, and clicking D sets it to D.id.
                        if (isEmptyList(first.children)) {
                            selectedId = first.id
                        } else {
                            // Clears any earlier leaf, so a parent that has children cannot be
                            // submitted.
                            selectedId = -1L
                            val secondList = first.children.orEmpty()
                            bindSpinner(spinnerList[1], secondList, title.orEmpty())
                            observeSpinner(1) { secondPosition, _ ->
                                val second = secondList[secondPosition]
                                if (isEmptyList(second.children)) {
                                    selectedId = second.id
                                } else {
                                    val thirdList = second.children.orEmpty()
                                    bindSpinner(spinnerList[2], thirdList, title.orEmpty())
                                    observeSpinner(2) { thirdPosition, _ ->
                                        selectedId = thirdList[thirdPosition].id
                                    }
                                }
                            }
                        }
                    }
                }
                onComplete { }
            }
        viewModel.loaderTypeRequest.k(null)

        // The toolbar back button runs onBindingReady only when a caller has set it; otherwise the
        // click does nothing.
        binding.toolbar.btnBack.setOnClickListener { onBindingReady?.invoke() }
        binding.tvTerms.setOnClickListener { navigator.navigate(Directions.create(DestinationArgs(null))) }
    }

    /**
     * Calls super, then disposes the last combined subscription and every per-dropdown
     * subscription.
     */
    override fun T() {
        super.T()
        disposable?.dispose()
        spinnerDisposables.forEach { it?.dispose() }
    }

    private fun isEmptyList(list: List<LoaderType>?): Boolean = list.isNullOrEmpty()

    /**
     * Points a dropdown at a new list: sets the hint, swaps the adapter, clears the shown text so
     * the previous choice does not stay visible, and makes the wrapper visible.
     */
    private fun bindSpinner(spinner: LayoutSpinnerBinding, list: List<LoaderType>, hint: String) {
        spinner.apply {
            spinnerLayout.hint = hint
            filledExposedDropdown.setAdapter(createSpinnerAdapter(list))
            filledExposedDropdown.setText("")
            spinnerWrapper.visibility = View.VISIBLE
        }
    }

    /**
     * Rows hold shortName in list order, so a clicked position indexes the same LoaderType list
     * that was passed to bindSpinner.
     */
    fun createSpinnerAdapter(list: List<LoaderType>): ArrayAdapter<String> =
        ArrayAdapter(q0(), R.layout.item_simple_textview, list.map { it.shortName })

    fun observeSpinner(index: Int, listener: (Int, AdapterView<*>) -> Unit) {
        val spinner = spinnerList[index]
        // Drops this dropdown's earlier subscription, so rebinding after a new parent click does
        // not leave two listeners firing on it.
        spinnerDisposables[index]?.dispose()
        // Pairs the typed text with the last clicked item of the dropdown
        disposable = Observable.combineLatest(
            spinner.filledExposedDropdown.textChanges()
                .map { it.toString() }
                .distinctUntilChanged(BiPredicate<String, String> { a, b -> a == b }),
            spinner.filledExposedDropdown.itemClickEvents(),
            BiFunction<String, AdapterViewItemClickEvent, Pair<String, AdapterViewItemClickEvent>> { t1, t2 ->
                Pair(t1, t2)
            })
            .distinctUntilChanged(
                BiPredicate<Pair<String, AdapterViewItemClickEvent>, Pair<String, AdapterViewItemClickEvent>> { a, b ->
                    a.first != b.first && b.first != ""
                })
            .subscribe { result ->
                m0.a.a.c.a(result.first)
                m0.a.a.c.a(result.second.position.toString())
                // The position comes from the click event, not from the text, so the listener gets
                // the index of the clicked row.
                listener(result.second.position, result.second.view)
            }
        // Stored under its index so the next call for this dropdown, and T, can dispose it.
        spinnerDisposables[index] = disposable
    }

    override val layoutResource: Int
        get() = R.layout.fragment_loader

    /**
     * Adds a back handler tied to this fragment's lifecycle. Because the callback is enabled, it
     * takes the back press and passes a fixed string to c.y1 instead of navigating back.
     */
    override fun e0() {
        super.e0()

        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    c.y1(
                        this@LoaderFragment,
                        "\u0644\u0637\u0641\u0627 \u0628\u0627\u0631\u06af\u06cc\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f."
                    )
                }
            })
    }
}
