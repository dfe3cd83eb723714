/*
 * Lists DropDownItem entries as rows showing each item's name and left icon, and reuses inflated
 * rows through a ViewHolder kept in each row's tag. The open direction picks the separator:
 * top-to-bottom shows the top divider on every row but the first, and bottom-to-top shows the
 * bottom divider on every row but the last. The row at the stored selected position has its name
 * and icon marked selected; that position is 0 until setSelectedPostion changes it.
 */
package com.samsung.smarthome.dvm.views.dropdown;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.smarthome.dvm.R;

import java.util.List;

public class DropDownAdapter extends ArrayAdapter<DropDownItem> {

    /**
     * Slots 0 and 1 hold the log tag and the message written by the constructor.
     */
    public static final String[] cachedStrings = new String[2];

    // Decodes a string by XOR with a repeating key.
    static char[] xorDecode(char[] data, char[] key) {
        int i = 0;
        for (int j = 0; j < data.length; j++) {
            data[j] = (char) (key[i] ^ data[j]);
            i = i + 1;
            if (i >= key.length) {
                i = 0;
            }
        }
        return data;
    }

    // Decodes the string at the given index once and keeps it in the cache.
    private static String cachedString(int index, String encoded, char[] key) {
        String s = cachedStrings[index];
        if (s == null) {
            s = new String(xorDecode(encoded.toCharArray(), key)).intern();
            cachedStrings[index] = s;
        }
        return s;
    }

    private List<DropDownItem> items;
    private int selectedPos;
    private Context mContext;
    private int layoutResourceId;
    /**
     * Replaced by the constructor's value; if that is null, neither branch in getView runs and
     * divider visibility stays as the recycled row left it.
     */
    private DropType openType = DropType.TOP_TO_BOTTOM;

    /**
     * context must be an Activity, because getView casts it to one to get its LayoutInflater.
     */
    public DropDownAdapter(Context context, int layoutResourceId, List<DropDownItem> items, DropType openType) {
        super(context, layoutResourceId, items);
        mContext = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
        this.openType = openType;
        String tag = cachedString(0, "", new char[] {});
        String message = cachedString(1, "", new char[] {});
        Log.d(tag, message);
    }

    static class ViewHolder {
        private TextView name;
        private ImageView mode;
        private View divider;
        private View dividerBottom;

        public ViewHolder() {}
    }

    /**
     * The row layout must contain all four ids; a missing one leaves a null field that getView
     * dereferences.
     */
    private ViewHolder initViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.name = (TextView) (v.findViewById(R.id.name));
        holder.mode = (ImageView) (v.findViewById(R.id.mode_list_icon_dropdown));
        holder.divider = v.findViewById(R.id.divider);
        holder.dividerBottom = v.findViewById(R.id.divider_bottom);
        return holder;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DropDownItem getItem(int i) {
        return items.get(i);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
            view = (RelativeLayout) ((Activity) mContext).getLayoutInflater().inflate(layoutResourceId, viewGroup, false);
            holder = initViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (openType == DropType.BOTTOM_TO_TOP) {
            holder.divider.setVisibility(View.GONE);
            holder.dividerBottom.setVisibility(View.VISIBLE);
            // With four items opening upward, rows 0–2 show the bottom divider and row 3 shows
            // none, so no line sits past the last row.
            if (position == getCount() - 1) {
                holder.dividerBottom.setVisibility(View.GONE);
            }
        } else if (openType == DropType.TOP_TO_BOTTOM) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.dividerBottom.setVisibility(View.GONE);
            if (position == 0) {
                holder.divider.setVisibility(View.GONE);
            }
        }
        if (position == selectedPos) {
            holder.name.setSelected(true);
            holder.mode.setSelected(true);
        } else {
            holder.name.setSelected(false);
            holder.mode.setSelected(false);
        }
        holder.name.setText(items.get(position).getName());
        holder.mode.setImageResource(items.get(position).getLeftIcon());
        return view;
    }

    /**
     * Only stores the index; rows change on their next getView, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPostion(int position) {
        this.selectedPos = position;

    }
}
