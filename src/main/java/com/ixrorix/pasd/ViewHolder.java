/*
 * Holds the three text views of one reply row, cached by ReplyAdapter in the row's tag.
 */
package com.ixrorix.pasd;

import android.widget.TextView;

final class ViewHolder {
	TextView senderText; 
	TextView contentText; 
	TextView timeText;
	final ReplyAdapter adapter;
	
	ViewHolder(ReplyAdapter adapter) {
		this.adapter = adapter;
	}
}
