/*
 * Shows a list of sponsored apps in a RecyclerView, one row per AdResponse.AppListItem with its
 * name, description, icon and an action label. The label depends on the item type and on whether
 * the package is installed and enabled on the device. Each row gets a SponsorItemClickListener,
 * which reads the adapter's items and context to launch the app or open its link. After that, the
 * listener calls sendClickRequest to report the click.
 */
package app.ads.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsorAdapter extends RecyclerView.Adapter {

    /**
     * Read by SponsorItemClickListener by the position captured at bind time, so a change to this
     * list without a rebind can make a click act on a different item.
     */
    public List<AdResponse.AppListItem> items;

    public Context context;

    /**
     * Shared by every adapter instance and sent as "app_id" in each click report, so it has to be
     * set before rows are tapped.
     */
    public static String  appId;
    public SponsorAdapter(List<AdResponse.AppListItem> items, Context context) {
        this.items=items;
        this.context=context;
    }

    public class SponsorViewHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public TextView title,description,installButton;
        public SponsorViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.app_title);
            description=itemView.findViewById(R.id.app_description);
            image=itemView.findViewById(R.id.sponser_image);
            installButton=itemView.findViewById(R.id.install_txt);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new SponsorViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_item_verticle_sponser_ad,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SponsorViewHolder.
        SponsorViewHolder holder=(SponsorViewHolder) viewHolder;
        holder.title.setText(items.get(position).getName());
        holder.description.setText(items.get(position).getDescription());
        holder.title.setSelected(true);

        holder.title.hasFocusable();
        holder.title.setSelected(true);
        String url = app.network.ApiClient.imageBaseUrl+ items.get(position).getIcon();
        Glide.with(context).load(url).into(holder.image);

        // The type is lowercased first, so "WEB" or "Web" also give "Learn More"; any other type
        // gives "Install Now".
        if (items.get(position).getType().toLowerCase().equals("web")) {
            holder.installButton.setText("Learn More");
        } else {
            holder.installButton.setText("Install Now");
        }
        try {
            String packageName = items.get(position).getPackageName();
            PackageManager packageManager = context.getPackageManager();
            boolean installed = false;
            try {
                // Only an installed and enabled package counts here, so a disabled app keeps the
                // label chosen above.
                installed = packageManager.getApplicationInfo(packageName, 0).enabled;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
            if (installed) {
                holder.installButton.setText("Open App");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new listener is made on each bind so the click uses this holder's current label and
        // position.
        holder.itemView.setOnClickListener(new SponsorItemClickListener(this,holder,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Posts {"app_id": static appId, "request_id": item id} as JSON. A failed put is caught and
     * logged, and in that case no request is sent.
     */
    public final void sendClickRequest(String request_id){
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("app_id",appId);
            jsonObject.put("request_id",request_id);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            AdsApi apiService = ApiClient.createService();
            Call<JsonObject> responseCall = apiService.incrementAppClick(body);
            // The call runs asynchronously, and its result or failure is only logged, never
            // returned or retried.
            responseCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.d("response",response.body()+"");
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("response",t.getMessage()+"");
                }
            });
        }catch (JSONException e){
            e.printStackTrace();
        }

    }
}
