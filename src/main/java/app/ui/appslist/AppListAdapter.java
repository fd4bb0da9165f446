/*
 * Shows the promoted apps held in AdConfig.appItems as rows with an icon and a name. Each icon is
 * loaded with Glide from ApiClient.imageBaseUrl plus the item's icon path. The adapter reads the
 * shared static list directly, so changes to the list show only after the adapter is notified.
 * Taps on an icon go through ItemClickListener to the clickListener field, which the owner must
 * set before any tap or the call fails on null.
 */
package app.ui.appslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AdConfig;

import app.network.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import org.json.JSONException;

public class AppListAdapter extends RecyclerView.Adapter {

    // 定义一个 OnItemClickListener 接口，用于处理 RecyclerView 中每个条目的点击事件
    public interface OnItemClickListener {
        /**
         * ItemClickListener catches and prints a JSONException thrown here, so a failing handler
         * does not crash the tap.
         */
        void onItemClick(int position) throws JSONException;
    }

    // 定义一个 Context 类型的成员变量，用于保存上下文信息
    public Context context;

    // 定义一个 OnItemClickListener 类型的成员变量，用于保存点击事件的回调对象
    public OnItemClickListener clickListener;

    // AppViewHolder 类中包含了 ImageView 和 TextView 两个成员变量，分别用于显示应用程序的图标和名称
    public static class AppViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon;
        public TextView name;

        // AppViewHolder 构造函数用于初始化 ImageView 和 TextView 成员变量
        public AppViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_app_icon);
            this.name = (TextView) view.findViewById(R.id.app_name);
        }
    }

    // getItemCount() 方法用于获取 RecyclerView 中条目的数量
    @Override
    public int getItemCount() {
        // 如果应用程序列表不为空，则返回应用程序列表的大小
        if (AdConfig.appItems.size() != 0) {
            return AdConfig.appItems.size();
        }
        return 0;
    }

    // onBindViewHolder() 方法用于绑定每个条目的数据到对应的 ViewHolder 中
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates an AppViewHolder for every view type.
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        // 加载每个应用程序的图标
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);
        // context is set in onCreateViewHolder, which runs before any bind, so it is non-null
        // here. For example, position 2 loads imageBaseUrl + appItems.get(2).getIcon(). The
        // launcher icon shows while that loads and stays if the load fails.
        Glide.with(this.context)
                .load(ApiClient.imageBaseUrl + AdConfig.appItems.get(position).getIcon())
                .apply(options)
                .into(appViewHolder.icon);
        // 为每个图标设置点击事件的回调函数
        appViewHolder.icon.setOnClickListener(new ItemClickListener(this, position));
        // 为每个条目的名称设置文本
        appViewHolder.name.setText(AdConfig.appItems.get(position).getName());
        // 将每个条目的名称设置为选中状态
        appViewHolder.name.setSelected(true);
    }

    /**
     * Inflating with a null parent drops the root layout params of ad_adapetr, so RecyclerView
     * applies its default params to each row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // onCreateViewHolder() 方法用于创建一个新的 ViewHolder，并将布局文件加载到其中
        // 设置上下文
        this.context = viewGroup.getContext();
        // 加载每个条目的布局
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_adapetr, null);
        // 返回一个新的 AppViewHolder 对象，其中包含了所有需要的 UI 元素
        return new AppViewHolder(itemView);
    }
}
