package com.taltevio.video.welfare;

import com.taltevio.video.TestServer;

/** An account helper shared by the VIP and welfare tests. */
final class Ui {

    private Ui() {
    }

    /** Earns points as a watched reward ad does: times reports to ad/addScore. */
    static void earn(int times) {
        // Each success adds 100 points, so earn(12) gives 1200. A failure stops the test here.
        for (int i = 0; i < times; i++) {
            if (!TestServer.api().updateScore("").blockingFirst().isSuccess()) {
                throw new AssertionError("addScore failed");
            }
        }
    }
}
