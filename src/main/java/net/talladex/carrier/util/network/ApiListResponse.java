package net.talladex.carrier.util.network;

public abstract class ApiListResponse<T> {

    /**
     * The int argument is ignored; it only reaches the private constructor.
     */
    public ApiListResponse(int i) {
        this();
    }

    private ApiListResponse() {
    }
}
