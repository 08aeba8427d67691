/*
 * Turns a nullable truck response into a Truck, taking licensePlate and smartCardNumber from
 * Truck.DEFAULT when null. A present loaderType goes through NullableLoaderTypeRes.DECODER, which
 * is built from decodeType.
 */
package net.talladex.carrier.data.remote.network.model.truck

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.Truck

data class NullableTruckRes(
    var licensePlate: String?,
    var loaderType: NullableLoaderTypeRes?,
    var smartCardNumber: String?
) {
    companion object {
        private fun decodeTruck(res: NullableTruckRes): Truck =
            Truck(
                licensePlate = res.licensePlate ?: Truck.DEFAULT.licensePlate,
                loaderType = res.loaderType
                    ?.let(NullableLoaderTypeRes.DECODER::decode) ?: LoaderType.DEFAULT,
                smartCardNumber = res.smartCardNumber ?: Truck.DEFAULT.smartCardNumber
            )

        val DECODER = NullableDecoder(::decodeTruck)
    }
}
