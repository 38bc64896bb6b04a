/*
 * Binds FinaPlannerEntity records to list rows showing a CircleImageView photo, a name, the bank
 * as the company line, and an address. getView inflates planner_item only when no recycled view is
 * offered and caches its four views in a ViewHolder set as the tag. It then rewrites all four
 * views from the entity at that position. The photo path goes through ImageUtil.getImageUrl to
 * Picasso, with a default image.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.FinaPlannerEntity;
import www.moneymap.qiantuapp.utils.ImageUtil;
import www.moneymap.qiantuapp.widget.CircleImageView;

public class PlannerAdapter extends BaseAdapter {

    private Context context;

    private List<FinaPlannerEntity> plannerList;

    private LayoutInflater inflater;

    public PlannerAdapter(Context context, List<FinaPlannerEntity> plannerList) {
        super();
        this.context = context;
        this.plannerList = plannerList;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return plannerList == null ? 0 : plannerList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the planner entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null root, the layout parameters on planner_item's root element are dropped.
            convertView = inflater.inflate(R.layout.planner_item, null);

            viewHolder = new ViewHolder();
            viewHolder.plannerPhoto = (CircleImageView) convertView.findViewById(R.id.planner_item_photo);
            viewHolder.plannerName = (TextView) convertView.findViewById(R.id.planner_item_name);
            viewHolder.plannerCompany = (TextView) convertView.findViewById(R.id.planner_item_company);
            viewHolder.plannerAddress = (TextView) convertView.findViewById(R.id.planner_item_address);

            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // default_image covers both the wait and a failed load, so a recycled row shows it rather
        // than the previous planner's photo until the new one arrives.
        Picasso.with(context).load(ImageUtil.getImageUrl(plannerList.get(position).getPlannerMypic())).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.plannerPhoto);
        // The shown name comes from getPlannerReName and the company line from getPlannerBank.
        viewHolder.plannerName.setText(plannerList.get(position).getPlannerReName());
        viewHolder.plannerCompany.setText(plannerList.get(position).getPlannerBank());
        viewHolder.plannerAddress.setText(plannerList.get(position).getPlannerAddress());

        return convertView;
    }

    /**
     * Caches one row's photo view and three text views.
     */
    class ViewHolder {

        CircleImageView plannerPhoto;
        TextView plannerName;
        TextView plannerCompany;
        TextView plannerAddress;
    }

}
