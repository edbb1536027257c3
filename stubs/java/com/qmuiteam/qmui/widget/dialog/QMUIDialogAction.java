/* Stand-in for QMUI's dialog action (QMUIDialogAction): a word and its action. */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    final CharSequence word;
    final ActionListener action;

    public QMUIDialogAction(CharSequence word, ActionListener action) {
        this.word = word;
        this.action = action;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
