/*
 * Lets one list adapter inflate a different row layout per item type. Subclasses register
 * type-to-layout pairs with addItemType. getDefItemViewType reads the type from the data item at a
 * position, and onCreateDefViewHolder looks that type up in a lazily built map to create the
 * holder. Every type in the data must be registered before its first holder is created.
 */
package app.ui.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseMultiItemAdapter<T extends MultiItemEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private final Lazy<SparseIntArray> layoutIdMap;

    private final SparseIntArray getLayoutIdMap() {
        return this.layoutIdMap.getValue();
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = this.getLayoutIdMap().get(viewType);
        // SparseIntArray.get returns 0 for a missing key, so an unregistered type, or one
        // registered with layout 0, throws here.
        if (layoutResId == 0) {
            String message = "ViewType: " + viewType + " found layoutResId\uff0cplease use addItemType() first!";
            throw new IllegalArgumentException(message);
        } else {
            return createBaseViewHolder(parent, layoutResId);
        }
    }

    protected final void addItemType(int type, int layoutResId) {
        this.getLayoutIdMap().put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return this.getData().get(position).getItemType();
    }

    public BaseMultiItemAdapter(List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of the mask is set, the list is replaced with null, which is how the
        // no-argument constructor passes no data.
        this((mask & 1) != 0 ? null : list);
    }

    public BaseMultiItemAdapter(List<T> data) {
        // A layout id of 0 goes to the base class because layouts are chosen per type through the
        // map.
        super(0, data);
        // The NONE mode skips synchronization; the map is built on first access from any method.
        this.layoutIdMap = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new SparseIntArray());
    }

    public BaseMultiItemAdapter() {
        this(null, 1, null);
    }
}
