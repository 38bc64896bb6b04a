/*
 * Shows a list of applications, each with product name, applicant photo, name, phone and a state
 * label, and passes button presses back to an ApplyManageClickHelp. The row's state code decides
 * both the label colour and whether the layout holding the button is shown. Only the row index
 * goes to the callback, so the caller resolves the entry from its own list.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.ApplyManageEntity;
import www.moneymap.qiantuapp.implement.ApplyManageClickHelp;
import www.moneymap.qiantuapp.utils.ImageUtil;

public class ApplyManageAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ApplyManageEntity> manageList;
	private LayoutInflater inflater;
	/**
	 * Receives the row index of each button press; it is held for the adapter's lifetime.
	 */
	private ApplyManageClickHelp callHelp;

	public ApplyManageAdapter(Context context,
			ArrayList<ApplyManageEntity> manageList,
			ApplyManageClickHelp callHelp) {
		this.context = context;
		this.manageList = manageList;
		inflater = LayoutInflater.from(context);
		this.callHelp = callHelp;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return manageList == null ? 0 : manageList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entity.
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
			convertView = inflater.inflate(R.layout.apply_manage_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mamageProductName = (TextView) convertView
					.findViewById(R.id.apply_manage_item_productname);
			viewHolder.applyerPhoto = (ImageView) convertView
					.findViewById(R.id.apply_manage_item_applyerphoto);
			viewHolder.applyerName = (TextView) convertView
					.findViewById(R.id.apply_manage_item_applyername);
			viewHolder.applyerTel = (TextView) convertView
					.findViewById(R.id.apply_manage_item_applyertel);
			viewHolder.applyerState = (TextView) convertView
					.findViewById(R.id.apply_manage_item_applystate);
			viewHolder.applyLayout = (RelativeLayout) convertView
					.findViewById(R.id.apply_manage_item_apply_layout);
			viewHolder.applyBtn = (Button) convertView
					.findViewById(R.id.apply_manage_item_apply_btn);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.mamageProductName.setText(manageList.get(position)
				.getManagePname());
		// Picasso shows default_image while loading and when loading fails, so a recycled row does
		// not keep the previous applicant's photo in the meantime.
		Picasso.with(context)
				.load(ImageUtil.getImageUrl(manageList.get(position)
						.getManageMypic()))
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(viewHolder.applyerPhoto);
		viewHolder.applyerName.setText(manageList.get(position)
				.getManageRealName());
		viewHolder.applyerTel.setText(manageList.get(position)
				.getManageTelPhone());
		// State "0" gives grey text and shows the button layout; any other value, including null,
		// gives the blue text and hides it. Calling equals on the literal keeps a null state from
		// throwing.
		if ("0".equals(manageList.get(position).getManageState())) {
			viewHolder.applyerState.setTextColor(Color.parseColor("#808080"));
			viewHolder.applyLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.applyerState.setTextColor(Color.parseColor("#657ab1"));
			viewHolder.applyLayout.setVisibility(View.GONE);
		}
		// The label text comes from the entity's own state string, not from the code tested above,
		// so the two can be changed independently.
		viewHolder.applyerState.setText(manageList.get(position)
				.getManageStateStr());

		// A new listener is set on every bind so that the captured position matches the row this
		// recycled view now shows; a listener kept from inflation would report the old row.
		viewHolder.applyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				callHelp.applyManageBtn(position);
			}
		});

		return convertView;
	}

	class ViewHolder {
		/**
		 * Holds the views found once at inflation so later binds skip findViewById.
		 */
		TextView mamageProductName;
		ImageView applyerPhoto;
		TextView applyerName;
		TextView applyerTel;
		TextView applyerState;
		RelativeLayout applyLayout;
		Button applyBtn;

	}

}
