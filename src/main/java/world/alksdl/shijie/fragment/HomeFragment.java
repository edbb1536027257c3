package world.alksdl.shijie.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.ui.adapter.b;
import f.a.a.a.a.e.d_2;
import f.d.a.p.e_2;

import world.alksdl.shijie.R;
import world.alksdl.shijie.activty.HomeTopArticleDetailActivity;
import world.alksdl.shijie.ad.AdFragment;
import world.shijie.adapter.HomeAdapter;
import world.shijie.decoration.GridSpacingDecoration;
import world.alksdl.shijie.entity.HomeModel;

/**
 * A tap on either list stores the item and shows an ad first. The detail screen opens only after
 * the ad is dismissed.
 */
public class HomeFragment extends AdFragment {

    @BindView
    QMUITopBarLayout topBar;
    @BindView
    RecyclerView list1;
    @BindView
    RecyclerView list2;

    private HomeModel selectedModel ;


    @Override
    protected int getLayoutId() {
        return R.layout.framgment_home_ui;
    }

    @Override
    protected void initViews() {
        topBar.s("文明演绎");
        b<HomeModel,BaseViewHolder> topAdapter = new HomeAdapter(HomeModel.getTopData());
        b<HomeModel,BaseViewHolder> downAdapter = new HomeAdapter(HomeModel.getDownData());
        list1.setLayoutManager(new GridLayoutManager(getContext(),3));
        list1.addItemDecoration(new GridSpacingDecoration(
                3, e_2.a(getContext(),14),e_2.a(getContext(),10)));
        list1.setAdapter(topAdapter);
        topAdapter.N(new d_2() {
            @Override
            public void a(b<?, ?> adapter, View view, int position) {
                // Both lists write the same field, so the last tap before the ad closes decides
                // which item opens.
                selectedModel = (HomeModel) adapter.u(position);
                showAd();
            }
        });
        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        list2.setAdapter(downAdapter);
        downAdapter.N(new d_2() {
            @Override
            public void a(b<?, ?> adapter, View view, int position) {
                selectedModel = (HomeModel) adapter.u(position);
                showAd();
            }
        });
    }



    @Override
    protected void onAdDismissed() {
        // Posted to the top bar's queue, so the activity is started on the main thread after the
        // dismissal callback has returned.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if(selectedModel!=null){
                    HomeTopArticleDetailActivity.start(getContext(),selectedModel);
                }
                // Cleared even when already null, so a later dismissal with no new tap opens
                // nothing.
                selectedModel = null;
            }
        });

    }
}
