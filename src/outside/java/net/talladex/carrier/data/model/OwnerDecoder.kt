/*
 * Builds an Owner from a NullableOwner, taking Owner.DEFAULT's id or name only where the input is
 * null.
 */
package net.talladex.carrier.data.model

import android.content.Context
import net.talladex.carrier.data.NullableDecoder

object OwnerDecoder : NullableDecoder<NullableOwner, Owner> {
    override fun decode(context: Context, data: NullableOwner): Owner {
        return Owner(
            id = data.id ?: Owner.DEFAULT.id,
            name = data.name ?: Owner.DEFAULT.name
        )
    }
}
