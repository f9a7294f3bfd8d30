/*
 * Adapts a list of Umeng Reply objects to adapter_reply rows, showing either the developer bubble
 * or the user bubble with a relative time. It keeps the list it is given, so changes to that list
 * show after notifyDataSetChanged. Rows are disabled, so only the text views take taps.
 */
package com.milevex.weizhang.module.reply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.update.TimeAgoFormatter;
import com.umeng.fb.model.Reply;

import java.util.List;

public class ReplyAdapter extends BaseAdapter{
	private Context context;
	private List replies;
	public ReplyAdapter(Context context,List replies){
		this.context = context;
		this.replies = replies;
	}
	
	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
	 */
	public void setReplies(List replies){
		this.replies = replies;
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		// Together with isEnabled returning false, this makes every row non-clickable and
		// non-selectable in the list.
		return false;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
	@Override
	public int getCount() {
		return replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder viewHolder;
		// Lookups run only when a row is first inflated; recycled rows reuse the holder stored in
		// the tag.
		if (convertView == null){
			viewHolder = new ReplyViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_reply, null);
			viewHolder.devReplyLayout = (ViewGroup) convertView.findViewById(R.id.dev_reply_layout);
			viewHolder.userReplyLayout = (ViewGroup) convertView.findViewById(R.id.user_reply_layout);
			viewHolder.devReplyText = (TextView) convertView.findViewById(R.id.dev_reply_text);
			viewHolder.userReplyText = (TextView) convertView.findViewById(R.id.user_reply_text);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.reply_time_text);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ReplyViewHolder) convertView.getTag();
		}
		
		/**
		 * 对内容进行刷新
		 */
		if (((Reply) replies.get(position)).type.equals("dev_reply")){
			// Both layouts are set on every bind because a recycled row may still show the other
			// bubble.
			viewHolder.userReplyLayout.setVisibility(View.GONE);
			viewHolder.devReplyLayout.setVisibility(View.VISIBLE);
			viewHolder.devReplyText.setText(((Reply) replies.get(position)).content);
			viewHolder.timeText.setText(TimeAgoFormatter.timeAgo(((Reply) replies.get(position)).created_at));
		}else{
			viewHolder.userReplyLayout.setVisibility(View.VISIBLE);
			viewHolder.devReplyLayout.setVisibility(View.GONE);
			viewHolder.userReplyText.setText(((Reply) replies.get(position)).content);
			viewHolder.timeText.setText(TimeAgoFormatter.timeAgo(((Reply) replies.get(position)).created_at));
		}
		
		viewHolder.devReplyText.setOnClickListener(new DevReplyClickListener(this));
		viewHolder.userReplyText.setOnClickListener(new UserReplyClickListener(this));
		
		return convertView;
	}

}
