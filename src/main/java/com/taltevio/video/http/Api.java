/*
 * Constants for the HTTP layer: the server base address that RetrofitManager hands to Retrofit,
 * two relative page paths, ad slot identifiers, and a page size of 10 for paged requests.
 */
package com.taltevio.video.http;

/**
 * The base address is read once, when the class is initialised, so setting the api.baseUrl system
 * property later has no effect; it must keep its trailing slash because Retrofit resolves the
 * relative PartUrl paths against it.
 */
public class Api {
    /*** 基地址（可由系统属性 api.baseUrl 指向其他服务器） */
    public static final String baseUrl = System.getProperty("api.baseUrl", "https://api.app.example/app/");
    /***注册地址*/
    public static final String registerUrl = "h5/legacy";
    /***隐私地址*/
    public static final String privateUrl = "h5/privacy";


    /*****下面是广告ID*****/
    /*** CSJ appID */
    public static final String TT_APP_ID = "YOUR_TT_APP_ID";


    /*** CSJ 头条开屏*/
    public static final String TT_SPLASH_AD_CODE = "YOUR_TT_SPLASH_AD_CODE";
    /*** CSJ 头条激励视频广告 */
    public static final String TT_REWARD_AD_CODE = "YOUR_TT_REWARD_AD_CODE";
    /*** CSJ gromore 首页插屏广告56 */
    @Deprecated
    public static final String TT_GRO_MORE_CODE = "YOUR_TT_GRO_MORE_CODE";
    /*** CSJ gromore 头条激励视频广告 */
    public static final String TT_GRO_MORE_REWARD_CODE = "YOUR_TT_GRO_MORE_REWARD_CODE";
    /*** CSJ gromore 签到模块插屏广告 */
    public static final String TT_GRO_MORE_CHECK_IN_CODE = "YOUR_TT_GRO_MORE_CHECK_IN_CODE";
    /*** banner广告*/
    @Deprecated
    public static final String TT_AD_CODE = "YOUR_TT_AD_CODE";
    /*** 首页插屏广告56 */
    @Deprecated
    public static final String TT_MSG_AD_CODE = "YOUR_TT_MSG_AD_CODE";
    /*** 详情页插屏广告56 */
    @Deprecated
    public static final String TT_DRAW_AD_CODE = "YOUR_TT_DRAW_AD_CODE";

    /*** 分页请求默认数量 */
    public static final int COMMON_PAGE_SIZE = 10;
}
