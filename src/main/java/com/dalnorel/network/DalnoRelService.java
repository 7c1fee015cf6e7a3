/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls for shops, users,
 * customers, measurements, dresses, orders, tasks, expenses, gallery folders, plans, reports and
 * backups. Retrofit builds the implementation at runtime. Each method returns an unstarted Call
 * that sends nothing until the caller runs execute() or enqueue(), and a Call can run only once,
 * so retrying needs clone(). Reads mostly put ids into path segments, while writes send either a
 * Map serialized by the Retrofit instance's converter or a RequestBody passed through as built.
 * The interface holds no state and imposes no call order; the last group of methods takes form
 * fields and an Authorization value supplied by the caller.
 */
package com.dalnorel.network;

import com.dalnorel.model.BillResponse;
import com.dalnorel.model.models.CountryResponse;
import com.dalnorel.model.models.CustomerDetailResponse;
import com.dalnorel.model.models.CustomerList;
import com.dalnorel.model.models.CustomerMeasurementResponse;
import com.dalnorel.model.models.CustomerOrderResponse;
import com.dalnorel.model.models.CustomerResponse;
import com.dalnorel.model.models.DetailOrderResponse;
import com.dalnorel.model.models.DressMasterResponse;
import com.dalnorel.model.models.FaqResponse;
import com.dalnorel.model.models.GalleryFolderCreate;
import com.dalnorel.model.models.GallerySuccess;
import com.dalnorel.model.models.GalleryUpdate;
import com.dalnorel.model.models.GetFolder;
import com.dalnorel.model.models.GetSettingsResponse;
import com.dalnorel.model.models.GetShopResponse;
import com.dalnorel.model.models.GetShopsResponse;
import com.dalnorel.model.models.LoginResponse;
import com.dalnorel.model.models.MasterMeasurementResponse;
import com.dalnorel.model.models.MeasurementListResponse;
import com.dalnorel.model.models.NewMeasurementResponse;
import com.dalnorel.model.models.NewOrderResponse;
import com.dalnorel.model.models.OrderInVoice;
import com.dalnorel.model.models.OrderListResponse;
import com.dalnorel.model.models.OrderNumberCountResponse;
import com.dalnorel.model.models.OtpResponse;
import com.dalnorel.model.models.PaymentMethodResponse;
import com.dalnorel.model.models.PaymentResponse;
import com.dalnorel.model.models.PermissionResponse;
import com.dalnorel.model.models.PrintItemResponse;
import com.dalnorel.model.models.SettingsResponse;
import com.dalnorel.model.models.ShopResponse;
import com.dalnorel.model.models.SignUpResponse;
import com.dalnorel.model.models.StateResponse;
import com.dalnorel.model.models.StitchOptionResponse;
import com.dalnorel.model.models.SuggestResponse;
import com.dalnorel.model.models.UploadFileResponse;
import com.dalnorel.model.models.UploadGalleryImages;
import com.dalnorel.model.models.backup.BackupResponse;
import com.dalnorel.model.models.dress.CustomStitchResponse;
import com.dalnorel.model.models.dress.GetDressesResponse;
import com.dalnorel.model.models.dress.MeasurementIconResponse;
import com.dalnorel.model.models.dress.SaveDressResponse;
import com.dalnorel.model.models.dress.SaveMeasurementResponse;
import com.dalnorel.model.models.expense.DressExpenseResponse;
import com.dalnorel.model.models.expense.SaveExpenseResponse;
import com.dalnorel.model.models.expense.ShopExpensesResponse;
import com.dalnorel.model.models.measurements.CustomerDressMeasurementResponse;
import com.dalnorel.model.models.measurements.SaveDressMeasurementResponse;
import com.dalnorel.model.models.orderpayment.OrderPaymentResponse;
import com.dalnorel.model.models.orderpayment.OrderPaymentUpdate;
import com.dalnorel.model.models.plans.OrderDetailResponse;
import com.dalnorel.model.models.plans.PastPaymentResponse;
import com.dalnorel.model.models.plans.PaymentDetailResponse;
import com.dalnorel.model.models.plans.PaymentRequestResponse;
import com.dalnorel.model.models.plans.PlanResponse;
import com.dalnorel.model.models.plans.SavePaymentResponse;
import com.dalnorel.model.models.plans.SavePlanResponse;
import com.dalnorel.model.models.plans.TokenResponse;
import com.dalnorel.model.models.plans.UserPlanResponse;
import com.dalnorel.model.models.reports.Bills;
import com.dalnorel.model.models.reports.DuesReportResponse;
import com.dalnorel.model.models.reports.MonthlyReportResponse;
import com.dalnorel.model.models.reports.PaymentReportResponse;
import com.dalnorel.model.models.reports.ReportSuccess;
import com.dalnorel.model.models.reports.SalesReportResponse;
import com.dalnorel.model.models.review.GetShopReviewResponse;
import com.dalnorel.model.models.task.CreateTaskResponse;
import com.dalnorel.model.models.task.DressTaskResponse;
import com.dalnorel.model.models.task.NewDressTask;
import com.dalnorel.model.models.task.ShopTasksResponse;
import com.dalnorel.model.models.task.TaskListResponse;
import com.dalnorel.model.models.user.SaveUserResponse;
import com.dalnorel.model.models.user.UserPermissionResponse;
import com.dalnorel.model.models.user.UsersListResponse;
import com.dalnorel.model.models.user.UsersRoleResponse;
import com.dalnorel.model.post.SearchPostModel;
import com.dalnorel.model.response.search.SearchOrdersResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Every path below is relative and is resolved against the base URL of the Retrofit instance that
 * creates this interface; Retrofit rejects a base URL whose path lacks a trailing slash, so the
 * paths always append to it.
 */
