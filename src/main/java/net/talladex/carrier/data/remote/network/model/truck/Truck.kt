/*
 * A mutable record with nullable plate and card numbers and a required loader type.
 */
package net.talladex.carrier.data.remote.network.model.truck

data class Truck(
    var licensePlate: String?,
    var loaderType: LoaderType,
    var smartCardNumber: String?
)
