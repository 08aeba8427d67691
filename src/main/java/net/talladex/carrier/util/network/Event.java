package net.talladex.carrier.util.network;

import kotlinx.datetime.internal.format.parser.NumberConsumptionError;

public final class Event implements NumberConsumptionError {
    public final Object content;

    public Event(Object obj) {
        this.content = obj;
    }

    /**
     * Content is joined by string concatenation, so null content prints as null.
     */
    @Override
    public String errorMessage() {
        return "attempted to overwrite the existing value '" + this.content + "'";
    }
}
