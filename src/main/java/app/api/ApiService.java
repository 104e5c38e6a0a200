/*
 * Declares the backend calls for Retrofit. Each method returns a Deferred for a coroutine to
 * await, and wraps the parsed body in a Response, so an HTTP error status arrives as a Response to
 * inspect rather than as an exception. Only network or conversion failures complete the Deferred
 * exceptionally. Request and reply bodies go through the converter installed on the Retrofit
 * instance that creates this interface.
 */
package app.api;

import app.data.model.FirstRequest;
import app.data.model.LoadMore;
import app.data.model.Result;
import app.model.ApiMessage;
import app.model.SupportBase;

import clive.network.body.GetPaymentUrl;
import clive.network.body.KillOtherSessionsBodyModel;
import clive.network.body.RequestAccessTokenBodyModel;
import clive.network.body.RequestOtpModel;
import clive.network.body.SendFcmToken;

import ir.belvivia.clive.data.UserModel;

import kotlinx.coroutines.Deferred;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Endpoints of the backend. Methods taking a {@link Url} parameter are called with the full
 * address of the endpoint.
 */
public interface ApiService {
    /**
     * A leading slash resolves the path against the host root of the base URL and drops any path
     * the base URL carries. The result type is shared with reviveAccessToken.
     */
    @POST("/authentication/access-token")
    Deferred<Response<Result.RequestAccessTokenResult>> requestAccessToken(@Body RequestAccessTokenBodyModel body);

    /**
     * With a Void body the reply content is discarded, and success shows only in the Response
     * status. addToBasket and purchase send this same request.
     */
    @POST("/basket/items")
    Deferred<Response<Void>> addBasketItem(@Body ApiMessage.Request body);

    /**
     * Posts a KillOtherSessionsBodyModel and yields the same token result type as
     * requestAccessToken.
     */
    @POST("/authentication/access-token/revive")
    Deferred<Response<Result.RequestAccessTokenResult>> reviveAccessToken(@Body KillOtherSessionsBodyModel body);

    /**
     * The file part carries its own field name and file name, while the type part is sent under
     * the name "type". Because the result is typed as Object, Gson yields maps, lists or
     * primitives rather than a model class.
     */
    @Multipart
    @POST("/students/_self/documents")
    Deferred<Response<Object>> uploadDocument(@Part MultipartBody.Part file, @Part("type") RequestBody type);

    /**
     * The caller supplies the whole address, query included. deleteResource and removeEntity
     * declare the same call shape.
     */
    @DELETE
    Deferred<Response<Result.UpdatePaymentInfoResult>> deleteResourceById(@Url String deleteUrl);

    /**
     * This is a POST with no body parameter. fetchResource, fetchResourceByUrl, createSession and
     * fetchItemsList share this exact shape.
     */
    @POST
    Deferred<Response<Result.UpdatePaymentInfoResult>> fetchEntity(@Url String baseUrl);

    @POST
    Deferred<Response<Result.UpdatePaymentInfoResult>> fetchResource(@Url String baseUrl);

    /**
     * The payload is serialized by the converter as the request body sent to the caller-given
     * address.
     */
    @POST
    Deferred<Response<Result.PaymentUrlResult>> submitForm(@Url String url, @Body GetPaymentUrl paymentPayload);

    @DELETE
    Deferred<Response<Result.UpdatePaymentInfoResult>> deleteResource(@Url String deleteUrl);

    @GET
    Deferred<Response<Result.ProvincesListResult>> fetchProvinces(@Url String provincesUrl);

    @DELETE
    Deferred<Response<Result.UpdatePaymentInfoResult>> removeEntity(@Url String removeUrl);

    /**
     * The reply body is dropped, so the outcome is read from the Response status alone.
     */
    @DELETE
    Deferred<Response<Void>> removeAll(@Url String removeUrl);

    @POST
    Deferred<Response<Result.UpdatePaymentInfoResult>> fetchResourceByUrl(@Url String url);

    @GET
    Deferred<Response<Result.OnlineClassesResult>> fetchOnlineClasses(@Url String url);

    @POST
    Deferred<Response<Result.UpdatePaymentInfoResult>> createSession(@Url String postUrl);

    @GET
    Deferred<Response<Result.DocumentsListResult>> fetchDocuments(@Url String url);

    @GET
    Deferred<Response<Result.PaidItemStatusResult>> fetchPaidItemStatus(@Url String checkStatusUrl);

    /**
     * Allows for updating personal information.
     */
    @PUT
    Deferred<Response<Result.UpdateUserProfileResult>> updateUser(@Url String editUserUrl, @Body UserModel.RequestBody body);

    @POST("/basket/checkout")
    Deferred<Response<Result.CheckoutBasketResult>> checkoutBasket();

    @POST("/devices/notification-token")
    Deferred<Response<Void>> registerDeviceToken(@Body SendFcmToken body);

    /**
     * Replies parse as LoadMore, the same type getContents uses for further pages.
     */
    @GET
    Deferred<Response<LoadMore>> fetchUserCourses(@Url String userCoursesUrl);

