/*
 * Feeds MessageEntity objects to a list view, one row per message. getView turns each message's
 * type text into an int and uses it to pick one of two body layouts inside the same inflated row.
 * Type 0 shows a title, time, text and an optional picture. Type 2 shows a title, a picture and a
 * nested ScrollListView fed by a new MessageItemAdapter over the message's child list. The
 * come-time header is filled for every type.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.MessageEntity;
import www.moneymap.qiantuapp.utils.DateUtil;
import www.moneymap.qiantuapp.utils.ImageUtil;
import www.moneymap.qiantuapp.widget.ScrollListView;

public class MessageAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list and keeps that reference, so
     * the list's contents at bind time decide what is drawn; getCount reports zero for a null
     * list.
     */
    private List<MessageEntity> messageList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the MessageItemAdapter built for the most recently bound type-2 row, since each such
     * bind replaces it.
     */
    MessageItemAdapter adapter;

    public MessageAdapter(Context context, List<MessageEntity> list) {
        this.context = context;
        this.messageList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return messageList == null ? 0 : messageList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the MessageEntity at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // -1 when the message has no type
        int state = -1;

        // Only the exact strings "" and "NULL" keep the -1 default. Any other non-numeric text
        // makes parseInt throw NumberFormatException, and a numeric value such as "1" parses to a
        // type that falls into the default branch.
        if (!messageList.get(position).getMessageType().equals("")&&!messageList.get(position).getMessageType().equals("NULL")) {
            state = Integer.parseInt(messageList.get(position).getMessageType());
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null root, the layout parameters declared on the row's root element are
            // discarded.
            convertView = inflater.inflate(R.layout.message_item, null);
            viewHolder = new ViewHolder();

            viewHolder.messageComeTime = (TextView) convertView.findViewById(R.id.message_item_come_time);

            viewHolder.messageItemLayout1 = (LinearLayout) convertView.findViewById(R.id.message_item_layout1);
            viewHolder.messageItemTitle1 = (TextView) convertView.findViewById(R.id.message_item_title1);
            viewHolder.messageItemTime1 = (TextView) convertView.findViewById(R.id.message_item_time1);
            viewHolder.messageItemPicture1 = (ImageView) convertView.findViewById(R.id.message_item_picture1);
            viewHolder.messageItemDes1 = (TextView) convertView.findViewById(R.id.message_item_des1);
            viewHolder.messageItemMore1 = (RelativeLayout) convertView.findViewById(R.id.message_item_more1);

            viewHolder.messageItemLayout2 = (LinearLayout) convertView.findViewById(R.id.message_item_layout2);
            viewHolder.messageItemTitle2 = (TextView) convertView.findViewById(R.id.message_item_title2);
            viewHolder.messageItemPicture2 = (ImageView) convertView.findViewById(R.id.message_item_picture2);
            viewHolder.messageItemSlv2 = (ScrollListView) convertView.findViewById(R.id.message_item_slv2);


            // The tag carries the holder, so a recycled row reuses its child views without another
            // findViewById pass.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.messageComeTime.setText(DateUtil.getDateStr(messageList.get(position).getMessageInsertTime()));
        // FIT_XY stretches each picture to fill its view on both axes, ignoring aspect ratio.
        viewHolder.messageItemPicture1.setScaleType(ImageView.ScaleType.FIT_XY);
        viewHolder.messageItemPicture2.setScaleType(ImageView.ScaleType.FIT_XY);
        // Types other than 0 and 2 have no body to show, so both body layouts are hidden, also on a
        // recycled row.
        switch (state) {
            case 0:
                viewHolder.messageItemLayout1.setVisibility(View.VISIBLE);
                viewHolder.messageItemLayout2.setVisibility(View.GONE);
                viewHolder.messageItemTitle1.setText(messageList.get(position).getMessageTitle());
                viewHolder.messageItemTime1.setText(DateUtil.getDate(messageList.get(position).getMessageInsertTime()));
                viewHolder.messageItemDes1.setText(messageList.get(position).getMessageContent());
                // Only an empty URL hides the picture; any other value, null included, is handed
                // to Picasso.
                if ("".equals(messageList.get(position).getMessageImgUrl())) {
                    viewHolder.messageItemPicture1.setVisibility(View.GONE);
                } else {
                    viewHolder.messageItemPicture1.setVisibility(View.VISIBLE);
                    // Picasso cancels any earlier load aimed at the same ImageView, so a recycled
                    // row is not later overwritten by its previous message's image.
                    Picasso.with(context).load(ImageUtil.getImageUrl(messageList.get(position).getMessageImgUrl())).into(viewHolder.messageItemPicture1);

                }
                break;
            case 2:
                viewHolder.messageItemLayout1.setVisibility(View.GONE);
                viewHolder.messageItemLayout2.setVisibility(View.VISIBLE);
                viewHolder.messageItemTitle2.setText(messageList.get(position).getMessageTitle());
                // Unlike type 0, the picture here is loaded without an empty-URL check.
                Picasso.with(context).load(ImageUtil.getImageUrl(messageList.get(position).getMessageImgUrl())).into(viewHolder.messageItemPicture2);
                // A new child adapter is built on every bind, so the nested list shows this
                // message's own child list.
                adapter = new MessageItemAdapter(context, messageList.get(position).getMessageSonlist());
                viewHolder.messageItemSlv2.setAdapter(adapter);
                break;
            default:
                viewHolder.messageItemLayout1.setVisibility(View.GONE);
                viewHolder.messageItemLayout2.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }

    /**
     * Caches one row's views: the come-time header, the type-0 body (the views ending in 1) and
     * the type-2 body (the views ending in 2).
     */
    class ViewHolder {
        TextView messageComeTime;

        LinearLayout messageItemLayout1;
        TextView messageItemTitle1;
        TextView messageItemTime1;
        ImageView messageItemPicture1;
        TextView messageItemDes1;
        RelativeLayout messageItemMore1;

        LinearLayout messageItemLayout2;
        TextView messageItemTitle2;
        ImageView messageItemPicture2;
        ScrollListView messageItemSlv2;
    }

}
