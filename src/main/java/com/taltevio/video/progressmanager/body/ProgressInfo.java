package com.taltevio.video.progressmanager.body;

/**
 * Progress of one transfer: bytes received so far out of the full content length.
 */
public class ProgressInfo {
    private final long currentBytes;
    /**
     * -1 or 0 when the server sends no length; the percent then stays 0.
     */
    private final long contentLength;

    public ProgressInfo(long currentBytes, long contentLength) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
    }

    /**
     * 0 to 100.
     */
    public int getPercent() {
        if (contentLength <= 0 || currentBytes <= 0) {
            return 0;
        }
        return (int) Math.min(100, currentBytes * 100 / contentLength);
    }
}
