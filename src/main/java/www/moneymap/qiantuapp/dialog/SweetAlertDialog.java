/*
 * Shows a dialog whose look is chosen by an int type. refresh() maps the current type, title and
 * button text onto views looked up in onCreate, showing at most one of the progress, success and
 * error frames. It hides the confirm button while the type is PROGRESS_TYPE. Setters work before
 * or after show(): before onCreate, refresh() returns early and onCreate applies the stored
 * values. changeAlertType lets one instance move from progress to a result without building a new
 * dialog.
 */
package www.moneymap.qiantuapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import www.moneymap.qiantuapp.R;

/**
 * 提示对话框：进行中（转圈）、成功、失败三种样子，带标题和确认按钮；没有设置确认监听时，确认关闭对话框。
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

	/**
	 * Type codes compared in refresh(). Any other value shows none of the three frames but still
	 * shows the confirm button.
	 */
	public static final int ERROR_TYPE = 1;
	public static final int SUCCESS_TYPE = 2;
	public static final int PROGRESS_TYPE = 5;

	public interface OnSweetClickListener {
		void onClick(SweetAlertDialog sweetAlertDialog);
	}

	private int alertType;
	private String titleText;
	private String confirmText;
	private OnSweetClickListener confirmClickListener;
	private TextView titleTextView;
	private Button confirmButton;
	private View progressView;
	private View successView;
	private View errorView;

	public SweetAlertDialog(Context context, int alertType) {
		super(context, R.style.alert_dialog);
		this.alertType = alertType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		titleTextView = (TextView) findViewById(R.id.title_text);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		progressView = findViewById(R.id.progress_dialog);
		successView = findViewById(R.id.success_frame);
		errorView = findViewById(R.id.error_frame);
		confirmButton.setOnClickListener(this);
		refresh();
	}

	private void refresh() {
		// titleTextView is assigned only in onCreate, so null here means the layout is not
		// inflated yet. The stored fields are applied later when onCreate calls refresh().
		if (titleTextView == null) {
			return;
		}
		// Null text falls back to string resources, so passing null to a setter restores the
		// default title or button label.
		titleTextView.setText(titleText == null ? getContext().getString(R.string.dialog_default_title) : titleText);
		confirmButton.setText(confirmText == null ? getContext().getString(R.string.dialog_ok) : confirmText);
		progressView.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
		successView.setVisibility(alertType == SUCCESS_TYPE ? View.VISIBLE : View.GONE);
		errorView.setVisibility(alertType == ERROR_TYPE ? View.VISIBLE : View.GONE);
		confirmButton.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
	}

	public SweetAlertDialog setTitleText(String text) {
		titleText = text;
		refresh();
		return this;
	}

	public SweetAlertDialog setConfirmText(String text) {
		confirmText = text;
		refresh();
		return this;
	}

	public void changeAlertType(int alertType) {
		this.alertType = alertType;
		refresh();
	}

	/**
	 * Does not call refresh() because it only affects clicks. Passing null restores
	 * dismiss-on-confirm.
	 */
	public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
		confirmClickListener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		// A listener replaces the default dismissal, so the dialog stays open unless the listener
		// dismisses it.
		if (confirmClickListener != null) {
			confirmClickListener.onClick(this);
		} else {
			dismiss();
		}
	}
}
