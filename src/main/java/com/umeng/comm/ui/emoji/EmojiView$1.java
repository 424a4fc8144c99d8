/*
 * Forwards a click on a list position to the given listener with the EmojiView's emojiBeans entry
 * at that same position, so the list's item order must match that array.
 */
package com.umeng.comm.ui.emoji;

import android.view.View;
import android.widget.AdapterView;

class EmojiView$1 implements AdapterView.OnItemClickListener {
    final EmojiView emojiView;
    final EmojiBorad$OnEmojiItemClickListener listener;

    EmojiView$1(EmojiView emojiView, EmojiBorad$OnEmojiItemClickListener onEmojiItemClickListener) {
        this.emojiView = emojiView;
        this.listener = onEmojiItemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        this.listener.onItemClick(this.emojiView.emojiBeans[position]);
    }
}
