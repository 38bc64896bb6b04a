package www.moneymap.qiantuapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.moneymap.qiantuapp.R;

/**
 * 包着一个列表或 ScrollView 的容器：在顶部下拉刷新（OnHeaderRefreshListener），在底部上拉加载更多
 * （OnFooterRefreshListener）；加载完后调用 onHeaderRefreshComplete / onFooterRefreshComplete 收起。
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private static final int NONE = 0;
	private static final int HEADER = 1;
	private static final int FOOTER = 2;

	private View headerView;
	private TextView headerText;
	private TextView headerUpdated;
	private View footerView;
	private TextView footerText;
	private View contentView;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private float downY;
	private int pullMode = NONE;
	private boolean refreshing;

	public PullToRefreshView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		headerView = inflater.inflate(R.layout.new_refresh_header, this, false);
		headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		headerUpdated = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
		footerView = inflater.inflate(R.layout.new_refresh_footer, this, false);
		footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
		headerView.setVisibility(GONE);
		footerView.setVisibility(GONE);
		addView(headerView, 0);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		contentView = getChildAt(1);
		addView(footerView);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	private int pullDistance() {
		return (int) (60 * getResources().getDisplayMetrics().density);
	}

	private boolean contentAtTop() {
		if (contentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) contentView;
			return list.getCount() == 0 || (list.getFirstVisiblePosition() == 0
					&& (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop()));
		}
		return contentView == null || contentView.getScrollY() == 0;
	}

	private boolean contentAtBottom() {
		if (contentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) contentView;
			int count = list.getCount();
			if (count == 0) {
				return true;
			}
			View last = list.getChildAt(list.getChildCount() - 1);
			return list.getLastVisiblePosition() == count - 1
					&& (last == null || last.getBottom() <= list.getHeight());
		}
		if (contentView instanceof ScrollView && ((ScrollView) contentView).getChildCount() > 0) {
			ScrollView sv = (ScrollView) contentView;
			return sv.getChildAt(0).getHeight() <= sv.getScrollY() + sv.getHeight();
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (refreshing) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			pullMode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - downY;
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (dy > slop && headerListener != null && contentAtTop()) {
				pullMode = HEADER;
				return true;
			}
			if (dy < -slop && footerListener != null && contentAtBottom()) {
				pullMode = FOOTER;
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pullMode == NONE) {
			return super.onTouchEvent(ev);
		}
		float dy = ev.getRawY() - downY;
		boolean far = Math.abs(dy) >= pullDistance();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (pullMode == HEADER) {
				headerView.setVisibility(VISIBLE);
				headerText.setText(far ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label);
			} else {
				footerView.setVisibility(VISIBLE);
				footerText.setText(far ? R.string.pull_to_refresh_footer_release_label
						: R.string.pull_to_refresh_footer_pull_label);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int mode = pullMode;
			pullMode = NONE;
			if (far && ev.getAction() == MotionEvent.ACTION_UP) {
				refreshing = true;
				if (mode == HEADER) {
					headerText.setText(R.string.pull_to_refresh_refreshing_label);
					headerListener.onHeaderRefresh(this);
				} else {
					footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
					footerListener.onFooterRefresh(this);
				}
			} else {
				headerView.setVisibility(GONE);
				footerView.setVisibility(GONE);
			}
			return true;
		}
		return true;
	}

	public void onHeaderRefreshComplete() {
		refreshing = false;
		headerView.setVisibility(GONE);
	}

	/** 收起下拉头部，并记下上次更新的时间 */
	public void onHeaderRefreshComplete(String lastUpdated) {
		headerUpdated.setText(lastUpdated);
		headerUpdated.setVisibility(VISIBLE);
		onHeaderRefreshComplete();
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
		footerView.setVisibility(GONE);
	}
}
