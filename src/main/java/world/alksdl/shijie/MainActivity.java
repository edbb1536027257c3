/*
 * Main screen with four fragment pages behind a tab bar, plus ads. initViews builds the four tabs
 * first. It then creates the fragments, attaches them to a non-swipeable pager and links the tab
 * segment to that pager, and finally loads ads unless they are blocked. Tab order must match
 * fragment order because the pager and tabs are paired by index. On destroy, the shared ad manager
 * is reset when ads are enabled.
 */
package world.alksdl.shijie;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import vendor.ui.kit.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import world.alksdl.shijie.ad.AdActivity;
import world.alksdl.shijie.ad.AdConfig;
import world.alksdl.shijie.ad.AdManager;
import world.shijie.base.BaseFragment;
import world.alksdl.shijie.fragment.HomeFragment;
import world.alksdl.shijie.fragment.SettingFragment;
import world.alksdl.shijie.fragment.Tab2Fragment;
import world.alksdl.shijie.fragment.Tab3Fragment;

public class MainActivity extends AdActivity {

    /**
     * These fields are filled from the layout by MainActivity_ViewBinding and stay null until
     * binding runs.
     */
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Position in this list equals tab position: home, tab2, tab3, then settings.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {

        // Applies fade-in and fade-out animations to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The tabs must exist before setupWithViewPager links the segment to the pager.
        initTabSegment();

        initFragments();

        initBanner();
    }

    private void initFragments() {

        fragments = new ArrayList<>();

        HomeFragment tab1 = new HomeFragment();

        fragments.add(tab1);

        Tab2Fragment tab2 = new Tab2Fragment();

        fragments.add(tab2);

        Tab3Fragment tab3 = new Tab3Fragment();

        fragments.add(tab3);

        SettingFragment tab4 = new SettingFragment();

        fragments.add(tab4);

        // Swiping is disabled, so pages change only through tab taps.
        viewPager.setSwipeable(false);

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));

        // Passing false keeps the manually built tabs instead of taking titles from the adapter.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabSegment() {
        // One builder is reused, and its settings carry over between builds, so each tab sets its
        // own drawables and text before build.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.f);
        // A size of 13 dp is converted to pixels and used for both normal and selected text.
        builder.setTextSize(DensityUtil.toPx(this, 13), DensityUtil.toPx(this, 13));
        builder.setDynamicChangeIconColor(false);

        // Tab1
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setText("文明演绎");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab homeTab = builder.build(this);

        // Tab2
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setText("视频观看");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab videoTab = builder.build(this);

        // Tab3
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setText("学习记录");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab noteTab = builder.build(this);

        // Tab4
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setText("个人中心");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab settingTab = builder.build(this);

        tabSegment.addTab(homeTab);
        tabSegment.addTab(videoTab);
        tabSegment.addTab(noteTab);
        tabSegment.addTab(settingTab);

        // Refreshes the segment after all four tabs have been added.
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {

        // When ads are blocked, both the full-screen video preload and the banners are skipped.
        if (AdConfig.adsBlocked) {
            return;
        }

        // Only ad mode 2 also preloads a full-screen video ad, which needs this activity handed to
        // the shared manager first.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.withActivity(this);
            adManager.loadFullScreenVideoAd(false);
        }

        // Banner ads are shown in two containers: the bound field and a second view looked up
        // directly by id.
        showAds(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The shared AdManager was given this activity, so it is reset when the activity is
        // destroyed. With ads blocked the SDK was never initialised and no AdManager exists.
        if (!AdConfig.adsBlocked) {
            AdManager.getInstance().reset();
        }
    }

    /**
     * Serves the prebuilt fragment instances by position; the fragment manager calls getItem only
     * when it holds no fragment for that position.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> pageFragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> pageFragments) {
            super(fm);
            this.pageFragments = pageFragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Position ranges from 0 to 3, matching the order of the tabs.
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }
    }
}
