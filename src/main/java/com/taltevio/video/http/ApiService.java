/*
 * Declares the app's REST endpoints as a Retrofit interface; RetrofitManager.getApiService builds
 * the implementation on Api.baseUrl, and every path in the annotations is a PartUrl constant
 * brought in by the static import. Each method returns an RxJava2 Flowable that sends the request
 * only when subscribed, and Gson turns the reply into a BaseObjectBean, BaseArrayBean,
 * BasePageBean or NullableResponse wrapper. @Query values travel in the URL, @FormUrlEncoded
 * methods send their @Field values as a form body, and the methods marked with the JSON header
 * serialise their @Body object as JSON.
 */
package com.taltevio.video.http;

import com.taltevio.common.base.BaseArrayBean;
import com.taltevio.common.base.BaseObjectBean;
import com.taltevio.common.base.BasePageBean;
import com.taltevio.common.http.NullableResponse;
import com.taltevio.video.entity.AllBean;
import com.taltevio.video.entity.CategoryBean;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.entity.FaqListBean;
import com.taltevio.video.entity.FeedbackBean;
import com.taltevio.video.entity.LoginBean;
import com.taltevio.video.entity.PayRequest;
import com.taltevio.video.entity.PlayBean;
import com.taltevio.video.entity.PlayLetBean;
import com.taltevio.video.entity.RecommendBean;
import com.taltevio.video.entity.StarEntity;
import com.taltevio.video.entity.TagBean;
import com.taltevio.video.entity.UserInfoBean;
import com.taltevio.video.entity.VersionEntity;
import com.taltevio.video.entity.VipBuyBean;
import com.taltevio.video.entity.WelfareBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static com.taltevio.video.http.PartUrl.*;

public interface ApiService {
    //公共接口

    /**
     * 删除用户的某个收藏
     */
    @DELETE(deletePlayletav)
    Flowable<NullableResponse> deletePlayletav(@Query("ids") String id);

    /**
     * 获取收藏列表
     */
    @GET(collectList)
    Flowable<BasePageBean<StarEntity>> getCollectList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取观看历史
     */
    @GET(get_history)
    Flowable<BasePageBean<PlayLetBean>> getHistoryList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取常见问题
     */
    @GET(getFaqList)
    Flowable<BaseArrayBean<FaqListBean>> getFaqList();

    /**
     * 删除观看记录
     */
    @DELETE(removeAccount)
    Flowable<NullableResponse> removeAccount();

    /**
     * 删除搜索记录
     */
    @GET(delAllSearchHistory)
    Flowable<NullableResponse> delAllSearchHistory();

    /**
     * 获取搜索记录列表
     */
    @GET(getSearchHistory)
    Flowable<BaseArrayBean<String>> getSearchHistory();

    /**
     * 登录接口
     */
    @GET(login)
    Flowable<BaseObjectBean<LoginBean>> login(@Query("accountPhone") String accountPhone, @Query("code") String code);

    /**
     * 游客登录
     */
    @GET(loginBySn)
    Flowable<BaseObjectBean<LoginBean>> loginBySn(@Query("accountSn") String accountSn);

    /**
     * 发送验证码
     */
    @GET(sendCode)
    Flowable<NullableResponse> sendCode(@Query("phone") String phone);

    /**
     * 获取地址
     */
    @GET(getContactUrl)
    Flowable<BaseObjectBean<String>> getContactUrl();

    /**
     * 分类列表
     */
    @GET(get_category)
    Flowable<BaseArrayBean<CategoryBean>> getCategory();

