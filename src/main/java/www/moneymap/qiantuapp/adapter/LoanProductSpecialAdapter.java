/*
 * Shows UtilEntity items as an icon and a label, with the icon chosen from the item's numeric id.
 * Rows reuse views through a ViewHolder tag. An item with an empty or null id hides the icon and
 * shows the fixed text "暂无点评" instead of its name.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.UtilEntity;

public class LoanProductSpecialAdapter extends BaseAdapter {

    /**
     * The constructor replaces this initial empty list with its argument, which may be null;
     * getCount then reports zero rows.
     */
    private List<UtilEntity> utilList = new ArrayList<UtilEntity>();
    private LayoutInflater inflater;
    private Context context;
    
    /**
     * LoanProductSpecialAdapter 构造器
     * @param context 上下文
     */
    public LoanProductSpecialAdapter(Context context, List<UtilEntity> utilList) {
        this.context = context;
        this.utilList = utilList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return utilList == null ? 0 : utilList.size();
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
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.first_gongneng_item, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.gongneng_item_iv);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.gongneng_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // "".equals returns false for null, so the null test after it still catches a null id
        // without throwing.
        if("".equals(utilList.get(position).getId()) || utilList.get(position).getId() == null) {
            // Visibility is set in both branches because a recycled row may come from an item of
            // the other kind.
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.textView.setText("暂无点评");
        } else {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.textView.setText(utilList.get(position).getName());
            // The id must parse as an int; a non-numeric id such as "a" makes Integer.parseInt
            // throw NumberFormatException out of getView. Ids 1 to 9 map in order to special01
            // through special09, so "4" shows special04.
            switch (Integer.parseInt(utilList.get(position).getId())) {
            case 1: 
                viewHolder.imageView.setImageResource(R.drawable.special01);
                break;
            case 2: 
                viewHolder.imageView.setImageResource(R.drawable.special02);
                break;
            case 3: 
                viewHolder.imageView.setImageResource(R.drawable.special03);
                break;
            case 4: 
                viewHolder.imageView.setImageResource(R.drawable.special04);
                break;
            case 5: 
                viewHolder.imageView.setImageResource(R.drawable.special05);
                break;
            case 6: 
                viewHolder.imageView.setImageResource(R.drawable.special06);
                break;
            case 7: 
                viewHolder.imageView.setImageResource(R.drawable.special07);
                break;
            case 8: 
                viewHolder.imageView.setImageResource(R.drawable.special08);
                break;
            case 9: 
                viewHolder.imageView.setImageResource(R.drawable.special09);
                break;
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
    
}
