/*
 * Single-layout list adapter that writes each NodeModel's content text into the content view of a
 * tab3_cell row.
 */
package world.shijie.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import world.alksdl.shijie.R;
import world.alksdl.shijie.entity.NodeModel;

public class Tab3Adapter extends BaseQuickAdapter<NodeModel, BaseViewHolder> {
    public Tab3Adapter(List<NodeModel> data) {
        super(R.layout.tab3_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeModel item) {
        // No other field of the item is shown.
        helper.setText(R.id.content, item.getContent());
    }
}
