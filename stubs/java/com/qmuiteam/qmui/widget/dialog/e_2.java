/* Stand-in for QMUI's tip dialog (QMUITipDialog, here e_2): a mark and a word. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 extends Dialog {

    public e_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class a {
        private final Context context;
        private int type;
        private CharSequence text;

        public a(Context context) {
            this.context = context;
        }

        // 1 loading, 2 success, 3 fail
        public a f(int type) {
            this.type = type;
            return this;
        }

        public a g(CharSequence text) {
            this.text = text;
            return this;
        }

        public e_2 a() {
            e_2 dialog = new e_2(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            if (type == 1) {
                box.addView(new ProgressBar(context));
            } else if (type == 2 || type == 3) {
                TextView mark = new TextView(context);
                mark.setText(type == 2 ? "✓" : "✕");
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
