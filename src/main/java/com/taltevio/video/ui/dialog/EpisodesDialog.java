/*
 * Bottom sheet that lists a drama's episodes on tabbed pages, with a tab strip bound to a
 * ViewPager of EpisodesFragment pages. With a DPDrama, onCreate builds one entity per episode,
 * splits them into groups of 30 and makes one tab and one fragment per group. With a playlet id,
 * it makes one fragment per given tab, and each fragment loads by that tab's page number. mTabs
 * and mFragments are filled in step and must stay aligned, because the strip counts mTabs and the
 * pager counts mFragments. The dialog registers on EventBus in onCreate and unregisters in
 * onDestroy, and a PlayGoEvent closes it.
 */
package com.taltevio.video.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bytedance.sdk.dp.DPDrama;
import com.taltevio.video.R;
import com.taltevio.video.databinding.DialogSelectEspiodesBinding;
import com.taltevio.video.entity.DPDramaEntity;
import com.taltevio.video.entity.TagBean;
import com.taltevio.video.event.PlayGoEvent;
import com.taltevio.video.ui.fragment.EpisodesFragment;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EpisodesDialog extends BottomPopupView implements CustomAdapt {

  /**
   * Bound in initPopupContent from the popup container's first child; every later view access goes
   * through it.
   */
  DialogSelectEspiodesBinding mBinding;
  private List<Fragment> mFragments = new ArrayList<>();
  private List<TagBean> mTabs = new ArrayList<>();
  private DPDrama mDPDrama;
  /**
   * Episodes at zero-based positions below this count are unlocked; e.g. 5 unlocks episodes 1 to
   * 5.
   */
  private int mInitUnlockIndex;//已解锁数目
  private int mPlayingIndex;
  /**
   * Set for a server playlet: one tab per page in mTabs, each loading its episodes from the server.
   */
  private String mPlayletId;
  /**
   * In local mode mPlayletId stays null, so initFragment makes no server-page fragments.
   */
  public EpisodesDialog(@NonNull Context context, DPDrama dPDrama, int lockNum, int playingIndex) {
    super(context);
    this.mDPDrama = dPDrama;
    mInitUnlockIndex = lockNum;//已解锁数目
    mPlayingIndex = playingIndex;//当前正在播放的集数
  }

  /**
   * In server mode mDPDrama stays null, so the local loop adds nothing and only the given tabs
   * remain; the tabs are copied into this dialog's own list.
   */
  public EpisodesDialog(@NonNull Context context, String playletId, List<TagBean> tabs) {
    super(context);
    mPlayletId = playletId;
    mTabs.addAll(tabs);
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    mBinding = DialogSelectEspiodesBinding.bind(bottomPopupContainer.getChildAt(0));
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    // EventBus throws if a subscriber registers twice, so the check keeps a repeated onCreate from
    // failing.
    if (!EventBus.getDefault().isRegistered(this))///加上判断
    {
      EventBus.getDefault().register(this);
    }
    mBinding.ivCloseBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    if (mDPDrama != null) {
      mBinding.tvPlayletName.setText(mDPDrama.title);
      // Status 0 shows the completed label; any other value shows the updating label.
      mBinding.tvState.setText(mDPDrama.status == 0 ? getContext().getString(R.string.play_let_completed ): getContext().getString(R.string.updating));
    }


    initFragment();

  }

  /**
   * Runs once from onCreate. The lists are never cleared, so a second call would append duplicate
   * tabs and fragments.
   */
  private void initFragment() {
    if (mPlayletId != null) {
      for (TagBean tab : mTabs) {
        mFragments.add(EpisodesFragment.newInstance(mPlayletId, tab.getPageNo()));
      }
    }
    //组装数据
    List<DPDramaEntity> datas = new ArrayList<>();

    // The bound is 0 when there is no drama, so server mode skips building entities.
    for (int i = 0; i < (mDPDrama == null ? 0 : mDPDrama.total); i++) {
      DPDramaEntity dpDramaEntity = new DPDramaEntity();
      dpDramaEntity.setName(mDPDrama.title);
      dpDramaEntity.setEpisodeName("第" + (i+1) + "集");
      dpDramaEntity.setEpisodeIndex(i+1);
      dpDramaEntity.setTotalEpisode(mDPDrama.total);
      dpDramaEntity.setCoverImg(mDPDrama.coverImage);
      // Example: with mInitUnlockIndex 3, i = 0..2 get "N" and episodes 4 onward get "Y".
      if(i >= mInitUnlockIndex) {
        dpDramaEntity.setIzLock("Y");
      }else{
        dpDramaEntity.setIzLock("N");
      }
      datas.add(dpDramaEntity);
    }
    // Example: 65 episodes give groups of 30, 30 and 5, which become the tabs "1-30", "31-60" and
    // "61-65".
    List<List<DPDramaEntity>> dpDramaEntities = split(datas, 30);//分割30为一组
    for (int i = 0; i < dpDramaEntities.size(); i++) {
      // In server mode datas is empty, and split returns one empty group, which this check skips
      // so no extra tab appears.
      if (dpDramaEntities.get(i) != null && dpDramaEntities.get(i).size() > 0) {
        String tabName = dpDramaEntities.get(i).get(0).getEpisodeIndex() + "-" + dpDramaEntities.get(i).get(dpDramaEntities.get(i).size() - 1).getEpisodeIndex();
        // The tab's second value is the group's zero-based index as text.
        mTabs.add(new TagBean(tabName, i + ""));
        mFragments.add(EpisodesFragment.newInstance(dpDramaEntities.get(i),mPlayingIndex));
      }
    }

    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    // Tabs keep the fixed 65 dp width set below instead of sharing the strip's width.
    commonNavigator.setAdjustMode(false);//是否自动计算宽度
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return mTabs.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        simplePagerTitleView.setTextSize(12);
        simplePagerTitleView.setWidth(ArmsUtils.dip2px(getContext(),65));
        simplePagerTitleView.setText(mTabs.get(index).getName());
        simplePagerTitleView.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            // index is captured per title, so tapping a title selects the matching page.
            mBinding.vpEspiodes.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
        indicator.setVerticalPadding(UIUtil.dip2px(context, 1));
        indicator.setHorizontalPadding(UIUtil.dip2px(context, 16));
        indicator.setRoundRadius(UIUtil.dip2px(getContext(), 4));
        indicator.setFillColor(Color.parseColor("#FFF5C64D"));
        return indicator;
      }
    });
    mBinding.magicIndicator.setNavigator(commonNavigator);
    // The cast requires the dialog to be shown from a FragmentActivity context; any other context
    // throws ClassCastException here.
    FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return mFragments.get(position);
      }

      @Override
      public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
      }
    };

    mBinding.vpEspiodes.setAdapter(fragmentPagerAdapter);
    // Keeps every page in memory, so switching tabs never rebuilds a fragment; the limit uses
    // mTabs, which matches the fragment count.
    mBinding.vpEspiodes.setOffscreenPageLimit(mTabs.size());
    // Relays the pager's scroll and selection to the tab strip, so the indicator follows swipes.
    ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.vpEspiodes);
  }


  /**
   * Cuts the list into consecutive groups of count, with any remainder as a last, shorter group.
   * It returns null for a null list or a count below 1. A list that fits in one group is returned
   * as the same list object, not a copy.
   */
  public static <T> List<List<T>> split(List<T> resList, int count) {
    if (resList == null || count < 1)
      return null;
    List<List<T>> ret = new ArrayList<List<T>>();
    int size = resList.size();
    if (size <= count) { //数据量不足count指定的大小
      ret.add(resList);
    } else {
      // Example: size 65 and count 30 give pre 2 full groups and last 5 leftover items.
      int pre = size / count;
      int last = size % count;
      //前面pre个集合，每个大小都是count个元素
      for (int i = 0; i < pre; i++) {
        List<T> itemList = new ArrayList<T>();
        for (int j = 0; j < count; j++) {
          itemList.add(resList.get(i * count + j));
        }
        ret.add(itemList);
      }
      //last的进行处理
      if (last > 0) {
        List<T> itemList = new ArrayList<T>();
        for (int i = 0; i < last; i++) {
          // Leftovers start at index pre * count, e.g. 60 to 64 for the example above.
          itemList.add(resList.get(pre * count + i));
        }
        ret.add(itemList);
      }
    }
    return ret;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_select_espiodes;
  }


  @Override
  protected List<String> getInternalFragmentNames() {
    ArrayList<String> list = new ArrayList<>();
    // Registers EpisodesFragment, by simple class name, as a fragment type that belongs to this
    // popup.
    list.add(EpisodesFragment.class.getSimpleName());
    return list;
  }

  @Override
  protected int getMaxHeight() {
    return ArmsUtils.dip2px(getContext(), 349);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this))///加上判断
    {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public float getSizeInDp() {
    return 375;
  }

  @Override
  public boolean isBaseOnWidth() {
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPlayGo(PlayGoEvent playGoEvent){
    // Any non-null PlayGoEvent closes the dialog, and it is delivered on the main thread.
    if(playGoEvent != null){
      dismiss();
    }
  }
}
