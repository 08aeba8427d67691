/*
 * Decides whether a freight-list route must pass through the location-permission screen first. It
 * only does so for a plain list with no chosen origin and no stored location.
 */
package net.talladex.carrier.util.navigation;

import io.reactivex.subjects.BehaviorSubject;

import net.talladex.carrier.domain.model.SearchCity;
import net.talladex.carrier.ui.home.NavRoute;
import net.talladex.carrier.util.datastore.LocationDataStore;
import net.talladex.carrier.util.datastore.NullableWrapper;

public abstract class FreightListLocationNavigationKt {

    // A plain freight list with no specific origin needs the user's location first.
    public static final NavRoute withLocationPrefetchWhenNeeded(NavRoute.FreightList freightList) {
        // Lists of newly available or recommended freight do not depend on the user's position.
        boolean showsSpecialList = freightList.getShowNewlyAvailable() || freightList.getShowRecommended();
        // A list given explicit freight ids, or an advertiser's ads (any id other than -1), is
        // already fully specified, so it is never redirected.
        if (freightList.getFreightIds() == null && freightList.getAdIdToGetItsAdvertiserAds() == -1L && !showsSpecialList) {
            SearchCity searchCity = freightList.getOriginFilter();
            // An origin equal to the default city counts the same as no origin.
            if (searchCity == null || searchCity.getId() == SearchCity.Companion.getDEFAULT().getId()) {
                // getValue is null until the store's subject has emitted, and a wrapper with a
                // null value means no location is known; both cases lead to the redirect.
                NullableWrapper nullableWrapper = (NullableWrapper) ((BehaviorSubject) LocationDataStore.INSTANCE.callbacks).getValue();
                if ((nullableWrapper != null ? nullableWrapper.value : null) == null) {
                    // The original route is wrapped so that it can be shown once location access
                    // is settled.
                    return new NavRoute.LocationPermission(freightList);
                }
            }
        }
        return freightList;
    }
}
