/*
 * Retrofit interface for an AI lean-meat rate service: one form-encoded POST carrying an access
 * token and fields named left, right and back. It returns AiMeatYield directly rather than a
 * BaseResponse, so BaseObserver cannot consume it.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava.api;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.AiMeatYield;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AiPlatformApiUrl {

    //正式环境
    String BASE_URL = "https://ai.animal-app.example";

    //AI算肉率接口
    String MEAT_YIELD_URL = "/ai/netMeatPerc";


    //- AI算瘦肉率
    @FormUrlEncoded
    @POST(MEAT_YIELD_URL)
    Observable<AiMeatYield> aiCalculateTheMeatRate(@Field("access_token") String accessToken, @Field("left") String left, @Field("right") String right, @Field("back") String back);

}
