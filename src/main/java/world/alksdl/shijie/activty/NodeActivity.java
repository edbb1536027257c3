/*
 * Edits the text of one note. The screen reads an optional note and list position from the
 * starting intent and shows the note's text. On save it stores the note as new or updated, then
 * returns the position and note to the caller. initViews must run before either top-bar button is
 * tapped, because the save handler relies on the nodeModel and position it sets. Banner ads are
 * requested for the two banner containers.
 */
package world.alksdl.shijie.activty;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.Serializable;

import world.alksdl.shijie.R;
import world.alksdl.shijie.ad.AdActivity;
import world.alksdl.shijie.entity.NodeModel;

public class NodeActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private NodeModel nodeModel;
    // -1 means a new note, otherwise the position of the edited one
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("编辑内容");
        setupTopBar();
        // A missing extra falls back to -1, so a caller that passes no position always gets a new
        // note.
        position = getIntent().getIntExtra("position", -1);

        Serializable serializableExtra = getIntent().getSerializableExtra("nodeModel");
        // Without a passed note, a fresh empty one is edited and the text view keeps its layout
        // default.
        if (serializableExtra == null) {
            nodeModel = new NodeModel();
        } else {
            nodeModel = (NodeModel) serializableExtra;
            content.setText(nodeModel.getContent());
        }
        showAds(bannerView, findViewById(R.id.bannerView2));
    }

    private void setupTopBar() {
        topBar.addLeftImageButton(R.mipmap.back_black_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.addRightImageButton(R.mipmap.save_icon, R.id.topbar_right_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = content.getText().toString();
                // Empty text stops the save with a message and leaves the screen open.
                if (TextUtils.isEmpty(text)) {
                    showSuccessToast(topBar, "内容不能为空哦！");
                    return;
                }
                nodeModel.setContent(text);
                // A position of -1 inserts the note; any other value writes over the stored note
                // with the same id.
                if (position == -1) {
                    nodeModel.save();
                } else {
                    nodeModel.update(nodeModel.getId());
                }
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                intent.putExtra("model", nodeModel);
                finish();
            }
        });
    }
}