public interface DalnoRelService
{

    /**
     * Shares the saveshop route with editShop and deleteImage. This variant sends a Map through
     * the configured converter, while the other two send a prebuilt RequestBody, so the server can
     * only tell the three operations apart by what the body contains.
     */
    @POST("saveshop")
    Call<ShopResponse> addShop(@Body Map<String, String> map);

    /**
     * Login values travel in the Map body rather than the URL. The interface does not fix the key
     * names, so they must match what the server reads.
     */
    @POST("login")
    Call<LoginResponse> login(@Body Map<String, String> map);

    /**
     * The Map keys are not checked here; any mismatch only shows up in the server's
     * SuggestResponse.
     */
    @POST("suggest")
    Call<SuggestResponse> suggest(@Body Map<String, String> map);

    /**
     * Both arguments become path segments and are percent-encoded by Retrofit. A null for either
     * makes the request fail with IllegalArgumentException once the Call is run, thrown by
     * execute() or passed to onFailure by enqueue().
     */
    @GET("validateotp/{userid}/{otp}")
    Call<OtpResponse> validateOtp(@Path("userid") String userId, @Path("otp") String otp);

    // getcountries
    @GET("getcountries")
    Call<CountryResponse> getCountryList();

    /**
     * The type id is taken as a String, so a numeric id must be converted by the caller before the
     * call.
     */
    @GET("getfaqs/{faq_type_id}")
    Call<FaqResponse> getFaqs(@Path("faq_type_id") String faq_type_id);

    /**
     * A country_id containing a slash is percent-encoded, so it stays one segment and cannot
     * change the route.
     */
    @GET("getstates/{country_id}")
    Call<StateResponse> getStates(@Path("country_id") String country_id);

    /**
     * Takes no arguments, so every Call made from it requests the same full role list.
     */
    @GET("getroles")
    Call<UsersRoleResponse> getUserRoles();

    // getpermissions
    @GET("getpermissions")
    Call<PermissionResponse> getAllPermissions();

    // gerolepermission
    @GET("getrolepermissions/{role_id}")
    Call<PermissionResponse> getRolePermission(@Path("role_id") String role_id);

    // getuserpermissions
    @GET("getuserpermissions/{user_id}")
    Call<UserPermissionResponse> getUserPermission( @Path("user_id") String user_id);

    // signup
    @POST("signup")
    Call<SignUpResponse> signUp(@Body Map<String, String> map);

    // getshops
    @GET("getshops/{user_id}")
    Call<GetShopsResponse> getShops(@Path("user_id") String user_id);

