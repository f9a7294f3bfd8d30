/*
 * Background task callback for the message center: inPut fetches the current user's messages
 * through WeizhangApi using the stored username, and operationWin puts the returned list into the
 * activity's messages list. An empty result shows a no-data message instead of refreshing the
 * adapter. The error handlers show an error view and hand it the activity's own callback object.
 */
package com.milevex.weizhang.module.own;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;

import java.util.List;

class MyMessageCallback extends OnMutual{
	final O07_MyMessage activity;
	MyMessageCallback (O07_MyMessage activity){
		this.activity=activity;
	}
	
	public Message inPut(){
		Message msg = new WeizhangApi().getMyInfo(activity.hostActivity,AppPreferences.getInstance(activity.hostActivity).getUsername());
		return msg;
	}
	
	public void operationWin(Message msg){
		 activity.showListView();
		 // The list is cleared and refilled in place, not replaced, because MyMessageAdapter reads
		 // this same list object.
		 activity.messages.clear();
		 // msg.obj must be a List; another type throws ClassCastException and null makes addAll
		 // throw NullPointerException.
		 activity.messages.addAll((List) msg.obj);
		  
		 if (activity.messages.size() <= 0){
		     activity.showMessage(Integer.valueOf(R.drawable.nodata), "目前还没有消息哦");
		 }
		 else{
		    activity.adapter.notifyDataSetChanged();
		 }
	}
	
	public void hideView(){
	}
	
	public void showView(){
	     activity.showMainView();
	}
	
	public void serviceExceptionError(Message msg){
	    activity.showErrorView(R.drawable.bg_default_error, msg.obj + "", activity.callback, true);
	}
	
	public void wifiNotOpenError(Message msg){
	    super.wifiNotOpenError(msg);
	    activity.showErrorView(R.drawable.bg_default_wifi, "网络出现故障,请检查手机网络！", activity.callback, true);
	}
	
	
}
