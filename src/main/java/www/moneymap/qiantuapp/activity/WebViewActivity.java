/*
 * Shows the page and title named by the intent's url and title extras. Both values come only from
 * the launching intent, and nothing here changes them later.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;

/**
 * 网页：显示附加数据 title 为标题，在页面内打开 url（设置了 api.server 时从它打开）
 */
public class WebViewActivity extends Activity implements View.OnClickListener {

	private LinearLayout back;
	private TextView title;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_layout);
		DisplayUtil.initSystemBar(this);
		back = (LinearLayout) findViewById(R.id.webview_back);
		title = (TextView) findViewById(R.id.article_title);
		webView = (WebView) findViewById(R.id.webview);
		back.setOnClickListener(this);
		title.setText(getIntent().getStringExtra("title"));
		// A plain WebViewClient keeps link clicks inside this WebView instead of passing them to
		// an external browser.
		webView.setWebViewClient(new WebViewClient());
		// The url extra goes through GetNetDataByGet.server before it is loaded.
		webView.loadUrl(GetNetDataByGet.server(getIntent().getStringExtra("url")));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.webview_back:
			finish();
			break;
		default:
			break;
		}
	}
}
