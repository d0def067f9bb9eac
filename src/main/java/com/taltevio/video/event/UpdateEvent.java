package com.taltevio.video.event;

/*
 *
 *   通知版本更新事件
 *
 */
public class UpdateEvent {
}
