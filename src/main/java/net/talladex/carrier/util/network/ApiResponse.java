package net.talladex.carrier.util.network;

public abstract class ApiResponse<T> {

    /**
     * The int argument is ignored; it only reaches the private constructor.
     */
    public ApiResponse(int i) {
        this();
    }

    private ApiResponse() {
    }
}
