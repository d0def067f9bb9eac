package com.taltevio.video.event;

/*
 *
 *   收藏短剧刷新列表
 *
 */
public class HomeStarEvent {
}
