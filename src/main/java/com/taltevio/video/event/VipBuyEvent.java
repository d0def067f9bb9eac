package com.taltevio.video.event;

/*
 *
 *   通知支付成功事件
 *
 */
public class VipBuyEvent {
}
