/*
 * Shows a themed loading dialog whose image view plays a frame animation; the constructor keeps
 * the context, and onCreate, which runs when the dialog is first shown, inflates the layout, loads
 * the animation drawable through that context and starts it.
 */
package www.moneymap.qiantuapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import www.moneymap.qiantuapp.R;

public class RefreshLoadingDialog extends Dialog {
	protected static final String TAG = "RefreshLoadingDialog";
	/**
	 * Kept so onCreate can look up drawable resources, since it runs later than the constructor.
	 */
	private Context context;
	private ImageView image;
	private AnimationDrawable animation;

	public RefreshLoadingDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refresh_dialog_loading);
		image = (ImageView) findViewById(R.id.refresh_image);
		animation = new AnimationDrawable();
		Drawable		d1 = context.getResources().getDrawable(R.drawable.shuaxinjiemian1);
		Drawable		d2 = context.getResources().getDrawable(R.drawable.shuaxinjiemian2);
		Drawable		d3 = context.getResources().getDrawable(R.drawable.shuaxinjiemian3);
		Drawable		d4 = context.getResources().getDrawable(R.drawable.shuaxinjiemian4);
		Drawable		d5 = context.getResources().getDrawable(R.drawable.shuaxinjiemian5);
		Drawable		d6 = context.getResources().getDrawable(R.drawable.shuaxinjiemian6);
		Drawable		d7 = context.getResources().getDrawable(R.drawable.shuaxinjiemian7);
		animation.addFrame(d1, 100);
		animation.addFrame(d2, 100);
		animation.addFrame(d3, 100);
		animation.addFrame(d4, 100);
		animation.addFrame(d5, 100);
		animation.addFrame(d6, 100);
		animation.addFrame(d7, 100);
		// The cast holds only if refresh_start is an animation-list resource; any other drawable
		// type throws ClassCastException here.
		animation = (AnimationDrawable) context.getResources().getDrawable(R.anim.refresh_start);
		image.setImageDrawable(animation);
		// Started after the drawable is attached to the view, so its frames then cycle on the
		// visible image as the resource defines.
		animation.start();
	}
	// 重写stop方法
	@Override
	protected void onStop() {
		super.onStop();
	}
}
