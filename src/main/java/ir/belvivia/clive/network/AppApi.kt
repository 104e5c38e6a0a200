package ir.belvivia.clive.network

import app.api.ApiClient
import app.api.ApiService

@Suppress("unused")
object AppApi {

    /**
     * Created on first use and then reused for every call.
     */
    @get:JvmStatic
    val retrofitService: ApiService by lazy { ApiClient.retrofit.create(ApiService::class.java) }

    @JvmName("retrofitServiceOf")
    fun getRetrofitService(): ApiService {
        return retrofitService
    }

    /**
     * The same service under the other names callers use.
     */
    @get:JvmStatic
    val service: ApiService get() = retrofitService

    @get:JvmStatic
    val apiService: ApiService get() = retrofitService

    @get:JvmStatic
    val api: ApiService get() = retrofitService

    /**
     * The status of a paid item (GET /payments/{paymentId}/pay-items/{paidId}/status).
     */
    @JvmStatic
    fun fetchProfile(url: String) = retrofitService.get(url)

}
