package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * A simple interface for defining new badge updaters.
 */
public interface Badger {

    /**
     *
     * Badge 应用数字
     * @param context Context 上下文
     * @param componentName ComponentName 指定要Badge的用户 launcher activity ComponentName
     * @param badgeCount int 要设置的 badge 的数字
     */
    void applyBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException;

    /**
     * 获取所有支持的 launcher
     * @return List
     */
    List<String> getPackageNames();
}