    /**
     * Returns the same UsersListResponse type as getAssignableUsersByShop, so both results can
     * feed the same list handling; only the route differs.
     */
    @GET("getusersbyshop/{shop_id}")
    Call<UsersListResponse> getUsersByShop(@Path("shop_id") String shop_id);


    /**
     * Same shop_id key and response type as getUsersByShop, but a separate route on the server.
     */
    @GET("getassignableusersbyshop/{shop_id}")
    Call<UsersListResponse> getAssignableUsersByShop(@Path("shop_id") String shop_id);


    // getdressitems
    @GET("getdressitems/{gender_id}")
    Call<GetDressesResponse> getDressItems( @Path("gender_id") String gender_id);


    // getdressitems by user
    @GET("getdressitemsbyuser/{user_id}/{gender_id}")
    Call<GetDressesResponse> getDressItems( @Path("user_id") String user_id,
                                             @Path("gender_id") String gender_id);

    // getdressitems by user
    @GET("getcustomdressitemsbyuser/{user_id}")
    Call<GetDressesResponse> getCustomDressByUser(@Path("user_id") String user_id);

    /**
     * The gallery calls use different keys: this one a folder id, while getFolderList and
     * getFavoriteGalleryImages take a user id.
     */
    @GET("getgalleryimages/{folder_id}")
    Call<GallerySuccess> getGalleryImages(@Path("folder_id") String folder_id);


    /**
     * Lists folders by user; the folder ids it returns are the kind of value getGalleryImages
     * expects.
     */
    @GET("getfolders/{user_id}")
    Call<GetFolder> getFolderList(@Path("user_id") String user_id);

    /**
     * Returns the same GallerySuccess type as getGalleryImages, but keyed by user instead of
     * folder. The route string must stay exactly as the server spells it.
     */
    @GET("getfavotitegalleryimages/{user_id}")
    Call<GallerySuccess> getFavoriteGalleryImages(@Path("user_id") String user_id);

    // getshop
    @GET("getshop/{shop_id}")
    Call<GetShopResponse> getShop(@Path("shop_id") String shop_id);

    /**
     * Keyed by shop_id like getShop, but it returns the separate review response type.
     */
    @GET("getshopreviews/{shop_id}")
    Call<GetShopReviewResponse> getShopReview(@Path("shop_id") String shop_id);

    // getstitchfeatures
    @GET("getstitchfeatures")
    Call<StitchOptionResponse> getStitchOptions();

    // getmastermeasurements
    @GET("getmastermeasurements/{gender_id}")
    Call<MasterMeasurementResponse> getMasterMeasurements(@Path("gender_id") String gender_id);


    // getmeasurementicons
    @GET("getmeasurementicons/{gender_id}")
    Call<MeasurementIconResponse> getMeasurementIcons(@Path("gender_id") String gender_id);


    // saveuser
    @POST("saveuser")
    Call<SaveUserResponse> saveUser(@Body RequestBody map);

    /**
     * createfolder and updatefolder both return GalleryFolderCreate. Which folder is affected, and
     * whether one is created, depends only on the Map contents.
     */
    @POST("createfolder")
    Call<GalleryFolderCreate> createGalleryFolder(@Body Map<String, String> map);

    /**
     * Uses the same response type as createGalleryFolder; the Map must carry whatever the server
     * uses to identify the existing folder.
     */
    @POST("updatefolder")
    Call<GalleryFolderCreate> updatefolder(@Body Map<String, String> map);

    /**
     * Returns the same StitchOptionResponse as getStitchOptions, but limited to one dress by its
     * id.
     */
    @GET("getdressstitchfeatures/{dress_id}")
    Call<StitchOptionResponse> getDressStitchOptions(@Path("dress_id") String dress_id);

    // getdressmastermeasurements
    @GET("getdressmastermeasurements/{customer_id}/{dress_id}")
    Call<DressMasterResponse> getDressMaster(@Path("customer_id") String customer_id,
                                                @Path("dress_id") String dress_id);

    /**
     * Keyed only by dress_id, unlike getDressMaster, which also needs a customer_id.
     */
    @GET("getdressmeasurements/{dress_id}")
    Call<NewMeasurementResponse> getDressMeasurements(@Path("dress_id") String dress_id);

    // getusersettings
    @GET("getusersettings/{user_id}")
    Call<GetSettingsResponse> getSettings(@Path("user_id") String user_id);


