/*
 * Defines one shared FreightNavType per navigation argument, pairing a classId that picks the JSON
 * model with a flag saying whether the argument may be null. Each classId must match a branch in
 * FreightNavType.
 */
package net.talladex.carrier.ui.home

abstract class CustomNavType {
    companion object {
        @JvmField
        val FreightType =
            FreightNavType(
                0,
                true,
            )

        @JvmField
        val DriverProfileType =
            FreightNavType(
                1,
                false
            )

        @JvmField
        val FreightListRouteType =
            FreightNavType(
                3,
                true,
            )

        @JvmField
        val FilterSelected =
            FreightNavType(
                2,
                true,
            )

        @JvmField
        val LoaderTypeTreeListType =
            FreightNavType(
                4,
                true,
            )

        @JvmField
        val LoaderTypeTreeType =
            FreightNavType(
                5,
                false,
            )

        @JvmField
        val LoaderTypeType =
            FreightNavType(
                6,
                true,
            )

        /**
         * Id 8 has no branch of its own in FreightNavType. It is handled there by the else branch,
         * which decodes SearchCity.
         */
        @JvmField
        val SearchCityType =
            FreightNavType(
                8,
                true,
            )

        @JvmField
        val LoginInfoType =
            FreightNavType(
                7,
                false,
            )
    }

}
