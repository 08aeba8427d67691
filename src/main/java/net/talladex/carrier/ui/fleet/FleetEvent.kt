package net.talladex.carrier.ui.fleet

/**
 * What the fleet screen asks its view model for: a step of the screen, or a changed field.
 */
sealed interface FleetEvent {
    enum class ScreenAppearance : FleetEvent {
        FETCH_LOADERS_OPTIONS,
        FETCH_LOADERS_OPTIONS_SILENT,
        SUBMIT_LOADERS,
        DISMISS_LOADER_ERROR_REQUEST
    }

    enum class ChangeType : FleetEvent {
        PLATE_ONE,
        PLATE_LETTER,
        PLATE_TWO,
        PLATE_CITY_CODE,
        SMART_NUMBER
    }
}
