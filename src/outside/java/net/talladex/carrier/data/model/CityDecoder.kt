/*
 * Builds a City from a NullableCity, replacing each null field separately with the matching field
 * of City.DEFAULT.
 */
package net.talladex.carrier.data.model

import android.content.Context

import net.talladex.carrier.data.NullableDecoder

object CityDecoder : NullableDecoder<NullableCity, City> {
    override fun decode(context: Context, o: NullableCity): City {
        // A city sent with only its name keeps that name, and the other three fields come from
        // DEFAULT.
        return City(
            id = o.id ?: City.DEFAULT.id,
            name = o.name ?: City.DEFAULT.name,
            provinceCode = o.provinceCode ?: City.DEFAULT.provinceCode,
            provinceName = o.provinceName ?: City.DEFAULT.provinceName
        )
    }
}
