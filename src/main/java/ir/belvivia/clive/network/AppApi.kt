package ir.belvivia.clive.network

import app.api.ApiClient
import app.api.ApiService

@Suppress("unused")
object AppApi {

    /**
     * Created on first use and then reused for every call.
     */
    private val retrofitService by lazy { ApiClient.retrofit.create(ApiService::class.java) }

    fun getRetrofitService(): ApiService {
        return retrofitService
    }

}
