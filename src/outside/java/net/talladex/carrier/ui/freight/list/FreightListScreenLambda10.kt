/*
 * Wraps a callback so that FreightListViewModel.clearPagingData runs together with it, either
 * before or after depending on classId; every branch returns Unit.
 */
package net.talladex.carrier.ui.freight.list

class FreightListScreenLambda10(
    val function: Function0<*>,
    val viewModel: FreightListViewModel,
    val classId: Int,
) : Function0<Any> {
    /**
     * This constructor takes its arguments in the reverse order and always sets classId 2, the
     * branch that clears first.
     */
    constructor(viewModel: FreightListViewModel, function: Function0<*>) : this(function, viewModel, 2)

    // classId 2 clears the paging data before running the callback, the others after it
    override fun invoke(): Any {
        when (this.classId) {
            0 -> {
                this.function.invoke()
                this.viewModel.clearPagingData()
                return Unit
            }

            1 -> {
                this.function.invoke()
                this.viewModel.clearPagingData()
                return Unit
            }

            2 -> {
                this.viewModel.clearPagingData()
                this.function.invoke()
                return Unit
            }

            else -> {
                this.function.invoke()
                this.viewModel.clearPagingData()
                return Unit
            }
        }
    }
}
