/*
 * Shows the about screen: a top bar titled for this page whose back button finishes the activity,
 * and a text view set to a fixed version label. Both view fields are assigned by
 * AboutActivity_ViewBinding through an id lookup.
 */
package world.alksdl.shijie.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import world.alksdl.shijie.R;
import world.shijie.base.BaseActivity;

public class AboutActivity extends BaseActivity {



    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        //返回
        topBar.addLeftImageButton(R.mipmap.back_black_icon, R.id.topbar_right_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The version shown is this literal and is not read from the installed package, so
        // changing the displayed version means editing this string.
        String versionName = "V1.4";
        tvVersion.setText(versionName);

    }
}
