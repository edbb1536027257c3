/*
 * Binds Tab2Model items to two registered row layouts, but convert ignores the item's type and
 * fills the same img and title views for both.
 */
package world.shijie.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import app.ui.adapter.BaseMultiItemAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import world.alksdl.shijie.R;
import world.alksdl.shijie.entity.Tab2Model;

public class Tab2Adapter extends BaseMultiItemAdapter<Tab2Model, BaseViewHolder> {
    public Tab2Adapter(List<Tab2Model> data) {
        super(data);
        addItemType(1, R.layout.tab2_top_cell);
        addItemType(2, R.layout.tab2_down_cell);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab2Model item) {
        // Because the binding is shared, both tab2 layouts must declare views with ids img and
        // title.
        Glide.with(getContext()).load(item.img).placeholder(R.drawable.placeholder).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
