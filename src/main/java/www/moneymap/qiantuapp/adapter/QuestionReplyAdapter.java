/*
 * Binds a list of QuestionReplyEntity items to question_reply_item rows and lets the user send a
 * good or bad vote for a reply. getView reuses each row's ViewHolder, fills the picture and text
 * fields from the entity at that position, and attaches click listeners to the good and bad views.
 * A click passes the reply id to zan or cai, which post it under key "Id" through
 * GetNetDataByPost. The server's answer arrives as msg.obj on zanHandler or caiHandler, which
 * parse it as JSON and show a toast.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.QuestionReplyEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.utils.ImageUtil;
import www.moneymap.qiantuapp.widget.CircleImageView;

public class QuestionReplyAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The constructor replaces this empty list with the caller's list, which may be null; getCount
	 * then reports zero rows.
	 */
	private List<QuestionReplyEntity> replyList = new ArrayList<QuestionReplyEntity>();
	private LayoutInflater inflater;
	
	public QuestionReplyAdapter(Context context, List<QuestionReplyEntity> replyList) {
		super();
		this.context = context;
		this.replyList = replyList;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return replyList == null ? 0 : replyList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the entity, so callers that need the reply must index
		// replyList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.question_reply_item, null);
			viewHolder = new ViewHolder();
			viewHolder.replyUserImage = (CircleImageView)convertView.findViewById(R.id.reply_item_userimage);
			viewHolder.replyUserName = (TextView)convertView.findViewById(R.id.reply_item_username);
			viewHolder.replyUserTouXie = (TextView)convertView.findViewById(R.id.reply_item_touxie);
			viewHolder.replyUserCompany = (TextView)convertView.findViewById(R.id.reply_item_company);
			viewHolder.replyUserLocation = (TextView)convertView.findViewById(R.id.reply_item_location);
			viewHolder.replyUserContent = (TextView)convertView.findViewById(R.id.reply_item_content);
			viewHolder.replyGood = (TextView)convertView.findViewById(R.id.reply_item_good);
			viewHolder.replyBad = (TextView)convertView.findViewById(R.id.reply_item_bad);
			viewHolder.replyTime = (TextView)convertView.findViewById(R.id.reply_item_time);
			
			// Keeping the holder in the tag lets a recycled row skip the findViewById lookups on
			// the next bind.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// Picasso is called only when the picture path is neither null nor empty; otherwise a recycled
		// row drops the picture of the reply it showed before.
		if(replyList.get(position).getReplyMypic() != null && !"".equals(replyList.get(position).getReplyMypic())){
			Picasso.with(context).load(ImageUtil.getImageUrl(replyList.get(position).getReplyMypic())).into(viewHolder.replyUserImage);
		} else {
			Picasso.with(context).cancelRequest(viewHolder.replyUserImage);
			viewHolder.replyUserImage.setImageDrawable(null);
		}
		
		viewHolder.replyUserName.setText(replyList.get(position).getReplyReName());
		viewHolder.replyUserTouXie.setText(replyList.get(position).getReplyUtype());
		viewHolder.replyUserCompany.setText(replyList.get(position).getReplyBName());
		viewHolder.replyUserLocation.setText(replyList.get(position).getReplyCity());
		viewHolder.replyUserContent.setText(replyList.get(position).getReplyContent());
		viewHolder.replyTime.setText(replyList.get(position).getReplyInsertTime());
		
		// A new listener is set on every bind, capturing the final position, so a recycled row
		// votes for the reply it currently shows rather than the one it showed before.
		viewHolder.replyGood.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				zan(replyList.get(position).getReplyId());
			}
		});
		
		viewHolder.replyBad.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				cai(replyList.get(position).getReplyId());
			}
		});
		
		return convertView;
	}

	/**
	 * Only the id is sent; the outcome is reported asynchronously through zanHandler, not returned
	 * here.
	 */
	private void zan(String id) {
		Map mapZan = new HashMap();
		mapZan.put("Id", id);
		GetNetDataByPost.getDataInfo("http://www.service.example/api/ask/good.html", mapZan, zanHandler);
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the adapter, so the
	 * adapter must be created on a thread that has one for the toasts to be delivered.
	 */
	private Handler zanHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A null msg.obj becomes the text "null", which JSONObject cannot parse, so it ends in
			// the catch branch's error toast.
			String result = String.valueOf(msg.obj);
			
			try {
				JSONObject jsonObject = new JSONObject(result);
				String flag = jsonObject.getString("state");
				// The value is discarded, but getString throws if the key is missing, so a reply
				// carrying "state" without "message" also takes the catch branch.
				jsonObject.getString("message");
				
				// Only the exact state "success" gives the success toast; any other value, such as
				// "fail", gives the failure toast.
				if("success".equals(flag)){
					Toast.makeText(context, "温馨提示：已赞", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(context, "温馨提示：赞失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				Toast.makeText(context, "服务器处理请求异常！", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
			
		}
	};
	
	/**
	 * Same request shape as zan, sent to the bad-vote endpoint and answered through caiHandler.
	 */
	private void cai(String id) {
		Map mapCai = new HashMap();
		mapCai.put("Id", id);
		GetNetDataByPost.getDataInfo("http://www.service.example/api/ask/bad.html", mapCai, caiHandler);
	}
	
	/**
	 * Mirrors zanHandler, including the required "message" key, with the bad-vote toasts.
	 */
	private Handler caiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			
			try {
				JSONObject jsonObject = new JSONObject(result);
				String flag = jsonObject.getString("state");
				jsonObject.getString("message");
				
				if("success".equals(flag)){
					Toast.makeText(context, "温馨提示：已踩", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(context, "温馨提示：踩失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				Toast.makeText(context, "服务器处理请求异常！", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	/**
	 * Holds the child views found once per inflated row so rebinding only sets their content.
	 */
	class ViewHolder{
		CircleImageView replyUserImage;
		TextView replyUserName;
		TextView replyUserTouXie;
		TextView replyUserCompany;
		TextView replyUserLocation;
		TextView replyUserContent;
		TextView replyGood;
		TextView replyBad;
		TextView replyTime;
	}
}