    /**
     * Without a leading slash this path is resolved relative to the base URL's own path, unlike
     * the slash-prefixed endpoints. fetchClientConfiguration and getInitConfig resolve the same
     * way.
     */
    @POST("tickets")
    Deferred<Response<Result.AddTicketResult>> createTicket(@Body SupportBase.SupportRequest body);

    @GET
    Deferred<Response<Result.UrlAccessResult>> fetchUrlAccess(@Url String url);

    @GET("client-configurations/android")
    Deferred<Response<Result.InitConfigResult>> fetchClientConfiguration();

    @GET
    Deferred<Response<Result.CourseSessionResult>> fetchCourseSessions(@Url String url);

    @GET
    Deferred<Response<Result.BasketItemsResult>> fetchBasketItems(@Url String url);

    @GET
    Deferred<Response<Result.CourseDetailResult>> fetchCourseDetail(@Url String url);

    @GET
    Deferred<Response<Result.CitiesListResult>> fetchCities(@Url String url);

    @POST
    Deferred<Response<Result.UpdatePaymentInfoResult>> fetchItemsList(@Url String fetchListUrl);

    @POST("/authentication/otp")
    Deferred<Response<Result.RequestOtpResult>> requestOtp(@Body RequestOtpModel body);

    @GET
    Deferred<Response<Result.PackageDetailResult>> fetchPackageDetail(@Url String url);

    @GET
    Deferred<Response<Result.TicketsListResult>> fetchTickets(@Url String url);

    /**
     * This sends a single multipart part and no extra fields, unlike uploadDocument.
     */
    @Multipart
    @POST("/students/_self/avatar")
    Deferred<Response<Result.UpdateUserAvatarResult>> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * Parses into FirstRequest, the same type refreshContents reads.
     */
    @GET
    Deferred<Response<FirstRequest>> fetchSettings(@Url String settingsUrl);

    @GET
    Deferred<Response<Result.UserPaymentsHistoryResult>> fetchUserPaymentsHistory(@Url String userPaymentInfoUrl);

    /**
     * With a Void reply, success shows only in the Response status.
     */
    @DELETE
    Deferred<Response<Void>> deleteSession(@Url String deleteUrl);

    /*
     * The endpoints below are the same as some above, under the names the view models call them by.
     */
    @GET
    Deferred<Response<Result.BasketItemsResult>> getBasketItems(@Url String url);

    @GET("client-configurations/android")
    Deferred<Response<Result.InitConfigResult>> getInitConfig();

    @GET
    Deferred<Response<Result.CourseDetailResult>> getCourse(@Url String url);

    @POST("/basket/items")
    Deferred<Response<Void>> addToBasket(@Body ApiMessage.Request body);

    /**
     * Same method, path and body type as addBasketItem and addToBasket, so the server receives
     * identical requests from all three.
     */
    @POST("/basket/items")
    Deferred<Response<Void>> purchase(@Body ApiMessage.Request body);

    @GET
    Deferred<Response<Result.PackageDetailResult>> getPackageDetail(@Url String url);

    /**
     * The first page of a bundle listing (/bundles, /_self/courses).
     */
    @GET
    Deferred<Response<FirstRequest>> refreshContents(@Url String url);

    /**
     * A further page of courses (/courses?{courseNextUrl}).
     */
    @GET
    Deferred<Response<LoadMore>> getContents(@Url String url);

    @GET
    Deferred<Response<Result.TicketsListResult>> getTicketsList(@Url String url);

    @POST("tickets")
    Deferred<Response<Result.AddTicketResult>> addTicket(@Body SupportBase.SupportRequest body);

    @GET
    Deferred<Response<Result.UserPaymentsHistoryResult>> getPaymentsHistory(@Url String url);

    /**
     * Replies are parsed as BasketItemsResult, the type fetchBasketItems uses.
     */
    @GET
    Deferred<Response<Result.BasketItemsResult>> fetchBanners(@Url String url);

    @GET
    Deferred<Response<Result.CitiesListResult>> getCities(@Url String url);

    /**
     * Replies are parsed as ProvincesListResult, the type fetchProvinces reads.
     */
    @GET
    Deferred<Response<Result.ProvincesListResult>> fetchResourceDetails(@Url String url);

    @GET
    Deferred<Response<Result.DocumentsListResult>> fetchCourseInfo(@Url String url);

    @GET
    Deferred<Response<Result.CourseSessionResult>> getSession(@Url String url);

    @GET
    Deferred<Response<Result.UrlAccessResult>> getUrlAccess(@Url String url);

    /**
     * The result type matches fetchPaidItemStatus.
     */
    @GET
    Deferred<Response<Result.PaidItemStatusResult>> get(@Url String url);

    /**
     * Posts with no body to the given address, in the same shape as fetchEntity.
     */
    @POST
    Deferred<Response<Result.UpdatePaymentInfoResult>> fetchEntityCache(@Url String url);
}
