/*
 * Pairs each authentication status with a numeric id and a UiText string resource used as its
 * display text. A static map from id to status lets values arriving as plain numbers be turned
 * back into constants.
 */
package net.talladex.carrier.domain.enums;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import net.talladex.carrier.R;
import net.talladex.carrier.util.UiText;


public enum AuthenticationStatus {
    DEFAULT(1, new UiText.StringResource(R.string.authentication_status_default)),
    UNDER_REVIEW(2, new UiText.StringResource(R.string.authentication_status_under_review)),
    ACCEPTED_NOT_RMTO(3, new UiText.StringResource(R.string.authentication_status_accepted_not_rmto)),
    ACCEPTED_RMTO(4, new UiText.StringResource(R.string.authentication_status_accepted_rmto)),
    REJECTED(5, new UiText.StringResource(R.string.authentication_status_rejected));

    private static final EnumEntries<AuthenticationStatus> entries = EnumEntriesKt.enumEntries(values());
    public static final AuthenticationStatus$Companion Companion = new AuthenticationStatus$Companion();
    /**
     * Filled once by the static block below; a get with an id outside 1 to 5 returns null, so
     * callers must handle that case.
     */
    public static final Map<Integer, AuthenticationStatus> map;
    private final int id;
    private final UiText description;

    AuthenticationStatus(int id, UiText description) {
        this.id = id;
        this.description = description;
    }

    public final UiText getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public static final EnumEntries<AuthenticationStatus> getEntries() {
        return entries;
    }

    static {
        AuthenticationStatus[] statuses = values();
        int capacity = MapsKt.mapCapacity(statuses.length);
        // mapCapacity pads the size for the load factor: five statuses give 7, which the floor
        // raises to 16. LinkedHashMap keeps declaration order, and a repeated id would make the
        // later constant replace the earlier one.
        Map<Integer, AuthenticationStatus> statusMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (AuthenticationStatus status : statuses) {
            statusMap.put(Integer.valueOf(status.id), status);
        }
        map = statusMap;
    }
}
