/* Stand-in for QMUI's dialog (QMUIDialog, here b): a message and buttons. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class b extends Dialog {

    public b(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class a extends d_2<a> {
        private final List<c> actions = new ArrayList<>();
        private boolean cancelable = true;

        public a(Context context) {
            super(context);
        }

        public a A(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public a c(CharSequence word, c.b action) {
            actions.add(new c(word, action));
            return this;
        }

        public b u() {
            b dialog = new b(context);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(pad, pad, pad, pad / 2);
            TextView text = new TextView(context);
            text.setText(message);
            box.addView(text);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                c action = actions.get(i);
                Button button = new Button(context);
                button.setText(action.word);
                final int index = i;
                button.setOnClickListener(v -> action.action.a(dialog, index));
                row.addView(button);
            }
            box.addView(row);
            dialog.setContentView(box);
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }
    }
}
