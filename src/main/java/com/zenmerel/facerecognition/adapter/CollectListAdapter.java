/*
 * Binds favourite person records to rows showing a round photo, sex and a name label. Delete taps
 * go back to the host with the row position and the record id. The adapter never removes the
 * record itself; the optional listener decides what happens.
 */
package com.zenmerel.facerecognition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.bean.CollectListBean;
import com.zenmerel.facerecognition.custom.CircleImageView;
import com.zenmerel.facerecognition.utils.glide.GlideImageLoader;

/**
 * @Description: 收藏adapter
 */
public class CollectListAdapter extends ListBaseAdapter<CollectListBean.DataBean> {
    private GlideImageLoader imageLoader;

    public CollectListAdapter(Context context) {
        super(context);
        this.imageLoader = new GlideImageLoader(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_collect;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final CollectListBean.DataBean bean = mDataList.get(position);
        RelativeLayout view = holder.getView(R.id.ll_collectitem_content);
        CircleImageView imgHead = holder.getView(R.id.img_collectitem_head);
        TextView tvSex = holder.getView(R.id.tv_collectitem_sex);
        TextView tvName = holder.getView(R.id.tv_collectitem_name);
        TextView btnDelete = holder.getView(R.id.btn_collectitem_delete);

        // With no nickname, the label is the real name alone. Otherwise the nickname follows in
        // parentheses after two spaces: real name A and nickname B give "A  (B)".
        if (TextUtils.isEmpty(bean.getNick_name())||bean.getNick_name().length()==0){
            tvName.setText(bean.getReal_name());
        }else{
            tvName.setText(bean.getReal_name() + "  (" + bean.getNick_name() + ")");
        }
        tvSex.setText(bean.getSex());
        // The record's photo is loaded through the loader as a circle.
        imageLoader.displayCircle(bean.getTake_photos(), imgHead);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectListDeleteListener != null) {
                    // Position is the index at bind time, and id comes from the bean, so the host
                    // gets both the row and the record identifier.
                    onCollectListDeleteListener.onDel(position,bean.getId());
                }
            }
        });
    }
    /**
     * Stays null until set, and while it is null delete taps do nothing.
     */
    private OnCollectListDeleteListener onCollectListDeleteListener;
    public interface OnCollectListDeleteListener {
        void onDel(int position,int id);
    }
    public void setOnCollectListDeleteListener(OnCollectListDeleteListener onCollectListDeleteListener) {
        this.onCollectListDeleteListener = onCollectListDeleteListener;
    }
}
