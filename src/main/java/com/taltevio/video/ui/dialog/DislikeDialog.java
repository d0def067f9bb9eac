package com.taltevio.video.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.taltevio.video.databinding.DlgDislikeCustomBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom "not interested" dialog for an express ad: lists the ad's filter words, reports the one
 * tapped and closes.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private final List<FilterWord> mFilterWords = new ArrayList<>();
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null) {
            mFilterWords.addAll(dislikeInfo.getFilterWords());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DlgDislikeCustomBinding binding = DlgDislikeCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full width at the bottom of the screen, as high as the reasons need.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        // No personalisation notice comes with the dislike info, so its line stays hidden.
        binding.tvPersonalizePrompt.setVisibility(View.GONE);

        List<String> names = new ArrayList<>();
        for (FilterWord filterWord : mFilterWords) {
            names.add(filterWord.getName());
        }
        binding.lvDislikeCustom.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, names));
        binding.lvDislikeCustom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(mFilterWords.get(position));
                }
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
