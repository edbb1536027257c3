/*
 * Settings screen with a titled top bar, a feedback entry, two privacy-page entries and an image
 * button that toggles the AdSdk ad-notice flag. initViews() draws the button's icon from the
 * current flag and shows the button only for one build channel. viewClick() handles taps on all
 * four views, which the binding class routes to it, and tells them apart by id.
 */
package world.alksdl.shijie.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import world.alksdl.shijie.R;
import world.alksdl.shijie.activty.FeedBackActivity;
import world.alksdl.shijie.activty.PrivacyActivity;
import world.alksdl.shijie.ad.AdSdk;
import world.shijie.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        // At startup the icon mirrors the stored flag: the open icon when it is true, the closed
        // icon when it is false.
        if(AdSdk.isAdNoticeOpen()){
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        }else{
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);

        }
        String channel = getString(R.string.channel);
        // The channel comes from a string resource, so the toggle's visibility is fixed per build.
        // On any other channel the toggle is GONE and takes no space in the layout.
        if("vivo".equals(channel)){
            qib_user_notice.setVisibility(View.VISIBLE);
        }else{
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void viewClick(View v){

        switch (v.getId()) {
            case R.id.feedback:
                Intent intent = new Intent(getActivity(),FeedBackActivity.class);
                startActivity(intent);
                break;
            // PrivacyActivity receives 0 for this row and 1 for the policy row.
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.qib_user_notice:
                // The flag is read once, then the icon and the flag are flipped together so they
                // stay in step. The toast confirms the new state.
                if(AdSdk.isAdNoticeOpen()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdk.setAdNoticeOpen(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                }else{
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdk.setAdNoticeOpen(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
