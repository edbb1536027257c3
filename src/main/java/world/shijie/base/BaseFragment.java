/*
 * Base fragment that builds its view from getLayoutId, binds ButterKnife to it, then calls the
 * onViewInflated hook and the abstract initViews in that order, and cancels and clears its dialog
 * fields on destroy.
 */
package world.shijie.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {
    @Override
    protected View onCreateView() {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        onViewInflated();
        initViews();
        return view;
    }

    protected void onViewInflated() {

    }

    protected abstract int getLayoutId();

    protected abstract void initViews();


    //loading
    private QMUITipDialog loadingDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁对话框
        if (toastDialog != null) {
            toastDialog.cancel();
            toastDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    //吐司提示
    private QMUITipDialog toastDialog;


}
