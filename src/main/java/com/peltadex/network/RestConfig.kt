/*
 * Builds the Retrofit instance that requests go through: a lenient Gson converter turns JSON
 * bodies into objects, and the OkHttp client from provideClient carries the timeouts, interceptors
 * and concurrency limit. restconfigwithoutauth passes true to provideClient, and every call to it
 * builds a new Gson, client and Retrofit rather than reusing earlier ones.
 */
package com.peltadex.network

import com.peltadex.BuildConfig
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RestConfig {


    fun restconfigwithoutauth(): Retrofit {
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings, instead of throwing.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        return Retrofit.Builder()
            // The system property peltadex.baseUrl points runs and tests at another server.
            .baseUrl(System.getProperty("peltadex.baseUrl", "https://api.example/admin/api/"))
            .client(provideClient(true))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }


    /**
     * interceptors().add and addInterceptor both append to the same application interceptor list,
     * so the request-rebuilding interceptor runs first and the logging one sees its output.
     */
    internal fun provideClient(isAuthorized: Boolean): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        // With five minutes each for connect and read, a stalled server can keep a call and its
        // progress dialog open that long before the failure callback fires.
        okHttpClientBuilder.connectTimeout(5, TimeUnit.MINUTES)
        okHttpClientBuilder.readTimeout(5, TimeUnit.MINUTES)
        okHttpClientBuilder.interceptors().add(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()

                val url = original.url.newBuilder()
                    .build()

                val requestBuilder = original.newBuilder()
                    .url(url)
                val request: Request
                request = if (isAuthorized) {
                    requestBuilder.build()
                } else {
                    requestBuilder.build()
                }
                // proceed passes the request to the next interceptor, here the logging one, and
                // returns the response it gets back.
                return chain.proceed(request)
            }
        })

        val logging = HttpLoggingInterceptor()
        // Debug builds log the headers and full bodies of every request and response; release
        // builds log nothing.
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE


        okHttpClientBuilder.addInterceptor(logging)
        val dispatcher = Dispatcher()
        // Calls beyond five in flight wait in the dispatcher's queue and start as earlier ones
        // finish.
        dispatcher.maxRequests = 5 //limitting the request to 5

        okHttpClientBuilder.dispatcher(dispatcher)
        return okHttpClientBuilder.build()
    }
}
