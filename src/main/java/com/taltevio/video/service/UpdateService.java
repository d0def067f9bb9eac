package com.taltevio.video.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.taltevio.common.tool.LogUtil;
import com.taltevio.video.progressmanager.DownloadListener;
import com.taltevio.video.progressmanager.body.ProgressInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * desc   : 下载并安装新版本 apk（bound service）
 * <p>
 * Downloads the file at {@link #LoadApkUrl} on OkHttp's background thread and then hands it to
 * the package installer. Every {@link UpdateListener} callback is delivered on the main thread.
 */
public class UpdateService extends Service {

    /**
     * Set by the caller before {@link UpdateBinder#update(UpdateListener)}.
     */
    public static String LoadApkUrl;

    private static final String APK_NAME = "update.apk";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final UpdateBinder mBinder = new UpdateBinder();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient mClient = new OkHttpClient();
    private volatile boolean isUpdating;
    private Call mCall;
    /**
     * Read and written on the main thread only; a later update() call while downloading replaces
     * it, so progress goes to the screen that asked last.
     */
    private UpdateListener mListener;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The last client unbound: a running download is cancelled and reported as onAbort.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    public class UpdateBinder extends Binder {

        public boolean isUpdating() {
            return isUpdating;
        }

        /**
         * Starts downloading LoadApkUrl. While a download is already running, no second one is
         * started; the new listener takes over and gets onStart.
         */
        public void update(UpdateListener listener) {
            mListener = listener;
            if (isUpdating) {
                mMainHandler.post(() -> {
                    if (mListener != null) mListener.onStart();
                });
                return;
            }
            if (TextUtils.isEmpty(LoadApkUrl)) {
                mMainHandler.post(() -> {
                    if (mListener != null) mListener.onFailure("下载地址为空");
                });
                return;
            }
            isUpdating = true;
            download(LoadApkUrl, getApkFile(), mDownloadListener);
        }
    }

    /**
     * Callbacks of the download; each one is forwarded to mListener on the main thread.
     */
    public interface UpdateListener {
        void onStart();

        void onProgress(ProgressInfo progressInfo);

        void onAbort();

        void onSuccess();

        void onFailure(String msg);
    }

    private final DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onStart() {
            mMainHandler.post(() -> {
                if (mListener != null) mListener.onStart();
            });
        }

        @Override
        public void onProgress(ProgressInfo progressInfo) {
            mMainHandler.post(() -> {
                if (mListener != null) mListener.onProgress(progressInfo);
            });
        }

        @Override
        public void onFailure(String msg) {
            isUpdating = false;
            mMainHandler.post(() -> {
                if (mListener != null) mListener.onFailure(msg);
            });
        }

        @Override
        public void onSuccess(File file) {
            isUpdating = false;
            mMainHandler.post(() -> {
                // onSuccess is reported only once the installer has been started; a failure to
                // start it is reported through onFailure instead.
                String error = install(file);
                if (mListener == null) return;
                if (error == null) {
                    mListener.onSuccess();
                } else {
                    mListener.onFailure(error);
                }
            });
        }

        @Override
        public void onAbort() {
            isUpdating = false;
            mMainHandler.post(() -> {
                if (mListener != null) mListener.onAbort();
            });
        }
    };

    /**
     * The app's external files dir when available, so the installer can read the file through a
     * file:// uri on older systems; the internal cache dir otherwise.
     */
    private File getApkFile() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            dir = getCacheDir();
        }
        return new File(dir, APK_NAME);
    }

    private void download(String url, File file, DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure("下载地址无效");
            return;
        }
        listener.onStart();
        mCall = mClient.newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("apk下载失败：" + e);
                if (call.isCanceled()) {
                    listener.onAbort();
                } else {
                    listener.onFailure("下载失败，请检查网络");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onFailure("下载失败（" + response.code() + "）");
                        return;
                    }
                    long contentLength = body.contentLength();
                    long current = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            ProgressInfo info = new ProgressInfo(current, contentLength);
                            // Reported once per whole percent, not once per buffer.
                            if (info.getPercent() != lastPercent) {
                                lastPercent = info.getPercent();
                                listener.onProgress(info);
                            }
                        }
                    }
                    listener.onSuccess(file);
                } catch (IOException e) {
                    LogUtil.d("apk下载失败：" + e);
                    file.delete();
                    if (call.isCanceled()) {
                        listener.onAbort();
                    } else {
                        listener.onFailure("下载失败，请检查网络");
                    }
                }
            }
        });
    }

    /**
     * Opens the package installer for the apk; returns null when it started, else the reason.
     * A content uri is used when the app declares a FileProvider with authority
     * "<package>.fileprovider" (it must expose the apk's dir); without one a file:// uri is used,
     * which Android 7+ rejects with FileUriExposedException.
     */
    private String install(File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String authority = getPackageName() + ".fileprovider";
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && getPackageManager().resolveContentProvider(authority, 0) != null) {
                uri = FileProvider.getUriForFile(this, authority, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, APK_MIME);
            startActivity(intent);
            return null;
        } catch (RuntimeException e) {
            LogUtil.d("apk安装失败：" + e);
            return "安装失败";
        }
    }
}