    /**
     * A RequestBody is sent unchanged and bypasses the converter, so its media type and encoding
     * are whatever the caller set when building it.
     */
    @POST("savecustomer")
    Call<CustomerResponse> saveCustomer(@Body RequestBody body);

    /**
     * Sends a Map through the converter, so the image data or reference must already be a string
     * value.
     */
    @POST("addgalleryimage")
    Call<UploadGalleryImages> addgalleryimage(@Body Map<String, String> body);

    /**
     * Uses the same Map form as addgalleryimage but returns GalleryUpdate.
     */
    @POST("updategalleryimage")
    Call<GalleryUpdate> updateGalleryImage(@Body Map<String, String> body);

    /**
     * Posts to the master-measurement route but returns the same CustomerResponse type as
     * saveCustomer.
     */
    @POST("savecustomermastermeasurements")
    Call<CustomerResponse> saveCustomerMeasurements(@Body RequestBody body);

    /**
     * The dress-level counterpart of saveCustomerMeasurements, with its own response type.
     */
    @POST("savecustomerdressmeasurements")
    Call<SaveDressMeasurementResponse> saveCustomerDressMeasurements
            (@Body RequestBody body);

    // getcustomerlist/1/0/20
    @GET("getcustomerlist/{shop_id}/{page_no}/{items}")
    Call<CustomerList> getCustomerList(@Path("shop_id") String shop_id,
                                       @Path("page_no") String page_no,
                                       @Path("items") String items);

    /**
     * The name is percent-encoded, so spaces become %20 and a slash stays inside the one segment.
     * An empty name leaves an empty final segment.
     */
    @GET("searchcustomer/{shop_id}/{name}")
    Call<CustomerList> searchCustomer(@Path("shop_id") String shop_id, @Path("name") String name);


    // checkduplicateorderno
    @GET("checkduplicateorderno/{shop_id}/{order_no}")
    Call<OrderNumberCountResponse> checkOrderNumberExist(@Path("shop_id") String shop_id,
                                                         @Path("order_no") String order_no);

    /**
     * Returns one customer's detail, while getCustomerList and searchCustomer return the list
     * type.
     */
    @GET("getcustomer/{customer_id}")
    Call<CustomerDetailResponse> getCustomer(@Path("customer_id") String customer_id);


    /**
     * Returns master measurements only. Per-dress measurements come from getMeasurementsList and
     * getMeasurementsByDressItem.
     */
    @GET("getcustomermastermeasurements/{customer_id}")
    Call<CustomerMeasurementResponse> getCustomerMeasurements(@Path("customer_id") String customer_id);

    /**
     * Keyed only by customer_id, with no shop filter.
     */
    @GET("getmeasurements/{customer_id}")
    Call<MeasurementListResponse> getMeasurementsList(@Path("customer_id") String customer_id);


    /**
     * Sends customer_id and shop_id, in that order; no dress id is part of the request.
     */
    @GET("getmeasurementsbycustomer/{customer_id}/{shop_id}")
    Call<CustomerDressMeasurementResponse> getMeasurementsByDressItem(@Path("customer_id") String customer_id,
                                                                      @Path("shop_id") String shop_id);

    /**
     * Returns the full order. The invoice and payments for the same order_id come from
     * getOrderInVoice and getOrderPayments.
     */
    @GET("getorder/{order_id}")
    Call<DetailOrderResponse> getOrderDetail(@Path("order_id") String order_id);


    /**
     * Needs both the shop id and the order dress id, in that order, so the two path values are not
     * interchangeable.
     */
    @GET("getorderdresstasks/{shop_id}/{order_dress_id}")
    Call<DressTaskResponse> getOrderDressTask(@Path("shop_id") String shop_id,
                                              @Path("order_dress_id") String order_dress_id);


    /**
     * Keyed only by order_dress_id; saveDressExpenses returns the same DressExpenseResponse type.
     */
    @GET("getorderdressexpenses/{order_dress_id}")
    Call<DressExpenseResponse> getOrderDressExpense(@Path("order_dress_id") String order_dress_id);


