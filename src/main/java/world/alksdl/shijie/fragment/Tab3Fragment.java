/*
 * Notes tab that lists NodeModel records stored with LitePal, newest id first, and shows an
 * empty-state layout when there are none. Both the top-bar add button and an item tap first call
 * showAd(). The request is kept in pendingMode or in selectedNode and selectedPosition, and
 * onAdDismissed() turns it into a NodeActivity launch with request code 100. The result then
 * prepends or replaces an entry in nodes, the list the adapter was built from. A long press asks
 * for confirmation, then deletes the record from the database and from the list.
 */
package world.alksdl.shijie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import world.alksdl.shijie.R;
import world.alksdl.shijie.activty.NodeActivity;
import world.alksdl.shijie.ad.AdFragment;
import world.shijie.adapter.Tab3Adapter;
import world.alksdl.shijie.entity.NodeModel;

public class Tab3Fragment extends AdFragment {

    /**
     * 1 means the add button was pressed and -1 means nothing is pending. It is checked before
     * selectedNode.
     */
    private int pendingMode = -1 ;
    /**
     * Adapter index of the tapped item. It is sent to NodeActivity so the result can replace that
     * row, and it is -1 when no row is selected.
     */
    private int selectedPosition  = -1;

    private NodeModel selectedNode;


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Loaded once in initViews() and passed to the adapter. onActivityResult() edits this list and
     * then only notifies the adapter.
     */
    private List<NodeModel> nodes;
    private Tab3Adapter nodeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("记录");
        topBar.addRightImageButton(R.mipmap.tab3_icon1,R.id.topbar_right_btn).setOnClickListener(view -> {
            pendingMode = 1;
            showAd();
        });
        // Descending id puts the most recently saved record at index 0, which is also where
        // onActivityResult() inserts new ones.
        nodes = LitePal.order("id desc").find(NodeModel.class);
        nodeAdapter = new Tab3Adapter(nodes) ;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(nodeAdapter);
        nodeAdapter.setEmptyView(R.layout.empty_ui);
        nodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedNode= nodeAdapter.getItem(position);
                selectedPosition = position;
                showAd();
            }
        });
        nodeAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //删除
                QMUIDialog.MessageDialogBuilder messageBuilder = new QMUIDialog.MessageDialogBuilder(getContext());
                messageBuilder.setTitle("您确定要删除吗？");
                messageBuilder.setCancelable(true);
                messageBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                messageBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Uses the position captured when the long press happened. The database
                        // row is deleted first, by the record's id, and then the adapter row at
                        // that position is removed.
                        LitePal.delete(NodeModel.class,nodes.get(position).getId());
                        nodeAdapter.removeAt(position);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getContext(),"删除成功",Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                messageBuilder.show();
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });
    }

    @Override
    protected void onAdDismissed() {
        topBar.post(()->{
            startNodeActivity();
        });
    }

    private void startNodeActivity(){
        // If both are set, the add request wins. It opens NodeActivity with position -1 and no
        // model, which marks a new record.
        if(pendingMode ==1){
            Intent intent = new Intent(getContext(), NodeActivity.class);
            intent.putExtra("position",-1);
            startActivityForResult(intent,100);
        }else if(selectedNode !=null){
            // Editing sends the tapped model and its position so the result can replace the same
            // row.
            Intent intent = new Intent(getActivity(), NodeActivity.class);
            intent.putExtra("nodeModel",selectedNode);
            intent.putExtra("position",selectedPosition);
            startActivityForResult(intent,100);
        }
        // All three fields are reset whichever branch ran, so the next dismissal opens nothing
        // unless there is a new tap or add press.
        selectedNode = null;
        selectedPosition = -1 ;
        pendingMode = -1 ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK changes the list. A returned position of -1 inserts the
        // model at the top, and any other position replaces the edited item with the returned one.
        if(Activity.RESULT_OK ==resultCode){
            if(requestCode==100){
                NodeModel nodeModel = (NodeModel) data.getSerializableExtra("model");
                int position = data.getIntExtra("position",-1);
                if(nodes==null){
                    nodes = new ArrayList<>();
                }
                if(-1 == position){
                    nodes.add(0,nodeModel);
                }else {
                    // For example, editing the third row sends position 2, so nodes[2] is
                    // overwritten in place and no row moves.
                    nodes.set(position,nodeModel);
                }
                nodeAdapter.notifyDataSetChanged();
            }
        }
    }
}
