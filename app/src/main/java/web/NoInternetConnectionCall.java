/*
 * Call subtype that adds no methods; NetworkManager's offline failure call implements it.
 */
package web;

import retrofit2.Call;

public interface NoInternetConnectionCall<T> extends Call<T> {
}
