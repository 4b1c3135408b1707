/*
 * Lists help entries by title and opens each one in WebActivity when its row is tapped.
 */
package com.zenmerel.facerecognition.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.activity.WebActivity;
import com.zenmerel.facerecognition.bean.HelpListBean;

/**
 * @Description: HelpList  Adapter
 */
public class HelpListAdapter extends ListBaseAdapter<HelpListBean.DataBean> {
    public HelpListAdapter(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_help;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Final, so the click handler keeps the entry bound to this row.
        final HelpListBean.DataBean bean = mDataList.get(position);
        LinearLayout llContent = holder.getView(R.id.ll_helpitem_container);
        TextView tvTittle = holder.getView(R.id.tv_helpitem_tittle);
        tvTittle.setText(bean.getTitle());
        // The tap builds an Intent carrying page type 3 along with the entry's title and URL. They
        // go under the keys webtype, webtittle and weburl, and the receiving screen has to use
        // these exact names.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webtype", 3);
                intent.putExtra("webtittle", bean.getTitle());
                intent.putExtra("weburl", bean.getUrl());
                mContext.startActivity(intent);
            }
        });
    }
}
