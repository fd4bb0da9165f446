/*
 * Steps an image view through a list of resources on a repeating timer driven by the host's
 * handler, wrapping the host's shared index back to 0 once it equals position.
 */
package app.ui.imagecycle;

import android.util.Log;

/**
 * 用于图片的加载
 */
public class ImageCycler implements Runnable {
    public final LoadingDialog host;
    public final int           position;

    public ImageCycler(LoadingDialog host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void run() {
        // Reposts itself before doing any work, so the cycle keeps running even when setting the
        // image throws.
        host.handler.postDelayed(this, host.delay);
        try {
            if (position == host.index) {
                host.index = 0;
                host.imageView.setImageResource(host.viewList.get(host.index));
            } else {
                host.index++;
                host.imageView.setImageResource(host.viewList.get(host.index));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("image null error", "Try to set viewList!");
        }
    }

}
