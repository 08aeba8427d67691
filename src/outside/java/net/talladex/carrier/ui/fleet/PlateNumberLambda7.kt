/*
 * Wraps a one-argument function and casts the argument by classId before calling it. Branches 0
 * and 3 to 7 take strings or booleans and discard the result, branch 1 returns it, branch 2 also
 * registers a snapshot, branch 8 adjusts navigation options first, and any other id expects a
 * Freight.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.navigation.NavOptionsBuilder
import net.talladex.carrier.domain.model.Freight

// Single-argument callback adapter; classId selects the argument type and how it is forwarded
internal class PlateNumberLambda7(private val function: (Any?) -> Any?, private val classId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                function(value as String)
                return Unit
            }
            1 -> {
                // This is the only branch that returns the function's own result; the snapshot
                // branch returns the snapshot, and all the others return Unit.
                return function(value as Long)
            }
            2 -> {
                val snapshot = function(value as SnapshotIdSet) as Snapshot
                // The new snapshot's id is added to openSnapshots while the snapshot lock is held,
                // so concurrent changes to that set happen one at a time.
                synchronized(lock) {
                    openSnapshots = openSnapshots.set(snapshot.snapshotId)
                }
                return snapshot
            }
            3 -> {
                function(value as Boolean)
                return Unit
            }
            4 -> {
                function(value as Boolean)
                return Unit
            }
            5 -> {
                function(value as String)
                return Unit
            }
            6 -> {
                function(value as String)
                return Unit
            }
            7 -> {
                function(value as String)
                return Unit
            }
            8 -> {
                val builder = value as NavOptionsBuilder
                // This is set before the call, so the function receives launchSingleTop already
                // true and can still change it.
                builder.launchSingleTop = true
                function(builder)
                return Unit
            }
            else -> {
                // Any classId outside 0 to 8, negative ones included, ends up here; a value that
                // is null or not a Freight makes the cast throw.
                function(value as Freight)
                return Unit
            }
        }
    }
}
