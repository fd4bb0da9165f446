package app.ui.appslist;

import android.view.View;

import org.json.JSONException;

/**
 * Holds the position given at bind time and passes it to the adapter's clickListener.
 */
public class ItemClickListener implements View.OnClickListener {

    // 定义变量 position，表示当前 item 在列表中的位置
    public final int position;

    // 定义变量 listAdapter，表示当前 item 所在的 AppListAdapter
    public final AppListAdapter listAdapter;

    // 构造函数，初始化 ItemClickListener 对象
    public ItemClickListener(AppListAdapter appListAdapter, int position) {
        // 将传入的 AppListAdapter 对象赋值给成员变量 listAdapter
        this.listAdapter = appListAdapter;
        // 将传入的 position 值赋值给成员变量 position
        this.position = position;
    }

    // 重写 onClick 方法，当点击列表中的某个 item 时触发
    @Override
    public void onClick(View view) {
        try {
            // 将当前 item 的位置 position 传递给 OnItemClickListener 的 onItemClick 方法进行处理
            this.listAdapter.clickListener.onItemClick(this.position);
        } catch (JSONException e) {
            // Only JSONException is caught here; any other exception from the handler propagates.
            e.printStackTrace();
        }
    }
}
