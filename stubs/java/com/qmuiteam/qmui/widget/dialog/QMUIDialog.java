/* Stand-in for QMUI's dialog (QMUIDialog): a title and buttons. */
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

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private final List<QMUIDialogAction> actions = new ArrayList<>();
        private boolean cancelable = true;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence word, QMUIDialogAction.ActionListener action) {
            actions.add(new QMUIDialogAction(word, action));
            return this;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = new QMUIDialog(context);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(pad, pad, pad, pad / 2);
            TextView text = new TextView(context);
            text.setText(title);
            box.addView(text);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                QMUIDialogAction action = actions.get(i);
                Button button = new Button(context);
                button.setText(action.word);
                final int index = i;
                button.setOnClickListener(v -> action.action.onClick(dialog, index));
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
