/* Stand-in for QMUI's dialog action (QMUIDialogAction, here c): a word and its action. */
package com.qmuiteam.qmui.widget.dialog;

public class c {
    final CharSequence word;
    final b action;

    public c(CharSequence word, b action) {
        this.word = word;
        this.action = action;
    }

    public interface b {
        void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index);
    }
}
