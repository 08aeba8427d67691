package net.talladex.carrier.util.network;

import java.lang.reflect.Type;

import net.talladex.carrier.data.remote.network.model.MyListResponse;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ApiListResponseCallAdapter implements CallAdapter<Object, Call<Object>> {
    public final Type dataType;

    public ApiListResponseCallAdapter(Type type) {
        this.dataType = type;
    }

    @Override
    public final Type responseType() {
        // The body is read as the MyListResponse envelope; dataType is each item's type.
        return MyListResponse.class;
    }

    @Override
    public final Call<Object> adapt(Call<Object> call) {
        // Mode 1 wraps list calls.
        return new ApiResponseCall(1, call, this.dataType);
    }
}
