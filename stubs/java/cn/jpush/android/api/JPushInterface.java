/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api), a push service that is not rebuilt
 * here: setAliasAndTags accepts the alias and tags and answers its callback with code 0
 * (success) on the main thread.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
			final TagAliasCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					// Always code 0 here; real JPush asks its server and can fail.
					callback.gotResult(0, alias, tags);
				}
			}
		});
	}
}
