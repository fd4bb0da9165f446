/*
 * Opens CelebrityListActivity for the tapped category, then asks MainActivity to show an
 * interstitial ad.
 */
package app.celebrity.click;

import android.content.Intent;
import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.celebrity.activity.CelebrityListActivity;

import app.celebrity.adapter.CategoryAdapter;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, CelebrityListActivity.class);
        // The id is sent as a String extra; a null id becomes the text "null" through string
        // concatenation. The list is read at tap time, so it must still hold this position.
        intent.putExtra("id", "" + adapter.categories.get(position).getId());
        intent.putExtra("category", adapter.categories.get(position).getName());
        adapter.activity.startActivity(intent);
        adapter.activity.showInterstitialAd();
    }
}
