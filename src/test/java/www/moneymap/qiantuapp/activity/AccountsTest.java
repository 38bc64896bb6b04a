package www.moneymap.qiantuapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import www.moneymap.qiantuapp.Net;
import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.managercenter.ManagerCenterActivity;
import www.moneymap.qiantuapp.managercenter.ManagerPersonInfoActivity;
import www.moneymap.qiantuapp.managercenter.ReleaseProductActivity;
import www.moneymap.qiantuapp.managercenter.SafeCenterActivity;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.utils.UserUtil;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Net.start();
	}

	@AfterClass
	public static void stopBackend() {
		Net.stop();
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	public static void awaitToast(final String text) throws Exception {
		Net.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static String next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	/** a finger tap at the centre of a view, through the activity's window */
	public static void tap(Activity a, View v) {
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f;
		float y = at[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** logs in through LoginActivity as the program does */
	public static void login(String phone, String password) throws Exception {
		final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.username, phone);
		type(login, R.id.password, password);
		login.findViewById(R.id.login_btn).performClick();
		Net.await(() -> login.isFinishing());
	}

	@Test
	public void registerAManagerThenLogIn() throws Exception {
		ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
		RegisterActivity reg = screen.get();
		reg.findViewById(R.id.register_get_checknum).performClick();
		assertEquals("温馨提示：手机号不能为空", ShadowToast.getTextOfLatestToast());

		reg.findViewById(R.id.register_manager_tv).performClick();
		type(reg, R.id.register_username, "13900000001");
		reg.findViewById(R.id.register_get_checknum).performClick();
		awaitToast("温馨提示：获取验证码成功");
		String code = Net.backend.code("13900000001", "reg");
		type(reg, R.id.register_xinmima, "secret1");
		type(reg, R.id.register_check_num, code.equals("000000") ? "111111" : "000000");
		reg.findViewById(R.id.register_btn).performClick();
		awaitToast("验证码错误");

		type(reg, R.id.register_check_num, code);
		reg.findViewById(R.id.register_btn).performClick();
		awaitToast("注册成功，赶紧去登录吧");
		assertEquals(LoginActivity.class.getName(), next(reg));
		// the code's countdown ends with the screen
		screen.pause().stop().destroy();
		Net.await(() -> Thread.getAllStackTraces().values().stream()
				.noneMatch(stack -> Arrays.toString(stack).contains("RegisterActivity$TimeThread")));

		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.username, "13900000001");
		type(login, R.id.password, "wrong");
		login.findViewById(R.id.login_btn).performClick();
		awaitToast("登录失败，请重新登录");

		login("13900000001", "secret1");
		// the push service has taken the user's alias
		Net.await(() -> {
			for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
				if ("Set tag and alias success".equals(item.msg)) {
					return true;
				}
			}
			return false;
		});
		assertTrue(SharedPrefsUtil.getValue("loginInfo", "userIdString", "").startsWith("u"));
		assertEquals("3", SharedPrefsUtil.getValue("loginInfo", "type", ""));
		assertEquals("13900000001", SharedPrefsUtil.getValue("loginInfo", "username", ""));
	}

	@Test
	public void loggedOutTheCentreAsksToLogIn() throws Exception {
		UserUtil.clearUserInfo();
		ManagerCenterActivity centre = Robolectric.setupActivity(ManagerCenterActivity.class);
		assertEquals(View.VISIBLE, centre.findViewById(R.id.manager_center_no_login_ll).getVisibility());
		assertEquals(View.GONE, centre.findViewById(R.id.manager_center_login_ll).getVisibility());
		for (int id : new int[] {R.id.person_safe_layout, R.id.person_my_yuyue_layout, R.id.manager_safe_layout,
				R.id.manager_release_layout, R.id.manager_my_product_layout, R.id.manager_apply_layout}) {
			ShadowToast.reset();
			centre.findViewById(id).performClick();
			assertEquals("您还没有登录哟！", ShadowToast.getTextOfLatestToast());
		}
		centre.findViewById(R.id.manager_person_info_layout).performClick();
		assertEquals(LoginActivity.class.getName(), next(centre));
		centre.findViewById(R.id.manager_center_no_login_ll).performClick();
		assertEquals(LoginActivity.class.getName(), next(centre));
	}

	@Test
	public void theCentreShowsTheUserAndItsRowsOpenTheirScreens() throws Exception {
		login("13800000012", "123456");
		final ManagerCenterActivity centre = Robolectric.setupActivity(ManagerCenterActivity.class);
		final TextView name = (TextView) centre.findViewById(R.id.manager_username);
		Net.await(() -> name.getText().length() > 0);
		assertEquals("13800000012", name.getText().toString());
		assertEquals("13800000012", ((TextView) centre.findViewById(R.id.manager_mobile)).getText().toString());
		assertEquals("500", ((TextView) centre.findViewById(R.id.manager_integral)).getText().toString());
		assertEquals("100.00", ((TextView) centre.findViewById(R.id.manager_money)).getText().toString());
		assertEquals(View.VISIBLE, centre.findViewById(R.id.manager_center_layout).getVisibility());
		assertEquals(View.GONE, centre.findViewById(R.id.person_center_layout).getVisibility());
		centre.findViewById(R.id.manager_release_layout).performClick();
		assertEquals(ReleaseProductActivity.class.getName(), next(centre));
		centre.findViewById(R.id.manager_safe_layout).performClick();
		assertEquals(SafeCenterActivity.class.getName(), next(centre));

		login("13800000013", "123456");
		ManagerCenterActivity member = Robolectric.setupActivity(ManagerCenterActivity.class);
		assertEquals(View.VISIBLE, member.findViewById(R.id.person_center_layout).getVisibility());
		assertEquals(View.GONE, member.findViewById(R.id.manager_center_layout).getVisibility());
		member.findViewById(R.id.person_safe_layout).performClick();
		assertEquals(SafeCenterActivity.class.getName(), next(member));
	}

	@Test
	public void personalInfoShowsTheUserAndQuitLogsOut() throws Exception {
		login("13800000013", "123456");
		ActivityController<ManagerCenterActivity> controller = Robolectric.buildActivity(ManagerCenterActivity.class).setup();
		final ManagerCenterActivity centre = controller.get();
		final TextView name = (TextView) centre.findViewById(R.id.manager_username);
		Net.await(() -> name.getText().length() > 0);
		centre.findViewById(R.id.manager_person_info_layout).performClick();
		Intent intent = shadowOf(centre).getNextStartedActivity();
		assertEquals(ManagerPersonInfoActivity.class.getName(), intent.getComponent().getClassName());
		ManagerPersonInfoActivity info = Robolectric.buildActivity(ManagerPersonInfoActivity.class, intent).setup().get();
		assertEquals("王五", ((TextView) info.findViewById(R.id.my_info_realname)).getText().toString());
		assertEquals("13800000013", ((TextView) info.findViewById(R.id.my_info_telephone)).getText().toString());
		assertEquals("男", ((TextView) info.findViewById(R.id.my_info_sex)).getText().toString());
		info.findViewById(R.id.my_info_quit).performClick();
		assertTrue(info.isFinishing());
		assertEquals("", SharedPrefsUtil.getValue("loginInfo", "userIdString", "x"));
		controller.pause().resume();
		assertEquals(View.VISIBLE, centre.findViewById(R.id.manager_center_no_login_ll).getVisibility());
	}
}
