/*
 * Wraps each call of the shared API service in an RxJava Observable of BaseResponse that callers
 * can subscribe to directly. One lazily created instance holds the service taken from BaseHttp.
 * Most request methods read the saved session token from SPUtils when they are called and pass it
 * ahead of the caller's arguments. Every method then maps the response through unchanged,
 * subscribes on the io scheduler and delivers on the Android main thread. Uploads first go through
 * filesToMultipartBody, which turns picked media into form-data parts. Nothing here inspects a
 * response or retries, so success and error reach the subscriber exactly as the service emits
 * them.
 */
package com.prinevia.dept.http;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpModule {
    /**
     * Assigned once in the constructor, so every method of the instance uses the same service
     * object. If BaseHttp later hands out a different service, this field still holds the first
     * one.
     */
    private BaseAPIService apiService;

    /**
     * Holds the single instance: null until the first getInstance call, then kept and reused.
     */
    private static HttpModule instance;

    /**
     * Private so that instances come only from getInstance. Building one asks BaseHttp for its
     * service, so BaseHttp must be ready before the first getInstance call.
     */
    private HttpModule() {
        apiService = BaseHttp.getInstance().baseAPIService();
    }

    public static HttpModule getInstance() {
        // The first call creates the instance. Later calls return that same object and the service
        // it was built with.
        if (instance == null) {
            instance = new HttpModule();
        }
        return instance;
    }

    /**
     * 获取验证码
     *
     * @param phoneNumber 手机 号
     */
    public Observable<BaseResponse> sendCode(String type, String phoneNumber) {
        // The type goes out as findPWD and the phone number as phone, in this method's parameter
        // order. No token is sent. The map returns each response unchanged. subscribeOn applies to
        // the request wherever it stands in the chain, so the call runs on io and observers
        // receive the result on the main thread.
        return apiService.getSendCode(type, phoneNumber).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 登录
     */
    public Observable<BaseResponse> login(final String code, String phone, final String channel, final String oaid) {
        // Sends the values as code, phone, channel and oaid, and no token.
        return apiService.login(code, phone, channel, oaid).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 首页
     */
    public Observable<BaseResponse> getHomeBanner(String type) {
        // The token is read when this method runs, not when the Observable is subscribed. An
        // Observable kept and subscribed again later still carries the token from the moment it
        // was built, so call the method again after login or logout to pick up the current token.
        String token = SPUtils.getInstance().getString("token");
        // Every request method here ends in the same chain: an identity map, delivery on the main
        // thread, and subscription on io. Observers can therefore touch views in onNext and
        // onError.
        return apiService.getHomeData(token, type).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取收货地址信息
     */
    public Observable<BaseResponse> getAddressData() {
        String token = SPUtils.getInstance().getString("token");
        // The token is the only argument sent.
        return apiService.getAddressData(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 添加收货地址信息
     */
    public Observable<BaseResponse> addAddressData(HashMap<String, String> map) {
        String token = SPUtils.getInstance().getString("token");
        // The caller builds the map's keys and values. This method adds no keys, checks nothing
        // and passes the map after the token.
        return apiService.addAddressData(token, map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取用户信息
     */
    public Observable<BaseResponse> getUserInfo() {
        String token = SPUtils.getInstance().getString("token");
        return apiService.getUserInfo(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 登出
     */
    public Observable<BaseResponse> setLogout() {
        String token = SPUtils.getInstance().getString("token");
        // Sends the current token but leaves it in SPUtils. If later calls should go out without
        // it, the caller must remove it from storage itself.
        return apiService.setLogout(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取地址list
     */
    public Observable<BaseResponse> getAddress() {
        String token = SPUtils.getInstance().getString("token");
        // The token is the only argument, as in getAddressData, but a different service method is
        // called.
        return apiService.getAddress(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 删除地址
     */
    public Observable<BaseResponse> deleteAddress(String id) {
        String token = SPUtils.getInstance().getString("token");
        // Sends the token, then the address id as the string given.
        return apiService.deleteAddress(token, id).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 设置是否是默认
     */
    public Observable<BaseResponse> setAddressDefault(String id) {
        String token = SPUtils.getInstance().getString("token");
        // Same shape as deleteAddress: the token, then the id, passed to a different service call.
        return apiService.setAddressDefault(token, id).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
    /**
     * 修改地址信息
     */
    public Observable<BaseResponse> editAddressData(HashMap<String, String> map) {
        String token = SPUtils.getInstance().getString("token");
        // Works like addAddressData, but hands the caller-built map to the edit call instead.
        return apiService.editAddressData(token, map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取平台列表
     */
    public Observable<BaseResponse> getPlatformList(String type) {
        String token = SPUtils.getInstance().getString("token");
        // type follows the token and is sent unchanged.
        return apiService.getPlatformList(token, type).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 编辑 用户微贷信息
     */
    public Observable<BaseResponse> setUserDept(HashMap<String, String> map) {
        String token = SPUtils.getInstance().getString("token");
        // The caller-built map goes after the token and is not checked here.
        return apiService.setUserDept(token, map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 微贷项目 不通过
     */
    public Observable<BaseResponse> setInadmissible(String inadmissible) {
        String token = SPUtils.getInstance().getString("token");
        // The string is sent as given after the token. Null or empty input is not filtered here.
        return apiService.setInadmissible(token, inadmissible).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取 用户微贷信息
     */
    public Observable<BaseResponse> getUserDept(String type) {
        String token = SPUtils.getInstance().getString("token");
        // type is passed after the token, as in getPlatformList.
        return apiService.getUserDept(token, type).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 上传图片
     */
    public Observable<BaseResponse> uploadFile(List<LocalMedia> fileList) {
        String token = SPUtils.getInstance().getString("token");
        // filesToMultipartBody runs here on the caller's thread, before the Observable is
        // returned. File checks and body building happen at call time rather than on io, and
        // anything it throws reaches the caller directly instead of arriving through onError.
        return apiService.uploadFile(token, filesToMultipartBody(fileList)).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 将LocalMedia转换成multipart
     */
    public MultipartBody filesToMultipartBody(List<LocalMedia> fileList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Parts are added in list order. A null list throws NullPointerException at this loop.
        for (LocalMedia media : fileList) {
            final File file = new File(media.getRealPath());
            // Missing files are skipped without notice, so the body can hold fewer parts than the
            // list has items. With three items where the second file no longer exists, two parts
            // are sent.
            if (file.exists()) {
                // Every part is labelled image/png, whatever the file actually contains.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                // All parts share the form field name file and keep the file's own name, so the
                // server receives them as one repeated field.
                builder.addFormDataPart("file", file.getName(), requestBody);
            }
        }
        // Marks the body as multipart/form-data. OkHttp's builder would otherwise default to
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);
        // If no part was added, because the list was empty or every file was missing, OkHttp's
        // build throws IllegalStateException, and uploadFile passes it to its own caller.
        return builder.build();
    }


    /**
     * 微贷政策详情
     */
    public Observable<BaseResponse> getByArticleId(String id) {
        String token = SPUtils.getInstance().getString("token");
        // Sends the token, then the id unchanged.
        return apiService.getByArticleId(token, id).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * 获取协议
     */
    public Observable<BaseResponse> getProtocol(String type) {
        // No token is read or sent, so this request does not depend on a stored session. Only type
        // goes out.
        return apiService.getProtocol(type).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 设置用户实名认证
     */
    public Observable<BaseResponse> setRealName(String idCard, String realName) {
        String token = SPUtils.getInstance().getString("token");
        // The order is token, idCard, realName, matching the parameters. Both values are Strings,
        // so swapping them would compile and send each value in the other's place.
        return apiService.setRealName(token, idCard, realName).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取电子签名
     */
    public Observable<BaseResponse> getSignData(String id) {
        String token = SPUtils.getInstance().getString("token");
        // Sends the token and the id.
        return apiService.getSignData(token,id).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 微贷项目 list
     */
    public Observable<BaseResponse> getUserProgram(String type) {
        String token = SPUtils.getInstance().getString("token");
        // type follows the token, as in the other list requests.
        return apiService.getUserProgram(token, type).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
    /**
     * 微贷项目 详情
     */
    public Observable<BaseResponse> getProgramDetail(String id) {
        String token = SPUtils.getInstance().getString("token");
        // Sends the token and the id of the single item requested.
        return apiService.getProgramDetail(token, id).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取代偿案例列表
     */
    public Observable<BaseResponse> cases() {
        String token = SPUtils.getInstance().getString("token");
        // The token is the only argument.
        return apiService.cases(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * 获取本人服务的顾问
     */
    public Observable<BaseResponse> getIscs() {
        String token = SPUtils.getInstance().getString("token");
        // The second argument is the fixed literal "0", not supplied by the caller. Changing it
        // means editing this line.
        return apiService.getIscs(token, "0").map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * 获取平台提示信息
     */
    public Observable<BaseResponse> getPlatformInfo() {
        String token = SPUtils.getInstance().getString("token");
        // The token is the only argument.
        return apiService.getPlatformInfo(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取一键登录 公钥
     */
    public Observable<BaseResponse> getOaidKey() {
        String token = SPUtils.getInstance().getString("token");
        // Sends the stored token as the only argument.
        return apiService.getOaidKey(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * 获取最新版本
     */
    public Observable<BaseResponse> appVersionInfo() {
        String token = SPUtils.getInstance().getString("token");
        // The three values after the token are literals fixed here. "2.8" is passed as a string
        // and is not read from the build, so it stays the same until this line is edited.
        return apiService.appVersionInfo(token, "1", "0", "2.8").map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 一键登录
     */
    public Observable<BaseResponse> oneLogin(String data, String oaid) {
        // The data parameter comes from the caller and goes second. The stored session token is
        // read separately and goes last, after oaid. The first argument is always "1".
        String token = SPUtils.getInstance().getString("token");
        return apiService.oneLogin("1", data, oaid, token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 合作银行列表
     */
    public Observable<BaseResponse> cooperationsByType(String type) {
        String token = SPUtils.getInstance().getString("token");
        // Unlike cooperations, this call also sends type after the token.
        return apiService.cooperationsByType(token, type).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 负债列表
     */
    public Observable<BaseResponse> debtList() {
        String token = SPUtils.getInstance().getString("token");
        // The token is the only argument.
        return apiService.debtList(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the token, then recordId, to the service's delete call. Nothing is removed locally.
     */
    public Observable<BaseResponse> delete(String recordId) {
        String token = SPUtils.getInstance().getString("token");
        return apiService.delete(token, recordId).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 添加用户负债申请
     */
    public Observable<BaseResponse> addUserDebtApply(String ids) {
        String token = SPUtils.getInstance().getString("token");
        // ids is a single String, sent as given. This method does not split or join it.
        return apiService.addUserDebtApply(token, ids).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 设置用户偿还债务
     */
    public Observable<BaseResponse> update(HashMap<String, String> params) {
        String token = SPUtils.getInstance().getString("token");
        // The caller-built params map goes after the token without checks.
        return apiService.update(token, params).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取用户微贷 申请详情列表
     */
    public Observable<BaseResponse> applyList() {
        String token = SPUtils.getInstance().getString("token");
        // The token is the only argument.
        return apiService.applyList(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取用户微贷 申请详情 详情
     */
    public Observable<BaseResponse> applyDetail(String reqId) {

        String token = SPUtils.getInstance().getString("token");
        // Sends the token, then reqId.
        return apiService.applyDetail(token, reqId).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
    /**
     * 获取我的委托
     */
    public Observable<BaseResponse> programList() {

        String token = SPUtils.getInstance().getString("token");
        // The token is the only argument.
        return apiService.programList(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取合作银行
     */
    public Observable<BaseResponse> cooperations() {

        String token = SPUtils.getInstance().getString("token");
        // Sends only the token. cooperationsByType adds a type to a different call.
        return apiService.cooperations(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取案例列表
     */
    public Observable<BaseResponse> caseList() {

        String token = SPUtils.getInstance().getString("token");
        // The token is the only argument. This goes to a different service method than cases.
        return apiService.caseList(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Sends only the token and orderId. Unlike payOrder, no channel, way or payment values go out.
     */
    public Observable<BaseResponse> payOrderById(String orderId) {

        String token = SPUtils.getInstance().getString("token");
        return apiService.payOrderById(token, orderId).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the stored token with orderNo.
     */
    public Observable<BaseResponse> payEntrustResult(String orderNo) {

        String token = SPUtils.getInstance().getString("token");
        return apiService.payEntrustResult(token, orderNo).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取调解 d调解书
     */
    public Observable<BaseResponse> userAdjust(HashMap<String, String> params) {

        String token = SPUtils.getInstance().getString("token");
        // The params map is sent after the token as the caller built it.
        return apiService.userAdjust(token, params).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取全部已出方案
     */
    public Observable<BaseResponse> userAdjustList() {

        String token = SPUtils.getInstance().getString("token");
        // The token is the only argument.
        return apiService.userAdjustList(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
    /**
     * 获取客服电话
     */
    public Observable<BaseResponse> handler() {

        // No token and no arguments are sent. Like getProtocol, it needs no stored session.
        return apiService.handler().map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取全部订单列表
     */
    public Observable<BaseResponse> getPayment() {

        String token = SPUtils.getInstance().getString("token");
        // The token is the only argument.
        return apiService.getPayment(token).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 委托支付
     */
    public Observable<BaseResponse> payEntrust(String amount, String payChannel, String payWay, String payment) {

        String token = SPUtils.getInstance().getString("token");
        // The order is token, amount, payChannel, payWay, payment, matching the parameters. All
        // five are Strings, so the compiler will not catch a swapped pair.
        return apiService.payEntrust(token, amount, payChannel, payWay, payment).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 支付
     */
    public Observable<BaseResponse> payOrder(String orderId, String payChannel, String payWay, String payment) {

        String token = SPUtils.getInstance().getString("token");
        // Same order as payEntrust, with orderId in place of amount.
        return apiService.payOrder(token, orderId, payChannel, payWay, payment).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 接口支付结果查询
     */
    public Observable<BaseResponse> getPayResult(String orderId, String payment) {

        String token = SPUtils.getInstance().getString("token");
        // Sends the token, orderId and payment in that order.
        return apiService.getPayResult(token, orderId, payment).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse o) throws Exception {
                return o;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

}
