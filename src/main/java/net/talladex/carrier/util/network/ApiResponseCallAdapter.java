package net.talladex.carrier.util.network;

import java.lang.reflect.Type;

import net.talladex.carrier.data.remote.network.model.MyResponse;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ApiResponseCallAdapter implements CallAdapter<Object, Call<Object>> {
    public final Type dataType;

    public ApiResponseCallAdapter(Type type) {
        this.dataType = type;
    }

    @Override
    public final Type responseType() {
        // The body is read as the MyResponse envelope; dataType is the payload inside it.
        return MyResponse.class;
    }

    @Override
    public final Call<Object> adapt(Call<Object> call) {
        // Mode 0 wraps single-item calls, where the list adapter passes 1.
        return new ApiResponseCall(0, call, this.dataType);
    }
}
