/*
 * ListView adapter for a list of Bluetooth devices. Each row shows the device name, whether it is
 * paired, and an icon chosen from its major device class. getView reuses rows through a HolderView
 * kept in the row's tag, and addData appends a device and refreshes the list.
 */
package com.drareno.cangkuonline.adapter;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.cangkuonline.R;

import java.util.List;

public class BlueListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The same list object the caller passed in; addData appends to it, so the caller sees the
     * additions.
     */
    private List<BluetoothDevice> blueList;
    private LayoutInflater layoutInflater;



    public BlueListAdapter(Context context, List<BluetoothDevice> arrayList) {
        mContext = context;
        blueList = arrayList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends with no duplicate check; notifyDataSetChanged makes the ListView rebind its rows.
     */
    public void addData(BluetoothDevice bluetoothDevice){
        blueList.add(bluetoothDevice);
        notifyDataSetChanged();
    }

    public List<BluetoothDevice> getDataList(){
        return blueList;
    }

    @Override
    public int getCount() {
        return blueList.size();
    }

    @Override
    public Object getItem(int position) {
        return blueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable once the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;

        // A new row is inflated and its child views are looked up only when there is no recycled
        // view; a recycled view gets its holder back from its tag.
        if (convertView == null) {
            holderView = new HolderView();

            // Inflated with no parent, so layout parameters from the row's root element are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.item_blue_list, null);

            holderView.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            holderView.img = (ImageView) convertView.findViewById(R.id.img);

            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        BluetoothDevice blueItem = blueList.get(position);
        // 显示
        String name = blueItem.getName();
        // Devices that report no name show a string resource instead.
        holderView.tvName.setText(TextUtils.isEmpty(name) ? mContext.getString(R.string.str_100) : name);

        // Only a bonded device counts as paired; devices in any other bond state are shown as not
        // paired.
        if (blueItem.getBondState() == BluetoothDevice.BOND_BONDED) {
            holderView.tvState.setText(R.string.paired);
            holderView.tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            holderView.tvState.setText(R.string.notPaired);
            holderView.tvState.setTextColor(mContext.getResources().getColor(R.color.grey_text));
        }

        // Phones, computers and imaging devices each get their own icon; every other major class
        // gets the generic one.
        int type = blueItem.getBluetoothClass().getMajorDeviceClass();
        if (type == BluetoothClass.Device.Major.PHONE) {
            holderView.img.setImageResource(R.mipmap.print_type_phone);
        } else if (type == BluetoothClass.Device.Major.COMPUTER) {
            holderView.img.setImageResource(R.mipmap.print_type_compter);
        } else if (type == BluetoothClass.Device.Major.IMAGING) {
            holderView.img.setImageResource(R.mipmap.print_type_printer);
        } else {
            holderView.img.setImageResource(R.mipmap.print_type_other);
        }
        return convertView;
    }

    /**
     * Caches a row's three child views so they are not looked up again on every bind.
     */
    public class HolderView {
        TextView tvName;
        TextView tvState;
        ImageView img;
    }

}
