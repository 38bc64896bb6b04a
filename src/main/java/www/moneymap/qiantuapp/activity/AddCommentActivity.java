/*
 * Lets a logged-in user write and submit a comment about an institution: it loads the selectable
 * categories from a server, fills the region from the device location, and collects the other
 * fields through picker screens before a POST. Startup shows a loading dialog and issues a GET.
 * Its handler fills in default trade-type and first-level values, then fires a second GET for the
 * institutions of the current trade type. Every chosen value builds up in the shared map under its
 * server field name, while the text views hold the state the submit check reads. Pickers are
 * started with request code 0 and report which field they answer through the result code, which
 * also indexes positions.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.cropimage.CropImageActivity;
import www.moneymap.qiantuapp.entity.AddCommentDataEntity;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 新加评论类
 */
public class AddCommentActivity extends Activity implements OnClickListener
{
	private TextView add;
	private LinearLayout back;
	private EditText contentEd;
	private TextView addressTv, tradeTv, bankTv, level1Tv, level2Tv,
			commentType1, commentType2, commentType3, commentType4;
	private RelativeLayout addressLayout, tradeLayout, bankLayout, level1Layout,
			level2Layout;
	private RefreshLoadingDialog loadingDialog;
	private String idString;
	private String activityType = "AddCommentActivity";
	/**
	 * Only indexes 1, 3 and 4 are sent to pickers as currentPosition; a returned currentPos is
	 * written back at the result code's index.
	 */
	private int[] positions = new int[5];// 每个选项栏各自选中的位置，按 currentType 存放
	public LocationClient mLocationClient = null;
	/**
	 * Created with the activity but only registered with the location client in initData.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();
	private String addressString, directString;
	private String currentName; // 记录传过来的当前的名字
	private String currentNameId; // 记录传过来的当前的id
	// 图片选择的一些变量
	private static final int FLAG_CHOOSE_ALBUM = 5;// 相册
	private static final int FLAG_CHOOSE_CARMERA = 6;// 拍照
	private static final int FLAG_MODIFY_FINISH = 7;// 结果
	public static final String IMAGE_PATH = "QianTuApp";
	public static final File FILE_SDCARD = Environment
			.getExternalStorageDirectory();// 设置后，直接能获取到本地的SDCARD卡路径
	public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
	public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL,
			"images/screenshots");
	/**
	 * Replaced on every onClick with the option list for the field being picked; onActivityResult
	 * reads it back to fall back to its first entry when a picker returns no string.
	 */
	public static ArrayList<UtilEntity> tradeList;// 选择的类型信息
	/**
	 * Institutions of the current trade type, rebuilt by tradeHandler; the bank row hands this
	 * list to its picker.
	 */
	private ArrayList<UtilEntity> tradeNameList;// 机构名称类型信息
	/**
	 * Assigned only in addDataHandler; the trade, level1 and level2 rows read its lists, so they
	 * rely on that handler having run.
	 */
	private AddCommentDataEntity addEntity;
	/**
	 * Field of the picker last opened: 0 region, 1 trade type, 2 institution, 3 first level, 4
	 * second level.
	 */
	private int currentType;
	private String gonghaoPhotoPath, mingpianPhotoPath;// 工号图片和名片图片的地址
	/**
	 * Sent as the "trade" query parameter; it stays "1" until a trade type comes back from the
	 * picker.
	 */
	private String currentTradeTypeId = "1";// 默认的机构类型id
	/**
	 * Request body for the submit POST; holds Address, Tid, Level1, Level2 and Type as they are
	 * chosen, plus the fields added in getSubmitInfo.
	 */
	private Map map;
	private String currentImageType = "";
	/**
	 * Static, so the camera branch of onActivityResult reads the same name doGoToCarmera chose.
	 */
	private static String localTempImageFileName = "";
	/**
	 * Kept in step with the map's "Type" entry; submit refuses while it is still "0".
	 */
	private String typeString = "0";// 评论类型，0为未选择

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_comment_layout);
		DisplayUtil.initSystemBar(this);
		// An empty id means not logged in, and submit then opens the login screen instead of
		// validating.
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		initView();
		initData();
	}

	private void initView()
	{
		back = (LinearLayout) findViewById(R.id.add_comment_back);
		add = (TextView) findViewById(R.id.add_comment_submit);
		contentEd = (EditText) findViewById(R.id.add_comment_content);
		addressLayout = (RelativeLayout) findViewById(R.id.add_comment_address_rl);
		addressTv = (TextView) findViewById(R.id.add_comment_address);
		tradeLayout = (RelativeLayout) findViewById(R.id.add_comment_trade_rl);
		tradeTv = (TextView) findViewById(R.id.add_comment_trade);
		bankLayout = (RelativeLayout) findViewById(R.id.add_comment_bank_rl);
		bankTv = (TextView) findViewById(R.id.add_comment_bank);
		level1Layout = (RelativeLayout) findViewById(R.id.add_comment_level1_rl);
		level1Tv = (TextView) findViewById(R.id.add_comment_level1);
		level2Layout = (RelativeLayout) findViewById(R.id.add_comment_level2_rl);
		level2Tv = (TextView) findViewById(R.id.add_comment_level2);
		commentType1 = (TextView) findViewById(R.id.add_comment_type1_tv);
		commentType2 = (TextView) findViewById(R.id.add_comment_type2_tv);
		commentType3 = (TextView) findViewById(R.id.add_comment_type3_tv);
		commentType4 = (TextView) findViewById(R.id.add_comment_type4_tv);

	}

	private void initData()
	{
		map = new HashMap();
		loadingDialog = new RefreshLoadingDialog(AddCommentActivity.this);
		// Dismissed by addDataHandler on every path, success or parse error.
		loadingDialog.show();
		getAddDataInfo();
		addressLayout.setOnClickListener(this);
		tradeLayout.setOnClickListener(this);
		bankLayout.setOnClickListener(this);
		level1Layout.setOnClickListener(this);
		level2Layout.setOnClickListener(this);
		commentType1.setOnClickListener(new NavOnClickListener());
		commentType2.setOnClickListener(new NavOnClickListener());
		commentType3.setOnClickListener(new NavOnClickListener());
		commentType4.setOnClickListener(new NavOnClickListener());

		// 定位
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(myListener);
		setLocationOption();
		mLocationClient.start();
		back.setOnClickListener(this);
		add.setOnClickListener(this);
	}

	/**
	 * 提交评论
	 */
	private void getSubmitInfo()
	{
		// Only the user id, the content and a fixed Cause are added here; every other field was
		// put into the map as it was chosen.
		map.put("idString", idString);
		map.put("Content", contentEd.getText().toString().trim());
		map.put("Cause", "4");
		GetNetDataByPost
				.getDataInfo(
						"https://service.example/api/comment/save.html",
						map, submitHandler);
	}

	@Override
	public void onDestroy()
	{
		// Stops location updates so the listener no longer writes to this screen's views after it
		// is destroyed.
		mLocationClient.stop();
		super.onDestroy();
	}

	/**
	 * 设置相关参数
	 */
	private void setLocationOption()
	{
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		// The "all" address type makes fixes carry the province, city and district read in
		// onReceiveLocation.
		option.setAddrType("all");// 返回的定位结果包含地址信息
		mLocationClient.setLocOption(option);
	}

	@Override
	public void onClick(View v)
	{
		// A fresh empty list each click; the region and back rows leave it empty, as does a level2
		// click whose first-level name matches none of the four.
		tradeList = new ArrayList<UtilEntity>();
		switch (v.getId())
		{
		case R.id.add_comment_back:
			finish();
			break;
		case R.id.add_comment_submit:

			// A user who is not logged in is sent to login with no validation.
			if (idString.equals(""))
			{
				Intent intent = new Intent(AddCommentActivity.this,
						LoginActivity.class);
				startActivity(intent);
			} else
			{
				// Checks run in a fixed order and only the first empty field gets its toast.
				if (contentEd.getText().toString().trim() == null
						|| contentEd.getText().toString().trim().equals(""))
				{
					Toast.makeText(AddCommentActivity.this, "温馨提示：请填写评论内容", Toast.LENGTH_LONG)
							.show();
				} else if ("0".equals(typeString))
				{
					Toast.makeText(AddCommentActivity.this,
							"温馨提示：请选择评论类型,如：好评、差评、建议、咨询", Toast.LENGTH_LONG).show();
				} else if (addressTv.getText().toString().trim() == null
						|| addressTv.getText().toString().trim().equals(""))
				{
					Toast.makeText(AddCommentActivity.this, "温馨提示：所在区域不能为空",
							Toast.LENGTH_LONG).show();
				} else if (tradeTv.getText().toString().trim() == null
						|| tradeTv.getText().toString().trim().equals(""))
				{
					Toast.makeText(AddCommentActivity.this, "温馨提示：机构类型不能为空",
							Toast.LENGTH_LONG).show();
				} else if (bankTv.getText().toString().trim() == null
						|| bankTv.getText().toString().trim().equals(""))
				{
					Toast.makeText(AddCommentActivity.this, "温馨提示：点评机构不能为空",
							Toast.LENGTH_LONG).show();
				} else if (level1Tv.getText().toString().trim() == null
						|| level1Tv.getText().toString().trim().equals(""))
				{
					Toast.makeText(AddCommentActivity.this, "温馨提示：请选择一级分类",
							Toast.LENGTH_LONG).show();
				} else if (level2Tv.getText().toString().trim() == null
						|| level2Tv.getText().toString().trim().equals(""))
				{
					Toast.makeText(AddCommentActivity.this, "温馨提示：请选择二级分类",
							Toast.LENGTH_LONG).show();
				} else
				{
					// A new dialog is created here, and it is the one submitHandler dismisses.
					loadingDialog = new RefreshLoadingDialog(
							AddCommentActivity.this);
					loadingDialog.show();
					getSubmitInfo();
				}
			}
			break;
		case R.id.add_comment_address_rl:
			Intent intent = new Intent(AddCommentActivity.this,
					CitySelectorActivity.class);
			// The picker is expected to return this same value as its result code, which selects
			// the branch in onActivityResult.
			currentType = 0;
			intent.putExtra("currentType", currentType);
			startActivityForResult(intent, 0);
			break;
		case R.id.add_comment_trade_rl:
			intent = new Intent(AddCommentActivity.this,
					ReleaseProductUtilActivity.class);
			tradeList.clear();
			// Trade-type options come from the loaded entity; the saved position lets the picker
			// start at the previous choice.
			tradeList = addEntity.getCommentTrade();
			currentType = 1;
			intent.putExtra("currentType", currentType);
			intent.putExtra("currentPosition", positions[currentType]);
			intent.putExtra("activityType", activityType);
			startActivityForResult(intent, 0);
			break;
		case R.id.add_comment_bank_rl:
			intent = new Intent(AddCommentActivity.this,
					BankSelectedActivity.class);
			tradeList.clear();
			// The institution picker gets the list for the current trade type and no saved
			// position.
			tradeList = tradeNameList;
			currentType = 2;
			intent.putExtra("currentType", currentType);
			intent.putExtra("activityType", activityType);
			startActivityForResult(intent, 0);
			break;
		case R.id.add_comment_level1_rl:
			tradeList.clear();
			tradeList = addEntity.getCommentLevel();
			intent = new Intent(AddCommentActivity.this,
					ReleaseProductUtilActivity.class);
			currentType = 3;
			intent.putExtra("currentType", currentType);
			intent.putExtra("currentPosition", positions[currentType]);
			intent.putExtra("activityType", activityType);
			startActivityForResult(intent, 0);
			break;
		case R.id.add_comment_level2_rl:
			intent = new Intent(AddCommentActivity.this,
					ReleaseProductUtilActivity.class);
			currentType = 4;
			// Cleared before the picker opens, so submit fails on the second-level check until a
			// new child is returned.
			level2Tv.setText("");
			// The first-level name picks a fixed index into getCommentLevel, so the four names
			// must match the server's order; e.g. the second name selects index 1 and its
			// children.
			if ("理财".equals(level1Tv.getText().toString().trim()))
			{
				tradeList = addEntity.getCommentLevel().get(0).getSon();
			} else if ("信用卡".equals(level1Tv.getText().toString().trim()))
			{
				tradeList = addEntity.getCommentLevel().get(1).getSon();
			} else if ("借贷".equals(level1Tv.getText().toString().trim()))
			{
				tradeList = addEntity.getCommentLevel().get(2).getSon();
			} else if ("其他".equals(level1Tv.getText().toString().trim()))
			{
				tradeList = addEntity.getCommentLevel().get(3).getSon();
			}
			intent.putExtra("currentType", currentType);
			intent.putExtra("currentPosition", positions[currentType]);
			intent.putExtra("activityType", activityType);
			startActivityForResult(intent, 0);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, final int resultCode,
			Intent data)
	{
		String currentString = "";
		// 选项选择页面的返回，resultCode表示选择的类型
		if (requestCode == 0)
		{
			// Pickers return the chosen name, its id and its list position; the string is null
			// when nothing was chosen.
			currentString = data.getStringExtra("CurrentString");
			final String currentId = data.getStringExtra("CurrentId");
			final int currentPos = data.getIntExtra("currentPos", -1);
			if (currentString != null)
			{
				currentName = currentString;
				currentNameId = currentId;
			} else
			{
				// With no returned string, the region picker (result 0) takes the located region
				// text. currentNameId then keeps whatever it held before.
				if (resultCode == 0)
				{
					currentName = directString;
				} else if (tradeList.isEmpty())
				{
					// 空列表里没有可选的
					currentName = "";
					currentNameId = "";
				} else
				{
					// Example: the first-level picker returns no string with options loaded, so
					// option 0's name and id are used.
					currentName = tradeList.get(0).getName();
					currentNameId = tradeList.get(0).getId();
				}
			}
			// A missing currentPos arrives as -1 and keeps the last position of that field.
			if (currentPos >= 0)
			{
				positions[resultCode] = currentPos;
			}
			// The result code doubles as the field selector, matching the currentType the picker
			// was opened with.
			switch (resultCode)
			{
			case 0: // 地址选择
				addressTv.setText(currentName);
				map.put("Address", currentName);
				break;
			// 类型选择
			case 1:
				tradeTv.setText(currentName);
				currentTradeTypeId = currentNameId;
				// A new trade type reloads institutions, and tradeHandler then replaces the bank
				// text and Tid with the first institution, overriding an earlier institution
				// choice.
				getTradeNameListInfo();
				break;
			case 2:
				bankTv.setText(currentName);
				map.put("Tid", currentNameId);
				break;
			case 3:
				level1Tv.setText(currentName);
				map.put("Level1", currentNameId);
				// 二级分类属于一级分类，须重新选择
				level2Tv.setText("");
				map.remove("Level2");
				break;
			case 4:
				level2Tv.setText(currentName);
				map.put("Level2", currentNameId);
				break;
			}
		}
		// 相册的返回
		if (requestCode == FLAG_CHOOSE_ALBUM && resultCode == RESULT_OK)
		{
			if (data != null)
			{
				Uri uri = data.getData();
				String imgPath = "";
				// A URI with an authority is resolved to a file path through MediaStore's DATA
				// column; without one, its path is used directly as the file path.
				if (!TextUtils.isEmpty(uri.getAuthority()))
				{
					Cursor cursor = getContentResolver().query(uri,
							new String[]
							{ MediaStore.Images.Media.DATA }, null, null, null);

					if (null == cursor)
					{
						Toast.makeText(AddCommentActivity.this, "图片没找到", Toast.LENGTH_SHORT)
								.show();
						// Returning here skips the crop step, so no path is stored.
						return;
					}
					cursor.moveToFirst();
					imgPath = cursor
							.getString(cursor
									.getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();
					Log.i(activityType, "path=" + imgPath);
					// 开始裁剪图片
					Intent intent = new Intent(AddCommentActivity.this,
							CropImageActivity.class);
					intent.putExtra("path", imgPath);
					startActivityForResult(intent, FLAG_MODIFY_FINISH);// 跳转到截取图片页面
				} else
				{
					Log.i(activityType, "path=" + uri.getPath());
					// 开始裁剪图片
					Intent intent = new Intent(AddCommentActivity.this,
							CropImageActivity.class);
					intent.putExtra("path", uri.getPath());
					startActivityForResult(intent, FLAG_MODIFY_FINISH);// 跳转到截取图片页面
				}
			}
		}
		// 拍照的返回
		else if (requestCode == FLAG_CHOOSE_CARMERA && resultCode == RESULT_OK)
		{
			// 将临时文件名字给临时地址

			File f = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
			// 将文件地址传给CropImageActivity进行裁剪，保存

			Intent intent = new Intent(AddCommentActivity.this,
					CropImageActivity.class);
			intent.putExtra("path", f.getAbsolutePath());
			startActivityForResult(intent, FLAG_MODIFY_FINISH);// 跳转到截取图片页面
		} else if (requestCode == FLAG_MODIFY_FINISH && resultCode == RESULT_OK)
		{// 截图成功后。
			if (data != null)
			{
				// 返回的时候，取出裁剪后的本地图片地址
				String path = data.getStringExtra("path");
				// The cropped path goes to whichever field currentImageType names; any other value
				// drops it.
				if ("mingpian".equals(currentImageType))
				{
					mingpianPhotoPath = path;// 得到路径以后给名片路径
					Log.i(activityType, "截取到的图片路径是 = " + path);
					BitmapFactory.decodeFile(path);
				} else if ("gonghao".equals(currentImageType))
				{
					gonghaoPhotoPath = path;// 得到路径以后给工号路径
					Log.i(activityType, "截取到的图片路径是 = " + path);
					BitmapFactory.decodeFile(path);
				}
			}
		}
	}

	private void getAddDataInfo()
	{
		// The response arrives in addDataHandler, which ends the startup loading dialog.
		GetNetDataByGet.getDataInfoNoMap(
				"http://service.example/api/comment/add.html",
				addDataHandler);
	}

	private void getTradeNameListInfo()
	{
		Map mapTrade = new HashMap();
		// The institution list is filtered by trade type id.
		mapTrade.put("trade", currentTradeTypeId);
		GetNetDataByGet.getData("http://service.example/Api/bank/all.html",
				mapTrade, tradeHandler);
	}

	private Handler addDataHandler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			// A null message object becomes the text "null", which fails JSON parsing and lands in
			// the catch toast.
			String result = String.valueOf(msg.obj);
			System.out.println("------result---" + result);
			loadingDialog.dismiss();
			String flag;
			try
			{
				flag = new JSONObject(result).getString("state");
				addEntity = new AddCommentDataEntity();
				if ("success".equals(flag))
				{
					addEntity = DataInfoParse.parseAddCommentInfo(result);
					// Shows the first trade type and first level and stores the first level's id,
					// but currentTradeTypeId is left as is, so the follow-up institution query
					// uses its current value.
					tradeTv.setText(addEntity.getCommentTrade().get(0)
							.getName());
					level1Tv.setText(addEntity.getCommentLevel().get(0)
							.getName());
					map.put("Level1",
							addEntity.getCommentLevel().get(0).getId());
					getTradeNameListInfo();
				} else
				{
					Toast.makeText(AddCommentActivity.this, "服务器处理请求异常！", Toast.LENGTH_LONG)
							.show();
				}

			}
			catch (JSONException e1)
			{
				e1.printStackTrace();
				Toast.makeText(AddCommentActivity.this, "服务器处理请求异常！", Toast.LENGTH_LONG).show();
			}

		}
	};

	private Handler tradeHandler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			// Only message code 3 is handled; any other code leaves the institution field
			// unchanged.
			switch (msg.what)
			{
			case 3:
				String result = String.valueOf(msg.obj);
				String flag;
				try
				{
					flag = new JSONObject(result).getString("state");
					// Reset before the state check, so a non-success response leaves an empty list
					// and the shown institution text unchanged.
					tradeNameList = new ArrayList<UtilEntity>();
					if ("success".equals(flag))
					{
						tradeNameList = DataInfoParse.parseTradeInfo(result);
						if (tradeNameList.isEmpty())
						{
							// 该类型下没有机构，须另选
							bankTv.setText("");
						} else
						{
							bankTv.setText(tradeNameList.get(0).getName());
							map.put("Tid", tradeNameList.get(0).getId());
						}
					}

				}
				catch (JSONException e1)
				{
					e1.printStackTrace();
				}

				break;
			}
		}
	};
	/**
	 * 地图定位
	 */
	public class MyLocationListenner implements BDLocationListener
	{

		@Override
		public void onReceiveLocation(BDLocation location)
		{
			addressString = location.getAddrStr();
			// Example: province P, city C, district D give "P,C,D"; each fix overwrites the region
			// text and the map's Address, including a region picked by hand.
			directString = location.getProvince() + ","
					+ location.getCity() + "," + location.getDistrict();
			addressTv.setText(directString);
			map.put("Address", directString);
		}

		public void onReceivePoi(BDLocation poi)
		{
		}
	}

	private Handler submitHandler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			JSONObject item;
			try
			{
				item = new JSONObject(result);
				String flag = item.getString("state");
				// getString throws when "message" is absent, so such a response goes to the error
				// toast even when state is success.
				item.getString("message");
				if ("success".equals(flag))
				{
					Toast.makeText(AddCommentActivity.this, "温馨提示：提交成功，等待认证",
							Toast.LENGTH_LONG).show();
					// Success closes the screen; failure keeps it open with the entered values for
					// another try.
					finish();
				} else
				{
					Toast.makeText(AddCommentActivity.this, "温馨提示：提交失败", Toast.LENGTH_LONG)
							.show();
				}

			}
			catch (JSONException e1)
			{
				Toast.makeText(AddCommentActivity.this, "服务器处理请求异常！", Toast.LENGTH_LONG).show();
				e1.printStackTrace();
			}

		}
	};

	/**
	 * 照相选择的弹出框
	 */
	public class PopupWindows extends PopupWindow
	{

		/**
		 * A full-screen popup offering camera, album or cancel, shown from its own constructor.
		 */
		@SuppressWarnings("deprecation")
		public PopupWindows(Context mContext, View parent)
		{

			View view = View
					.inflate(mContext, R.layout.item_popupwindows, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view
					.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.push_bottom_in_2));

			// Full size, focusable and touchable outside, with a background drawable set, so taps
			// outside the sheet can dismiss it.
			setWidth(LayoutParams.FILL_PARENT);
			setHeight(LayoutParams.FILL_PARENT);
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			// Shown right away at the bottom of the parent's window; update applies the settings
			// above.
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			Button camera = (Button) view
					.findViewById(R.id.item_popupwindows_camera);
			Button album = (Button) view
					.findViewById(R.id.item_popupwindows_album);
			Button cancle = (Button) view
					.findViewById(R.id.item_popupwindows_cancel);
			camera.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Each action starts its activity first and then dismisses the popup.
					doGoToCarmera();// 拍照
					PopupWindows.this.dismiss();// 退出
				}
			});
			album.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					doGoToAlbum();// 去相册
					PopupWindows.this.dismiss();// 退出
				}
			});
			cancle.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					PopupWindows.this.dismiss();// 退出
				}
			});
		}
	}

	/** 进入相册 **/
	public void doGoToAlbum()
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The pick result returns under FLAG_CHOOSE_ALBUM and is resolved to a path in
		// onActivityResult.
		startActivityForResult(intent, FLAG_CHOOSE_ALBUM);
	}

	/** 启动摄像头 **/
	public void doGoToCarmera()
	{
		// 先验证手机是否有sdcard
		String status = Environment.getExternalStorageState();
		// Without mounted external storage the method does nothing.
		if (status.equals(Environment.MEDIA_MOUNTED))
		{
			try
			{
				localTempImageFileName = "";
				// Named from the current millisecond time; e.g. a time of 12345 gives "12345.png"
				// under the screenshots folder.
				localTempImageFileName = String.valueOf((new Date()).getTime())
						+ ".png";
				File filePath = FILE_PIC_SCREENSHOT;
				if (!filePath.exists())
				{
					// mkdirs builds the whole folder chain under external storage if it is
					// missing.
					filePath.mkdirs();
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				File f = new File(filePath, localTempImageFileName);
				Uri u = Uri.fromFile(f);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
				startActivityForResult(intent, FLAG_CHOOSE_CARMERA);

			}
			catch (ActivityNotFoundException e)
			{
			}
		}
	}

	class NavOnClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// All four are reset to the normal style before the tapped one is highlighted, so only
			// one shows as selected.
			commentType1.setTextColor(Color.parseColor("#657ab1"));
			commentType1
					.setBackgroundResource(R.drawable.left_comment_layout_normal);
			commentType2.setTextColor(Color.parseColor("#657ab1"));
			commentType2
					.setBackgroundResource(R.drawable.mid_comment_layout_normal);
			commentType3.setTextColor(Color.parseColor("#657ab1"));
			commentType3
					.setBackgroundResource(R.drawable.mid_comment_layout_normal);
			commentType4.setTextColor(Color.parseColor("#657ab1"));
			commentType4
					.setBackgroundResource(R.drawable.right_comment_layout_normal);
			switch (v.getId())
			{
			case R.id.add_comment_type1_tv:
				// typeString and the map's "Type" are set together, so the submit check and the
				// request body agree.
				typeString = "1";
				map.put("Type", "1");
				commentType1.setTextColor(Color.parseColor("#FFFFFF"));
				commentType1
						.setBackgroundResource(R.drawable.left_comment_layout_selected);
				break;
			case R.id.add_comment_type2_tv:
				typeString = "2";
				map.put("Type", "2");
				commentType2.setTextColor(Color.parseColor("#FFFFFF"));
				commentType2
						.setBackgroundResource(R.drawable.mid_comment_layout_selected);
				break;
			case R.id.add_comment_type3_tv:
				typeString = "3";
				map.put("Type", "3");
				commentType3.setTextColor(Color.parseColor("#FFFFFF"));
				commentType3
						.setBackgroundResource(R.drawable.mid_comment_layout_selected);
				break;
			case R.id.add_comment_type4_tv:
				typeString = "4";
				map.put("Type", "4");
				commentType4.setTextColor(Color.parseColor("#FFFFFF"));
				commentType4
						.setBackgroundResource(R.drawable.right_comment_layout_selected);
				break;
			}
		}
	}

}
