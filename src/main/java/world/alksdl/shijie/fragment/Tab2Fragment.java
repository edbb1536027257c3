/*
 * Video tab showing two grids of Tab2Model items: two columns for getTopData() and three for
 * getDownData(). A click in either grid stores the item in selectedVideo and calls showAd(). When
 * onAdDismissed() runs, the item's title and url are passed to SimplePlayer.start() on a posted
 * task, and then the selection is cleared.
 */
package world.alksdl.shijie.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import vendor.ui.kit.util.DensityUtil;

import world.alksdl.shijie.R;
import world.alksdl.shijie.activty.SimplePlayer;
import world.alksdl.shijie.ad.AdFragment;
import world.shijie.decoration.GridSpacingDecoration;
import world.shijie.adapter.Tab2Adapter;
import world.alksdl.shijie.entity.Tab2Model;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    private Tab2Model selectedVideo ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("视频");
        BaseQuickAdapter<Tab2Model,BaseViewHolder> topAdapter = new Tab2Adapter(Tab2Model.getTopData());
        BaseQuickAdapter<Tab2Model,BaseViewHolder> downAdapter = new Tab2Adapter(Tab2Model.getDownData());
        list1.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Each decoration's span count matches its GridLayoutManager: 2 here and 3 for list2. The
        // two dp spacings are converted to pixels with DensityUtil.
        list1.addItemDecoration(new GridSpacingDecoration(
                2, DensityUtil.toPx(getContext(),13),DensityUtil.toPx(getContext(),18)));
        list1.setAdapter(topAdapter);
        list2.setLayoutManager(new GridLayoutManager(getContext(),3));
        list2.addItemDecoration(new GridSpacingDecoration(
                3, DensityUtil.toPx(getContext(),22),DensityUtil.toPx(getContext(),20)));
        list2.setAdapter(downAdapter);
        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The selection is saved before showAd() because the dismissal hook opens the
                // player, not this handler.
                selectedVideo= (Tab2Model) adapter.getItem(position);
                showAd();
            }
        });
        downAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedVideo = (Tab2Model) adapter.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected void onAdDismissed() {
        // The base class's dismissal handling runs first. The player is then opened on a later
        // pass of the main thread.
        super.onAdDismissed();
        topBar.post(()->{
            openSelectedVideo();
        });
    }

    /**
     * Does nothing when no item is pending. The reset afterwards stops a later dismissal from
     * replaying the same video.
     */
    private void openSelectedVideo() {
        if(selectedVideo!=null){
            //打开
            SimplePlayer.start(getContext(),selectedVideo.title,selectedVideo.url);
        }
        selectedVideo = null;
    }
}