    /**
     * 推荐接口
     */
    @GET(recommend)
    Flowable<BasePageBean<RecommendBean>> getRecommend(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取所有剧
     */
    @GET(theaterAll)
    Flowable<BaseObjectBean<AllBean>> theaterAll();

    /**
     * 获取播放列表
     */
    @GET(listPlayletEpisode)
    Flowable<BaseObjectBean<PlayBean>> getListPlayletEpisode(@Query("playletId") String playletId, @Query("pageNo") String pageNo);

    /**
     * 根据分类获取剧列表
     */
    @GET(get_listByCategory)
    Flowable<BasePageBean<CategoryListBean>> getListByCategory(@Query("categoryId") String categoryId,
                                                               @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * 获取短剧排行榜
     */
    @GET(listPlayletByHits)
    Flowable<BaseArrayBean<CategoryListBean>> listPlayletByHits();

    /**
     * 获取短剧人气榜
     */
    @GET(listPlayletRank)
    Flowable<BaseArrayBean<CategoryListBean>> listPlayletRank(@Query("time") String time);

    /**
     * 模糊搜索
     */
    @GET(fuzzyPlaylet)
    Flowable<BasePageBean<CategoryListBean>> fuzzyPlaylet(@Query("pageNo") int pageNo,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("title") String title,
                                                          @Query("categoryName") String categoryName,
                                                          @Query("description") String description);

    /**
     * 添加搜索记录
     */
    @GET(addFuzzy)
    Flowable<NullableResponse> addFuzzy(@Query("searchKey") String searchKey);

    /**
     * 开通会员
     */
    @Headers("Content-Type: application/json")
    @POST(open_vip)
    Flowable<BaseObjectBean<String>> openVip(@Body PayRequest payRequest);

    /**
     * 获取剧集数
     */
    @GET(listEpisodeNames)
    Flowable<BaseArrayBean<TagBean>> getListEpisodeNames(@Query("playletId") String playletId);

    /**
     * 剧集喜欢接口
     */
    @FormUrlEncoded
    @POST(pickLike)
    Flowable<NullableResponse> pickLike(@Field("playletEpisodeId") String id, @Field("cancel") boolean cancel);

    /**
     * 购买信息
     */
    @GET(vip_info)
    Flowable<BaseObjectBean<VipBuyBean>> getVipInfo();

    /**
     * 保存播放历史
     */
    @FormUrlEncoded
    @POST(saveHistory)
    Flowable<NullableResponse> saveHistory(@Field("playletId") String playletId,
                                           @Field("playletEpisodeId") String playletEpisodeId,
                                           @Field("viewTime") String viewTime
    );

    /**
     * 剧收藏
     */
    @FormUrlEncoded
    @POST(collect)
    Flowable<NullableResponse> collect(@Field("playletId") String id,
                                       @Field("cancel") boolean cancel
    );

    /**
     * 手动解锁
     */
    @FormUrlEncoded
    @POST(unlockPlaylet)
    Flowable<NullableResponse> unlockPlaylet(@Field("ids") String ids,
                                             @Field("unlockReason") String unlockReason
    );

    /**
     * 错误上报
     */
    @POST(addScore)
    Flowable<NullableResponse> updateScore(@Query("errMsg") String errMsg);

    /**
     * 反馈
     */
    @Headers("Content-Type: application/json")
    @POST(feedback)
    Flowable<NullableResponse> feedback(@Body FeedbackBean feedbackBean);

    /**
     * 反馈
     */
    @GET(faqFeedback)
    Flowable<NullableResponse> faqFeedback(@Query("faqId") String faqId,
                                           @Query("action") String action,
                                           @Query("cancel") boolean cancel
    );

    /**
     * 获取版本
     */
    @GET(getVersion)
    Flowable<BaseObjectBean<VersionEntity>> getVersion(@Query("versionCode") String versionCode, @Query("platform") String platform);

    /**
     * 个人信息
     */
    @GET(user_info)
    Flowable<BaseObjectBean<UserInfoBean>> getUserInfo();

    /**
     * 获取提现账户
     */
    @POST(withdrawalAccount)
    Flowable<BaseArrayBean<WelfareBean.AccountBean>> getWithdrawalAccount();

    /**
     * 积分兑换配置
     */
    @POST(exchangeConfig)
    Flowable<BaseArrayBean<WelfareBean.ExchangeBean>> getExchangeConfig();

    /**
     * 积分兑换
     */
    @POST(scoreExchange)
    Flowable<NullableResponse> scoreExchange(@Query("configId") String configId);

    /**
     * 积分变更记录分页
     */
    @POST(getScoreChangeRecordPage)
    Flowable<BasePageBean<WelfareBean.RecordsBean>> getScoreChangeRecordPage(@Query("type") String type,
                                                                             @Query("pageNo") Integer pageNo,
                                                                             @Query("pageSize") Integer pageSize);

    /**
     * 获取提现通知
     */
    @POST(getWithdrawalNote)
    Flowable<BaseObjectBean<String>> getWithdrawalNote();

    /**
     * 获取换算金额配置
     */
    @POST(withdrawalConfig)
    Flowable<BaseArrayBean<WelfareBean.RecoveryBean>> getWithdrawalConfig();

    /**
     * 提现
     */
    @POST(withdrawal)
    Flowable<NullableResponse> withdrawal(@Query("withdrawalAccountId") String withdrawalAccountId,
                                          @Query("withdrawalConfigId") String withdrawalConfigId
    );

    /**
     * 删除提现账户
     */
    @POST(deleteWithdrawalAccount)
    Flowable<NullableResponse> deleteWithdrawalAccount(@Query("id") String id);

    /**
     * 保存提现账户
     */
    @Headers("Content-Type: application/json")
    @POST(saveWithdrawalAccount)
    Flowable<NullableResponse> saveWithdrawalAccount(@Body WelfareBean.AccountBean bean);

    /**
     * 更新提现账户
     */
    @Headers("Content-Type: application/json")
    @POST(updateWithdrawalAccount)
    Flowable<NullableResponse> updateWithdrawalAccount(@Body WelfareBean.AccountBean bean);

    /**
     * 获取配置
     */
    @GET(config)
    Flowable<BaseObjectBean<Map<String, String>>> getConfig(@Query("configKey") String configKey);
}
