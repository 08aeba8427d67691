/*
 * One selectable search row with its id, name, province name and mode.
 */
package net.talladex.carrier.ui.search.citySelection

data class SearchCityItemState(
    val id: Long,
    val name: String,
    val provinceName: String,
    val mode: SearchCityItemMode,
)
