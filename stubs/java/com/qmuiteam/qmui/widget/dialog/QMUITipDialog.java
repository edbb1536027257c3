/* Stand-in for QMUI's tip dialog (QMUITipDialog): a mark and a word. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;

        private final Context context;
        private int type;
        private CharSequence text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTipWord(CharSequence text) {
            this.text = text;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            if (type == ICON_TYPE_LOADING) {
                box.addView(new ProgressBar(context));
            } else if (type == ICON_TYPE_SUCCESS || type == ICON_TYPE_FAIL) {
                TextView mark = new TextView(context);
                // This stub shows text marks for success and fail, unlike QMUI, which draws icon
                // images.
                mark.setText(type == ICON_TYPE_SUCCESS ? "✓" : "✕");
                mark.setTextSize(32);
                box.addView(mark);
            }
            if (text != null) {
                TextView word = new TextView(context);
                word.setText(text);
                box.addView(word);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }
}
