/*
 * Caches the views of one reply row so ReplyAdapter looks them up once per inflated row; adapter
 * only records the owning adapter.
 */
package com.milevex.weizhang.module.reply;

import android.view.ViewGroup;
import android.widget.TextView;

class ReplyViewHolder{
    final ReplyAdapter adapter;
    ViewGroup devReplyLayout;//开发者容器
    TextView devReplyText;//开发者
    ViewGroup userReplyLayout;//用户容器
    TextView userReplyText;//用户文字
    TextView timeText;//时间显示
    ReplyViewHolder(ReplyAdapter adapter){
    	this.adapter=adapter;
    }
    
}
