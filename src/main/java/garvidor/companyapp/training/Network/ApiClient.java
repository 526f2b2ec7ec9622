/*
 * Builds a new Retrofit instance on every call, using Gson for JSON bodies and Retrofit's default
 * HTTP client; a base URL that has a path must end in a slash or Retrofit rejects it.
 */
package garvidor.companyapp.training.Network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A plain Retrofit client outside the Dagger graph, for callers that run where no component is
 * built (the push service sending its token). Its calls return retrofit2.Call.
 */
public class ApiClient {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
