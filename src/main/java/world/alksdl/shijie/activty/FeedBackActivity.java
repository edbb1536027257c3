/*
 * Runs a feedback form with a text box, two toggle-style check views and a submit button. Clicks
 * on both checks and on submit all arrive at onViewClick, wired by FeedBackActivity_ViewBinding.
 * Submitting shows a toast, clears the text and closes the screen.
 */
package world.alksdl.shijie.activty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import world.alksdl.shijie.R;
import world.shijie.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent1)
    EditText etContent;
    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.check2)
    CheckBox check2;

    /**
     * Each flag mirrors the selected state of its check view; onViewClick flips the flag and calls
     * setSelected together, so the two stay in step as long as nothing else changes the selection.
     */
    private boolean check1Checked = false;
    private boolean check2Checked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");

        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v){
        finish();
    }



    @OnClick({R.id.check1,R.id.check2,R.id.btnSubmit})
    public void onViewClick(View v){
        // The toggles work through setSelected and these flags, not through the CheckBox checked
        // state.
        switch (v.getId()){
            case R.id.check1:
                if(check1Checked){
                    check1.setSelected(false);
                    check1Checked = false;
                }else {
                    check1.setSelected(true);
                    check1Checked = true;
                }
                break;
            case R.id.check2:
                if(check2Checked){
                    check2.setSelected(false);
                    check2Checked = false;
                }else {
                    check2.setSelected(true);
                    check2Checked = true;
                }
                break;
            case R.id.btnSubmit:
                // The toast is anchored on the text box; the field is then cleared and the
                // activity finished whatever was typed, including nothing.
                showFailToast(etContent,"提交成功");
                etContent.setText("");
                finish();
                break;
        }
    }

}