    /**
     * tab_name is used as a literal path segment, so the set of valid values is defined by the
     * server, not here.
     */
    @GET("getorderlistbyuser/{user_id}/{tab_name}")
    Call<OrderListResponse> getOrderListByUser(@Path("user_id") String user_id,
                                               @Path("tab_name") String tab_name);


    /**
     * The body is a typed SearchPostModel, so its JSON or form shape depends entirely on the
     * converter the Retrofit instance uses.
     */
    @POST("searchorder")
    Call<SearchOrdersResponse> serachOrders(@Body SearchPostModel model);

    // getorderinvoice
    @GET("getorderinvoice/{order_id}")
    Call<OrderInVoice> getOrderInVoice(@Path("order_id") String order_id);


    // checkactiveorders
    @GET("checkactiveorders/{customer_id}")
    Call<CustomerOrderResponse> checkActiveOrders(@Path("customer_id") String customer_id);


    // printitem
    @GET("printitem/{order_dress_id}")
    Call<PrintItemResponse> printItem(@Path("order_dress_id") String order_dress_id);


    // getpaymentmethods
    @GET("getpaymentmethods")
    Call<PaymentMethodResponse> getPaymentMethods();


    // getorderpayments
    @GET("getorderpayments/{order_id}")
    Call<OrderPaymentResponse> getOrderPayments(@Path("order_id") String order_id);

    /**
     * Lists task items per user; getShopTasks lists them per shop with a different response type.
     */
    @GET("gettaskitems/{user_id}")
    Call<TaskListResponse> getTaskListByUser(@Path("user_id") String user_id);


    // getshoptasks
    @GET("getshoptasks/{shop_id}")
    Call<ShopTasksResponse> getShopTasks(@Path("shop_id") String shop_id);



    // createshoptasks
    @POST("createshoptasks")
    Call<CreateTaskResponse> createShopTask(@Body RequestBody body);


    /**
     * createShopTask and updateShopTask return the same CreateTaskResponse. The body decides which
     * task is changed.
     */
    @POST("updateshoptasks")
    Call<CreateTaskResponse> updateShopTask(@Body RequestBody body);


    // getshopexpenses
    @GET("getshopexpenses/{shop_id}")
    Call<ShopExpensesResponse> getShopExpenses(@Path("shop_id") String shop_id);

    /**
     * Same saveshop route as addShop and deleteImage, but with a caller-built RequestBody, so
     * multipart or custom encodings are possible.
     */
    @POST("saveshop")
    Call<ShopResponse> editShop(@Body RequestBody body);


    // createshopexpenses
    @POST("createshopexpenses")
    Call<SaveExpenseResponse> createShopExpenses(@Body RequestBody body);

    // updateshopexpenses
    @POST("updateshopexpenses")
    Call<SaveExpenseResponse> updateShopExpenses(@Body RequestBody body);

    // adddailyexpenses
    @POST("adddailyexpenses")
    Call<SaveExpenseResponse> addDailyExpenses(@Body RequestBody body);

    /**
     * Both expense writes return SaveExpenseResponse. Daily and shop expenses differ only by
     * route.
     */
    @POST("updatedailyexpenses")
    Call<SaveExpenseResponse> updateDailyExpenses(@Body RequestBody body);

    // getdailyexpenses
    @GET("getdailyexpenses/{shop_id}")
    Call<ShopExpensesResponse> getDailyExpense(@Path("shop_id") String shop_id);

    // getdailyexpenses
    @GET("getdailyexpenses/{shop_id}/{start_date}/{end_date}")
    Call<ShopExpensesResponse> getDailyExpense(@Path("shop_id") String shop_id,
                                               @Path("start_date") String start_date,
                                               @Path("end_date") String end_date);


    // saveneworder
    @POST("saveneworder")
    Call<NewOrderResponse> saveOrder(@Body RequestBody body);


    // updateorder
    @POST("updateorder")
    Call<NewOrderResponse> saveNewItem(@Body RequestBody body);

    /**
     * Returns the same DressExpenseResponse type as getOrderDressExpense, so the caller can
     * refresh its view from the save result.
     */
    @POST("saveorderdressexpenses")
    Call<DressExpenseResponse> saveDressExpenses(@Body RequestBody body);


