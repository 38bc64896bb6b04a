/*
 * Provides exactly four rows, each an inflated jiedaidaquan_item layout. On first inflation a
 * ViewHolder is filled with the row's six text views and saved as the view's tag. getView sets no
 * text, so every row shows the layout as it is defined.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import www.moneymap.qiantuapp.R;

public class JieDaiDaQuanAdapter extends BaseAdapter {
    
    private LayoutInflater inflater;
    private Context context;
    
    public JieDaiDaQuanAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getCount() {
        // The count is fixed at 4 and does not depend on any data.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId both return the position itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is returned unchanged and keeps the tag that was set when it was
        // first inflated.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.jiedaidaquan_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.productName = (TextView) convertView.findViewById(R.id.jiedaidaquan_item_name);
            viewHolder.productBank = (TextView) convertView.findViewById(R.id.jiedaidaquan_item_location);
            viewHolder.productMoney = (TextView) convertView.findViewById(R.id.jiedaidaquan_item_start_money);
            viewHolder.productDuring = (TextView) convertView.findViewById(R.id.jiedaidaquan_item_month);
            viewHolder.productTime = (TextView) convertView.findViewById(R.id.jiedaidaquan_item_income);
            viewHolder.productSpecial = (TextView) convertView.findViewById(R.id.jiedaidaquan_item_special);
            convertView.setTag(viewHolder);
        }
        return convertView;
    }
    
    class ViewHolder {
        TextView productName;
        TextView productBank;
        TextView productMoney;
        TextView productDuring;
        TextView productTime;
        TextView productSpecial;
    }

}
