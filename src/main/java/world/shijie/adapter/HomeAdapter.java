/*
 * Binds HomeModel items to two registered row layouts by their type value. Both branches load
 * item.img with Glide into the img view, showing a placeholder until the image arrives, and set
 * title1; only the non-1 branch also sets title2.
 */
package world.shijie.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import app.ui.adapter.BaseMultiItemAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import world.alksdl.shijie.R;
import world.alksdl.shijie.entity.HomeModel;

public class HomeAdapter extends BaseMultiItemAdapter<HomeModel, BaseViewHolder> {
    public HomeAdapter(List<HomeModel> data) {
        super(data);
        addItemType(1, R.layout.home_top_cell);
        addItemType(2, R.layout.home_down_cell);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel item) {
        // Any type other than 1 takes the second branch, so its layout must contain img, title1
        // and title2 views.
        if (1 == item.type) {
            Glide.with(getContext())
                    .load(item.img)
                    .placeholder(R.drawable.placeholder)
                    .into((ImageView) helper.findView(R.id.img));

            helper.setText(R.id.title1, item.title1);

        } else {
            Glide.with(getContext())
                    .load(item.img)
                    .placeholder(R.drawable.placeholder)
                    .into((ImageView) helper.findView(R.id.img));

            helper.setText(R.id.title1, item.title1);
            helper.setText(R.id.title2, item.title2);
        }
    }
}
