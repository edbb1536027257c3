package world.alksdl.shijie.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import world.alksdl.shijie.R;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(SettingFragment fragment, View view) {
        fragment.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The notice icon is both a field and a click target, so it is looked up once, then
        // assigned and given a listener.
        View noticeView = c.b(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        fragment.qib_user_notice = c.a(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        noticeView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.viewClick(v);
            }
        });
        // Feedback, policy and privacy have no fields. Their clicks only go to viewClick, which
        // tells them apart by view id.
        View feedbackView = c.b(view, R.id.feedback, "method 'viewClick'");
        feedbackView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.viewClick(v);
            }
        });
        View policyView = c.b(view, R.id.policy, "method 'viewClick'");
        policyView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.viewClick(v);
            }
        });
        View privacyView = c.b(view, R.id.layoutPrivacy, "method 'viewClick'");
        privacyView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                fragment.viewClick(v);
            }
        });
    }
}