    /**
     * Returns NewDressTask, not DressTaskResponse, so the save result is a different shape from
     * the one getOrderDressTask reads.
     */
    @POST("saveorderdresstasks")
    Call<NewDressTask> saveOrderDressTask(@Body RequestBody body);


    /**
     * Updates an existing payment from a RequestBody, while addOrderPayment creates one from a
     * Map.
     */
    @POST("updateorderpayment")
    Call<OrderPaymentUpdate> updateOrderPayment(@Body RequestBody body);


    /**
     * Returns the same PaymentResponse type as createInvoice, despite the different route.
     */
    @POST("addorderpayment")
    Call<PaymentResponse> addOrderPayment(@Body Map<String, String> body);


    /**
     * Settings are written as a flat Map of strings; getSettings reads them back per user.
     */
    @POST("saveusersettings")
    Call<SettingsResponse> saveUserSettings(@Body Map<String, String> body);



    /**
     * savedress, savedressmeasurements and savedressstitchfeatures each take a RequestBody and
     * return their own response type.
     */
    @POST("savedress")
    Call<SaveDressResponse> saveDress(@Body RequestBody body);

    /**
     * Saves dress-level measurements. Customer measurements go through the savecustomer routes
     * instead.
     */
    @POST("savedressmeasurements")
    Call<SaveMeasurementResponse> saveDressMeasurements(@Body RequestBody body);

    /**
     * Returns CustomStitchResponse rather than the StitchOptionResponse type used for reading.
     */
    @POST("savedressstitchfeatures")
    Call<CustomStitchResponse> saveDressStitchFeatures(@Body RequestBody body);


    // createinvoice
    @POST("sendinvoice")
    Call<PaymentResponse> createInvoice(@Body Map<String, String> body);


    // getbillterms
    @GET("getbillterms")
    Call<BillResponse> getBillsConditions();

    // getplans
    @GET("getplans/{user_id}")
    Call<PlanResponse> getPlans(@Path("user_id") String user_id);

    // getuseractiveplan
    @GET("getuseractiveplan/{user_id}")
    Call<UserPlanResponse> getUserPlan(@Path("user_id") String user_id);

    /**
     * Plan selection is sent as a RequestBody; getUserPlan reads the active plan back.
     */
    @POST("saveuserplan")
    Call<SavePlanResponse> saveUserPlan(@Body RequestBody body);

    /**
     * deleteOrder, updateOrderStatus, updateOrder and saveNewItem all post a RequestBody to
     * updateorder. The method name records only the caller's intent, and the body alone decides
     * what the server does.
     */
    @POST("updateorder")
    Call<NewOrderResponse> deleteOrder(@Body RequestBody body);

    /**
     * Posts to the same saveshop route used to create and edit a shop. The body must carry
     * whatever marks the request as an image removal.
     */
    @POST("saveshop")
    Call<ShopResponse> deleteImage(@Body RequestBody body);

    /**
     * Same route and types as updateOrder. The status change must be encoded in the body.
     */
    @POST("updateorder")
    Call<NewOrderResponse> updateOrderStatus(@Body RequestBody body);


    /**
     * Identical signature and route to saveNewItem, deleteOrder and updateOrderStatus.
     */
    @POST("updateorder")
    Call<NewOrderResponse> updateOrder(@Body RequestBody body);

    /**
     * Records a plan payment. getUserPayments reads the stored payments back per user.
     */
    @POST("saveuserpayment")
    Call<SavePaymentResponse> saveUserPayment(@Body RequestBody body);


    // getreports
    @GET("getreports/{user_id}/{month}/{year}")
    Call<ReportSuccess> getReports(@Path("user_id") String user_id,
                                   @Path("month") String month,
                                   @Path("year") String year);

    // getbillsreport
    @GET("getbillsreport/{user_id}")
    Call<Bills> getBillsReport(@Path("user_id") String user_id);

    // getbillsreport
    @GET("getbillsreport/{user_id}/{start_date}/{end_date}")
    Call<Bills> getBillsReport(@Path("user_id") String user_id, @Path("start_date") String start_date,
                               @Path("end_date") String end_date);

    // getmonthlyreports
    @GET("getmonthlyreports/{user_id}")
    Call<MonthlyReportResponse> getMonthlyReports(@Path("user_id") String user_id);

