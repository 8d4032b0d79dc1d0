/*
 * Declares the app's HTTP calls as a Retrofit service: each method names a verb and a path, and
 * Retrofit builds the request from the annotated parameters. Every method returns an RxJava
 * Observable of BaseResponse, so a request is sent only when the Observable is subscribed to, and
 * callers read the typed payload themselves. Callers pass the session token into each call as a
 * header named token; it is not added globally. Paths begin with a slash, so Retrofit resolves
 * them from the host root of the base URL and drops any path segments the base URL carries.
 */
package com.prinevia.dept.http;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BaseAPIService {
    //获取验证码
    @POST("/users/sendCode")
    Observable<BaseResponse> getSendCode(@Query("findPWD")String findPWD,@Query("phone") String phone);

    //一键登陆
    @POST("/users/oneLogin")
    Observable<BaseResponse> oneLogin(@Query("channel")String channel,@Query("data") String data,@Query("oaid") String oaid,@Header("token") String token);

    //账号登陆
    @POST("/users/loginOrReg")
    Observable<BaseResponse> login(@Query("code")String code,@Query("phone") String phone,@Query("channel") String channel,@Query("oaid") String oaid);

    //上传图片
    @POST("/upload")
    Observable<BaseResponse> uploadFile(@Header("token")String token, @Body MultipartBody file);

    //退出登陆
    @POST("/users/logout")
    Observable<BaseResponse> setLogout(@Header("token")String token);

    //显著提醒
    @POST("/users/inadmissible")
    Observable<BaseResponse> setInadmissible(@Header("token")String token,@Query("inadmissible") String inadmissible);

    //实名信息认证
    @POST("/users/realname")
    Observable<BaseResponse> setRealName(@Header("token")String token,@Query("idcard") String idcard,@Query("realname") String realname);

    //保存借款
    @POST("/userDebt")
    Observable<BaseResponse> setUserDept(@Header("token")String token, @QueryMap HashMap<String, String> map);

    //获取借款列表
    @GET("/userDebt")
    Observable<BaseResponse> getUserDept(@Header("token")String token,@Query("type") String type);

    //用户详情
    @GET("/users/getUserInfo")
    Observable<BaseResponse> getUserInfo(@Header("token")String token);

    //最新版本
    @GET("/appVersionInfo")
    Observable<BaseResponse> appVersionInfo(@Header("token")String token, @Query("channel")String channel,@Query("type") String type,@Query("version") String version);

    //添加地址
    @POST("/userAddresses")
    Observable<BaseResponse> addAddressData(@Header("token")String token,@QueryMap HashMap<String, String> map);

    //获取地址列表
    @GET("/userAddresses")
    Observable<BaseResponse> getAddress(@Header("token")String token);

    //获取地址信息
    @GET("/addressInfo")
    Observable<BaseResponse> getAddressData(@Header("token")String token);

    //修改地址
    @POST("/userAddresses/edit")
    Observable<BaseResponse> editAddressData(@Header("token")String token,@QueryMap HashMap<String, String> map);

    //删除地址
    @POST("/userAddresses/delete")
    Observable<BaseResponse> deleteAddress(@Header("token")String token,@Query("id") String id);

    //设置默认地址
    @POST("/userAddresses/setDefault")
    Observable<BaseResponse> setAddressDefault(@Header("token")String token,@Query("id") String id);


    //借款删除
    @POST("/userDebt/delete")
    Observable<BaseResponse> delete(@Header("token")String token,@Query("id") String id);

    //借款提交申请
    @POST("/userDebt/addUserDebtApply")
    Observable<BaseResponse> addUserDebtApply(@Header("token")String token,@Query("ids") String ids);

    //进行中的申请
    @GET("/userDebt/applyList")
    Observable<BaseResponse> applyList(@Header("token")String token);

    //获取签约信息
    @GET("/userDebt/signData")
    Observable<BaseResponse> getSignData(@Header("token")String token,@Query("id") String id);

    //申请详情
    @GET("/userDebt/applyDetail")
    Observable<BaseResponse> applyDetail(@Header("token")String token,@Query("id") String id);

    //更新申请状态
    @POST("/userDebt/update")
    Observable<BaseResponse> update(@Header("token")String token,@QueryMap HashMap<String, String> map);

    //借款节点处理
    @GET("/homepage/handler")
    Observable<BaseResponse> handler();

    //首页轮播图
    @GET("/homepage/banners")
    Observable<BaseResponse> getHomeData(@Header("token")String token,@Query("type") String type);

    //案例分析
    @GET("/homepage/cases")
    Observable<BaseResponse> cases(@Header("token")String token);

    //债务知识
    @GET("/homepage/cooperations")
    Observable<BaseResponse> cooperations(@Header("token")String token);

    //获取oaid密钥
    @GET("/oaidKey")
    Observable<BaseResponse> getOaidKey(@Header("token")String token);

    //案例列表
    @GET("/homepage/caseList")
    Observable<BaseResponse> caseList(@Header("token")String token);

    //债委会合作
    @GET("/homepage/cooperationsByType")
    Observable<BaseResponse> cooperationsByType(@Header("token")String token,@Query("type") String type);

    //合作内容查看
    @GET("/homepage/getByArticleId")
    Observable<BaseResponse> getByArticleId(@Header("token")String token,@Query("id") String id);

    //获取列表数据
    @GET("/iscs")
    Observable<BaseResponse> getIscs(@Header("token")String token,@Query("type") String type);

    //借款列表
    @GET("/userDebt/debtList")
    Observable<BaseResponse> debtList(@Header("token")String token);

    //获取协议
    @GET("/protocol")
    Observable<BaseResponse> getProtocol(@Query("type") String type);

    //调价验证
    @POST("/userAdjust")
    Observable<BaseResponse> userAdjust(@Header("token")String token,@QueryMap HashMap<String, String> map);

    //调价平台信息
    @GET("/platformInfo")
    Observable<BaseResponse> getPlatformInfo(@Header("token")String token);

    //用户的调价平台列表
    @GET("/userAdjust/list")
    Observable<BaseResponse> userAdjustList(@Header("token")String token);

    //用户的方案列表
    @POST("/userProgram/programList")
    Observable<BaseResponse> programList(@Header("token")String token);

    //用户的方案订单
    @GET("/userProgram/orders")
    Observable<BaseResponse> getUserProgram(@Header("token")String token,@Query("type") String type);

    //获取方案详情
    @GET("/userProgram/detail")
    Observable<BaseResponse> getProgramDetail(@Header("token")String token,@Query("id") String id);

    //获取调价平台列表
    @POST("/userDebt/platformList")
    Observable<BaseResponse> getPlatformList(@Header("token")String token, @Query("type") String type);

    //获取订单支付
    @POST("/userProgram/payOrder")
    Observable<BaseResponse> payOrder(@Header("token")String token, @Query("id") String id, @Query("payChannel") String payChannel, @Query("payWay") String payWay, @Query("payment") String payment);

    //解约支付
    @POST("/userProgram/payEntrust")
    Observable<BaseResponse> payEntrust(@Header("token")String token, @Query("amount") String amount, @Query("payChannel") String payChannel, @Query("payWay") String payWay, @Query("payment") String payment);

    //解约支付查询
    @POST("/userProgram/payEntrustResult")
    Observable<BaseResponse> payEntrustResult(@Header("token")String token, @Query("orderNo") String orderNo);

    //获取支付方式
    @POST("/userProgram/payment")
    Observable<BaseResponse> getPayment(@Header("token")String token);

    //获取支付结果
    @POST("/userProgram/result")
    Observable<BaseResponse> getPayResult(@Header("token")String token, @Query("id") String id, @Query("payment") String payment);

    //根据ID支付订单
    @POST("/userProgram/payOrderById")
    Observable<BaseResponse> payOrderById(@Header("token")String token, @Query("id") String id);

}
