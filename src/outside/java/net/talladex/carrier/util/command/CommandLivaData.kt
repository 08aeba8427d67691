/*
 * A single global LiveData hands command lists to one observing handler, delivering each published
 * list at most once. When no observer is active, the list goes out on the RxBus as a
 * detached-handler event instead.
 */
package net.talladex.carrier.util.command

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicBoolean
import net.talladex.carrier.CommandHandlerImpl
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent.EventCommandHandlerDetached
import timber.log.Timber

object CommandLivaData : LiveData<List<*>?>() {

	/**
	 * Set by each publish that has an active observer and cleared when the observer consumes it.
	 * This keeps a replay of the stored value on re-subscription from reaching the handler again.
	 */
	private val mPending = AtomicBoolean(false)

	fun publishCommand(data: List<*>?, isReservedData: Boolean = false) {

		// Reserved data is dropped when nobody observes, rather than being forwarded on the bus.
		if (isReservedData && !hasActiveObservers())
			return

		if (hasActiveObservers()) {
			mPending.set(true)
			// Assigning value goes through LiveData.setValue, which must run on the main thread.
			value = data
		} else {
			// The stored value is cleared so a later observer does not receive this list.
			value = null
			RxBus.publisher.onNext(EventCommandHandlerDetached(data))
		}
	}

	@MainThread
	fun singleObserve(owner: LifecycleOwner, commandHandler: CommandHandlerImpl) {
		// Only the first active observer is wired up; later calls return without observing.
		if (hasActiveObservers()) {
			Timber.w("Multiple observers registered but only one will be notified of changes.")
			return
		}

		observe(owner, { commands ->
			if (mPending.compareAndSet(true, false)) {
				commandHandler.onChanged(commands)
			}
		})
	}
}
