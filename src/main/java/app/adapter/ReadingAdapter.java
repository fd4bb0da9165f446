/*
 * Shows one row per question, each with a sign image, the question and its answer, taken from
 * three parallel arrays at the same position. getItemCount uses only the questions array, so
 * images and answers must hold at least as many entries, or binding a later row fails with an
 * index error. onCreateViewHolder always builds a ReadingViewHolder, which onBindViewHolder casts
 * back before filling its views.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.ReadingActivity;

public class ReadingAdapter extends RecyclerView.Adapter {
    public final int[] images;
    public final String[] questions;
    public final String[] answers;

    /**
     * The activity argument is not stored; only the three arrays are kept, by reference.
     */
    public ReadingAdapter(ReadingActivity readingActivity, int[] images, String[] questions, String[] answers) {
        this.images = images;
        this.questions = questions;
        this.answers = answers;
    }

    @Override
    public int getItemCount() {
        return questions.length;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            ReadingViewHolder viewHolder = (ReadingViewHolder)holder;
            viewHolder.questionView.setText(questions[position]);
            viewHolder.answerView.setText(answers[position]);
            // Each images entry is a drawable resource id passed to setImageResource.
            viewHolder.imageView.setImageResource(images[position]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ReadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_reading, parent, false));
    }


    public class ReadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView questionView;
        public TextView answerView;

        public ReadingViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_sign);
            questionView = view.findViewById(R.id.tv_quetion);
            answerView = view.findViewById(R.id.tv_answer);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
