/*
 * A click on a category row opens the sound list screen for the category at the stored position,
 * passing its name, and then asks the activity to show an interstitial ad.
 */
package app.sound.list.ui;

import android.content.Intent;
import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.sound.activity.SoundListActivity;

public class CategoryClickListener implements View.OnClickListener {

    public final SoundCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(SoundCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, SoundListActivity.class);
        // Joining with an empty string means a null name is passed as the text null, not as a null
        // extra.
        intent.putExtra("name", "" + adapter.categories.get(position).getName());
        this.adapter.activity.startActivity(intent);
        // The ad request comes after startActivity, so the new screen is already launched when the
        // ad is asked for.
        adapter.activity.showInterstitialAd();
    }
}
