/*
 * Runs the exam, study, reading and information screens under Robolectric, starting each from the
 * home screen's tiles. Each navigation step is a tap followed by opened(), which finds the next
 * started intent of a class, builds that activity and idles the main looper. The quiz keeps its
 * position and its right and wrong counts in statics of QuizActivity, QuizPreActivity and
 * QuizResultActivity, which setUp zeroes because they outlive a test. Sounds are checked through
 * the MediaPlayer shadows collected as players are created. Option, text and drawable checks use
 * the answers, questions and signTitles arrays with zero-based indexes for one-based sign numbers.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoaderDialog;

import com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The exam, study, reading and information screens, each reached from the home screen's tiles. */
@RunWith(RobolectricTestRunner.class)
public class ExamScreensTest {
    /**
     * Collects every MediaPlayer shadow in creation order, so the last one belongs to the most
     * recent sound.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Launched once per test in setUp. Tests tap its tiles again after other screens have opened.
     */
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        // The quiz and study counters are statics that outlive a test; zeroed as the result
        // screen's back and the study screen's back zero them.
        QuizResultActivity.resetQuiz();
        QuizPreActivity.questionIndex = 0;
        // Robolectric's MediaPlayer plays only the sources it has been told about.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Each answer sound is registered with a 300 ms duration and no preparation delay, so a
        // player given that resource can start.
        for (int raw : new int[]{R.raw.ans_click, R.raw.yesans, R.raw.noans}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + raw),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        home = AppTestSupport.launchToHome();
    }

    @Test
    public void examListsFifteenTestsAndATestAsksTenSignsThenShowsTheTotals() {
        home.findViewById(R.id.lay2).performClick();
        // The grid lists 15 tests. The label of the last one, at position 14, reads "Test -  15"
        // with two spaces.
        GridView grid = opened(RTOExamActivity.class).findViewById(R.id.quizList);
        assertEquals(15, grid.getAdapter().getCount());
        assertEquals("Test -  15", grid.getAdapter().getItem(14));
        // The test at position p asks signs 10p+1 to 10p+10. Position 3 asks 31 to 40, so question
        // q shows sign 30 + q, and q = 1 shows questions[30] and sign31.
        grid.performItemClick(null, 3, 3);
        QuizActivity quiz = opened(QuizActivity.class);
        for (int q = 1; q <= 10; q++) {
            int sign = 30 + q;
            assertEquals(q + "/10", text(quiz, R.id.counter));
            assertEquals(quiz.questions[sign - 1], text(quiz, R.id.Sawal));
            // The expected drawable is looked up by name, for example "sign31", and compared with
            // the resource the image was created from.
            assertEquals(drawable("sign" + sign), shadowOf(((ImageView) quiz.findViewById(R.id.img_q)).getDrawable()).getCreatedFromResId());
            List<String> texts = new ArrayList<>();
            for (int id : new int[]{R.id.viewA, R.id.viewB, R.id.viewC}) {
                texts.add(text(quiz, id));
            }
            // The three options are distinct, and exactly one of them is the sign's answer.
            assertEquals(3, texts.stream().distinct().count());
            assertTrue(texts.contains(QuizPreActivity.answers[sign - 1]));
            Button right = option(quiz, true);
            right.performClick();
            assertEquals(R.drawable.ic_correct, shadowOf(right.getBackground()).getCreatedFromResId());
            assertSound(R.raw.yesans);
            click(quiz, "Next");
        }
        QuizResultActivity result = opened(QuizResultActivity.class);
        assertEquals("Total Right : 10", text(result, R.id.txtYs));
        // The totals are compared as the exact strings the result screen shows.
        assertEquals("Tootal Wrong : 0", text(result, R.id.txtNo));
    }

    @Test
    public void backOnTheTestListOpensTheHomeScreenAndClosesTheList() {
        home.findViewById(R.id.lay2).performClick();
        RTOExamActivity exams = opened(RTOExamActivity.class);
        exams.findViewById(R.id.imgBack).performClick();
        Intent back = AppTestSupport.nextStarted(MainActivity.class);
        // Masking the flags checks that FLAG_ACTIVITY_CLEAR_TOP is set whatever other flags are
        // there.
        assertEquals("the existing home screen, not a second one", Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(exams.isFinishing());
    }

    @Test
    public void anAnswerIsScoredOnlyOncePerQuestion() {
        home.findViewById(R.id.lay2).performClick();
        ((GridView) opened(RTOExamActivity.class).findViewById(R.id.quizList)).performItemClick(null, 0, 0);
        QuizActivity quiz = opened(QuizActivity.class);
        // Next before any answer gives a toast and stays on 1/10.
        click(quiz, "Next");
        assertEquals("Choose Your Answer", ShadowToast.getTextOfLatestToast());
        assertEquals("1/10", text(quiz, R.id.counter));

        Button wrong = option(quiz, false);
        Button right = option(quiz, true);
        // A wrong tap marks the wrong option and also shows the right one, then disables the
        // options. The later taps at right and wrong leave the counts at 0 right and 1 wrong.
        wrong.performClick();
        assertEquals(R.drawable.ic_wrong, shadowOf(wrong.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_correct, shadowOf(right.getBackground()).getCreatedFromResId());
        assertSound(R.raw.noans);
        assertFalse(right.isEnabled());
        right.performClick();
        wrong.performClick();
        assertEquals(0, QuizActivity.correctCount);
        assertEquals(1, QuizActivity.wrongCount);
        click(quiz, "Next");
        assertEquals("2/10", text(quiz, R.id.counter));
    }

    @Test
    public void evenTestsShowTheLoaderBeforeTheRightAndWrongTotals() {
        home.findViewById(R.id.lay2).performClick();
        ((GridView) opened(RTOExamActivity.class).findViewById(R.id.quizList)).performItemClick(null, 4, 4);
        QuizActivity quiz = opened(QuizActivity.class);
        for (int q = 0; q < 10; q++) {
            // The first 7 questions are answered right and the last 3 wrong, so the totals are 7
            // and 3.
            option(quiz, q < 7).performClick();
            click(quiz, "Next");
        }
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof LoaderDialog && loader.isShowing());
        assertEquals("Loading..", ((TextView) loader.findViewById(R.id.loadertext)).getText().toString());
        // One second of looper time lets the loader close and the result screen be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loader.isShowing());
        QuizResultActivity result = opened(QuizResultActivity.class);
        assertEquals("Total Right : 7", text(result, R.id.txtYs));
        assertEquals("Tootal Wrong : 3", text(result, R.id.txtNo));
    }

    @Test
    public void theResultScreensBackAndHomeStartTheNextTestAfresh() {
        home.findViewById(R.id.lay2).performClick();
        QuizResultActivity result = runTest(opened(RTOExamActivity.class), 2, 10);
        click(result, "Back to Tests");
        // If the first run's 10 rights carried over, this run would show 14 right. It shows 4
        // right and 6 wrong, so going back to the tests restarts the counts.
        result = runTest(opened(RTOExamActivity.class), 5, 4);
        assertEquals("Total Right : 4", text(result, R.id.txtYs));
        assertEquals("Tootal Wrong : 6", text(result, R.id.txtNo));
        click(result, "Home");
        opened(MainActivity.class).findViewById(R.id.lay2).performClick();
        // After Home and a new test with 1 right, the totals are 1 and 9, so Home resets the
        // counts too.
        result = runTest(opened(RTOExamActivity.class), 7, 1);
        assertEquals("Total Right : 1", text(result, R.id.txtYs));
        assertEquals("Tootal Wrong : 9", text(result, R.id.txtNo));
    }

    @Test
    public void studyStepsThroughTheSignsAndShowsTheTestButtonAtTheHundredth() {
        home.findViewById(R.id.lay5).performClick();
        QuizPreActivity study = opened(QuizPreActivity.class);
        Button test = study.findViewById(R.id.test_bt);
        assertStudySign(study, 1);
        // Step n shows "n/100" on the counter and then sign n + 1. The test button stays hidden
        // until the 100th Next, at sign 101.
        for (int step = 1; step <= 100; step++) {
            assertNotEquals(View.VISIBLE, test.getVisibility());
            click(study, "Next");
            assertEquals(step + "/100", text(study, R.id.counter1));
        }
        assertStudySign(study, 101);
        assertEquals(View.VISIBLE, test.getVisibility());
        test.performClick();
        opened(RTOExamActivity.class);
    }

    @Test
    public void studyCounterStopsAtTheLastSignAndTheStudyScreenOpensAgain() {
        home.findViewById(R.id.lay5).performClick();
        QuizPreActivity study = opened(QuizPreActivity.class);
        // 160 taps on Next stop at "151/100" on sign 152, the last one. The position is a static,
        // so reopening the study screen still shows sign 152.
        for (int step = 0; step < 160; step++) {
            click(study, "Next");
        }
        assertEquals("151/100", text(study, R.id.counter1));
        assertStudySign(study, 152);
        home.findViewById(R.id.lay5).performClick();
        assertStudySign(opened(QuizPreActivity.class), 152);
    }

    @Test
    public void readingListsTheSignsWithTheirAnswersAndNextOpensTheQuiz() {
        home.findViewById(R.id.readAsQuestionType).performClick();
        ReadingActivity reading = opened(ReadingActivity.class);
        RecyclerView list = reading.findViewById(R.id.rv_reading);
        // One row for each of the 152 signs.
        assertEquals(152, list.getAdapter().getItemCount());
        for (int sign : new int[]{2, 152}) {
            // Scrolling first lays out the row at position 151, so row() can reach it.
            list.scrollToPosition(sign - 1);
            View row = AppTestSupport.row(list, sign - 1);
            assertEquals(drawable("sign" + sign), shadowOf(((ImageView) row.findViewById(R.id.iv_sign)).getDrawable()).getCreatedFromResId());
            assertEquals(reading.signTitles[sign - 1], ((TextView) row.findViewById(R.id.tv_quetion)).getText().toString());
            assertEquals(QuizPreActivity.answers[sign - 1], ((TextView) row.findViewById(R.id.tv_answer)).getText().toString());
        }
        click(reading, "Start Quiz");
        opened(QuizActivity.class);
    }

    @Test
    public void informationDetailAndCopyLink() {
        home.findViewById(R.id.rl_information).performClick();
        InformationDetailActivity detail = openRow(opened(InformationPointListActivity.class), 0);
        assertEquals("Learning Licence", text(detail, R.id.tv_information_title));
        assertEquals(detail.getString(R.string.learning_info), text(detail, R.id.tv_detail));

        home.findViewById(R.id.rl_online_licence).performClick();
        detail = openRow(opened(InformationPointListActivity.class), 1);
        assertEquals(detail.getString(R.string.string2), text(detail, R.id.tv_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout2).getVisibility());
        detail.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the link into the primary clip as plain text, and a toast confirms
        // it.
        assertEquals("https://parivahan.gov.in/parivahan/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachInformationTileListsItsPoints() {
        home.findViewById(R.id.rl_information).performClick();
        InformationPointListActivity list = opened(InformationPointListActivity.class);
        assertEquals("Information", text(list, R.id.tv_information_title));
        assertRows(list, "Learners Licence", "Pemanent Licence", "International Licence");
        String[] detailTitles = {"Learning Licence", "Permanent Licence", "Internatinal Licence"};
        for (int i = 0; i < 3; i++) {
            assertEquals(detailTitles[i], text(openRow(list, i), R.id.tv_information_title));
        }
        for (int tile : new int[]{R.id.rl_online_licence, R.id.rl_forms}) {
            home.findViewById(tile).performClick();
            list = opened(InformationPointListActivity.class);
            assertEquals(tile == R.id.rl_forms ? "Forms" : "Online Licence", text(list, R.id.tv_information_title));
            // The 17 rows are 15 points plus the two ad rows. Only the first five point names are
            // compared.
            assertEquals(15 + 2, ((RecyclerView) list.findViewById(R.id.rv_inform)).getAdapter().getItemCount()); // and two ad rows
            assertRows(list, list.getString(R.string.string1), list.getString(R.string.string2), list.getString(R.string.string3),
                    list.getString(R.string.string4), list.getString(R.string.string5));
        }
    }

    /** Taps the test at position, answers the first rights questions right and the rest wrong. */
    private QuizResultActivity runTest(RTOExamActivity exams, int position, int rights) {
        ((GridView) exams.findViewById(R.id.quizList)).performItemClick(null, position, position);
        QuizActivity quiz = opened(QuizActivity.class);
        assertEquals("1/10", text(quiz, R.id.counter));
        for (int q = 0; q < 10; q++) {
            option(quiz, q < rights).performClick();
            click(quiz, "Next");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return opened(QuizResultActivity.class);
    }

    private static Button option(QuizActivity quiz, boolean right) {
        // The expected answer comes from the static questionIndex. With right true the option
        // whose text equals the answer is returned, otherwise the first option that differs from
        // it. If none matches, an AssertionError is thrown.
        String answer = QuizPreActivity.answers[QuizActivity.questionIndex];
        for (int id : new int[]{R.id.viewA, R.id.viewB, R.id.viewC}) {
            Button button = quiz.findViewById(id);
            if (button.getText().toString().equals(answer) == right) {
                return button;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " option");
    }

    private void assertSound(int raw) {
        // Throws IndexOutOfBoundsException if no player has been created yet. The sound must also
        // have reached STARTED.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        assertEquals(raw, last.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
    }

    private static void assertStudySign(QuizPreActivity study, int sign) {
        // sign is one-based. The study screen shows the answer with an "Ans : " prefix on viewA.
        assertEquals(study.questions[sign - 1], text(study, R.id.Sawal));
        assertEquals(drawable("sign" + sign), shadowOf(((ImageView) study.findViewById(R.id.img_q)).getDrawable()).getCreatedFromResId());
        assertEquals("Ans : " + QuizPreActivity.answers[sign - 1], text(study, R.id.viewA));
    }

    private static void assertRows(InformationPointListActivity list, String... names) {
        RecyclerView rows = list.findViewById(R.id.rv_inform);
        for (int i = 0; i < names.length; i++) {
            // Only rows that are laid out have holders, so names should cover only the rows
            // visible at the top of the list.
            assertEquals(names[i], ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_point_name)).getText().toString());
        }
    }

    private static InformationDetailActivity openRow(InformationPointListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rv_inform);
        // The click goes to item_view inside the row, not to the row's root view.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_view).performClick();
        return opened(InformationDetailActivity.class);
    }

    /** Sets up the next started activity of the given class (others started on the way are skipped). */
    private static <T extends Activity> T opened(Class<T> cls) {
        Intent intent = AppTestSupport.nextStarted(cls);
        assertNotNull(cls.getSimpleName() + " is opened", intent);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling after setup runs the work the new activity posted, before the test reads its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the label, ignoring case, and the first
        // match is the one clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(label, found.isEmpty());
        found.get(0).performClick();
    }

    private static int drawable(String name) {
        Context context = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when no drawable has that name, so a missing sign fails the
        // comparison instead of throwing.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
