/*
 * Builds a one-argument function whose behaviour is chosen by classId. Case 0 starts the active
 * lading service from a permission event. Case 1 restarts the activity. Any other value ignores
 * the argument and launches a coroutine in the activity's lifecycleScope.
 */
package net.talladex.carrier.ui.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.talladex.carrier.util.datastore.RxEvent

class HomeActivityExternalSyntheticLambda1(private val activity: HomeActivity, private val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when(classId){
            0 ->{
                // The cast requires an EventGrantActiveLadingPermission. The service gets the
                // sender and receiver city names and the goods title from appliedFreight.
                val event = value as RxEvent.EventGrantActiveLadingPermission;
                val senderCityName = event.appliedFreight.senderInfo.city.name;
                val appliedFreight = event.appliedFreight;
                activity.startActiveLadingService(
                    senderCityName,
                    appliedFreight.receiverInfo.city.name,
                    appliedFreight.goodInfo.title
                );
                return Unit;
            }
            1 ->{
                // Restart the activity with its current intent
                val intent = activity.intent;
                // The intent is captured before finish, and that same object is used for the new
                // start.
                activity.finish();
                activity.startActivity(intent);
                return Unit;
            }
        }

        // lifecycleScope cancels this coroutine when the activity's lifecycle is destroyed.
        // HomeActivityOnCreate1 runs with its own classId of 1.
        activity.lifecycleScope.launch(
            block = HomeActivityOnCreate1(activity, null, 1) as suspend CoroutineScope.() -> Unit
        );
        return Unit;
    }
}
