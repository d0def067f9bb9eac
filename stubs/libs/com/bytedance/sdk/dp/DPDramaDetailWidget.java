// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): the drama player widget; "plays" an episode by showing its number (no video renderer).
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Before an episode plays the listener's isNeedBlock is asked; a blocked episode waits for the
 * callback given to showAdIfNeeded. A played episode is reported through onDPVideoPlay and saved
 * in the watch history.
 */
final class DPDramaDetailWidget implements IDPWidget {
    private final DPDramaStore store;
    /** Null when the id is not in the catalogue. */
    private final DPDrama drama;
    private final PlayerFragment fragment = new PlayerFragment();
    private IDPDramaListener listener;
    /** Episode the player is on, played or blocked. */
    private int current;
    /** Episode released and playing; 0 while none is. */
    private int playing;
    private boolean blocked;
    private boolean started;
    private boolean destroyed;

    DPDramaDetailWidget(DPDramaStore store, DPWidgetDramaDetailParams params) {
        this.store = store;
        this.drama = store.find(params.id);
        this.listener = params.detailConfig == null ? null : params.detailConfig.getListener();
        this.current = drama == null ? 0 : clamp(params.index);
        fragment.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
        fragment.widget = null;
    }

    @Override
    public int getCurrentDramaIndex() {
        return current;
    }

    /** Moves to the episode now; whether it plays or is blocked is decided on the next main-loop turn. */
    @Override
    public void setCurrentDramaIndex(int index) {
        if (drama == null || destroyed) {
            return;
        }
        current = clamp(index);
        blocked = false;
        started = true;
        int target = current;
        render();
        DPSdk.post(() -> enter(target));
    }

    private int clamp(int index) {
        return Math.max(1, Math.min(index, Math.max(1, drama.total)));
    }

    private void onViewReady() {
        if (!started && drama != null) {
            setCurrentDramaIndex(current);
        } else {
            render();
        }
    }

    private void enter(int target) {
        if (destroyed || target != current) {
            return;
        }
        if (listener != null && listener.isNeedBlock(drama, target, info(target))) {
            blocked = true;
            render();
            listener.showAdIfNeeded(drama, new Unlock(target), info(target));
        } else {
            play(target);
        }
    }

    private void play(int target) {
        blocked = false;
        playing = target;
        drama.index = target;
        render();
        store.record(drama.id, target);
        if (listener != null) {
            listener.onDPVideoPlay(info(target));
        }
    }

    private Map<String, Object> info(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("title", drama.title);
        map.put("drama_id", drama.id);
        map.put("total", drama.total);
        return map;
    }

    private void render() {
        if (fragment.episodeView == null) {
            return;
        }
        String text;
        if (drama == null) {
            text = "短剧不存在";
        } else if (playing == current && !blocked) {
            text = drama.title + " 第" + current + "集";
        } else if (blocked) {
            text = drama.title + "（第" + current + "集待解锁）";
        } else {
            text = drama.title;
        }
        fragment.episodeView.setText(text);
        fragment.nextButton.setEnabled(drama != null && current < drama.total);
    }

    /** Releases one blocked episode, if the player is still on it. */
    private final class Unlock implements IDPDramaListener.Callback {
        private final int target;

        Unlock(int target) {
            this.target = target;
        }

        @Override
        public void onDramaRewardArrived() {
            DPSdk.post(() -> {
                if (!destroyed && current == target && blocked) {
                    play(target);
                }
            });
        }
    }

    public static class PlayerFragment extends Fragment {
        DPDramaDetailWidget widget;
        TextView episodeView;
        Button nextButton;

        public PlayerFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = requireContext();
            if (widget == null) {
                // Restored by the system without its widget: nothing to play.
                return new FrameLayout(context);
            }
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setBackgroundColor(Color.BLACK);
            episodeView = new TextView(context);
            episodeView.setTextColor(Color.WHITE);
            episodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            episodeView.setGravity(Gravity.CENTER);
            root.addView(episodeView);
            nextButton = new Button(context);
            nextButton.setText("下一集");
            nextButton.setOnClickListener(v -> {
                if (widget != null) {
                    widget.setCurrentDramaIndex(widget.current + 1);
                }
            });
            root.addView(nextButton);
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (widget != null) {
                widget.onViewReady();
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            episodeView = null;
            nextButton = null;
        }
    }
}
