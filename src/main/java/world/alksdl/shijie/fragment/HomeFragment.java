/*
 * Shows two lists of HomeModel items under a titled top bar: a three-column grid filled from
 * HomeModel.getTopData() and a vertical list filled from getDownData(). Clicking an item in either
 * list stores it in selectedModel and calls showAd(). When the AdFragment hook onAdDismissed()
 * runs, the stored item is opened in HomeTopArticleDetailActivity and then cleared. selectedModel
 * is the only state shared between the click handlers and the dismissal hook.
 */
package world.alksdl.shijie.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import vendor.ui.kit.util.DensityUtil;

import world.alksdl.shijie.R;
import world.alksdl.shijie.activty.HomeTopArticleDetailActivity;
import world.alksdl.shijie.ad.AdFragment;
import world.shijie.adapter.HomeAdapter;
import world.shijie.decoration.GridSpacingDecoration;
import world.alksdl.shijie.entity.HomeModel;

public class HomeFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;

    private HomeModel selectedModel ;


    @Override
    protected int getLayoutId() {
        return R.layout.framgment_home_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("文明演绎");
        BaseQuickAdapter<HomeModel,BaseViewHolder> topAdapter = new HomeAdapter(HomeModel.getTopData());
        BaseQuickAdapter<HomeModel,BaseViewHolder> downAdapter = new HomeAdapter(HomeModel.getDownData());
        list1.setLayoutManager(new GridLayoutManager(getContext(),3));
        // The decoration gets the same span count as the layout manager, 3, plus two spacings
        // given in dp (14 and 10) and converted to pixels for the device.
        list1.addItemDecoration(new GridSpacingDecoration(
                3, DensityUtil.toPx(getContext(),14),DensityUtil.toPx(getContext(),10)));
        list1.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item must be stored before showAd(), because onAdDismissed() reads
                // selectedModel instead of receiving the item.
                selectedModel = (HomeModel) adapter.getItem(position);
                showAd();
            }
        });
        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        list2.setAdapter(downAdapter);
        downAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedModel = (HomeModel) adapter.getItem(position);
                showAd();
            }
        });
    }



    @Override
    protected void onAdDismissed() {
        // Posting to the top bar delays the activity start until the current main-thread work,
        // including this dismissal callback, has finished.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if(selectedModel!=null){
                    HomeTopArticleDetailActivity.start(getContext(),selectedModel);
                }
                // The field is cleared after every dismissal, so a later dismissal with no new
                // click opens nothing.
                selectedModel = null;
            }
        });

    }
}
