/*
 * Retrofit declaration for image recognition: it POSTs a PhotoOcrRequest and gets back an
 * OcrMenuResponse that is not wrapped in BaseObj, on a base URL the caller passes to HttpUtil.
 */
package com.alvolio.manage.net.api;

import com.alvolio.manage.net.request.PhotoOcrRequest;
import com.alvolio.manage.net.response.OcrMenuResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomApiService {
    /**
     * 识别图片
     */
    @POST("ocrservice/advanced")
    Observable<OcrMenuResponse> getPictureRecognition(@Body PhotoOcrRequest photoOcrRequest);

}
