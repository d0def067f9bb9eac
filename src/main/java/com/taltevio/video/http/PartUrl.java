/*
 * Relative endpoint paths that ApiService brings in through a static import and uses in its
 * Retrofit annotations; each must be a compile-time constant for an annotation to accept it.
 * Retrofit resolves each one against Api.baseUrl.
 */
package com.taltevio.video.http;

/**
 * None of the paths starts with a slash: a leading slash would be resolved from the host root and
 * would drop the app/ part of the base address.
 */
public class PartUrl {
    /**
     * The paths fall under the prefixes playlet/, user/, common/, ad/ and settings/, and a field's
     * name does not always match its path.
     */
    public static final String user_info = "userinfo/info";
    public static final String get_category = "playlet/category/list";
    public static final String recommend = "playlet/recommend";
    public static final String theaterAll = "playlet/theaterAll";
    public static final String listPlayletEpisode = "playlet/listPlayletEpisode";
    public static final String get_listByCategory = "playlet/listByCategory";
    public static final String listPlayletByHits = "playlet/listPlayletByHits";
    public static final String listPlayletRank = "playlet/listPlayletRank";
    public static final String fuzzyPlaylet = "playlet/fuzzyPlaylet";
    public static final String open_vip = "user/playlet/openVip";
    /**
     * Phone-and-code login and serial-number (accountSn) login go to separate paths under
     * common/login.
     */
    public static final String login = "common/login/code";
    public static final String loginBySn = "common/login/sn";
    public static final String getSearchHistory = "user/search/getUser";
    public static final String delAllSearchHistory = "user/search/delAll";
    public static final String addFuzzy = "user/search/add";
    public static final String getHot = "user/search/getHot";
    public static final String getFaqList = "common/faq";
    public static final String getContactUrl = "common/contact";
    public static final String sendCode = "common/sendCode";
    public static final String collectList = "user/playlet/getPlayletFav";
    public static final String get_history = "user/playlet/playletHistory";
    public static final String removeAccount = "user/playlet/removeAccount";
    public static final String deletePlayletav = "user/playlet/deletePlayletav";
    /**
     * vip_info points to listMemComprehensive, which getVipInfo reads as VipBuyBean.
     */
    public static final String vip_info = "user/playlet/listMemComprehensive";
    public static final String listEpisodeNames = "playlet/listEpisodeNames";
    public static final String pickLike = "playlet/pickLike";
    public static final String saveHistory = "user/playlet/saveHistory";
    /**
     * collect points to user/playlet/fav; it is the path for adding a drama to the collection or,
     * with cancel set, removing it.
     */
    public static final String collect = "user/playlet/fav";
    public static final String unlockPlaylet = "playlet/unlockPlaylet";
    /**
     * addScore is the path behind ApiService.updateScore, which sends errMsg as a query value.
     */
    public static final String addScore = "ad/addScore";
    public static final String feedback = "settings/feedback";
    public static final String faqFeedback = "settings/faq/feedback";
    public static final String getVersion = "common/version";
    public static final String withdrawalAccount = "ad/getWithdrawalAccount";
    public static final String exchangeConfig = "ad/getExchangeConfig";
    public static final String scoreExchange = "ad/scoreExchange";
    public static final String getScoreChangeRecordPage = "ad/getScoreChangeRecordPage";
    public static final String getWithdrawalNote = "ad/getWithdrawalNote";
    public static final String withdrawalConfig = "ad/getWithdrawalConfig";
    public static final String withdrawal = "ad/withdrawal";
    public static final String deleteWithdrawalAccount = "ad/deleteWithdrawalAccount";
    public static final String saveWithdrawalAccount = "ad/saveWithdrawalAccount";
    public static final String updateWithdrawalAccount = "ad/updateWithdrawalAccount";
    /**
     * getConfig reads this path and gets back a string-to-string map for the given configKey.
     */
    public static final String config = "common/config";

}
