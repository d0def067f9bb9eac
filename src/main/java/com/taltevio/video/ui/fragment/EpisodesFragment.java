/*
 * Shows a grid of episodes and highlights the one playing, in one of two modes. In the first mode
 * the drama list and playing index come in through the arguments. In the second, mPlayletId is set
 * and one page of a server playlet's episodes is fetched through the presenter. In that second
 * mode, onSuccess turns each record into a DPDramaEntity for the adapter and stores its id in
 * mEpisodeIds at the same index, so a tap can post a PlayEvent carrying the episode id. In the
 * first mode a tap posts a PlayGoEvent with the entity's episode index. PlayingEvent moves the
 * highlight, and the fragment stays registered on the bus from onCreate until onDestroy.
 */
package com.taltevio.video.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taltevio.common.base.BaseMvpFragment;
import com.taltevio.common.view.GridItemDecoration;
import com.taltevio.video.R;
import com.taltevio.video.databinding.FragmentEpisodesBinding;
import com.taltevio.video.entity.CategoryListBean;
import com.taltevio.video.entity.DPDramaEntity;
import com.taltevio.video.entity.PlayBean;
import com.taltevio.video.event.PlayEvent;
import com.taltevio.video.event.PlayGoEvent;
import com.taltevio.video.event.PlayingEvent;
import com.taltevio.video.mvp.contract.EpisodesContract;
import com.taltevio.video.mvp.presenter.EpisodesPresenter;
import com.taltevio.video.ui.adapter.EpisodesRvAdapter;
import com.jess.arms.utils.ArmsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EpisodesFragment extends BaseMvpFragment<EpisodesPresenter> implements EpisodesContract.View {
    /**
     * Bundle keys. The first two are set by both factory methods; the last two are set only for a
     * server playlet.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PLAYLET_ID = "playletId";
    private static final String ARG_PAGE_NO = "pageNo";

    /**
     * onCreate replaces this with the list from the arguments. In server mode that list starts
     * empty and onSuccess appends to it.
     */
    private List<DPDramaEntity> mList = new ArrayList<>();

    private EpisodesRvAdapter mAdapter;
    /**
     * Adapter position to highlight as playing. In server mode it is -1.
     */
    private int mIndex;
    /**
     * Set for a server playlet, whose page of episodes is loaded from the server; null for a drama
     * of the SDK.
     */
    private String mPlayletId;
    /**
     * Parallel to mList in server mode: entry i holds the server id of the episode shown at
     * position i.
     */
    private List<String> mEpisodeIds = new ArrayList<>();

    FragmentEpisodesBinding mBinding;

    public EpisodesFragment() {
        // Required empty public constructor
    }

    public static EpisodesFragment newInstance(List<DPDramaEntity> dramas, int index) {
        EpisodesFragment fragment = new EpisodesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) dramas);
        args.putInt(ARG_PARAM2, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One page of a server playlet's episodes, loaded from the server; a tap asks the player to
     * move to the episode by its id.
     */
    public static EpisodesFragment newInstance(String playletId, String pageNo) {
        // Reuses the list form with an empty list and index -1, then adds the playlet id and page
        // number to the same arguments bundle.
        EpisodesFragment fragment = newInstance(new ArrayList<>(), -1);
        fragment.getArguments().putString(ARG_PLAYLET_ID, playletId);
        fragment.getArguments().putString(ARG_PAGE_NO, pageNo);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            // Unchecked cast of the serialized list stored by newInstance.
            mList = (List<DPDramaEntity>) getArguments().getSerializable(ARG_PARAM1);
            mIndex = getArguments().getInt(ARG_PARAM2);
            mPlayletId = getArguments().getString(ARG_PLAYLET_ID);
        }
    }

    @Override
    protected void initView(ViewBinding viewBinding) {
        mBinding = (FragmentEpisodesBinding) viewBinding;
        mPresenter = new EpisodesPresenter(getContext());
        mPresenter.attachView(this);

        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(requireContext())
                .setColorResource(R.color.transparent)
                .setHorizontalSpan(ArmsUtils.dip2px(requireContext(), 11))
                .setVerticalSpan(ArmsUtils.dip2px(requireContext(), 13))
                .build();
        mBinding.rvEpisodes.addItemDecoration(gridItemDecoration);

        mAdapter = new EpisodesRvAdapter(mList);
        mAdapter.setPlayingPos(mIndex);
        mBinding.rvEpisodes.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position can index mEpisodeIds because onSuccess appends to it and to
                // mList together.
                if (mPlayletId != null) {
                    EventBus.getDefault().post(new PlayEvent(mPlayletId, mEpisodeIds.get(position), PlayEvent.TYPE_FORWARD_PLAYING));
                    return;
                }
                EventBus.getDefault().post(new PlayGoEvent(mList.get(position).getEpisodeIndex()));
            }
        });
        // Only server mode fetches. The page number is passed on as the string stored in the
        // arguments.
        if (mPlayletId != null) {
            mPresenter.getListPlayletEpisode(mPlayletId, getArguments().getString(ARG_PAGE_NO));
        }
    }

    @Override
    public void onSuccess(PlayBean data) {
        // Appends every record of the page to the adapter's list and its id to mEpisodeIds,
        // keeping both lists in the same order.
        for (CategoryListBean bean : data.getPageList().getRecords()) {
            DPDramaEntity entity = new DPDramaEntity();
            entity.setEpisodeName(bean.getEpisodeName());
            entity.setEpisodeIndex(bean.getEpisodeIndex());
            entity.setCoverImg(bean.getCoverImg());
            entity.setIzLock(bean.getIzLock());
            mList.add(entity);
            mEpisodeIds.add(bean.getId());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEpisodesBinding.inflate(inflater, container, false);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaying(PlayingEvent event) {
        if (event != null) {
            // A playing index of -1 is ignored, so the current highlight stays.
            if (event.getPlayIndex() == -1) {
                return;
            }
            if(mAdapter != null){
                // The event's index is used directly as the adapter position to highlight.
                mAdapter.setPlayingPos(event.getPlayIndex());
            }
        }
    }
}
