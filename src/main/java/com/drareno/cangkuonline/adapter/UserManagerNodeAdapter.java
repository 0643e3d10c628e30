package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.drareno.cangkuonline.adapter.Node.AccountRootNode;
import com.drareno.cangkuonline.adapter.Provider.AccountItemNodeProvider;
import com.drareno.cangkuonline.adapter.Provider.AccountRootNodeProvider;
import com.drareno.cangkuonline.entity.UserItem;

import java.util.List;

/**
 * User list grouped by user group: AccountRootNode headers (type 0) with their UserItem rows
 * (type 1) below them.
 */
public class UserManagerNodeAdapter extends BaseNodeAdapter {

    public UserManagerNodeAdapter(Context context) {
        addFullSpanNodeProvider(new AccountRootNodeProvider(context));
        addNodeProvider(new AccountItemNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // The values match getItemViewType of the two providers. Any other node gets -1, which no
        // provider handles.
        BaseNode node = data.get(position);
        if (node instanceof AccountRootNode) {
            return 0;
        } else if (node instanceof UserItem) {
            return 1;
        }
        return -1;
    }
}
