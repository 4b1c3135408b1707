/*
 * Binds message records to rows with a type label and icon, a title and the creation time. Two
 * kinds of tap go back to the host: opening a message and deleting it. Both listeners are
 * optional. Each callback gets the bind-time position plus either the whole bean or its id.
 */
package com.zenmerel.facerecognition.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.bean.NewsListBean;
import com.zenmerel.facerecognition.custom.CircleImageView;
import com.zenmerel.facerecognition.utils.glide.GlideImageLoader;

/**
 * @Description: 消息列表适配器
 */
public class NewsListAdapter extends ListBaseAdapter<NewsListBean.DataBean> {
    private GlideImageLoader imageLoader;
    public NewsListAdapter(Context context) {
        super(context);
        this.imageLoader = new GlideImageLoader(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_news;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final NewsListBean.DataBean bean = mDataList.get(position);
        RelativeLayout llContent = holder.getView(R.id.ll_newsitem_content);
        CircleImageView imgHead = holder.getView(R.id.img_newsitem_head);
        TextView tvInfo = holder.getView(R.id.tv_newsitem_info);
        TextView tvType = holder.getView(R.id.tv_newsitem_type);
        TextView tvTime = holder.getView(R.id.tv_newsitem_time);
        TextView btnDelete = holder.getView(R.id.btn_newsitem_delete);

        // Only type 1 gets the first label and icon. Every other value, unknown ones included,
        // falls into the second branch.
        if (bean.getType()==1){
            tvType.setText("系统消息");
            imageLoader.displayCircle(R.mipmap.icon_news_xitong,imgHead);
        }else{
            tvType.setText("通知消息");
            imageLoader.displayCircle(R.mipmap.icon_news_tongzhi,imgHead);
        }


        tvInfo.setText(bean.getTitle() );
        // Concatenating with an empty string makes setText receive text whatever the field's type.
        // A bare int would be read as a string resource id.
        tvTime.setText("" + bean.getCreate_time());
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNewsDetailsListener != null) {
                    // The full bean is passed, so the host has every field of the message along
                    // with its row position.
                    onNewsDetailsListener.openDetails(bean,position);
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNewsListDeleteListener != null) {
                    // Passes the position and the record id. The adapter does not drop the row
                    // itself.
                    onNewsListDeleteListener.onDel(position,bean.getId());
                }
            }
        });
    }
    private OnNewsListDeleteListener onNewsListDeleteListener;
    public interface OnNewsListDeleteListener {
        void onDel(int position,int id);
    }
    public void setOnNewsListDeleteListener(OnNewsListDeleteListener onNewsListDeleteListener) {
        this.onNewsListDeleteListener = onNewsListDeleteListener;
    }
    private OnNewsDetailsListener onNewsDetailsListener;
    public interface OnNewsDetailsListener {
        void openDetails(NewsListBean.DataBean bean, int position);
    }
    public void setOnNewsDetailsListener(OnNewsDetailsListener onNewsDetailsListener) {
        this.onNewsDetailsListener = onNewsDetailsListener;
    }
}
