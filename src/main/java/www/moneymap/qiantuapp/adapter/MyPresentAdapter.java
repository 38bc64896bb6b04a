/*
 * Lists PresentEntity records as rows holding a Picasso-loaded image plus name, price, finish-time
 * and stock texts. For each row, getView reuses or inflates a present_item view. It resolves the
 * stored image path through ImageUtil.getImageUrl, hands the result to Picasso, and then sets the
 * labelled texts from the entity at that position.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.PresentEntity;
import www.moneymap.qiantuapp.utils.ImageLoaderUtil;
import www.moneymap.qiantuapp.utils.ImageUtil;

public class MyPresentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ImageLoaderUtil imageLoader;
    private List<PresentEntity> presentList;

    /**
     * The list is kept by reference, so getCount and getView read the caller's current contents; a
     * null list gives no rows.
     */
    public MyPresentAdapter(Context context, List<PresentEntity> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.presentList = list;

        imageLoader = new ImageLoaderUtil();
    }

    @Override
    public int getCount() {
        return presentList == null ? 0 : presentList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating without a parent drops the layout parameters on the row's root element.
            convertView = inflater.inflate(R.layout.present_item, null);
            viewHolder = new ViewHolder();

            viewHolder.presentImage = (ImageView) convertView.findViewById(R.id.present_item_image);
            viewHolder.presentName = (TextView) convertView.findViewById(R.id.present_item_name);
            viewHolder.presentPrice = (TextView) convertView.findViewById(R.id.present_item_price);
            viewHolder.presentTime = (TextView) convertView.findViewById(R.id.present_item_finish_time);
            viewHolder.presentTotal = (TextView) convertView.findViewById(R.id.present_item_total);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // No placeholder or error image is set here. Picasso cancels any load still pending for
        // this ImageView before starting this one, so a reused row is not later overwritten by the
        // previous entity's image.
        Picasso.with(context).load(ImageUtil.getImageUrl(presentList.get(position).getPresentImage())).into(viewHolder.presentImage);
        viewHolder.presentName.setText(presentList.get(position).getPresentName());
        // Each value follows a fixed label and is concatenated as text, so a null value shows as
        // "null" after its label.
        viewHolder.presentPrice.setText("积分：" + presentList.get(position).getPresentPrice());
        viewHolder.presentTime.setText("期限：" + presentList.get(position).getPresentFinishTime());
        viewHolder.presentTotal.setText("库存：：" + presentList.get(position).getPresentTotal());

        return convertView;
    }

    /**
     * Caches the image and four text views of one row.
     */
    class ViewHolder {
        ImageView presentImage;
        TextView presentName;
        TextView presentPrice;
        TextView presentTime;
        TextView presentTotal;
    }

}
