package net.talladex.carrier.ui.freight.list

/**
 * requireActivity throws when the fragment is not attached to an activity.
 */
class FreightListViewProvider (

    private val thisViewModel: FreightListFragment,
    private val classId: Int

) : Function0<Any> {
    // Kind 0 supplies the fragment itself, any other kind its activity
    override fun invoke(): Any {
        return when (classId) {
            0 -> thisViewModel
            else -> thisViewModel.requireActivity()
        }
    }
}
