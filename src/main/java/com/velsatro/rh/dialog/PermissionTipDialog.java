/*
 * Shows a modal dialog, built entirely in code, that asks the user to grant phone-identifier and
 * storage permissions, with a cancel button and a set-up button that can be hidden. onCreate
 * builds the views through createContentView and then fills the message text. Both buttons go
 * through onClick, which tells them apart by Integer tags and calls the listener's onSuccess with
 * an empty string for set-up or "cancel" for cancel. onClick never dismisses the dialog, and it
 * cannot be cancelled by back or by an outside touch.
 */
package com.velsatro.rh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsatro.rh.utils.RHUtils;
import com.ralveto.common.ApiListenerInfo;

public class PermissionTipDialog extends Dialog 
implements OnClickListener{
	
	/**
	 * Tags that let onClick tell the two buttons apart; they only need to differ from each other.
	 */
	private static final int CANCEL_TAG=1000000003;
	private static final int SETUP_TAG=1000000004;
	private TextView messageView;
	private Button cancelButton,confirmButton;
	private ApiListenerInfo listener;
	/**
	 * Read only when createContentView runs; hideSetupButton covers hiding after the views exist.
	 */
	private boolean hideSetup=false;

	
	public PermissionTipDialog(Context context,boolean hideSetup,ApiListenerInfo listener) {
		super(context, android.R.style.Theme_Holo_Light_Dialog);
		this.listener=listener;
		this.hideSetup=hideSetup;
	}
	
	/**
	 * Builds a vertical stack of a 320x170 dp message area, a 0.5 dp grey divider, and a 50 dp row
	 * holding two equally weighted buttons split by a vertical divider inset 8 dp at top and
	 * bottom. It assigns messageView and both buttons, which onCreate and hideSetupButton depend
	 * on.
	 */
	private View createContentView(){
		LinearLayout container = new LinearLayout(getContext());
		container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		container.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				RHUtils.dip2px(getContext(), 320),
				RHUtils.dip2px(getContext(), 170));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.setMargins(0, 0, 0, 0);
		messageView = new TextView(getContext());
		messageView.setLayoutParams(layoutParams);
		container.addView(messageView);
		
		View mline = new View(getContext());
		mline.setBackgroundColor(Color.parseColor("#a6a6a6"));
		container.addView(mline,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, RHUtils.dip2px(getContext(), 0.5f)));
		
		LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, RHUtils.dip2px(getContext(), 50));
		LinearLayout bottomLayout = new LinearLayout(getContext());
		bottomLayout.setLayoutParams(bottomLayoutParams);
		bottomLayout.setOrientation(LinearLayout.HORIZONTAL);

		cancelButton = new Button(getContext());
		cancelButton.setText("取消");
		
		cancelButton.setTag(CANCEL_TAG);
		cancelButton.setOnClickListener(this);
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setTextSize(18);
		cancelButton.setBackgroundDrawable(null);
		cancelButton.setTextColor(Color.parseColor("#757575"));
		
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0f);
		cancelParams.gravity = Gravity.CENTER;
		bottomLayout.addView(cancelButton, cancelParams);
		
		
		View line = new View(getContext());
		line.setBackgroundColor(Color.parseColor("#a6a6a6"));
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				RHUtils.dip2px(getContext(), 0.5f), LayoutParams.MATCH_PARENT);
		lineParams.setMargins(0, RHUtils.dip2px(getContext(), 8), 0,
				RHUtils.dip2px(getContext(), 8));
		bottomLayout.addView(line, lineParams);

		confirmButton = new Button(getContext());
		confirmButton.setText("立即设置");
		confirmButton.setTag(SETUP_TAG);
		confirmButton.setOnClickListener(this);
		confirmButton.setGravity(Gravity.CENTER);
		confirmButton.setTextSize(18);
		confirmButton.setBackgroundDrawable(null);
		confirmButton.setTextColor(Color.parseColor("#efae0b"));
		
		
		LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0f);
		confirmParams.gravity = Gravity.CENTER;
		bottomLayout.addView(confirmButton, confirmParams);
		container.addView(bottomLayout);
		
		// With the set-up button GONE, the cancel button's weight takes the whole row beside the
		// divider.
		if(hideSetup){
			confirmButton.setVisibility(View.GONE);
		}
		return container;
	}
	
	/**
	 * Before onCreate the buttons are still null and this does nothing, so the constructor flag is
	 * the way to hide the button in advance.
	 */
	public void hideSetupButton(){
		if(confirmButton!=null){
			confirmButton.setVisibility(View.GONE);
			confirmButton.requestLayout();
		}

	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		// With no listener, or a tag that is not an Integer, a click does nothing.
		if (this.listener == null)
			return;
		if (obj instanceof Integer){
			int tag = (Integer) obj;
			if (tag == SETUP_TAG) {
				this.listener.onSuccess("");
			} else if (tag == CANCEL_TAG) {
				this.listener.onSuccess("cancel");
			}
		}
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				RHUtils.dip2px(getContext(), 320),
				RHUtils.dip2px(getContext(), 220));
		// The 220 dp height matches the content: 170 dp message, 0.5 dp divider and 50 dp button
		// row.
		setContentView(createContentView(),layoutParams);
		
		messageView.setBackgroundColor(Color.TRANSPARENT);
		messageView.setGravity(Gravity.CENTER_VERTICAL);
		
		SpannableString spannableString = new SpannableString("否则部分功能将不能正常使用。");
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(
				Color.parseColor("#efae0b"));
		// The span runs from 0 to the string's length, so only this second sentence is coloured.
		spannableString.setSpan(colorSpan, 0, spannableString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		messageView.append("请开启访问手机识别码、存储空间权限，");
		messageView.append(spannableString);
		
		messageView.append("\n\n1.储存权限用于储存游戏更新数据以及玩家数据");
		messageView.append("\n2.手机识别码用于找回玩家信息");

		messageView.setTextColor(Color.parseColor("#313030"));
		messageView.setTextSize(16);
		messageView.setPadding(RHUtils.dip2px(getContext(), 15),
				RHUtils.dip2px(getContext(), 10),
				RHUtils.dip2px(getContext(), 15),
				RHUtils.dip2px(getContext(), 10));
		// Back and outside touches cannot cancel, so the user must press one of the buttons.
		this.setCancelable(false);
		
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}

}
