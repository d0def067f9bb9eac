package com.taltevio.video.entity;

import com.bytedance.sdk.dp.DPDrama;

/**
 * Drama SDK item as held by the home lists; adds nothing to DPDrama.
 */
public class DPDramaBean extends DPDrama {
}
