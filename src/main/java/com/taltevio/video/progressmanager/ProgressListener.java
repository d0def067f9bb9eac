/*
 * Receives progress updates, and errors tagged with a long id.
 */
package com.taltevio.video.progressmanager;

import com.taltevio.video.progressmanager.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
