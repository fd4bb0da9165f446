/*
 * Handles a tap on a SponsorAdapter row. It launches the app or opens its link depending on the
 * row's label, then reports the click.
 */
package app.ads.api;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class SponsorItemClickListener implements View.OnClickListener {

    public final SponsorAdapter adapter;
    public final int position;
    public final SponsorAdapter.SponsorViewHolder holder;

    public SponsorItemClickListener(SponsorAdapter adapter, SponsorAdapter.SponsorViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The label set in onBindViewHolder decides the action, so only "Open App" tries a launch.
        if (holder.installButton.getText().toString().equals("Open App")) {
            Intent i = adapter.context.getPackageManager()
                    .getLaunchIntentForPackage(adapter.items.get(position).getPackageName());
            // An app with no launcher activity (or removed since the bind) is offered through its link.
            if (i == null) i = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).getLink()));
            adapter.context.startActivity(i);

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).getLink()));
            adapter.context.startActivity(intent);
        }
        // The report is sent after navigation starts, and its exceptions are caught here.
        try {
            adapter.sendClickRequest(adapter.items.get(position).getId()+"");
        }catch (Exception e){e.printStackTrace();}
    }
}
