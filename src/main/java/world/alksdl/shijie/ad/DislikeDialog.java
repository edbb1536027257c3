/*
 * Custom dislike dialog that AdManager attaches to a banner through setDislikeDialog. It lists the
 * ad's dislike reasons in the list view lv_dislike_custom inside layout dlg_dislike_custom. The
 * constructor flattens the reason tree once into filterWords, which FilterWordAdapter reads for
 * its count, items and rows. Tapping a row dismisses the dialog and passes the chosen FilterWord
 * to the listener set through setListener; AdManager uses that callback to clear the banner
 * container.
 */
package world.alksdl.shijie.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import world.alksdl.shijie.R;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo dislikeInfo;

    /**
     * Holds leaf reasons only, and is never null after construction because flattenFilterWords
     * always returns a list.
     */
    final List<FilterWord> filterWords;

    private OnFilterWordSelectedListener listener;

    final PersonalizationPrompt personalizationPrompt;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // dislikeInfo must be non-null; AdManager builds this dialog only when the ad has filter
        // words.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Depth-first flattening: a word with second options is replaced by its options, recursively,
     * in order. Example: [A, B{B1, B2}, C] becomes [A, B1, B2, C], and a null list gives an empty
     * one.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> flattenedWords = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord word : filterWords) {
                if (word.hasSecondOptions()) {
                    // 递归处理有第二次选项的情况
                    flattenedWords.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    flattenedWords.add(word);
                }
            }
        }
        return flattenedWords;
    }

    public void setListener(OnFilterWordSelectedListener listener) {
        this.listener = listener;
    }

    public void setDislikeDialogListener(DislikeDialogListener listener) {
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Returned to the abstract base; onCreate looks up the same id, so both must match the
        // layout.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView lvDislike = findViewById(R.id.lv_dislike_custom);
        lvDislike.setAdapter(new FilterWordAdapter());
        lvDislike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The dialog is dismissed even without a listener. The guarded cast means an item
                // that is not a FilterWord reaches the listener as null.
                if (listener != null) {
                    FilterWord filterWord = null;
                    try {
                        filterWord = (FilterWord)parent.getAdapter().getItem(position);
                    } catch (Throwable throwable) {
                    }
                    listener.onFilterWordSelected(filterWord);
                }
            }
        });
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // Builds a new TextView for every row, ignoring convertView, with 40 px padding on
            // each side and black centered text showing the reason name.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }

    public interface DislikeDialogListener {
    }

    public interface OnFilterWordSelectedListener {
        void onFilterWordSelected(FilterWord filterWord);
    }
}