    // getmonthlyreports
    @GET("getmonthlyreports/{user_id}/{month}/{year}")
    Call<MonthlyReportResponse> getMonthlyReports(@Path("user_id") String user_id, @Path("month") String month,
                                                  @Path("year") String year);

    // getpaymentsreport
    @GET("getpaymentsreport/{user_id}")
    Call<PaymentReportResponse> getPaymentsReport(@Path("user_id") String user_id);

    // getpaymentsreport
    @GET("getpaymentsreport/{user_id}/{start_date}/{end_date}")
    Call<PaymentReportResponse> getPaymentsReport(@Path("user_id") String user_id, @Path("start_date") String start_date,
                                                  @Path("end_date") String end_date);


    // getsalesreport
    @GET("getsalesreport/{user_id}")
    Call<SalesReportResponse> getSalesReport(@Path("user_id") String user_id);

    // getsalesreport
    @GET("getsalesreport/{user_id}/{start_date}/{end_date}")
    Call<SalesReportResponse> getSalesReport(@Path("user_id") String user_id, @Path("start_date") String start_date,
                                             @Path("end_date") String end_date);


    // getduesreport
    @GET("getduesreport/{user_id}")
    Call<DuesReportResponse> getDuesReport(@Path("user_id") String user_id);

    // getduesreport
    @GET("getduesreport/{user_id}/{start_date}/{end_date}")
    Call<DuesReportResponse> getDuesReport(@Path("user_id") String user_id, @Path("start_date") String start_date,
                                           @Path("end_date") String end_date);



    // SET BACKUP SCHEDULE
    @POST("saveuserbackupschedule")
    Call<SaveUserResponse> saveUserBackupSchedule(@Body Map<String, String> body);


    // FILE UPLOAD
    @Multipart
    @POST("uploadfile")
    Call<UploadFileResponse> uploadFile(@Part MultipartBody.Part image);


    // getuserbackupschedule
    @GET("getuserbackupschedule/{user_id}")
    Call<BackupResponse> getUserBackupSchedule(@Path("user_id") String user_id);




    /**
     * Fields are sent as an application/x-www-form-urlencoded body. Retrofit skips a field whose
     * value is null instead of sending it empty. The path, with its trailing slash, is resolved
     * against the same base URL as every other method.
     */
    @FormUrlEncoded
    @POST("oauth2/token/")
    Call<TokenResponse> getToken(@Field("grant_type") String grant_type,
                                 @Field("client_id") String client_id,
                                 @Field("client_secret") String client_secret);


    /**
     * A null Authorization value makes Retrofit omit the header, and null fields are dropped.
     * amount is a String, so its number format is set entirely by the caller.
     */
    @FormUrlEncoded
    @POST("v2/payment_requests/")
    Call<PaymentRequestResponse> requestPayment(
                                                @Header("Authorization") String Authorization,
                                                @Field("purpose") String purpose,
                                                @Field("amount") String amount,
                                                @Field("email") String email,
                                                @Field("phone") String phone,
                                                @Field("buyer_name") String buyer_name,
                                                @Field("redirect_url") String redirect_url,
                                                @Field("webhook") String webhook);


    /**
     * The credentials go in the caller-built Authorization header; only grant_type is a form
     * field.
     */
    @FormUrlEncoded
    @POST("v1/oauth2/token/")
    Call<TokenResponse> getPaypalToken(@Header("Authorization") String authorization,
                                 @Field("grant_type") String grant_type);

    /**
     * The id is percent-encoded into one segment, and the trailing slash stays part of the request
     * path.
     */
    @GET("v2/payments/{id}/")
    Call<PaymentDetailResponse> getPaymentDetail(@Header("Authorization") String Authorization, @Path("id") String id);

    /**
     * Uses the same header-plus-id pattern as getPaymentDetail, but returns OrderDetailResponse.
     */
    @GET("v2/checkout/orders/{id}/")
    Call<OrderDetailResponse> getPaypalOrderDetail(@Header("Authorization") String Authorization, @Path("id") String id);

    /**
     * Returns past payments per user, keyed by user_id in the same style as the other app routes.
     */
    @GET("getuserpayments/{user_id}")
    Call<PastPaymentResponse> getUserPayments(@Path("user_id") String user_id);

}
