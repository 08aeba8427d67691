package net.talladex.carrier.ui.main

internal class MainScreenItemsIndexedAction(
    private val items: List<*>,
) {
    // Reads the item at the index (bounds-checked) but yields no value.
    operator fun invoke(it: Int): Any? {
        // An index outside 0 until size throws IndexOutOfBoundsException, and an empty list throws
        // for every index.
        items[it]
        return null
    }
}
