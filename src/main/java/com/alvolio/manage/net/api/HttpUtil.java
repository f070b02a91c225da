/*
 * Gets Retrofit service proxies from HttpHelper for a host type and runs them with network work on
 * the io scheduler and results on the Android main thread. There are three calling styles.
 * connectNet and its sendGet/sendPost wrappers find an ApiService method by name through
 * reflection and report to a HandlerResult. The Map overloads of sendRequest, sendLoginRequest and
 * sendRequest2 also look methods up by name and subscribe a BaseVpObserver. The MethodSelect
 * interfaces let the caller pick the method directly and get the Observable back. The upload
 * helpers build multipart parts and go through the file-specific Retrofit instance.
 */
package com.alvolio.manage.net.api;

import android.content.Context;
import android.util.Log;

import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.base.request.ParamsRequest;
import com.alvolio.manage.base.request.ParamsTypeRequest;
import com.alvolio.manage.net.HostType;
import com.alvolio.manage.net.HttpHelper;
import com.alvolio.manage.net.request.FaceTokenRequest;
import com.alvolio.manage.util.SPUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpUtil {
    /**
     * Passed as the file type to HttpHelper.getFileHelper by both file-request helpers.
     */
    public static final int FILETYPE_IMAGE = 0;


    /**
     * The login and general host keys are private aliases. The supply-chain and delivery keys are
     * public so callers can pass them to getService(Class, int).
     */
    private static final int HOST_TYPE_LOGIN = HostType.TYPE_LOGIN_HOST;
    private static final int HOST_TYPE = HostType.TYPE_BASE_HOST;

    public static final int TYPE_SUPPLY_CHAIN_HOST = HostType.TYPE_SUPPLY_CHAIN_HOST;
    public static final int HOST_TYPE_DLY = HostType.HOST_TYPE_DLY;


    /**
     * Without a host type, the service is built against the general host (port 18091 in BaseHost).
     */
    public static <S> S getService(Class<S> serviceType) {
        return HttpHelper.getDefault(HOST_TYPE).create(serviceType);
    }

    public static <S> S getService(Class<S> serviceType, int baseUrlType) {
        return HttpHelper.getDefault(baseUrlType).create(serviceType);
    }

    /**
     * Invokes the method named methodStr by reflection and hands the emitted BaseObj, or a locally
     * built failure BaseObj, to handlerResult. requestCode is passed along so one callback can
     * tell several requests apart. The service always comes from the general host. type must equal
     * "GET" or "POST" exactly; any other value leaves observable null.
     */
    public static <S, T> void connectNet(final Context context, final ParamsRequest params, final String methodStr, final String type, Class<S> clsz, ParamsTypeRequest paramsInfo, final int requestCode, final HandlerResult<T> handlerResult) {
        final S service = getService(clsz);
        try {
            Observable observable = null;
            // Without paramsInfo, a GET is looked up as a method with no arguments.
            if (type.equals("GET")) {
                if (paramsInfo == null) {
                    Method method = clsz.getMethod(methodStr);
                    observable = (Observable) method.invoke(service);
                } else {
                    // getTypeCls gives the parameter types for the lookup, and getKey gives the
                    // map keys in the same order. For example, keys {"dep_id","token"} produce
                    // arguments {map.get("dep_id"), map.get("token")}. A missing key becomes a
                    // null argument.
                    Method method = clsz.getMethod(methodStr, paramsInfo.getTypeCls());

                    String[] keys = paramsInfo.getKey();
                    Object[] values = new Object[keys.length];
                    for (int index = 0; index < keys.length; index++) {
                        values[index] = params.getParams().get(keys[index]);
                    }
                    observable = (Observable) method.invoke(service, values);
                }
            } else if (type.equals("POST")) {
                if (paramsInfo == null) {
                    // Without paramsInfo, a POST method must take exactly one Map, which receives
                    // the whole parameter map.
                    Method method = clsz.getMethod(methodStr, Map.class);
                    observable = (Observable) method.invoke(service, params.getParams());
                } else {
                    Method method = clsz.getMethod(methodStr, paramsInfo.getTypeCls());

                    String[] keys = paramsInfo.getKey();
                    Object[] values = new Object[keys.length];
                    for (int index = 0; index < keys.length; index++) {
                        values[index] = params.getParams().get(keys[index]);
                    }
                    observable = (Observable) method.invoke(service, values);
                }
            }

            // The HTTP call runs on the io scheduler and every callback runs on the main thread,
            // so handlerResult may update views.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseObj<T>>() {

                        @Override
                        public void onError(Throwable e) {
                            Log.i("HttpUtil", "e=" + e.getMessage());
                            // code 0 (not 1) marks the failure, msg carries the reason
                            BaseObj<T> failure = new BaseObj<>();
                            failure.setMsg(e.getMessage());
                            // Uses the same callback and requestCode as the success path, so the
                            // handler must inspect the BaseObj to tell the two apart.
                            handlerResult.handlerResult(failure, requestCode);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseObj<T> response) {
                            handlerResult.handlerResult(response, requestCode);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Failures while finding, invoking or subscribing are only printed here, and
            // handlerResult is not called for them.
            System.out.println(e.getCause());
            e.printStackTrace();
        }
    }


    /**
     * get网络请求  固参
     */
    public static <S> void sendGet(final Context context, final ParamsRequest params, final String methodStr, final int requestCode,
                                   final HandlerResult handlerResult) {
        // Delegates with paramsInfo null, so connectNet resolves the GET to the method with no
        // arguments.
        sendGet(context, params, methodStr, null, requestCode, handlerResult);
    }

    /**
     * get网络请求 默认参数
     */
    public static <S> void sendGet(final Context context, final String methodStr, ParamsTypeRequest paramsInfo, final int requestCode,
                                   final HandlerResult handlerResult) {
        // A new ParamsRequest built from the context serves as the parameter source.
        sendGet(context, new ParamsRequest(context), methodStr, paramsInfo, requestCode, handlerResult);
    }

    /**
     * get网络请求 默认参数
     */
    public static <S> void sendGet(final Context context, final String methodStr, final int requestCode,
                                   final HandlerResult handlerResult) {
        // This is the shortest form. It ends in the six-argument overload and then in connectNet.
        sendGet(context, methodStr, null, requestCode, handlerResult);
    }

    /**
     * get网络请求 自定义参数
     */
    public static <S> void sendGet(final Context context, final ParamsRequest params, final String methodStr, ParamsTypeRequest paramsInfo, final int requestCode,
                                   final HandlerResult handlerResult) {
        // Every GET overload ends here, against ApiService.
        connectNet(context, params, methodStr, "GET", ApiService.class, paramsInfo, requestCode, handlerResult);
    }

    /**
     * post网络请求  固参
     */
    public static <S> void sendPost(final Context context, final ParamsRequest params, final String methodStr, final int requestCode,
                                    final HandlerResult handlerResult) {
        // With paramsInfo null, connectNet looks for methodStr(Map) and passes the whole params
        // map.
        sendPost(context, params, methodStr, null, requestCode, handlerResult);
    }

    /**
     * post网络请求 默认参数
     */
    public static <S> void sendPost(final Context context, final String methodStr, ParamsTypeRequest paramsInfo, final int requestCode,
                                    final HandlerResult handlerResult) {
        sendPost(context, new ParamsRequest(context), methodStr, paramsInfo, requestCode, handlerResult);
    }

    /**
     * post网络请求 默认参数
     */
    public static <S> void sendPost(final Context context, final String methodStr, final int requestCode,
                                    final HandlerResult handlerResult) {
        sendPost(context, methodStr, null, requestCode, handlerResult);
    }

    /**
     * post网络请求 自定义参数
     */
    public static <S> void sendPost(final Context context, final ParamsRequest params, final String methodStr, ParamsTypeRequest paramsInfo, final int requestCode,
                                    final HandlerResult handlerResult) {
        // Every POST overload ends here, against ApiService.
        connectNet(context, params, methodStr, "POST", ApiService.class, paramsInfo, requestCode, handlerResult);
    }


    /**
     * Callback used by connectNet. handlerResult gets the server BaseObj or a failure object,
     * together with the caller's requestCode.
     */
    public interface HandlerResult<T> {
        void handlerResult(BaseObj<T> baseObj, int requestCode);

        void onStart();
    }


    /**
     * Each selector interface lets the caller call one method on the supplied service, so method
     * names and argument types are checked by the compiler instead of by reflective lookup. Each
     * interface is tied to one service interface.
     */
    public interface DlyMethodSelect<T> {
        Observable<BaseObj<T>> selectM(DlyApiService service);
    }

    public interface SupplyMethodSelect<T> {
        Observable<BaseObj<T>> selectM(SupplyApiService service);

    }

    public interface MethodSelect<T> {
        Observable<BaseObj<T>> selectM(ApiService service);

    }

    /**
     * Each of these builds the service on its host, lets the selector create the Observable and
     * applies the schedulers; the caller must subscribe to the result. For example, a
     * DlyMethodSelect returning service.dlyCount(map) goes to the delivery host.
     */
    public static <T> Observable<BaseObj<T>> sendLoginRequest(MethodSelect<T> methodSelect) {
        return methodSelect.selectM(HttpHelper.getDefault(HOST_TYPE_LOGIN).create(ApiService.class)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<BaseObj<T>> sendRequest(MethodSelect<T> methodSelect) {
        return methodSelect.selectM(HttpHelper.getDefault(HOST_TYPE).create(ApiService.class)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<BaseObj<T>> sendSupplyRequest(SupplyMethodSelect<T> methodSelect) {
        return methodSelect.selectM(HttpHelper.getDefault(TYPE_SUPPLY_CHAIN_HOST).create(SupplyApiService.class)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<BaseObj<T>> sendDlyRequest(DlyMethodSelect<T> methodSelect) {
        return methodSelect.selectM(HttpHelper.getDefault(HOST_TYPE_DLY).create(DlyApiService.class)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Map shorthands: sendRequest uses ApiService on the general host, sendLoginRequest uses
     * ApiService on the login host, and sendRequest2 uses SupplyApiService on the supply-chain
     * host.
     */
    public static <S, T> void sendRequest(Map map, String methodStr, BaseVpObserver<BaseObj<T>> observer) {
        sendRequest(map, ApiService.class, methodStr, observer);
    }

    public static <S, T> void sendLoginRequest(Map map, String methodStr, BaseVpObserver<BaseObj<T>> observer) {
        sendLoginRequest(map, ApiService.class, methodStr, observer);
    }

    public static <S, T> void sendRequest2(Map map, String methodStr, BaseVpObserver<BaseObj<T>> observer) {
        sendRequest2(map, SupplyApiService.class, methodStr, observer);
    }

    /**
     * 发送网络请求
     */
    public static <S, T> void sendRequest(Map map, Class<S> clsz, String methodStr, BaseVpObserver<BaseObj<T>> observer) {
        // methodStr must name a method of clsz that takes one Map and returns an
        // Observable<BaseObj<T>>. The lookup matches the parameter type exactly, so a method
        // declared with HashMap would not be found.
        S service = getService(clsz, HOST_TYPE);
        try {
            Observable<BaseObj<T>> observable = null;
            Method method = clsz.getMethod(methodStr, Map.class);
            observable = (Observable<BaseObj<T>>) method.invoke(service, map);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        } catch (Exception e) {
            System.out.println(e.getCause());
            e.printStackTrace();
            // Lookup and invocation failures reach the observer's onError on the calling thread,
            // not the main thread. The null check lets a caller pass no observer.
            if (observer != null) {
                observer.onError(e);
            }
        }
    }

    public static <S, T> void sendLoginRequest(Map map, Class<S> clsz, String methodStr, BaseVpObserver<BaseObj<T>> observer) {
        // Same reflective steps as sendRequest, against the login host.
        S service = getService(clsz, HOST_TYPE_LOGIN);
        try {
            Observable<BaseObj<T>> observable = null;
            Method method = clsz.getMethod(methodStr, Map.class);
            observable = (Observable<BaseObj<T>>) method.invoke(service, map);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        } catch (Exception e) {
            System.out.println(e.getCause());
            e.printStackTrace();
            if (observer != null) {
                observer.onError(e);
            }
        }
    }

    public static <S, T> void sendRequest2(Map map, Class<S> clsz, String methodStr, BaseVpObserver<BaseObj<T>> observer) {
        // Same again for the supply-chain host; the shorthand above passes SupplyApiService.
        S service = getService(clsz, TYPE_SUPPLY_CHAIN_HOST);
        try {
            Observable<BaseObj<T>> observable = null;
            Method method = clsz.getMethod(methodStr, Map.class);
            observable = (Observable<BaseObj<T>>) method.invoke(service, map);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        } catch (Exception e) {
            System.out.println(e.getCause());
            e.printStackTrace();
            if (observer != null) {
                observer.onError(e);
            }
        }
    }



    /**
     * Uses the file-specific Retrofit instance from HttpHelper.getFileHelper for the general host,
     * with FILETYPE_IMAGE as the file type.
     */
    public static <T> Observable<BaseObj<T>> sendFileRequest(MethodSelect<T> methodSelect) {
        return methodSelect.selectM(HttpHelper.getFileHelper(HOST_TYPE, FILETYPE_IMAGE).create(ApiService.class)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same file helper, but for the delivery host and DlyApiService.
     */
    public static <T> Observable<BaseObj<T>> sendDlyFile(DlyMethodSelect<T> methodSelect) {
        return methodSelect.selectM(HttpHelper.getFileHelper(HOST_TYPE_DLY, FILETYPE_IMAGE).create(DlyApiService.class)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Selector for CustomApiService, whose replies are not wrapped in BaseObj, so the Observable
     * carries T itself.
     */
    public interface CostomMethodSelect<T> {
        Observable<T> selectM(CustomApiService service);

    }

    /**
     * The base URL comes from the caller, not from BaseHost.
     */
    public static <T> Observable<T> sendRequest(String baseUrl, CostomMethodSelect<T> methodSelect) {
        return methodSelect.selectM(HttpHelper.getCustom(baseUrl).create(CustomApiService.class)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * okhttpType is passed unchanged to HttpHelper.getCustom.
     */
    public static <T> Observable<T> sendRequest(String baseUrl, String okhttpType, CostomMethodSelect<T> methodSelect) {
        return methodSelect.selectM(HttpHelper.getCustom(baseUrl, okhttpType).create(CustomApiService.class)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the file as a multipart form with a token part followed by a file part.
     */
    public static Observable<BaseObj<Object>> uploadImageFile(Context context, File file) {
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part token =
                MultipartBody.Part.createFormData("token", SPUtil.getToken());
        // The part is named "file" and carries the file's own name as its filename.
        MultipartBody.Part body3 =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The caller subscribes to the returned Observable to perform the upload.
        return sendFileRequest(new MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.uploadImgFile(token, body3);
            }
        });
    }

    /**
     * Like uploadImageFile, except the first part is "params", holding the string form of
     * FaceTokenRequest(type), and the call goes to uploadFaceImgFile.
     */
    public static Observable<BaseObj<Object>> uploadFaceImageFile(Context context, File file, int type) {
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part token =
                MultipartBody.Part.createFormData("params", new FaceTokenRequest(type).toString());
        MultipartBody.Part body3 =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        return sendFileRequest(new MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.uploadFaceImgFile(token, body3);
            }
        });
    }

    /**
     * Same part layout as uploadImageFile, but routed through the delivery file helper to
     * DlyApiService.uploadImgFile.
     */
    public static Observable<BaseObj<Object>> uploadDlyImageFile(Context context, File file) {
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part token =
                MultipartBody.Part.createFormData("token", SPUtil.getToken());
        MultipartBody.Part body3 =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        return sendDlyFile(new HttpUtil.DlyMethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(DlyApiService service) {
                return service.uploadImgFile(token, body3);
            }
        });
    }

    public static Observable<BaseObj<Object>> uploadExcelFile(File file) {
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part token =
                MultipartBody.Part.createFormData("token", SPUtil.getToken());
        // The department id comes from the current department in SPUtil, and the "" + prefix turns
        // it into the String that createFormData needs.
        MultipartBody.Part depId =
                MultipartBody.Part.createFormData("dep_id", "" + SPUtil.getCurentDept().getDep_ID());
        MultipartBody.Part body3 =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        return sendFileRequest(new MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                // The parts go in the order token, dep_id, file, matching the parameter order of
                // uploadExcelFile.
                return service.uploadExcelFile(token, depId, body3);
            }
        });
    }
}
