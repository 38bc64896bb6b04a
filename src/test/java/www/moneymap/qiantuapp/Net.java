package www.moneymap.qiantuapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;

import backend.Backend;

/** Starts the backend replacement for a test class, points api.server at it, and waits for answers. */
public final class Net {

	public static Backend backend;

	public static Backend start() throws Exception {
		backend = new Backend(0);
		System.setProperty("api.server", backend.url());
		return backend;
	}

	public static void stop() {
		backend.stop();
		System.clearProperty("api.server");
	}

	/** while off, requests go to a port where nothing listens: the app gets no answer */
	public static void offline(boolean off) {
		System.setProperty("api.server", off ? "http://127.0.0.1:1" : backend.url());
	}

	/** starts a screen while no answer comes, lets its requests fail, and comes back online */
	public static <T extends Activity> T startedOffline(Class<T> screen) throws Exception {
		return startedOffline(screen, null);
	}

	/** the same, for a screen started with an intent */
	public static <T extends Activity> T startedOffline(Class<T> screen, Intent intent) throws Exception {
		offline(true);
		T started = Robolectric.buildActivity(screen, intent).setup().get();
		settle();
		offline(false);
		return started;
	}

	/** empties a backend collection and gives back a copy of the rows it held */
	public static JSONArray emptied(JSONArray rows) throws JSONException {
		JSONArray kept = new JSONArray(rows.toString());
		while (rows.length() > 0) {
			rows.remove(0);
		}
		return kept;
	}

	/** gives a backend collection the rows of a copy again, and no others */
	public static void restore(JSONArray rows, JSONArray kept) throws JSONException {
		emptied(rows);
		for (int i = 0; i < kept.length(); i++) {
			rows.put(kept.get(i));
		}
	}

	/** drops the rows of a backend collection whose value under key matches */
	public static void removeRows(JSONArray rows, String key, Predicate<String> match) throws JSONException {
		for (int i = rows.length() - 1; i >= 0; i--) {
			if (match.test(rows.getJSONObject(i).getString(key))) {
				rows.remove(i);
			}
		}
	}

	/** runs the main looper (delayed posts included) until the condition holds, 10 s at most */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** waits until no request thread of the app is out, then runs the main looper: every answer is in */
	public static void settle() throws Exception {
		await(() -> Thread.getAllStackTraces().values().stream()
				.noneMatch(stack -> Arrays.toString(stack).contains(".getnetdata.")));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
