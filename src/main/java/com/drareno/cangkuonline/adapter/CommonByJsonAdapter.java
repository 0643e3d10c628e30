/*
 * Abstract ListView BaseAdapter whose rows are the JSONObjects of a JSONArray. getView gets a
 * ViewHolder from ViewHolder.getInstance for LayoutId and passes it, with the object at that
 * position, to the subclass's convert.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonByJsonAdapter<T> extends BaseAdapter {


    protected JSONArray mList;
    protected Context context;
    protected final int LayoutId;

    public CommonByJsonAdapter(Context context, JSONArray mList, int layoutId) {
        this.context = context;
        this.mList = mList;

        this.LayoutId = layoutId;
    }
    /**
     * Replaces the array reference itself rather than copying it, then refreshes the list.
     */
    public  void setData(JSONArray data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current mList in place, so any holder of that array sees the new elements.
     * An element that is not a JSONObject throws JSONException, which is printed and skipped while
     * the loop continues. Null data only triggers a refresh.
     */
    public void addData(JSONArray data) {
        if(data!=null){
            for(int i=0;i<data.length();i++){
                try {
                    mList.put(data.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.length();
    }

    /**
     * Returns null when position holds no JSONObject, so convert can receive a null item.
     */
    @Override
    public JSONObject getItem(int position) {
        try {
            return mList.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = ViewHolder.getInstance(context, convertView, parent, LayoutId, position);
        convert(viewHolder,getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder viewHolder, JSONObject item);

    /**
     * Returns the live array, not a copy.
     */
    public JSONArray getList(){
      return mList;
    }






}
