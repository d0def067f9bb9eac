/*
 * Callbacks for one download's lifecycle: start, progress, failure message, finished file, abort.
 */
package com.taltevio.video.progressmanager;

import com.taltevio.video.progressmanager.body.ProgressInfo;

import java.io.File;

public interface DownloadListener {

    void onStart();

    void onProgress(ProgressInfo progressInfo);

    void onFailure(String msg);

    void onSuccess(File file);

    void onAbort();
}
