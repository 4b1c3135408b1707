/*
 * Lists report entries by real name and reports a tap on a name, with that entry's name and id, to
 * an optional listener.
 */
package com.zenmerel.facerecognition.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.bean.QuickReportListBean;

/**
 * @Description: 快报文件适配器
 */
public class QuickReportAdapter extends ListBaseAdapter<QuickReportListBean.DataBean> {
    public QuickReportAdapter(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_quickreport;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final QuickReportListBean.DataBean bean = mDataList.get(position);

        TextView tvName  = holder.getView(R.id.tv_quicklist);
        tvName.setText(bean.getReal_name());
        // Only the name text is clickable. The listener gets values from the bean bound to this
        // row, and with no listener the tap does nothing.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNameClickListener != null) {
                    onNameClickListener.clickItem(bean.getReal_name(),bean.getId());
                }
            }
        });
    }
    /**
     * Set by the host through setOnNameClickListener and null until then.
     */
    private OnNameClickListener onNameClickListener;

    public interface OnNameClickListener {
        void clickItem(String name,int id);
    }

    public void setOnNameClickListener(OnNameClickListener onNameClickListener) {
        this.onNameClickListener = onNameClickListener;
    }
}
