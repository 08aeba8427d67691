/*
 * Hosts the help layout with an empty setupView; its HelpViewModel is built lazily through
 * ViewModelInitializer the first time it is read.
 */
package net.talladex.carrier.ui.help

import net.talladex.carrier.R
import net.talladex.carrier.base.BaseFragment
import net.talladex.carrier.databinding.FragmentHelpBinding

class HelpFragment
    : BaseFragment<FragmentHelpBinding>() {

    private val viewModel: HelpViewModel by lazy(ViewModelInitializer(this))

    override fun setupView() {

    }


    override val layoutResource: Int
        get() = R.layout.fragment_help
}
